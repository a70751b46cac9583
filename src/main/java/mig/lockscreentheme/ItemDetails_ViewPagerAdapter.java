package mig.lockscreentheme;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Theme colour pages: one given Color_Fragment per page, in order.
 */
public class ItemDetails_ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public ItemDetails_ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
