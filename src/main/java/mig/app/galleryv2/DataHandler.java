/*
 * Persists the app's settings, credentials, counters and flags. Almost every value lives in its
 * own SharedPreferences file named like its key, opened with MODE_MULTI_PROCESS and reopened on
 * every call, which makes the platform recheck the file on disk so a write from another process
 * shows up on the next read. Some setters also mirror their value into a file under a hidden
 * folder on external storage: setDataInFile creates the file if needed and passes it to
 * setSecurity, which writes the data and hands the path to the shared DesEncrypter. getSecutiry
 * reads such a file back, and get_image_path is its only caller. A few accessors have side
 * effects: getDefaultLock writes back what it reads, and set_App_Running_State starts or stops
 * services.
 */
package mig.app.galleryv2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import mig.Utility.Utility;
import mig.app.gallery.AppServiceHandler;
import mig.gallerloder.DesEncrypter;

/**
 * Only getAutoLockCheckBoxStatus uses the Context kept by the constructor. The other instance
 * methods either take their own Context or need none. The many SharedPreferences fields hold
 * nothing between calls: each is just the handle its accessor opened most recently, replaced on
 * every call.
 */
public class DataHandler {

    /**
     * One encrypter is shared by all instances and by both static and instance code. setSecurity
     * and getSecutiry always pass it the file path together with dumypath.
     */
    private static DesEncrypter desEncrypter = new DesEncrypter();
    /**
     * These handles are reassigned by their accessors on each call and act as a cache of nothing.
     * Reading one directly gives whatever handle an earlier call left, or null if its accessor has
     * not run on this instance.
     */
    SharedPreferences shown_1, shown_2, shown_3, shown_4, shown_6, shown_7, shown_8;
    SharedPreferences extra_shown, show_wc, show_i;
    SharedPreferences last_locked_time;
    SharedPreferences data_cleaned;
    SharedPreferences tc_accepted, has_break_in, user_login_succesfully;
    SharedPreferences stealth_use_count, dd_use_count, setting_use_count;
    SharedPreferences show_stealth_expire, show_settings_expire, show_dd_expire;
    SharedPreferences pin_visible, pattern_visible;
    SharedPreferences rec_status, limited_check;
    SharedPreferences show_again;
    SharedPreferences camera_status;
    public SharedPreferences app_version;
    SharedPreferences timer_ocr;
    SharedPreferences break_count;
    SharedPreferences user_break_in_path, image_path, break_in_recheck, break_in_recheck2,
	    make_billing_send2;
    SharedPreferences app_running_state;
    /**
     * The setStealthValue and setScanValue setters are the only code that assigns these two. Their
     * getters read through a fresh handle without storing it, so the fields stay null until a
     * setter has run on this instance.
     */
    public SharedPreferences stealthTrialValue, ScanValuePreference;
    SharedPreferences is_trail_expired, is_pro_user;
    /**
     * The accessors overwrite these public handles on both set and get, so after any call they
     * point at the preference file of the same name.
     */
    public SharedPreferences inapp_navigation_count, inapp_success_count;
    public SharedPreferences total_enterance_count;
    SharedPreferences prompt_show, prompt_show2, app_lock_prompt;
    SharedPreferences inapp_restore_status, billing_data;
    /**
     * Only saveLastPackage, saveLastClassName and setIsDataExistOnAnotherLoaction assign these.
     * The matching getters open a fresh handle and leave the field as it was.
     */
    public SharedPreferences saveLastPackageName, saveLastClassName, DataExistOnAnotherLoaction;
    public SharedPreferences windowStatePrefrence;
    SharedPreferences hidder_ms, init_tuto_shown, task_manager_lock, sdcard_lock;
    SharedPreferences uninstall_lock, purchase_apps_lock, device_admin_lock;
    SharedPreferences random_keybord;
    /**
     * These static handles are shared by every instance and thread. setHomePackage, setHeight,
     * setWidth, setBootTime and the two window-permission setters overwrite them, while the
     * matching getters open fresh handles instead.
     */
    public static SharedPreferences is_home_package, heightPrefrences, widthPrefrences,
	    bootPrefrences, window_pref;
    public static int TRAIL_TIME = 5, Max_Stealth_Use = 5, Max_DD_Use = 10, Max_Settings_Use = 10;
    /* Storeing The Path Name of Secured Password */
    public static String passfolderpath = Environment.getExternalStorageDirectory().getPath()
	    + "/.MigSecure/";
    /**
     * The external storage root is read once, when the class is first loaded, and all folder and
     * file paths below are built from it. A later change of that root does not reach these strings
     * for the rest of the process.
     */
    public static String passfolder_primary = Environment.getExternalStorageDirectory().getPath()
	    + "/.MigSecure/.PRIMARY";
    public static String passfolder_secondary = Environment.getExternalStorageDirectory().getPath()
	    + "/.MigSecure/.SECONDARY";
    public static String passfolder_other = Environment.getExternalStorageDirectory().getPath()
	    + "/.MigSecure/.OTHER";
    /**
     * These are mirror files for the primary credentials. Of them, only the hint question, hint
     * answer and email paths are written by setters in this class. The PIN, pattern and gv values
     * stay in preferences only.
     */
    public static String primary_pin_path = passfolder_primary + "/primary_pin";
    public static String primary_pattern_path = passfolder_primary + "/primary_pattern";
    public static String primary_gv_path = passfolder_primary + "/primary_gv";
    public static String primary_hint_qn_path = passfolder_primary + "/primary_hint_qn";
    public static String primary_hint_ans_path = passfolder_primary + "/primary_hint_ans";
    public static String primary_email_path = passfolder_primary + "/primary_email";
    public static String secondary_pin_path = passfolder_secondary + "/secondary_pin";
    public static String secondary_pattern_path = passfolder_secondary + "/secondary_pattern";
    /**
     * Each path from here on is the mirror target of the setter with the matching name. The value
     * is written as text through setDataInFile, for example "true" or "false" for boolean flags.
     */
    public static String others_user_auto_lock_time = passfolder_other + "/user_auto_lock_time";
    public static String others_last_locked_time = passfolder_other + "/last_locked_time";
    public static String others_user_activate = passfolder_other + "/user_activate";
    public static String others_password_vibrator = passfolder_other + "/password_vibrator";
    public static String others_adv_is_setting_lock = passfolder_other + "/adv_is_setting_lock";
    public static String others_adv_is_stealth_mode = passfolder_other + "/adv_is_stealth_mode";
    public static String others_adv_is_com_prot = passfolder_other + "/adv_is_com_prot";
    public static String others_adv_is_dd = passfolder_other + "/adv_adv_is_dd";
    public static String others_double_door = passfolder_other + "/double_door";
    public static String others_user_default_lock = passfolder_other + "/user_default_lock";
    /**
     * setIsLogined, setEmailLogined and setIsLoginedGuest all write to this one file. It therefore
     * holds the value of whichever of the three ran last, which may be a boolean string or an
     * email.
     */
    public static String others_user_login_succesfully = passfolder_other
	    + "/user_login_succesfully";
    /**
     * This file holds the '#'-joined break-in image list. get_image_path reads it back through
     * getSecutiry, and when it yields data it takes priority over the preference copy.
     */
    public static String other_user_break_in_path = passfolder_other + "/user_break_in_path";
    public static String others_user_login_succesfully2 = passfolder_other + "/FIRSTTIMER";
    static String others_purchase_apps_lock = passfolder_other + "/purchase_apps_lock";
    public static String others_lock_puchased = passfolder_other + "/purchase_lock_lock";
    public static String others_mode_puchased = passfolder_other + "/purchase_mode_lock";
    public static String others_gallery_puchased = passfolder_other + "/purchase_gallery_lock";
    public static String others_app_shared = passfolder_other + "/app_shared";
    public static String others_normal_purchased = passfolder_other + "/normal_purchased";
    public static String others_installation_time = passfolder_other + "/installation_purchased";
    /**
     * This is the second argument to every DesEncrypter call. passfolderpath already ends in a
     * slash, so the joined path contains a double slash.
     */
    private static final String dumypath = passfolderpath + "/DUMY_FILE_NAME";

    /**
     * These handles are reassigned per call, just like the fields above. user_primary_pin and
     * user_primary_pattern are reused by the guest accessors too, so they may point at either the
     * primary or the guest file.
     */
    SharedPreferences user_primary_pin, user_primary_pattern, user_primary_gv,
	    user_primary_hint_question, user_primary_hint_answer, user_primary_mail, adstime,
	    user_default_lock, user_auto_lock_time, user_activate, password_vibrator, adv_is_setting_lock,
	    adv_is_stealth_mode, adv_is_com_prot, adv_is_dd, double_door, normal_mode_purchased,
	    lock_puchased, modes_puchased, app_shared, user_secondary_pin, user_secondary_pattern,
	    user_login_succesfully2, installation_time;
    SharedPreferences forse_stop_lock;
    public boolean is_stealth = false;
    /**
     * This static handle is shared across instances and reassigned by both setWidgetAddInfo and
     * getWidgetAddInfo.
     */
    static SharedPreferences widget;
    Context ctx;
    SharedPreferences adv_is_break_in, adv_is_break_in_count;
    SharedPreferences default_mode;
    SharedPreferences gallery_puchased;

    /**
     * No preference or file is opened here, so constructing a DataHandler is cheap. The context is
     * kept only for getAutoLockCheckBoxStatus.
     */
    public DataHandler(Context cter) {

	this.ctx = cter;

    }

    /* WALLPAPER DATA EXCHANGE */
    public static String getWallpaper(Context cxt) {
	// When no path was ever saved, this returns the sentinel "NA" rather than null, so callers
	// must compare against "NA" to detect an unset wallpaper.
	String data = null;
	SharedPreferences sp = cxt.getSharedPreferences("wallpaper", Context.MODE_MULTI_PROCESS);
	data = sp.getString("wallpaper_path", "NA");

	return data;
    }

    /**
     * This shares the "wallpaper" file with the enable flag but uses its own key. commit writes
     * synchronously, and its success flag is ignored.
     */
    public static void setWallpaper(Context cxt, String path) {
	SharedPreferences sp = cxt.getSharedPreferences("wallpaper", Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putString("wallpaper_path", path);
	edit.commit();
    }

    public static void setWallpaperEnable(Context cxt, boolean isEnable) {
	SharedPreferences sp = cxt.getSharedPreferences("wallpaper", Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putBoolean("wallpaper_pathenable", isEnable);
	edit.commit();
    }

    public static boolean getWallpaperEnable(Context cxt) {
	boolean isEnable;
	SharedPreferences sp = cxt.getSharedPreferences("wallpaper", Context.MODE_MULTI_PROCESS);
	// Defaults to false, so a wallpaper path can exist while the flag still reads as disabled.
	isEnable = sp.getBoolean("wallpaper_pathenable", false);

	return isEnable;
    }

    /**
     * The PIN is stored exactly as given and only in preferences. Unlike the hint and mail
     * setters, nothing is mirrored to the external file.
     */
    public void setPrimaryPIN(Context c, String pin) {

	user_primary_pin = c.getSharedPreferences("primary_pin", Context.MODE_MULTI_PROCESS);
	Editor edit = user_primary_pin.edit();
	edit.putString("primary_pin", pin);
	edit.commit();
    }

    public String getPrimaryPIN(Context c) {
	String pin = null;
	user_primary_pin = c.getSharedPreferences("primary_pin", Context.MODE_MULTI_PROCESS);
	// Both branches return the same text and differ only in case. A stored "NO DATA" comes back as
	// lowercase "no data", the sentinel for an unset PIN. For example, a stored "1234" returns
	// "1234", and an empty store returns "no data".
	pin = user_primary_pin.getString("primary_pin", "no data");
	if (!pin.equalsIgnoreCase("no data")) {

	    return pin;
	} else {
	    return "no data";
	}
    }

    public static void setSuccessLogin(Context c, boolean pattern) {

	// This flag has its own file, separate from the "is_login" file used by setIsLogined, so the
	// two login flags can disagree. The println goes to standard output.
	SharedPreferences user_primary_pin2 = c.getSharedPreferences("successlogin",
		Context.MODE_MULTI_PROCESS);
	Editor edit = user_primary_pin2.edit();
	edit.putBoolean("successlogin", pattern);
	edit.commit();
	System.out.println("PND delay Pwd 1121212:===" + pattern);
    }

    public static boolean getSuccessLogin(Context c) {
	boolean pin = false;
	SharedPreferences user_primary_pin2 = c.getSharedPreferences("successlogin",
		Context.MODE_MULTI_PROCESS);
	// Returns false until setSuccessLogin(true) has been committed.
	pin = user_primary_pin2.getBoolean("successlogin", false);

	return pin;
    }

    public void setIsStealth(Context c, boolean pin) {
	// This writes key "stealth_new" in the "adv_stealth" file, which setIsStealthMode also uses
	// under key "adv_stealth". Both methods overwrite the same mirror file, so the file reflects
	// whichever of the two ran last.
	adv_is_stealth_mode = c.getSharedPreferences("adv_stealth", Context.MODE_MULTI_PROCESS);
	Editor edit = adv_is_stealth_mode.edit();
	edit.putBoolean("stealth_new", pin);
	edit.commit();
	setDataInFile(others_adv_is_stealth_mode, pin + "");

    }

    public static boolean getIsStealth(Context c) {
	boolean pin = false;
	SharedPreferences user_primary_pin2 = c.getSharedPreferences("adv_stealth",
		Context.MODE_MULTI_PROCESS);
	// Only "stealth_new" is read here. A value saved through setIsStealthMode, under the other
	// key, is not seen.
	pin = user_primary_pin2.getBoolean("stealth_new", false);

	return pin;
    }

    public static void setShowPass(Context c, boolean pin) {
	// This flag is stored in preferences only, with no mirror file.
	SharedPreferences user_primary_pin2 = c.getSharedPreferences("get_showpass",
		Context.MODE_MULTI_PROCESS);
	Editor edit = user_primary_pin2.edit();
	edit.putBoolean("get_showpass", pin);
	edit.commit();

    }

    public static boolean getShowPass(Context c) {
	boolean pin = false;
	SharedPreferences user_primary_pin2 = c.getSharedPreferences("get_showpass",
		Context.MODE_MULTI_PROCESS);
	// Defaults to false when the flag was never set.
	pin = user_primary_pin2.getBoolean("get_showpass", false);

	return pin;
    }

    public void setPrimaryPINGuest(Context c, String pin) {

	// The guest PIN uses its own file and key, so primary and guest PINs never overwrite each
	// other, even though both go through the same field handle.
	user_primary_pin = c.getSharedPreferences("primary_pin_guest", Context.MODE_MULTI_PROCESS);
	Editor edit = user_primary_pin.edit();
	edit.putString("primary_pin_guest", pin);
	edit.commit();
    }

    public String getPrimaryPINGuest(Context c) {
	String pin = null;
	user_primary_pin = c.getSharedPreferences("primary_pin_guest", Context.MODE_MULTI_PROCESS);
	// Follows the same sentinel rule as getPrimaryPIN: an unset guest PIN returns "no data".
	pin = user_primary_pin.getString("primary_pin_guest", "no data");
	if (!pin.equalsIgnoreCase("no data")) {

	    return pin;
	} else {
	    return "no data";
	}
    }

    public void setPrimaryPattern(Context c, String ptn) {
	// The pattern is kept as an opaque string. It is not encoded or checked here, and there is no
	// mirror file.
	user_primary_pattern = c.getSharedPreferences("primary_pattern", Context.MODE_MULTI_PROCESS);
	Editor edit = user_primary_pattern.edit();
	edit.putString("primary_pattern", ptn);
	edit.commit();
    }

    public String getPrimaryPattern(Context c) {

	String ptn = null;
	user_primary_pattern = c
		.getSharedPreferences("primary_pattern", Context.MODE_MULTI_PROCESS);
	// Returns "no data" when no pattern was saved. Any stored value that equals "no data" ignoring
	// case is returned in lowercase.
	ptn = user_primary_pattern.getString("primary_pattern", "no data");
	if (!ptn.equalsIgnoreCase("no data")) {

	    return ptn;
	} else {
	    return "no data";
	}
    }

    public void setPrimaryPatternGuest(Context c, String ptn) {
	// The guest pattern uses its own file and key, so saving it leaves the primary pattern
	// untouched.
	user_primary_pattern = c.getSharedPreferences("primary_pattern_guest",
		Context.MODE_MULTI_PROCESS);
	Editor edit = user_primary_pattern.edit();
	edit.putString("primary_pattern_guest", ptn);
	edit.commit();
    }

    public String getPrimaryPatternGuest(Context c) {

	String ptn = null;
	user_primary_pattern = c.getSharedPreferences("primary_pattern_guest",
		Context.MODE_MULTI_PROCESS);
	// Follows the same sentinel rule as the primary pattern.
	ptn = user_primary_pattern.getString("primary_pattern_guest", "no data");
	if (!ptn.equalsIgnoreCase("no data")) {

	    return ptn;
	} else {
	    return "no data";
	}
    }

    public void setPrimaryGV(Context c, String gv) {
	// The value is stored in preferences only, with no mirror file, even though primary_gv_path is
	// defined.
	user_primary_gv = c.getSharedPreferences("primary_gv", Context.MODE_MULTI_PROCESS);
	Editor edit = user_primary_gv.edit();
	edit.putString("primary_gv", gv);
	edit.commit();
    }

    public String getPrimaryGV(Context c) {

	String gv = null;
	user_primary_gv = c.getSharedPreferences("primary_gv", Context.MODE_MULTI_PROCESS);
	// An unset value returns "no data", the same sentinel the PIN and pattern getters use.
	gv = user_primary_gv.getString("primary_gv", "no data");
	if (!gv.equalsIgnoreCase("no data")) {

	    return gv;
	} else {
	    return "no data";
	}
    }

    public void setHintQuestion(Context c, String question) {

	// The preference is committed first and the mirror file is written second. If the file write
	// fails, the failure is swallowed inside setDataInFile, and the preference remains the only
	// copy.
	user_primary_hint_question = c.getSharedPreferences("primary_hint", Context.MODE_MULTI_PROCESS);
	Editor edit = user_primary_hint_question.edit();
	edit.putString("primary_hint", question);
	edit.commit();
	setDataInFile(primary_hint_qn_path, question);
    }

    public String getHintQuestion(Context c) {
	String question = "no data";

	user_primary_hint_question = c.getSharedPreferences("primary_hint", Context.MODE_MULTI_PROCESS);
	// Only the preference is read, never the mirror file. The "no data" assigned above is
	// overwritten by this read, and the same text is also the getString default.
	question = user_primary_hint_question.getString("primary_hint", "no data");
	return question;
    }

    public void setHintAnswer(Context c, String answer) {

	// Follows the same order as setHintQuestion: the preference is committed, then the mirror file
	// is written through setDataInFile.
	user_primary_hint_answer = c.getSharedPreferences("primary_ans", Context.MODE_MULTI_PROCESS);
	Editor edit = user_primary_hint_answer.edit();
	edit.putString("primary_ans", answer);
	edit.commit();
	setDataInFile(primary_hint_ans_path, answer);
    }

    public String getHintAnswer(Context c) {
	String answer = "no data";

	user_primary_hint_answer = c.getSharedPreferences("primary_ans", Context.MODE_MULTI_PROCESS);
	// Returns "no data" when no answer was saved. The mirror file is not consulted.
	answer = user_primary_hint_answer.getString("primary_ans", "no data");
	return answer;
    }

    public void setMailId(Context c, String mail_id) {

	// The email is written to preferences and then mirrored to primary_email_path.
	user_primary_mail = c.getSharedPreferences("mail_id", Context.MODE_MULTI_PROCESS);
	Editor edit = user_primary_mail.edit();
	edit.putString("mail_id", mail_id);
	edit.commit();
	setDataInFile(primary_email_path, mail_id);
    }

    public String getMailId(Context c) {
	String mail = "no data";

	user_primary_mail = c.getSharedPreferences("mail_id", Context.MODE_MULTI_PROCESS);
	// Returns "no data" when unset, which is not the empty-string default used by getEmailLogined.
	mail = user_primary_mail.getString("mail_id", "no data");
	return mail;
    }

    public void setDefaultLock(Context c, String default_lock) {

	// getDefaultLock calls this on every read, so each read rewrites both the preference and the
	// mirror file on external storage.
	user_default_lock = c.getSharedPreferences("default_lock", Context.MODE_MULTI_PROCESS);
	Editor edit = user_default_lock.edit();
	edit.putString("default_lock", default_lock);
	edit.commit();
	setDataInFile(others_user_default_lock, default_lock);
    }

    public String getDefaultLock(Context c) {

	// A null context returns "pin" without touching any storage, matching the default below.
	if (c == null)
	    return "pin";

	user_default_lock = c.getSharedPreferences("default_lock", Context.MODE_MULTI_PROCESS);
	String d_lock = null;
	d_lock = user_default_lock.getString("default_lock", "pin");
	// The read value is written back through setDefaultLock, so after the first read both the
	// preference and the mirror file hold it. For example, a fresh install returns "pin" and also
	// persists "pin".
	setDefaultLock(c, d_lock);
	return d_lock;
    }

    public void setDefaultLockGuest(Context c, String default_lock) {

	// The file and key are spelled "default_lock_guets" and must stay so, or saved guest values
	// would no longer be found.
	user_default_lock = c
		.getSharedPreferences("default_lock_guets", Context.MODE_MULTI_PROCESS);
	Editor edit = user_default_lock.edit();
	edit.putString("default_lock_guets", default_lock);
	edit.commit();
    }

    public String getDefaultLockGuest(Context c) {

	if (c == null)
	    return "pin";

	user_default_lock = c
		.getSharedPreferences("default_lock_guets", Context.MODE_MULTI_PROCESS);
	String d_lock = null;
	d_lock = user_default_lock.getString("default_lock_guets", "pin");
	// The value is written back to preferences only, so a first read persists "pin" there, but no
	// mirror file is touched, unlike getDefaultLock.
	user_default_lock.edit().putString("default_lock_guets", d_lock).commit();
	return d_lock;
    }

    public void setAutoLockTime(Context c, int a_time) {

	// Stored as an int with no range check. The log line echoes the value to standard output.
	user_auto_lock_time = c.getSharedPreferences("auto_lock", Context.MODE_MULTI_PROCESS);
	Editor edit = user_auto_lock_time.edit();
	edit.putInt("auto_lock", a_time);
	edit.commit();

	System.out.println("DataHandler.getAutoLockTime call get time sss  a ee " + a_time);
    }

    public int getAutoLockTime(Context c) {
	int time_get = 0;

	// Any exception, such as a null context, makes this return 0, the same as an unset value, so
	// callers cannot tell the two cases apart. The log line reads the key a second time.
	try {
	    user_auto_lock_time = c.getSharedPreferences("auto_lock", Context.MODE_MULTI_PROCESS);
	    time_get = user_auto_lock_time.getInt("auto_lock", 0);
	    System.out.println("DataHandler.getAutoLockTime call get time sss  a "
		    + user_auto_lock_time.getInt("auto_lock", 0));

	} catch (Exception e) {
	    return 0;

	}

	return time_get;
    }

    public void setAutoLockTimeInterval(Context c, long time) {

	// This stores a long in the "auto_lock_interval" file through the last_locked_time handle. It
	// has no connection to the others_last_locked_time mirror path.
	last_locked_time = c.getSharedPreferences("auto_lock_interval", Context.MODE_MULTI_PROCESS);
	Editor edit = last_locked_time.edit();
	edit.putLong("auto_lock_interval", time);
	edit.commit();
    }

    public long getAutoLockTimeInterval(Context c) {
	last_locked_time = c.getSharedPreferences("auto_lock_interval", Context.MODE_MULTI_PROCESS);
	// Returns 0 when no interval has been stored.
	long time = last_locked_time.getLong("auto_lock_interval", 0);
	return time;
    }

    public long getAPPinstallationTime(Context c) {
	long installed = 0;
	try {
	    // firstInstallTime is the time of the first install in epoch milliseconds. The package
	    // manager keeps it across updates of the same package.
	    PackageInfo packageInfo = c.getPackageManager()
		    .getPackageInfo(c.getPackageName(), 0);

	    installed = packageInfo.firstInstallTime;

	} catch (NameNotFoundException e) {
	    // If the package manager cannot find this package, the current time is used instead. Any
	    // elapsed-since-install figure then comes out near zero.
	    installed = System.currentTimeMillis();
	}
	return installed;
    }

    public void setActivateState(Context c, boolean state) {
	// The flag is stored in preferences only, with no mirror file, even though
	// others_user_activate is defined.
	user_activate = c.getSharedPreferences("active", Context.MODE_MULTI_PROCESS);
	Editor edit = user_activate.edit();
	edit.putBoolean("active", state);
	edit.commit();
    }

    public boolean getActivateState(Context c) {
	user_activate = c.getSharedPreferences("active", Context.MODE_MULTI_PROCESS);

	// Defaults to false, so the app reads as not activated until a true value has been committed.
	return user_activate.getBoolean("active", false);
    }

    public void setVibrator(Context c, boolean isEnable) {
	// The preference is committed before the mirror file is written. isEnable + "" gives "true" or
	// "false" as the file text.
	password_vibrator = c.getSharedPreferences("vibrator", Context.MODE_MULTI_PROCESS);
	Editor edit = password_vibrator.edit();
	edit.putBoolean("vibrator", isEnable);
	edit.commit();
	setDataInFile(others_password_vibrator, isEnable + "");

    }

    public boolean getVibrator(Context c) {
	password_vibrator = c.getSharedPreferences("vibrator", Context.MODE_MULTI_PROCESS);

	// Only the preference is read. The mirror file is never consulted here.
	return password_vibrator.getBoolean("vibrator", false);
    }

    public static void setIsSettingLock(Context c, boolean isEnable) {

	// This method is static, so it builds a throwaway DataHandler to reach the instance method
	// setDataInFile. That instance's kept context plays no part in the write.
	SharedPreferences sp = c.getSharedPreferences("adv_set", Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putBoolean("adv_set", isEnable);
	edit.commit();

	new DataHandler(c).setDataInFile(others_adv_is_setting_lock, isEnable + "");
    }

    public boolean getIsSettingLock(Context c) {
	adv_is_setting_lock = c.getSharedPreferences("adv_set", Context.MODE_MULTI_PROCESS);

	// Defaults to false when the flag was never set.
	return adv_is_setting_lock.getBoolean("adv_set", false);
    }

    public void setIsDeviceAdminEnable(Context c, boolean isEnable) {
	// The flag is stored in preferences only. Nothing here checks whether device admin is actually
	// granted.
	device_admin_lock = c.getSharedPreferences("device_admin_lock", Context.MODE_MULTI_PROCESS);
	Editor edit = device_admin_lock.edit();
	edit.putBoolean("device_admin_lock", isEnable);
	edit.commit();

    }

    public boolean getIsDeviceAdminEnable(Context c) {
	device_admin_lock = c.getSharedPreferences("device_admin_lock", Context.MODE_MULTI_PROCESS);

	return device_admin_lock.getBoolean("device_admin_lock", false);
    }

    public static void setIsIncomingLock(Context c, boolean isEnable) {

	// This static setter has no instance state and no mirror file.
	SharedPreferences sp = c.getSharedPreferences("incoming_call_set", Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putBoolean("incoming_call_set", isEnable);
	edit.commit();
    }

    public static boolean getIsIncomingLock(Context c) {
	SharedPreferences adv_is_incoming_call_lock = c.getSharedPreferences("incoming_call_set",
		Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return adv_is_incoming_call_lock.getBoolean("incoming_call_set", false);
    }

    public static void setIsfinishscreen(Context c, boolean isEnable, String from) {

	SharedPreferences sp = c.getSharedPreferences("is_finish_screen", Context.MODE_MULTI_PROCESS);
	// The from argument appears only in the log line, to show which caller changed the flag. It is
	// not stored.
	System.out.println("DataHandler.setIsfinishscreen check value sss " + from + "\t\t"
		+ isEnable);
	Editor edit = sp.edit();
	edit.putBoolean("is_finish_screen", isEnable);
	edit.commit();

    }

    public static boolean getIsfinishscreen(Context c) {
	SharedPreferences adv_is_finish_screen = c.getSharedPreferences("is_finish_screen",
		Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return adv_is_finish_screen.getBoolean("is_finish_screen", false);
    }

    public static void setIsAllCallLock(Context c, boolean isStealthMode) {

	// The parameter is named isStealthMode, but it is stored under "all_call_set" and has no tie
	// to the stealth preferences.
	SharedPreferences sp = c.getSharedPreferences("all_call_set", Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putBoolean("all_call_set", isStealthMode);
	edit.commit();

    }

    public static boolean getIsHomePass(Context c) {

	SharedPreferences sp = c.getSharedPreferences("is_home_pass", Context.MODE_MULTI_PROCESS);

	// Reads "is_home_pass". This is a different file from the "is_home_package" flag written by
	// setHomePackage.
	return sp.getBoolean("is_home_pass", false);

    }

    public static void setIsHomePass(Context c, boolean isStealthMode) {
	// The log line runs before the write, so it prints even if the commit then fails.
	System.out.println("DataHandler.setIsHomePass home pass sss " + isStealthMode);

	SharedPreferences sp = c.getSharedPreferences("is_home_pass", Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putBoolean("is_home_pass", isStealthMode);
	edit.commit();

    }

    public static boolean getIsAllCallLock(Context c) {
	SharedPreferences adv_is_all_call_lock = c.getSharedPreferences("all_call_set",
		Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return adv_is_all_call_lock.getBoolean("all_call_set", false);
    }

    public static void setIsScreenOnLock(Context c, boolean isStealthMode) {

	// The flag is stored in the "is_screen_on_lock" file. The password and checkbox variants below
	// use separate files.
	SharedPreferences sp = c.getSharedPreferences("is_screen_on_lock", Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putBoolean("is_screen_on_lock", isStealthMode);
	edit.commit();

    }

    public static boolean getIsScreenOnLock(Context c) {
	SharedPreferences adv_is_all_call_lock = c.getSharedPreferences("is_screen_on_lock",
		Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return adv_is_all_call_lock.getBoolean("is_screen_on_lock", false);
    }

    public static void setIsScreenOnLockPassword(Context c, boolean isStealthMode) {

	// This is independent of is_screen_on_lock. Setting one does not change the other.
	SharedPreferences sp = c.getSharedPreferences("is_screen_on_lockpassword",
		Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putBoolean("is_screen_on_lockpassword", isStealthMode);
	edit.commit();

    }

    public static boolean getIsScreenOnLockPassword(Context c) {
	SharedPreferences adv_is_all_call_lock = c.getSharedPreferences("is_screen_on_lockpassword",
		Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return adv_is_all_call_lock.getBoolean("is_screen_on_lockpassword", false);
    }

    public static void setIsScreenOnLockCheckBox(Context c, boolean isStealthMode) {

	// Its getter is spelled getetIsScreenOnLockCheckBox, so search for that name when tracing
	// callers.
	SharedPreferences sp = c.getSharedPreferences("is_screen_on_lock_check",
		Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putBoolean("is_screen_on_lock_check", isStealthMode);
	edit.commit();

    }

    public static boolean getetIsScreenOnLockCheckBox(Context c) {
	SharedPreferences adv_is_all_call_lock = c.getSharedPreferences("is_screen_on_lock_check",
		Context.MODE_MULTI_PROCESS);

	// Defaults to false when unset.
	return adv_is_all_call_lock.getBoolean("is_screen_on_lock_check", false);
    }

    public static void setIsRelaxTravelLockCheckBox(Context c, boolean isStealthMode) {

	// Stored in its own file. The interval and occurrence settings for the same feature live in
	// relax_travel_interval and relax_travel_occurance.
	SharedPreferences sp = c.getSharedPreferences("is_relax_travel_lock_check",
		Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putBoolean("is_relax_travel_lock_check", isStealthMode);
	edit.commit();

    }

    public static boolean getIsRelaxTravelLockCheckBox(Context c) {
	SharedPreferences adv_is_all_call_lock = c.getSharedPreferences("is_relax_travel_lock_check",
		Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return adv_is_all_call_lock.getBoolean("is_relax_travel_lock_check", false);
    }

    public static void setIsSafeNavigationLockCheckBox(Context c, boolean isStealthMode) {

	// This checkbox flag is stored apart from the "safe_navigation" flag handled by
	// setIsSafeNavigation.
	SharedPreferences sp = c.getSharedPreferences("is_safe_navigation_lock_check",
		Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putBoolean("is_safe_navigation_lock_check", isStealthMode);
	edit.commit();

    }

    public static boolean getIsSafeNavigationLockCheckBox(Context c) {
	SharedPreferences adv_is_all_call_lock = c.getSharedPreferences(
		"is_safe_navigation_lock_check", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return adv_is_all_call_lock.getBoolean("is_safe_navigation_lock_check", false);
    }

    public void setIsStealthMode(Context c, boolean isStealthMode) {
	// This uses key "adv_stealth" in the "adv_stealth" file. Mirroring to
	// others_adv_is_stealth_mode follows the commit, and setIsStealth shares that same mirror
	// file.
	adv_is_stealth_mode = c.getSharedPreferences("adv_stealth", Context.MODE_MULTI_PROCESS);
	Editor edit = adv_is_stealth_mode.edit();
	edit.putBoolean("adv_stealth", isStealthMode);
	edit.commit();
	setDataInFile(others_adv_is_stealth_mode, isStealthMode + "");

    }

    public boolean getIsStealthMode(Context c) {
	adv_is_stealth_mode = c.getSharedPreferences("adv_stealth", Context.MODE_MULTI_PROCESS);

	// Reads key "adv_stealth" only, not the "stealth_new" key written by setIsStealth.
	return adv_is_stealth_mode.getBoolean("adv_stealth", false);
    }

    public void setIsCompleteProtection(Context c, boolean isCompPro) {
	// The value is committed to preferences and then mirrored to others_adv_is_com_prot as "true"
	// or "false".
	adv_is_com_prot = c.getSharedPreferences("adv_comp_pro", Context.MODE_MULTI_PROCESS);
	Editor edit = adv_is_com_prot.edit();
	edit.putBoolean("adv_comp_pro", isCompPro);
	edit.commit();
	setDataInFile(others_adv_is_com_prot, isCompPro + "");

    }

    public boolean getIsCompleteProtection(Context c) {
	adv_is_com_prot = c.getSharedPreferences("adv_comp_pro", Context.MODE_MULTI_PROCESS);

	// Unlike most flags here, this defaults to true, so an unset value reads as enabled.
	return adv_is_com_prot.getBoolean("adv_comp_pro", true);
    }

    public void setBreakInAlert(Context c, boolean isBI) {
	// The flag is stored in preferences only. The count of attempts is stored separately by
	// setBreakInAlertCount.
	adv_is_break_in = c.getSharedPreferences("adv_is_break_in", Context.MODE_MULTI_PROCESS);
	Editor edit = adv_is_break_in.edit();
	edit.putBoolean("adv_is_break_in", isBI);
	edit.commit();

    }

    public boolean getBreakInAlert(Context c) {
	adv_is_break_in = c.getSharedPreferences("adv_is_break_in", Context.MODE_MULTI_PROCESS);

	// Defaults to false when unset.
	return adv_is_break_in.getBoolean("adv_is_break_in", false);
    }

    public void setBreakInAlertCount(Context c, int bi_count) {
	// The count is stored as given, with no lower or upper bound enforced.
	adv_is_break_in_count = c.getSharedPreferences("adv_is_break_in_count",
		Context.MODE_MULTI_PROCESS);
	Editor edit = adv_is_break_in_count.edit();
	edit.putInt("adv_is_break_in_count", bi_count);
	edit.commit();

    }

    public int getBreakInAlertCount(Context c) {
	try {
	    adv_is_break_in_count = c.getSharedPreferences("adv_is_break_in_count",
		    Context.MODE_MULTI_PROCESS);
	    // Defaults to 1, and any exception, such as a null context, also yields 1, so a failure
	    // reads the same as the default.
	    return adv_is_break_in_count.getInt("adv_is_break_in_count", 1);
	} catch (Exception e) {
	    return 1;
	}

    }

    public boolean getIsLogined(Context c) {
	// Defaults to false. This flag is separate from the "successlogin" flag read by
	// getSuccessLogin.
	user_login_succesfully = c.getSharedPreferences("is_login", Context.MODE_MULTI_PROCESS);
	boolean isLogin = false;
	isLogin = user_login_succesfully.getBoolean("is_login", false);
	return isLogin;
    }

    public void setIsLogined(Context c, boolean isLogin) {

	user_login_succesfully = c.getSharedPreferences("is_login", Context.MODE_MULTI_PROCESS);
	Editor edit = user_login_succesfully.edit();
	edit.putBoolean("is_login", isLogin);
	edit.commit();
	// This mirrors to the login file shared with setEmailLogined and setIsLoginedGuest, so it
	// overwrites any email or guest value written there before.
	setDataInFile(others_user_login_succesfully, isLogin + "");

    }

    public String getEmailLogined(Context c) {
	// A null context returns an empty string instead of throwing. The same empty string is the
	// default when nothing was saved.
	if (c != null) {
	    user_login_succesfully = c
		    .getSharedPreferences("email_login", Context.MODE_MULTI_PROCESS);
	    String isLogin = "";
	    isLogin = user_login_succesfully.getString("email_login", "");
	    return isLogin;
	} else {
	    return "";
	}
    }

    public void setEmailLogined(Context c, String isLogin) {

	user_login_succesfully = c.getSharedPreferences("email_login", Context.MODE_MULTI_PROCESS);
	Editor edit = user_login_succesfully.edit();
	// Storing null through putString removes the key, yet isLogin + "" writes the text "null" into
	// the mirror file. The file then holds "null" while the preference reads as "".
	edit.putString("email_login", isLogin);
	edit.commit();
	setDataInFile(others_user_login_succesfully, isLogin + "");

    }

    public int getSavedQuestion(Context c) {
	// Reads the saved question as an int index. It defaults to 0 and reuses the
	// user_login_succesfully handle.
	user_login_succesfully = c
		.getSharedPreferences("save_question", Context.MODE_MULTI_PROCESS);
	int isLogin = user_login_succesfully.getInt("save_question", 0);
	return isLogin;
    }

    public void setSavedQuestion(Context c, int isLogin) {

	user_login_succesfully = c
		.getSharedPreferences("save_question", Context.MODE_MULTI_PROCESS);
	Editor edit = user_login_succesfully.edit();
	// The index is stored without range checks against any question list.
	edit.putInt("save_question", isLogin);
	edit.commit();

    }

    public boolean getIsLoginedGuest(Context c) {
	// Guest login uses its own file and key, so reading it never sees the primary login state.
	user_login_succesfully = c.getSharedPreferences("is_login_guest", Context.MODE_MULTI_PROCESS);
	boolean isLogin = false;
	isLogin = user_login_succesfully.getBoolean("is_login_guest", false);
	return isLogin;
    }

    public void setIsLoginedGuest(Context c, boolean isLogin) {

	user_login_succesfully = c.getSharedPreferences("is_login_guest", Context.MODE_MULTI_PROCESS);
	Editor edit = user_login_succesfully.edit();
	edit.putBoolean("is_login_guest", isLogin);
	edit.commit();
	// This also overwrites the shared login mirror file, replacing any primary login or email
	// value there.
	setDataInFile(others_user_login_succesfully, isLogin + "");

    }

    public void setDoubdleDoor(Context c, String p_door) {

	double_door = c.getSharedPreferences("double_door", Context.MODE_MULTI_PROCESS);
	Editor edit = double_door.edit();
	edit.putString("double_door", p_door);
	edit.commit();
	// p_door + "" turns a null argument into the text "null" in the mirror file, while the
	// preference stores the null as given.
	setDataInFile(others_double_door, p_door + "");

    }

    public String getDoubleDoor(Context c) {

	String door_pass;
	// This returns the fixed string "15" without opening any preference. It does not return the
	// value saved by setDoubdleDoor.
	door_pass = "15";
	return door_pass;

    }

    public void setIsDoubleDoor(Context c, boolean isDD) {

	adv_is_dd = c.getSharedPreferences("adv_dd", Context.MODE_MULTI_PROCESS);
	Editor edit = adv_is_dd.edit();
	edit.putBoolean("adv_dd", isDD);
	edit.commit();
	// The preference is committed, then "true" or "false" is written to others_adv_is_dd, whose
	// file name is "adv_adv_is_dd".
	setDataInFile(others_adv_is_dd, isDD + "");

    }

    public boolean getIsDoubleDoor(Context c) {

	// A null context returns false without touching storage. Otherwise it returns the stored flag,
	// which defaults to false.
	if (c != null) {
	    adv_is_dd = c.getSharedPreferences("adv_dd", Context.MODE_MULTI_PROCESS);
	    return adv_is_dd.getBoolean("adv_dd", false);

	} else
	    return false;

    }

    public void setNormalPurchased(Context c, boolean isPurchased) {

	// The flag is committed to preferences and then mirrored to others_normal_purchased, whose
	// file name is "normal_purchased".
	normal_mode_purchased = c.getSharedPreferences("normal_mode_purchased",
		Context.MODE_MULTI_PROCESS);
	Editor edit = normal_mode_purchased.edit();
	edit.putBoolean("normal_mode_purchased", isPurchased);
	edit.commit();
	setDataInFile(others_normal_purchased, isPurchased + "");

    }

    public void setDataClened(Context c, boolean isCleaned) {

	// The flag is stored in preferences only. Nothing is deleted here, despite the name.
	data_cleaned = c.getSharedPreferences("data_cleaned", Context.MODE_MULTI_PROCESS);
	Editor edit = data_cleaned.edit();
	edit.putBoolean("data_cleaned", isCleaned);
	edit.commit();

    }

    public boolean getDataClened(Context c) {
	data_cleaned = c.getSharedPreferences("data_cleaned", Context.MODE_MULTI_PROCESS);
	// Defaults to false.
	return data_cleaned.getBoolean("data_cleaned", false);
    }

    public void set_tc_accepted(Context c, boolean isCleaned) {

	// The parameter is named isCleaned, but it is stored as the "tc_accepted" flag.
	tc_accepted = c.getSharedPreferences("tc_accepted", Context.MODE_MULTI_PROCESS);
	Editor edit = tc_accepted.edit();
	edit.putBoolean("tc_accepted", isCleaned);
	edit.commit();

    }

    public boolean get_tc_accepted(Context c) {
	tc_accepted = c.getSharedPreferences("tc_accepted", Context.MODE_MULTI_PROCESS);
	// Defaults to false, so terms read as not accepted until a true value is committed.
	return tc_accepted.getBoolean("tc_accepted", false);
    }

    /* Writes the data to the file and encrypts the file */
    private static boolean setSecurity(String dataString, String path) {
	// The result flag is set right after the write and before the encrypt call. An exception from
	// encripytPassword still returns true, while a failed open or write returns false. Every
	// exception is swallowed.
	boolean isDataExsts = false;
	FileOutputStream fis = null;
	try {

	    // Opening without append truncates any earlier content, so each call replaces the whole
	    // file. getBytes uses the platform default charset, the same one getSecutiry's new
	    // String(buffer) decodes with.
	    fis = new FileOutputStream(path);
	    fis.write(dataString.getBytes());
	    isDataExsts = true;
	    // The path is handed over while this stream is still open. Flush and close happen only in
	    // the finally block below.
	    desEncrypter.encripytPassword(path, dumypath);
	} catch (Exception e) {

	} finally {

	    try {
		// Close failures are ignored. The return value already reflects whether the write itself
		// succeeded.
		if (fis != null) {
		    fis.flush();
		    fis.close();
		}
	    } catch (IOException e) {

	    }

	}
	return isDataExsts;
    }

    /* Decrypts the file, reads its data and encrypts the file again */
    private synchronized String getSecutiry(String path) {
	// The method is synchronized on this instance, so it only serializes reads made through the
	// same DataHandler. Two instances can still operate on the same file at once.
	String dataGot = null;
	FileInputStream fis = null;
	try {

	    // This runs before the file is opened, so the read below sees whatever decryptPassword
	    // leaves at path.
	    desEncrypter.decryptPassword(path, dumypath);
	    File f = new File(path);
	    fis = new FileInputStream(f);
	    // available() on a local file stream gives the remaining byte count, which becomes the
	    // buffer size. An empty file takes the else branch and returns "no data" without the
	    // encripytPassword call.
	    int size = fis.available();
	    byte[] buffer = new byte[size];

	    if (size > 0) {
		// The loop refills the same buffer until end of stream. When the size matched available(),
		// the first read fills it and the second returns -1.
		while (fis.read(buffer) != -1) {
		}
		// Decoded with the platform default charset, matching the getBytes call in setSecurity.
		dataGot = new String(buffer);

		// The re-encrypt runs only on this non-empty path, after the bytes are already in memory.
		desEncrypter.encripytPassword(path, dumypath);

	    } else {
		dataGot = "no data";

	    }
	} catch (Exception e) {
	    // Any failure, including a missing file, returns the sentinel "no data". get_image_path
	    // treats that as "fall back to preferences".
	    Utility.printDevMode(e);
	    dataGot = "no data";
	} finally {

	    try {
		if (fis != null) {

		    fis.close();
		}
	    } catch (IOException e) {

	    }

	}
	return dataGot;
    }

    public void createExtenalFile(String path) {
	File file;
	FileOutputStream fileOutputStream;
	// Creting a File for Performing the Read and Write Operation
	try {
	    // The file is seeded with the "no data" sentinel, which setSecurity overwrites next.
	    // Parent folders are not created here, so if the hidden folder is absent the open throws
	    // and the exception is swallowed.
	    file = new File(path);
	    fileOutputStream = new FileOutputStream(file);
	    fileOutputStream.write("no data".getBytes());
	    fileOutputStream.close();
	} catch (Exception e) {

	}
    }

    public void setDataInFile_Breakin(String path, String data, Context c) {
	// The steps are the same as setDataInFile. The Context argument is not used.
	try {
	    File file = new File(path);
	    if (file.exists()) {
		// An existing file is overwritten directly. A missing one is first seeded by
		// createExtenalFile, then written.
		setSecurity(data, path);
	    } else {
		createExtenalFile(path);
		setSecurity(data, path);

	    }
	} catch (Exception e) {
	    Utility.printDevMode(e);
	}
    }

    public void setDataInFile(String path, String data) {
	try {
	    // Both branches end in setSecurity. Its boolean result is dropped, so callers get no
	    // signal when the mirror write fails and only the preference copy exists.
	    File file = new File(path);
	    if (file.exists()) {
		setSecurity(data, path);
	    } else {
		createExtenalFile(path);
		setSecurity(data, path);

	    }
	} catch (Exception e) {
	    Utility.printDevMode(e);
	}
    }

    /** FUNCTION FOR MESSAGES DISPALY STATUS *** */
    public void set_1_shown(Context c, boolean value) {

	// The 1 to 6 flags use files and keys named "N_shown". Value 5 has no accessor here.
	shown_1 = c.getSharedPreferences("1_shown", Context.MODE_MULTI_PROCESS);
	Editor edit = shown_1.edit();
	edit.putBoolean("1_shown", value);
	edit.commit();

    }

    public boolean get_1_shown(Context c) {
	shown_1 = c.getSharedPreferences("1_shown", Context.MODE_MULTI_PROCESS);
	// Defaults to false, meaning not yet shown.
	return shown_1.getBoolean("1_shown", false);
    }

    public void set_2_shown(Context c, boolean value) {

	// The flag is stored in its own file. Setting it does not affect the other numbered flags.
	shown_2 = c.getSharedPreferences("2_shown", Context.MODE_MULTI_PROCESS);
	Editor edit = shown_2.edit();
	edit.putBoolean("2_shown", value);
	edit.commit();

    }

    public boolean get_2_shown(Context c) {
	shown_2 = c.getSharedPreferences("2_shown", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return shown_2.getBoolean("2_shown", false);

    }

    public void set_3_shown(Context c, boolean value) {

	// Stored under "3_shown".
	shown_3 = c.getSharedPreferences("3_shown", Context.MODE_MULTI_PROCESS);
	Editor edit = shown_3.edit();
	edit.putBoolean("3_shown", value);
	edit.commit();

    }

    public boolean get_3_shown(Context c) {
	shown_3 = c.getSharedPreferences("3_shown", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return shown_3.getBoolean("3_shown", false);

    }

    public void set_4_shown(Context c, boolean value) {

	// Stored under "4_shown".
	shown_4 = c.getSharedPreferences("4_shown", Context.MODE_MULTI_PROCESS);

	Editor edit = shown_4.edit();
	edit.putBoolean("4_shown", value);
	edit.commit();

    }

    public boolean get_4_shown(Context c) {
	shown_4 = c.getSharedPreferences("4_shown", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return shown_4.getBoolean("4_shown", false);

    }

    public void set_6_shown(Context c, boolean value) {

	// Stored under "6_shown".
	shown_6 = c.getSharedPreferences("6_shown", Context.MODE_MULTI_PROCESS);
	Editor edit = shown_6.edit();
	edit.putBoolean("6_shown", value);
	edit.commit();

    }

    public boolean get_6_shown(Context c) {
	shown_6 = c.getSharedPreferences("6_shown", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return shown_6.getBoolean("6_shown", false);

    }

    public void set_7_shown(Context c, boolean value) {

	// Flags 7 and 8 use "shown_7" and "shown_8", reversed from the "N_shown" pattern above.
	// Renaming them to match would lose values already stored under these names.
	shown_7 = c.getSharedPreferences("shown_7", Context.MODE_MULTI_PROCESS);
	Editor edit = shown_7.edit();
	edit.putBoolean("shown_7", value);
	edit.commit();

    }

    public boolean get_7_shown(Context c) {
	shown_7 = c.getSharedPreferences("shown_7", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return shown_7.getBoolean("shown_7", false);

    }

    public void set_8_shown(Context c, boolean value) {

	// Stored under "shown_8".
	shown_8 = c.getSharedPreferences("shown_8", Context.MODE_MULTI_PROCESS);
	Editor edit = shown_8.edit();
	edit.putBoolean("shown_8", value);
	edit.commit();

    }

    public boolean get_8_shown(Context c) {
	shown_8 = c.getSharedPreferences("shown_8", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return shown_8.getBoolean("shown_8", false);

    }

    public void setShowWC(Context c, boolean value) {

	// The flag is stored in preferences only.
	show_wc = c.getSharedPreferences("show_wc", Context.MODE_MULTI_PROCESS);
	Editor edit = show_wc.edit();
	edit.putBoolean("show_wc", value);
	edit.commit();

    }

    public boolean getShowWC(Context c) {
	show_wc = c.getSharedPreferences("show_wc", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return show_wc.getBoolean("show_wc", false);

    }

    public void set_show_again(Context c, boolean value) {

	// The flag is stored in its own file.
	show_again = c.getSharedPreferences("show_again", Context.MODE_MULTI_PROCESS);
	Editor edit = show_again.edit();
	edit.putBoolean("show_again", value);
	edit.commit();

    }

    public boolean get_show_again(Context c) {
	show_again = c.getSharedPreferences("show_again", Context.MODE_MULTI_PROCESS);

	// Defaults to true, so the message shows until something sets this to false.
	return show_again.getBoolean("show_again", true);

    }

    /** FUNCTION FOR APPLCATION RUNNING STATE (FEATURE AND UTILITY) *** */
    public void set_App_Running_State(Context c, boolean value) {

	// The state is committed before any service call, so it is already stored by the time the
	// services are started or stopped.
	app_running_state = c.getSharedPreferences("app_running_state", Context.MODE_MULTI_PROCESS);
	Editor edit = app_running_state.edit();
	edit.putBoolean("app_running_state", value);
	edit.commit();

	// True stops the lock service and, only if travel lock is on, the location service. False
	// starts them under the same condition. The travel-lock check is made at call time, so
	// toggling travel lock later does not by itself start or stop location here.
	if (value) {
	    AppServiceHandler.stopLockService1(c);
	    if (getIsTravelLock(c)) {
		AppServiceHandler.stopLocationService(c);
	    }

	} else {
	    // The string literal is passed through to AppServiceHandler unchanged.
	    AppServiceHandler.startLockService(c, "915");
	    if (getIsTravelLock(c)) {
		AppServiceHandler.startLocationService(c);
	    }
	}

    }

    public boolean get_App_Running_State(Context c) {
	app_running_state = c.getSharedPreferences("app_running_state", Context.MODE_MULTI_PROCESS);

	// Defaults to false. This file is separate from "app_running_sts", which the static
	// get_show_APP_Running_status reads.
	return app_running_state.getBoolean("app_running_state", false);

    }

    /** FUNCTION FOR TRIAL STATUS OF APPLCATION (FEATURE AND UTILITY) *** */
    public void set_is_trail_expired(Context c, boolean value) {

	// The spelling "trail" is part of the file and key name, so it must stay as is for existing
	// values to be found.
	is_trail_expired = c.getSharedPreferences("is_trail_expired", Context.MODE_MULTI_PROCESS);
	Editor edit = is_trail_expired.edit();
	edit.putBoolean("is_trail_expired", value);
	edit.commit();

    }

    public boolean get_is_trail_expired(Context c) {
	is_trail_expired = c.getSharedPreferences("is_trail_expired", Context.MODE_MULTI_PROCESS);

	// Defaults to false, so the trial counts as active until set.
	return is_trail_expired.getBoolean("is_trail_expired", false);

    }

    /** FUNCTION FOR APPLCATION USR STATUS (FEATURE AND UTILITY) *** */
    public void set_is_pro_user(Context c, boolean value) {

	// The flag is stored in preferences only. Nothing here verifies a purchase.
	is_pro_user = c.getSharedPreferences("is_pro_user", Context.MODE_MULTI_PROCESS);
	Editor edit = is_pro_user.edit();
	edit.putBoolean("is_pro_user", value);
	edit.commit();

    }

    public boolean get_is_pro_user(Context c) {
	is_pro_user = c.getSharedPreferences("is_pro_user", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return is_pro_user.getBoolean("is_pro_user", false);

    }

    /** FUNCTION FOR APPLCATION ENTERANCE COUNT (FEATURE AND UTILITY) *** */
    public void set_total_enterance_count(Context c, int value) {

	// Stores the given absolute value. With no increment helper, a read-then-write done by a
	// caller takes two separate commits.
	total_enterance_count = c.getSharedPreferences("total_enterance_count",
		Context.MODE_MULTI_PROCESS);
	Editor edit = total_enterance_count.edit();
	edit.putInt("total_enterance_count", value);
	edit.commit();

    }

    public int get_total_enterance_count(Context c) {
	total_enterance_count = c.getSharedPreferences("total_enterance_count",
		Context.MODE_MULTI_PROCESS);

	// Defaults to 0.
	return total_enterance_count.getInt("total_enterance_count", 0);

    }

    /** FUNCTION FOR APPLCATION TOTAL NAVIGATION COUNT (FEATURE AND UTILITY) *** */
    public void set_inapp_navigation_count(Context c, int value) {

	// Like the entrance count, this stores an absolute value, not an increment.
	inapp_navigation_count = c.getSharedPreferences("inapp_navigation_count",
		Context.MODE_MULTI_PROCESS);
	Editor edit = inapp_navigation_count.edit();
	edit.putInt("inapp_navigation_count", value);
	edit.commit();

    }

    public int get_inapp_navigation_count(Context c) {
	inapp_navigation_count = c.getSharedPreferences("inapp_navigation_count",
		Context.MODE_MULTI_PROCESS);

	// Defaults to 0.
	return inapp_navigation_count.getInt("inapp_navigation_count", 0);

    }

    /** FUNCTION FOR APPLCATION TOTAL SUCCESS NAVIGATION COUNT (FEATURE AND UTILITY) *** */
    public void set_inapp_success_count(Context c, int value) {

	// Stored separately from the navigation count, so the two can be compared.
	inapp_success_count = c.getSharedPreferences("inapp_success_count",
		Context.MODE_MULTI_PROCESS);
	Editor edit = inapp_success_count.edit();
	edit.putInt("inapp_success_count", value);
	edit.commit();

    }

    public int get_inapp_success_count(Context c) {
	inapp_success_count = c.getSharedPreferences("inapp_success_count",
		Context.MODE_MULTI_PROCESS);

	// Defaults to 0.
	return inapp_success_count.getInt("inapp_success_count", 0);

    }

    /** FUNCTION FOR MESSAGES ACTION TO BE TAKEN DISPALY STATUS *** */
    public void set_prompt_shown(Context c, boolean value) {

	// The flag is stored in its own file, independent of prompt_show2.
	prompt_show = c.getSharedPreferences("prompt_show", Context.MODE_MULTI_PROCESS);
	Editor edit = prompt_show.edit();
	edit.putBoolean("prompt_show", value);
	edit.commit();

    }

    public boolean get_prompt_shown(Context c) {
	prompt_show = c.getSharedPreferences("prompt_show", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return prompt_show.getBoolean("prompt_show", false);

    }

    /** FUNCTION FOR MESSAGES ACTION TO BE TAKEN DISPALY STATUS *** */
    public void set_prompt_shown2(Context c, boolean value) {

	// Stored under "prompt_show2".
	prompt_show2 = c.getSharedPreferences("prompt_show2", Context.MODE_MULTI_PROCESS);
	Editor edit = prompt_show2.edit();
	edit.putBoolean("prompt_show2", value);
	edit.commit();

    }

    public boolean get_prompt_shown2(Context c) {
	prompt_show2 = c.getSharedPreferences("prompt_show2", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return prompt_show2.getBoolean("prompt_show2", false);

    }

    public void set_show_I(Context c, boolean value) {

	// Stored under "show_i".
	show_i = c.getSharedPreferences("show_i", Context.MODE_MULTI_PROCESS);
	Editor edit = show_i.edit();
	edit.putBoolean("show_i", value);
	edit.commit();

    }

    public boolean get_show_I(Context c) {
	show_i = c.getSharedPreferences("show_i", Context.MODE_MULTI_PROCESS);

	// Defaults to true, unlike most display flags here.
	return show_i.getBoolean("show_i", true);

    }

    public void set_stealth_use_count(Context c, int value) {

	// The count is stored as given, with no cap. Max_Stealth_Use is not checked here.
	stealth_use_count = c.getSharedPreferences("stealth_use_count", Context.MODE_MULTI_PROCESS);
	Editor edit = stealth_use_count.edit();
	edit.putInt("stealth_use_count", value);
	edit.commit();

    }

    public int get_stealth_use_count(Context c) {
	stealth_use_count = c.getSharedPreferences("stealth_use_count", Context.MODE_MULTI_PROCESS);

	// Defaults to 0.
	return stealth_use_count.getInt("stealth_use_count", 0);

    }

    public void set_dd_use_count(Context c, int value) {

	// No cap is applied, and Max_DD_Use is not checked here.
	dd_use_count = c.getSharedPreferences("dd_use_count", Context.MODE_MULTI_PROCESS);
	Editor edit = dd_use_count.edit();
	edit.putInt("dd_use_count", value);
	edit.commit();

    }

    public int get_dd_use_count(Context c) {
	dd_use_count = c.getSharedPreferences("dd_use_count", Context.MODE_MULTI_PROCESS);

	// Defaults to 0.
	return dd_use_count.getInt("dd_use_count", 0);

    }

    public void set_settings_use_count(Context c, int value) {

	// The file and key are "setting_use_count", without the s the method name has.
	setting_use_count = c.getSharedPreferences("setting_use_count", Context.MODE_MULTI_PROCESS);
	Editor edit = setting_use_count.edit();
	edit.putInt("setting_use_count", value);
	edit.commit();

    }

    public int get_settings_use_count(Context c) {
	setting_use_count = c.getSharedPreferences("setting_use_count", Context.MODE_MULTI_PROCESS);

	// Defaults to 0.
	return setting_use_count.getInt("setting_use_count", 0);

    }

    public static boolean isLongClickPromptShow(Context c) {
	// The "hide" key lives in a file opened with MODE_PRIVATE, not multi-process like the others,
	// so a change made in another process may not be reloaded here. The local variable shadows the
	// field app_version.
	SharedPreferences app_version = c.getSharedPreferences("LongClickPrompt", Context.MODE_PRIVATE);
	return app_version.getBoolean("hide", false);

    }

    public static void setLongClickPrompt(Context c, boolean isShow) {
	// isShow is stored under "hide", the same key that isLongClickPromptShow reads.
	SharedPreferences app_version = c.getSharedPreferences("LongClickPrompt", Context.MODE_PRIVATE);
	Editor edit = app_version.edit();
	edit.putBoolean("hide", isShow);
	edit.commit();

    }

    public void set_show_stealth_expire(Context c, boolean value) {

	// The flag is stored in its own file, separate from the stealth use count.
	show_stealth_expire = c.getSharedPreferences("show_stealth_expire",
		Context.MODE_MULTI_PROCESS);
	Editor edit = show_stealth_expire.edit();
	edit.putBoolean("show_stealth_expire", value);
	edit.commit();

    }

    public boolean get_show_stealth_expire(Context c) {
	show_stealth_expire = c.getSharedPreferences("show_stealth_expire",
		Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return show_stealth_expire.getBoolean("show_stealth_expire", false);

    }

    public void set_show_dd_expire(Context c, boolean value) {

	// Stored under "show_dd_expire".
	show_dd_expire = c.getSharedPreferences("show_dd_expire", Context.MODE_MULTI_PROCESS);
	Editor edit = show_dd_expire.edit();
	edit.putBoolean("show_dd_expire", value);
	edit.commit();

    }

    public boolean get_show_dd_expire(Context c) {
	show_dd_expire = c.getSharedPreferences("show_dd_expire", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return show_dd_expire.getBoolean("show_dd_expire", false);

    }

    public void set_show_settings_expire(Context c, boolean value) {

	// Stored under "show_settings_expire".
	show_settings_expire = c.getSharedPreferences("show_settings_expire",
		Context.MODE_MULTI_PROCESS);
	Editor edit = show_settings_expire.edit();
	edit.putBoolean("show_settings_expire", value);
	edit.commit();

    }

    public boolean get_show_settings_expire(Context c) {
	show_settings_expire = c.getSharedPreferences("show_settings_expire",
		Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return show_settings_expire.getBoolean("show_settings_expire", false);

    }

    public void set_extra_shown2(Context c, boolean value) {

	// The setter carries a 2 in its name but writes the same "extra_shown" key that
	// get_extra_shown reads.
	extra_shown = c.getSharedPreferences("extra_shown", Context.MODE_MULTI_PROCESS);
	Editor edit = extra_shown.edit();
	edit.putBoolean("extra_shown", value);
	edit.commit();

    }

    public boolean get_extra_shown(Context c) {
	extra_shown = c.getSharedPreferences("extra_shown", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return extra_shown.getBoolean("extra_shown", false);

    }

    public void set_app_version(Context c, String value) {

	// The version is stored as a free-form string, with no format check.
	app_version = c.getSharedPreferences("app_version", Context.MODE_MULTI_PROCESS);
	Editor edit = app_version.edit();
	edit.putString("app_version", value);
	edit.commit();

    }

    public String get_app_version(Context c) {
	app_version = c.getSharedPreferences("app_version", Context.MODE_MULTI_PROCESS);

	// Defaults to "1.0" when nothing was stored, not to the installed version.
	return app_version.getString("app_version", "1.0");

    }

    public void set_Timer_ocr(Context c, int value) {

	// Stored as an int with no range check.
	timer_ocr = c.getSharedPreferences("timer_ocr", Context.MODE_MULTI_PROCESS);
	Editor edit = timer_ocr.edit();
	edit.putInt("timer_ocr", value);
	edit.commit();

    }

    public int get_Timer_ocr(Context c) {
	timer_ocr = c.getSharedPreferences("timer_ocr", Context.MODE_MULTI_PROCESS);

	// Defaults to 0.
	return timer_ocr.getInt("timer_ocr", 0);

    }

    public void set_Camera_status(Context c, boolean value) {

	// The flag is stored in preferences only.
	camera_status = c.getSharedPreferences("camera_status", Context.MODE_MULTI_PROCESS);
	Editor edit = camera_status.edit();
	edit.putBoolean("camera_status", value);
	edit.commit();

    }

    public boolean get_Camera_status(Context c) {
	camera_status = c.getSharedPreferences("camera_status", Context.MODE_MULTI_PROCESS);
	// Defaults to false.
	return camera_status.getBoolean("camera_status", false);

    }

    public void set_break_count(Context c, int value) {

	// Stores an absolute count. It is a separate file from adv_is_break_in_count.
	break_count = c.getSharedPreferences("break_count", Context.MODE_MULTI_PROCESS);
	Editor edit = break_count.edit();
	edit.putInt("break_count", value);
	edit.commit();

    }

    public int get_break_count(Context c) {
	break_count = c.getSharedPreferences("break_count", Context.MODE_MULTI_PROCESS);

	// Defaults to 0, unlike getBreakInAlertCount, which defaults to 1.
	return break_count.getInt("break_count", 0);

    }

    public void set_is_Break_in(Context c, boolean value) {

	// The flag is stored in its own file, apart from the break-in alert setting.
	has_break_in = c.getSharedPreferences("has_break_in", Context.MODE_MULTI_PROCESS);
	Editor edit = has_break_in.edit();
	edit.putBoolean("has_break_in", value);
	edit.commit();

    }

    public boolean get_is_Break_in(Context c) {
	has_break_in = c.getSharedPreferences("has_break_in", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return has_break_in.getBoolean("has_break_in", false);

    }

    public void set_image_path(Context c, String value) {
	// The existing list is read through get_image_path, which prefers the decrypted mirror file,
	// so the merge builds on the file copy when it has data.
	String temp = get_image_path(c);

	// The new path is prepended, so the newest entry comes first. For example, an existing
	// "a.jpg#b.jpg" plus a new "c.jpg" gives "c.jpg#a.jpg#b.jpg", and an empty list gives
	// "c.jpg#".
	if (null == temp)
	    value = value + "#";
	else
	    value = value + "#" + temp;
	// Collapses one doubled separator per occurrence. For example, a value "c.jpg#" merged with
	// "a.jpg" first becomes "c.jpg##a.jpg" and then "c.jpg#a.jpg".
	value = value.replace("##", "#");
	image_path = c.getSharedPreferences("image_path", Context.MODE_MULTI_PROCESS);
	Editor edit = image_path.edit();
	// Values of three characters or fewer are dropped without saving; for example, "a#" from an
	// empty list is never stored. A saved list goes to both the preference and the mirror file.
	if (null != value && value.length() > 3) {
	    edit.putString("image_path", value);
	    edit.commit();
	    setDataInFile_Breakin(other_user_break_in_path, value, c);
	}
    }

    public void set_image_update(Context c, String value) {

	// The whole list is replaced by the given value, with no merge with the existing one. Only
	// doubled separators are collapsed first.
	value = value.replace("##", "#");
	image_path = c.getSharedPreferences("image_path", Context.MODE_MULTI_PROCESS);
	Editor edit = image_path.edit();
	// The same rule applies here: three characters or fewer are not saved.
	if (null != value && value.length() > 3) {

	    edit.putString("image_path", value);
	    edit.commit();
	    setDataInFile_Breakin(other_user_break_in_path, value, c);
	}
    }

    public void set_image_reset(Context c, String value) {

	// Unlike the two setters above, there is no length check and no '#' cleanup, so an empty
	// string is stored as given. That is how both copies of the list can be cleared.
	image_path = c.getSharedPreferences("image_path", Context.MODE_MULTI_PROCESS);
	Editor edit = image_path.edit();

	edit.putString("image_path", value);
	edit.commit();
	setDataInFile_Breakin(other_user_break_in_path, value, c);
    }

    public String get_image_path(Context c) {
	// The mirror file wins whenever it yields data. Only a null or "no data" read falls back to
	// the preference, which returns null when never set.
	String temp = getSecutiry(other_user_break_in_path);
	if (temp == null || temp.equalsIgnoreCase("no data")) {
	    image_path = c.getSharedPreferences("image_path", Context.MODE_MULTI_PROCESS);
	    return image_path.getString("image_path", null);
	} else if (temp.equalsIgnoreCase("no data")) {
	    return null;
	} else
	    return temp;

    }

    public void set_recStatus(Context c, boolean value) {

	// The flag is stored in preferences only.
	rec_status = c.getSharedPreferences("rec_status", Context.MODE_MULTI_PROCESS);
	Editor edit = rec_status.edit();
	edit.putBoolean("rec_status", value);
	edit.commit();

    }

    public boolean get_recStatus(Context c) {
	rec_status = c.getSharedPreferences("rec_status", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return rec_status.getBoolean("rec_status", false);

    }

    public void set_billing_send_status(Context c, boolean value) {

	// The file and key name ends in 2 and must stay so for stored values to be read back.
	make_billing_send2 = c.getSharedPreferences("make_billing_send2", Context.MODE_MULTI_PROCESS);
	Editor edit = make_billing_send2.edit();
	edit.putBoolean("make_billing_send2", value);
	edit.commit();

    }

    public boolean get_billing_send_status(Context c) {
	make_billing_send2 = c.getSharedPreferences("make_billing_send2", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return make_billing_send2.getBoolean("make_billing_send2", false);

    }

    public void set_inapp_restore_status(Context c, boolean value) {

	// The flag is stored in its own file, separate from billing_data.
	inapp_restore_status = c.getSharedPreferences("inapp_restore_status",
		Context.MODE_MULTI_PROCESS);
	Editor edit = inapp_restore_status.edit();
	edit.putBoolean("inapp_restore_status", value);
	edit.commit();

    }

    public boolean get_inapp_restore_status(Context c) {
	inapp_restore_status = c.getSharedPreferences("inapp_restore_status",
		Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return inapp_restore_status.getBoolean("inapp_restore_status", false);

    }

    public void set_billing_data(Context c, String value) {

	// The billing data is stored as an opaque string, with no parsing here.
	billing_data = c.getSharedPreferences("billing_data", Context.MODE_MULTI_PROCESS);
	Editor edit = billing_data.edit();
	edit.putString("billing_data", value);
	edit.commit();

    }

    public String get_billing_data(Context c) {
	billing_data = c.getSharedPreferences("billing_data", Context.MODE_MULTI_PROCESS);

	// Defaults to the sentinel "NA", not null.
	return billing_data.getString("billing_data", "NA");

    }

    public void set_breakin_recheck(Context c, boolean value) {

	// The flag is stored independently of break_in_recheck2.
	break_in_recheck = c.getSharedPreferences("break_in_recheck", Context.MODE_MULTI_PROCESS);
	Editor edit = break_in_recheck.edit();
	edit.putBoolean("break_in_recheck", value);
	edit.commit();

    }

    public boolean get_breakin_recheck(Context c) {
	break_in_recheck = c.getSharedPreferences("break_in_recheck", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return break_in_recheck.getBoolean("break_in_recheck", false);

    }

    public void set_breakin_recheck2(Context c, boolean value) {

	// Stored under "break_in_recheck2".
	break_in_recheck2 = c.getSharedPreferences("break_in_recheck2", Context.MODE_MULTI_PROCESS);
	Editor edit = break_in_recheck2.edit();
	edit.putBoolean("break_in_recheck2", value);
	edit.commit();

    }

    public boolean get_breakin_recheck2(Context c) {
	break_in_recheck2 = c.getSharedPreferences("break_in_recheck2", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return break_in_recheck2.getBoolean("break_in_recheck2", false);

    }

    public void set_app_lock_prompt(Context c, boolean value) {

	// The flag is stored in preferences only.
	app_lock_prompt = c.getSharedPreferences("app_lock_prompt", Context.MODE_MULTI_PROCESS);
	Editor edit = app_lock_prompt.edit();
	edit.putBoolean("app_lock_prompt", value);
	edit.commit();

    }

    public boolean get_app_lock_prompt(Context c) {
	app_lock_prompt = c.getSharedPreferences("app_lock_prompt", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return app_lock_prompt.getBoolean("app_lock_prompt", false);

    }

    /** FOR MS Status ** */
    public void set_hider_ms(Context c, boolean value) {

	// The file and key are spelled "hidder_ms", while the method says hider.
	hidder_ms = c.getSharedPreferences("hidder_ms", Context.MODE_MULTI_PROCESS);
	Editor edit = hidder_ms.edit();
	edit.putBoolean("hidder_ms", value);
	edit.commit();

    }

    public boolean get_hider_ms(Context c) {
	hidder_ms = c.getSharedPreferences("hidder_ms", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return hidder_ms.getBoolean("hidder_ms", false);

    }

    public void set_init_tuto_shown(Context c, boolean value) {

	// The flag is stored in its own file.
	init_tuto_shown = c.getSharedPreferences("init_tuto_shown", Context.MODE_MULTI_PROCESS);
	Editor edit = init_tuto_shown.edit();
	edit.putBoolean("init_tuto_shown", value);
	edit.commit();

    }

    public boolean get_init_tuto_shown(Context c) {
	init_tuto_shown = c.getSharedPreferences("init_tuto_shown", Context.MODE_MULTI_PROCESS);

	// Defaults to false, so the tutorial counts as unseen.
	return init_tuto_shown.getBoolean("init_tuto_shown", false);

    }

    public static void set_widget_prompt(Context c, boolean value) {

	// This static setter leaves the instance fields untouched.
	SharedPreferences widget_prompt = c.getSharedPreferences("widget_prompt",
		Context.MODE_MULTI_PROCESS);
	Editor edit = widget_prompt.edit();
	edit.putBoolean("widget_prompt", value);
	edit.commit();

    }

    public static boolean get_widget_prompt(Context c) {
	SharedPreferences widget_prompt = c.getSharedPreferences("widget_prompt",
		Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return widget_prompt.getBoolean("widget_prompt", false);

    }

    public void set_pin_visible(Context c, boolean value) {
	// Any exception, such as a null context, is swallowed, so the call silently does nothing.
	try {
	    pin_visible = c.getSharedPreferences("pin_visible", Context.MODE_MULTI_PROCESS);
	    Editor edit = pin_visible.edit();

	    edit.putBoolean("pin_visible", value);

	    edit.commit();
	} catch (Exception e) {

	}

    }

    public boolean get_pin_visible(Context c) {
	// A null context returns false, the same as the default for an unset flag.
	if (c != null) {
	    pin_visible = c.getSharedPreferences("pin_visible", Context.MODE_MULTI_PROCESS);

	    return pin_visible.getBoolean("pin_visible", false);
	} else {
	    return false;
	}

    }

    public void set_pinpattern_visible(Context c, boolean value) {
	// This reuses the pin_visible field handle but writes its own "pinpattern_visible" file, so
	// the PIN visibility setting is untouched.
	try {
	    pin_visible = c.getSharedPreferences("pinpattern_visible", Context.MODE_MULTI_PROCESS);
	    Editor edit = pin_visible.edit();

	    edit.putBoolean("pinpattern_visible", value);

	    edit.commit();
	} catch (Exception e) {

	}

    }

    public boolean get_pinpattern_visible(Context c) {
	// A null context returns false, matching the default.
	if (c != null) {
	    pin_visible = c.getSharedPreferences("pinpattern_visible", Context.MODE_MULTI_PROCESS);

	    return pin_visible.getBoolean("pinpattern_visible", false);
	} else {
	    return false;
	}

    }

    public void set_ScreenLock_visible(Context c, boolean value) {
	// This also reuses pin_visible, this time for "screenlock_visible", and exceptions are
	// swallowed.
	try {
	    pin_visible = c.getSharedPreferences("screenlock_visible", Context.MODE_MULTI_PROCESS);
	    Editor edit = pin_visible.edit();

	    edit.putBoolean("screenlock_visible", value);

	    edit.commit();
	} catch (Exception e) {

	}

    }

    public boolean get_ScreenLock_visible(Context c) {
	// A null context returns false.
	if (c != null) {
	    pin_visible = c.getSharedPreferences("screenlock_visible", Context.MODE_MULTI_PROCESS);

	    return pin_visible.getBoolean("screenlock_visible", false);
	} else {
	    return false;
	}

    }

    public void set_pattern_visible(Context c, boolean value) {

	// There is no try here, so a null context throws, unlike set_pin_visible.
	pattern_visible = c.getSharedPreferences("pattern_visible", Context.MODE_MULTI_PROCESS);
	Editor edit = pattern_visible.edit();

	edit.putBoolean("pattern_visible", value);

	edit.commit();

    }

    public boolean get_pattern_visible(Context c) {

	// Any exception, including a null context, returns false.
	try {

	    pattern_visible = c.getSharedPreferences("pattern_visible", Context.MODE_MULTI_PROCESS);

	    return pattern_visible.getBoolean("pattern_visible", false);
	} catch (Exception e) {

	    return false;
	}

    }

    public void set_random_keybord(Context c, boolean value) {

	// The flag is stored in preferences only.
	random_keybord = c.getSharedPreferences("random_keybord", Context.MODE_MULTI_PROCESS);
	Editor edit = random_keybord.edit();

	edit.putBoolean("random_keybord", value);

	edit.commit();

    }

    public boolean get_random_keybord(Context c) {
	// A null context returns false without touching storage.
	if (c != null) {
	    random_keybord = c.getSharedPreferences("random_keybord", Context.MODE_MULTI_PROCESS);

	    return random_keybord.getBoolean("random_keybord", false);

	} else {
	    return false;
	}

    }

    public static void set_uninstall_lock(Context c, boolean value) {

	// The setter is static, but its getter is an instance method that also stores the handle in
	// uninstall_lock.
	SharedPreferences sp = c.getSharedPreferences("uninstall_lock", Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putBoolean("uninstall_lock", value);

	edit.commit();

    }

    public boolean get_uninstall_lock(Context c) {
	uninstall_lock = c.getSharedPreferences("uninstall_lock", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return uninstall_lock.getBoolean("uninstall_lock", false);

    }

    public static void set_task_manager_lock(Context c, boolean value) {

	// The setter is static, while the getter is an instance method.
	SharedPreferences sp = c.getSharedPreferences("task_manager_lock", Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putBoolean("task_manager_lock", value);

	edit.commit();

    }

    public boolean get_task_manager_lock(Context c) {
	task_manager_lock = c.getSharedPreferences("task_manager_lock", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return task_manager_lock.getBoolean("task_manager_lock", false);

    }

    public static void set_relax_travel_interval(Context c, int value) {

	// Stored as an int with no range check.
	SharedPreferences sp = c.getSharedPreferences("relax_travel_interval",
		Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putInt("relax_travel_interval", value);

	edit.commit();

    }

    public static int get_relax_travel_interval(Context c) {
	SharedPreferences relax_travel_interval = c.getSharedPreferences("relax_travel_interval",
		Context.MODE_MULTI_PROCESS);

	// Defaults to 10 when never set.
	return relax_travel_interval.getInt("relax_travel_interval", 10);

    }

    public static void set_relax_travel_occurance(Context c, int value) {

	// Stored as an int with no range check.
	SharedPreferences sp = c.getSharedPreferences("relax_travel_occurance",
		Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putInt("relax_travel_occurance", value);

	edit.commit();

    }

    public static int get_relax_travel_occurance(Context c) {
	SharedPreferences relax_travel_occurance = c.getSharedPreferences("relax_travel_occurance",
		Context.MODE_MULTI_PROCESS);

	// Defaults to 3 when never set.
	return relax_travel_occurance.getInt("relax_travel_occurance", 3);

    }

    public void set_forse_stop_lock(Context c, boolean value) {

	// The flag is stored in preferences only.
	forse_stop_lock = c.getSharedPreferences("forse_stop_lock", Context.MODE_MULTI_PROCESS);
	Editor edit = forse_stop_lock.edit();
	edit.putBoolean("forse_stop_lock", value);

	edit.commit();

    }

    public boolean get_forse_stop_lock(Context c) {
	forse_stop_lock = c.getSharedPreferences("forse_stop_lock", Context.MODE_MULTI_PROCESS);

	// Defaults to true, so this lock reads as enabled until it is turned off.
	return forse_stop_lock.getBoolean("forse_stop_lock", true);

    }

    public static void set_sdcard_lock(Context c, boolean value) {

	// The setter is static, and the getter is an instance method.
	SharedPreferences sp = c.getSharedPreferences("sdcard_lock", Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putBoolean("sdcard_lock", value);

	edit.commit();

    }

    public boolean get_sdcard_lock(Context c) {
	sdcard_lock = c.getSharedPreferences("sdcard_lock", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return sdcard_lock.getBoolean("sdcard_lock", false);

    }

    /**
     * This static counter is shared by all instances, lasts only for the process lifetime, and is
     * not persisted.
     */
    public static int lockCount = 0;

    public boolean getAutoLockCheckBoxStatus() {

	// While the prompt flag is set, this returns false without counting.
	if (get_auto_lock_prompt(ctx))
	    return false;
	else {
	    // Each other call counts up. Calls 1 and 2 return false; call 3 reaches 3 and returns
	    // true; call 4 reaches 4, is reset to 3, and returns true again.
	    lockCount++;
	    if (lockCount > 2) {
		// Clamping to 3 keeps every later call returning true and stops the counter from growing
		// toward overflow.
		lockCount = 3;
		return true;
	    }

	    return false;
	}

    }

    public static void set_auto_lock_prompt(Context c, boolean status) {

	// This is the flag that getAutoLockCheckBoxStatus checks before counting.
	SharedPreferences locvalue = c.getSharedPreferences("auto_lock_prompt",
		Context.MODE_MULTI_PROCESS);
	Editor edit = locvalue.edit();
	edit.putBoolean("auto_lock_prompt", status);
	edit.commit();

    }

    public static boolean get_auto_lock_prompt(Context c) {
	SharedPreferences locvalue = c.getSharedPreferences("auto_lock_prompt",
		Context.MODE_MULTI_PROCESS);

	// Defaults to false, so counting is active until the flag is set.
	return locvalue.getBoolean("auto_lock_prompt", false);

    }

    public static void set_all_activated(Context c, boolean status) {

	// The flag is stored in preferences only.
	SharedPreferences locvalue = c.getSharedPreferences("all_active", Context.MODE_MULTI_PROCESS);
	Editor edit = locvalue.edit();
	edit.putBoolean("all_active", status);
	edit.commit();

    }

    public static boolean get_all_activated(Context c) {
	SharedPreferences locvalue = c.getSharedPreferences("all_active", Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return locvalue.getBoolean("all_active", false);

    }

    public static void setWidgetAddInfo(Context context, boolean value) {
	// This assigns the shared static widget handle, which every instance sees.
	widget = context.getSharedPreferences("isWidgetAdded",
		Context.MODE_MULTI_PROCESS);
	Editor edit = widget.edit();
	edit.putBoolean("isWidgetAdded", value);
	edit.commit();

    }

    public static boolean getWidgetAddInfo(Context context) {
	widget = context.getSharedPreferences("isWidgetAdded",
		Context.MODE_MULTI_PROCESS);
	// Defaults to false.
	return widget.getBoolean("isWidgetAdded", false);

    }

    public static void setShortcutId(Context context, int position) {
	// The id is stored as an int with no range check.
	SharedPreferences shared = context.getSharedPreferences("shortcutId", Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putInt("shortcutId", position);
	edit.commit();

    }

    public static int getShortcutId(Context context) {
	SharedPreferences shared = context.getSharedPreferences("shortcutId", Context.MODE_MULTI_PROCESS);
	// Defaults to -1, which lies outside the non-negative range one would expect of a position.
	return shared.getInt("shortcutId", -1);

    }

    public static void setIsSafeNavigation(Context context, boolean value) {
	// This flag is separate from the safe-navigation checkbox stored by
	// setIsSafeNavigationLockCheckBox.
	SharedPreferences shared = context.getSharedPreferences("safe_navigation",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putBoolean("safe_navigation", value);
	edit.commit();

    }

    public static boolean getIsSafeNavigation(Context context) {
	SharedPreferences shared = context.getSharedPreferences("safe_navigation",
		Context.MODE_MULTI_PROCESS);
	// Defaults to false.
	return shared.getBoolean("safe_navigation", false);

    }

    public static void setIsHideAppLock(Context context, boolean value) {

	// Its getter is named getIsHideLock, not getIsHideAppLock.
	SharedPreferences shared = context
		.getSharedPreferences("is_hideapplock", Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putBoolean("is_hideapplock", value);
	edit.commit();

    }

    public static boolean getIsHideLock(Context context) {
	SharedPreferences shared = context
		.getSharedPreferences("is_hideapplock", Context.MODE_MULTI_PROCESS);
	// Defaults to false.
	return shared.getBoolean("is_hideapplock", false);

    }

    public static void setIsFakeLock(Context context, boolean value) {
	// The on/off flag is stored separately from the fake lock type string.
	SharedPreferences shared = context
		.getSharedPreferences("is_fakelock", Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putBoolean("is_fakelock", value);
	edit.commit();

    }

    public static boolean getIsFakeLock(Context context) {
	SharedPreferences shared = context
		.getSharedPreferences("is_fakelock", Context.MODE_MULTI_PROCESS);
	// Defaults to false.
	return shared.getBoolean("is_fakelock", false);

    }

    public static void setFakeLockType(Context context, String value) {

	// The type is stored as a free-form string, with no check against known values.
	SharedPreferences shared = context
		.getSharedPreferences("fakelock_type", Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putString("fakelock_type", value);
	edit.commit();

    }

    public static String getFakeLockType(Context context) {
	SharedPreferences shared = context
		.getSharedPreferences("fakelock_type", Context.MODE_MULTI_PROCESS);
	// Defaults to "none" when no type was saved.
	return shared.getString("fakelock_type", "none");

    }

    public static void setIsTravelLock(Context context, boolean value) {
	// Only the flag is written. The location service is not started or stopped here;
	// set_App_Running_State decides that on its next call.
	SharedPreferences shared = context.getSharedPreferences("travel_lock",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putBoolean("travel_lock", value);
	edit.commit();
    }

    public static boolean getAllLock(Context context) {
	// Defaults to false.
	SharedPreferences shared = context.getSharedPreferences("isAlllock", Context.MODE_MULTI_PROCESS);
	return shared.getBoolean("isAlllock", false);
    }

    public static void setAllLock(Context context, boolean value) {
	// The flag is stored in preferences only.
	SharedPreferences shared = context.getSharedPreferences("isAlllock", Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putBoolean("isAlllock", value);
	edit.commit();
    }

    public static boolean getIsTravelLock(Context context) {
	SharedPreferences shared = context.getSharedPreferences("travel_lock",
		Context.MODE_MULTI_PROCESS);
	// set_App_Running_State reads this at call time to decide whether to touch the location
	// service. It defaults to false.
	return shared.getBoolean("travel_lock", false);

    }

    public static void set_CHECK_WIFI_STATE(Context context, boolean value) {
	// The flag is stored in its own file.
	SharedPreferences shared = context.getSharedPreferences("CHECK_WIFI_STATE",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putBoolean("CHECK_WIFI_STATE", value);
	edit.commit();

    }

    public static boolean get_CHECK_WIFI_STATE(Context context) {
	SharedPreferences shared = context.getSharedPreferences("CHECK_WIFI_STATE",
		Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return shared.getBoolean("CHECK_WIFI_STATE", false);

    }

    public static void set_CHECK_PACKAET_DATA_STATE(Context context, boolean value) {
	// The file and key are spelled "PACKAET" and must stay so for stored values to be read back.
	SharedPreferences shared = context.getSharedPreferences("CHECK_PACKAET_DATA_STATE",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putBoolean("CHECK_PACKAET_DATA_STATE", value);
	edit.commit();

    }

    public static boolean get_CHECK_PACKAET_DATA_STATE(Context context) {
	SharedPreferences shared = context.getSharedPreferences("CHECK_PACKAET_DATA_STATE",
		Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return shared.getBoolean("CHECK_PACKAET_DATA_STATE", false);

    }

    public static void setStealthCode(Context context, String value) {
	// The code is stored as a plain string in preferences, with no mirror file.
	SharedPreferences shared = context.getSharedPreferences("stealth_code",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putString("stealth_code", value);
	edit.commit();

    }

    public static String getStealthCode(Context context) {
	SharedPreferences shared = context.getSharedPreferences("stealth_code",
		Context.MODE_MULTI_PROCESS);
	// When no code has been saved, the literal "*#007" is returned.
	return shared.getString("stealth_code", "*#007");

    }

    public static void setwhatappUserTime(Context context, long timer) {
	// Stored as a long, with no unit conversion here.
	SharedPreferences shared = context.getSharedPreferences("setwhatappTime",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putLong("setwhatappTime", timer);
	edit.commit();

    }

    public static long getwhatappUserTime(Context context) {
	SharedPreferences shared = context.getSharedPreferences("setwhatappTime",
		Context.MODE_MULTI_PROCESS);
	// Defaults to 10 when never set.
	return shared.getLong("setwhatappTime", 10);

    }

    public static void set_Active_log(Context context, boolean value) {

	// The flag is stored in preferences only.
	SharedPreferences shared = context.getSharedPreferences("Active_log",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putBoolean("Active_log", value);
	edit.commit();

    }

    public static boolean get_Active_log(Context context) {
	boolean b = false;
	// Any exception, such as a null context, leaves b false, so a failure reads as disabled.
	try {
	    SharedPreferences shared = context.getSharedPreferences("Active_log",
		    Context.MODE_MULTI_PROCESS);
	    b = shared.getBoolean("Active_log", false);
	} catch (Exception e) {

	}

	return b;

    }

    public static void setLastLocation(Context context, String value) {
	// The location is stored as a single opaque string. Nothing here splits it into coordinates.
	SharedPreferences shared = context.getSharedPreferences("lastloc",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putString("lastloc", value);
	edit.commit();

    }

    public static String getLastLocation(Context context) {
	SharedPreferences shared = context.getSharedPreferences("lastloc",
		Context.MODE_MULTI_PROCESS);
	// Defaults to the string "-5", not null or empty.
	return shared.getString("lastloc", "-5");

    }

    public static void set_Is_Show_Welcome_Screen(Context context, boolean value) {

	// The file and key are named after the setter, "set_Is_Show_Welcome_Screen".
	SharedPreferences shared = context.getSharedPreferences("set_Is_Show_Welcome_Screen",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putBoolean("set_Is_Show_Welcome_Screen", value);
	edit.commit();

    }

    public static boolean get_show_APP_Running_status(Context context) {
	SharedPreferences shared = context.getSharedPreferences("app_running_sts",
		Context.MODE_MULTI_PROCESS);

	// Reads "app_running_sts", a file separate from "app_running_state", which
	// set_App_Running_State writes.
	return shared.getBoolean("app_running_sts", false);

    }

    public static void set_show_APP_Running_status(Context context, boolean value) {
	// Writing here does not start or stop any service, unlike set_App_Running_State.
	SharedPreferences shared = context.getSharedPreferences("app_running_sts",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putBoolean("app_running_sts", value);
	edit.commit();

    }

    public static boolean get_Is_Show_Welcome_Screen(Context context) {
	SharedPreferences shared = context.getSharedPreferences("set_Is_Show_Welcome_Screen",
		Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return shared.getBoolean("set_Is_Show_Welcome_Screen", false);

    }

    public static void set_last_restart(Context context, long value) {
	// Stored as a long, with no unit conversion.
	SharedPreferences shared = context.getSharedPreferences("last_restart_tm",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putLong("last_restart_tm", value);
	edit.commit();

    }
    public static long get_last_restart(Context context)
    {
	SharedPreferences shared = context.getSharedPreferences("last_restart_tm",
		Context.MODE_MULTI_PROCESS);

	// Defaults to 0 when no restart was recorded.
	return shared.getLong("last_restart_tm", 0);

    }
    
    public static void set_notif_reminder(Context context, int value) {
	// Stored as an int with no range check.
	SharedPreferences shared = context.getSharedPreferences("notif_reminder",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putInt("notif_reminder", value);
	edit.commit();

    }
    public static int get_notif_reminder(Context context)
    {
	SharedPreferences shared = context.getSharedPreferences("notif_reminder",
		Context.MODE_MULTI_PROCESS);
	// Defaults to 0.
	return shared.getInt("notif_reminder", 0);

    }

    public static void set_screen_lock_time(Context context, long value) {
	// Stored as a long, with no unit conversion.
	SharedPreferences shared = context.getSharedPreferences("screen_lock_time",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putLong("screen_lock_time", value);
	edit.commit();

    }
    public static long get_screen_lock_time(Context context)
    {
	SharedPreferences shared = context.getSharedPreferences("screen_lock_time",
		Context.MODE_MULTI_PROCESS);
	// The default is the current time in epoch milliseconds, so an unset value reads as "now" and
	// changes from call to call.
	return shared.getLong("screen_lock_time", System.currentTimeMillis());

    }
    
    public static void set_is_first_launch(Context context, boolean value) {
	// The file and key are "f_launch".
	SharedPreferences shared = context.getSharedPreferences("f_launch",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putBoolean("f_launch", value);
	edit.commit();

    }
    public static boolean get_is_first_launch(Context context)
    {
	SharedPreferences shared = context.getSharedPreferences("f_launch",
		Context.MODE_MULTI_PROCESS);
	// Defaults to false. This flag is separate from first_timelaunch and IsAppLauchFirsTime.
	return shared.getBoolean("f_launch", false);

    }
    public static void setIsGetInstallReceiver(Context context, boolean value) {
	// The flag is stored in its own file.
	SharedPreferences shared = context.getSharedPreferences("getinstallreceiver",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putBoolean("getinstallreceiver", value);
	edit.commit();

    }

    public static boolean getIsGetInstallReceiver(Context context) {
	SharedPreferences shared = context.getSharedPreferences("getinstallreceiver",
		Context.MODE_MULTI_PROCESS);
	// Defaults to false.
	return shared.getBoolean("getinstallreceiver", false);

    }

    public static void setIsAppLauchFirsTime(Context context, boolean value) {
	// The file and key names keep the spelling "IsAppLauchFirsTime".
	SharedPreferences shared = context.getSharedPreferences("IsAppLauchFirsTime",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putBoolean("IsAppLauchFirsTime", value);
	edit.commit();

    }

    public static boolean getIsAppLauchFirsTime1(Context context) {
	SharedPreferences shared = context.getSharedPreferences("IsAppLauchFirsTime",
		Context.MODE_MULTI_PROCESS);
	// Defaults to true, so the first read on a fresh install reports a first launch until the flag
	// is set false. The getter carries a trailing 1 in its name.
	return shared.getBoolean("IsAppLauchFirsTime", true);

    }

    public static void setGiftStatus(Context context, boolean value) {
	// The file and key are "gift_stt".
	SharedPreferences shared = context.getSharedPreferences("gift_stt",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putBoolean("gift_stt", value);
	edit.commit();

    }

    public static boolean getGiftStatus(Context context) {
	SharedPreferences shared = context.getSharedPreferences("gift_stt",
		Context.MODE_MULTI_PROCESS);
	// Defaults to false.
	return shared.getBoolean("gift_stt", false);

    }

    public static boolean get_Show_Notification_status(Context context) {
	SharedPreferences shared = context.getSharedPreferences("Show_Notification_status",
		Context.MODE_MULTI_PROCESS);

	// Defaults to true, so notifications count as enabled until turned off.
	return shared.getBoolean("Show_Notification_status", true);

    }

    public static void set_Show_Notification_status(Context context, boolean value) {
	// The flag is stored in preferences only.
	SharedPreferences shared = context.getSharedPreferences("Show_Notification_status",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putBoolean("Show_Notification_status", value);
	edit.commit();

    }

    public static boolean getStealthCheck(Context context) {
	SharedPreferences shared = context.getSharedPreferences("Stealth_check",
		Context.MODE_MULTI_PROCESS);

	// This is separate from the "adv_stealth" file used by setIsStealth and setIsStealthMode. It
	// defaults to false.
	return shared.getBoolean("Stealth_check", false);

    }

    public static void setStealthCheck(Context context, boolean isStealth) {

	// Writes only "Stealth_check". The adv_stealth keys and the mirror file are untouched.
	SharedPreferences shared = context.getSharedPreferences("Stealth_check",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putBoolean("Stealth_check", isStealth);
	edit.commit();

    }

    public static void set_checkForFixedSystemApps(Context context, boolean value) {
	// The flag is stored in its own file.
	SharedPreferences shared = context.getSharedPreferences("checkForFixedSystemApps",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putBoolean("checkForFixedSystemApps", value);
	edit.commit();

    }

    public static boolean get_checkForFixedSystemApps(Context context) {
	SharedPreferences shared = context.getSharedPreferences("checkForFixedSystemApps",
		Context.MODE_MULTI_PROCESS);
	// Defaults to true, so the check runs until something sets this false.
	return shared.getBoolean("checkForFixedSystemApps", true);

    }

    public static void set_checkForFixedThirdApps(Context context, boolean value) {
	// The flag is stored separately from the system-apps flag.
	SharedPreferences shared = context.getSharedPreferences("checkForFixedThirdApps",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putBoolean("checkForFixedThirdApps", value);
	edit.commit();

    }

    public static boolean get_checkForFixedThirdApps(Context context) {
	SharedPreferences shared = context.getSharedPreferences("checkForFixedThirdApps",
		Context.MODE_MULTI_PROCESS);
	// Defaults to true.
	return shared.getBoolean("checkForFixedThirdApps", true);

    }

    public static void set_locale(Context context, int value) {
	// The locale is stored as an int index under "locale_id".
	SharedPreferences shared = context
		.getSharedPreferences("locale_id", Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putInt("locale_id", value);
	edit.commit();

    }

    public static int get_locale(Context context) {
	SharedPreferences shared = context
		.getSharedPreferences("locale_id", Context.MODE_MULTI_PROCESS);
	// Defaults to 0.
	return shared.getInt("locale_id", 0);

    }

    public static void set_Adsclick_Time2(Context context, long Timer) {
	// The setter carries a 2 in its name but writes the same "Adsclick_Time" key the getter reads.
	SharedPreferences shared = context.getSharedPreferences("Adsclick_Time",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putLong("Adsclick_Time", Timer);

	edit.commit();

    }

    public static Long get_Adsclick_Time(Context context) {
	SharedPreferences shared = context.getSharedPreferences("Adsclick_Time",
		Context.MODE_MULTI_PROCESS);

	// The long is boxed to Long on return. Since getLong always yields a value, the result is
	// never null, and it defaults to 0.
	return shared.getLong("Adsclick_Time", 0);
    }

    public static boolean get_show_applock(Context context) {
	SharedPreferences shared = context.getSharedPreferences("get_show_applock",
		Context.MODE_MULTI_PROCESS);
	// Defaults to true.
	return shared.getBoolean("get_show_applock", true);

    }

    public static void set_show_applock(Context context, boolean value) {
	// The file and key are named "get_show_applock", after the getter.
	SharedPreferences shared = context.getSharedPreferences("get_show_applock",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putBoolean("get_show_applock", value);
	edit.commit();

    }

    public static boolean get_show_hider(Context context) {
	SharedPreferences shared = context.getSharedPreferences("get_show_hider",
		Context.MODE_MULTI_PROCESS);
	// Defaults to true.
	return shared.getBoolean("get_show_hider", true);

    }

    public static void set_show_hider(Context context, boolean value) {
	// The file and key are named "get_show_hider".
	SharedPreferences shared = context.getSharedPreferences("get_show_hider",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putBoolean("get_show_hider", value);
	edit.commit();

    }

    public static int get_PatternH(Context context) {
	SharedPreferences shared = context.getSharedPreferences("PatternH",
		Context.MODE_MULTI_PROCESS);
	// Defaults to 0 when never set.
	return shared.getInt("PatternH", 0);

    }

    public static void set_PatternH(Context context, int patternH) {
	// Stored as an int with no range check.
	SharedPreferences shared = context.getSharedPreferences("PatternH",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putInt("PatternH", patternH);
	edit.commit();

    }

    public static boolean get_RecoveryDialogShown(Context context) {
	SharedPreferences shared = context.getSharedPreferences("RecoveryDialogShown",
		Context.MODE_MULTI_PROCESS);
	// Defaults to false, so the dialog counts as not yet shown.
	return shared.getBoolean("RecoveryDialogShown", false);

    }

    public static void set_RecoveryDialogShown(Context context, boolean value) {
	// The flag is stored in preferences only.
	SharedPreferences shared = context.getSharedPreferences("RecoveryDialogShown",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putBoolean("RecoveryDialogShown", value);
	edit.commit();

    }

    public static void set_MasterLinkCount(Context context, int link_count) {
	// Stores an absolute count, not an increment.
	SharedPreferences shared = context.getSharedPreferences("MasterLinkCount",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putInt("MasterLinkCount", link_count);
	edit.commit();

    }

    public static int get_MasterLinkCount(Context context) {
	SharedPreferences shared = context.getSharedPreferences("MasterLinkCount",
		Context.MODE_MULTI_PROCESS);
	// Defaults to 0.
	return shared.getInt("MasterLinkCount", 0);

    }

    // SHARED PREFRENCE FOR LAST PAKAGE
    public void saveLastPackage(Context c, String pkgname) {

	// This assigns the public saveLastPackageName handle, which other classes can read.
	saveLastPackageName = c.getSharedPreferences("saveLastPackageName", Context.MODE_MULTI_PROCESS);
	Editor edit = saveLastPackageName.edit();
	edit.putString("saveLastPackageName", pkgname);
	edit.commit();
    }

    public String getsavedPackage(Context c) {
	String pakname = null;
	// Returns null when nothing was saved. Callers must handle null before using the name.
	pakname = c.getSharedPreferences("saveLastPackageName",
		Context.MODE_MULTI_PROCESS).getString("saveLastPackageName", null);

	return pakname;
    }

    public void saveLastClassName(Context c, String classname) {

	// Stored separately from the package name, so the two can get out of step if only one is
	// saved.
	saveLastClassName = c.getSharedPreferences("saveLastClassName", Context.MODE_MULTI_PROCESS);
	Editor edit = saveLastClassName.edit();
	edit.putString("saveLastClassName", classname);
	edit.commit();
    }

    public String getsavedClassName(Context c) {
	String classname = null;
	// Returns null when unset.
	classname = c.getSharedPreferences("saveLastClassName", Context.MODE_MULTI_PROCESS)
		.getString("saveLastClassName", null);

	return classname;
    }

    public void setStealthValue(Context c, String init_time) {
	// The parameter is named init_time but is stored as an opaque string, with no time parsing
	// here.
	stealthTrialValue = c.getSharedPreferences("stealthTrialValue", Context.MODE_MULTI_PROCESS);
	Editor edit = stealthTrialValue.edit();
	edit.putString("stealthTrialValue", init_time);
	edit.commit();
    }

    public String getStealthValue(Context c) {
	String value = null;
	// Returns null when unset, not a sentinel like "no data".
	value = c.getSharedPreferences("stealthTrialValue", Context.MODE_MULTI_PROCESS)
		.getString("stealthTrialValue", null);

	return value;
    }

    public void setScanValue(Context c, String init_time) {
	// Stored as an opaque string.
	ScanValuePreference = c.getSharedPreferences("ScanValuePreference", Context.MODE_MULTI_PROCESS);
	Editor edit = ScanValuePreference.edit();
	edit.putString("ScanValuePreference", init_time);
	edit.commit();
    }

    public String getScanValue(Context c) {
	String value = null;
	// Returns null when unset.
	value = c.getSharedPreferences("ScanValuePreference",
		Context.MODE_MULTI_PROCESS).getString("ScanValuePreference", null);

	return value;
    }

    public void setIsDataExistOnAnotherLoaction(Context c, boolean is_data_exist) {
	// The flag is stored in preferences only.
	DataExistOnAnotherLoaction = c.getSharedPreferences("DataExistOnAnotherLoaction",
		Context.MODE_MULTI_PROCESS);
	Editor edit = DataExistOnAnotherLoaction.edit();
	edit.putBoolean("DataExistOnAnotherLoaction", is_data_exist);
	edit.commit();

    }

    public boolean getIsDataExistOnAnotherLoaction(Context c) {
	boolean is_data_exist = false;
	// Defaults to false.
	is_data_exist = c.getSharedPreferences("DataExistOnAnotherLoaction",
		Context.MODE_MULTI_PROCESS).getBoolean("DataExistOnAnotherLoaction", false);

	return is_data_exist;
    }

    public static void setHomePackage(Context cxt, boolean isHome, String packageName) {
	// packageName is not stored; only the boolean is written. The shared static is_home_package
	// handle is overwritten.
	is_home_package = cxt.getSharedPreferences("is_home_package", Context.MODE_MULTI_PROCESS);
	Editor edit = is_home_package.edit();
	edit.putBoolean("is_home_package", isHome);
	edit.commit();

    }

    public static boolean getIsHomePackage(Context cxt) {
	boolean isHome = false;
	// Defaults to false.
	isHome = cxt.getSharedPreferences("is_home_package", Context.MODE_MULTI_PROCESS)
		.getBoolean("is_home_package", false);

	return isHome;
    }

    public static void setHeight(Context cxt, int value) {

	// Overwrites the shared static heightPrefrences handle.
	heightPrefrences = cxt.getSharedPreferences("heightPrefrences", Context.MODE_MULTI_PROCESS);
	Editor edit = heightPrefrences.edit();
	edit.putInt("heightPrefrences", value);
	edit.commit();

    }

    public static int getHeight(Context cxt) {
	int height = 0;
	// Defaults to 0 when no height was stored.
	height = cxt.getSharedPreferences("heightPrefrences", Context.MODE_MULTI_PROCESS)
		.getInt("heightPrefrences", 0);

	return height;
    }

    public static void setWidth(Context cxt, int value) {
	// Overwrites the shared static widthPrefrences handle.
	widthPrefrences = cxt.getSharedPreferences("widthPrefrences", Context.MODE_MULTI_PROCESS);
	Editor edit = widthPrefrences.edit();
	edit.putInt("widthPrefrences", value);
	edit.commit();

    }

    public static int getWidth(Context cxt) {
	int height = 0;
	// Reads the width despite the local being named height. It defaults to 0.
	height = cxt.getSharedPreferences("widthPrefrences", Context.MODE_MULTI_PROCESS)
		.getInt("widthPrefrences", 0);

	return height;
    }

    public static void setBootTime(Context cxt, long bootTime) {
	// Stored as a long, with no unit conversion.
	bootPrefrences = cxt.getSharedPreferences("bootPrefrences", Context.MODE_MULTI_PROCESS);
	Editor edit = bootPrefrences.edit();
	edit.putLong("bootPrefrences", bootTime);
	edit.commit();

    }

    public static long getBootTime(Context cxt) {
	long bootTime = 0;
	// Defaults to 0 when no boot time was stored.
	bootTime = cxt.getSharedPreferences("bootPrefrences", Context.MODE_MULTI_PROCESS)
		.getLong("bootPrefrences", 0);

	return bootTime;
    }

    public static boolean getWindowPermissionStatus(Context context) {
	SharedPreferences shared = context.getSharedPreferences("window_permission_status",
		Context.MODE_MULTI_PROCESS);

	// Defaults to true, so the permission reads as granted until set false. This stores a flag
	// only and does not query the system.
	return shared.getBoolean("window_permission_status", true);
    }

    public static void setWindowPermissionStatus(Context context, boolean istrue) {
	// The log line goes to standard output before the write.
	System.out.println("settings_count change for setWindowPermissionStatus == " + istrue);
	// Overwrites the shared static window_pref handle, which the Oppo variant below also uses.
	window_pref = context.getSharedPreferences("window_permission_status",
		Context.MODE_MULTI_PROCESS);
	Editor edit = window_pref.edit();
	edit.putBoolean("window_permission_status", istrue);
	edit.commit();

    }

    public static boolean getWindowPermissionStatusOppo(Context context) {
	SharedPreferences shared = context.getSharedPreferences("window_permission_statusoppo",
		Context.MODE_MULTI_PROCESS);

	// This uses its own file, separate from window_permission_status, and also defaults to true.
	return shared.getBoolean("window_permission_statusoppo", true);
    }

    public static void setWindowPermissionStatusOppo(Context context, boolean istrue) {
	System.out.println("settings_count change for setWindowPermissionStatus == " + istrue);
	// This reuses the static window_pref handle, so after this call it points at the Oppo file.
	window_pref = context.getSharedPreferences("window_permission_statusoppo",
		Context.MODE_MULTI_PROCESS);
	Editor edit = window_pref.edit();
	edit.putBoolean("window_permission_statusoppo", istrue);
	edit.commit();

    }

    public static void setAdType(Context context, String adtype) {
	// The ad type is stored as a free-form string.
	SharedPreferences shared = context.getSharedPreferences("window_ad_type",
		Context.MODE_MULTI_PROCESS);
	Editor edit = shared.edit();
	edit.putString("window_ad_type", adtype);
	edit.commit();
    }

    public static String getAdType(Context context) {
	SharedPreferences shared = context.getSharedPreferences("window_ad_type",
		Context.MODE_MULTI_PROCESS);
	// Defaults to the sentinel "NA".
	return shared.getString("window_ad_type", "NA");
    }

    public static void set_Bluetooth_lock(Context c, boolean value) {

	// The setter is static, and the getter is an instance method. Neither stores a field handle.
	SharedPreferences sp = c.getSharedPreferences("bluetooth_lock", Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putBoolean("bluetooth_lock", value);

	edit.commit();

    }

    public boolean get_Bluetooth_lock(Context c) {
	SharedPreferences bluetooth_lock_wc = c.getSharedPreferences("bluetooth_lock",
		Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return bluetooth_lock_wc.getBoolean("bluetooth_lock", false);

    }

    public void set_Bluetooth_lock_after(Context c, boolean value) {

	// Stored separately from bluetooth_lock, so the two flags are independent.
	SharedPreferences sp = c.getSharedPreferences("bluetooth_lock_after",
		Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putBoolean("bluetooth_lock_after", value);

	edit.commit();

    }

    public boolean get_Bluetooth_lock_after(Context c) {
	SharedPreferences bluetooth_lock_wc = c.getSharedPreferences("bluetooth_lock_after",
		Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return bluetooth_lock_wc.getBoolean("bluetooth_lock_after", false);

    }

    public static void set_wifi_lock(Context c, boolean value) {

	// The setter is static, and the getter is an instance method.
	SharedPreferences sp = c.getSharedPreferences("wifi_lock", Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putBoolean("wifi_lock", value);

	edit.commit();

    }

    public boolean get_wifi_lock(Context c) {
	SharedPreferences bluetooth_lock_wc = c.getSharedPreferences("wifi_lock",
		Context.MODE_MULTI_PROCESS);

	// Defaults to false. The local keeps the bluetooth_lock_wc name even though it reads the wifi
	// file.
	return bluetooth_lock_wc.getBoolean("wifi_lock", false);

    }

    public void set_wifi_lock_after(Context c, boolean value) {

	// Stored separately from wifi_lock.
	SharedPreferences sp = c.getSharedPreferences("wifi_lock_after", Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putBoolean("wifi_lock_after", value);

	edit.commit();

    }

    public boolean get_wifi_lock_after(Context c) {
	SharedPreferences bluetooth_lock_wc = c.getSharedPreferences("wifi_lock_after",
		Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return bluetooth_lock_wc.getBoolean("wifi_lock_after", false);

    }

    public static void set_sync_lock(Context c, boolean value) {

	// The setter is static, and the getter is an instance method.
	SharedPreferences sp = c.getSharedPreferences("sync_lock", Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putBoolean("sync_lock", value);

	edit.commit();

    }

    public boolean get_sync_lock(Context c) {
	SharedPreferences bluetooth_lock_wc = c.getSharedPreferences("sync_lock",
		Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return bluetooth_lock_wc.getBoolean("sync_lock", false);

    }

    public void set_sync_lock_after(Context c, boolean value) {

	// Stored separately from sync_lock.
	SharedPreferences sp = c.getSharedPreferences("sync_lock_after", Context.MODE_MULTI_PROCESS);
	Editor edit = sp.edit();
	edit.putBoolean("sync_lock_after", value);

	edit.commit();

    }

    public boolean get_sync_lock_after(Context c) {
	SharedPreferences bluetooth_lock_wc = c.getSharedPreferences("sync_lock_after",
		Context.MODE_MULTI_PROCESS);

	// Defaults to false.
	return bluetooth_lock_wc.getBoolean("sync_lock_after", false);

    }

    public static boolean getPrivateMAskEnable(Context c) {
	// The enable flag is stored apart from the mask password, so either can be set without the
	// other.
	SharedPreferences user_primary_pin2 = c.getSharedPreferences("maskenable",
		Context.MODE_MULTI_PROCESS);
	return user_primary_pin2.getBoolean("maskenable", false);

    }

    public static void setPrivateMaskEnable(Context c, boolean maskEnable) {
	SharedPreferences user_primary_pin2 = c.getSharedPreferences("maskenable",
		Context.MODE_MULTI_PROCESS);
	Editor edit = user_primary_pin2.edit();
	edit.putBoolean("maskenable", maskEnable);
	// The flag is stored in preferences only.
	edit.commit();
    }

    public static String getPrivateMAskPass(Context c) {
	SharedPreferences user_primary_pin2 = c.getSharedPreferences("maskpass",
		Context.MODE_MULTI_PROCESS);
	// Defaults to "Na", which differs in case from the "NA" sentinel used elsewhere, so
	// comparisons must use this exact text or ignore case.
	return user_primary_pin2.getString("maskpass", "Na");

    }

    public static void setPrivateMaskPass(Context c, String maskPass) {
	SharedPreferences user_primary_pin2 = c.getSharedPreferences("maskpass",
		Context.MODE_MULTI_PROCESS);
	Editor edit = user_primary_pin2.edit();
	// The mask password is stored as given in preferences, with no mirror file.
	edit.putString("maskpass", maskPass);
	edit.commit();
    }

    public static String getThemeColor(Context context) {

	SharedPreferences prf = context.getSharedPreferences("theme_color", Context.MODE_MULTI_PROCESS);

	// Defaults to "NA" when no colour was saved.
	return prf.getString("theme_color", "NA");
    }

    public static void setThemeColor(Context context, String color) {

	// The colour is stored as a free-form string.
	SharedPreferences prf = context.getSharedPreferences("theme_color", Context.MODE_MULTI_PROCESS);
	Editor edit = prf.edit();
	edit.putString("theme_color", color);
	edit.commit();

    }

    public static String getThemeColorFORBG(Context context) {

	SharedPreferences prf = context.getSharedPreferences("theme_color_bg",
		Context.MODE_MULTI_PROCESS);

	// Defaults to "NA". This is separate from the foreground theme colour.
	return prf.getString("theme_color_bg", "NA");
    }

    public static void setThemeColorFORBG(Context context, String color) {

	// Stored under "theme_color_bg".
	SharedPreferences prf = context.getSharedPreferences("theme_color_bg",
		Context.MODE_MULTI_PROCESS);
	Editor edit = prf.edit();
	edit.putString("theme_color_bg", color);
	edit.commit();

    }

    public static String getLocationCity(Context context) {

	SharedPreferences prf = context.getSharedPreferences("location_city",
		Context.MODE_MULTI_PROCESS);

	// Defaults to an empty string, not "NA".
	return prf.getString("location_city", "");
    }

    public static void setLocationCity(Context context, String city_name) {

	// The city name is stored as given.
	SharedPreferences prf = context.getSharedPreferences("location_city",
		Context.MODE_MULTI_PROCESS);
	Editor edit = prf.edit();
	edit.putString("location_city", city_name);
	edit.commit();

    }

    public static boolean getFirstTimeLaunch(Context context) {
	SharedPreferences shared = context.getSharedPreferences("first_timelaunch",
		Context.MODE_MULTI_PROCESS);
	// Defaults to false. This is a different file from f_launch and IsAppLauchFirsTime.
	return shared.getBoolean("first_timelaunch", false);

    }

    public static void setFirstTimeLaunch(Context context, boolean value) {

	// The flag is stored in preferences only.
	SharedPreferences shared = context.getSharedPreferences("first_timelaunch",
		Context.MODE_MULTI_PROCESS);

	Editor edit = shared.edit();
	edit.putBoolean("first_timelaunch", value);
	edit.commit();

    }

    public static boolean getFirstTimePass(Context context) {
	SharedPreferences shared = context.getSharedPreferences("first_timelaunchpass",
		Context.MODE_MULTI_PROCESS);
	// Defaults to false.
	return shared.getBoolean("first_timelaunchpass", false);

    }

    public static void setFirstTimePass(Context context, boolean value) {

	// The file and key are "first_timelaunchpass", separate from first_timelaunch.
	SharedPreferences shared = context.getSharedPreferences("first_timelaunchpass",
		Context.MODE_MULTI_PROCESS);

	Editor edit = shared.edit();
	edit.putBoolean("first_timelaunchpass", value);
	edit.commit();

    }

}
