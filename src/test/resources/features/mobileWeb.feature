@mobileWeb
Feature: Mobile browser steps through the Appium server

  Background:
    Given I launch the "http://localhost:8000/src/test/resources/pages/home.html" URL in mobile browser
    And I wait for the page to load for "1" sec in mobile browser

  Scenario: Touch, cookies and page
    When I dragdrop the "drag" in page "Home" on the "drop" in page "Home" in mobile browser
    Then I verify text of Element "out" is "dropped drag on drop" in page "Home" in mobile browser
    When I longPress on "press" in page "Home" in mobile browser
    Then I verify text of Element "out" is "long pressed" in page "Home" in mobile browser
    When I Delete cookies of mobile Browser
    And I click "cookie" in page "Home" in mobile browser
    Then I verify text of Element "out" is "cookie=" in page "Home" in mobile browser
    When I Refresh the webPage in mobile browser
    Then I verify text of Element "out" is "ready" in page "Home" in mobile browser
    And I verify page title as "Home" in mobile browser
    And I verify "Welcome" is present on page in mobile browser
    And I wait for "1" sec

  Scenario: Clicks, text and selection
    When I mouse hover to "link" element in page "Home" in mobile browser
    Then I verify text of Element "out" is "link clicked" in page "Home" in mobile browser
    When I click "go" in page "Home" in mobile browser
    Then I verify text of Element "out" is "clicked Go" in page "Home" in mobile browser
    When I click the element "partialLink" using javascript in page "Home" in mobile browser
    Then I verify text of Element "out" is "link clicked" in page "Home" in mobile browser
    When I enter value as "typed" on field "field" in page "Home" in mobile browser
    Then I verify text of Element "out" is "typed" in page "Home" in mobile browser
    When I select "0" index from drop down "colors" in page "Home" in mobile browser
    Then I verify Element "red" is selected in page "Home" in mobile browser
    When I select "g" value from drop down "colors" in page "Home" in mobile browser
    Then I verify Element "green" is selected in page "Home" in mobile browser
    When I select "Blue" text from drop down "colors" in page "Home" in mobile browser
    Then I verify Element "blue" is selected in page "Home" in mobile browser
    And I verify Element "hidden" is not displayed in page "Home" in mobile browser
    And I verify Element "go" is displayed in page "Home" in mobile browser
    When I scroll to "far" in page "Home" in mobile browser
    Then I verify text of Element "out" is "scrolled" in page "Home" in mobile browser
    And I get the text of the "far" in page "Home" in mobile browser

  Scenario: Frames, tabs and scripts
    When I switch to iframe "frame" in page "Home" in mobile browser
    Then I verify text of Element "inner" is "in frame" in page "Home" in mobile browser
    When I switch to parent tab in mobile browser
    Then I verify text of Element "out" is "ready" in page "Home" in mobile browser
    When I switch to iframe index "0" in mobile browser
    Then I verify text of Element "inner" is "in frame" in page "Home" in mobile browser
    When I switch to parent tab in mobile browser
    And I switch to dynamic iframe "frame" in page "Home" in mobile browser
    Then I verify text of Element "inner" is "in frame" in page "Home" in mobile browser
    When I launch the url in new tab "data:text/html,<title>Second</title>" in mobile browser
    Then I verify page title as "Second" in mobile browser
    When I close the browser window in mobile browser
    And I switch to tab with title "Home" in mobile browser
    Then I verify page title as "Home" in mobile browser
    When I execute autoit script from "sh src/test/resources/autoit.sh" in mobile browser
    And I wait for "1" sec
    And I launch the "http://localhost:8000/target/autoit.txt" URL in mobile browser
    Then I verify "autoit ran" is present on page in mobile browser
    And I quit the browser window in mobile browser
