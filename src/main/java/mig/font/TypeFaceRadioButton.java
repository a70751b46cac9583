/*
 * RadioButton for XML layouts that applies the bold menufont.ttf typeface, fetched with
 * Typefaces.get, at construction.
 */
package mig.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class TypeFaceRadioButton extends RadioButton {
	public TypeFaceRadioButton(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void init(final Context context) {
		this.setTypeface(Typefaces.get(context, "menufont.ttf"), Typeface.BOLD);

	}
}
