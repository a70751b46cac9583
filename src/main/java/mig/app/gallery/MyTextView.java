/*
 * TextView that replaces its typeface with Antipasto.ttf from the app's assets each time it is
 * inflated from XML.
 */
package mig.app.gallery;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView {

	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void init() {
		Typeface tf = Typeface.createFromAsset(getContext().getAssets(),
				"Antipasto.ttf");
		setTypeface(tf);
	}

}
