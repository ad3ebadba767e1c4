@web
Feature: Web steps in headless Chromium

  Background:
    Given I launch the "http://localhost:8000/src/test/resources/pages/home.html" URL in browser
    And I wait for the page to load for "1" sec

  Scenario: Window, cookies and page
    When I Resize the browser with width "500" and height "400"
    Then I verify text of Element "out" is "narrow" in page "Home"
    When I maximize the window
    Then I verify text of Element "out" is "wide" in page "Home"
    When I Delete cookies of Browser
    And I click "cookie" in page "Home"
    Then I verify text of Element "out" is "cookie=" in page "Home"
    When I Refresh the webPage
    Then I verify text of Element "out" is "ready" in page "Home"
    When I Rightclick on "heading" in page "Home"
    Then I verify text of Element "out" is "right clicked" in page "Home"
    And I verify page title as "Home"
    And I verify "Welcome" is present on page
    And I wait for "1" sec

  Scenario: Mouse and keyboard
    When I mousehover on text "hover" in page "Home"
    Then I verify text of Element "out" is "hovered" in page "Home"
    When I mouse hover to "link" element in page "Home"
    Then I verify text of Element "out" is "link clicked" in page "Home"
    When I dragdrop the "drag" in page "Home" on the "drop" in page "Home"
    Then I verify text of Element "out" is "dropped drag on drop" in page "Home"
    When I click "go" in page "Home"
    Then I verify text of Element "out" is "clicked Go" in page "Home"
    When I click the element "partialLink" using javascript in page "Home"
    Then I verify text of Element "out" is "link clicked" in page "Home"
    When I enter value as "typed" on field "field" in page "Home"
    Then I verify text of Element "out" is "typed" in page "Home"
    When I scroll to "far" in page "Home"
    Then I verify text of Element "out" is "scrolled" in page "Home"
    And I get the text of the "far" in page "Home"

  Scenario: Selection and display
    When I select "0" index from drop down "colors" in page "Home"
    Then I verify Element "red" is selected in page "Home"
    When I select "g" value from drop down "colors" in page "Home"
    Then I verify Element "green" is selected in page "Home"
    When I select "Blue" text from drop down "colors" in page "Home"
    Then I verify Element "blue" is selected in page "Home"
    And I verify Element "hidden" is not displayed in page "Home"
    And I verify Element "heading" is displayed in page "Home"

  Scenario: Frames, tabs and scripts
    When I switch to iframe "frame" in page "Home"
    Then I verify text of Element "inner" is "in frame" in page "Home"
    When I switch to parent tab
    Then I verify text of Element "out" is "ready" in page "Home"
    When I switch to iframe index "0"
    Then I verify text of Element "inner" is "in frame" in page "Home"
    When I switch to parent tab
    And I switch to dynamic iframe "frame" in page "Home"
    Then I verify text of Element "inner" is "in frame" in page "Home"
    When I launch the url in new tab "data:text/html,<title>Second</title>"
    Then I verify page title as "Second"
    When I switch to tab with title "Home"
    Then I verify page title as "Home"
    When I switch to tab with title "Second"
    And I close the browser window
    And I switch to tab with title "Home"
    Then I verify page title as "Home"
    When I execute autoit script from "sh src/test/resources/autoit.sh"
    And I wait for "1" sec
    And I launch the "http://localhost:8000/target/autoit.txt" URL in browser
    Then I verify "autoit ran" is present on page
    And I quit the browser window
