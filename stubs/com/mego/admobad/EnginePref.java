// Stand-in for the ad SDK's purchase preferences (outside code, billing): nothing is bought here,
// so the status is always "unpaid".
package com.mego.admobad;

import android.content.Context;

public class EnginePref {
    private static final EnginePref INSTANCE = new EnginePref();

    public static EnginePref getInstance(Context context) {
        return INSTANCE;
    }

    public boolean getPurchaseStatus() {
        return false;
    }
}
