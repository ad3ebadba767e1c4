/*
 * Cucumber hooks that open a driver before each scenario and close it afterwards, chosen by the
 * scenario's tag (@web, @mobileWeb, @mobileApp). They also wrap every scenario, whatever its tags,
 * in GenerateReport start and end calls. Each driver factory keeps its driver in a thread-local
 * field, so every After hook quits the driver and then removes that thread-local value. Only the
 * web After hook takes a screenshot, and only when the scenario failed.
 */
package com.jalnotia.automationFramework.stepDef;

import com.jalnotia.automationFramework.base.DriverFactory;
import com.jalnotia.automationFramework.base.MobileAppDriverFactory;
import com.jalnotia.automationFramework.base.MobileWebDriverFactory;
import com.jalnotia.automationFramework.listener.GenerateReport;
import com.jalnotia.automationFramework.util.Util;

import cucumber.api.Result;
import cucumber.api.Scenario;
import cucumber.api.java.After;
import cucumber.api.java.Before;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import org.apache.log4j.Logger;
import org.testng.Reporter;

public class Hooks {
	
	private static Logger log = Logger.getLogger(Hooks.class.getName());

    // Setup before each web scenario
     @Before("@web")
    public void beforeWeb() {
        DriverFactory.initializeDriver();
    }
    
	@Before
	public void beforestartTest(Scenario scenario) {
		// Untagged, so it runs for every scenario; it opens the report entry that the untagged
		// After hook below closes.
		GenerateReport.startTest(scenario);
	}

	@After
	public void afterstartTest(Scenario scenario) {
		Reporter.getOutput();
		GenerateReport.endTest(scenario);
	}
    
    @After("@web")
    public void afterWeb(Scenario scenario) throws Exception {
        try {
            // Passing scenarios go straight to the finally block, so only failures produce a
            // screenshot.
            if (scenario.getStatus().equals(Result.Type.FAILED)) {
            	log.info("After Web");
				// A scenario named Login taken at millis 12345 is saved as
				// report/<dateTime>/screenshot-Login-12345.png. The millisecond suffix keeps
				// repeated scenario names from overwriting each other.
				String path = "report" + File.separatorChar + GenerateReport.dateTime + File.separatorChar
						+ "screenshot" + "-" + scenario.getName() + "-" + System.currentTimeMillis() + ".png";
                File screenshot = Util.takeSnapShot(DriverFactory.getWebDriver(),
						path);
                log.info("Image created at path :" + path);
                // The saved file is decoded and re-encoded as PNG in memory, because embed takes
                // raw bytes plus a MIME type.
                BufferedImage bImage = ImageIO.read(screenshot);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                ImageIO.write(bImage, "png", bos);
                byte[] data = bos.toByteArray();
                log.info("Image convertedto byte code");
                scenario.embed(data, "image/png");
            }
        } catch (Exception e) {
        	// Capture errors are only logged and not rethrown, so the finally block still quits
        	// the browser.
        	log.error(e);
        } finally {
        	// Close the browser
            DriverFactory.getWebDriver().quit();
        	// Clean up the ThreadLocal variable defined in DriverFactory for thread safety
        	DriverFactory.localThread.remove();
        }
        
        
    }

    
	@Before("@mobileWeb")
	public void beforeMobileWeb() {
		MobileWebDriverFactory.initializeMobileDriver();
	}

	@After("@mobileWeb")
	public void afterMobileWeb() {
		// Unlike afterWeb, this hook takes no screenshot and has no try block around the quit.
		MobileWebDriverFactory.getMobileDriver().quit();
		MobileWebDriverFactory.localThread.remove();
	}

	 @Before("@mobileApp")
	public void beforeMobileApp() {
		MobileAppDriverFactory.initializeMobileDriver();
	}

	@After("@mobileApp")
	public void afterMobileApp() {
		MobileAppDriverFactory.getMobileDriver().quit();
		MobileAppDriverFactory.localThread.remove();
	}
    
}
