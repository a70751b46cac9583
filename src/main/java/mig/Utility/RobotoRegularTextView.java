/*
 * An AppCompatTextView that sets its typeface from the regular font file in the app assets, in
 * each constructor.
 */
package mig.Utility;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RobotoRegularTextView extends AppCompatTextView {


    public RobotoRegularTextView(Context context) {

        super(context);

        // The typeface is created from the asset separately for every instance. It is set after
        // super has set up the view and applied XML attributes, so it overrides any font given
        // there.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "ROBOTO-REGULAR_2.TTF"));

    }

    public RobotoRegularTextView(Context context, AttributeSet attrs) {

        super(context, attrs);

        setTypeface(Typeface.createFromAsset(context.getAssets(), "ROBOTO-REGULAR_2.TTF"));

    }

    public RobotoRegularTextView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        setTypeface(Typeface.createFromAsset(context.getAssets(), "ROBOTO-REGULAR_2.TTF"));

    }
}
