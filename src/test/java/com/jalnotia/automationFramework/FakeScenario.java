/*
 * Lets FrameworkTest feed the report writer and hooks without running Cucumber. Every instance
 * claims the single tag @web and the URI fake.feature, and isFailed is true only for FAILED.
 */
package com.jalnotia.automationFramework;

import cucumber.api.Result;
import cucumber.api.Scenario;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** A scenario with a fixed name and status that keeps what is embedded in it. */
public class FakeScenario implements Scenario {
	private final String name;
	private final Result.Type status;
	public byte[] embedded;
	public String mimeType;

	public FakeScenario(String name, Result.Type status) {
		this.name = name;
		this.status = status;
	}

	public Collection<String> getSourceTagNames() { return Collections.singleton("@web"); }
	public Result.Type getStatus() { return status; }
	public boolean isFailed() { return status == Result.Type.FAILED; }
	/**
	 * Keeps only the last attachment. The named overload discards the name and delegates here.
	 */
	public void embed(byte[] data, String mimeType) { embedded = data; this.mimeType = mimeType; }
	public void embed(byte[] data, String mimeType, String name) { embed(data, mimeType); }
	public void write(String text) { }
	public String getName() { return name; }
	/**
	 * The id is the name, so two instances with the same name share an id.
	 */
	public String getId() { return name; }
	public String getUri() { return "fake.feature"; }
	public List<Integer> getLines() { return Collections.singletonList(1); }
}
