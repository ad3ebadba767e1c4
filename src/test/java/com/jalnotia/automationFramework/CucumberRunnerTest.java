/*
 * TestNG runs each feature under src/test/resources/features as a test, with glue code from the
 * stepDef package.
 */
package com.jalnotia.automationFramework;

import io.cucumber.testng.AbstractTestNGCucumberTests;
import io.cucumber.testng.CucumberOptions;

@CucumberOptions(features = "src/test/resources/features", glue = "com.jalnotia.automationFramework.stepDef",
		plugin = { "pretty", "html:target/cucumber-report" })
public class CucumberRunnerTest extends AbstractTestNGCucumberTests {
}
