package mig.myprogress;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's progress dialog.
 */
public class Myprogress extends ProgressDialog {

    public Myprogress(Context context) {
        super(context);
    }
}
