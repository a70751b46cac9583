// Stand-in for the MaterialDesign library's base view (outside code, not served): a RelativeLayout
// that records in isLastTouch whether a touch on a custom view is in progress (read by ScrollView).
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class CustomView extends RelativeLayout {
    public static boolean isLastTouch = false;

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        isLastTouch = event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE;
        return super.onTouchEvent(event);
    }
}
