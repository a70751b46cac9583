package com.fenririx.Engine;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Engine splash. Nothing in the app starts it; MainActivity closes a live one when it routes on.
 */
public class SpleshScreen extends Activity {
	/** Counted up by MainMenu each time its menu loads. */
	public static int count_value;
	private static WeakReference<SpleshScreen> current = new WeakReference<SpleshScreen>(null);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = new WeakReference<SpleshScreen>(this);
	}

	/** Finishes the live splash, if any. */
	public static void FinishSplash() {
		SpleshScreen splash = current.get();
		if (splash != null && !splash.isFinishing()) {
			splash.finish();
		}
	}
}
