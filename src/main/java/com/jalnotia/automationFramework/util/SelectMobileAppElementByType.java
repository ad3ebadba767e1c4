package com.jalnotia.automationFramework.util;

import com.jalnotia.automationFramework.base.MobileAppDriverFactory;

import org.openqa.selenium.support.ui.WebDriverWait;

/** Page object lookups with the mobile app's 30 second wait. */
public class SelectMobileAppElementByType extends SelectElementByType {

	protected WebDriverWait wait = new WebDriverWait(MobileAppDriverFactory.getMobileDriver(), 30);
}
