package com.fenririx.Engine;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Engine settings store: the user's e-mail and the device details.
 */
public class EngineConfigSharedData {
	private final SharedPreferences preferences;

	public EngineConfigSharedData(Context context) {
		preferences = context.getSharedPreferences("engine_config", Context.MODE_PRIVATE);
	}

	/** "NA" when no e-mail is stored. */
	public String getEmail() {
		return preferences.getString("email", "NA");
	}

	public void setFTYPE(String value) {
		put("ftype", value);
	}

	public void setIMEI(String value) {
		put("imei", value);
	}

	public void setIMSI(String value) {
		put("imsi", value);
	}

	public void setPhoneLanguage(String value) {
		put("phone_language", value);
	}

	public void setONAME(String value) {
		put("oname", value);
	}

	public void setMODEL(String value) {
		put("model", value);
	}

	private void put(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}
}
