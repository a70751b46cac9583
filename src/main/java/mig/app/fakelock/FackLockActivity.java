/*
 * A cover settings screen with a toolbar and a two-page ViewPager, plus a row of dots that tracks
 * the page shown. Page 0 holds FakeLockNoneFragment and page 1 holds FakeLockPromptFragment. When
 * a page is selected, the listener stores its index, moves the selected dot, and calls the
 * fragment's onSwapPage through the nested callback interface so that it refreshes its toggle. On
 * every resume, if MainMenu.ask_password2 is set, the screen starts either the calculator or the
 * password page, chosen from the private-mask settings in DataHandler.
 */
package mig.app.fakelock;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.privatemask.CalculatorActivity;

public class FackLockActivity extends AppCompatActivity {

    /**
     * Index of the selected page, written in onPageSelected and passed to setViewPagerStatus.
     */
    private int current_content=0;

    private LinearLayout radio_ll;

    private ViewPager content_image;
    /**
     * One dot per page, added in page order, so a page index is also the index of its dot.
     */
    private ArrayList<ImageView>pager_status=new ArrayList<>();
    /**
     * The page shown before the latest settle; setViewPagerStatus compares against it to decide
     * which neighbouring dot to clear.
     */
    private int prevPagerStatus=0;
    /**
     * Read together with the scroll state in onPageScrollStateChanged, and set back to true on
     * every state other than a settle.
     */
    private boolean isSwipe=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fake_activitylayout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool);
        toolbar.setTitle("Cover");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // The home button is shown as a custom back arrow; onOptionsItemSelected handles it by
        // finishing this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.back_buttonactionbar));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.theme_color)));
        Utility.setstatusBarColor(getResources().getColor(R.color.theme_color),this);
        MainMenu.setFalse("NewLocksetting : oncreate");

        radio_ll=findViewById(R.id.radio_ll);
        content_image=findViewById(R.id.content_image);
        initPaging();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPasswordPage();
        MainMenu.setTrue("fakelock : onresume");
    }


    /**
     * Runs on each resume. When the static flag is set, it picks the calculator screen if private
     * mask is enabled and its stored password is neither "NA" nor empty (both compared
     * case-insensitively). Otherwise it picks the password page, then starts the chosen screen on
     * top of this one.
     */
    public void checkPasswordPage()
    {
        System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in "+MainMenu.ask_password2);
        if(MainMenu.ask_password2)
        {

            Intent i;
            DataHandler dataHandler=new DataHandler(FackLockActivity.this);
            if(DataHandler.getPrivateMAskEnable(FackLockActivity.this)&&!DataHandler.getPrivateMAskPass(FackLockActivity.this).equalsIgnoreCase("NA")&&!
                    DataHandler.getPrivateMAskPass(FackLockActivity.this).equalsIgnoreCase("")) {
                System.out.println("MainActivity.performTaskForMain 1");
                i=new Intent(getApplicationContext(), CalculatorActivity.class);
            }
            else {
                System.out.println("MainActivity.performTaskForMain 2");
                i = new Intent(getApplicationContext(), V2_Password_Page_New.class);
            }
            startActivity(i);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes this screen rather than navigating to a parent, calling MainMenu.setFalse
        // first.
        if (item.getItemId() == android.R.id.home) {
            MainMenu.setFalse("NewLocksetting : oncreate clicck");
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the pages and the dots in the same loop, so page i and dot i share an index. Dot 0
     * starts selected to match the pager's first page.
     */
    private void initPaging() {
        pager_status.clear();
        List<Fragment> fragments = new Vector<Fragment>();
        // There are exactly two pages: i == 0 is the none fragment and i == 1 is the prompt
        // fragment.
        for (int i = 0; i < 2; i++) {
            if(i==0)
            {
                fragments.add(i, new FakeLockNoneFragment());
            }
            else {
                fragments.add(i, new FakeLockPromptFragment());
            }
            ImageView radio_dot = new ImageView(FackLockActivity.this);
            radio_dot.setBackgroundResource(R.drawable.viewpager_bottonpoints);
            radio_dot.setClickable(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 0, 5, 0);
            radio_dot.setLayoutParams(params);
            pager_status.add(radio_dot);
            if (i == 0)
                radio_dot.setSelected(true);
            radio_ll.addView(radio_dot);

        }
        final FakeLockPager fakeLockPager = new FakeLockPager(getSupportFragmentManager(), fragments);
        content_image.setAdapter(fakeLockPager);
        // The listener casts getItem(position) to FakeLockCallBAck, so every page fragment must
        // implement that interface; both fragments here do.
        content_image.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                current_content=position;
                setViewPagerStatus(current_content);
                ((FakeLockCallBAck)fakeLockPager.getItem(position)).onSwapPage();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // ViewPager reports a settle before it calls onPageSelected, so prevPagerStatus
                // holds the page being left when the dots are updated.
                if(state == ViewPager.SCROLL_STATE_SETTLING&&isSwipe) {

                    prevPagerStatus=current_content;
                }else{

                    isSwipe=true;
                }
            }
        });
    }
    /**
     * Selects the new dot and clears the neighbour it came from: clears position - 1 when moving
     * forward, and position + 1 otherwise. For example, going from page 0 to page 1 with prev 0
     * clears dot 0. With two pages and moves of one step, the index stays in range.
     */
    private void setViewPagerStatus(int position) {

        pager_status.get(position).setSelected(true);
        if (position > prevPagerStatus)
        {
            pager_status.get(position - 1).setSelected(false);
        }
        else {
            pager_status.get(position + 1).setSelected(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen through super, then makes the same MainMenu call as the home
        // button.
        super.onBackPressed();
        MainMenu.setFalse("NewLocksetting : oncreate clicck");
    }

    /**
     * Implemented by each page fragment so the activity can tell a newly selected page to refresh
     * its toggle from the stored type.
     */
    public interface FakeLockCallBAck{
        void onSwapPage();
    }
}
