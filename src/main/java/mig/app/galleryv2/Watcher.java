/*
 * Broadcast receiver for the "mig.applock.smart.startstop" action. It starts the lock service and
 * opens the password page, but only when no service with class name mig.app.galleryv2.Lockservice
 * is running and the top task's package contains "com.android.settings". onReceive stores the
 * context in a field first, because startPassword reads it from there.
 */
package mig.app.galleryv2;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import mig.app.gallery.AppServiceHandler;
import mig.app.gallery.V2_Password_Page_New;

public class Watcher extends BroadcastReceiver
{
	Context context;
	@Override
	public void onReceive(Context context, Intent intent)
	{
		this.context=context;
		// The action is compared ignoring case; any other action does nothing.
		if(intent.getAction().equalsIgnoreCase("mig.applock.smart.startstop"))
		{
			if(!isMyServiceRunning(context,"mig.app.galleryv2.Lockservice"))
			{
				if(isPasswordVisible(context,"com.android.settings"))
				{
					System.out.println("starting watcher service");
					startWatcherServices(context);
					startPassword();
				}
			}
		}
	}
	public static boolean isPasswordVisible(Context context,String packageName)
	{
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	    List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(Integer.MAX_VALUE);

	    // Only the first entry, the most recent task, is checked; contains rather than equals
	    // means any package whose name includes the given text also matches.
	    ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(0);

	    ComponentName componentInfo = runningTaskInfo.topActivity;
	    String topActivity=componentInfo.getPackageName();
	    if(topActivity.contains(packageName)){
	        return true;
	    }
	    else
	    {
	        return false;
	    }
	}
	private void startWatcherServices(Context context)
	{
		AppServiceHandler.startLockService(context,"91");
	}
	private void startLocationService(Context context)
	{
		AppServiceHandler.startLocationService(context);
	}
	public void startPassword()
	{
		System.out.println("V2LoginPattern.checkPasswordPage check password page call where 1");
		Intent password=new Intent(context,V2_Password_Page_New.class);
		// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a receiver's
		// context rather than from an activity.
		password.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		password.putExtra("data", "10");
		context.startActivity(password);
	}
	// Reports whether the named service is currently running.
	public static boolean isMyServiceRunning(Context context,String serviceName)
	{
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if(manager==null)
		{
			return false;
		}
		List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
		if(services==null)
		{
			return false;
		}
		// The fully qualified class name must match exactly, including case; a null manager or
		// service list counts as not running.
		for(ActivityManager.RunningServiceInfo service : services)
		{
			if(serviceName.equals(service.service.getClassName()))
			{
				return true;
			}
		}
		return false;
    }
}
