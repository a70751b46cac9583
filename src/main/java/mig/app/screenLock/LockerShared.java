/*
 * Static helpers over SharedPreferences for the screen-lock settings. Most values live in one main
 * file keyed by the public constants. Guest login, default guest lock, guest PIN, guest pattern,
 * both user-guest flags and the battery checks each use a file of their own, and path lists use a
 * file named by the caller. Every file is opened with MODE_MULTI_PROCESS. Every write uses commit,
 * so it is synchronous and finished before the setter returns. Readers fall back to a fixed
 * default when a key is absent, and that default differs from method to method.
 */
package mig.app.screenLock;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LockerShared {
	/**
	 * Name of the file behind the generic getters and setters and most named accessors; renaming
	 * it makes values already saved unreachable.
	 */
	private final static String sl_shared_file_name ="sl_shared_file_name_Demo";
	public final static String sl_Mis_Msg_Noti ="miscall_notification";
	public final static String sl_Vibrate_lock ="sl_Vibrate_lock";							//for add file set true and false for vibrate lock
	public final static String sl_permament_disable ="sl_permament_disable";		//for set devive screen status
	public final static String sl_Active_Lock ="sl_active_Lock";
	public final static String sl_24_hour ="sl_24_hour";
	public final static String sl_which_pswd ="sl_which_pswd";
	public final static String sl_pswd_type ="sl_pswd_type";
	public final static String sl_pswd_enable ="sl_pswd_enable";
	public final static String sl_pswd_pin ="sl_pswd_pin";
	public final static String sl_pswd_pattern ="sl_pswd_pattern";
	public final static String sl_security_question ="sl_security_question";
	public final static String sl_security_answer ="sl_security_answer";
	public final static String sl_security_email ="sl_security_email";
	public final static String sl_btry_prcnt ="sl_btry_prcnt";
	public final static String sl_saved_pattern ="sl_saved_pattern";
	public final static String sl_saved_pin ="sl_saved_pin";
	public final static String sl_open_int ="sl_open_int";
	public final static String sl_gl_random ="sl_gl_random";
	public final static String sl_next_path ="sl_next_path";
	public final static String sl_next_random_id ="sl_next_random_id";
	public final static String sl_next_bitmap ="sl_next_bitmap";
	public final static String sl_pswd_recovery_option ="sl_pswd_recovery_option";
	public final static String sl_recovery_data_uploded ="sl_recovery_data_uploded";
	public final static String sl_power_screen_lock ="sl_power_screen_lock_battery";
	public final static String sl_power_level_screen_lock ="sl_power_level_screen_lock";
	public final static String sl_show_screen_lock ="sl_show_screen_lock";
	public final static String sl_bg_path_set ="sl_bg_path_set";
	public final static String sl_bg_gif_path_set ="sl_bg_gif_path_set";
	public final static String sl_next_gif_path ="sl_next_gif_path";
	public final static String sl_next_gif_int ="sl_next_gif_int";
	private final static String sl_save_lockeraddata = "sl_save_lockeraddata";

	/**
	 * Returns checkboolieanvalue when the key is absent. A key stored under another type makes
	 * getBoolean throw ClassCastException.
	 */
	public static boolean getCheck(Context contextcon,String idcheck,boolean checkboolieanvalue)
	{
		SharedPreferences appSharedPrefs = contextcon.getSharedPreferences(sl_shared_file_name,Activity.MODE_MULTI_PROCESS);
		return 	appSharedPrefs.getBoolean(idcheck, checkboolieanvalue);
	} 

	/**
	 * from only labels the printed line with the caller; it is not stored.
	 */
	public static void setCheck(Context contextcon,boolean setcheck,String idcheck,String from)
	{

		SharedPreferences appSharedPrefs = contextcon.getSharedPreferences(sl_shared_file_name,Activity.MODE_MULTI_PROCESS);
		Editor prefsEditor = appSharedPrefs.edit();

		System.out.println("<<<< set check from : "+from+"\t\t"+setcheck);
		prefsEditor.putBoolean(idcheck, setcheck);
		prefsEditor.commit();
	} 

	/**
	 * Absent keys read as -1, which cannot be told apart from a stored -1.
	 */
	public static int getInt(Context contextcon,String idcheck)
	{
		SharedPreferences appSharedPrefs = contextcon.getSharedPreferences(sl_shared_file_name,Activity.MODE_MULTI_PROCESS);
		return 	appSharedPrefs.getInt(idcheck, -1);
	}

	/**
	 * Stored in a file whose name equals its key, separate from the main file.
	 */
	public static void setIsLoginedGuest(Context context,boolean value){
		String sl_user_guest = "is_login_guest";
		SharedPreferences appSharedPrefs = context.getSharedPreferences(sl_user_guest,Activity.MODE_MULTI_PROCESS);
		Editor prefsEditor = appSharedPrefs.edit();
		prefsEditor.putBoolean(sl_user_guest, value);
		prefsEditor.commit();
	}

	/**
	 * A null context returns false without touching storage.
	 */
	public static boolean getIsLoginedGuest(Context context){
		String sl_user_guest = "is_login_guest";
		if(context!=null){
			SharedPreferences appSharedPrefs = context.getSharedPreferences(sl_user_guest,Activity.MODE_MULTI_PROCESS);
			return appSharedPrefs.getBoolean(sl_user_guest, false);
		}
		else
			return false;
	}

	public static void setDefaultLockGuest(Context context,String value){
		String sl_user_guest = "default_lock_guets";
		SharedPreferences appSharedPrefs = context.getSharedPreferences(sl_user_guest,Activity.MODE_MULTI_PROCESS);
		Editor prefsEditor = appSharedPrefs.edit();
		prefsEditor.putString(sl_user_guest, value);
		prefsEditor.commit();
	}

	/**
	 * Returns pin both for a null context and when nothing has been stored.
	 */
	public static String getDefaultLockGuest(Context context){
		String sl_user_guest = "default_lock_guets";
		if(context==null)
			return "pin";
		SharedPreferences appSharedPrefs = context.getSharedPreferences(sl_user_guest,Activity.MODE_MULTI_PROCESS);
		return appSharedPrefs.getString(sl_user_guest, "pin");
	}


	/**
	 * Writes to the primary_pin_guest file, which getPrimaryPINGuest reads back.
	 */
	public static void setPrimaryPINGuest(Context context,String pin){
		String sl_user_guest = "primary_pin_guest";
		SharedPreferences appSharedPrefs = context.getSharedPreferences(sl_user_guest,Activity.MODE_MULTI_PROCESS);
		Editor prefsEditor = appSharedPrefs.edit();
		prefsEditor.putString(sl_user_guest, pin);
		prefsEditor.commit();
		System.out.println("PND delay Pwd 1121212:===");
	}

	/**
	 * A missing value reads as the sentinel no data. The match ignores case, so a stored NO DATA
	 * also comes back as lower-case no data; any other text is returned unchanged.
	 */
	public static String getPrimaryPINGuest(Context context){
		String sl_user_guest = "primary_pin_guest";
		SharedPreferences appSharedPrefs = context.getSharedPreferences(sl_user_guest,Activity.MODE_MULTI_PROCESS);

		String data=appSharedPrefs.getString(sl_user_guest, "no data");
		if (data.equalsIgnoreCase("no data")) {
			return "no data";
		} else
			return data;
	}

	public static void setPrimaryPatternGuest(Context context,String val){
		String sl_user_guest = "primary_pattern_guest";
		SharedPreferences appSharedPrefs = context.getSharedPreferences(sl_user_guest,Activity.MODE_MULTI_PROCESS);
		Editor prefsEditor = appSharedPrefs.edit();
		prefsEditor.putString(sl_user_guest, val);
		prefsEditor.commit();
	}

	/**
	 * user_guest and user_guesttemp are separate files and flags. LockScreenOnOff sets both to
	 * false each time it runs its lock-window check.
	 */
	public static boolean getUserGuest(Context context){
		String data="user_guest";
		SharedPreferences appSharedPrefs = context.getSharedPreferences(data,Activity.MODE_MULTI_PROCESS);
		return appSharedPrefs.getBoolean(data,false);
	}

	public static void setUserGuest(Context context,boolean val){
		String data="user_guest";
		SharedPreferences appSharedPrefs = context.getSharedPreferences(data,Activity.MODE_MULTI_PROCESS);
		System.out.println("LockerShared.setUserGuest check value give "+val);
		Editor prefsEditor = appSharedPrefs.edit();
		prefsEditor.putBoolean(data, val);
		prefsEditor.commit();
	}

	public static boolean getUserGuestTemp(Context context){
		String data="user_guesttemp";
		SharedPreferences appSharedPrefs = context.getSharedPreferences(data,Activity.MODE_MULTI_PROCESS);
		return 	appSharedPrefs.getBoolean(data, false);
	}

	public static void setUserGuestTemp(Context context,boolean val){
		String data="user_guesttemp";
		SharedPreferences appSharedPrefs = context.getSharedPreferences(data,Activity.MODE_MULTI_PROCESS);
		Editor prefsEditor = appSharedPrefs.edit();
		prefsEditor.putBoolean(data, val);
		prefsEditor.commit();
	}

	/**
	 * Uses the same sentinel rule as getPrimaryPINGuest, applied to the pattern file.
	 */
	public static String getPrimaryPatternGuest(Context context){
		String sl_user_guest = "primary_pattern_guest";
		SharedPreferences appSharedPrefs = context.getSharedPreferences(sl_user_guest,Activity.MODE_MULTI_PROCESS);

		String data=appSharedPrefs.getString(sl_user_guest, "no data");
		if (data.equalsIgnoreCase("no data")) {
			return "no data";
		} else
			return data;
	}

	/**
	 * Overwrites the int in the main file; getInt reads it back with a default of -1.
	 */
	public static void setInt(Context contextcon,int setvalue,String idcheck)
	{
		SharedPreferences appSharedPrefs = contextcon.getSharedPreferences(sl_shared_file_name,Activity.MODE_MULTI_PROCESS);
		Editor prefsEditor = appSharedPrefs.edit();
		prefsEditor.putInt(idcheck, setvalue);
		prefsEditor.commit();
	}
	
	/**
	 * Missing keys read as NA.
	 */
	public static String getString(Context contextcon,String idstring)
	{
		SharedPreferences appSharedPrefs = contextcon.getSharedPreferences(sl_shared_file_name,Activity.MODE_MULTI_PROCESS);
		return 	appSharedPrefs.getString(idstring, "NA");
	}

	/**
	 * from only labels the printed line, which also shows the key and value.
	 */
	public static void setString(Context contextcon,String setvalue,String idcheck,String from)
	{
		
		SharedPreferences appSharedPrefs = contextcon.getSharedPreferences(sl_shared_file_name,Activity.MODE_MULTI_PROCESS);
		Editor prefsEditor = appSharedPrefs.edit();
		
		System.out.println("<<<< setstring from : "+from+": id "+idcheck+":data "+setvalue);
		prefsEditor.putString(idcheck, setvalue);
		prefsEditor.commit();
	}
	
	/**
	 * Returns every entry of the file named whichList. Because of type erasure the cast is not
	 * checked, so a non-string value fails only when it is later read as a String. The result
	 * stays null only if getAll throws.
	 */
	public static Map<String, String> getPathList(Context context, String whichList) {
		Map<String, String> valueList = null;
		SharedPreferences appSharedPrefs = context.getSharedPreferences(whichList, Activity.MODE_MULTI_PROCESS);
		try {
			valueList =  (Map<String, String>) appSharedPrefs.getAll();
		} catch (Exception e) {}
		return valueList;
	}

	/**
	 * Replaces the file's whole content, because the editor applies clear before the puts on
	 * commit. A null or empty list therefore leaves the file empty. Keys are whichList, an
	 * underscore and the position: for example, whichList bg with two paths gives bg_0 and bg_1.
	 */
	public static void setPathList(Context context, String whichList, List<String> list) {
		SharedPreferences appSharedPrefs = context.getSharedPreferences(whichList, Activity.MODE_MULTI_PROCESS);
		Editor prefsEditor = appSharedPrefs.edit();

		prefsEditor.clear();
		if (list != null && list.size() > 0) {
			int index = 0;
			Iterator<String> iterator = list.iterator();
			while (iterator.hasNext()) {
				String path = iterator.next();
				prefsEditor.putString(whichList +"_"+ index, path);
				index++;
			}
		}
		prefsEditor.commit();
	}
	
	
	/**
	 * Battery flags use their own file under the caller's key; a null context or an absent key
	 * gives false.
	 */
	public static boolean getPowerCheck(Context context,String key){
		boolean flag = false;
		if(context!=null){
			SharedPreferences prefs = context.getSharedPreferences("Battery_check_up_file", Context.MODE_MULTI_PROCESS);
			flag  = prefs.getBoolean(key, false);
		}
		return flag;
	}

	/**
	 * A null context makes this a no-op.
	 */
	public static void setPowerCheck(Context context,boolean value,String key){
		if(context!=null){
			System.out.println("Checking the value of hourset From" + value);
			SharedPreferences prefs = context.getSharedPreferences("Battery_check_up_file", Context.MODE_MULTI_PROCESS);
			Editor editor = prefs.edit();
			editor.putBoolean(key, value);
			editor.commit();
		}
	}

	/**
	 * Unlike getPowerCheck, levels are kept in the main file. A null context or a missing key
	 * gives 0.
	 */
	public static int getPowerLevel(Context context,String key){
		int level = 0;
		if(context!=null){
			SharedPreferences prefs = context.getSharedPreferences(sl_shared_file_name, Context.MODE_MULTI_PROCESS);
			level  = prefs.getInt(key, 0);
		}
		return level;
	}

	public static void setPowerLevel(Context context,int value,String key){
		if(context!=null){
			SharedPreferences prefs = context.getSharedPreferences(sl_shared_file_name, Context.MODE_MULTI_PROCESS);
			Editor editor = prefs.edit();
			editor.putInt(key, value);
			editor.commit();
		}
	}

	/**
	 * Always reads sl_24_hour; a null context or an absent value gives false.
	 */
	public static boolean get24HourClock(Context context){
		boolean check = false;
		if(context!=null){
			SharedPreferences prefs = context.getSharedPreferences(sl_shared_file_name, Context.MODE_MULTI_PROCESS);
			check  = prefs.getBoolean(sl_24_hour, false);
		}
		return check;
	}

	/**
	 * The key parameter is not used: the value always goes under sl_24_hour. A null context makes
	 * this a no-op.
	 */
	public static void set24HourClock(Context context,boolean value,String key){
		if(context!=null){
			SharedPreferences prefs = context.getSharedPreferences(sl_shared_file_name, Context.MODE_MULTI_PROCESS);
			Editor editor = prefs.edit();
			editor.putBoolean(sl_24_hour, value);
			editor.commit();
		}
	}

	/**
	 * A missing value reads as true, so the lock counts as active until it is set false. A null
	 * context returns false instead.
	 */
	public static boolean getActive_Lock(Context context){
		boolean check = false;
		if(context!=null){
			SharedPreferences prefs = context.getSharedPreferences(sl_shared_file_name, Context.MODE_MULTI_PROCESS);
			check  = prefs.getBoolean(sl_Active_Lock, true);
		}
		return check;
	}

	public static void setActive_Lock(Context context,boolean value){
		if(context!=null){
			SharedPreferences prefs = context.getSharedPreferences(sl_shared_file_name, Context.MODE_MULTI_PROCESS);
			Editor editor = prefs.edit();
			editor.putBoolean(sl_Active_Lock, value);
			editor.commit();
		}
	}

	/**
	 * Defaults to false when never set; the context must be non-null.
	 */
	public static boolean isNotificationEnable(Context contextcon)
	{
		SharedPreferences appSharedPrefs = contextcon.getSharedPreferences(sl_shared_file_name,Activity.MODE_MULTI_PROCESS);
		return 	appSharedPrefs.getBoolean(sl_Mis_Msg_Noti, false);
	} 

	/**
	 * A null context makes this a no-op.
	 */
	public static void setIsNotificationEnable(Context context,boolean value){
		if(context!=null){
			SharedPreferences prefs = context.getSharedPreferences(sl_shared_file_name, Context.MODE_MULTI_PROCESS);
			Editor editor = prefs.edit();
			editor.putBoolean(sl_Mis_Msg_Noti, value);
			editor.commit();
		}
	}

	/**
	 * A null context or a missing value gives false.
	 */
	public static boolean getshowBtry(Context context) {
		boolean check = false;
		if(context!=null){
			SharedPreferences prefs = context.getSharedPreferences(sl_shared_file_name, Context.MODE_MULTI_PROCESS);
			check  = prefs.getBoolean(sl_btry_prcnt, false);
		}
		return check ;
	}

	/**
	 * A null context makes this a no-op.
	 */
	public static void setshowBtry(Context context,boolean value) {
		if(context!=null){
			System.out.println("showing the set batttery value with changing");
			SharedPreferences prefs = context.getSharedPreferences(sl_shared_file_name, Context.MODE_MULTI_PROCESS);
			Editor editor = prefs.edit();
			editor.putBoolean(sl_btry_prcnt, value);
			editor.commit();
		}
	}


	/**
	 * Gives Swipe both for a missing value and for a null context.
	 */
	public static String getWhichPswd(Context context) {
		String name="Swipe";
		if(context!=null){
			SharedPreferences prefs = context.getSharedPreferences(sl_shared_file_name, Context.MODE_MULTI_PROCESS);
			name  = prefs.getString(sl_which_pswd, "Swipe");
		}
		return name ;
				
	}

	/**
	 * Unlike the getter, this has no null check; the context must be non-null.
	 */
	public static void setWhichPswd(Context context, String val) {
			SharedPreferences prefs = context.getSharedPreferences(sl_shared_file_name, Context.MODE_MULTI_PROCESS);
			Editor editor = prefs.edit();
			editor.putString(sl_which_pswd, val);
			editor.commit();
	}

	/**
	 * Defaults to false when never set.
	 */
	public static boolean getVibrate(Context context){
		boolean flag  =false;
		SharedPreferences prefs = context.getSharedPreferences(sl_shared_file_name, Context.MODE_MULTI_PROCESS);
		flag = prefs.getBoolean(sl_Vibrate_lock, false);
		return flag;
	}

	public static void setVibrate(Context context,boolean value){
		SharedPreferences prefs = context.getSharedPreferences(sl_shared_file_name, Context.MODE_MULTI_PROCESS);
		Editor editor = prefs.edit();
		editor.putBoolean(sl_Vibrate_lock, value);
		editor.commit();
	}
	
	
	/**
	 * Defaults to false when never set.
	 */
	public static boolean getDeviceLockPermanentStatus(Context context){
		boolean flag  =false;
		SharedPreferences prefs = context.getSharedPreferences(sl_shared_file_name, Context.MODE_MULTI_PROCESS);
		flag = prefs.getBoolean(sl_permament_disable, false);
		return flag;
	}

	public static void setDeviceLockPermanentStatus(Context context,boolean value){
		SharedPreferences prefs = context.getSharedPreferences(sl_shared_file_name, Context.MODE_MULTI_PROCESS);
		Editor editor = prefs.edit();
		editor.putBoolean(sl_permament_disable, value);
		editor.commit();
	}
	
	
	/**
	 * Returns null when nothing is stored. Otherwise the split keeps everything after the first
	 * colon: a stored abc:xyz comes back as https:xyz. A stored value with no colon leaves a
	 * one-element array, so name[1] throws ArrayIndexOutOfBoundsException.
	 */
	public static String getImage_Url(Context context){
		SharedPreferences prefs = context.getSharedPreferences(sl_shared_file_name, Context.MODE_MULTI_PROCESS);
		String imgName = "Image_Url_Link";
		String imgUrl = prefs.getString(imgName, null);
		if (imgUrl == null)
			return null;
		// the stored scheme is replaced with https
		String[] name=imgUrl.split(":", 2);
		return  "https:"+name[1];
	}

	/**
	 * Stores the value as given; the https rewrite happens only when it is read.
	 */
	public static void setImage_Url(Context context,String value){
		SharedPreferences prefs = context.getSharedPreferences(sl_shared_file_name, Context.MODE_MULTI_PROCESS);
		Editor prefsEditor = prefs.edit();
		String imgName = "Image_Url_Link";
		prefsEditor.putString(imgName, value);
		prefsEditor.commit();
	}
	
	/**
	 * The message and missed-call swipe flags both default to true when never set.
	 */
	public static boolean isMsgVisible(Context context)
	{
		String msgSwipe = "messageSwipe";
		SharedPreferences appSharedPrefs = context.getSharedPreferences(sl_shared_file_name,Activity.MODE_MULTI_PROCESS);
		return 	appSharedPrefs.getBoolean(msgSwipe,true);
	} 

	public static void setIsMsgVisible(Context context,boolean value)
	{
		String msgSwipe = "messageSwipe";
		SharedPreferences appSharedPrefs = context.getSharedPreferences(sl_shared_file_name,Activity.MODE_MULTI_PROCESS);
		Editor prefsEditor = appSharedPrefs.edit();
		prefsEditor.putBoolean(msgSwipe, value);
		prefsEditor.commit();
	} 

	public static boolean isCallVisible(Context context)
	{
		String callSwipe = "miscallSwipe";
		SharedPreferences appSharedPrefs = context.getSharedPreferences(sl_shared_file_name,Activity.MODE_MULTI_PROCESS);
		return 	appSharedPrefs.getBoolean(callSwipe, true);
	} 

	public static void setIsCallVisible(Context context,boolean value)
	{
		String callSwipe = "miscallSwipe";
		SharedPreferences appSharedPrefs = context.getSharedPreferences(sl_shared_file_name,Activity.MODE_MULTI_PROCESS);
		Editor prefsEditor = appSharedPrefs.edit();
		prefsEditor.putBoolean(callSwipe, value);
		prefsEditor.commit();
	} 
}
