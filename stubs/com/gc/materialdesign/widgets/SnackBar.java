// Stand-in for the MaterialDesign library's SnackBar in the app's form (outside code, not served):
// a dialog at the bottom of the screen with two choices, views R.id.lay_camera and R.id.lay_vedio.
// The listener gets the clicked view, or null when the bar is closed (back key or a touch outside).
// The text and button text arguments are kept for the library's signature; the app passes "".
package com.gc.materialdesign.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import mig.app.gallery.R;

public class SnackBar extends Dialog {

    public SnackBar(Activity activity, String text, String buttonText, final View.OnClickListener onClickListener) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(choice(activity, R.id.lay_camera, "Photo", onClickListener));
        content.addView(choice(activity, R.id.lay_vedio, "Video", onClickListener));
        setContentView(content);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onClickListener.onClick(null);
            }
        });
    }

    private static View choice(Activity activity, int id, String label, View.OnClickListener onClickListener) {
        TextView view = new TextView(activity);
        view.setId(id);
        view.setText(label);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(onClickListener);
        return view;
    }
}
