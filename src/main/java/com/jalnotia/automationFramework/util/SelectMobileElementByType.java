package com.jalnotia.automationFramework.util;

import com.jalnotia.automationFramework.base.MobileWebDriverFactory;

import io.appium.java_client.AppiumDriver;

import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.WebDriverWait;

/** Page object lookups with the mobile browser's driver and its 30 second wait. */
public class SelectMobileElementByType extends SelectElementByType {

	protected AppiumDriver<WebElement> driver = MobileWebDriverFactory.getMobileDriver();

	protected WebDriverWait wait = new WebDriverWait(driver, 30);
}
