package mig.guestzone;

import android.graphics.drawable.Drawable;

/**
 * An installed app offered to the guest zone. Stored as JSON without its icon, which is reloaded
 * from the PackageManager.
 */
public class AppBean {
    public String packageName;
    public String appName;
    public transient Drawable appIcon;
    public boolean isSelected;
}
