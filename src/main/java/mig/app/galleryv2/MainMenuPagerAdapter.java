package mig.app.galleryv2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Main menu tabs: pages of the given fragments, in order.
 */
public class MainMenuPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public MainMenuPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
