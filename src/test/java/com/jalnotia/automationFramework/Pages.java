package com.jalnotia.automationFramework;

import java.util.stream.Collectors;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

/** Reads the test page's state for the helper tests. */
public class Pages {

	/** The texts of the selected options of the colors list, comma separated. */
	public static String selectedOptions(WebDriver driver) {
		return driver.findElements(By.cssSelector("#colors option")).stream().filter(WebElement::isSelected)
				.map(WebElement::getText).collect(Collectors.joining(","));
	}
}
