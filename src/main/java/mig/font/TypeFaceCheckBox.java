/*
 * CheckBox for XML layouts that sets the bold menufont.ttf typeface, obtained through
 * Typefaces.get, when constructed.
 */
package mig.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class TypeFaceCheckBox extends CheckBox{
    public TypeFaceCheckBox(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public void init(final Context context) {
        this.setTypeface(Typefaces.get(context, "menufont.ttf"),Typeface.BOLD);
    }
}
