package com.jalnotia.automationFramework.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;

/** Screenshots and logging shared by the helpers and hooks. */
public class Util {

	private static Logger log = Logger.getLogger(Util.class.getName());

	/**
	 * Saves a screenshot of the driver's current window at the given path, making its folders.
	 */
	public static File takeSnapShot(WebDriver driver, String path) throws IOException {
		File source = ((TakesScreenshot) driver).getScreenshotAs(OutputType.FILE);
		File destination = new File(path);
		destination.getAbsoluteFile().getParentFile().mkdirs();
		Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return destination;
	}

	public static void log(String message, Level level) {
		log.log(level, message);
	}
}
