/*
 * Runs a four-button home-screen widget for the private camera, the apps lock, switching the lock
 * on and the hide option. onUpdate binds each button to a broadcast that carries its own action
 * back to this provider. onReceive sends users who are not logged in to the login form; otherwise
 * it opens a password page with a code for the action, or changes the stored state through
 * DataHandler and repaints via AppsLockWiget. setPendingIntent lets AppsLockWiget bind the buttons
 * again after it repaints, and the static trial value goes to each password page.
 */
package mig.appslock.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.Toast;

import mig.app.gallery.CustomBradcastHandler;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.LockReciver;
import mig.app.galleryv2.V2UserLoginForm1_New;
import mig.gallerloder.PrivateCameraOption;

public class PrivateCameraWidget extends AppWidgetProvider
{
    /**
     * Shared by every instance and by both password-page helpers; onUpdate treats "NA" as no
     * value.
     */
    private static String trial="NA";
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,int[] appWidgetIds)
    {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.mywidget);
        ComponentName comp = new ComponentName(context, PrivateCameraWidget.class);
        // As in AppsLockWiget, a bare layout first goes to every instance, and the id list is then
        // replaced by all instances of this provider.
        appWidgetManager.updateAppWidget(comp, views);
        appWidgetIds = appWidgetManager.getAppWidgetIds(comp);

        for (int i = 0; i < appWidgetIds.length; i++)
        {
        	// Each button gets an explicit broadcast to this class with its own action and request
        	// code, from 200 to 500. onReceive tells the taps apart by the action alone.
        	Intent launchActivity = new Intent(context, PrivateCameraWidget.class);
    		launchActivity.setAction("private_camera");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,200,
            launchActivity, 0);

            Intent launchActivity1 = new Intent(context, PrivateCameraWidget.class);
            launchActivity1.setAction("appslock_7");
            PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context,300,launchActivity1, 0);
            
            Intent launchActivity2 = new Intent(context, PrivateCameraWidget.class);
            launchActivity2.setAction("change_state_4");
            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context,400,launchActivity2, 0);

            Intent launchActivity3 = new Intent(context, PrivateCameraWidget.class);
            launchActivity3.setAction("change_stealth_mode_5");
            PendingIntent pendingIntent3 = PendingIntent.getBroadcast(context,500,launchActivity3, 0);

            RemoteViews remoteViews1 = new RemoteViews(context.getPackageName(), R.layout.mywidget);
            remoteViews1.setOnClickPendingIntent(R.id.mywed_pv,pendingIntent);
            remoteViews1.setOnClickPendingIntent(R.id.mywed_al,pendingIntent1);
            remoteViews1.setOnClickPendingIntent(R.id.mywed_act,pendingIntent2);
            remoteViews1.setOnClickPendingIntent(R.id.hide_layout,pendingIntent3);
            setAppsStealthStatus(context, remoteViews1);
            appWidgetManager.updateAppWidget(appWidgetIds[i],remoteViews1);
        }
        // The check ignores case and treats null, "NA", a single space and the empty string as no
        // value. For example, "na" skips stealthUpdate, while any other text runs it.
        if(trial!=null && !trial.equalsIgnoreCase("NA") && !trial.equalsIgnoreCase(" ") && !trial.equalsIgnoreCase(""))
            stealthUpdate(context);

        System.out.println("=====widgte created");
    }

    private static void setAppsStealthStatus(Context context,RemoteViews remoteViews1){
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
       // Calling super first dispatches the standard widget broadcasts to onUpdate, onEnabled and
       // the other callbacks; the branches below match only the four button actions.
       super.onReceive(context, intent);

        if(intent.getAction().equals("private_camera"))
        {
            // Private camera tap: opens the login form when the user is not logged in, otherwise
            // PrivateCameraOption in a new task, since a receiver context has none.
            if(!new DataHandler(context).getIsLogined(context))
            {
                Intent intent_wizard_login = new Intent(context, V2UserLoginForm1_New.class);
                intent_wizard_login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent_wizard_login);
            }
            else
            {
                Intent intent2=new Intent(context, mig.gallerloder.PrivateCameraOption.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent2);
            }
        }
        else if(intent.getAction().equals("change_state_4"))
        {
            if(!new DataHandler(context).getIsLogined(context)) {
                Intent intent_wizard_login = new Intent(context, V2UserLoginForm1_New.class);
                intent_wizard_login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent_wizard_login);
            } else {
                    // Lock tap: with running state false (shown as activated), the password page
                    // opens with code "4". With it true, the lock is switched on here in the same
                    // steps as DeactivateApp, with the toast text taken from app_lock_activated.
                    if(!new DataHandler(context).get_App_Running_State(context)) {
                        openPasswordPage(context,"4");
                    }
                    else {
                        // The widgets are repainted before the state is written, and then the
                        // service gets code 2.
                        AppsLockWiget.changeWidgetBG(context,true);
                        DataHandler dataHandler = new DataHandler(context);
                        dataHandler.set_App_Running_State(context,false);
                        CustomBradcastHandler.sendBroadcastToService(2,context);
                        String title=context.getResources().getString(R.string.app_lock_activated);
                        Toast.makeText(context, title, Toast.LENGTH_LONG).show();
                    }
                }
        }
        else if(intent.getAction().equals("appslock_7"))
        {
            if(!new DataHandler(context).getIsLogined(context)) {
                Intent intent_wizard_login = new Intent(context, V2UserLoginForm1_New.class);
                intent_wizard_login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent_wizard_login);
            } else {
                    // Apps lock tap: after login it always opens the password page with code "7",
                    // whatever the lock state.
                    openPasswordPage(context,"7");
                }
        }
        else if(intent.getAction().equals("change_stealth_mode_5"))
        {
            System.out.println("PrivateCameraWidget.onReceive click sssssssss  ");
            if(!new DataHandler(context).getIsLogined(context)) {
                Intent intent_wizard_login = new Intent(context, V2UserLoginForm1_New.class);
                intent_wizard_login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent_wizard_login);
            } else {
                new DataHandler(context);
                // Hide tap: with the hide flag false, the password page opens with code "54". With
                // it true, the hide item is repainted as unhidden, the flag is cleared,
                // LockReciver.stealthDeactive runs, and the service gets code 2 before the toast.
                if(!DataHandler.getIsHideLock(context))
                {
                    openPasswordPage(context, "54");
                } else {
                    AppsLockWiget.changeWidgetBG1(context,false);
                    new DataHandler(context);
                    DataHandler.setIsHideAppLock(context, false);
                    LockReciver.stealthDeactive(context);
                    CustomBradcastHandler.sendBroadcastToService(2,context);
                    String title = context.getResources().getString(R.string.app_lock_unhide);
                    Toast.makeText(context, title, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Sends app_binder2 first, then opens the password page in a new, separate task kept out of
     * recents. check_state goes in "data" ("4", "7" or "54" from onReceive), trial is added when
     * not null, and "appdeatils" is fixed to "mig.app.gallery".
     */
    private void openPasswordPage(Context context,String check_state) {
        killPasswordPage(context);
        System.out.println("V2LoginPattern.checkPasswordPage check password page call where 7");
        Intent	intent_v2_Password_Page=new Intent(context,V2_Password_Page_New.class);
        intent_v2_Password_Page.putExtra("data",check_state);
        if(trial!=null)
            intent_v2_Password_Page.putExtra("trial",trial);
        intent_v2_Password_Page.putExtra("appdeatils","mig.app.gallery");
        intent_v2_Password_Page.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS|Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        context.startActivity(intent_v2_Password_Page);

    }

    /**
     * Builds the same password-page intent as openPasswordPage and only adds log lines around it.
     */
    private void openPasswordPage_stealth(Context context,String check_state) {
        killPasswordPage(context);
        System.out.println("PrivateCameraWidget.onReceive click sssssssss  ");
        System.out.println("V2LoginPattern.checkPasswordPage check password page call where 7");
        Intent	intent_v2_Password_Page=new Intent(context,V2_Password_Page_New.class);
        intent_v2_Password_Page.putExtra("data",check_state);
        if(trial!=null)
            intent_v2_Password_Page.putExtra("trial",trial);
        intent_v2_Password_Page.putExtra("appdeatils","mig.app.gallery");
        intent_v2_Password_Page.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS|Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        context.startActivity(intent_v2_Password_Page);
        System.out.println("PrivateCameraWidget.onReceive click sssssssss  w");

    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        new DataHandler(context);
        // Sets the widget-added flag when the system enables the provider; if the flag is already
        // set, nothing is written.
        if(!DataHandler.getWidgetAddInfo(context)) {
            DataHandler.setWidgetAddInfo(context, true);
        }
    }


    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // The flag is cleared only when no other instance remains.
        if(DataHandler.getWidgetAddInfo(context) && AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, PrivateCameraWidget.class)).length == 0) {
            DataHandler.setWidgetAddInfo(context, false);
        }
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);

    }

    /*	Rebinds the click actions of the widget */
    public static  void setPendingIntent(Context context) {
    	 // Unlike onUpdate, the private camera button is bound here with PendingIntent.getActivity
    	 // straight to PrivateCameraOption, so a tap after this call skips onReceive and its login
    	 // check. The other three buttons keep the same actions and request codes as onUpdate.
    	 System.out.println("Hello setPendingIntent ");
    	 AppWidgetManager gm=AppWidgetManager.getInstance(context);
         ComponentName comp = new ComponentName(context, PrivateCameraWidget.class);
         Intent launchActivity = new Intent(context,PrivateCameraOption.class);
     	 PendingIntent pendingIntent = PendingIntent.getActivity(context, 200, launchActivity, 0);
     	 
     	 Intent lp1 = new Intent(context, PrivateCameraWidget.class);
     	 lp1.setAction("appslock_7");
     	 PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, 300, lp1, 0);
     	 
     	 Intent lp2 = new Intent(context, PrivateCameraWidget.class);
     	 lp2.setAction("change_state_4");
     	 PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 400, lp2, 0);

     	 Intent lp4 = new Intent(context, PrivateCameraWidget.class);
     	 lp4.setAction("change_stealth_mode_5");
     	 PendingIntent pendingIntent3 = PendingIntent.getBroadcast(context, 500, lp4, 0);

     	 RemoteViews views1 =new RemoteViews(context.getPackageName(), R.layout.mywidget); 
     	 views1.setOnClickPendingIntent(R.id.mywed_pv,pendingIntent);
     	 views1.setOnClickPendingIntent(R.id.mywed_al,pendingIntent1);
     	views1.setOnClickPendingIntent(R.id.mywed_act,pendingIntent2);
     	 views1.setOnClickPendingIntent(R.id.hide_layout,pendingIntent3);
     	 // Updating by ComponentName sends these views to every instance at once.
     	 gm.updateAppWidget(comp, views1);
    }
    
    /**
     * Same app_binder2 broadcast as in AppsLockWiget, with exceptions swallowed so the password
     * page still opens.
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
  
  public BroadcastReceiver stealthUpdateTextRecever=new BroadcastReceiver()
  {
      @Override
      public void onReceive(Context ctx, Intent intent)
      {
      }
  };

  private void stealthUpdateText(RemoteViews views,Context context){
   
  }

  private void stealthUpdate(Context context){

  }
  private void stealthActive(Context ctx){
   
  }
  public static void changeWidgetStealth(Context context, boolean status) {

  }
}
