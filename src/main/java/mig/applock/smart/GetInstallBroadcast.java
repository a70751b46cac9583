/*
 * Reacts to package broadcasts. When this app's own package is replaced, it restarts the lock
 * service with code "98" and turns stealth mode off if it is set. For a newly added package that
 * is not already on the stored lock list, and only while getIsGetInstallReceiver is on, it opens
 * the GetInstallAddApp prompt. A package whose name contains the central service name launches
 * that app instead. Replace events and events marked EXTRA_REPLACING are only logged.
 */
package mig.applock.smart;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import mig.app.gallery.AppServiceHandler;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;

public class GetInstallBroadcast extends BroadcastReceiver
{
	private String CENTRAL_SERVICE_PACKAGE = "mig.remote.service";

	@Override
	public void onReceive(Context context, Intent intent)
	{
		System.out.println("Hello GetInstallBroadcast.onReceive()");
		System.out.println("Hello GetInstallBroadcast.onReceive()22"
				+ intent.getData().equals("package:mig.app.gallery"));

		// this app itself was updated
		if (intent.getAction().equals("android.intent.action.PACKAGE_REPLACED")
				&& intent.getData().toString().equals("package:mig.app.gallery"))
		{
			System.out.println("into bcast 2");
			// restart lock service
			AppServiceHandler.startLockService(context, "98");

			try
			{
				DataHandler dataHandler = new DataHandler(context);
				if (dataHandler
						.getIsStealthMode(context))
					MainMenu.stealthDeactive(context);
			}
			catch (Exception e)

			{

			}

		}

		System.out.println("Hello GetInstallBroadcast.onReceive() "
				+ intent.getAction() + "  " + intent.getData());
		// Updates are skipped, so upgrading an app never brings up the lock prompt.
		if (intent.getAction().equals(
				"android.intent.action.PACKAGE_REPLACED")
				|| intent.getBooleanExtra(Intent.EXTRA_REPLACING, false))
		{
			System.out
					.println("robin>>>>>>>>>>>package replacing>>>>>>>>>>");
		}
		else
		{

			String packgeString = intent.getData().toString();
			// Strips the URI scheme, so "package:com.x.y" becomes "com.x.y".
			String packageInfo = packgeString.substring(packgeString
					.indexOf(':') + 1);
			// if the app is already on the lock list, do not ask to add it.
			boolean ispackageexist = isPackageInLockedList(packageInfo, context);
			System.out.println("robin>>>>ispackageexist>>>>" + ispackageexist);
			if (!ispackageexist
					&& DataHandler.getIsGetInstallReceiver(context))
			{

				if (intent.getAction().equals(
						"android.intent.action.PACKAGE_ADDED"))
				{

					try
					{

						// Uses contains rather than equals, so any package name that includes the
						// central service name takes this branch.
						if (!packageInfo.contains(CENTRAL_SERVICE_PACKAGE))
						{
							Intent launchIntent = new Intent(context,
									GetInstallAddApp.class);
							// A receiver's context is not an activity, so NEW_TASK is needed to
							// start one, and EXCLUDE_FROM_RECENTS keeps the prompt out of the
							// recent tasks list.
							launchIntent
									.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
											| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
											| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
							launchIntent.putExtra("packagename", packageInfo);
							context.startActivity(launchIntent);
						}
						else
						{

							launhCentralService(context);
							// start central service
						}
					}
					catch (android.content.ActivityNotFoundException anfe)
					{
						System.out
								.println("Hello inside catch block GetInstallBroadcast.onReceive() "
										+ anfe);
					}

				}
			}

		}

	}

	/**
	 * Returns false when no list has been saved yet, as well as when the package is absent.
	 */
	public boolean isPackageInLockedList(String packagename, Context context)
	{
		boolean packagepresent = false;
		ArrayList<String> packageList = StoreList
				.dSerailizedArrayList(context);

		if (packageList != null)
		{
			if (packageList.contains(packagename))
			{
				packagepresent = true;
			}

		}

		return packagepresent;
	}

	private void launhCentralService(Context context)
	{

		// Any failure, including a package with no launch intent, is caught and ignored.
		try
		{

			Intent i = context.getPackageManager()
					.getLaunchIntentForPackage(CENTRAL_SERVICE_PACKAGE);

			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(i);

		}
		catch (Exception e)
		{
		}

	}

}
