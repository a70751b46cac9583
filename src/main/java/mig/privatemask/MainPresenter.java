package mig.privatemask;

import android.content.ComponentName;

/**
 * Swaps the launcher icon: enables onComponent, disables offComponent.
 */
public interface MainPresenter {
    void changeAppIcon(ComponentName onComponent, ComponentName offComponent, boolean isOnComponentEnable);
}
