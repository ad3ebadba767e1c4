@mobileApp
Feature: Mobile app steps through the Appium server

  Scenario: Touch and text in the example app
    When I wait for the page to load for "1" sec in mobile app
    Then I verify page title as "Home" in mobile app
    And I verify "Welcome" is present on page in mobile app
    When I click on "go" button on "Home" Page in mobile app
    Then I verify text of Element "out" is "clicked Go" in page "Home" in mobile app
    When I enter value as "typed" on field "field" in page "Home" in mobile app
    Then I verify text of Element "out" is "typed" in page "Home" in mobile app
    When I dragdrop the "drag" in page "Home" on the "drop" in page "Home" in mobile app
    Then I verify text of Element "out" is "dropped drag on drop" in page "Home" in mobile app
    When I longPress on "press" in page "Home" in mobile app
    Then I verify text of Element "out" is "long pressed" in page "Home" in mobile app
    When I scroll to "far" in page "Home" in mobile app
    Then I verify text of Element "out" is "scrolled" in page "Home" in mobile app
    And I get the text of the "far" in page "Home" in mobile app

  Scenario: Selection in the example app
    When I select "0" index from drop down "colors" in page "Home" in mobile app
    Then I verify Element "red" is selected in page "Home" in mobile app
    When I select "g" value from drop down "colors" in page "Home" in mobile app
    Then I verify Element "green" is selected in page "Home" in mobile app
    When I select "Blue" text from drop down "colors" in page "Home" in mobile app
    Then I verify Element "blue" is selected in page "Home" in mobile app
    And I verify Element "hidden" is not displayed in page "Home" in mobile app
    And I verify Element "heading" is displayed in page "Home" in mobile app
