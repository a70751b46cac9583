/*
 * TextView, built from XML or directly in code, that applies the bold menufont.ttf typeface from
 * Typefaces.get in both constructors.
 */
package mig.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TypefaceTextView extends TextView{
	public TypefaceTextView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public TypefaceTextView(final Context context) {
		super(context);
		init(context);
	}
	public void init(final Context context) {
		this.setTypeface(Typefaces.get(context, "menufont.ttf"), Typeface.BOLD);
	}

}
