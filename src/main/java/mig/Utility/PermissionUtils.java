/*
 * Helpers for runtime permission requests and for a dialog shown after a refusal. The
 * single-permission request asks the system only when no rationale is due; the array form always
 * asks. onCreateDialog builds, shows and returns a full-width dialog. Its two buttons call the
 * caller's Permissioncallback and then dismiss it. MainMenu.setFalse("3") runs when the dialog
 * opens and again on each button press.
 */
package mig.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import mig.app.gallery.R;
import mig.app.galleryv2.MainMenu;

public class PermissionUtils {

    /**
     * A request code that callers may pass as resCode; Android hands the same code back in the
     * permission result callback.
     */
    public static final int Io_Permission=111;
    /**
     * Receives the user's choice from the dialog: onRetry for the retry view, onFailure for the
     * other button.
     */
    public interface Permissioncallback{
        void onRetry();

        void onFailure();
    }
    /**
     * Requests the given permission unless a rationale should be shown for it.
     *
     * @param activity
     */
    public static void requestPermission(final Activity activity, final String permissionName, final int resCode) {
        // When a rationale should be shown, this does nothing, so callers must give their own
        // explanation in that case.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)) {
            ActivityCompat.requestPermissions(activity, new String[]{permissionName}, resCode);
        }
    }

    public static void requestPermission(final Activity activity, final String[] permissionName, final int resCode) {
        ActivityCompat.requestPermissions(activity, permissionName, resCode);
    }

    public static Dialog onCreateDialog(final Context context, String title, String desc, final Permissioncallback callback) {

        MainMenu.setFalse("3");
        final Dialog dialog = new Dialog(context);
        // Must run before setContentView, since window features cannot be requested once content
        // is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.permsson_deny_warning_band);
        dialog.setTitle("");

        // Copies the window's current attributes and overrides only width and height, so the
        // dialog spans the screen width and wraps its content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        // Colour 0 is fully transparent, so the layout's own background shows instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView ttl = (TextView) dialog.findViewById(androidx.media.R.id.title);
        final TextView yes_text = (TextView) dialog.findViewById(R.id.sure);
        final TextView no_text = (TextView) dialog.findViewById(R.id.retry);
        final TextView body = (TextView) dialog.findViewById(R.id.desc);
        body.setText(desc);
        ttl.setText(title);
        System.out.println("<<<< onCreateDialog 3333");

        // Closing the dialog with an outside touch calls neither callback method.
        dialog.setCanceledOnTouchOutside(true);

        yes_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onFailure();
                dialog.dismiss();
                MainMenu.setFalse("3");
            }
        });
        no_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onRetry();
                dialog.dismiss();
                MainMenu.setFalse("3");
            }
        });

        // Shown before returning, so the caller gets a dialog that is already on screen.
        dialog.show();
        return dialog;
    }
}
