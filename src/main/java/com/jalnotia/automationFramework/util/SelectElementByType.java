/*
 * Each lookup reloads the page's file from the classpath and splits the element's entry into a
 * locator type and a value. It then returns the matching Selenium By, with nothing cached between
 * calls.
 */
package com.jalnotia.automationFramework.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

import org.openqa.selenium.By;

/**
 * Finds locators in the page object repository: the classpath file
 * pageObjects/&lt;pageName&gt;.properties holds one line per element, elementName=type:value.
 */
public class SelectElementByType {

	public By getelementbytype(String elementName, String pageName) {
		Properties page = new Properties();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("pageObjects/" + pageName + ".properties")) {
			// getResourceAsStream gives null for a missing file, so checking here lets the message
			// name the page instead of failing inside load.
			if (in == null) {
				throw new IllegalArgumentException("Page object " + pageName + " not found for element " + elementName);
			}
			page.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		String locator = page.getProperty(elementName);
		// An entry without a colon is reported the same way as a missing one.
		if (locator == null || !locator.contains(":")) {
			throw new IllegalArgumentException("Element " + elementName + " not found in page object " + pageName);
		}
		// Splitting at the first colon lets values hold colons: "xpath: //a[@title='a:b']" gives
		// type xpath and value //a[@title='a:b'].
		String type = locator.substring(0, locator.indexOf(':')).trim();
		String value = locator.substring(locator.indexOf(':') + 1).trim();
		// Type names match case-sensitively, so anything else, ID included, reaches default.
		switch (type) {
		case "id":
			return By.id(value);
		case "name":
			return By.name(value);
		case "xpath":
			return By.xpath(value);
		case "css":
			return By.cssSelector(value);
		case "className":
			return By.className(value);
		case "tagName":
			return By.tagName(value);
		case "linkText":
			return By.linkText(value);
		case "partialLinkText":
			return By.partialLinkText(value);
		default:
			throw new IllegalArgumentException("Unknown locator type " + type + " for element " + elementName
					+ " in page object " + pageName);
		}
	}
}
