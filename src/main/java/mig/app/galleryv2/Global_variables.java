/*
 * Holds the app's English interface text as public static strings: screen titles, button labels,
 * settings descriptions, help paragraphs and validation prompts. The fields are not final, so any
 * code can replace a value at run time and every later reader sees the new text. Nothing here
 * computes or checks anything.
 */
package mig.app.galleryv2;

public class Global_variables {
	
	/**
	 * Labels and titles start here; none contains a format placeholder, so callers use each string
	 * as it is.
	 */
	public static String str_update_app ="Update App";
	public static String str_create_l_profile = "Please create atleast one lock profile";
	/**
	 * Longer version of str_create_l_profile that also covers Google Voice, which must be paired
	 * with Pin or Pattern.
	 */
	public static String loing_prompt_1 = "Please create atleast One lock profile. In case of Google Voice please select Pin or Pattern along with it.";
	public static String loing_prompt_2 = "Please try again.";
	
	public static String str_activate= "Activate";
	public static String str_sub_activate="Gallery Lock is not active";
	
	/**
	 * A tab and two spaces lead both preference headings, so they appear indented wherever they
	 * are drawn.
	 */
	public static String str_def_lock_prf = "\t  Default Lock preference";
	public static String str_set_lock_prf = "\t  Please set your preferences";
	public static String str_ok ="OK";
	public static String str_cancel ="Cancel";
	public static String str_create ="Create";
	public static String str_submit ="Submit";
	
	
	/**
	 * Each title here has a matching str_sub_ field holding its one-line description.
	 */
	public static String str_Double_door_protection ="Double door Protection";
	public static String str_sub_Double_door_protection = "Secure your Gallery with Double Lock protection";
	
	public static String str_Gallery_hidder = "Gallery Hider";
	public static String str_sub_Gallery_hidder = "Hide Image & Videos";
	public static String str_apps_locker = "Apps Locker";
	
	
	public static String str_advanced ="Advanced";
	public static String str_advanced_option ="Advanced Options";
	public static String str_stealth_Mode = "Stealth Mode";
	/**
	 * The stealth text is split over three fields, so the dial instruction in str_stealth_sub_2
	 * and the closing words in str_stealth_sub_3 can be shown separately.
	 */
	public static String str_stealth_sub_1 = "Hides the Gallery Lock icon from the apps page, so that no other user can uninstall the app.";
	public static String str_stealth_sub_2 = "Dial *#007# and";
	public static String str_stealth_sub_3 = "call to open the app again.";
	public static String str_password_recovery = "Password Recovery";
	/**
	 * Two recovery choices: by email address, or by answering the secret question.
	 */
	public static String str_recover_pwd_by_email = "Recover password via Email address";
	public static String str_recover_pwd_by_qn ="Recover password by answering the Secret Question";
	/**
	 * Explains why the recovery details are collected.
	 */
	public static String str_passwrod_rec_text = "This will be used additionally for Password Recovery in case you forget your password.";
	
	public static String str_back="Back";
	public static String str_change = "Change";
	public static String str_Email_id = "Email Id";
	public static String str_Secret_Question = "Secret Question";
	public static String str_Secret_Answer = "Secret Answer";
	public static String str_Continue = "Continue";
	
	public static String str_show_notif = "Show Notifications";
	public static String str_lock_settings = "Lock Settings";
	public static String str_lock_mode = "Lock Mode";
	public static String str_Processing = "Processing";
	public static String str_pattern_text_1 = "Draw your lock pattern.";
	public static String str_pattern_text_2 = "Redraw your lock pattern.";
	/**
	 * The 4-dot minimum exists here only as text; nothing in this class enforces it, so a
	 * different limit elsewhere needs this string edited to match.
	 */
	public static String str_pattern_text_3 = "Minimum 4 dots required to set pattern.";
	public static String str_pin = "Pin";
	public static String str_pattern = "Pattern";
	public static String str_pin_mode = "Pin Mode";
	public static String str_enter_pin ="Enter PIN";
	public static String str_confirm_pin ="Confirm PIN";
	public static String str_pattern_mode = "Pattern Mode";
	public static String str_minutes ="Minutes";
	public static String str_auto_lock ="Auto Lock";
	public static String str_password_manager ="Password Manager";
	public static String str_lock_sub_settings ="So that no one can  Force Stop the app from Manage Apps";
	
	public static String str_free_app = "Free Apps";
	
	public static String str_feedback= "Feedback";
	public static String str_give_feedback ="Give your feedback";
	public static String str_suggest_a_feature = "Suggest a feature";
	public static String str_post_a_enquiry = "Post a enquiry";
	public static String str_report_a_prob = "Report a problem";
	public static String str_feedback_email = "Email";
	public static String str_enter_email_here = "Enter your email here...";
	public static String str_Note = "Note";
	
	public static String str_about_product = "About Product";
	public static String str_about_company = "About Company";
	public static String str_help ="Help";
	public static String str_share_text = "If you like this app,show us love";
	public static String str_view_tuto ="View Tutorial";
	
	/**
	 * Holds the same text, "Auto Lock", as str_auto_lock.
	 */
	public static String str_buy_unlock="Auto Lock";
	public static String str_is_pro = "You already have the full version of Gallery Lock Pro";
	/**
	 * Lead-in for the auto lock time choice; the time value itself is not part of the string.
	 */
	public static String str_def_seek_text = "Don't ask password again in";
	public static String str_password_virator = "Password Vibrator";
	public static String str_added_security="Added Security";
	public static String str_Google_voice="Goolge Voice";
	public static String str_gv_subtext ="Can be used with Pin or Pattern";
	public static String str_please_wait="Please wait";
	/**
	 * Footer text stating that any of the listed passwords gives access.
	 */
	public static String user_login_bottom_text="Note: Can be accessed by any of the above passwords";
	public static String str_app_name="Gallery Lock";
	
	
	//==============Password_Rect prompts =========
	public static String password_rect_prompt_1 = "Enter valid email ID.";
	/**
	 * Recovery form prompts; the limits in prompts 4 and 5 (0-30 characters for the question, 0-10
	 * for the answer) are stated in text only.
	 */
	public static String password_rect_prompt_2 = "Please enter question.";
	public static String password_rect_prompt_3 = "Please enter answer.";
	public static String password_rect_prompt_4 = "Hint question must be between 0-30 characters.";
	public static String password_rect_prompt_5 = "Hint answer must be between 0-10 characters.";
	
	//==============Help prompts =========
	public static String help_text_1 = "Activate or Deactivate Gallery Lock protection by pressing the button at the main menu.";
	public static String help_text_2 = "You can hide your gallery files from 'Gallery Hider' button.";
	public static String help_text_3 = "There are two different modes of securing gallery files \u2013 Normal, Insane.";
	public static String help_text_4 = "While Normal hiding is fast but less secure, Insane hiding provides extreme protection with encryption but functions a little slower.";
	public static String help_text_5 = "You can lock your native & downloaded apps from 'Apps Locker' feature.";
	public static String help_text_6 = "You can select the time for 'Auto Lock' feature. The app will not ask for password for the defined time.";
	public static String help_text_7 = "You can also change your lock modes and lock preferences from 'Lock Mode' button at the bottom bar in the main menu.";
	public static String help_text_8 = "Browse other settings from 'Advanced options' to personalize your Gallery Lock. ";
	/**
	 * Mismatch message that completes the str_pattern_text_ series begun above.
	 */
	public static String str_pattern_text_4 = "Pattern doesn't match.";
	
	//=============Feedback prompts ========
	public static String feedback_prompt_1 = "Please enter valid email id";
	/**
	 * Feedback form messages: one for an invalid email, one for empty feedback, and a thank-you.
	 */
	public static String feedback_prompt_2 = "Please write your feedback";
	public static String feedback_prompt_3 = "Thanks for your valuable feedback";
	
	//==============pin prompts =================
	public static String pin_prompt_1 = "Please enter PIN.";
	/**
	 * PIN setup messages; pin_prompt_3 states the 4 to 6 character length range, again only as
	 * text.
	 */
	public static String pin_prompt_2 = "Please Re-enter PIN.";
	public static String pin_prompt_3 = "Password must be between 4-6 characters.";
	public static String pin_prompt_4 = "Pins do not match, please re-enter the PIN.";
	
	//============login setting prompt ==================
	public static String login_setting_prompt = "Please select one lock mode";
	
}
