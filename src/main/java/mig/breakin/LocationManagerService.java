package mig.breakin;

import android.app.Service;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import java.util.List;
import java.util.Locale;

import mig.Utility.Utility;
import mig.app.galleryv2.DataHandler;

/**
 * While running, looks up the device's city (last known and updated network / GPS location,
 * named by the Geocoder) and stores it with DataHandler.setLocationCity; break-in photo names
 * carry it.
 */
public class LocationManagerService extends Service implements LocationListener {

	private LocationManager locationManager;
	Geocoder geocoder;

	@Override
	public void onCreate() {
		super.onCreate();
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
		try {
			for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
				if (locationManager.isProviderEnabled(provider)) {
					Location last = locationManager.getLastKnownLocation(provider);
					if (last != null)
						onLocationChanged(last);
					locationManager.requestLocationUpdates(provider, 10 * 60 * 1000, 1000, this);
				}
			}
		} catch (SecurityException e) {
			// no location permission: the city stays as stored
			Utility.printDevMode(e);
		}
	}

	@Override
	public void onLocationChanged(final Location location) {
		// the Geocoder blocks on the network
		new Thread(new Runnable() {
			public void run() {
				try {
					List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
					if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null)
						DataHandler.setLocationCity(getApplicationContext(), addresses.get(0).getLocality());
				} catch (Exception e) {
					Utility.printDevMode(e);
				}
			}
		}).start();
	}

	@Override
	public void onDestroy() {
		locationManager.removeUpdates(this);
		super.onDestroy();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
