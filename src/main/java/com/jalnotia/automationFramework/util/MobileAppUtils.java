package com.jalnotia.automationFramework.util;

import com.jalnotia.automationFramework.base.MobileAppDriverFactory;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.MobileDriver;
import io.appium.java_client.TouchAction;
import io.appium.java_client.touch.LongPressOptions;
import io.appium.java_client.touch.offset.ElementOption;
import io.appium.java_client.touch.offset.PointOption;

import java.time.Duration;
import java.util.List;

import org.apache.log4j.Level;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.Assert;

/** This is the Util class of Mobile application
 
 */

public class MobileAppUtils extends SelectMobileAppElementByType {
	/** Below method clicks the element in mobile application
	 * @param elementName    ====it is the name of the element
	 * @param page    ===name of the page
	 */
	public void click(String elementName, String page) {
		 
		// The element is found right away, with no wait. If it is missing, findElement throws
		// before the try block is reached.
		AppiumDriver driver = MobileAppDriverFactory
				.getMobileDriver();

		WebElement element = driver.findElement(getelementbytype(elementName,
				page));

		// If the native click throws for any reason, the code falls back to a JavaScript click on
		// the same element. The scenario fails only if both clicks fail.
		try {
			element.click();
			Util.log("Clicked on " + elementName + "on" + page, Level.INFO);
		} catch (Exception e) {

			Util.log(
					"An exception occurred while clicking,now trying to click by javascript executor",
					Level.ERROR);
			driver.executeScript("arguments[0].click();", element);

		}

	}
	/** This helps for page to load
	 * @param timeOutInSecs      ====it is period of time for the web page to load
	 */
	public void waitForLoad(String timeOutInSecs) {
		 
		try {
			// The timeout is applied twice: first as a fixed sleep, then as the wait limit. For
			// example, "5" sleeps 5000 ms and then waits up to 5 more seconds, so the call takes
			// at least 5 s and up to about 10 s.
			Thread.sleep(Integer.parseInt(timeOutInSecs) * 1000);
		} catch (InterruptedException e) {
			// An interrupted sleep is printed and the interrupt kept, so the wait below stops.
			Thread.currentThread().interrupt();
			e.printStackTrace();
		}
		ExpectedCondition<Boolean> pageLoadCondition = new ExpectedCondition<Boolean>() {
			@Override
			public Boolean apply(WebDriver driver) {

				// The condition holds once document.readyState is "complete", so it only applies
				// to a web context that can run JavaScript.
				return MobileAppDriverFactory.getMobileDriver().executeScript(
						"return document.readyState").equals("complete");

			}
		};

		WebDriverWait wait = new WebDriverWait(
				MobileAppDriverFactory.getMobileDriver(),
				Integer.parseInt(timeOutInSecs));

		wait.until(pageLoadCondition);
	}
	/** This method enter the text in the text box of mobile application of the page
	 * @param locator	
	 * @param text
	 * @param page
	 */
	public void enterText(String text, String locator, String page) {
		 

		// The shared wait from the parent class is used until the element is present. The element
		// is then looked up again before typing.
		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(
				locator, page)));
		MobileAppDriverFactory.getMobileDriver()
				.findElement(getelementbytype(locator, page))
				.sendKeys(text);

		Util.log("Enter the" + text + "on page" + page, Level.INFO);

	}
	/** This method clears the text of the text field of application
	 * @param locator
	 * @param page
	 */
	public void clearText(String locator, String page) {
		 

		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(
				locator, page)));
		MobileAppDriverFactory.getMobileDriver()
				.findElement(getelementbytype(locator, page))
				.clear();

		Util.log("Clear the text", Level.INFO);

	}
	/** This method selects the options from the drop down of the application
	 * @param locator
	 * @param page
	 * @param optionBy   ===it is how it can be selected
	 * @param option     ====option based on
	 */
	public void selectOptionFromDropdown(String locator, String page,
			String optionBy, String option) {
		 

		WebElement dropdown = wait
				.until(ExpectedConditions
						.presenceOfElementLocated(getelementbytype(locator,
								page)));

		Select selectList = new Select(dropdown);

		// The selector is compared ignoring case. Any word other than index, value or text selects
		// nothing, but the method still logs.
		if (optionBy.equalsIgnoreCase("index")) {
			// Index selection is zero-based here: "0" picks the first option.
			selectList.selectByIndex(Integer.parseInt(option));
		} else if (optionBy.equalsIgnoreCase("value")) {
			selectList.selectByValue(option);

		} else if (optionBy.equalsIgnoreCase("text")) {
			selectList.selectByVisibleText(option);

		}

		Util.log("Select the option from drop down by" + optionBy, Level.INFO);

	}
		/** This method unselect the all options from mutiselect drop down of the application
		 * @param locator
		 * @param page
		 */
		public void unselectAllOptionFromMultiselectDropdown(String locator,
				String page) {
		 

		WebElement dropdown = wait
				.until(ExpectedConditions
						.presenceOfElementLocated(getelementbytype(locator,
								page)));

		Select selectList = new Select(dropdown);

		// deselectAll throws UnsupportedOperationException when the select element does not allow
		// multiple choices.
		selectList.deselectAll();

		Util.log("Deselect all options from multiselect dropdown", Level.INFO);

	}
	/** This method deselect the options form the dropdown of the application
	 * @param locator
	 * @param page
	 * @param optionBy   ==how it can be selected for example value text 
	 * @param option     ===specific option
	 */
	public void deselectOptionFromDropdown(String locator, String page,
			String optionBy, String option) {
		 

		WebElement dropdown = wait
				.until(ExpectedConditions
						.presenceOfElementLocated(getelementbytype(locator,
								page)));

		Select selectList = new Select(dropdown);

		if (optionBy.equalsIgnoreCase("index")) {
			// Deselecting by index is zero-based, as in selectOptionFromDropdown: "0"
			// deselects the first option.
			selectList.deselectByIndex(Integer.parseInt(option));
		} else if (optionBy.equalsIgnoreCase("value")) {
			selectList.deselectByValue(option);

		} else if (optionBy.equalsIgnoreCase("text")) {
			selectList.deselectByVisibleText(option);
		}

		Util.log("DeSelect the option from drop down by" + optionBy,
				Level.INFO);

	}
	/** This method checks the checkbox of the application 
	 * @param locator
	 * @param page
	 */
	public void checkCheckbox(String locator, String page) {
		 

		WebElement checkbox = wait
				.until(ExpectedConditions
						.presenceOfElementLocated(getelementbytype(locator,
								page)));

		// The click happens only when the box is not yet ticked, so calling this twice leaves it
		// ticked.
		if (!checkbox.isSelected())
			checkbox.click();
		Util.log("Selected the checkbox on Page " + page, Level.INFO);

	}
	/** This method uncheck the checkbox of the application
	 * @param locator
	 * @param page
	 */
	public void uncheckCheckbox(String locator, String page) {
		 

		WebElement checkbox = wait
				.until(ExpectedConditions
						.presenceOfElementLocated(getelementbytype(locator,
								page)));
		// The click happens only when the box is ticked, so calling this on an unticked box does
		// nothing.
		if (checkbox.isSelected())
			checkbox.click();
		Util.log("UnSelected the checkbox on Page " + page, Level.INFO);

	}
	/** This method toggle the checkbox in mobile application
	 * @param locator
	 * @param page
	 */
	public void toggleCheckbox(String locator, String page) {
		 

		WebElement checkbox = wait
				.until(ExpectedConditions
						.presenceOfElementLocated(getelementbytype(locator,
								page)));

		// This always clicks once, whatever the current state, so the result depends on the state
		// before the call.
		checkbox.click();

	}
	/** This method helps to select the radio button
	 * @param locator
	 * @param page
	 */
	public void selectRadioButton(String locator, String page) {
		 

		WebElement radioButton = wait
				.until(ExpectedConditions
						.presenceOfElementLocated(getelementbytype(locator,
								page)));

		if (!radioButton.isSelected())
			radioButton.click();
		Util.log("Selected the radio button on Page " + page, Level.INFO);

	}
	/** This method helps to select the option from the group of radio buttons
	 * @param locator
	 * @param page
	 * @param optionBy
	 * @param option
	 */
	public void selectOptionFromRadioButtonGroup(String locator, String page,
			String optionBy, String option) {
		 

		// There is no wait here. If nothing matches, the list is empty and the loop does nothing.
		List<WebElement> radioButtonGroup = MobileAppDriverFactory
				.getMobileDriver().findElements(getelementbytype(locator, page));

		for (WebElement rb : radioButtonGroup) {

			// This comparison is case sensitive, unlike the dropdown selector above.
			if (optionBy.equals("value"))

			{

				// Every button whose value matches is clicked if it is not already selected, not
				// just the first match.
				if (rb.getAttribute("value").equals(option)) {

					if (!rb.isSelected())

						rb.click();

				}

			}

			else if (optionBy.equals("text"))

			{

				if (rb.getText().equals(option)) {

					if (!rb.isSelected())

						rb.click();

				}

				// This log line sits inside the text branch and inside the loop, so it is written
				// once for each button looked at in text mode.
				Util.log("Selected the option from radio button group on Page "
						+ page + "by" + optionBy, Level.INFO);

			}

		}

	}
	/** This method helps to drap and drop the elements
	 * @param locator
	 * @param pageName
	 * @param locator2
	 * @param pageName2
	 */
	public void dragdrop(String locator, String pageName, String locator2,
			String pageName2) {
		 

		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(
				locator, pageName)));
		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(
				locator2, pageName2)));
		WebDriver driver = MobileAppDriverFactory.getMobileDriver();

		WebElement element = driver.findElement(getelementbytype(locator,
				pageName));
		WebElement element1 = driver.findElement(getelementbytype(locator2,
				pageName2));

		// The drag is a long press on the first element, then a move to the second element's
		// top-left location, then a release.
		TouchAction action = new TouchAction((MobileDriver) driver);
		LongPressOptions options = new LongPressOptions();
		options.withElement(ElementOption.element(element));
		action.longPress(options).moveTo(new PointOption().withCoordinates(element1.getLocation())).release().perform();

		Util.log("Drap and drop the element", Level.INFO);

	}
	/** This method to long press on the element
	 * @param elementName
	 * @param page
	 */
	public void longPress(String elementName, String page) {
		 

		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(
				elementName, page)));
		WebDriver driver = MobileAppDriverFactory.getMobileDriver();

		WebElement element = driver.findElement(getelementbytype(elementName,
				page));

		TouchAction action = new TouchAction((MobileDriver) driver);
		
		LongPressOptions options = new LongPressOptions();
		options.withElement(ElementOption.element(element));

		// The press is held for 3 seconds before release.
		options.withDuration(Duration.ofSeconds(3));
		action.longPress(options).release().perform();
Util.log("Long pressed on the element", Level.INFO);
	}
	/** This method scroll to the the element
	 * @param elementName
	 * @param page
	 */
	public void scroll(String elementName, String page) {
		 

		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(
				elementName, page)));
		WebDriver driver = MobileAppDriverFactory.getMobileDriver();

		WebElement element = driver.findElement(getelementbytype(elementName,
				page));

		((JavascriptExecutor) driver).executeScript(
				"arguments[0].scrollIntoView(true);", element);
		Util.log("scroll to the element", Level.INFO);
	}
	/** This method close the windows
	 * 
	 */
	public void close() {
		MobileAppDriverFactory.getMobileDriver().close();
		Util.log("Close the driver", Level.INFO);

	}
	/** This method quit the mobile window
	 * 
	 */
	public void Quit() {

		MobileAppDriverFactory.getMobileDriver().quit();
		Util.log("Quit the driver", Level.INFO);

	}
	/** This method counts the elements matching the given locator
	 * @param elementName
	 * @param page
	 * @return
	 */
	public int getCount(String elementName, String page) {
		 

		WebDriver driver = MobileAppDriverFactory.getMobileDriver();

		List<WebElement> webelem = driver.findElements(getelementbytype(
				elementName, page));

		// Zero means no match. findElements returns an empty list instead of throwing.
		return webelem.size();
	}
	/** This method is to verify the text is present in the page source
	 * @param expectedText
	 */
	public void isTextPresentOnPage(String expectedText) {

		String pageSource = MobileAppDriverFactory.getMobileDriver()
				.getPageSource();

		// The text is searched as plain text in the raw page source, so markup text can also
		// match.
		if (!pageSource.contains(expectedText))

		{

			throw new AssertionError("The " + expectedText
					+ " is not found on the page");
		}
		Util.log("Checked the text is present on the page", Level.INFO);

	}
	/** This method veriy the title of the page
	 * @param expectedTitle
	 */
	public void verifyPageTitle(String expectedTitle) {
		String actualTitle = MobileAppDriverFactory.getMobileDriver()
				.getTitle();

		// TestNG takes the actual value first and the expected value second, which keeps the
		// failure message the right way round.
		Assert.assertEquals(actualTitle, expectedTitle);

		Util.log("Verified the title of the page", Level.INFO);

	}
	/** This method varify the text of the element
	 * @param elementName
	 * @param expectedText
	 * @param page
	 */
	public void verifyTextOfElement(String elementName, String expectedText,
			String page) {
		 

		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(
				elementName, page)));
		WebDriver driver = MobileAppDriverFactory.getMobileDriver();

		WebElement uiElement = driver.findElement(getelementbytype(elementName,
				page));

		Assert.assertEquals(uiElement.getText(), expectedText);

		Util.log("Verified the text of element", Level.INFO);

	}
	
	/** This method verify element is selected
	 * @param elementName
	 * @param page
	 */
	public void isElementSelected(String elementName, String page) {
		 

		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(
				elementName, page)));

		WebDriver driver = MobileAppDriverFactory.getMobileDriver();

		WebElement uiElement = driver.findElement(getelementbytype(elementName,
				page));

		if (!uiElement.isSelected())

		{

			throw new AssertionError("The given element" + elementName
					+ " is not selected");
		}

	}
	/** This method vrify element is not displayed
	 * @param elementName
	 * @param page
	 */
	public void isElementnotDisplayed(String elementName, String page) {
		 

		// The element must be present, or the wait times out. A missing element therefore fails
		// the step instead of counting as not displayed.
		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(
				elementName, page)));

		WebDriver driver = MobileAppDriverFactory.getMobileDriver();

		WebElement uiElement = driver.findElement(getelementbytype(elementName,
				page));

		if (uiElement.isDisplayed())

		{
			throw new AssertionError("The given element" + elementName
					+ " is displayed");
		}
		Util.log("check the element is not displayed on the page",
				Level.INFO);

	}
	/** This method verify element is displayed
	 * @param elementName
	 * @param page
	 */
	public void isElementDisplayed(String elementName, String page) {
		 

		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(
				elementName, page)));

		WebDriver driver = MobileAppDriverFactory.getMobileDriver();

		WebElement uiElement = driver.findElement(getelementbytype(elementName,
				page));

		if (!uiElement.isDisplayed())

		{
			throw new AssertionError("The given element " + elementName
					+ " is not displayed");
		}
		Util.log("check the element is displayed on the page",
				Level.INFO);

	}
	
	/** This method to a text of the element
	 * @param elementName
	 * @param page
	 * @return
	 */
	public String getTextofElement(String elementName, String page) {
		 

		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(
				elementName, page)));

		WebDriver driver = MobileAppDriverFactory.getMobileDriver();

		WebElement uiElement = driver.findElement(getelementbytype(elementName,
				page));

		String text = uiElement.getText();

		Util.log("Get the text of element", Level.INFO);

		return text;

	}
	
	/** This method click by the java script
	 * @param elementName
	 * @param page
	 */
	public void clickByJavaScript(String elementName, String page) {
		 

		// Clicking through JavaScript skips the native checks for visibility and overlap, so the
		// element only has to be present.
		wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(
				elementName, page)));

		WebDriver driver = MobileAppDriverFactory.getMobileDriver();

		WebElement uiElement = driver.findElement(getelementbytype(elementName,
				page));

		((JavascriptExecutor) driver).executeScript("arguments[0].click();",
				uiElement);

		Util.log("Clicked on element by javaexecutor", Level.INFO);

		
	}

}
