/*
 * Wraps Selenium WebDriver calls into named test steps: typing, dropdown and checkbox handling,
 * clicks, hovers, tab and frame switching, and simple assertions. Most steps pass a locator key
 * and page name to the inherited getelementbytype to get a locator, wait up to 30 seconds for the
 * element to be present, then act on it through the driver from DriverFactory and log the step
 * through Util. The driver and wait are fields shared by every method of one instance. Assertion
 * steps signal failure by throwing AssertionError, either directly or through TestNG Assert.
 */
package com.jalnotia.automationFramework.util;

import com.jalnotia.automationFramework.base.DriverFactory;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoSuchWindowException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.Assert;

public class WebUtils extends SelectElementByType
{
	/**
	 * Captured once, when the object is built; most methods still fetch the driver from
	 * DriverFactory again on each call.
	 */
	protected WebDriver driver = DriverFactory.getWebDriver();
	/**
	 * Shared 30-second wait, bound to the driver captured at construction; presence checks in the
	 * element steps poll through it.
	 */
	protected WebDriverWait wait = new WebDriverWait(driver, 30);

	// open the given url
	public void openUrl(String url)
	{
		DriverFactory.getWebDriver().get(url);
		Util.log("opened the url" + url, Level.INFO);
	}

	public void enterText(String text, String locator, String page)
	{
		// Waiting for presence first means a missing element fails with a timeout after 30 seconds
		// rather than at once from findElement.
		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator, page)));
		DriverFactory.getWebDriver().findElement(getelementbytype(locator, page)).sendKeys(text);
		Util.log("Enter the" + text + "on page" + page, Level.INFO);
	}

	public void clearText(String locator, String page)
	{
		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator, page)));
		DriverFactory.getWebDriver().findElement(getelementbytype(locator, page)).clear();
		Util.log("Clear the text", Level.INFO);
	}

	// Dropdown utils
	public void selectOptionFromDropdown(String locator, String page, String optionBy, String option)
	{
		// The Select constructor needs a select element; any other tag makes Selenium throw before
		// an option is chosen.
		WebElement dropdown = wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator, page)));
		Select selectList = new Select(dropdown);
		// optionBy is matched ignoring case, so "Text" and "TEXT" both pick the visible-text
		// branch; any other value selects nothing, but the step is still logged.
		if (optionBy.equalsIgnoreCase("index"))
		{
			// The option string must parse as an int, for example "2" picks the third option;
			// non-numeric text throws NumberFormatException.
			selectList.selectByIndex(Integer.parseInt(option));
		} else if (optionBy.equalsIgnoreCase("value"))
		{
			selectList.selectByValue(option);
		} else if (optionBy.equalsIgnoreCase("text"))
		{
			selectList.selectByVisibleText(option);
		}
		Util.log("Select the option from drop down by" + optionBy, Level.INFO);
	}

	public void unselectAllOptionFromMultiselectDropdown(String locator, String page)
	{
		WebElement dropdown = wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator, page)));
		Select selectList = new Select(dropdown);
		// Selenium allows deselectAll only on a select that supports multiple choices.
		selectList.deselectAll();
		Util.log("Deselect all options from multiselect dropdown", Level.INFO);
	}

	public void deselectOptionFromDropdown(String locator, String page, String optionBy, String option)
	{
		WebElement dropdown = wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator, page)));
		Select selectList = new Select(dropdown);
		if (optionBy.equalsIgnoreCase("index"))
		{
			// Index is passed straight to Selenium, which counts from 0, as in
			// selectOptionFromDropdown.
			selectList.deselectByIndex(Integer.parseInt(option));
		} else if (optionBy.equalsIgnoreCase("value"))
		{
			selectList.deselectByValue(option);
		} else if (optionBy.equalsIgnoreCase("text"))
		{
			selectList.deselectByVisibleText(option);
		}
		Util.log("DeSelect the option from drop down by" + optionBy, Level.INFO);
	}

	// Checkbox
	public void checkCheckbox(String locator, String page)
	{
		WebElement checkbox = wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator, page)));
		// Clicking only when unselected makes the step repeatable: a box that is already checked
		// stays checked.
		if (!checkbox.isSelected())
		{
			checkbox.click();
		}
		Util.log("Selected the checkbox on Page " + page, Level.INFO);
	}

	public void uncheckCheckbox(String locator, String page)
	{
		WebElement checkbox = wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator, page)));
		// Mirror of checkCheckbox: only a checked box is clicked, so an unchecked box is left
		// alone.
		if (checkbox.isSelected())
		{
			checkbox.click();
		}
		Util.log("UnSelected the checkbox on Page " + page, Level.INFO);
	}

	public void toggleCheckbox(String locator, String page)
	{
		WebElement checkbox = wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator, page)));
		// Clicks without reading the state, so calling it twice returns the box to where it began;
		// this step writes no log.
		checkbox.click();
	}

	// Radiobutton
	public void selectRadioButton(String locator, String page)
	{
		WebElement radioButton = wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator, page)));
		if (!radioButton.isSelected())
		{
			radioButton.click();
		}
		Util.log("Selected the radio button on Page " + page, Level.INFO);
	}

	public void selectOptionFromRadioButtonGroup(String locator, String page, String optionBy,
			String option)
	{
		// No wait is made here; if nothing matches, the list is empty and the loop does nothing.
		List<WebElement> radioButtonGroup = DriverFactory.getWebDriver().findElements(getelementbytype(locator, page));
		for (WebElement rb : radioButtonGroup)
		{
			// Unlike the dropdown steps, optionBy is compared case-sensitively, so only the exact
			// words "value" and "text" take effect.
			if (optionBy.equals("value"))
			{
				// Every unselected button in the group whose value equals option is clicked, not
				// just the first match.
				if ((rb.getAttribute("value").equals(option)) && (!rb.isSelected()))
				{
					rb.click();
				}
			} else if (optionBy.equals("text"))
			{
				if ((rb.getText().equals(option)) && (!rb.isSelected()))
				{
					rb.click();
				}
				Util.log("Selected the option from radio button group on Page " + page + "by" + optionBy, Level.INFO);
			}
		}
	}

	public void waitForLoad(String timeOutInSecs)
	{
		try
		{
			// The string is a number of seconds: "5" sleeps 5000 ms before the readiness check
			// starts.
			Thread.sleep(Integer.parseInt(timeOutInSecs) * 1000);
		} catch (InterruptedException e)
		{
			// The interrupt is kept, so the readiness wait below stops instead of polling.
			Thread.currentThread().interrupt();
			e.printStackTrace();
		}
		// Passes once the browser reports document.readyState as "complete"; the driver is fetched
		// again from DriverFactory instead of using the apply parameter.
		ExpectedCondition<Boolean> pageLoadCondition = new ExpectedCondition<Boolean>()
		{
			@Override
			public Boolean apply(WebDriver driver)
			{
				return ((JavascriptExecutor) DriverFactory.getWebDriver()).executeScript("return document.readyState")
						.equals("complete");
			}
		};
		// This local wait hides the shared 30-second field, so with "5" the readiness check gets
		// up to 5 more seconds, about 10 seconds in all at most.
		WebDriverWait wait = new WebDriverWait(DriverFactory.getWebDriver(), Integer.parseInt(timeOutInSecs));
		wait.until(pageLoadCondition);
	}

	public void resizeWindow(Integer width, Integer height)
	{
		Dimension dimension = new Dimension(width, height);
		DriverFactory.getWebDriver().manage().window().setSize(dimension);
		Util.log("Window resized", Level.INFO);
	}

	public void dragdrop(String locator, String pageName, String locator2, String pageName2)
	{
		// Both elements must be present before either is looked up; each wait can take up to 30
		// seconds.
		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator, pageName)));
		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator2, pageName2)));
		WebDriver driver = DriverFactory.getWebDriver();
		WebElement element = driver.findElement(getelementbytype(locator, pageName));
		WebElement element1 = driver.findElement(getelementbytype(locator2, pageName2));
		Actions action = new Actions(driver);
		// Selenium's dragAndDrop presses on the first element, moves to the second and releases,
		// all in one built action.
		action.dragAndDrop(element, element1).build().perform();
		Util.log("Drag and drop the element", Level.INFO);
	}

	public void deleteAllCookies()
	{
		DriverFactory.getWebDriver().manage().deleteAllCookies();
		Util.log("Deleted all the cookies", Level.INFO);
	}

	public void mouseHover(String elementName, String pageName)
	{
		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, pageName)));
		WebDriver driver = DriverFactory.getWebDriver();
		WebElement element = driver.findElement(getelementbytype(elementName, pageName));
		Actions action = new Actions(driver);
		// Only moves the pointer onto the element; compare mousehover below, which also clicks.
		action.moveToElement(element).perform();
		Util.log("Mousehover on the" + elementName, Level.INFO);
	}

	public void openNewTab(String url) throws Exception
	{
		WebDriver driver = DriverFactory.getWebDriver();
		Set<String> oldTabs = driver.getWindowHandles();
		((JavascriptExecutor) DriverFactory.getWebDriver()).executeScript("window.open()");
		// The new tab is the one handle that was not there before the script ran.
		ArrayList<String> tabs = new ArrayList<String>(driver.getWindowHandles());
		// If window.open made no new window, the list ends up empty and get(0) throws
		// IndexOutOfBoundsException.
		tabs.removeAll(oldTabs);
		driver.switchTo().window(tabs.get(0));
		// The url loads in the newly switched tab, and focus stays there after the step.
		DriverFactory.getWebDriver().get(url);
		Util.log("Opened the new tab", Level.INFO);
	}

	public void refresh()
	{
		DriverFactory.getWebDriver().navigate().refresh();
		Util.log("Refreshed the page", Level.INFO);
	}

	public void rightclick(String elementName, String page)
	{
		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
		WebDriver driver = DriverFactory.getWebDriver();
		WebElement element = driver.findElement(getelementbytype(elementName, page));
		Actions action = new Actions(driver);
		// After the context menu opens, two Down-arrow presses and Return are sent in the same
		// action chain, so the result depends on the menu the browser shows.
		action.contextClick(element).sendKeys(Keys.ARROW_DOWN).sendKeys(Keys.ARROW_DOWN).sendKeys(Keys.RETURN).build()
				.perform();
		Util.log("Right clicked on the element", Level.INFO);
	}

	public void scroll(String elementName, String page)
	{
		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
		WebDriver driver = DriverFactory.getWebDriver();
		WebElement element = driver.findElement(getelementbytype(elementName, page));
		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", element);
		Util.log("scroll to the element", Level.INFO);
	}

	public void click(String elementName, String page)
	{
		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
		WebDriver driver = DriverFactory.getWebDriver();
		WebElement element = driver.findElement(getelementbytype(elementName, page));
		// If the native click throws for any reason, the element is clicked through JavaScript
		// instead; the success log is written only for the native click.
		try
		{
			element.click();
			Util.log("Clicked on " + elementName + "on" + page, Level.INFO);
		} catch (Exception e)
		{
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", element);
		}
	}

	public void close()
	{
		// close shuts only the current window, while Quit below ends the whole driver session.
		DriverFactory.getWebDriver().close();
		Util.log("Close the driver", Level.INFO);
	}

	public void Quit()
	{
		DriverFactory.getWebDriver().quit();
		Util.log("Quit the driver", Level.INFO);
	}

	public int getCount(String elementName, String page)
	{
		WebDriver driver = DriverFactory.getWebDriver();
		// findElements with no wait gives 0 for an absent element instead of throwing, so the
		// count reflects the page at that moment.
		List<WebElement> webelem = driver.findElements(getelementbytype(elementName, page));
		int size = webelem.size();
		Util.log("the count on page" + page + "is" + size, Level.INFO);
		return size;
	}

	public void mousehover(String elementName, String page)
	{
		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
		WebDriver driver = DriverFactory.getWebDriver();
		Actions action = new Actions(driver);
		WebElement ele = driver.findElement(getelementbytype(elementName, page));
		// Moves to the element and then clicks it, in one action.
		action.moveToElement(ele).click().perform();
		Util.log("Mousehover on the " + elementName, Level.INFO);
	}

	public void isTextPresentOnPage(String expectedText)
	{
		String pageSource = DriverFactory.getWebDriver().getPageSource();
		// A plain case-sensitive substring test on the raw page source, so text inside markup or
		// attributes also counts as found.
		if (!pageSource.contains(expectedText))
		{
			throw new AssertionError("The " + expectedText + " is not found on the page");
		}
		Util.log("Checked the text is present on the page", Level.INFO);
	}

	public void verifyPageTitle(String expectedTitle)
	{
		String actualTitle = DriverFactory.getWebDriver().getTitle();
		// TestNG takes the actual value first and the expected value second, which keeps the
		// failure message the right way round.
		Assert.assertEquals(actualTitle, expectedTitle);
		Util.log("Verified the title of the page", Level.INFO);
	}

	public void verifyTextOfElement(String elementName, String expectedText, String page)
	{
		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
		WebDriver driver = DriverFactory.getWebDriver();
		WebElement uiElement = driver.findElement(getelementbytype(elementName, page));
		Assert.assertEquals(uiElement.getText(), expectedText);
		Util.log("Verified the text of element", Level.INFO);
	}

	public void isElementSelected(String elementName, String page)
	{
		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
		WebDriver driver = DriverFactory.getWebDriver();
		WebElement uiElement = driver.findElement(getelementbytype(elementName, page));
		// On success this step writes no log, unlike the other checks.
		if (!(uiElement.isSelected()))
		{
			throw new AssertionError("The given element" + elementName + " is not selected");
		}
	}

	public void isElementnotDisplayed(String elementName, String page)
	{
		// The element must still be present in the DOM; an absent element fails with a timeout
		// after 30 seconds rather than passing.
		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
		WebDriver driver = DriverFactory.getWebDriver();
		WebElement uiElement = driver.findElement(getelementbytype(elementName, page));
		// Throws when the element is visible; a present but hidden element passes.
		if ((uiElement.isDisplayed()))
		{
			throw new AssertionError("The given element" + elementName + " is displayed");
		}
		Util.log("checked the element is not displayed on the page", Level.INFO);
	}

	public void isElementDisplayed(String elementName, String page)
	{
		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
		WebDriver driver = DriverFactory.getWebDriver();
		WebElement uiElement = driver.findElement(getelementbytype(elementName, page));
		if (!(uiElement.isDisplayed()))
		{
			throw new AssertionError("The given element " + elementName + " is not displayed");
		}
		Util.log("checked the element is displayed on the page", Level.INFO);
	}

	public String getTextofElement(String elementName, String page)
	{
		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
		WebDriver driver = DriverFactory.getWebDriver();
		WebElement uiElement = driver.findElement(getelementbytype(elementName, page));
		// getText returns only the rendered, visible text of the element.
		String text = uiElement.getText();
		Util.log("Get the text of element", Level.INFO);
		return text;
	}

	public void switchBrowserTabs(String tabTitle)
	{
		WebDriver driver = DriverFactory.getWebDriver();
		// Handles come from a Set, so the order tabs are tried in is not fixed; the first tab
		// whose title matches, ignoring case, is kept.
		ArrayList<String> tabs = new ArrayList<String>(driver.getWindowHandles());
		// Each tab is switched to in turn; when no title matches, NoSuchWindowException is thrown.
		for (String tab : tabs)
		{
			driver.switchTo().window(tab);
			String title = driver.getTitle();
			// On a miss the driver stays on the last tab tried, which is where focus remains after
			// the exception.
			if (title.equalsIgnoreCase(tabTitle))
			{
				Util.log("Switched to Browser tab" + tabTitle, Level.INFO);
				return;
			}
		}
		throw new NoSuchWindowException("No browser tab has the title " + tabTitle);
	}

	public void switchToParentTab()
	{
		// defaultContent returns to the top document of the current window; it does not change
		// tabs.
		DriverFactory.getWebDriver().switchTo().defaultContent();
		Util.log("Switched to parent tab", Level.INFO);
	} 

	public void switchToIframe(String elementName, String page)
	{
		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
		WebDriver driver = DriverFactory.getWebDriver();
		// Resetting to the top document first means the frame locator is always resolved from the
		// top level, even when called from inside another frame.
		driver.switchTo().defaultContent();
		driver.switchTo().frame(driver.findElement(getelementbytype(elementName, page)));
		Util.log("Switched to iFrame", Level.INFO);
	}

	public void executeAutoItScript(String path)
	{
		try
		{
			// The process is started and not awaited, so following steps may run before the script
			// finishes; a launch failure fails the step.
			Runtime.getRuntime().exec(path);
			Util.log("Executed the auto It script", Level.INFO);
		} catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void clickByJavaScript(String elementName, String page)
	{
		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
		WebDriver driver = DriverFactory.getWebDriver();
		WebElement uiElement = driver.findElement(getelementbytype(elementName, page));
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", uiElement);
		Util.log("Clicked on element by javaexecutor", Level.INFO);
	}

	public void switchToDynamicIframe(String elementName, String page)
	{
		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
		WebDriver driver = DriverFactory.getWebDriver();
		WebElement el = driver.findElement(getelementbytype(elementName, page));
		// The frame is found by its id attribute, read at run time from the located element.
		String frameId = el.getAttribute("id");
		// With no reset to the top document first, the id is looked up relative to whatever frame
		// is current, unlike switchToIframe.
		driver.switchTo().frame(frameId);
		Util.log("Switche to dynamic iframe", Level.INFO);
	}
}
