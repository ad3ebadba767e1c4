package com.jalnotia.automationFramework.base;

import io.appium.java_client.AppiumDriver;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.remote.DesiredCapabilities;

/**
 * Opens the desktop browser for web scenarios from the settings in config.properties and keeps
 * one driver per thread.
 */
public class DriverFactory {

	public static ThreadLocal<WebDriver> localThread = new ThreadLocal<WebDriver>();

	static final Properties config = loadConfig();

	public static void initializeDriver() {
		System.setProperty("webdriver.chrome.driver", config.getProperty("chromeDriverPath"));
		ChromeOptions options = new ChromeOptions();
		options.setBinary(config.getProperty("chromeBinary"));
		options.addArguments(config.getProperty("chromeArguments").trim().split("\\s+"));
		localThread.set(new ChromeDriver(options));
	}

	public static WebDriver getWebDriver() {
		return localThread.get();
	}

	/**
	 * Opens a session on the Appium server named in the settings, with the platform and device
	 * from there and the one capability that tells a mobile browser from an app.
	 */
	static AppiumDriver<WebElement> startAppiumDriver(String capability, String value) {
		DesiredCapabilities capabilities = new DesiredCapabilities();
		capabilities.setCapability("platformName", config.getProperty("platformName"));
		capabilities.setCapability("deviceName", config.getProperty("deviceName"));
		capabilities.setCapability(capability, value);
		try {
			return new AppiumDriver<WebElement>(new URL(config.getProperty("appiumServerUrl")), capabilities);
		} catch (MalformedURLException e) {
			throw new IllegalStateException("appiumServerUrl in config.properties is not a URL", e);
		}
	}

	private static Properties loadConfig() {
		Properties properties = new Properties();
		try (InputStream in = DriverFactory.class.getClassLoader().getResourceAsStream("config.properties")) {
			properties.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return properties;
	}
}
