/*
 * A TextView that sets its typeface from the light font file in the app assets, in each of its
 * three constructors.
 */
package mig.Utility;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoLightTextView extends TextView {
    public RobotoLightTextView(Context context) {

        super(context);

        // The typeface is built from the asset for each instance, after super has applied any XML
        // attributes, so it replaces any typeface set there.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "ROBOTO-LIGHT_2.TTF"));

    }

    public RobotoLightTextView(Context context, AttributeSet attrs) {

        super(context, attrs);

        setTypeface(Typeface.createFromAsset(context.getAssets(), "ROBOTO-LIGHT_2.TTF"));

    }

    public RobotoLightTextView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        setTypeface(Typeface.createFromAsset(context.getAssets(), "ROBOTO-LIGHT_2.TTF"));

    }
}
