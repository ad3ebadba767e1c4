package com.jalnotia.automationFramework.base;

import io.appium.java_client.AppiumDriver;

import org.openqa.selenium.WebElement;

/**
 * Opens the mobile browser named in config.properties through the Appium server there, one
 * driver per thread.
 */
public class MobileWebDriverFactory {

	public static ThreadLocal<AppiumDriver<WebElement>> localThread = new ThreadLocal<AppiumDriver<WebElement>>();

	public static void initializeMobileDriver() {
		localThread.set(DriverFactory.startAppiumDriver("browserName",
				DriverFactory.config.getProperty("mobileBrowserName")));
	}

	public static AppiumDriver<WebElement> getMobileDriver() {
		return localThread.get();
	}
}
