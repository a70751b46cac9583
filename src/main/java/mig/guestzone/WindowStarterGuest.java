package mig.guestzone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import mig.Utility.Utility;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.MainMenu;

//This class is responsbile to open guest mode
public class WindowStarterGuest extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        System.out.println("WindowStarter.onCreate check value from test call activity ");

        // The overlay is opened from a posted runnable, so it runs after this method has
        // returned. Any error is only logged.
        Handler handler = new Handler();

        Runnable runnable =    new Runnable() {
            @Override
            public void run() {
                System.out.println("WindowStarter.run exception ggggg");
                try{
                    GuestWindowManager windowManager = GuestWindowManager.getInstance(getApplicationContext());
                    windowManager.onCreate();
                }catch (Exception e){
                   Utility.printDevMode(e);
                }

            }
        };

        handler.post(runnable);

        MainMenu.setFalse("applock : oncreate");
        // This activity has no layout and only launches the overlay; it finishes in onResume,
        // once the password check has run and the flag is set again.
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("OnResume stage 2 hhhhhhhhh applock mainnnnnn ssss");
        checkPasswordPage();
        MainMenu.setTrue("applock : onresume");
        // The password page, if ask_password2 requires it, is started before this finish.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void checkPasswordPage() {
        System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in "+MainMenu.ask_password2);
        if(MainMenu.ask_password2){
                startActivity(new Intent(getApplicationContext(),
                        V2_Password_Page_New.class));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            onBackPressed();
            MainMenu.setFalse("applock : onbackpressed");
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        System.out.println("Hello NewAppLockActivity.onBackPressed()");
        super.onBackPressed();
        MainMenu.setFalse("applock : onbackpressed");
    }
}
