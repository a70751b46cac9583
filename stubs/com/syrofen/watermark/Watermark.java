// Stand-in for the SDK's watermark (outside code): puts a small footer line with the app's name
// into the given container (replacing an earlier one, as callers set it on every resume).
package com.syrofen.watermark;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class Watermark {
    private final Context context;

    private Watermark(Context context) {
        this.context = context;
    }

    public static Watermark getInstance(Context context) {
        return new Watermark(context);
    }

    public void setWatermark(ViewGroup container, WatermarkUtill.WatermarkType type) {
        TextView footer = new TextView(context);
        footer.setText(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        footer.setTextSize(10);
        footer.setTextColor(Color.GRAY);
        footer.setGravity(Gravity.CENTER);
        container.removeAllViews();
        container.addView(footer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
