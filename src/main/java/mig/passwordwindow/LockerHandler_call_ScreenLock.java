package mig.passwordwindow;

import android.content.Context;

/**
 * The same handler for the screen-lock window PassWordPage_call_screenlock.
 */
public class LockerHandler_call_ScreenLock extends LockerHandler_call {

    public LockerHandler_call_ScreenLock(Context context, PassWordPage_call_screenlock passWordPage, String from) {
        super(context, null, from, null);
    }
}
