/*
 * One dialog class serves many confirmation and alert messages across the app, chosen by a type
 * string. The constructor only stores the context, type and listener. When the dialog is shown,
 * onCreate picks one of three layouts by type, makes the window full-width and centred with a
 * transparent background, then fills the title, description and buttons in initViews. The Yes, No
 * and optional close-image buttons each dismiss the dialog before calling the matching listener
 * method. Single-button alerts hide the No button and usually relabel Yes as OK.
 */
package mig.guestzone;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import mig.app.gallery.R;

public class GuestDisableDialog extends Dialog {

    /**
     * These are the type keys compared with equals in onCreate and initViews. A type that matches
     * none still gets the prompt_guest layout but keeps the layout's own default text.
     */
    public static final String GUEST_DISABLE="guest_disable";
    public static final String FAKE_DISABEL="fake_mask";
    public static final String ICON_DISABEL="icon_mask";
    public static final String ICON_ENABLE="icon_maskenable";
    public static final String ICON_ENABLE_Fake="icon_maskenablefake";
    public static final String ANSWER_MATCH="answer_match";
    public static final String REGISTRATION_TOGGLE="registration_toggle";
    public static final String BREAK_INALERT="breakinalert";
    public static final String OK="ok";
    public static final String PASSWORD_CHANGED="password_changed";
    public static final String SCREENNOTENABLE="screen_notEnable";
    public static final String PASSWORD_SAME="password_same";
    public static final String PASSWORD_SAME1="password_same1";
    public static final String CHANGEPASSWITHSCREEN="change_passwithscreeen";
    public static final String HIDE_APPLOCK_ICON_ENABLE="hide_applock_icon_enable";
    public static final String HIDE_APPLOCK_ICON_DISABLE="hide_applock_icon_disable";
    public static final String THEME_TYPE="theme_type";
    public static final String THEME_TYPE_BLANK="theme_typeblank";
    public static final String MASK_WARNING = "mask_warning";
    public static final String ICON_WRONG = "icon_wrong";
    public static final String DELETE_HIDDEN = "delete_hidden";
    public static final String REG_WARN = "reg_warn";
    public static final String SCREENLOCK_ENABLE = "screenlock_enable";
    public static final String ENABLE_APPLOCK = "enable_applock";
    public static final String DISABLE_APPLOCK = "disable_applock";

    private TextView description, title;
    private Button yes, no;
    private ImageView no_image;
    /**
     * Used only to read string resources for the message bodies.
     */
    private Context context;
    private String type;
    private SetOnDialogListner setOnDialogListner;


    /**
     * No view work happens here. Views exist only after onCreate, which runs when the dialog is
     * first shown, so the type cannot usefully change later.
     */
    public GuestDisableDialog(Context context, String type, SetOnDialogListner listner) {
        super(context);
        this.context = context;
        this.type = type;
        this.setOnDialogListner = listner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content view is set, which is why it
        // comes ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The literal "registration_toggle" equals REGISTRATION_TOGGLE. These five types use
        // prompt_guest_new, the two applock types use prompt_guest_home, and all others use
        // prompt_guest.
        if(this.type.equals("registration_toggle")||type.equals(PASSWORD_SAME)||type.equals(PASSWORD_SAME1)||type.equals(SCREENNOTENABLE)||type.equals(CHANGEPASSWITHSCREEN)) {
            setContentView(R.layout.prompt_guest_new);
        }else if(type.equals(ENABLE_APPLOCK)||type.equals(DISABLE_APPLOCK)){
            setContentView(R.layout.prompt_guest_home);
        }
        else{
            setContentView(R.layout.prompt_guest);
        }
        // A transparent window background replaces the default dialog frame, so only the layout's
        // own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The current window attributes are copied first so only width, height and gravity change:
        // full screen width, height wrapped to content, centred.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();

        wmlp.copyFrom(getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        getWindow().setAttributes(wmlp);

        // The title view is looked up with an id from the androidx.media R class, not the app's R.
        title = (TextView) findViewById(androidx.media.R.id.title);
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        no_image = (ImageView) findViewById(R.id.no_image);
        description = (TextView) findViewById(R.id.description);

        // Must run after the lookups above, because initViews writes into title, description, yes
        // and no.
        initViews();
        // The listener is called without a null check, so a null listener throws on the first
        // button click.
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                setOnDialogListner.onYes();
            }
        });
        // Not every layout has a No button or a no_image close icon, so each is wired only when
        // the lookup found it. no_image behaves exactly like No.
        if(no!=null) {
            findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    setOnDialogListner.onNo();
                }
            });
        }
        System.out.println("GuestDisableDialog.onClick dddddddd 1 www "+no_image);
        if(no_image!=null) {
            System.out.println("GuestDisableDialog.onClick dddddddd 2");
            findViewById(R.id.no_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("GuestDisableDialog.onClick dddddddd 1");
                    dismiss();
                    setOnDialogListner.onNo();
                }
            });
        }
    }
    /**
     * The first branch whose constant equals type sets the text. Types that hide No leave a single
     * Yes/OK button, and tapping it still calls onYes. Branches that set no title visibility rely
     * on the layout's default.
     */
    private void initViews() {
        System.out.println("GuestDisableDialog.initViews type ss "+type);
        if(type.equals(GUEST_DISABLE)) {
            title.setText("GUEST ZONE");
            description.setText("Are you sure you want to disable guest zone");
        }else if(type.equals(GuestDisableDialog.GUEST_DISABLE)) {
            title.setText("GUEST ZONE");
            description.setText("The Guest zone has been activated. Hope you have read both the points of how to exit the Guest zone");
        }else if(type.equals(ICON_ENABLE_Fake)) {
            title.setText("FAKE MASK");
            description.setText("The fake mask has been activated.");
        }else if(type.equals(ICON_ENABLE)) {
            title.setText("ICON MASK");
            description.setText("The icon mask has been activated.");
        }else if(type.equals(ICON_DISABEL)) {
            title.setText("ICON MASK");
            description.setText("The icon mask has been removed.");
        }else if(type.equals(ANSWER_MATCH)) {
            title.setText("Forget Password");
            description.setText("Answer not matched");
            yes.setText("OK");
            if(no!=null) {
                no.setText("Cancel");
            }
            findViewById(R.id.no).setVisibility(View.GONE);
        }
        else if(type.equals(FAKE_DISABEL)) {
            title.setText("FAKE MASK");
            description.setText("The fake mask has been removed.");
        }
        else if(type.equals(REGISTRATION_TOGGLE)) {
            title.setText("");
            description.setText("Use PIN at first launch");
            yes.setText("OK");
            if(no!=null) {
                no.setText("Cancel");
            }
            findViewById(R.id.no).setVisibility(View.GONE);
        }else if(type.equals(BREAK_INALERT)){
            title.setText("Note");
            description.setText(context.getResources().getString(R.string.wanna_delete));
        }else if(type.equals(OK)){
            title.setText("Guest Zone");
            description.setText(context.getResources().getString(R.string.sure_guest));
        }else if(type.equals(PASSWORD_CHANGED)){
            title.setText("Guest Zone");
            findViewById(R.id.no).setVisibility(View.GONE);
            description.setText(context.getResources().getString(R.string.password_changed));
        }else if(type.equals(SCREENNOTENABLE)){
            title.setText("Guest Zone");
            yes.setText("OK");
            if(no!=null) {
                no.setText("Cancel");
            }
            findViewById(R.id.no).setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            description.setText(context.getResources().getString(R.string.screen_lockenable_));
        }else if(type.equals(PASSWORD_SAME)){
            title.setText("Guest Zone");
            yes.setText("OK");
            if(no!=null) {
                no.setText("Cancel");
            }
            title.setVisibility(View.VISIBLE);
            findViewById(R.id.no).setVisibility(View.GONE);
            description.setText(context.getResources().getString(R.string.password_same));
        }else if(type.equals(PASSWORD_SAME1)){
            title.setText("Guest Zone");
            yes.setText("OK");
            if(no!=null) {
                no.setText("Cancel");
            }
            title.setVisibility(View.VISIBLE);
            findViewById(R.id.no).setVisibility(View.GONE);
            description.setText(context.getResources().getString(R.string.password_same1));
        }
        else if(type.equals(CHANGEPASSWITHSCREEN)){
            title.setText("Guest Zone");
            yes.setText("OK");
            if(no!=null) {
                no.setText("Cancel");
            }
            title.setVisibility(View.VISIBLE);
            findViewById(R.id.no).setVisibility(View.GONE);
            description.setText(context.getResources().getString(R.string.password_samescreen));
        }
        else if(type.equals(HIDE_APPLOCK_ICON_ENABLE)){
            title.setText("HIDE APPLOCKS & GALLERY HIDER");
            title.setVisibility(View.VISIBLE);
            description.setText(context.getResources().getString(R.string.hide_enable));
        }else if(type.equals(HIDE_APPLOCK_ICON_DISABLE)){
            title.setText("HIDE APPLOCKS & GALLERY HIDER");
            title.setVisibility(View.VISIBLE);
            description.setText(context.getResources().getString(R.string.hide_disable));
        }else if(type.equals(THEME_TYPE)){
            title.setText("NOTE");
            title.setVisibility(View.VISIBLE);
            description.setText(context.getResources().getString(R.string.theme_applied));
        }else if(type.equals(THEME_TYPE_BLANK)){
            title.setText("THEMES");
            title.setVisibility(View.VISIBLE);
            yes.setText("OK");
            if(no!=null) {
                no.setText("Cancel");
            }
            findViewById(R.id.no).setVisibility(View.GONE);
            description.setText(context.getResources().getString(R.string.theme_appliedblank));
        }else if(type.equals(MASK_WARNING)){
            title.setText("Alert");
            title.setVisibility(View.VISIBLE);
            yes.setText("OK");
            if(no!=null) {
                no.setText("Cancel");
            }
            findViewById(R.id.no).setVisibility(View.GONE);
            description.setText(context.getResources().getString(R.string.icon_warning));
        }else if(type.equals(ICON_WRONG)){
            // Shows the same icon_warning text as MASK_WARNING. Unlike that branch, it never
            // relabels the No button before hiding it.
            System.out.println("GuestDisableDialog.initViews type ss ");
            title.setText("Alert");
            title.setVisibility(View.VISIBLE);
            yes.setText("OK");
            findViewById(R.id.no).setVisibility(View.GONE);
            description.setText(context.getResources().getString(R.string.icon_warning));
        }else if(type.equals(REG_WARN)){
            title.setText("Alert");
            title.setVisibility(View.VISIBLE);
            yes.setText("OK");
            if(no!=null) {
                no.setText("Cancel");
            }
            findViewById(R.id.no).setVisibility(View.GONE);
            description.setText("Your security question and security email are not registered with us. Please register it now.");
        }else if(type.equals(SCREENLOCK_ENABLE)){
            title.setText("Alert");
            title.setVisibility(View.VISIBLE);
            yes.setText("OK");
            if(no!=null) {
                no.setText("Cancel");
            }
            findViewById(R.id.no).setVisibility(View.GONE);
            description.setText("Your screen lock has been enabled automatically. The password of screen lock is same as that of app. If you want to change the screen lock password than you can change it in app setting.");
        }else if(type.equals(DELETE_HIDDEN)){
            title.setText("Gallery Hider");
            title.setVisibility(View.VISIBLE);
            yes.setText("Yes");
            findViewById(R.id.no).setVisibility(View.VISIBLE);
            description.setText("It will be permanently deleted and you will not be able to recover them.");
        }else if(type.equals(ENABLE_APPLOCK)){
            title.setText("Note");
            title.setVisibility(View.VISIBLE);
            yes.setText("Ok");
            if(no!=null) {
                no.setText("Cancel");
            }
            description.setText("Your selected apps will be locked again.");
        }else if(type.equals(DISABLE_APPLOCK)){
            title.setText("Note");
            title.setVisibility(View.VISIBLE);
            yes.setText("Ok");
            if(no!=null) {
                no.setText("Cancel");
            }
            description.setText("If you will switch OFF the toggle, the locked apps will be unlocked.");
        }
    }
    /**
     * onYes follows the Yes button. onNo follows the No button or the close icon, and both run
     * after dismiss. Closing the dialog any other way, such as with Back, calls neither method,
     * since no cancel handling is set up here.
     */
    public interface SetOnDialogListner {
        public void onYes();

        public void onNo();
    }
}
