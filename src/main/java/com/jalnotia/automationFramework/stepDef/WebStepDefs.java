package com.jalnotia.automationFramework.stepDef;

import com.jalnotia.automationFramework.base.DriverFactory;
import com.jalnotia.automationFramework.util.WebUtils;

import cucumber.api.java.en.And;
import cucumber.api.java.en.Given;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/** Below class maps all the step definitions for the web project.

 */

public class WebStepDefs {

	/**
	 * One logger is shared by every step instance; each step logs its arguments before it
	 * delegates, so a failing step shows its inputs in the log.
	 */
	private static Logger log = Logger.getLogger(WebStepDefs.class.getName());

	/**
	 * Each step-definition instance gets its own helper, and most element lookups and waits go
	 * through it by element name and page name.
	 */
	private WebUtils webUtils = new WebUtils();

	/** Below method opens a web page/url
	 * @param url
	 * @throws InterruptedException
	 */
	@Given("^I launch the \"([^\"]*)\" URL in browser")
	public void openUrl(String url) throws InterruptedException {
		log.info("Opening url: " + url);
		DriverFactory.getWebDriver().get(url);
	}
	/** Below method resizes a browser window
	 * @param width
	 * @param height
	 */
	@And("^I Resize the browser with width \"([^\"]*)\\\" and height \"([^\"]*)\"$")
	public void resizeWindows(String width, String height) {
		log.info("Resizing window with width: " + width + " height: " + height);
		webUtils.resizeWindow(Integer.parseInt(width), Integer.parseInt(height));
	}
	/** Below dragdrop the value
	 * @param locator
	 * @param pageName
	 * @param locator2
	 * @param pageName2
	 */
	@And("^I dragdrop the \"([^\"]*)\" in page \"([^\"]*)\" on the \"([^\"]*)\" in page \"([^\"]*)\"")
	public void dragdrop(String locator, String pageName, String locator2,
			String pageName2) {
		log.info("Dragging element :" + locator + " and dropping on element :"
				+ locator2);
		webUtils.dragdrop(locator, pageName, locator2, pageName2);
	}
	/** Below delete the cookies
	 * 
	 */
	@And("^I Delete cookies of Browser")
	public void deleteAllCookies() {
		log.info("Deleting all cookies");
		webUtils.deleteAllCookies();
	}
	/** Below mouseHover the value
	 * @param elementName
	 * @param pageName
	 */
	@And("^I mousehover on text \"([^\"]*)\" in page \"([^\"]*)\"")
	public void mouseHover(String elementName, String pageName) {
		log.info("Performing mouse hover on element :" + elementName);
		webUtils.mouseHover(elementName, pageName);
	}
	/** Below opens new tab
	 * @param url
	 * @throws Exception
	 */
	@And("^I launch the url in new tab \"([^\"]*)\"")
	public void openNewTab(String url) throws Exception {
		log.info("Launching url :" + url + " in new Tab");
		webUtils.openNewTab(url);
	}
	/** Below refresh the page
	 * 
	 */
	@And("^I Refresh the webPage")
	public void refresh() {
		log.info("Refreshing Page");
		webUtils.refresh();
	}
	/** Below rightclick on the value
	 * @param elementName
	 * @param page
	 */
	@And("^I Rightclick on \"([^\"]*)\" in page \"([^\"]*)\"")
	public void rightclick(String elementName, String page) {
		log.info("Right clicking on element :" + elementName);
		webUtils.rightclick(elementName, page);
	}
	/** Below wait for page load
	 * @param timeOutInSecs
	 */
	@And("^I wait for the page to load for \"([^\"]*)\" sec")
	public void waitForLoad(String timeOutInSecs) {
		log.info("Waiting for page load with timeout :" + timeOutInSecs
				+ " seconds");
		webUtils.waitForLoad(timeOutInSecs);
	}
	/** Below scroll
	 * @param elementName
	 * @param page
	 */
	@And("^I scroll to \"([^\"]*)\" in page \"([^\"]*)\"")
	public void scroll(String elementName, String page) {
		log.info("Scrolling to element :" + elementName);
		webUtils.scroll(elementName, page);
	}

	/** Below clicks a web element
	 * @param elementName
	 * @param page
	 */
	@Then("^I click \"(.*?)\" in page \"([^\"]*)\"")
	public void click(String elementName, String page) {
		log.info("Clicking on element :" + elementName);
		webUtils.click(elementName, page);
	}
	/** Below close the browser
	 * 
	 */
	@Then("^I close the browser window$")
	public void close() {
		log.info("Closing browser window");
		webUtils.close();
	}
	/** Below quit the browser
	 * 
	 */
	@Then("^I quit the browser window$")
	public void Quit() {
		log.info("Quiting browser window");
		webUtils.Quit();
	}
	/** Below enter value in filed
	 * @param text
	 * @param element
	 * @param page
	 * @throws InterruptedException
	 */
	@Then("^I enter value as \"([^\"]*)\" on field \"([^\"]*)\" in page \"([^\"]*)\"$")
	public void enterValueInField(String text, String element, String page)
			throws InterruptedException {
		log.info("Entering text :" + text + " in element :" + element);
		webUtils.enterText(text, element, page);
	}
	/** Below select index from dropdown
	 * @param option
	 * @param locator
	 * @param page
	 */
	@Then("^I select \"([^\"]*)\" index from drop down \"([^\"]*)\" in page \"([^\"]*)\"$")
	public void selectIndexFromDropDown(String option, String locator,
			String page) {
		log.info("Selecting index :" + option + " from dropdown " + locator);
		webUtils.selectOptionFromDropdown(locator, page, "index", option);
	}
	/** Below select value from dropdown
	 * @param option
	 * @param locator
	 * @param page
	 */
	@Then("^I select \"([^\"]*)\" value from drop down \"([^\"]*)\" in page \"([^\"]*)\"$")
	public void selectValueFromDropDown(String option, String locator,
			String page) {
		log.info("Selecting value :" + option + " from dropdown " + locator);
		webUtils.selectOptionFromDropdown(locator, page, "value", option);
	}
	/** Below select text from dropdown
	 * @param option
	 * @param locator
	 * @param page
	 */
	@Then("^I select \"([^\"]*)\" text from drop down \"([^\"]*)\" in page \"([^\"]*)\"$")
	public void selectTextFromDropDown(String option, String locator,
			String page) {
		log.info("Selecting text :" + option + " from dropdown " + locator);
		webUtils.selectOptionFromDropdown(locator, page, "text", option);
	}
	/** Below mousehover the value
	 * @param elementName
	 * @param page
	 */
	@Then("^I mouse hover to \"(.*?)\" element in page \\\"([^\"]*)\"$")
	public void mousehover(String elementName, String page) {
		log.info("Performing mouse hover on element :" + elementName);
		webUtils.mousehover(elementName, page);
	}
	/** Below verify text is present on the page
	 * @param value
	 */
	@Then("^I verify \"([^\"]*)\" is present on page$")
	public void verifyText(String value) {
		log.info("Verifying text :" + value + " on the page");
		webUtils.isTextPresentOnPage(value);
	}
	/** Below verify title
	 * @param expectedTitle
	 */
	@Then("^I verify page title as \"([^\"]*)\"$")
	public void verifyTitle(String expectedTitle) {
		log.info("Verifying Title with text :" + expectedTitle);
		webUtils.verifyPageTitle(expectedTitle);
	}
	/** Below verify the text of element
	 * @param elementName
	 * @param expectedText
	 * @param page
	 */
	@Then("^I verify text of Element \"([^\"]*)\" is \"([^\"]*)\" in page \"([^\"]*)\"$")
	public void verifyTextOfWebElement(String elementName, String expectedText,
			String page) {
		log.info("Verifying text of element :" + elementName + " with text"
				+ expectedText);
		webUtils.verifyTextOfElement(elementName, expectedText, page);
	}
	/** Below verify element is selected
	 * @param elementName
	 * @param page
	 */
	@Then("^I verify Element \"([^\"]*)\" is selected in page \"([^\"]*)\"$")
	public void isElementSelected(String elementName, String page) {
		log.info("Verifying element :" + elementName + " is selected");
		webUtils.isElementSelected(elementName, page);
	}
	/** Below verify element is displayed
	 * @param elementName
	 * @param page
	 */
	@Then("^I verify Element \"([^\"]*)\" is displayed in page \"([^\"]*)\"$")
	public void isElementDisplayed(String elementName, String page) {
		log.info("Verifying element :" + elementName + " is Displayed");
		webUtils.isElementDisplayed(elementName, page);
	}
	/** Below verify element is not displayed
	 * @param elementName
	 * @param page
	 */
	@Then("^I verify Element \"([^\"]*)\" is not displayed in page \"([^\"]*)\"$")
	public void isElementnotDisplayed(String elementName, String page) {
		log.info("Verifying element :" + elementName + " is not Displayed");
		webUtils.isElementnotDisplayed(elementName, page);
	}
	/** Below get the text of the value
	 * @param elementName
	 * @param page
	 */
	@And("^I get the text of the \"([^\"]*)\" in page \"([^\"]*)\"")
	public void findText(String elementName, String page) {
		webUtils.getTextofElement(elementName, page);
	}
	/** Below switch tabs
	 * @param title
	 */
	@When("^I switch to tab with title \"([^\"]*)\"")
	public void switchBetweenTabs(String title) {
		log.info("Switching on tab with title :" + title);
		webUtils.switchBrowserTabs(title);
	}
	/** Below switch to parent tab
	 * 
	 */
	@And("I switch to parent tab")
	public void switchtoParentTab() {
		log.info("Switching parent tab");
		webUtils.switchToParentTab();
	}
	/** Below switch to ifreme
	 * @param elementName
	 * @param page
	 */
	@And("I switch to iframe \"([^\"]*)\" in page \"([^\"]*)\"")
	public void switchtoIframe(String elementName, String page) {
		log.info("Switching on frame element :" + elementName);
		webUtils.switchToIframe(elementName, page);
	}
	/** Below switches to the iframe at the given index among all iframe tags
	 * @param index
	 */
	@And("I switch to iframe index \"([^\"]*)\"")
	public void switchtoIframeusingIndex(String index) {
		log.info("Switching on frame index :" + index);

		// The frames are counted afresh each time among all iframe tags on the current page.
		// Frames nested inside another frame are not included.
		List<WebElement> listFrames = DriverFactory.getWebDriver()
				.findElements(By.tagName("iframe"));

		System.out.println("list frames   " + listFrames.size());

		// The index is zero-based: "0" switches into the first iframe. An index at or above the
		// frame count throws IndexOutOfBoundsException, and a non-number throws
		// NumberFormatException.
		DriverFactory.getWebDriver().switchTo()
				.frame(listFrames.get(Integer.parseInt(index)));

	}
	/** Below maximize the window
	 * 
	 */
	@And("I maximize the window")
	public void maximize() {
		log.info("Maximizing window");
		DriverFactory.getWebDriver().manage().window().maximize();

	}
	/** Below execute autoIt script
	 * @param path
	 */
	@And("I execute autoit script from \"([^\"]*)\"")
	public void uploadFile(String path)

	{
		log.info("Executing autoIt path: " + path);
		webUtils.executeAutoItScript(path);

	}
	/** Below click the element using javaScript
	 * @param elementName
	 * @param page
	 */
	@And("^I click the element \"([^\"]*)\" using javascript in page \"([^\"]*)\"$")
	public void clickElementUsingJavaScript(String elementName, String page){
		log.info ("Clicking on element: "+elementName+" by JavaScript");
		webUtils.clickByJavaScript(elementName,page);
	}
	/** Below switches to dynamic iframe
	 * @param elementName
	 * @param page
	 * @throws Throwable
	 */
	@Given("^I switch to dynamic iframe \"([^\"]*)\" in page \"([^\"]*)\"$")
	public void i_switch_to_dynamic_iframe(String elementName, String page) throws Throwable {
		log.info("Switching on dynamic frame on element :" + elementName);
		webUtils.switchToDynamicIframe(elementName, page);
	    
	}


}
