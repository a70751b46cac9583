// Stand-in for the MaterialDesign library's flat button (outside code, not served): a clickable
// CustomView showing its android:text centred, with 16dp of padding each side.
package com.gc.materialdesign.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ButtonFlat extends CustomView {

    public ButtonFlat(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView textButton = new TextView(context);
        textButton.setText(a.getText(0));
        a.recycle();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(textButton, params);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density); // two side by side stay apart
        setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
        setClickable(true);
    }
}
