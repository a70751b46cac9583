package mig.lockscreentheme;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import mig.app.galleryv2.MainMenuPagerAdapter;

import java.util.List;

/**
 * Theme pages: pages of the given fragments, in order.
 */
public class ItemDetails_ViewPagerAdapter extends MainMenuPagerAdapter {
    public ItemDetails_ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
