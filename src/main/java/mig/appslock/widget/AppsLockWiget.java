/*
 * Drives the home-screen toggle for the apps lock and keeps the lock items of both widgets in this
 * package in step with the stored lock state. onUpdate paints every instance from DataHandler's
 * running state and wires its tap to a "MyLock" broadcast aimed back at this provider. onReceive
 * then sends the user to the login form, the password page or DeactivateApp, depending on login
 * and running state. Other code calls the static changeWidgetBG and changeWidgetBG1 to repaint
 * after the state changes, and both end with PrivateCameraWidget.setPendingIntent so that widget's
 * buttons are bound again.
 */
package mig.appslock.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.RemoteViews;

import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.app.galleryv2.V2UserLoginForm1_New;

public class AppsLockWiget extends AppWidgetProvider {

	DataHandler dataHandler;
	boolean lock_status = false;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// The first update by ComponentName pushes a bare layout to all instances before the loop
		// below gives each one its handler and icon.
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.applock_widget);
		ComponentName watchWidget = new ComponentName(context, AppsLockWiget.class);
		appWidgetManager.updateAppWidget(watchWidget, views); 
		// The ids passed in are replaced by the full list for this provider, so every existing
		// instance is repainted, not only those the system named.
		appWidgetIds = appWidgetManager.getAppWidgetIds(watchWidget);

		for (int i = 0; i < appWidgetIds.length; i++) {
			//For Lock
			Intent launchActivity = new Intent(context, AppsLockWiget.class);
			launchActivity.setAction("MyLock");
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context,101,
			launchActivity, 0);
		
			
			RemoteViews lock_remote_views = new RemoteViews(context.getPackageName(), R.layout.applock_widget);
			lock_remote_views.setOnClickPendingIntent(R.id.app_lock_activate_layout,pendingIntent);
			
			// A stored running state of false is shown as activated (select icon, white text) and
			// true as deactivated (unselect icon, red2 text). changeWidgetBG uses the same icons
			// with its status argument, where true means activated.
			if(!new DataHandler(context).get_App_Running_State(context))
			 {
				 lock_remote_views.setImageViewBitmap(R.id.app_lock_activate, ((BitmapDrawable)context.getResources().getDrawable(R.drawable.select)).getBitmap());
				
				 lock_remote_views.setTextViewText(R.id.app_lock_activate_text, context.getResources().getString(R.string.activated));
				 lock_remote_views.setTextColor(R.id.app_lock_activate_text, context.getResources().getColor(com.fenririx.Engine.R.color.white));
			 }
			 else
			 {
				 lock_remote_views.setImageViewBitmap(R.id.app_lock_activate, ((BitmapDrawable)context.getResources().getDrawable(R.drawable.unselect)).getBitmap());
				
				 lock_remote_views.setTextViewText(R.id.app_lock_activate_text,context.getResources().getString(R.string.deactivated));
				 lock_remote_views.setTextColor(R.id.app_lock_activate_text, context.getResources().getColor(com.fenririx.Engine.R.color.red2));
			 }
			
			appWidgetManager.updateAppWidget(appWidgetIds[i],lock_remote_views);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Calling super first lets AppWidgetProvider dispatch the standard widget broadcasts such
		// as update and delete to the callbacks; only the custom action is handled below.
		super.onReceive(context, intent);
			if (intent != null && intent.getAction() != null && intent.getAction().equals("MyLock")) {
				// When the user is not logged in, the tap opens the login form and leaves the lock
				// state alone. FLAG_ACTIVITY_NEW_TASK is needed because a receiver context has no
				// task of its own.
				if(!new DataHandler(context).getIsLogined(context)) {
					Intent intent_wizard_login = new Intent(context, V2UserLoginForm1_New.class);			
					intent_wizard_login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					context.startActivity(intent_wizard_login);
				} else {	
					// With running state false (shown as activated), the app_binder2 broadcast
					// goes out first, then the password page opens with data "4" and the package
					// name from MainMenu as "appdeatils".
					if(!new DataHandler(context).get_App_Running_State(context)) {
						killPasswordPage(context);
						
						Intent intent_v2_Password_Page = new Intent(context,V2_Password_Page_New.class);
						intent_v2_Password_Page.putExtra("data","4");
						intent_v2_Password_Page.putExtra("appdeatils",MainMenu.APP_PACKAGE_NAME);
						intent_v2_Password_Page.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS|Intent.FLAG_ACTIVITY_NO_USER_ACTION);
						context.startActivity(intent_v2_Password_Page);
					 } else {
						 // With running state true, DeactivateApp is started; it stores the state
						 // as false and repaints the widgets as activated.
						 Intent deactivateAppsLock = new Intent(context, DeactivateApp.class);
						 deactivateAppsLock.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_MULTIPLE_TASK|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS|Intent.FLAG_ACTIVITY_NO_USER_ACTION);
						 context.startActivity(deactivateAppsLock);
					 }
					 }
			}
		}
	
	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
	}
	/**
	 * Broadcasts the app_binder2 action with no target or extras; any exception from sending is
	 * swallowed so the tap still goes on to open the password page.
	 */
	private void killPasswordPage(Context context){  
		try
    	{
    		Intent i	=new Intent();
    		i.setAction("app_binder2");
    		context.sendBroadcast(i);	
    	}catch(Exception e){
    		
    	}		 		
	}
	/**
	 * Repaints the lock item of both widgets. With true it shows select here and deactivate_s on
	 * the mywidget layout with the activated label; with false it shows unselect and deactivate
	 * with the deactivated label in red2. DeactivateApp and PrivateCameraWidget pass true right
	 * after storing the running state as false.
	 */
	public static void changeWidgetBG(Context context, boolean status) {
		 
		
		Intent launchActivity = new Intent(context, AppsLockWiget.class);
		launchActivity.setAction("MyLock");
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context,101,
		launchActivity, 0);


		RemoteViews lock_remote_views = new RemoteViews(context.getPackageName(), R.layout.applock_widget);
		lock_remote_views.setOnClickPendingIntent(R.id.app_lock_activate_layout,pendingIntent);
		
		
	
		AppWidgetManager gm = AppWidgetManager.getInstance(context); 			
		RemoteViews views = lock_remote_views; 
		ComponentName comp = new ComponentName(context, AppsLockWiget.class);
		if (status) {
			views.setImageViewBitmap(R.id.app_lock_activate, ((BitmapDrawable)context.getResources().getDrawable(R.drawable.select)).getBitmap());
			views.setTextViewText(R.id.app_lock_activate_text, context.getResources().getString(R.string.activated));
			views.setTextColor(R.id.app_lock_activate_text, context.getResources().getColor(com.fenririx.Engine.R.color.white));
		} else {
			views.setImageViewBitmap(R.id.app_lock_activate, ((BitmapDrawable)context.getResources().getDrawable(R.drawable.unselect)).getBitmap());
			
			views.setTextViewText(R.id.app_lock_activate_text,context.getResources().getString(R.string.deactivated));
			views.setTextColor(R.id.app_lock_activate_text, context.getResources().getColor(com.fenririx.Engine.R.color.red2));
		}
		// Updating by ComponentName replaces the views of every instance of this widget with the
		// click handler, icon and label set here.
		gm.updateAppWidget(comp, views);
		
		//mywidget start
		 AppWidgetManager gm1=AppWidgetManager.getInstance(context);
		 
		       // Only the apps lock icon and label of the mywidget layout are set, and updating by
		       // ComponentName sends them to every PrivateCameraWidget instance.
		       RemoteViews views1=new RemoteViews(context.getPackageName(), R.layout.mywidget); 
		       ComponentName comp1 = new ComponentName(context, PrivateCameraWidget.class);
			if(status){
				views1.setImageViewBitmap(R.id.new_widget_appslock_activate, ((BitmapDrawable)context.getResources().getDrawable(R.drawable.deactivate_s)	).getBitmap());
				
			 	views1.setTextViewText(R.id.widget_applock_text,context.getResources().getString(R.string.activated));
			 	views1.setTextColor(R.id.widget_applock_text, context.getResources().getColor(com.fenririx.Engine.R.color.white));
			}
			else
			{
				views1.setImageViewBitmap(R.id.new_widget_appslock_activate, ((BitmapDrawable)context.getResources().getDrawable(R.drawable.deactivate	)).getBitmap());
				
			 	views1.setTextViewText(R.id.widget_applock_text,context.getResources().getString(R.string.deactivated));
			 	views1.setTextColor(R.id.widget_applock_text, context.getResources().getColor(com.fenririx.Engine.R.color.red2));
			}

			gm1.updateAppWidget(comp1, views1);
			// Binds the four PrivateCameraWidget click handlers again after the update above.
			PrivateCameraWidget.setPendingIntent(context);
			
		//mywidget end
		}
	
	/**
	 * Repaints only the hide item of PrivateCameraWidget. True shows hidden1 with the
	 * activated_hide label in white; false shows unhidden with activated_unhide in red2. The hide
	 * branch of PrivateCameraWidget.onReceive calls it with false just before clearing the hide
	 * flag.
	 */
	public static void changeWidgetBG1(Context context, boolean status) {
		 
		
		Intent launchActivity = new Intent(context, AppsLockWiget.class);
		launchActivity.setAction("MyLock");
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context,101,
		launchActivity, 0);


		RemoteViews lock_remote_views = new RemoteViews(context.getPackageName(), R.layout.applock_widget);
		lock_remote_views.setOnClickPendingIntent(R.id.app_lock_activate_layout,pendingIntent);
		
		
	
		AppWidgetManager gm = AppWidgetManager.getInstance(context); 			
		RemoteViews	views = new RemoteViews(context.getPackageName(),R.layout.applock_widget); 
		ComponentName	comp = new ComponentName(context, AppsLockWiget.class);
	 		 
	 	 			//mywidget start
	 	 AppWidgetManager gm1=AppWidgetManager.getInstance(context); 
	          RemoteViews views1 =new RemoteViews(context.getPackageName(), R.layout.mywidget); 
	          ComponentName comp1 = new ComponentName(context, PrivateCameraWidget.class);
	 			if(status){
	     			views1.setImageViewBitmap(R.id.new_widget_appslock_hide, ((BitmapDrawable)context.getResources().getDrawable(R.drawable.hidden1)).getBitmap());
	     		 	views1.setTextViewText(R.id.widget_applock_texthide,context.getResources().getString(R.string.activated_hide));
	     		 	views1.setTextColor(R.id.widget_applock_texthide, context.getResources().getColor(com.fenririx.Engine.R.color.white));
	     		}
	
	     		else
	     		{
	     			views1.setImageViewBitmap(R.id.new_widget_appslock_hide, ((BitmapDrawable)context.getResources().getDrawable(R.drawable.unhidden)).getBitmap());
	     		 		
	     		 	views1.setTextViewText(R.id.widget_applock_texthide,context.getResources().getString(R.string.activated_unhide));
	     		 	views1.setTextColor(R.id.widget_applock_texthide, context.getResources().getColor(com.fenririx.Engine.R.color.red2));
	     		}
	
	     		gm1.updateAppWidget(comp1, views1);
	     		PrivateCameraWidget.setPendingIntent(context);
		}

}
