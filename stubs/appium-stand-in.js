// Stand-in for an Appium server with an Android device, for machines where neither can run.
// It listens on 127.0.0.1:4723 under /wd/hub and gives each new session a headless Chromium
// through /usr/bin/chromedriver; when the capabilities name an app, the app is an HTML page that
// is opened before the session is answered (a path becomes a file URL). Every other command is
// passed to chromedriver unchanged, but for two translations that Appium does on a device:
// locator strategies chromedriver refuses (id, name, class name) become CSS selectors, and
// java-client's TouchAction (/touch/perform) becomes one W3C touch pointer sequence on /actions.
// Two element queries that Appium answers and W3C chromedriver does not are answered from their
// W3C twins: /location from /rect, and /attribute/:name from the property first, as Selenium's
// own getAttribute does (so an option's "index" is found).
// Built-in modules only: node stubs/appium-stand-in.js
'use strict';
const http = require('http');
const net = require('net');
const path = require('path');
const { spawn } = require('child_process');
const { pathToFileURL } = require('url');

const PORT = 4723;
const PREFIX = '/wd/hub';
const ELEMENT = 'element-6066-11e4-a52e-4f735466cecf';
const CHROMIUM_ARGS = ['--headless', '--no-sandbox', '--disable-gpu', '--disable-dev-shm-usage',
  '--disable-background-networking', '--disable-component-update', '--disable-sync', '--no-first-run'];

let driverPort;
let chromedriver;

function freePort() {
  return new Promise((resolve) => {
    const server = net.createServer().listen(0, '127.0.0.1', () => {
      const { port } = server.address();
      server.close(() => resolve(port));
    });
  });
}

function send(method, urlPath, body) {
  return new Promise((resolve, reject) => {
    const data = body === undefined ? undefined : JSON.stringify(body);
    const req = http.request({ host: '127.0.0.1', port: driverPort, method, path: urlPath,
      headers: data === undefined ? {} : { 'Content-Type': 'application/json; charset=utf-8',
        'Content-Length': Buffer.byteLength(data) } }, (res) => {
      const chunks = [];
      res.on('data', (c) => chunks.push(c));
      res.on('end', () => resolve({ status: res.statusCode, body: Buffer.concat(chunks).toString() }));
    });
    req.on('error', reject);
    req.end(data);
  });
}

async function startChromedriver() {
  driverPort = await freePort();
  chromedriver = spawn('/usr/bin/chromedriver', ['--port=' + driverPort], { stdio: 'ignore' });
  for (let i = 0; i < 100; i++) {
    try {
      if (JSON.parse((await send('GET', '/status')).body).value.ready) return;
    } catch (e) { /* not listening yet */ }
    await new Promise((r) => setTimeout(r, 100));
  }
  throw new Error('chromedriver did not start');
}

async function newSession(request) {
  const w3c = request.capabilities || {};
  const caps = Object.assign({}, request.desiredCapabilities, w3c.alwaysMatch, (w3c.firstMatch || [])[0]);
  const created = await send('POST', '/session', { capabilities: { alwaysMatch: { browserName: 'chrome',
    'goog:chromeOptions': { binary: '/usr/bin/chromium', args: CHROMIUM_ARGS } } } });
  const app = caps['appium:app'] || caps.app;
  if (created.status === 200 && app) {
    const url = /^[a-z]+:/i.test(app) ? app : pathToFileURL(path.resolve(app)).href;
    const session = JSON.parse(created.body).value.sessionId;
    console.log('  app: ' + url);
    await send('POST', '/session/' + session + '/url', { url });
  }
  return created;
}

// Appium takes id, name and class name on a device; chromedriver only takes CSS and the like.
function translateLocator(body) {
  const attribute = { 'id': 'id', 'name': 'name', 'class name': 'class' }[body.using];
  if (!attribute) return body;
  const match = attribute === 'class' ? '~=' : '=';
  const value = '*[' + attribute + match + '"' + String(body.value).replace(/["\\]/g, '\\$&') + '"]';
  console.log('  locator: ' + body.using + ' "' + body.value + '" -> css selector ' + value);
  return { using: 'css selector', value };
}

// One finger: press, longPress, tap, moveTo, wait and release become W3C touch pointer actions.
function translateTouch(body) {
  const actions = [];
  let down = false;
  for (const step of body.actions) {
    const options = step.options || {};
    const move = { type: 'pointerMove', duration: 0, x: Math.round(options.x || 0), y: Math.round(options.y || 0),
      origin: options.element ? { [ELEMENT]: options.element } : 'viewport' };
    switch (step.action) {
      case 'press':
      case 'longPress':
      case 'tap':
        actions.push(move, { type: 'pointerDown', button: 0 });
        down = true;
        if (step.action === 'longPress') actions.push({ type: 'pause', duration: options.duration || 1000 });
        if (step.action !== 'tap') break;
        // a tap releases at once
      case 'release':
        actions.push({ type: 'pointerUp', button: 0 });
        down = false;
        break;
      case 'moveTo':
        move.duration = 250;
        actions.push(move);
        break;
      case 'wait':
        actions.push({ type: 'pause', duration: options.ms || 0 });
        break;
      default:
        throw new Error('unknown touch action ' + step.action);
    }
  }
  if (down) actions.push({ type: 'pointerUp', button: 0 });
  console.log('  touch: ' + body.actions.map((s) => s.action).join(', ') + ' -> /actions '
    + actions.map((a) => a.type).join(', '));
  return { actions: [{ type: 'pointer', id: 'finger', parameters: { pointerType: 'touch' }, actions }] };
}

async function handle(req, raw) {
  const urlPath = req.url.slice(PREFIX.length) || '/';
  const body = raw.length ? JSON.parse(raw) : undefined;
  console.log(req.method + ' ' + urlPath);
  if (req.method === 'POST' && urlPath === '/session') return newSession(body);
  if (req.method === 'POST' && /\/elements?$/.test(urlPath)) return send('POST', urlPath, translateLocator(body));
  const touch = urlPath.match(/^(\/session\/[^/]+)\/touch\/perform$/);
  if (req.method === 'POST' && touch) {
    return send('POST', touch[1] + '/actions', translateTouch(body));
  }
  if (req.method === 'GET' && /\/element\/[^/]+\/location$/.test(urlPath)) {
    const answer = await send('GET', urlPath.replace(/location$/, 'rect'));
    if (answer.status !== 200) return answer;
    const { x, y } = JSON.parse(answer.body).value;
    return { status: 200, body: JSON.stringify({ value: { x, y } }) };
  }
  if (req.method === 'GET' && /\/element\/[^/]+\/attribute\/[^/]+$/.test(urlPath)) {
    const answer = await send('GET', urlPath.replace(/\/attribute\/([^/]+)$/, '/property/$1'));
    if (answer.status === 200 && JSON.parse(answer.body).value !== null) return answer;
  }
  return send(req.method, urlPath, body);
}

const server = http.createServer((req, res) => {
  const chunks = [];
  req.on('data', (c) => chunks.push(c));
  req.on('end', () => {
    const reply = (status, text) => {
      res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8' });
      res.end(text);
    };
    if (!req.url.startsWith(PREFIX)) return reply(404, JSON.stringify({ value: { error: 'unknown command',
      message: req.url + ' is not under ' + PREFIX } }));
    handle(req, Buffer.concat(chunks).toString()).then((answer) => reply(answer.status, answer.body),
      (e) => reply(500, JSON.stringify({ value: { error: 'unknown error', message: e.message } })));
  });
});

function stop() {
  if (chromedriver) chromedriver.kill();
  process.exit(0);
}
process.on('SIGTERM', stop);
process.on('SIGINT', stop);

startChromedriver().then(() => server.listen(PORT, '127.0.0.1',
  () => console.log('Appium stand-in listening on http://127.0.0.1:' + PORT + PREFIX)));
