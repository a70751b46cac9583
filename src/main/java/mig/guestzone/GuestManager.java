package mig.guestzone;

import android.content.Context;
import android.content.Intent;

/**
 * Entry to the guest zone: startGuestZone opens the guest set-up flow at GuestStartActivity.
 */
public class GuestManager {

    private final Context context;

    public GuestManager(Context context) {
        this.context = context;
    }

    public void startGuestZone() {
        context.startActivity(new Intent(context, GuestStartActivity.class));
    }
}
