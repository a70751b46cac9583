package mig.app.galleryv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.sharedialog.ShareDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mig.app.gallery.HighTechHelp;
import mig.app.gallery.Lockservice;
import mig.app.gallery.R;
import mig.applock.smart.AppLockActivity;
import mig.breakin.ViewImageGallery;
import mig.browser.BrowserGuestMain;
import mig.cloud.ApplockCloudActivity;
import mig.enginesupport.AboutCompany;
import mig.enginesupport.RateUsOld;
import mig.gallerloder.PrivateCameraOption;
import mig.lockscreentheme.ThemeActivityLock;
import mig.privatemask.PrivateMaskAll;
import mig.recovery.Recovery;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class MainMenuJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tabsTilesLockSwitchAndDrawer() {
        new DataHandler(app).setIsLogined(app, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);  // a card with free space, for the cloud tile
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000);
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();

        TabLayout tabs = menu.findViewById(R.id.tab_layout);
        assertEquals(app.getString(R.string.tab_security), tabs.getTabAt(0).getText());
        assertEquals(app.getString(R.string.tab_adsecurity), tabs.getTabAt(1).getText());
        ViewPager pager = menu.findViewById(R.id.content_image);
        List<TextView> tiles = new ArrayList<>();
        for (int page = 0; page < 2; page++) {
            pager.setCurrentItem(page);
            tiles.addAll(tiles((ViewGroup) ((MainMenuPagerAdapter) pager.getAdapter()).getItem(page).getView()));
        }
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.string.tile_apps_lock, AppLockActivity.class);
        screens.put(R.string.lock_sett, NewLockSetting_NewMain.class);
        screens.put(R.string.tile_break_in, ViewImageGallery.class);
        screens.put(R.string.tile_private_camera, PrivateCameraOption.class);
        screens.put(R.string.tile_private_zone, BrowserGuestMain.class);
        screens.put(R.string.tile_hide_zone, PrivateMaskAll.class);
        screens.put(R.string.tile_theme, ThemeActivityLock.class);
        screens.put(R.string.tile_recovery, Recovery.class);
        screens.put(R.string.tile_cloud, ApplockCloudActivity.class);
        for (Map.Entry<Integer, Class<?>> tile : screens.entrySet()) {
            click(tile(tiles, tile.getKey()));
            assertNotNull(app.getString(tile.getKey()), Screens.opened(menu, tile.getValue()));
        }
        for (int locked : new int[]{R.string.gallery_hider, R.string.tile_document_hider}) {
            click(tile(tiles, locked));
            assertEquals("This Functionality is Locked !", ShadowToast.getTextOfLatestToast());
        }
        click(tile(tiles, R.string.tile_uninstall));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button_continue));
        Intent uninstall = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:mig.app.gallery", uninstall.getDataString());

        // the switch: off stops the lock service, on starts it again (after the confirm dialog)
        View lock = menu.findViewById(R.id.home_enable);
        click(lock);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertTrue(new DataHandler(app).get_App_Running_State(app));
        assertEquals(Lockservice.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        shadowOf(app).clearStartedServices();
        click(lock);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals(Lockservice.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        Map<Integer, Class<?>> drawer = new LinkedHashMap<>();
        drawer.put(R.id.share, ShareDialog.class);
        drawer.put(R.id.favorites_4, RateUsOld.class);
        drawer.put(R.id.help1, HighTechHelp.class);
        drawer.put(R.id.about_us, AboutCompany.class);
        for (Map.Entry<Integer, Class<?>> item : drawer.entrySet()) {
            click(menu.findViewById(item.getKey()));
            assertNotNull(item.getValue().getName(), Screens.opened(menu, item.getValue()));
        }
        click(menu.findViewById(R.id.tercondition));
        assertEquals("http://www.vendor.example/privacy-policy/AppsLock.html", shadowOf(menu).getNextStartedActivity().getDataString());
        click(menu.findViewById(R.id.feedback));
        assertEquals("This Functionality is Locked !", ShadowToast.getTextOfLatestToast());
        click(menu.findViewById(R.id.language));
        assertEquals(17, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<TextView> tiles(ViewGroup group) {
        List<TextView> tiles = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                tiles.addAll(tiles((ViewGroup) child));
            } else if (child instanceof TextView) {
                tiles.add((TextView) child);
            }
        }
        return tiles;
    }

    private TextView tile(List<TextView> tiles, int text) {
        for (TextView tile : tiles) {
            if (tile.getText().toString().equals(app.getString(text))) {
                return tile;
            }
        }
        throw new AssertionError("no tile " + app.getString(text));
    }
}
