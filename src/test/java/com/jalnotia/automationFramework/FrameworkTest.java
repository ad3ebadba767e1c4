/*
 * Tests the page object lookup, the report writer and the web hooks directly. FakeScenario
 * supplies names and statuses and catches what the hooks embed. The report and screenshot checks
 * read the run's report/<dateTime> folder.
 */
package com.jalnotia.automationFramework;

import com.jalnotia.automationFramework.base.DriverFactory;
import com.jalnotia.automationFramework.listener.GenerateReport;
import com.jalnotia.automationFramework.stepDef.Hooks;
import com.jalnotia.automationFramework.util.SelectElementByType;

import cucumber.api.Result;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.openqa.selenium.By;
import org.testng.Assert;
import org.testng.annotations.Test;

public class FrameworkTest {

	/**
	 * Passes only on an IllegalArgumentException whose message contains every given name. If the
	 * lookup returns, Assert.fail throws an AssertionError that this catch does not take, and any
	 * other exception fails the test too.
	 */
	private void assertFailsNaming(String element, String page, String... names) {
		try {
			new SelectElementByType().getelementbytype(element, page);
			Assert.fail("no exception for " + element + " in " + page);
		} catch (IllegalArgumentException e) {
			for (String name : names) {
				Assert.assertTrue(e.getMessage().contains(name), e.getMessage());
			}
		}
	}

	@Test
	public void pageObjectLookupFailsNamingPageAndElement() {
		Assert.assertEquals(new SelectElementByType().getelementbytype("drop", "Home"), By.xpath("//div[@id='drop']"));
		assertFailsNaming("out", "NoSuchPage", "out", "NoSuchPage");
		assertFailsNaming("noSuchElement", "Home", "noSuchElement", "Home");
		// The Broken page's badType entry must use shadow, a type outside the eight handled, and
		// the message must name it.
		assertFailsNaming("badType", "Broken", "badType", "Broken", "shadow");
	}

	@Test
	public void reportHasARowPerScenarioWithItsStatus() throws Exception {
		// The row joins the file shared by the whole run, so only its presence is checked.
		GenerateReport.endTest(new FakeScenario("report row", Result.Type.SKIPPED));
		String report = new String(Files.readAllBytes(new File("report/" + GenerateReport.dateTime, "report.html").toPath()));
		Assert.assertTrue(report.contains("<tr><td>report row</td><td>SKIPPED</td></tr>"), report);
	}

	@Test
	public void failedWebScenarioGetsAScreenshotSavedAndEmbedded() throws Exception {
		Hooks hooks = new Hooks();
		FakeScenario passed = new FakeScenario("hooks passed", Result.Type.PASSED);
		hooks.beforeWeb();
		hooks.afterWeb(passed);
		Assert.assertNull(passed.embedded);
		// After a passed scenario, afterWeb must embed nothing and leave no driver on this thread.
		Assert.assertNull(DriverFactory.getWebDriver());

		FakeScenario failed = new FakeScenario("hooks failed", Result.Type.FAILED);
		hooks.beforeWeb();
		hooks.afterWeb(failed);
		File[] shots = new File("report", GenerateReport.dateTime).listFiles((dir, name) -> name.startsWith("screenshot-hooks"));
		// Exactly one match means the passed scenario above saved no screenshot.
		Assert.assertEquals(shots.length, 1);
		Assert.assertTrue(shots[0].getName().endsWith(".png"));
		Assert.assertNotNull(ImageIO.read(shots[0]));
		Assert.assertEquals(failed.mimeType, "image/png");
		// ImageIO.read returns null for bytes it cannot decode, so a non-null result shows a real
		// image.
		Assert.assertNotNull(ImageIO.read(new ByteArrayInputStream(failed.embedded)));
		Assert.assertNull(DriverFactory.getWebDriver());
	}
}
