/*
 * Button inflated from XML that applies the bold menufont.ttf typeface, obtained from
 * Typefaces.get, as it is constructed.
 */
package mig.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class TypeFaceButton extends Button{
	    public TypeFaceButton(final Context context, final AttributeSet attrs) {
	        super(context, attrs);
	        init(context);
	    }
	    public void init(final Context context) {
	        this.setTypeface(Typefaces.get(context, "menufont.ttf"),Typeface.BOLD);
	    }
}
