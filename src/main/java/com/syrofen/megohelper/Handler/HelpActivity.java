/*
 * Shows one help page styled by a numeric theme. onCreate takes the theme colour and id either
 * from AuthorisedPreference or from HelpConstant, and setXmlViewTheme inflates the layout for that
 * id. The stored "Help" JSON is then parsed with Gson, and init loads its HTML into the WebView
 * with theme-specific rewrites. setBacgroundTheme then colours the header, fills the title and
 * wires back buttons. The order matters because views can only be found after setContentView, and
 * both setup methods read the shared theme fields and the parsed help object.
 */
package com.syrofen.megohelper.Handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.syrofen.megoauth.AuthorisedPreference;
import com.syrofen.megohelper.R;
import com.syrofen.megohelper.imageloader.ImageLoader;
import com.syrofen.megohelper.rest.incoming.Help;
import com.syrofen.watermark.Watermark;
import com.syrofen.watermark.WatermarkUtill;

public class HelpActivity extends AppCompatActivity {

	TextView help_textview_hcontent1;
	TextView heading_leo_help_text ;
	String Imagepath_help;
	private View includeHeader;
	private ImageView help_header_image;
	private TextView txt_headername_help;
	ImageView help_header_back;
	LinearLayout main_helpview_iluina;
	ImageView back_maxim_help,back_help_iluina;
	FrameLayout maxim_linearid;
	RelativeLayout heading_leo_help;
	RelativeLayout main_layout_houzz_help;
	private boolean HELP_LOGO = true;
	/**
	 * Parsed help record, assigned only in fetchHelpRequest; setBacgroundTheme reads its title, so
	 * it must be set before that method runs.
	 */
	private Help help;
	private Gson gson;
	private MeHelpSharedPref share;
	WebView webcontent;
	/**
	 * Theme ids 1 to 15 have their own cases in the switches below; any other value gets the
	 * default layout and black header text.
	 */
	int ThemeID_Help;
	/**
	 * Passed to Color.parseColor, so it must be a colour string that method accepts, such as
	 * "#RRGGBB"; theme 2 also pastes it into the HTML body tag.
	 */
	String Theme_color_Help;
	boolean Logo_View;
	private LinearLayout zomatoheader ;
	private TextView zomatoimage ;
	private ImageLoader imageloader;
    AuthorisedPreference authorisedPreference;
	private LinearLayout header_main;
	private  String iconurl;
	private Context mContext;
	TextView titlehelper;

    /**
     * Each RGB channel is multiplied by this, so a channel of 200 becomes 160.
     */
    private static final float SHADE_FACTOR = 0.8f;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		imageloader=new ImageLoader(this);
		authorisedPreference=new AuthorisedPreference(this);
		// The helper-module flag decides whether the theme comes from stored preferences or from
		// the static HelpConstant values.
		if(HelpConstant.Is_Helper_Module){
			Theme_color_Help = authorisedPreference.getThemeColor();
			ThemeID_Help = authorisedPreference.getThemeId();
		}else{
			Theme_color_Help=HelpConstant.theme_color;
			ThemeID_Help = HelpConstant.theme_type;
		}
		// The switch matches on strings, hence the conversion; this call runs setContentView, so
		// every findViewById below must come after it.
		setXmlViewTheme(String.valueOf(ThemeID_Help));
		// The header lookups are unconditional, so every layout chosen in setXmlViewTheme needs an
		// includeHeader view with these three children.
		includeHeader = findViewById(R.id.includeHeader);
		help_header_image = (ImageView) includeHeader.findViewById(R.id.help_header_image);
		txt_headername_help = (TextView) includeHeader.findViewById(R.id.txt_headername_help);
		help_header_back = (ImageView) includeHeader.findViewById(R.id.help_header_back);
		webcontent = (WebView) findViewById(R.id.help_textview_hcontent);
		share = MeHelpSharedPref.getInstance(HelpActivity.this);
		gson = new Gson();
		// Runs last because init writes into the WebView and header views found above.
		fetchHelpRequest();

 
	}

	/**
	 * Reads the JSON stored under "Help"; a stored value of "na" in any letter case leaves the
	 * page unfilled. A Gson parse failure is printed and init is skipped, so the content and title
	 * stay empty.
	 */
	private void fetchHelpRequest() {
		if (!share.getUserObject("Help").equalsIgnoreCase("na")) {
			String help_response=share.getUserObject("Help");
			try {
				help = gson.fromJson(help_response.toString(),
						Help.class);

				init(help);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Loads the help HTML, sets theme-specific back icons, then hands off to setBacgroundTheme for
	 * the header and title.
	 */
	public void init(Help help){
		// Theme 2 rewrites every exact "<body>" into "<body bgcolor=COLOR>". For example, colour
		// #336699 gives "<body bgcolor=#336699>". A body tag that already has attributes does not
		// match and keeps its own background.
		if (ThemeID_Help==2){
			String htmlString =  help.content;
			String replace = "<body>";
			String show_text = "<body bgcolor=" + Theme_color_Help + ">";
			String newString = htmlString.replace(replace, show_text);
			// The HTML is loaded as data with an empty base URL, so nothing is fetched from a page
			// address.
			webcontent.loadDataWithBaseURL("", newString, "text/html", "utf-8", "");
		}
		else if(ThemeID_Help==13){
			// Render the content in white on a transparent background
			String htmlString =  help.content;

			String replace = "<body>";
			String show_text = "<body><font color="+"#FFFFFF"+">";
			htmlString = htmlString.replace(replace, show_text);

            // Closes the font tag opened at the start of the body, so the white colour spans the
            // whole body.
            String replacebody = "</body>";
            String end_body_text = "</font></body>";
            htmlString = htmlString.replace(replacebody, end_body_text);

            // Only this exact inline black span style is switched to white; other spellings of
            // black, such as #000 or a different spacing, stay black.
            String replace_span_tag_black = "<span style=\"color: #000000;\">";
            String span_color_white_text = "<span style=\"color: #ffffff;\">";
            htmlString = htmlString.replace(replace_span_tag_black, span_color_white_text);

			// Transparent so the layout's own background shows behind the white text.
			webcontent.setBackgroundColor(Color.TRANSPARENT);
			webcontent.loadDataWithBaseURL("", htmlString, "text/html", "utf-8", "");
		}
		else{
			webcontent.loadDataWithBaseURL("", help.content, "text/html", "utf-8", "");
		}

		Logo_View = help.ispowereplatform;
		Imagepath_help = help.appicon;
		// Back icon per theme. Theme 8 hides help_header_back and shows the icon in
		// help_header_image instead.
		if (ThemeID_Help == 7) {
			help_header_back.setImageResource(R.drawable.googleuserqueri_back);
		} else if (ThemeID_Help == 8) {
			help_header_back.setVisibility(View.GONE);
			help_header_image.setVisibility(View.VISIBLE);
			help_header_image.setImageResource(R.drawable.googleuserqueri_back);
		}else if(ThemeID_Help==10 || ThemeID_Help==11){
			help_header_back.setImageResource(R.drawable.googleuserqueri_back);
		}else if (ThemeID_Help==12||ThemeID_Help==14||ThemeID_Help==15){
			help_header_back.setImageResource(R.drawable.back_megogase_theme6blu_app);
		}
		if(ThemeID_Help==9){
			int t = help_header_back.getVisibility();
		}
		// Must follow the content load and the assignment of help, since it reads help.title.
		setBacgroundTheme(String.valueOf(ThemeID_Help));
	}

	/**
	 * Always colours the header and attaches the finish listener to help_header_back, then sets
	 * title text and colours per theme.
	 */
	public void setBacgroundTheme(String theme_id){
			// Color.parseColor throws IllegalArgumentException on an unparseable string, which
			// would stop the activity's setup.
			includeHeader.setBackgroundColor(Color.parseColor(Theme_color_Help));
			setBackNewBlueListener();
			switch (theme_id) {
				case "2":
					// These theme 2 views are assigned only in setXmlViewTheme case "2", so the
					// two switches must stay in step for each id.
					help_textview_hcontent1.setText(help.title);
					help_textview_hcontent1.setTextColor(getResources().getColor(R.color.megohelp_white));
					main_helpview_iluina.setBackgroundColor(Color.parseColor(Theme_color_Help));
					back_help_iluina.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							finish();
						}
					});
					break;
				case "3":
					heading_leo_help.setBackgroundColor(getResources().getColor(R.color.megohelp__leo_bg));
					heading_leo_help_text.setText(help.title);
					heading_leo_help_text.setTextColor(getResources().getColor(R.color.leo_help_head));
					break;
				case "9":
					// titlehelper is looked up per case because only some layouts contain it.
					titlehelper = (TextView) findViewById(R.id.titlehelper);
					titlehelper.setText(help.title);
					txt_headername_help.setTextColor(getResources().getColor(R.color.megohelp_white));
					webcontent.setBackgroundColor(getResources().getColor(R.color.theme_blue_helpDetailBack));
					setBackThemeListener();
					break;
				case "10":
					txt_headername_help.setTextColor(getResources().getColor(R.color.megohelp_white));
					webcontent.setBackgroundColor(getResources().getColor(R.color.theme_blue_helpDetailBack));
					setBackThemeListener();
					break;
				case "8":
					titlehelper = (TextView) findViewById(R.id.titlehelper);
					titlehelper.setText(help.title);
					txt_headername_help.setTextColor(getResources().getColor(R.color.megohelp_white));
					webcontent.setBackgroundColor(getResources().getColor(R.color.theme_blue_helpDetailBack));
					setBackNewBlueListener();
					break;
				case "1":
					txt_headername_help.setTextColor(getResources().getColor(R.color.megohelp_white));
					break;
				case "4":
					txt_headername_help.setTextColor(getResources().getColor(R.color.megohelp_white));
					break;
				case "5":
					// The title view for theme 5 has its own id, help_header, rather than
					// titlehelper.
					TextView helpTxt = (TextView) findViewById(R.id.help_header);
					helpTxt.setText(help.title);
					txt_headername_help.setTextColor(getResources().getColor(R.color.megohelp_white));
					break;
				case "6":
					txt_headername_help.setTextColor(getResources().getColor(R.color.megohelp_white));
					break;
				case "7":
					titlehelper = (TextView) findViewById(R.id.titlehelper);
					titlehelper.setText(help.title);
					txt_headername_help.setTextColor(getResources().getColor(R.color.megohelp_white));
					setBackThemeListener();
					break;
				case "11":
					titlehelper = (TextView) findViewById(R.id.titlehelper);
					titlehelper.setText(help.title);
					txt_headername_help.setTextColor(getResources().getColor(R.color.megohelp_white));
					break;
				case "12":
					titlehelper = (TextView) findViewById(R.id.titlehelper);
					titlehelper.setText(help.title);
					titlehelper.setTextColor(getResources().getColor(R.color.megohelp_white));
					break;
				case "13":
					titlehelper = (TextView) findViewById(R.id.titlehelper);
					titlehelper.setText(help.title);
					titlehelper.setTypeface(null, Typeface.BOLD);
					txt_headername_help.setTextColor(getResources().getColor(R.color.megohelp_white));
					break;
				case "14":
					titlehelper = (TextView) findViewById(R.id.titlehelper);
					titlehelper.setText(help.title);
					txt_headername_help.setTextColor(getResources().getColor(R.color.megohelp_white));
					break;
				case "15":
					titlehelper = (TextView) findViewById(R.id.titlehelper);
					titlehelper.setText(help.title);
					txt_headername_help.setTextColor(getResources().getColor(R.color.megohelp_white));
					break;

				// Ids outside 1 to 15 use black header text on the default layout.
				default:
					txt_headername_help.setTextColor(getResources().getColor(R.color.megohelp_black));
					break;
            }

	}

	/**
	 * The status bar is tinted first, from the same colour string, then the layout is chosen. Ids
	 * 12, 14 and 15 share one layout, and unknown ids fall back to the layout of theme 1.
	 */
	public void setXmlViewTheme(String theme_id){
		setstatusBarColor(Color.parseColor(Theme_color_Help), HelpActivity.this);
		switch (theme_id){
			case "1":
				setContentView(R.layout.houzz_helpview);
				main_layout_houzz_help = (RelativeLayout) findViewById(R.id.main_layout_houzz_help);
				break;
			case "2":
				setContentView(R.layout.iliuana_helpview);
				// Theme 2 also needs its title, container and back views; setBacgroundTheme uses
				// them in its "2" case.
				help_textview_hcontent1 = (TextView) findViewById(R.id.help_textview_hcontent1);
				main_helpview_iluina = (LinearLayout) findViewById(R.id.main_helpview_iluina);
				back_help_iluina = (ImageView) findViewById(R.id.back_help_iluina);		
				break;
			case "3":
				setContentView(R.layout.helpview_leo);
				heading_leo_help_text = (TextView) findViewById(R.id.heading_leo_help_text);
				heading_leo_help = (RelativeLayout) findViewById(R.id.heading_leo_help);
				break;
			case "4":
				setContentView(R.layout.maxim_helpview);
				maxim_linearid = (FrameLayout) findViewById(R.id.maxim_linearid);
				back_maxim_help = (ImageView) findViewById(R.id.back_maxim_help);
				break;
			case "5":
				setContentView(R.layout.newtheme_helpview);
				break;
			case "6":
				setContentView(R.layout.pinterest_helpview);
				break;
			case "7":
				setContentView(R.layout.zomato_helpview);
				break;
			case "8":
				setContentView(R.layout.google_helpview);
				break;
			case "9":
				setContentView(R.layout.theme_blue_help);
				break;
			case "10":
				setContentView(R.layout.theme_skyblue_help);
				break;
			case "11":
				setContentView(R.layout.leo_first_helpview);
				break;
			case "12":
				setContentView(R.layout.trulia_helpview);
				break;
			case "13":
				setContentView(R.layout.maximtwo_helpview);
				help_textview_hcontent1 = (TextView) findViewById(R.id.help_textview_hcontent1);
				break;
			case "14":
				setContentView(R.layout.trulia_helpview);
				break;

			case "15":
				setContentView(R.layout.trulia_helpview);
				break;

			default:
				setContentView(R.layout.houzz_helpview);
				break;
        }
	}

	/**
	 * Only API 21 and above can colour the status bar; the flag lets the window draw the bar
	 * background before the darkened colour is set. Older versions are left unchanged.
	 */
	public static void setstatusBarColor(int color, Activity activity){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(changeColorHSB(color));
		}
	}

	// Darkens the given color by SHADE_FACTOR
	public static int changeColorHSB(int color) {
		// Casting truncates each channel and alpha is dropped. For example, (255,128,64) becomes
		// (204,102,51), since 102.4 and 51.2 round down.
		return Color.rgb(
				(int) (Color.red(color) * SHADE_FACTOR),
				(int) (Color.green(color) * SHADE_FACTOR),
				(int) (Color.blue(color) * SHADE_FACTOR)
		);

	}


	/**
	 * Makes help_header_image act as the back button by closing this activity.
	 */
	private void setBackThemeListener() {
		help_header_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	/**
	 * Makes help_header_back close this activity; setBacgroundTheme calls this for every theme.
	 */
	private void setBackNewBlueListener() {
		help_header_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
	
	/**
	 * The footer watermark is applied to the layout's idwatermark view on each resume, not only on
	 * creation.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Watermark.getInstance(HelpActivity.this).setWatermark((ViewGroup) findViewById(R.id.idwatermark), WatermarkUtill.WatermarkType.FOOTER);
	}

}
