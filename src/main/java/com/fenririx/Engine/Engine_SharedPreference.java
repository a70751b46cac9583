/*
 * Wraps the private preferences file "applockindia" with typed accessors for an ads-testing flag,
 * a registration flag and an analytics value. One editor is created in the constructor and reused
 * by both setters, each of which commits synchronously, so the value is stored before it returns.
 */
package com.fenririx.Engine;

import android.content.Context;
import android.content.SharedPreferences;

public class Engine_SharedPreference {

	Context context;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;

	public Engine_SharedPreference(Context context) {

		this.context = context;
		this.preferences = context.getSharedPreferences(
				"applockindia", Context.MODE_PRIVATE);
		this.editor = preferences.edit();

	}

	// Testing
	public void setAdsTesting(boolean bvalue) {
		editor.putBoolean("adstestingst", bvalue);
		editor.commit();
	}

	/**
	 * Both flags read false until set.
	 */
	public boolean getAdsTesting() {
		boolean value = preferences.getBoolean("adstestingst", false);
		return value;
	}
	
	public void setUserRegistered(boolean bvalue) {
		editor.putBoolean("register", bvalue);
		editor.commit();
	}

	public boolean getUserRegistered() {
		boolean value = preferences.getBoolean("register", false);
		return value;
	}

	/**
	 * Reads "1" when no analytics value has been stored.
	 */
	public String getAnalytics() {
		String value = preferences.getString("analytics", "1");
		return value;
	}
}
