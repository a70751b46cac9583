/*
 * Adapter with page_Count fixed at 2. getItem builds Fragment1 for page 0 and Fragment2 for page
 * 1, each with a "current page" argument, and returns null for any other index.
 */
package mig.app.gallery;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentPager extends FragmentPagerAdapter {
    int page_Count = 2;

    public FragmentPager(FragmentManager fm)
    {
        super(fm);
    }


    @Override
    public Fragment getItem(int page) {

        Bundle b = new Bundle();

        switch (page) {
            case 0:
                System.out.println("<<<< fragment 1");


                Fragment1 f1 = new Fragment1();
                // page + 1 makes the argument one-based: page 0 stores 1, and page 1 stores 2.
                b.putInt("current page", page + 1);
                f1.setArguments(b);
                
                return f1;
            case 1:
                System.out.println("<<<< fragment 2");
                Fragment2 f2 = new Fragment2();
                b.putInt("current page", page + 1);
                f2.setArguments(b);
                return f2;
           
        }
        return null;


    }


    @Override
    public int getCount() {
        return page_Count;
    }

}
