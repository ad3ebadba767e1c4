/*
 * Every scenario's end appends to the same file for the whole JVM run, because dateTime is fixed
 * when the class loads. startTest only logs. The header is written by whichever endTest call finds
 * the file absent.
 */
package com.jalnotia.automationFramework.listener;

import cucumber.api.Scenario;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Writes the run's report, report/&lt;dateTime&gt;/report.html: one table row per scenario with its
 * name and status.
 */
public class GenerateReport {

	private static Logger log = Logger.getLogger(GenerateReport.class.getName());

	/** One timestamp for the whole run, usable as a folder name. */
	public static String dateTime = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());

	public static void startTest(Scenario scenario) {
		log.info("Starting scenario: " + scenario.getName());
	}

	public static void endTest(Scenario scenario) {
		log.info("Finished scenario: " + scenario.getName() + " - " + scenario.getStatus());
		File report = new File("report" + File.separatorChar + dateTime, "report.html");
		// Read before the writer opens, because opening it creates the file and the header would
		// then never be written.
		boolean first = !report.exists();
		report.getParentFile().mkdirs();
		// Append mode keeps the earlier rows. The status prints as its enum name, such as SKIPPED.
		try (Writer out = new FileWriter(report, true)) {
			if (first) {
				out.write("<html><head><title>Report " + dateTime + "</title></head><body><table border=\"1\">\n"
						+ "<tr><th>Scenario</th><th>Status</th></tr>\n");
			}
			out.write("<tr><td>" + scenario.getName() + "</td><td>" + scenario.getStatus() + "</td></tr>\n");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
