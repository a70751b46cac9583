package mig.app.galleryv2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the given fragments; getItem answers the very fragment given, so callers may call it.
 */
public class ApplockActivityPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public ApplockActivityPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
