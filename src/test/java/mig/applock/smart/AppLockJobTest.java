package mig.applock.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mig.app.gallery.R;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import testsupport.Wait;

/** Jobs: choose the apps and device features to lock; offer to lock a newly installed app. */
@RunWith(RobolectricTestRunner.class)
public class AppLockJobTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void checkedAppsAndDeviceRowsAreSavedForTheService() throws Exception {
        install("com.example.chat", "Chat Zeta");
        install("com.example.notes", "Notes Zeta");
        StoreList.SerailizedArrayList(new ArrayList<>(Arrays.asList("com.example.notes")), app);
        DataHandler.setIsSettingLock(app, true);
        MainMenu.ask_password2 = false;
        ActivityController<AppLockActivity> screen = Robolectric.buildActivity(AppLockActivity.class).setup();
        Wait.until(() -> row(screen.get(), "Chat Zeta") != null);

        tap(screen.get(), "Chat Zeta");
        tap(screen.get(), "Notes Zeta");
        tap(screen.get(), app.getString(R.string.v2_app_list2_Force_Stop_Lock_txt));
        tap(screen.get(), app.getString(R.string.v2_app_list2_Task_manager_Lock_txt));
        DataHandler data = new DataHandler(app);
        assertTrue(data.getIsSettingLock(app)); // the fixed Force stop row leaves Settings as it was
        assertTrue(data.get_task_manager_lock(app));
        screen.pause().stop();
        List<String> locked = StoreList.dSerailizedArrayList(app);
        assertTrue(locked.containsAll(Arrays.asList("com.example.chat", "com.android.settings",
                "com.sec.android.app.controlpanel")));
        assertFalse(locked.contains("com.example.notes"));
        assertEquals(19, lastAppBinder().getIntExtra("index", 0));

        screen.restart().resume(); // back on the screen, Chat is unchecked again
        tap(screen.get(), "Chat Zeta");
        screen.pause().stop();
        assertFalse(StoreList.dSerailizedArrayList(app).contains("com.example.chat"));
    }

    @Test
    public void theListComesBackAfterARotation() throws Exception {
        install("com.example.chat", "Chat Zeta");
        MainMenu.ask_password2 = false;
        ActivityController<AppLockActivity> screen = Robolectric.buildActivity(AppLockActivity.class).setup();
        Wait.until(() -> row(screen.get(), "Chat Zeta") != null);
        screen.recreate(); // as on rotation
        Wait.until(() -> row(screen.get(), "Chat Zeta") != null);
        tap(screen.get(), "Chat Zeta");
        screen.pause().stop();
        assertTrue(StoreList.dSerailizedArrayList(app).contains("com.example.chat"));
    }

    @Test
    public void newlyInstalledAppIsLockedOnOk() {
        DataHandler.setIsGetInstallReceiver(app, true);
        StoreList.SerailizedArrayList(new ArrayList<>(Arrays.asList("com.example.notes")), app);
        install("com.example.chat", new SpannableString("Chat Zeta")); // a styled label
        // The system's broadcast, handed to the receiver the manifest declares (Robolectric's
        // manifest filters keep only actions, so an intent with package: data would match none).
        installReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.chat")));

        Intent prompt = shadowOf(app).getNextStartedActivity();
        assertEquals(GetInstallAddApp.class.getName(), prompt.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(GetInstallAddApp.class, prompt).setup().get();
        assertEquals("Chat Zeta?", ((TextView) screen.findViewById(R.id.textView_msg2)).getText().toString());
        view(screen, app.getString(R.string.ok)).performClick();
        assertEquals(Arrays.asList("com.example.notes", "com.example.chat"), StoreList.dSerailizedArrayList(app));
        assertEquals(19, lastAppBinder().getIntExtra("index", 0));
        assertTrue(screen.isFinishing());
    }

    private BroadcastReceiver installReceiver() {
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.getBroadcastReceiver() instanceof GetInstallBroadcast
                    && w.getIntentFilter().hasAction(Intent.ACTION_PACKAGE_ADDED)) {
                return w.getBroadcastReceiver();
            }
        }
        throw new AssertionError("GetInstallBroadcast not declared for PACKAGE_ADDED");
    }

    /** A launchable app as the system lists it. */
    private void install(String pkg, CharSequence label) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
    }

    private static View view(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((TextView) v).getText().toString().equals(text)) {
                return v;
            }
        }
        return null;
    }

    /** The list row (in any tab) showing this name. */
    private static View row(Activity screen, String name) {
        for (View v = view(screen, name); v != null; v = (View) v.getParent()) {
            if (v.getId() == R.id.applock_item_layout) {
                return v;
            }
        }
        return null;
    }

    private static void tap(Activity screen, String name) {
        row(screen, name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent lastAppBinder() {
        Intent last = null;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("app_binder".equals(i.getAction())) {
                last = i;
            }
        }
        return last;
    }
}
