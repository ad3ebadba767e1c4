/*
 * Each test starts Chrome through DriverFactory, opens the local test page and calls a group of
 * WebUtils methods by element and page object name. It then verifies the result by reading the
 * page directly with the driver. quit closes the browser and clears the thread-local slot, so
 * every test gets its own browser.
 */
package com.jalnotia.automationFramework;

import com.jalnotia.automationFramework.base.DriverFactory;
import com.jalnotia.automationFramework.util.WebUtils;

import java.io.File;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.testng.Assert;
import org.testng.annotations.AfterMethod;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.Test;

/** The public WebUtils calls that no step uses, on the test page. */
public class WebUtilsTest {
	private WebDriver driver;
	private WebUtils utils;

	@BeforeMethod
	public void open() {
		DriverFactory.initializeDriver();
		driver = DriverFactory.getWebDriver();
		// The file path is relative to the working directory and is turned into a file: URI for
		// the browser.
		driver.get(new File("src/test/resources/pages/home.html").toURI().toString());
		utils = new WebUtils();
	}

	@AfterMethod(alwaysRun = true)
	public void quit() {
		driver.quit();
		// Without remove, DriverFactory.getWebDriver would still hand out the quit driver on this
		// thread.
		DriverFactory.localThread.remove();
	}

	@Test
	public void clearText() {
		utils.enterText("abc", "field", "Home");
		utils.clearText("field", "Home");
		Assert.assertEquals(driver.findElement(By.id("field")).getAttribute("value"), "");
	}

	@Test
	public void checkboxes() {
		utils.checkCheckbox("agree", "Home");
		// The second check must keep the box checked, and the second uncheck below must keep it
		// clear.
		utils.checkCheckbox("agree", "Home");
		Assert.assertTrue(driver.findElement(By.id("agree")).isSelected());
		utils.uncheckCheckbox("agree", "Home");
		utils.uncheckCheckbox("agree", "Home");
		Assert.assertFalse(driver.findElement(By.id("agree")).isSelected());
		utils.toggleCheckbox("agree", "Home");
		Assert.assertTrue(driver.findElement(By.id("agree")).isSelected());
	}

	@Test
	public void radioButtons() {
		// The plain radio call on size is expected to select the option with value s.
		utils.selectRadioButton("size", "Home");
		Assert.assertTrue(driver.findElement(By.cssSelector("[value=s]")).isSelected());
		utils.selectOptionFromRadioButtonGroup("size", "Home", "value", "l");
		Assert.assertTrue(driver.findElement(By.cssSelector("[value=l]")).isSelected());
		utils.selectOptionFromRadioButtonGroup("sizeLabel", "Home", "text", "Small");
		Assert.assertTrue(driver.findElement(By.cssSelector("[value=s]")).isSelected());
	}

	@Test
	public void deselectOptions() {
		utils.selectOptionFromDropdown("colors", "Home", "index", "1");
		utils.selectOptionFromDropdown("colors", "Home", "value", "r");
		utils.selectOptionFromDropdown("colors", "Home", "text", "Blue");
		utils.deselectOptionFromDropdown("colors", "Home", "index", "1");
		// With the option at index 1, Red and Blue selected, deselecting index 1 must leave
		// Red,Blue, so index 1 is some other option.
		Assert.assertEquals(Pages.selectedOptions(driver), "Red,Blue");
		utils.deselectOptionFromDropdown("colors", "Home", "value", "r");
		Assert.assertEquals(Pages.selectedOptions(driver), "Blue");
		utils.deselectOptionFromDropdown("colors", "Home", "text", "Blue");
		Assert.assertEquals(Pages.selectedOptions(driver), "");
		utils.selectOptionFromDropdown("colors", "Home", "index", "0");
		utils.selectOptionFromDropdown("colors", "Home", "index", "2");
		utils.unselectAllOptionFromMultiselectDropdown("colors", "Home");
		Assert.assertEquals(Pages.selectedOptions(driver), "");
	}

	@Test
	public void countAndDisplay() {
		Assert.assertEquals(utils.getCount("sizeLabel", "Home"), 2);
		// getCount reports 2 for sizeLabel and 0 for inner, without throwing when nothing matches.
		Assert.assertEquals(utils.getCount("inner", "Home"), 0);
		try {
			utils.isElementDisplayed("hidden", "Home");
			Assert.fail("a hidden element passed as displayed");
		} catch (AssertionError e) {
			Assert.assertTrue(e.getMessage().contains("hidden is not displayed"), e.getMessage());
		}
	}
}
