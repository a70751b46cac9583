/*
 * A text view that applies a bold font from the app's asset "Roboto-Bold_0.TTF" in every
 * constructor. It therefore gets that font whether built in code or inflated from XML. Each
 * instance loads the typeface anew, and a missing asset makes construction throw.
 */
package mig.Utility;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RobotoBoldTextView extends AppCompatTextView {
    public RobotoBoldTextView(Context context) {
        super(context);
        setTypeface(Typeface.createFromAsset(context.getAssets(),
                "Roboto-Bold_0.TTF"));
    }

    public RobotoBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(),
                "Roboto-Bold_0.TTF"));
    }

    public RobotoBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(Typeface.createFromAsset(context.getAssets(),
                "Roboto-Bold_0.TTF"));
    }
}
