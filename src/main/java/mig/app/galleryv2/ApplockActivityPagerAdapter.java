package mig.app.galleryv2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * App-list tabs: pages of the given fragments, in order.
 */
public class ApplockActivityPagerAdapter extends MainMenuPagerAdapter {
    public ApplockActivityPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
