/*
 * Static helpers that turn dp sizes into pixels or floats, find where a view sits on screen, and
 * check whether a service class is running.
 */
package com.gc.materialdesign.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

public class Utils {
	
	public static int dpToPx(float dp, Resources resources) {
	    float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
	    // The cast truncates, so 2.5 dp at density 1.5 gives 3.75 px and returns 3.
	    return (int) px;
	}
	
	public static float dipOrDpToFloat(String dipOrDp){
		if(dipOrDp.indexOf("dp") != -1){
			// "16dp" takes this branch and parses to 16.0, while "16dip" has no "dp" substring and
			// falls to the dip branch; text that is not a number throws NumberFormatException.
			return Float.parseFloat(dipOrDp.replace("dp", ""));
		}else{
			return Float.parseFloat(dipOrDp.replace("dip", ""));
		}
	}

	public static int getRelativeTop(View myView) {
		Rect rect = new Rect();
		myView.getGlobalVisibleRect(rect);
		return rect.top;
	}

	public static int getRelativeLeft(View myView) {
		if (myView.getId() == android.R.id.content)
			return myView.getLeft();
		else
			return myView.getLeft() + getRelativeLeft((View) myView.getParent());
	}
	
	public static boolean getIsServiceRunning(Context context, Class serviceClass){
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().equals(serviceClass.getName())) {
                return true;
            }
        }
        return false;
    }
}
