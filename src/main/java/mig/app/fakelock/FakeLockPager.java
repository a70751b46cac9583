package mig.app.fakelock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fake cover pages: getItem answers the very fragment given (callers cast it to FakeLockCallBAck).
 */
public class FakeLockPager extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public FakeLockPager(FragmentManager fm, List<Fragment> fragments) {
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
