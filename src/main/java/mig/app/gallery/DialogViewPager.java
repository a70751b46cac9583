/*
 * Activity hosting a two-page ViewPager fed by FragmentPager (Fragment1, then Fragment2), showing
 * forfragment1 or forfragment2 to match the current page. The layout is chosen once after the
 * adapter is set and again on every scroll-state change, so it follows both swipes and
 * fragmentChanger, which jumps to page 1.
 */
package mig.app.gallery;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import mig.app.galleryv2.MainMenu;

public class DialogViewPager extends FragmentActivity {

    ViewPager v_pager;
    LinearLayout forfragment1 , forfragment2 ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.applock_dialogviewpager);
        // Cleared before any page shows; HighTechHelp.checkPasswordPage opens the password page
        // only while this flag is true.
        MainMenu.ask_password2=false;
        forfragment1 = (LinearLayout)findViewById(R.id.forfragment1); 
        forfragment2 = (LinearLayout)findViewById(R.id.forfragment2);
        v_pager = (ViewPager)findViewById(R.id.pager);
        FragmentManager fm = getSupportFragmentManager();

        FragmentPager fp = new FragmentPager(fm);
        v_pager.setAdapter(fp);
        // Right after setAdapter the current item is 0, so this first check shows forfragment1.
        if(v_pager.getCurrentItem()==0){

            forfragment1.setVisibility(View.VISIBLE);
            forfragment2.setVisibility(View.GONE);
        }else if(v_pager.getCurrentItem()==1){


            forfragment2.setVisibility(View.VISIBLE);
            forfragment1.setVisibility(View.GONE);
        }
        v_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
            }
            @Override
            public void onPageScrollStateChanged(int i) {

                if(v_pager.getCurrentItem()==0){
                    forfragment1.setVisibility(View.VISIBLE);
                    forfragment2.setVisibility(View.GONE);
                }else if(v_pager.getCurrentItem()==1){
                    forfragment2.setVisibility(View.VISIBLE);
                    forfragment1.setVisibility(View.GONE);
                }
            }
        });
    }

    public void fragmentChanger(){
        v_pager.setCurrentItem(1);
    }
}
