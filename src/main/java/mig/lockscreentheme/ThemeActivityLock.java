/*
 * Lets the user pick a lock-screen theme color from resource string arrays, shown nine at a time
 * on ViewPager pages of Color_Fragment. onCreate loads three parallel arrays and calls
 * initPaging1, which slices them into one ColorName per page. Each page's Theme_Adapter calls
 * setBacgroundFrame to preview a color and record it in color and color_bg. The apply control (a
 * RippleView) then opens a GuestDisableDialog; answering yes saves both values through DataHandler
 * and finishes. The previous/next arrows and the indicator list follow current_content and
 * prevPagerStatus, which the page-change listener updates.
 */
package mig.lockscreentheme;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import com.andexert.library.RippleView;
import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.guestzone.GuestDisableDialog;

public class ThemeActivityLock extends AppCompatActivity  {

    /**
     * Parallel lists: index i of color_name, color_code and color_name_forbg describe the same
     * color. The two code lists need at least as many entries as color_name, or the subList calls
     * in initPaging1 throw IndexOutOfBoundsException.
     */
    private List<String> color_name;
    private List<String> color_code;
    private List<String> color_name_forbg;
    private Toolbar toolbar;
    private FrameLayout frameLayout;
    private TextView apply;
    private RippleView rippleView1;
    private FrameLayout banner;
    /**
     * Static, so the reference outlives this instance; onDestroy clears it only while it still
     * points into this activity.
     */
    static ImageView phone;
    private ImageView previous, next;
    private ViewPager content_image;

    /**
     * Index of the page now shown, written in onPageSelected and read by the arrow buttons.
     */
    private int current_content = 0;
    /**
     * Page index captured when the pager starts settling; setViewPagerStatus compares the new
     * position against it.
     */
    private int prevPagerStatus = 0;

    private boolean isSwipe = true;


    /**
     * One indicator view per page, built in initPaging1; index i matches page i.
     */
    private ArrayList<ImageView> pager_status = new ArrayList<ImageView>();
    /**
     * Chosen color code and its background code, both set only through setBacgroundFrame; they
     * stay null until a color is tapped or a bound item matches the saved theme.
     */
    private String color;
    private String color_bg;
    private Theme_Adapter adapter;
    private GuestDisableDialog dialog;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_mainactivity);

        iniHeader();
        // Arrays.asList gives fixed-size lists, and the page ColorNames are subList views over
        // them.
        color_name  = Arrays.asList(getResources().getStringArray(R.array.color_namearray));
        color_code = Arrays.asList(getResources().getStringArray(R.array.color_code_array));
        color_name_forbg = Arrays.asList(getResources().getStringArray(R.array.color_code_array_forbg));
        content_image = (ViewPager) findViewById(R.id.content_image);
        previous = (ImageView) findViewById(R.id.previous);
        phone  = (ImageView) findViewById(R.id.phone);
        next = (ImageView) findViewById(R.id.next);
        MainMenu.setFalse("NewLocksetting : oncreate");
        frameLayout = (FrameLayout)findViewById(R.id.frame);
        apply = (TextView) findViewById(R.id.apply);
        rippleView1 = (RippleView) findViewById(R.id.more);
        banner = (FrameLayout) findViewById(R.id.banner);
        Utility.callBannerAd(this,banner);
        rippleView1.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The save path runs only when a chosen color passes Utility.isValid; otherwise a
                // "theme_typeblank" dialog opens and both answers just dismiss it.
                if(Utility.isValid(color)) {
                    dialog = new GuestDisableDialog(ThemeActivityLock.this, "theme_type", new GuestDisableDialog.SetOnDialogListner() {
                        @Override
                        public void onYes() {
                            // Both codes are stored before finish(), so the saved theme is
                            // complete even though the activity is closing; the dialog is
                            // dismissed afterwards.
                            DataHandler.setThemeColor(ThemeActivityLock.this,color);
                            System.out.println("PassWordPage_call.iniButtonStyle check color lock theme"+color_bg);
                            DataHandler.setThemeColorFORBG(ThemeActivityLock.this,color_bg);
                            finish();
                            dialog.dismiss();
                        }

                        @Override
                        public void onNo() {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }else{
                    dialog = new GuestDisableDialog(ThemeActivityLock.this, "theme_typeblank", new GuestDisableDialog.SetOnDialogListner() {
                        @Override
                        public void onYes() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onNo() {

                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
                // Runs whichever dialog opened, right after show() returns and before the user
                // answers.
                MainMenu.setFalse("NewLocksetting : oncreate clicck");
            }
        });



        initPaging1();
    }


    /**
     * Called by Theme_Adapter both when binding the item that matches the saved theme and when an
     * item is tapped. Color.parseColor accepts forms such as "#FF0000" and throws
     * IllegalArgumentException for an unparseable string.
     */
    public void setBacgroundFrame(String str,String strbg){
       this.color = str;
       this.color_bg =strbg;
        System.out.println("ThemeActivityLock.setBacgroundFrame check color set "+color+"\t\t"+color_bg);
        frameLayout.setBackgroundColor(Color.parseColor(str));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning to this screen can open the password page again.
        checkPasswordPage();
        MainMenu.setTrue("fakelock : onresume");
    }

    @Override
    protected void onDestroy() {
        // The context check keeps a newer instance's view in the static field from being cleared
        // when an older instance is destroyed.
        if (phone != null && phone.getContext() == this) {
            phone = null;
        }
        super.onDestroy();
    }

    public void checkPasswordPage() {

        // When MainMenu.ask_password2 is set, the password page is started on top of this
        // activity.
        if (MainMenu.ask_password2) {
            startActivity(new Intent(getApplicationContext(), V2_Password_Page_New.class));
        }

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        MainMenu.setFalse("NewLocksetting : oncreate clicck");
    }

    private void iniHeader() {
        // The toolbar id is taken from a different R class than the layout set in onCreate.
        Toolbar actionBar = (Toolbar) findViewById(com.fenririx.Engine.R.id.toolbar);
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.theme_color)));
        setSupportActionBar(actionBar);
        actionBar.setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        Utility.setstatusBarColor(getResources().getColor(R.color.theme_color),this);
    }

    // Splits the colors into pages of 9, one fragment per page
    private void initPaging1() {

        pager_status.clear();

        List<Fragment> fragments = new Vector<Fragment>();

        if (color_name != null && color_name.size() > 0) {
            // Example with 20 colors: 20 / 9 = 2 full pages, 20 % 9 = 2 left over, so page_count
            // becomes 3.
            int page_count = color_name.size() / 9;
            int extra_count = color_name.size() % 9;
            if (extra_count > 0) {
                page_count += 1;
            }
            int start_index = 0;
            for (int i = 0; i < page_count; i++) {
                // Only an empty Bundle is set as arguments; the colors reach each fragment only
                // through its constructor.
                Bundle data = new Bundle();
                ColorName colorName = new ColorName();
                // The short last page is the one whose index equals size / 9. With 20 colors page
                // 2 takes indices 18–19. With 18 colors page_count is 2, i never reaches 2, and
                // both pages take the 9-entry branch.
                if (i == color_name.size() / 9) {
                    colorName.color_name = color_name.subList(start_index, start_index + extra_count);
                    colorName.color_code = color_code.subList(start_index, start_index + extra_count);
                    colorName.color_code_bg = color_name_forbg.subList(start_index, start_index + extra_count);
                    Color_Fragment frag = new Color_Fragment(colorName);
                    frag.setArguments(data);
                    fragments.add(i, frag);
                } else {

                    colorName.color_name = color_name.subList(start_index, start_index + 9);
                    colorName.color_code = color_code.subList(start_index, start_index + 9);
                    colorName.color_code_bg = color_name_forbg.subList(start_index, start_index + 9);
                    Color_Fragment frag = new Color_Fragment(colorName);
                    frag.setArguments(data);
                    fragments.add(i, frag);
                }

                // One indicator is built per page and stored in pager_status; only the first
                // starts selected.
                ImageView img = new ImageView(ThemeActivityLock.this);
                img.setClickable(false);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(5, 0, 5, 0);
                img.setLayoutParams(params);

                pager_status.add(img);
                if (i == 0)
                    img.setSelected(true);
                // Advances the slice start by one page, so page i begins at index 9 * i.
                start_index = start_index + 9;
            }
        }

        ItemDetails_ViewPagerAdapter adapter = new ItemDetails_ViewPagerAdapter(
                getSupportFragmentManager(), fragments);
        content_image.setAdapter(adapter);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps an index past either end, so at the first or last page these
                // taps leave the page unchanged.
                content_image.setCurrentItem(current_content+1);
            }
        });
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content_image.setCurrentItem(current_content-1);
            }
        });



        content_image.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 2 is ViewPager.SCROLL_STATE_SETTLING, which is reported before
                // onPageSelected, so the page being left is recorded here before the new one is
                // selected.
                if (state == 2 && isSwipe) {
                    prevPagerStatus = current_content;
                } else
                    isSwipe = true;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                current_content = position;
                setViewPagerStatus(position);
                System.out.println("MainActivity.onPageScrollStateChanged" + position);
                // The last page index depends on the remainder. With 20 colors it is 20 / 9 = 2
                // because 20 % 9 > 0. With 18 colors it is 18 / 9 - 1 = 1 because 18 % 9 == 0.
                // Either way next is hidden and previous is shown.
                if (position == 0) {
                    previous.setVisibility(View.INVISIBLE);
                    next.setVisibility(View.VISIBLE);
                } else if (position == (color_name.size() / 9)
                        && (color_name.size() % 9) > 0) {
                    previous.setVisibility(View.VISIBLE);
                    next.setVisibility(View.INVISIBLE);
                } else if (position == (color_name.size() / 9 - 1)
                        && (color_name.size() % 9) == 0) {
                    previous.setVisibility(View.VISIBLE);
                    next.setVisibility(View.INVISIBLE);
                } else {
                    previous.setVisibility(View.VISIBLE);
                    next.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    /**
     * Selects the indicator for pos and clears its immediate neighbour on the side it came from;
     * when pos equals prevPagerStatus every other indicator is cleared. This relies on moves of
     * one page at a time relative to prevPagerStatus.
     */
    private void setViewPagerStatus(int pos) {
        pager_status.get(pos).setSelected(true);
        if (pos > prevPagerStatus)
            pager_status.get(pos - 1).setSelected(false);
        else if (pos < prevPagerStatus)
            pager_status.get(pos + 1).setSelected(false);
        else
            for (int i = 0; i < pager_status.size(); i++)
                if (i != pos)
                    pager_status.get(i).setSelected(false);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
