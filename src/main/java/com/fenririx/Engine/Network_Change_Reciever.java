/*
 * Updates the shared AppConstants.IS_NETWORK_AVAILABLE flag from Wi-Fi broadcasts. While Wi-Fi is
 * on, a network-state change sets it false during association, authentication, scanning or
 * handshake and true once the supplicant reports COMPLETED; other states leave it as it was. A
 * Wi-Fi state change to disabled sets it true.
 */
package com.fenririx.Engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class Network_Change_Reciever extends BroadcastReceiver {
	Context context;
	private WifiManager wifiManager;

	
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context=context;
		
		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		// The returned network info is discarded.
		connec.getNetworkInfo(0);
		
		if (wifiManager.isWifiEnabled()) {
			
			if(intent.getAction().equalsIgnoreCase(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
				WifiInfo wifi = wifiManager.getConnectionInfo();
				System.out.println("123456789Wifi state changed = state =   " + (wifi != null ? wifi.getSupplicantState() : null));
				if((wifi!=null) && 
				((wifi.getSupplicantState() == SupplicantState.ASSOCIATED) ||
						    (wifi.getSupplicantState() == SupplicantState.ASSOCIATING) ||
						    (wifi.getSupplicantState() == SupplicantState.AUTHENTICATING) ||
						    (wifi.getSupplicantState() == SupplicantState.SCANNING) ||
						    (wifi.getSupplicantState() == SupplicantState.GROUP_HANDSHAKE))){
				
					AppConstants.IS_NETWORK_AVAILABLE = false;
		
				}
			else if( (wifi!=null) && ((wifi.getSupplicantState() == SupplicantState.COMPLETED))) {
				AppConstants.IS_NETWORK_AVAILABLE = true;
			
			}
			

		}
			
		
		}
		
		if(intent.getAction().equalsIgnoreCase(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
			// 1 is WifiManager.WIFI_STATE_DISABLED, so the flag is set true only once Wi-Fi has
			// finished turning off, not while it is still disabling.
			if(!wifiManager.isWifiEnabled() && wifiManager.getWifiState()==1){
				AppConstants.IS_NETWORK_AVAILABLE = true;
		
			}
			
		}

	}

}
