/*
 * Binds Cucumber step phrases ending in "in mobile browser" to mobile web actions and checks. Most
 * steps log the action through log4j and then call the inherited MobileUtils method. Opening a URL
 * and switching to an iframe by index instead work directly on the driver from
 * MobileWebDriverFactory.getMobileDriver(). Hooks creates that driver before scenarios tagged
 * @mobileWeb and quits it after them, so those two steps depend on that tag being present.
 */
package com.jalnotia.automationFramework.stepDef;

import com.jalnotia.automationFramework.base.MobileWebDriverFactory;
import com.jalnotia.automationFramework.util.MobileUtils;

import cucumber.api.java.en.And;
import cucumber.api.java.en.Given;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class MobileStepDefs extends MobileUtils {

    private static Logger log = Logger.getLogger(MobileStepDefs.class.getName());


	/**
	 * The URL goes to the driver exactly as captured; nothing is checked or prefixed.
	 */
	@Given("^I launch the \"([^\"]*)\" URL in mobile browser")
	public void openUrl(String url) throws InterruptedException {
		log.info("Opening url: " + url);
		MobileWebDriverFactory.getMobileDriver().get(url);
	}

	/**
	 * Captures arrive as source element, source page, target element and target page, which
	 * matches the superclass parameter order.
	 */
	@Override
		@And("^I dragdrop the \"([^\"]*)\" in page \"([^\"]*)\" on the \"([^\"]*)\" in page \"([^\"]*)\" in mobile browser")
		public void dragdrop(String locator, String pageName, String locator2,String pageName2) {
			log.info("Dragging element :" + locator + " and dropping on element :" + locator2);
			super.dragdrop(locator, pageName,locator2, pageName2);
		}
		
		/**
		 * The phrase has no captures and is matched literally.
		 */
		@Override
	@And("^I Delete cookies of mobile Browser")
	public void deleteAllCookies() {
			log.info("Deleting all cookies");
			super.deleteAllCookies();
	}
		
		/**
		 * The URL is forwarded unchanged; opening the tab is left to the superclass.
		 */
		@Override
	@And("^I launch the url in new tab \"([^\"]*)\" in mobile browser")
	public void openNewTab(String url) throws Exception {
			log.info("Launching url :"+url +" in new Tab");
			super.openNewTab(url);
	}
		
		@Override
	@And("^I Refresh the webPage in mobile browser")
	public void refresh() {
			log.info("Refreshing Page");
		super.refresh();
	}
		
		
		@Override
	@And("^I longPress on \"([^\"]*)\" in page \"([^\"]*)\" in mobile browser")
	public void longPress(String elementName, String pageObject) {
			log.info("Long pressing on element :" + elementName);
			super.longPress(elementName, pageObject);
			}

		@Override
		@And("^I wait for the page to load for \"([^\"]*)\" sec in mobile browser")
		public void waitForLoad(String timeOutInSecs) {
			log.info("Waiting for page load with timeout :" + timeOutInSecs + " seconds");
			super.waitForLoad(timeOutInSecs);
		}

		@Override
		@And("^I scroll to \"([^\"]*)\" in page \"([^\"]*)\" in mobile browser")
		public void scroll(String elementName, String pageObject) {
			log.info("Scrolling to element :" + elementName);
			super.scroll(elementName, pageObject);

		}

		@Override
		@Then("^I click \"(.*?)\" in page \"([^\"]*)\" in mobile browser")
		public void click(String locator, String screenName) {
			log.info("Clicking on element :" + locator);
			super.click(locator, screenName);
		}

		@Override
		@Then("^I close the browser window in mobile browser$")
		public void close() {
			log.info("Closing browser window");
			super.close();
		}

		@Override
		@Then("^I quit the browser window in mobile browser$")
		public void Quit() {
			log.info("Quiting browser window");
			super.Quit();
		}

		/**
		 * The text comes first, then the element name and then the page name, which is the order
		 * enterText takes.
		 */
		@Then("^I enter value as \"([^\"]*)\" on field \"([^\"]*)\" in page \"([^\"]*)\" in mobile browser$")
		public void enterValueInField(String text, String element, String pageObject) throws InterruptedException {
			log.info("Entering text :" + text + " in element :" + element);
			super.enterText(text, element, pageObject);
		}
		
		@Then("^I select \"([^\"]*)\" index from drop down \"([^\"]*)\" in page \"([^\"]*)\" in mobile browser$")
		public void selectIndexFromDropDown(String option, String locator, String pageObject) {
			log.info("Selecting index :" + option + " from dropdown " + locator);
			super.selectOptionFromDropdown(locator, pageObject, "index", option);
		}
		
		
		/**
		 * Same reordering as the index step, with mode "value".
		 */
		@Then("^I select \"([^\"]*)\" value from drop down \"([^\"]*)\" in page \"([^\"]*)\" in mobile browser$")
		public void selectValueFromDropDown(String option, String locator, String pageObject) {
			log.info("Selecting value :" + option + " from dropdown " + locator);
			super.selectOptionFromDropdown(locator, pageObject, "value", option);
		}
		
		/**
		 * Same reordering again, with mode "text".
		 */
		@Then("^I select \"([^\"]*)\" text from drop down \"([^\"]*)\" in page \"([^\"]*)\" in mobile browser$")
		public void selectTextFromDropDown(String option, String locator, String pageObject) {
			log.info("Selecting text :" + option + " from dropdown " + locator);
			super.selectOptionFromDropdown(locator, pageObject, "text", option);
		}
		
		
		/**
		 * The doubly escaped quote before the page name reaches the regex as \", which matches a
		 * plain quote, so the phrase reads like the others. The element name uses lazy capture, as
		 * in the click step.
		 */
		@Override
		@Then("^I mouse hover to \"(.*?)\" element in page \\\"([^\"]*)\" in mobile browser$")
		public void mousehover(String elementName, String pageObject) {
			log.info("Performing mouse hover on element :" + elementName);
			super.mousehover(elementName, pageObject);
		}

		/**
		 * Only the expected text is captured; no element or page name is involved.
		 */
		@Then("^I verify \"([^\"]*)\" is present on page in mobile browser$")
		public void verifyText(String value) {
			log.info("Verifying text :" + value + " on the page");
			super.isTextPresentOnPage(value);
		}

		@Then("^I verify page title as \"([^\"]*)\" in mobile browser$")
		public void verifyTitle(String expectedTitle) {
			log.info("Verifying Title with text :" + expectedTitle);
			super.verifyPageTitle(expectedTitle);
		}

		/**
		 * The captures arrive as element, expected text and page, and they are forwarded in that
		 * order.
		 */
		@Then("^I verify text of Element \"([^\"]*)\" is \"([^\"]*)\" in page \"([^\"]*)\" in mobile browser$")
		public void verifyTextOfWebElement(String elementName, String expectedText, String pageObject) {
			log.info("Verifying text of element :" + elementName + " with text" + expectedText);
			super.verifyTextOfElement(elementName, expectedText, pageObject);
		}

		@Override
		@Then("^I verify Element \"([^\"]*)\" is selected in page \"([^\"]*)\" in mobile browser$")
		public void isElementSelected(String elementName, String pageObject) {
			log.info("Verifying element :" + elementName + " is selected");
			super.isElementSelected(elementName, pageObject);
		}

		@Override
		@Then("^I verify Element \"([^\"]*)\" is displayed in page \"([^\"]*)\" in mobile browser$")
		public void isElementDisplayed(String elementName, String pageObject) {
			log.info("Verifying element :" + elementName + " is Displayed");
			super.isElementDisplayed(elementName, pageObject);
		}

		@Override
		@Then("^I verify Element \"([^\"]*)\" is not displayed in page \"([^\"]*)\" in mobile browser$")
		public void isElementnotDisplayed(String elementName, String pageObject) {
			log.info("Verifying element :" + elementName + " is not Displayed");
			super.isElementnotDisplayed(elementName, pageObject);
		}

		/**
		 * Unlike the other steps here, this one logs nothing and discards the text the superclass
		 * reads.
		 */
		@And("^I get the text of the \"([^\"]*)\" in page \"([^\"]*)\" in mobile browser")
		public void findText(String elementName, String pageObject) {
			super.getTextofElement(elementName, pageObject);

		}
		
		/**
		 * The captured title is passed as-is to switchBrowserTabs, which does the matching.
		 */
		@When("^I switch to tab with title \"([^\"]*)\" in mobile browser")
		public void switchBetweenTabs(String text) {
			log.info("Switching on tab with title :" + text);
			super.switchBrowserTabs(text);

		}
	
		@And("I switch to parent tab in mobile browser")
		public void switchtoParentTab() {
			log.info("Switching parent tab");
			super.switchToParentTab();

		}

		   @And("I switch to iframe \"([^\"]*)\" in page \"([^\"]*)\" in mobile browser")
		   public void switchtoIframe(String element, String pageObject) {
			   log.info("Switching on frame element :" + element);
			   super.switchToIframe(element, pageObject);

		   }

		/**
		 * Collects every iframe element in the current browsing context and picks one by
		 * zero-based index. On a page with three iframes, "0" picks the first and "2" the last.
		 * "3" makes List.get throw IndexOutOfBoundsException, and a non-numeric value makes
		 * parseInt throw NumberFormatException.
		 */
		@And("I switch to iframe index \"([^\"]*)\" in mobile browser")
		public void switchtoIframeusingIndex(String index) {

			log.info("Switching on frame index :" + index);
			List<WebElement> listFrames = MobileWebDriverFactory.getMobileDriver()
					.findElements(By.tagName("iframe"));
			// The frame count goes to standard output, not to the log4j logger.
			System.out.println("list frames   " + listFrames.size());
			MobileWebDriverFactory.getMobileDriver().switchTo().frame(listFrames.get(Integer.parseInt(index)));
		}

					
		/**
		 * The captured path is forwarded unchanged to executeAutoItScript.
		 */
		@And("I execute autoit script from \"([^\"]*)\" in mobile browser")
		public void uploadFile(String filePath) {
			log.info("Executing autoIt path: " + filePath);
			super.executeAutoItScript(filePath);
			
		}
		
		/**
		 * Calls the superclass's JavaScript-based click, not the plain click used by the click
		 * step above.
		 */
		@And("^I click the element \"([^\"]*)\" using javascript in page \"([^\"]*)\" in mobile browser$")
		public void clickElementUsingJavaScript(String elementName, String pageObject) {
			log.info("Clicking on element: " + elementName + " by JavaScript");
			super.clickByJavaScript(elementName, pageObject);
		}
		
		@Given("^I switch to dynamic iframe \"([^\"]*)\" in page \"([^\"]*)\" in mobile browser$")
		public void i_switch_to_dynamic_iframe(String elementName, String pageObject) throws Throwable {
			log.info("Switching on dynamic frame on element :" + elementName);
			super.switchToDynamicIframe(elementName, pageObject);

		}
		


}
