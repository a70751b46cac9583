/*
 * A full-screen page that shows the cover prompt suited to the running API level and applies it
 * after a tap followed by a long press on the OK text. A click sets isEnable and posts a reset
 * 1200 ms later. A long press while the flag is set returns result code 2 with "fc" = "prompt" and
 * closes the page. Like FackLockActivity, it runs checkPasswordPage on every resume.
 */
package mig.app.fakelock;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.privatemask.CalculatorActivity;

public class FakeLockPromptFull extends Activity{

    private LinearLayout after_kitkat,pre_lollipop;
    /**
     * True for 1200 ms after a click on the visible OK text; a long press applies the prompt only
     * while it is true.
     */
    private boolean isEnable;
    private TextView textView1,textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fakelock_promptfull);

        Utility.setstatusBarColor(getResources().getColor(R.color.theme_color), FakeLockPromptFull.this);

        textView=(TextView)findViewById(R.id.ok);
        textView1=(TextView)findViewById(R.id.ok1);
        pre_lollipop=(LinearLayout)findViewById(R.id.pre_lollipop);
        after_kitkat=(LinearLayout)findViewById(R.id.after_kitkat);
        MainMenu.setFalse("NewLocksetting : oncreate");

        // API levels above 20 use ok1 inside after_kitkat, and older ones use ok inside
        // pre_lollipop. Only the visible text gets listeners.
        if(Build.VERSION.SDK_INT > 20){
            after_kitkat.setVisibility(View.VISIBLE);
            pre_lollipop.setVisibility(View.GONE);
            textView1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(isEnable){
                        sendResult();
                    }else{
                        // Returning false leaves the long press unconsumed, so on release the view
                        // still runs the click listener, which opens the 1200 ms window.
                        return false;
                    }
                    return true;
                }
            });
            textView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isEnable = true;
                    // Each click posts its own reset, so an earlier click's reset can end a later
                    // click's window early. For example, clicks at 0 ms and 1000 ms leave the flag
                    // set only until 1200 ms.
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isEnable = false;
                        }
                    },1200);
                }
            });
        }else{
            after_kitkat.setVisibility(View.GONE);
            pre_lollipop.setVisibility(View.VISIBLE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isEnable = true;
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isEnable = false;
                        }
                    },1200);
                }
            });
            textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(isEnable){
                        Intent i=new Intent();
                        i.putExtra("fc", "prompt");
                        // This gives the same result as sendResult, but it closes through
                        // onBackPressed, which also runs the MainMenu call there.
                        setResult(2,i);
                        Toast.makeText(getApplicationContext(),"FC Applied",Toast.LENGTH_LONG).show();
                        onBackPressed();
                    }else{
                        return false;
                    }
                    return true;
                }
            });
        }

    }

    /**
     * Closes the page through super, then calls MainMenu.setFalse.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MainMenu.setFalse("NewLocksetting : oncreate clicck");
    }
    /**
     * Returns code 2 with "fc" = "prompt", the pair that FakeLockPromptFragment.onActivityResult
     * checks for. It then finishes directly, skipping the MainMenu call in onBackPressed.
     */
    public void sendResult(){
        Intent i=new Intent();
        i.putExtra("fc", "prompt");
        setResult(2,i);
        Toast.makeText(getApplicationContext(),"FC Applied",Toast.LENGTH_LONG).show();
        this.finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        checkPasswordPage();
        MainMenu.setTrue("fakelock : onresume");
    }


    /**
     * Uses the same routing as FackLockActivity: the calculator screen when private mask is
     * enabled with a stored password that is neither "NA" nor empty, and the password page
     * otherwise.
     */
    public void checkPasswordPage()
    {
        System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in "+MainMenu.ask_password2);
        if(MainMenu.ask_password2)
        {

            Intent i;
            DataHandler dataHandler=new DataHandler(FakeLockPromptFull.this);
            if(DataHandler.getPrivateMAskEnable(FakeLockPromptFull.this)&&!DataHandler.getPrivateMAskPass(FakeLockPromptFull.this).equalsIgnoreCase("NA")&&!
                    DataHandler.getPrivateMAskPass(FakeLockPromptFull.this).equalsIgnoreCase("")) {
                System.out.println("MainActivity.performTaskForMain 1");
                i=new Intent(getApplicationContext(), CalculatorActivity.class);
            }
            else {
                System.out.println("MainActivity.performTaskForMain 2");
                i = new Intent(getApplicationContext(), V2_Password_Page_New.class);
            }
            startActivity(i);
        }
    }

}
