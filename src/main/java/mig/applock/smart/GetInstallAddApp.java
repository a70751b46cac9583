/*
 * Asks whether a newly installed app should be locked and, on OK, adds its package to the stored
 * lock list. onCreate reads the "packagename" extra and shows the app's label. addPackageToService
 * loads the serialized list from StoreList, adds or removes the package without creating
 * duplicates, saves the list, broadcasts code 19 to the lock service, and starts the service if
 * DataHandler reports it is not running.
 */
package mig.applock.smart;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import mig.app.gallery.AppServiceHandler;
import mig.app.gallery.CustomBradcastHandler;
import mig.app.gallery.R;
import mig.app.galleryv2.DataHandler;

public class GetInstallAddApp extends Activity
{
	private String packagename;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_app_prompt);

		Bundle extras = getIntent().getExtras();
		packagename = extras.getString("packagename");

		String appname = getApplicationName(GetInstallAddApp.this,
				packagename, 0);

		TextView txtview = (TextView) findViewById(R.id.textView_msg2);

		// Shows the label followed by a question mark, for example "Camera?".
		txtview.setText(appname + "?");

	}

	public void onClickOk(View v)
	{
		addPackageToService(packagename, GetInstallAddApp.this, true);
		finish();
	}

	public void onClickCancel(View v)
	{
		finish();
	}

	/**
	 * Does the same work as addPackageToService but passes "99" instead of "910" to
	 * startLockService.
	 */
	public void addPackageToService1(String packagename, Context context,
			boolean lock)
	{
		ArrayList<String> packageList = StoreList
				.dSerailizedArrayList(context);
		// A null result means no list has been saved yet, so it starts from an empty list.
		if (packageList == null)
		{
			packageList = new ArrayList<String>();
		}
		if (lock)
		{
			if (!packageList.contains(packagename))
			{
				packageList.add(packagename);
			}
		}
		else
		{

			if (packageList.contains(packagename))
			{
				packageList.remove(packagename);
			}
		}

		StoreList.SerailizedArrayList(packageList, context);
		// notify lock service that lock list changed.
		CustomBradcastHandler.sendBroadcastToService(19, context);
		DataHandler dataHandler = new DataHandler(context);
		// if service is not running start it.
		if (!dataHandler
				.get_App_Running_State(context))
		{
			AppServiceHandler.startLockService(
					context, "99");

		}

	}

	public void addPackageToService(String packagename, Context context,
			boolean lock)
	{
		ArrayList<String> packageList = StoreList
				.dSerailizedArrayList(context);
		if (packageList == null)
		{
			packageList = new ArrayList<String>();
		}
		if (lock)
		{
			if (!packageList.contains(packagename))
			{
				packageList.add(packagename);
			}
		}
		else
		{

			if (packageList.contains(packagename))
			{
				packageList.remove(packagename);
			}
		}

		StoreList.SerailizedArrayList(packageList, context);
		// notify lock service that lock list changed.
		CustomBradcastHandler.sendBroadcastToService(19, context);
		DataHandler dataHandler = new DataHandler(context);
		// if service is not running start it.
		if (!dataHandler
				.get_App_Running_State(context))
		{
			AppServiceHandler.startLockService(
					context, "910");

		}

	}

	/**
	 * Returns the label of an installed package and falls back to the package name itself, so a
	 * package "a.b" that is not installed yields "a.b".
	 */
	private String getApplicationName(Context context, String pack, int flags)
	{
		CharSequence appName = pack;
		PackageManager pm = context.getPackageManager();

		ApplicationInfo ai = null;
		try
		{
			ai = pm.getApplicationInfo(pack, flags);
		}
		catch (final PackageManager.NameNotFoundException e)
		{
			return pack;
		}

		appName = ai != null ? pm.getApplicationLabel(ai) : pack;
		return appName.toString();
	}

}
