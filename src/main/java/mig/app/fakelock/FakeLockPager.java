package mig.app.fakelock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import mig.app.galleryv2.MainMenuPagerAdapter;

import java.util.List;

/**
 * Fake-lock tabs: pages of the given fragments, in order.
 */
public class FakeLockPager extends MainMenuPagerAdapter {
    public FakeLockPager(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
