/*
 * Swaps which of two components is enabled, for example two launcher entries that give the app
 * different icons, and then tells the view which state to show. setContext must run before
 * changeAppIcon, because pm stays null until then.
 */
package mig.privatemask;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class MainPresenterImpl implements MainPresenter {

    private MainView mMainView;
    private PackageManager pm;
    private Context mContext;

    public MainPresenterImpl(MainView mainView) {
        this.mMainView = mainView;
    }

    public void setContext(Context context){
        this.mContext = context;
        pm = mContext.getPackageManager();
    }

    @Override
    public void changeAppIcon(ComponentName onComponent, ComponentName offComponent, boolean isOnComponentEnable) {
        // The new component is enabled before the old one is disabled. DONT_KILL_APP keeps the
        // process running through both changes.
        enableComponent(onComponent);
        disableComponent(offComponent);
        // Only the view update depends on the flag. The two components are switched the same way
        // either way.
        if (isOnComponentEnable) {
            mMainView.setChangedView();
        } else {
            mMainView.setDefaultView();
        }
    }

    private void enableComponent(ComponentName comp) {

        pm.setComponentEnabledSetting(comp,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    private void disableComponent(ComponentName comp) {

        pm.setComponentEnabledSetting(comp,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

}
