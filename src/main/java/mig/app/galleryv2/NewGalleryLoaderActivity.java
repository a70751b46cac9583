/*
 * Shows hidden images and videos as two HideGalleryDataNew pages in a ViewPager with matching
 * tabs, and routes the shared bottom buttons and popup menu to whichever page is current. onCreate
 * sets window features, the layout and the toolbar, requests storage permissions, binds views and
 * finally calls initTabPager. That order matters because initTabPager attaches fragment listeners
 * to the buttons bound just before it. Selecting a tab copies NORMAL_HIDE_DATA into that fragment,
 * refreshes it and rebinds the buttons to it. onResume may push a calculator or password screen
 * when MainMenu.ask_password2 is set.
 */
package mig.app.galleryv2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenririx.Engine.UpdateDialog;

import java.util.ArrayList;

import mig.Utility.PermissionUtils;
import mig.Utility.Utility;
import mig.app.gallery.HighTechHelp;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.gallerloder.HideGalleryDataNew;
import mig.privatemask.CalculatorActivity;
import mig.recovery.Recovery;

public class NewGalleryLoaderActivity extends AppCompatActivity implements View.OnClickListener {

	public LinearLayout gg_menu_option;
	PopupWindow menuoption;
	private ViewPager content_image;
	public ImageView go_info_page2;
	/**
	 * The mode flag copied into a fragment each time its tab is selected; it changes only through
	 * setNormalHidden.
	 */
	public boolean NORMAL_HIDE_DATA = true;
	public Button delet_hide_data, do_mediaScanning, normal_hidden, encryption_hidden,
			hide_unhide_text;

	public LinearLayout do_refresh, tab_layout_bottom;
	RelativeLayout tab_layout_bottom_;
	public View base_encrypted_tab, base_hidden_tab;
	private TabLayout tabLayout;
	private ApplockActivityPagerAdapter mainMenuPagerAdapter;
	private TextView do_Datarecovery;
	FrameLayout banner;

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		System.out.println("LoadingScreen.onRequestPermissionsResult check value >>>>>>1");
		switch (requestCode) {
			case 111:
				// If request is cancelled, the result arrays are empty.
				for (int i = 0; i < permissions.length; i++) {
					if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
						System.out.println("LoadingScreen.onRequestPermissionsResult check value >>>>>>2");
					} else {
						PermissionUtils.onCreateDialog(
								NewGalleryLoaderActivity.this,
								"READ PHONE STATE",
								"This permission is required to register your device on our server.",
								new PermissionUtils.Permissioncallback() {
									@Override
									public void onFailure() {
										System.out.println("LoadingScreen.onRequestPermissionsResult check value >>>>>>3");
										finish();
									}
									@Override
									public void onRetry() {
										System.out.println("LoadingScreen.onRequestPermissionsResult check value >>>>>>4");
										ActivityCompat.requestPermissions(
												NewGalleryLoaderActivity.this,
												new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
												Manifest.permission.WRITE_EXTERNAL_STORAGE},
												111);
									}
								});
					}
				}

				// Any request code other than 111 is ignored.
				return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (MainMenu.SHOW_fULL_SCREEN_aPP)
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.gallery_mainactivity);
		// iniHeader looks up the toolbar, so the layout must already be set.
		iniHeader();
		MainMenu.setFalse("gallery : oncreate");

		// The request is asynchronous: setup continues at once, and the outcome arrives in
		// onRequestPermissionsResult.
		ActivityCompat.requestPermissions(NewGalleryLoaderActivity.this,
				new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE},
				111);


		tab_layout_bottom = (LinearLayout) findViewById(R.id.tab_layout_bottom);

		tab_layout_bottom_ = (RelativeLayout) findViewById(R.id.tab_layout_bottom_);
		normal_hidden = (Button) findViewById(R.id.normal_hidden);
		delet_hide_data = (Button) findViewById(R.id.delet_hide_data);
		encryption_hidden = (Button) findViewById(R.id.encryption_hidden);
		base_encrypted_tab = findViewById(R.id.base_encrypted_tab);
		base_hidden_tab = findViewById(R.id.base_hidden_tab);
		do_refresh = (LinearLayout) findViewById(R.id.do_refresh);
		gg_menu_option = (LinearLayout) findViewById(R.id.gg_menu_option);
		gg_menu_option.setOnClickListener(this);
		do_refresh.setOnClickListener(this);
		do_Datarecovery = (TextView) findViewById(R.id.do_Datarecovery);
		do_Datarecovery.setOnClickListener(this);

		hide_unhide_text = (Button) findViewById(R.id.hide_unhide_text);
		go_info_page2 = (ImageView) findViewById(R.id.go_info_page2);
		banner = (FrameLayout) findViewById(R.id.banner);
		// A failure to load the banner is caught so that the tabs are still set up.
		try {
			Utility.callBannerAd(NewGalleryLoaderActivity.this, banner);
		} catch (Exception e) {
			Utility.printDevMode(e);
		}

		initTabPager();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("NewGalleryLoaderActivity.onActivityResult check activity response ");
	}

	/**
	 * When obj is true, the alternate bottom bar is shown with an unhide label, or a decrypt label
	 * if isNormal is false. When obj is false, the default bar comes back.
	 */
	public void setHideViewVisible(boolean obj, boolean isNormal) {
		System.out.println("NewGalleryLoaderActivity.setHideViewVisible check value sss" + obj + "\t\t" + isNormal);
		if (obj) {
			if (isNormal) {
				hide_unhide_text.setText(getResources().getString(R.string.unhide_button_text));
			} else
				hide_unhide_text.setText(getResources().getString(R.string.unhide_button_text_decrypt));
			tab_layout_bottom_.setVisibility(View.VISIBLE);
			tab_layout_bottom.setVisibility(View.GONE);
		} else {
			tab_layout_bottom_.setVisibility(View.GONE);
			tab_layout_bottom.setVisibility(View.VISIBLE);

		}
	}

	@Override
	public void onClick(View arg0) {

		int i = arg0.getId();
		// Uses the pager's current index to find the fragment; the casts below hold for the two
		// pages that initTabPager supplies.
		Fragment tempsela = mainMenuPagerAdapter.getItem(content_image.getCurrentItem());
		if (i == R.id.do_Datarecovery) {
			((HideGalleryDataNew) tempsela).onClickDatarecoveryLayout(arg0);
		} else if (i == R.id.gg_menu_option) {
			System.out.println("NewGalleryLoaderActivity.onClick click sssssssss ");
			// Opens the popup and also passes the click to the current fragment.
			showMenu(getApplicationContext(), arg0);
			((HideGalleryDataNew) tempsela).onClickMenu(arg0);

		}
	}

	public void onClickInfoPage(View v) {

		Intent go = new Intent(NewGalleryLoaderActivity.this, HighTechHelp.class);
		// HighTechHelp receives helpMode 5 as an extra.
		go.putExtra("helpMode", 5);
		MainMenu.setFalse(" hidegallerydata : onclickinfopage");

		startActivity(go);
		// menuoption stays null until showMenu has run once, hence the check.
		if (menuoption != null) {
			menuoption.dismiss();
		}
	}

	public void onClickDatarecoveryLayout(View arg) {
		startActivity(new Intent(NewGalleryLoaderActivity.this, Recovery.class));
		if (menuoption != null) {
			menuoption.dismiss();
		}

	}

	private void showMenu(final Context context, View view) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.gallery_menu, null);
		// A new popup is built on every open, replacing the earlier reference.
		menuoption = new PopupWindow(context);
		menuoption.setContentView(layout);

		LinearLayout main_helpclick, gallery_view_ll, gallery_refresh_ll;

		main_helpclick = (LinearLayout) layout.findViewById(R.id.main_helpclick);
		gallery_view_ll = (LinearLayout) layout.findViewById(R.id.gallery_view_ll);
		gallery_refresh_ll = (LinearLayout) layout.findViewById(R.id.gallery_refresh_ll);

		main_helpclick.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onClickInfoPage(v);
			}
		});
		gallery_view_ll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onClickDatarecoveryLayout(v);

			}
		});
		gallery_refresh_ll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (menuoption != null) {
					menuoption.dismiss();
				}
				// The refresh entry acts on whichever page is visible when it is tapped, not when
				// the menu was opened.
				Fragment tempsela = mainMenuPagerAdapter.getItem(content_image.getCurrentItem());
				((HideGalleryDataNew) tempsela).callButton();

			}
		});

		menuoption.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		menuoption.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		// A focusable popup with a background drawable closes on outside touches and on the back
		// key.
		menuoption.setFocusable(true);
		menuoption.setAnimationStyle(R.style.slidAnimation);
		menuoption.setBackgroundDrawable(new BitmapDrawable());
		menuoption.showAsDropDown(view);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key is always consumed here. Other keys go to the current fragment when it is a
		// HideGalleryDataNew.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		} else {
			Fragment fragment = mainMenuPagerAdapter.getItem(content_image.getCurrentItem());
			if (fragment instanceof HideGalleryDataNew)
				return ((HideGalleryDataNew) fragment).onKeyDown(keyCode, event);
			else return super.onKeyDown(keyCode, event);
		}
	}

	private void iniHeader() {
		// The toolbar id comes from another module's R class, not from this app's R.
		Toolbar toolbar = (Toolbar) findViewById(com.fenririx.Engine.R.id.toolbar);
		toolbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.theme_color)));
		setSupportActionBar(toolbar);
		toolbar.setTitle("");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("");
		Utility.setstatusBarColor(getResources().getColor(R.color.theme_color), NewGalleryLoaderActivity.this);
	}

	public void initTabPager() {

		content_image = (ViewPager) findViewById(R.id.content_image);
		tabLayout = (TabLayout) findViewById(R.id.tab_layout);
		// Tab order must match fragment order: index 0 images, index 1 videos.
		tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.image_text)));
		tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.video_text)));
		final ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		// Exactly two fragments are built. Both get hiddendata true and type "hidden", and they
		// differ only in pos and media_type.
		for (int i = 0; i < 2; i++) {
			HideGalleryDataNew frag = new HideGalleryDataNew();
			Bundle bundle = new Bundle();
			bundle.putInt("pos", i);

			if (i == 0) {
				bundle.putBoolean("hiddendata", true);
				bundle.putString("media_type", "IMAGE");

			} else {
				bundle.putBoolean("hiddendata", true);
				bundle.putString("media_type","VIDEO");
			}

			bundle.putString("type", "hidden");


			frag.setArguments(bundle);
			fragments.add(frag);
		}

		mainMenuPagerAdapter = new ApplockActivityPagerAdapter(getSupportFragmentManager(), fragments);
		content_image.setAdapter(mainMenuPagerAdapter);
		// Swiping the pager updates the tabs, while the tab listener below moves the pager,
		// keeping the two in step.
		content_image.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				System.out.println("MainActivity.onClick onTabSelected" + tabLayout.getTabTextColors());
				content_image.setCurrentItem(tab.getPosition());
				Fragment temp = mainMenuPagerAdapter.getItem(content_image.getCurrentItem());
				// The mode flag is copied before callButton, so the refresh uses the activity's
				// current mode.
				if (temp instanceof HideGalleryDataNew) {
					((HideGalleryDataNew) temp).NORMAL_HIDE_DATA = NORMAL_HIDE_DATA;
					((HideGalleryDataNew) temp).callButton();

					// The shared buttons are rebound so that their touches and clicks act on the
					// newly visible page.
					normal_hidden.setOnTouchListener(((HideGalleryDataNew) temp).Mode_change_listner);
					encryption_hidden.setOnTouchListener(((HideGalleryDataNew) temp).Mode_change_listner);

					hide_unhide_text.setOnClickListener(((HideGalleryDataNew) temp).unhide_button_click);
					delet_hide_data.setOnClickListener(((HideGalleryDataNew) temp).unhide_button_click);

				}


			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				System.out.println("MainActivity.onClick onTabUnselected" + tabLayout.newTab().getText());
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				System.out.println("MainActivity.onClick onTabReselected" + tabLayout.newTab().getText());
			}
		});

		// Adding the tab listener does not fire it for the tab that is already selected, so the
		// buttons are bound to the image fragment here.
		Fragment fragment = mainMenuPagerAdapter.getItem(0);

		normal_hidden.setOnTouchListener(((HideGalleryDataNew) fragment).Mode_change_listner);
		encryption_hidden.setOnTouchListener(((HideGalleryDataNew) fragment).Mode_change_listner);

		hide_unhide_text.setOnClickListener(((HideGalleryDataNew) fragment).unhide_button_click);
		delet_hide_data.setOnClickListener(((HideGalleryDataNew) fragment).unhide_button_click);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		System.out.println("Hello NewNewLockSetting_NewMain.onBackPressed()");
		MainMenu.setFalse("applock : onbackpressed");

	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	protected void onDestroy() {
		// Exceptions from super.onDestroy are caught and only logged.
		try {
			super.onDestroy();
		} catch (Exception e) {
			Utility.printDevMode(e);
		}

	}

	@Override
	protected void onPause() {

		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The password check runs before MainMenu.setTrue and before the update check that may
		// finish this screen.
		checkPasswordPage();
		MainMenu.setTrue("applock : onresume");
		// While either UpdateDialog flag is set, every resume closes this screen.
		if (UpdateDialog.exitApp || UpdateDialog.installUpdate)
			finish();
	}

	public void checkPasswordPage() {
		System.out.println("ViewImageGallery.checkPasswordPage check password page in gallery  in " + MainMenu.ask_password2);
		if (MainMenu.ask_password2) {
			// The same rule as in LockReciver: the calculator screen opens only when the private
			// mask is enabled with a password other than "NA" or empty.
			if (DataHandler.getPrivateMAskEnable(this) && !DataHandler.getPrivateMAskPass(this).equalsIgnoreCase("NA") && !DataHandler.getPrivateMAskPass(this).equalsIgnoreCase("")) {
				startActivity(new Intent(getApplicationContext(), CalculatorActivity.class));
			} else {
				startActivity(new Intent(getApplicationContext(), V2_Password_Page_New.class));
			}
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int itemId = item.getItemId();
		// The toolbar's up arrow acts as back, and the item is still passed to super afterwards.
		if (itemId == android.R.id.home) {
			onBackPressed();
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Only stores the flag; a fragment picks it up on its next tab selection.
	 */
	public void setNormalHidden(boolean nm) {
		System.out.println("NewGalleryLoaderActivity.setNormalHidden check value normal hidden main sss" + nm);
		NORMAL_HIDE_DATA = nm;
	}
}
