package mig.addminpermission;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import mig.app.galleryv2.DataHandler;

/**
 * Device admin of the uninstall protection (policy res/xml/device_admin.xml). It keeps
 * DataHandler's device-admin flag in step with the system.
 */
public class DemoDeviceAdminReceiver extends DeviceAdminReceiver {

	@Override
	public void onEnabled(Context context, Intent intent) {
		new DataHandler(context).setIsDeviceAdminEnable(context, true);
	}

	@Override
	public void onDisabled(Context context, Intent intent) {
		new DataHandler(context).setIsDeviceAdminEnable(context, false);
	}
}
