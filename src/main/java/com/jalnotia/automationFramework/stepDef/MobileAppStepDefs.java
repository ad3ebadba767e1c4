/*
 * Binds Cucumber step phrases ending in "in mobile app" to the element actions and checks
 * inherited from MobileAppUtils. Each method only forwards its captured arguments to the
 * superclass, so the behaviour lives there. The @Override methods keep the inherited name and
 * parameters and simply add the step annotation. The suffix keeps these phrases distinct from the
 * mobile browser steps, which otherwise share the same wording, so Cucumber never finds two
 * matching definitions.
 */
package com.jalnotia.automationFramework.stepDef;

import com.jalnotia.automationFramework.util.MobileAppUtils;

import cucumber.api.java.en.And;
import cucumber.api.java.en.Given;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

public class MobileAppStepDefs extends MobileAppUtils 
{
	
	@Override
	@Given("^I click on \"([^\"]*)\" button on \"([^\"]*)\" Page in mobile app$")
	public void click(String locator, String pageName)
	{
		super.click(locator, pageName);
	}
	@When("^I enter value as \"([^\"]*)\" on field \"([^\"]*)\" in page \"([^\"]*)\" in mobile app$")
	public void enterValueInField(String text, String element, String pageObject) throws InterruptedException {
		super.enterText(text, element, pageObject);
	}
	/**
	 * This pattern and the next few have no closing $, so a step with extra words after "in mobile
	 * app" still matches.
	 */
	@Override
	@And("^I dragdrop the \"([^\"]*)\" in page \"([^\"]*)\" on the \"([^\"]*)\" in page \"([^\"]*)\" in mobile app")
	public void dragdrop(String element1,String pageObject1,String element2,String pageObject2)
	{
		// Source element and page come first and target element and page second, in the same order
		// as the superclass parameters.
		super.dragdrop(element1, pageObject1, element2, pageObject2);
	}
	
	
	@Override
	@And("^I longPress on \"([^\"]*)\" in page \"([^\"]*)\" in mobile app")
	public void longPress(String elementName, String pageObject)
	{
		super.longPress(elementName, pageObject);
	}
	/**
	 * The seconds stay the raw captured string here; any conversion happens in the superclass.
	 */
	@Override
	@And("^I wait for the page to load for \"([^\"]*)\" sec in mobile app")
	public void waitForLoad(String timeOutInSecs)
	{
		super.waitForLoad(timeOutInSecs);
	} 
	@Override
	@And("^I scroll to \"([^\"]*)\" in page \"([^\"]*)\" in mobile app")
	public void scroll(String elementName, String pageObject)
	{
		super.scroll(elementName, pageObject);
	}
	@Then("^I select \"([^\"]*)\" index from drop down \"([^\"]*)\" in page \"([^\"]*)\" in mobile app$")
	public void selectIndexFromDropDown(String option, String locator, String pageObject) {
		super.selectOptionFromDropdown(locator, pageObject, "index", option);
	}
	/**
	 * Same reordering as the index step, with mode "value".
	 */
	@Then("^I select \"([^\"]*)\" value from drop down \"([^\"]*)\" in page \"([^\"]*)\" in mobile app$")
	public void selectValueFromDropDown(String option, String locator, String pageObject) {
		super.selectOptionFromDropdown(locator, pageObject, "value", option);
	}
	/**
	 * Same reordering again, with mode "text".
	 */
	@Then("^I select \"([^\"]*)\" text from drop down \"([^\"]*)\" in page \"([^\"]*)\" in mobile app$")
	public void selectTextFromDropDown(String option, String locator, String pageObject) {
		super.selectOptionFromDropdown(locator, pageObject, "text", option);
	}
	/**
	 * Only the expected text is captured; no element or page name is involved.
	 */
	@Then("^I verify \"([^\"]*)\" is present on page in mobile app$")
	public void verifyText(String value) {
		super.isTextPresentOnPage(value);
	}
	
	@Then("^I verify page title as \"([^\"]*)\" in mobile app$")
	public void verifyTitle(String expectedTitle) {
		super.verifyPageTitle(expectedTitle);
	}
	/**
	 * The captures arrive as element, expected text and page, and they are forwarded in that
	 * order.
	 */
	@Then("^I verify text of Element \"([^\"]*)\" is \"([^\"]*)\" in page \"([^\"]*)\" in mobile app$")
	public void verifyTextOfWebElement(String elementName, String expectedText, String pageObject) {
		super.verifyTextOfElement(elementName, expectedText, pageObject);
	}
	@Override
	@Then("^I verify Element \"([^\"]*)\" is selected in page \"([^\"]*)\" in mobile app$")
	public void isElementSelected(String elementName, String pageObject) {
		super.isElementSelected(elementName, pageObject);
	}
	@Override
	@Then("^I verify Element \"([^\"]*)\" is not displayed in page \"([^\"]*)\" in mobile app$")
	public void isElementnotDisplayed(String elementName, String pageObject) {
		super.isElementnotDisplayed(elementName, pageObject);
	}

	@Override
	@Then("^I verify Element \"([^\"]*)\" is displayed in page \"([^\"]*)\" in mobile app$")
	public void isElementDisplayed(String elementName, String pageObject) {
		super.isElementDisplayed(elementName, pageObject);
	}
	
	
	/**
	 * The text is read but not returned or asserted here.
	 */
	@And("^I get the text of the \"([^\"]*)\" in page \"([^\"]*)\" in mobile app")
	public void findText(String elementName, String pageObject) {
		super.getTextofElement(elementName, pageObject);
		
	}

}
