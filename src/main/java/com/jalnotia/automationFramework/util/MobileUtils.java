/*
 * Wraps one shared mobile driver, fetched from MobileWebDriverFactory.getMobileDriver() on each
 * call, in step-level actions and checks for tests: typing, dropdowns, checkboxes, radio buttons,
 * touch gestures, windows, tabs, frames and assertions. Most element methods turn a locator name
 * and a page name into a By through the inherited getelementbytype, wait through the inherited
 * wait until the element is present, look it up again, act on it and log through Util.log.
 * Assertions throw AssertionError, directly or through TestNG Assert, so a failed check ends the
 * calling test. The switch methods change which window or frame the shared driver points at, and
 * every later call works in that context until another switch.
 */
package com.jalnotia.automationFramework.util;

import com.jalnotia.automationFramework.base.MobileWebDriverFactory;

import io.appium.java_client.MobileDriver;
import io.appium.java_client.TouchAction;
import io.appium.java_client.touch.LongPressOptions;
import io.appium.java_client.touch.offset.ElementOption;
import io.appium.java_client.touch.offset.PointOption;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoSuchWindowException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.Assert;

public class MobileUtils extends SelectMobileElementByType {

    /**
     * sendKeys adds to whatever the field already holds, so call clearText first to replace a
     * value. The wait only confirms presence; the element is then found again rather than taken
     * from the wait's result.
     */
    public void enterText(String text, String locator, String page) {
        wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator, page)));
        MobileWebDriverFactory.getMobileDriver().findElement(getelementbytype(locator, page)).sendKeys(text);
        Util.log("Enter the" + text + "on page" + page, Level.INFO);
    }

    public void clearText(String locator, String page) {
        wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator, page)));
        MobileWebDriverFactory.getMobileDriver().findElement(getelementbytype(locator, page)).clear();
        Util.log("Clear the text", Level.INFO);
    }

    /**
     * optionBy is matched ignoring case against index, value or text; any other word selects
     * nothing yet still writes the log line. Select throws UnexpectedTagNameException when the
     * located element is not a select tag.
     */
    public void selectOptionFromDropdown(String locator, String page, String optionBy, String option) {
        WebElement dropdown = wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator, page)));
        Select selectList = new Select(dropdown);
        if (optionBy.equalsIgnoreCase("index")) {
            // The index is 0-based, so option "2" picks the third entry; non-numeric text throws
            // NumberFormatException.
            selectList.selectByIndex(Integer.parseInt(option));
        } else if (optionBy.equalsIgnoreCase("value")) {
            selectList.selectByValue(option);
        } else if (optionBy.equalsIgnoreCase("text")) {
            selectList.selectByVisibleText(option);
        }
        Util.log("Select the option from drop down by" + optionBy, Level.INFO);
    }

    public void unselectAllOptionFromMultiselectDropdown(String locator, String page) {
        WebElement dropdown = wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator, page)));
        Select selectList = new Select(dropdown);
        // deselectAll throws UnsupportedOperationException when the select element does not allow
        // multiple choices.
        selectList.deselectAll();

        Util.log("Deselect all options from multiselect dropdown", Level.INFO);
    }


    public void deselectOptionFromDropdown(String locator, String page, String optionBy, String option) {
        WebElement dropdown = wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator, page)));
        Select selectList = new Select(dropdown);
        if (optionBy.equalsIgnoreCase("index")) {
            // The index is 0-based, as in selectOptionFromDropdown: "1" deselects the second
            // option.
            selectList.deselectByIndex(Integer.parseInt(option));
        } else if (optionBy.equalsIgnoreCase("value")) {
            selectList.deselectByValue(option);
        } else if (optionBy.equalsIgnoreCase("text")) {
            selectList.deselectByVisibleText(option);
        }
        Util.log("DeSelect the option from drop down by" + optionBy, Level.INFO);
    }

    /**
     * Clicks only when the box is unchecked, so repeated calls leave it checked instead of
     * flipping it; uncheckCheckbox mirrors this for the opposite state.
     */
    public void checkCheckbox(String locator, String page) {
        WebElement checkbox = wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator, page)));
        if (!checkbox.isSelected()) {
            checkbox.click();
        }
        Util.log("Selected the checkbox on Page " + page, Level.INFO);

    }

    public void uncheckCheckbox(String locator, String page) {
        WebElement checkbox = wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator, page)));
        if (checkbox.isSelected()) {
            checkbox.click();
        }
        Util.log("UnSelected the checkbox on Page " + page, Level.INFO);

    }

    /**
     * Unlike checkCheckbox, clicks without looking at the current state and writes no log, so two
     * calls bring the box back to where it started.
     */
    public void toggleCheckbox(String locator, String page) {
        wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator, page))).click();
    }

    /**
     * Clicks only when the button is not yet selected, so calling it on a selected button changes
     * nothing and only logs.
     */
    public void selectRadioButton(String locator, String page) {
        WebElement radioButton = wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator, page)));
        if (!radioButton.isSelected()) {
            radioButton.click();
        }
        Util.log("Selected the radio button on Page " + page, Level.INFO);
    }

    /**
     * There is no wait here: findElements returns an empty list when nothing matches yet, and the
     * loop then clicks nothing and raises no error. optionBy is compared case-sensitively, unlike
     * the dropdown methods, and each element in the group whose value or text equals option is
     * clicked if it is unselected.
     */
    public void selectOptionFromRadioButtonGroup(String locator, String page, String optionBy, String option) {
        List<WebElement> radioButtonGroup = MobileWebDriverFactory.getMobileDriver().findElements(getelementbytype(locator, page));
        for (WebElement rb : radioButtonGroup) {
            if (optionBy.equals("value")) {
                if (rb.getAttribute("value").equals(option) && !rb.isSelected()) {
                    rb.click();
                }
            } else if (optionBy.equals("text")) {
                if (rb.getText().equals(option) && !rb.isSelected()) {
                    rb.click();
                }
                Util.log("Selected the option from radio button group on Page " + page + "by" + optionBy, Level.INFO);
            }
        }
    }

    /**
     * Sleeps the full given number of seconds first, then polls document.readyState until it reads
     * complete, for up to the same number of seconds; "5" means a 5 second pause followed by at
     * most 5 more seconds of polling. Non-numeric input throws NumberFormatException before any
     * waiting.
     */
    public void waitForLoad(String timeOutInSecs) {
        try {
            Thread.sleep(Integer.parseInt(timeOutInSecs) * 1000);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it; the readyState wait below
            // still runs afterwards.
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }
        ExpectedCondition<Boolean> pageLoadCondition = new ExpectedCondition<Boolean>() {
            public Boolean apply(WebDriver driver) {
                return MobileWebDriverFactory.getMobileDriver().executeScript("return document.readyState").equals("complete");
            }
        };
        // This local wait shadows the inherited one, so the timeout here comes from the argument
        // and not from the shared wait.
        WebDriverWait wait = new WebDriverWait(MobileWebDriverFactory.getMobileDriver(), Integer.parseInt(timeOutInSecs));
        wait.until(pageLoadCondition);
    }

    /**
     * Both values are unboxed, so a null width or height throws NullPointerException before the
     * driver is called.
     */
    public void resizeWindow(Integer width, Integer height) {
        Dimension dimension = new Dimension(width, height);
        MobileWebDriverFactory.getMobileDriver().manage().window().setSize(dimension);
        Util.log("Window rezised", Level.INFO);
    }

    /**
     * The two elements may come from different pages. The gesture long-presses the first element,
     * moves to the top-left point of the second as reported by getLocation, and releases there, so
     * the drop lands on the target's corner rather than its centre. The driver must be an Appium
     * MobileDriver, or the cast throws ClassCastException.
     */
    public void dragdrop(String locator, String pageName, String locator2, String pageName2) {
        wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator, pageName)));
        wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(locator2, pageName2)));
        WebDriver driver = MobileWebDriverFactory.getMobileDriver();
        WebElement element = driver.findElement(getelementbytype(locator, pageName));
        WebElement element1 = driver.findElement(getelementbytype(locator2, pageName2));
        TouchAction action = new TouchAction((MobileDriver) driver);
        LongPressOptions options = new LongPressOptions();
        options.withElement(ElementOption.element(element));
        action.longPress(options).moveTo(new PointOption().withCoordinates(element1.getLocation())).release().perform();
        Util.log("Drap and drop the element", Level.INFO);
    }

    public void deleteAllCookies() {
        MobileWebDriverFactory.getMobileDriver().manage().deleteAllCookies();
        Util.log("Deleted all cookies", Level.INFO);
    }

    /**
     * Opens a blank window by script, then switches to the one handle that was not there before.
     */
    public void openNewTab(String url) throws Exception {
        WebDriver driver = MobileWebDriverFactory.getMobileDriver();
        Set<String> oldTabs = driver.getWindowHandles();
        MobileWebDriverFactory.getMobileDriver().executeScript("window.open()");
        ArrayList<String> tabs = new ArrayList<String>(driver.getWindowHandles());
        // Removing the handles that existed before window.open leaves only the new one; if no
        // window opened, the list is empty and get(0) throws IndexOutOfBoundsException.
        tabs.removeAll(oldTabs);
        driver.switchTo().window(tabs.get(0));
        // The URL loads in the new window, which stays the driver's focus after this method
        // returns.
        MobileWebDriverFactory.getMobileDriver().get(url);
        Util.log("Opened the new tab" + url, Level.INFO);
    }

    /**
     * The fixed 2 second pause after refresh gives the page time to reload before the next step;
     * an interrupt is kept on the thread and the stack trace printed.
     */
    public void refresh() {
        MobileWebDriverFactory.getMobileDriver().navigate().refresh();
        try {
            Thread.sleep(2000);
            // The log line is written only when the pause finishes without interruption.
            Util.log("Refreshed the page", Level.INFO);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }
    }

    /**
     * Holds the press on the element for 3 seconds before releasing; the same MobileDriver cast as
     * in dragdrop applies.
     */
    public void longPress(String elementName, String page) {
        wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
        WebDriver driver = MobileWebDriverFactory.getMobileDriver();
        WebElement element = driver.findElement(getelementbytype(elementName, page));
        TouchAction action = new TouchAction((MobileDriver) driver);
        LongPressOptions options = new LongPressOptions();
        options.withElement(ElementOption.element(element));
        options.withDuration(Duration.ofSeconds(3));
        action.longPress(options).perform();
        Util.log("Long pressed on the element", Level.INFO);
    }

    public void scroll(String elementName, String page) {
        wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
        WebDriver driver = MobileWebDriverFactory.getMobileDriver();
        WebElement element = driver.findElement(getelementbytype(elementName, page));
        ((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", element);
        Util.log("scroll to the element", Level.INFO);
    }

    public void click(String elementName, String page) {
        wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
        WebDriver driver = MobileWebDriverFactory.getMobileDriver();
        WebElement element = driver.findElement(getelementbytype(elementName, page));
        try {
            // Logged before clicking, so the message appears even when the native click then fails
            // and the script click takes over.
            Util.log("Clicked on " + elementName + "on" + page, Level.INFO);
            element.click();

        } catch (Exception e) {
            // fall back to a JavaScript click
            Util.log("An exception occurred while clicking,now trying to click by javascript executor", Level.ERROR);

            ((JavascriptExecutor) driver).executeScript("arguments[0].click();", element);

        }
    }

    /**
     * close shuts only the current window, while Quit ends the whole session, after which the
     * shared driver accepts no further commands.
     */
    public void close() {
        MobileWebDriverFactory.getMobileDriver().close();
        Util.log("Close the driver", Level.INFO);
    }

    public void Quit() {
        MobileWebDriverFactory.getMobileDriver().quit();
        Util.log("Quit the driver", Level.INFO);
    }

    /**
     * With no wait, the count reflects the page at this moment; findElements returns an empty list
     * when nothing matches, giving 0 rather than an error.
     */
    public int getCount(String elementName, String page) {
        WebDriver driver = MobileWebDriverFactory.getMobileDriver();
        List<WebElement> webelem = driver.findElements(getelementbytype(elementName, page));
        int size = webelem.size();
        Util.log("the count on page" + page + "is" + size, Level.INFO);
        return size;
    }

    /**
     * Moves the pointer onto the element and then clicks it, so both hover and click handlers
     * fire.
     */
    public void mousehover(String elementName, String page) {
        wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
        WebDriver driver = MobileWebDriverFactory.getMobileDriver();
        Actions action = new Actions(driver);
        WebElement ele = driver.findElement(getelementbytype(elementName, page));
        action.moveToElement(ele).click().perform();
        Util.log("Mousehover on the " + elementName, Level.INFO);
    }

    /**
     * The check is a case-sensitive substring search of the raw page source, so text inside markup
     * or attribute values also counts as found.
     */
    public void isTextPresentOnPage(String expectedText) {
        String pageSource = MobileWebDriverFactory.getMobileDriver().getPageSource();
        if (!pageSource.contains(expectedText)) {
            throw new AssertionError("The " + expectedText + " is not found on the page");
        }
        Util.log("Checked the text is present on the page", Level.INFO);
    }

    public void verifyPageTitle(String expectedTitle) {
        String actualTitle = MobileWebDriverFactory.getMobileDriver().getTitle();
        // TestNG takes the actual value first and the expected value second, and a failure message
        // reports them in that order.
        Assert.assertEquals(actualTitle, expectedTitle);
        Util.log("Verified the title of the page", Level.INFO);
    }

    public void verifyTextOfElement(String elementName, String expectedText, String page) {
        wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
        WebDriver driver = MobileWebDriverFactory.getMobileDriver();
        WebElement uiElement = driver.findElement(getelementbytype(elementName, page));
        Assert.assertEquals(uiElement.getText(), expectedText);
        Util.log("Verified the text of element", Level.INFO);
    }

    /**
     * Throws AssertionError when the element is present but not selected, and writes no log when
     * the check passes.
     */
    public void isElementSelected(String elementName, String page) {
        wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
        WebDriver driver = MobileWebDriverFactory.getMobileDriver();
        WebElement uiElement = driver.findElement(getelementbytype(elementName, page));
        if (!uiElement.isSelected()) {
            throw new AssertionError("The given element" + elementName + " is not selected");
        }
    }

    /**
     * Requires the element to be present; an element absent from the DOM fails the wait with a
     * timeout rather than passing.
     */
    public void isElementnotDisplayed(String elementName, String page) {
        wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
        WebDriver driver = MobileWebDriverFactory.getMobileDriver();
        WebElement uiElement = driver.findElement(getelementbytype(elementName, page));
        if (uiElement.isDisplayed()) {
            throw new AssertionError("The given element" + elementName + " is displayed");
        }
        Util.log("checked the element is not displayed on the page", Level.INFO);
    }

    /**
     * A present but hidden element fails with AssertionError; an absent one fails earlier, when
     * the presence wait times out.
     */
    public void isElementDisplayed(String elementName, String page) {
        wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
        WebDriver driver = MobileWebDriverFactory.getMobileDriver();
        WebElement uiElement = driver.findElement(getelementbytype(elementName, page));
        if (!uiElement.isDisplayed()) {
            throw new AssertionError("The given element " + elementName + " is not displayed");
        }
        Util.log("checked the element is displayed on the page", Level.INFO);
    }

    /**
     * getText returns only rendered text, so a hidden element yields an empty string.
     */
    public String getTextofElement(String elementName, String page) {
        wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
        WebDriver driver = MobileWebDriverFactory.getMobileDriver();
        WebElement uiElement = driver.findElement(getelementbytype(elementName, page));
        String text = uiElement.getText();
        Util.log("Get the text of element", Level.INFO);
        return text;

    }

    /**
     * Throws NoSuchWindowException when no title matches. The comparison ignores case.
     */
    public void switchBrowserTabs(String tabTitle) {
        WebDriver driver = MobileWebDriverFactory.getMobileDriver();
        ArrayList<String> tabs = new ArrayList<String>(driver.getWindowHandles());
        // Handles are visited in the order the handle set yields, and the first matching title
        // wins; when none matches, the driver is left on the last handle it visited.
        for (String tab : tabs) {
            driver.switchTo().window(tab);
            String title = driver.getTitle();
            if (title.equalsIgnoreCase(tabTitle)) {
                Util.log("Switched to Browser tab" + tabTitle, Level.INFO);
                return;
            }
        }
        throw new NoSuchWindowException("No browser tab has the title " + tabTitle);
    }

    /**
     * defaultContent only leaves any frame for the top document of the current window; it does not
     * move to a different window or tab.
     */
    public void switchToParentTab() {
        MobileWebDriverFactory.getMobileDriver().switchTo().defaultContent();
        Util.log("Switched to parent tab", Level.INFO);
    }

    public void switchToIframe(String elementName, String page) {
        wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
        WebDriver driver = MobileWebDriverFactory.getMobileDriver();
        // The presence wait above ran in the current frame, but from here the frame element is
        // looked up from the top document, not from inside the frame that was current.
        driver.switchTo().defaultContent();
        driver.switchTo().frame(driver.findElement(getelementbytype(elementName, page)));
        Util.log("Switched to iframe", Level.INFO);
    }

    /**
     * The path is run directly as a process and not waited on, so the script may still be running
     * when the next step starts. An IOException fails the step.
     */
    public void executeAutoItScript(String path) {
        try {
            Runtime.getRuntime().exec(path);
            Util.log("Executed the auto IT script", Level.INFO);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Runs the click as script, skipping the visibility and overlap checks that a native click
     * applies.
     */
    public void clickByJavaScript(String elementName, String page) {
        wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
        WebDriver driver = MobileWebDriverFactory.getMobileDriver();
        WebElement uiElement = driver.findElement(getelementbytype(elementName, page));
        ((JavascriptExecutor) driver).executeScript("arguments[0].click();", uiElement);
        Util.log("Clicked on element by javaexecutor", Level.INFO);

    }

    /**
     * Reads the frame's id at run time and switches by that string, which Selenium matches against
     * a frame's name or id; unlike switchToIframe it does not return to the top document first, so
     * the lookup starts from the current frame.
     */
    public void switchToDynamicIframe(String elementName, String page) {
        wait.until(ExpectedConditions.presenceOfElementLocated(getelementbytype(elementName, page)));
        WebDriver driver = MobileWebDriverFactory.getMobileDriver();
        WebElement el = driver.findElement(getelementbytype(elementName, page));
        String frameId = el.getAttribute("id");
        driver.switchTo().frame(frameId);
        Util.log("Switched to dynamic iframe on page" + page, Level.INFO);
    }

}
