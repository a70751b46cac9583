/*
 * Builds one of several prompt dialogs on a shared frame. The constructors only store an id, texts
 * and flags. On the first show, onCreate sets the custom_menu frame and setCustomView uses the id
 * to pick a layout to inflate into the frame's placeholder stub; for the progress ids it instead
 * replaces the whole content with a spinner built in code. Button handlers do one of three things:
 * dismiss, open a system settings screen and launch a tutorial after a delay, or report a result
 * string through the OnMyDialogResult callback registered with setDialogResult. Because setup
 * happens in onCreate, the constructor texts and setTextGravity must be in place before the first
 * show, while the callback is read only at click time.
 */
package mig.Utility;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.gc.materialdesign.views.ButtonFlat;
import com.fenririx.Engine.EngineConfigSharedData;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mig.app.gallery.R;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.applock.smart.MiActivity;
import mig.font.TypefaceTextView;
import mig.tutorial.AppAccessTutorial;

public class CustomView extends Dialog {
    // return value
    public static final String OK = "ok";
    public static final String CANCEL = "cancel";
    // view id

    public static final int CUSTOM_MENU = 1;
    public static final int RESTORE_DIALOG = 2;
    public static final int MEDIA_DIALOG = 3;
    public static final int Auto_Lock_PROMPT = 5;

    public static final int INTERNALEXTERNALDIALOG = 10;
    public static final int RECOVERY_1ST_PROMPT = 11;
    public static final int COMMON_POPUP = 12;
    public static final int WRONG_PASSWORD = 13;
    public static final int CUSTOM_PROGRESS = 20;
    public static final int HIDE_ICON_DIALOG = 21;
    public static final int HIDE_ICON_DIALOG_SUCCESS = 22;
    public static final int RESET_PASSWORD = 23;
    public static final int MI_UI_APPLOCK = 24;
    public static final int LOLIPOP_DIALOG = 25;
    public static final int MI_DIALOG = 26;
    public static final int OPPO_DIALOG = 29;
    public static boolean isCheckAutoLock = false;
    public static final int MEDIA_DIALOG2 = 99;
    public static final int MEDIA_DIALOG3 = 999;
    public static final int MEDIA_DIALOG4 = 9999;

    /**
     * Created the first time HIDE_ICON_DIALOG is built, then reused to read the stored email
     * address.
     */
    private EngineConfigSharedData configSharedData;
    /**
     * Message shown by most layouts; LOLIPOP_DIALOG, OPPO_DIALOG and MI_DIALOG ignore it and take
     * their text from string resources.
     */
    private String msg = "";
    private Context context;
    /**
     * Set from each constructor's status argument; when false, MEDIA_DIALOG hides its cancel
     * button, and handleCommonDialog only shows and wires its cancel button when it is true.
     */
    private boolean SetCancelButton = false;
    private ViewStub viewStub;
    /**
     * Null or empty values keep the layout's default text; only the long constructor supplies
     * okText and cancelText.
     */
    private String title, okText, cancelText;
    private boolean showAnimation, crossOnTop, showIcon;
    /**
     * Package-private and may be null; every handler checks it before calling finish, so a dialog
     * without a callback still works but reports nothing.
     */
    OnMyDialogResult mDialogResult;
    private boolean isTextLeft = false;
    /**
     * Fixed at construction; setCustomView reads it to pick the layout, and handleCommonDialog
     * reads it again to pick the animation style.
     */
    private int viewId;
    private boolean sharecheckIfLolipop;

    /**
     * Title-and-message form; the button texts stay null so the layouts keep their defaults, and
     * the animation, cross and icon flags are false.
     */
    public CustomView(Context con, int theme, int viewId, String title, String msg, boolean status) {
        super(con, theme);
        this.viewId = viewId;
        System.out.println("view id : " + this.viewId);
        this.context = con;
        this.msg = msg;
        this.title = title;
        this.SetCancelButton = status;
        this.okText = null;
        this.cancelText = null;
        this.showAnimation = false;
        this.crossOnTop = false;
        this.showIcon = false;
    }

    /**
     * Message-only form; title is null, so MEDIA_DIALOG and MI_UI_APPLOCK fall back to the note
     * string resource.
     */
    public CustomView(Context con, int theme, int viewId, String msg, boolean status) {
        super(con, theme);
        this.viewId = viewId;
        System.out.println("view id : " + this.viewId);
        this.context = con;
        this.msg = msg;
        this.SetCancelButton = status;
        this.title = null;
        this.okText = null;
        this.cancelText = null;
        this.showAnimation = false;
        this.crossOnTop = false;
        this.showIcon = false;
    }

    /**
     * Full form and the only one that sets okText, cancelText and showAnimation, which
     * handleCommonDialog applies for COMMON_POPUP and WRONG_PASSWORD.
     */
    public CustomView(Context con, int theme, int viewId, String msg, boolean status, String title, String okText, String cancelText,
                      boolean showAnimation, boolean crossOnTop, boolean showIcon) {
        super(con, theme);
        this.viewId = viewId;
        System.out.println("view id : " + this.viewId);
        this.context = con;
        this.msg = msg;
        this.SetCancelButton = status;
        this.title = title;
        this.okText = okText;
        this.cancelText = cancelText;
        this.showAnimation = showAnimation;
        this.crossOnTop = crossOnTop;
        this.showIcon = showIcon;
    }

    /**
     * Message-only form that also stores the share argument in sharecheckIfLolipop.
     */
    public CustomView(Context con, int theme, int viewId, String msg, boolean status, boolean share) {
        super(con, theme);
        this.viewId = viewId;
        System.out.println("view id : " + this.viewId);
        this.context = con;
        this.msg = msg;
        this.title = null;
        this.SetCancelButton = status;
        this.okText = null;
        this.cancelText = null;
        this.showAnimation = false;
        this.crossOnTop = false;
        this.showIcon = false;
        this.sharecheckIfLolipop = share;

    }

    /**
     * Read inside setCustomView, which runs from onCreate on the first show, so call this before
     * showing. For MEDIA_DIALOG, true centers the message and false, the default, left-aligns it.
     */
    public void setTextGravity(boolean isTextLeft) {
        this.isTextLeft = isTextLeft;
    }

    /**
     * Receives the result string of a button press. Some ids dismiss right after calling it, while
     * others leave the dialog open so the callback can decide when to close it.
     */
    public interface OnMyDialogResult {
        public void finish(String result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before content is added, so the title bar is removed
        // before setContentView. The stub lookup must come before setCustomView because most cases
        // inflate into it, and a ViewStub can inflate only once, so each case inflates a single
        // layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_menu);
        viewStub = (ViewStub) findViewById(R.id.view_stub_prompt);
        this.setCustomView();

    }

    /**
     * Passes false whatever the caller asks, so a touch outside never cancels through this method;
     * back-press cancellation is separate, and MEDIA_DIALOG turns it into a "Cancel" result.
     */
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(false);
    }

    private boolean validateEmailID(String email) {
        boolean result = false;
        if (email != null && !email.equalsIgnoreCase("")) {
            Pattern pattern;
            Matcher matcher;

            pattern = Patterns.EMAIL_ADDRESS;
            matcher = pattern.matcher(email);
            result = matcher.matches();
        }
        return result;

    }

    public void statLocationService(Context c) {

    }

    /**
     * Dispatches on viewId. Stub-based cases inflate a layout into the custom_menu frame;
     * CUSTOM_PROGRESS, MEDIA_DIALOG2, MEDIA_DIALOG3 and MEDIA_DIALOG4 call setContentView again,
     * replacing the frame with views built in code.
     */
    private void setCustomView() {
        switch (viewId) {
            case CUSTOM_MENU:
                // Only the lock option button is wired, and it just dismisses without reporting a
                // result.
                viewStub.setLayoutResource(R.layout.logs_selection);
                viewStub.inflate();
                Button lock_option_btn = (Button) findViewById(R.id.v2_lock_option_btn_s);
                lock_option_btn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dismiss();
                        return;
                    }
                });
                break;
            case Auto_Lock_PROMPT:
                viewStub.setLayoutResource(R.layout.auto_lock_dialog);
                viewStub.inflate();
                Button btn_auto_ok = (Button) findViewById(R.id.btn_auto_ok);
                TextView textView_desc = (TextView) findViewById(R.id.textView_desc);
                String string = textView_desc.getText().toString();
                int startingIndexValue = 0;
                // Colors the description red from its first '(' to the end; for example, "Lock
                // after (30 sec)" has '(' at index 11, so characters 11 to 19 are colored. The
                // layout text must contain '(' because indexOf returns -1 otherwise and setSpan
                // rejects a negative start.
                startingIndexValue = string.indexOf('(');
                SpannableString ss = new SpannableString(string);
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.draw_red)), startingIndexValue, string.length(),
                        0);
                textView_desc.setText(ss);
                SeekBar seekbar = (SeekBar) findViewById(R.id.v2_seek_bar);
                // consume all touches so the seek bar is display-only
                seekbar.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        return true;
                    }
                });

                // The auto-lock prompt reports nothing; OK only dismisses.
                btn_auto_ok.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dismiss();
                        return;
                    }
                });
                break;
            // Neither button dismisses; they only report "Ok" or "Cancel", so the callback must
            // close the dialog. A back press also reports "Cancel" through the cancel listener set
            // below.
            case MEDIA_DIALOG:
                viewStub.setLayoutResource(R.layout.media_dialog);
                viewStub.inflate();
                System.out.println("CustomView.setCustomView check call dialgo ssssssss");
                final Button btn_ok = (Button) findViewById(R.id.button_continue);
                Button cancel = (Button) findViewById(R.id.dialog_cancel);
                cancel.setText("" + cancel.getText());
                TextView text = (TextView) findViewById(R.id.restore_help_text);
                text.setText(msg);
                if (isTextLeft) {
                    text.setGravity(Gravity.CENTER);
                } else {
                    text.setGravity(Gravity.LEFT);
                }

                TextView title = (TextView) findViewById(R.id.gl_title);
                System.out.println("Hello CustomView.setCustomView() " + this.title);
                // A null or empty title falls back to the note string resource.
                if (this.title != null && !this.title.equals(""))
                    title.setText(this.title);
                else
                    title.setText(context.getResources().getString(R.string.note));
                btn_ok.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        if (mDialogResult != null) {
                            mDialogResult.finish("Ok");
                        }
                        return;
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        if (mDialogResult != null) {
                            mDialogResult.finish("Cancel");
                        }
                        return;
                    }
                });
                // With status false the cancel button is GONE, so it also takes no space, leaving
                // the continue button and back press as the only ways to answer.
                if (!SetCancelButton) cancel.setVisibility(View.GONE);
                setOnCancelListener(new OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface arg0) {
                        if (mDialogResult != null) {
                            mDialogResult.finish("Cancel");
                        }
                    }
                });
                break;

            // OK reports "rec_Ok" when the checkbox is ticked and "rec_Ok_no" otherwise, then
            // dismisses; cancel dismisses without calling back.
            case RECOVERY_1ST_PROMPT:
                viewStub.setLayoutResource(R.layout.hiderprompt);
                viewStub.inflate();
                Button ok = (Button) findViewById(R.id.btn_ok);
                Button cancel_dialog = (Button) findViewById(R.id.btn_cancel);

                TextView text1 = (TextView) findViewById(R.id.screen_lock_txt);
                text1.setText(msg);

                final CheckBox rec_ck = (CheckBox) findViewById(R.id.checkBox1);
                TextView txt = (TextView) findViewById(R.id.gl_prompt_title);
                txt.setText(context.getResources().getString(R.string.note));
                ok.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        if (mDialogResult != null) {

                            if (rec_ck.isChecked()) {
                                mDialogResult.finish("rec_Ok");
                            } else {
                                mDialogResult.finish("rec_Ok_no");
                            }
                        }
                        System.out.println("<<<< for test : ok called");
                        dismiss();
                        return;
                    }
                });

                cancel_dialog.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        System.out.println("<<<< for test : canceled called");
                        dismiss();
                        return;
                    }
                });
                break;
            // Reports "Internal" or "External" and leaves the dialog open; the heading is fixed
            // text and msg fills the help line.
            case INTERNALEXTERNALDIALOG:
                viewStub.setLayoutResource(R.layout.int_external_dialog);
                viewStub.inflate();

                ButtonFlat intBut = (ButtonFlat) findViewById(R.id.button_internal);
                ButtonFlat extBut = (ButtonFlat) findViewById(R.id.button_external);

                TextView internal_text = (TextView) findViewById(R.id.internal_help_text);
                internal_text.setText(msg);

                TextView dialogHeading = (TextView) findViewById(R.id.gl_internal_title);
                dialogHeading.setText("Default Storage");
                intBut.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mDialogResult != null) {
                            mDialogResult.finish("Internal");
                        }
                    }
                });

                extBut.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (mDialogResult != null) {
                            mDialogResult.finish("External");
                        }
                    }
                });
                break;

            // Both ids share the custom_popup layout and differ only in the window animation
            // chosen when showAnimation is set.
            case COMMON_POPUP:
            case WRONG_PASSWORD:
                handleCommonDialog();
                break;

            case HIDE_ICON_DIALOG:
                viewStub.setLayoutResource(R.layout.stealth_try_now);
                viewStub.inflate();
                ButtonFlat btn_ok_hidden = (ButtonFlat) findViewById(R.id.btn_ok_hidden);
                final EditText email_hidden = (EditText) findViewById(R.id.email_hidden);
                if (configSharedData == null)
                    configSharedData = new EngineConfigSharedData(context);
                String email = configSharedData.getEmail();
                // Prefills the field with the stored address unless it is null, a single space, or
                // "NA" in any letter case.
                if (email != null && !email.equalsIgnoreCase(" ") && !email.equalsIgnoreCase("NA"))
                    email_hidden.setText(email);
                ButtonFlat btn_ok_cancel = (ButtonFlat) findViewById(R.id.btn_ok_cancel);
                btn_ok_cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                btn_ok_hidden.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Checks run in order: an empty field, then a pattern mismatch, each
                        // showing a toast and keeping the dialog open. Only a valid address is
                        // reported, and only then does the dialog dismiss.
                        if (email_hidden.getText().toString().length() > 0) {
                            if (validateEmailID(email_hidden.getText().toString())) {
                                if (mDialogResult != null) {
                                    mDialogResult.finish(email_hidden.getText().toString());
                                }
                                dismiss();
                            } else {

                                Toast.makeText(context, "Please Enter Correct Email ID", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "Please Enter Email ID", Toast.LENGTH_SHORT).show();
                        }

                        return;
                    }
                });

                break;
            case HIDE_ICON_DIALOG_SUCCESS:
                viewStub.setLayoutResource(R.layout.hideicon_succes_dialog);
                viewStub.inflate();
                Button hidden_ok = (Button) findViewById(R.id.btn_ok_hidden);

                TextView txtview = (TextView) findViewById(R.id.hidden_success_txt);
                // Html.fromHtml renders the markup held in the success string resource; OK only
                // dismisses.
                txtview.setText(Html.fromHtml(context.getResources().getString(R.string.hidden_txt_success)));
                hidden_ok.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();
                        return;
                    }
                });

                break;

            case CUSTOM_PROGRESS:
                LinearLayout p_dialogLayoutFirst = new LinearLayout(context);
                p_dialogLayoutFirst.setGravity(Gravity.CENTER);
                p_dialogLayoutFirst.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                ProgressBar pb = new ProgressBar(context);
                // Density is truncated to an int and floored at 1. So 1.5 gives 1 and a 50×50 px
                // spinner, 3.0 gives 150×150, and 0.75 truncates to 0, then clamps to 1. There are
                // no buttons, so the caller must dismiss it.
                float scale = context.getResources().getDisplayMetrics().density;
                int density = (int) scale;
                if (density <= 0) density = 1;
                int width = 50 * density;
                int height = 50 * density;
                pb.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                pb.setIndeterminate(true);
                p_dialogLayoutFirst.addView(pb);
                setContentView(p_dialogLayoutFirst);
                break;

            // Same checks as HIDE_ICON_DIALOG, plus isOnline once the address is valid. Any failed
            // check shows a toast and keeps the dialog open, so the callback only receives a valid
            // address entered while a network is up.
            case RESET_PASSWORD:
                viewStub.setLayoutResource(R.layout.recovery_dialog);
                viewStub.inflate();
                ButtonFlat btn_ok_hidden1 = (ButtonFlat) findViewById(R.id.btn_ok_hidden);
                ButtonFlat btn_cancel = (ButtonFlat) findViewById(R.id.btn_ok_cancel);
                final EditText email_hidden2 = (EditText) findViewById(R.id.email_hidden);

                btn_ok_hidden1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (email_hidden2.getText().toString().length() > 0) {
                            if (validateEmailID(email_hidden2.getText().toString())) {
                                if (isOnline()) {
                                    if (mDialogResult != null) {
                                        mDialogResult.finish(email_hidden2.getText().toString());
                                    }
                                    dismiss();
                                } else {
                                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                                }
                            } else {

                                Toast.makeText(context, "Please Enter Correct Email ID", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "Please Enter Email ID", Toast.LENGTH_SHORT).show();
                        }

                        return;
                    }
                });

                btn_cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();
                        return;
                    }
                });

                break;
            case MEDIA_DIALOG3:
                LinearLayout dialogLayoutRestore1 = new LinearLayout(context);
                dialogLayoutRestore1.setGravity(Gravity.CENTER);
                dialogLayoutRestore1.setOrientation(LinearLayout.VERTICAL);
                dialogLayoutRestore1.setLayoutParams(
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView iv1 = new TextView(context);
                iv1.setText("Recovering !");
                iv1.setTextColor(Color.WHITE);
                ProgressBar pb2 = new ProgressBar(context);

                // Same density rule as CUSTOM_PROGRESS with a 90×40 base: density 2.0 gives 180×80
                // px. The "Recovering !" label sits below the spinner in the vertical layout.
                float scale2 = context.getResources().getDisplayMetrics().density;
                int density2 = (int) scale2;
                if (density2 <= 0) density2 = 1;
                int width2 = 90 * density2;
                int height2 = 40 * density2;
                pb2.setLayoutParams(new LinearLayout.LayoutParams(width2, height2));
                pb2.setIndeterminate(true);
                dialogLayoutRestore1.addView(pb2);
                dialogLayoutRestore1.addView(iv1);
                setContentView(dialogLayoutRestore1);

                break;
            case MEDIA_DIALOG2:

                // Spinner above a label, each sized to its content and centered in a full-size
                // vertical layout; no buttons, so the caller must dismiss.
                LinearLayout dialogLayoutRestore2 = new LinearLayout(context);
                dialogLayoutRestore2.setGravity(Gravity.CENTER);
                dialogLayoutRestore2.setOrientation(LinearLayout.VERTICAL);
                dialogLayoutRestore2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                TypefaceTextView iv2 = new TypefaceTextView(context);
                iv2.setText("Updating your Gallery !");
                iv2.setTextColor(Color.WHITE);
                ProgressBar pb3 = new ProgressBar(context);
                android.view.Display display1 = ((android.view.WindowManager) context.getSystemService(context.WINDOW_SERVICE))
                        .getDefaultDisplay();
                final int width3 = display1.getWidth();
                final int height3 = display1.getHeight();
                pb3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                iv2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                pb3.setIndeterminate(true);
                dialogLayoutRestore2.addView(pb3);
                dialogLayoutRestore2.addView(iv2);
                setContentView(dialogLayoutRestore2);
                break;
            case MEDIA_DIALOG4:

                // Same as MEDIA_DIALOG2 except for the label text.
                LinearLayout dialogLayoutRestore3 = new LinearLayout(context);
                dialogLayoutRestore3.setGravity(Gravity.CENTER);
                dialogLayoutRestore3.setOrientation(LinearLayout.VERTICAL);
                dialogLayoutRestore3.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                TypefaceTextView iv3 = new TypefaceTextView(context);
                iv3.setText("Updating your File !");
                iv3.setTextColor(Color.WHITE);
                ProgressBar pb4 = new ProgressBar(context);
                android.view.Display display2 = ((android.view.WindowManager) context.getSystemService(context.WINDOW_SERVICE))
                        .getDefaultDisplay();
                final int width4 = display2.getWidth();
                final int height4 = display2.getHeight();
                pb4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                iv3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                pb4.setIndeterminate(true);
                dialogLayoutRestore3.addView(pb4);
                dialogLayoutRestore3.addView(iv3);
                setContentView(dialogLayoutRestore3);
                break;

            // Reuses the media_dialog layout with the continue button relabelled; the message and
            // title follow the same rules as MEDIA_DIALOG.
            case MI_UI_APPLOCK:
                viewStub.setLayoutResource(R.layout.media_dialog);
                viewStub.inflate();
                final Button btn_ok2 = (Button) findViewById(R.id.button_continue);
                Button cancel2 = (Button) findViewById(R.id.dialog_cancel);
                btn_ok2.setText("SET NOW");

                TextView text2 = (TextView) findViewById(R.id.restore_help_text);
                text2.setText(msg);
                TextView title2 = (TextView) findViewById(R.id.gl_title);
                if (this.title != null && !this.title.equals(""))
                    title2.setText(this.title);
                else
                    title2.setText(context.getResources().getString(R.string.note));
                btn_ok2.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {

                        // Launches another package's start screen, then MiActivity in a new task
                        // that clears activities above it, then commits miactivity_pin false to
                        // the "miactivity" preferences. Any exception is swallowed, steps after
                        // the failing one are skipped, and the dialog still dismisses.
                        try {
                            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.miui.securitycenter");
                            context.startActivity(intent);
                            Intent intent1 = new Intent(context, MiActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent1);
                            SharedPreferences mPrefs = context.getSharedPreferences("miactivity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = mPrefs.edit();
                            editor.putBoolean("miactivity_pin", false);
                            editor.commit();
                        } catch (Exception e) {
                        }
                        dismiss();
                        return;
                    }
                });
                cancel2.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {

                        dismiss();
                        return;
                    }
                });
                break;
            case LOLIPOP_DIALOG:
                viewStub.setLayoutResource(R.layout.lolipop_permission_dialog);

                viewStub.setLayoutResource(R.layout.media_dialog_lollipop);
                viewStub.inflate();
                Button btn_ok3 = (Button) findViewById(R.id.button_continue);
                final LinearLayout permision_divider = (LinearLayout) findViewById(R.id.permision_divider);
                TextView text3 = (TextView) findViewById(R.id.restore_help_text);
                text3.setText(context.getResources().getString(R.string.noification_descriptionm_new));
                btn_ok3.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        // Opens the usage-access settings screen; if starting it throws, the
                        // security settings screen opens instead. Either way, a tutorial with type
                        // true is posted to start 800 ms later.
                        try {
                            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            context.startActivity(intent);

                            // A Handler built without a looper binds to the thread running the
                            // click, here the main thread. The Runnable holds the context rather
                            // than the dialog, so it still runs after the dismiss below.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    System.out.println("MainActivity.run");
                                    Intent intent_tutorial = new Intent(context, AppAccessTutorial.class);
                                    intent_tutorial.putExtra("type", true);
                                    intent_tutorial.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                    context.startActivity(intent_tutorial);
                                }
                            }, 800);
                        } catch (Exception e) {
                            context.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    System.out.println("MainActivity.run");
                                    Intent intent_tutorial = new Intent(context, AppAccessTutorial.class);
                                    intent_tutorial.putExtra("type", true);
                                    intent_tutorial.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                    context.startActivity(intent_tutorial);
                                }
                            }, 800);

                        }
                        dismiss();
                        return;
                    }
                });

                break;

            case OPPO_DIALOG:
                viewStub.setLayoutResource(R.layout.media_dialog_lollipop);
                viewStub.inflate();
                Button btn_ok4 = (Button) findViewById(R.id.button_continue);
                TextView text5 = (TextView) findViewById(R.id.restore_help_text);
                text5.setText(context.getResources().getString(R.string.window_permission));

                btn_ok4.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        // The click casts context to MainMenu, so this id needs a dialog built
                        // with a MainMenu context, or the cast throws ClassCastException. It
                        // passes false to DataHandler.setWindowPermissionStatusOppo, calls
                        // callWindowPermssion, then posts the type-true tutorial 800 ms later.
                        System.out.println("settings_count change for setOnClickListener == " + context);
                        DataHandler.setWindowPermissionStatusOppo(context, false);


                        ((MainMenu) context).callWindowPermssion(context);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                System.out.println("MainActivity.rundddddd dfwse f ew fwe");
                                Intent intent_tutorial = new Intent(context, AppAccessTutorial.class);
                                intent_tutorial.putExtra("type", true);
                                intent_tutorial.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                context.startActivity(intent_tutorial);
                                System.out.println("MainActivity.rundddddd dfwse f ew fwe dd");
                            }
                        }, 800);

                        dismiss();
                        return;
                    }
                });

                break;

            case MI_DIALOG:
                viewStub.setLayoutResource(R.layout.media_dialog_lollipop);
                viewStub.inflate();
                Button btn_ok5 = (Button) findViewById(R.id.button_continue);
                TextView text4 = (TextView) findViewById(R.id.restore_help_text);
                text4.setText(context.getResources().getString(R.string.window_permission));
                btn_ok5.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        // Opens this app's details page in settings and falls back to the full
                        // application list only on ActivityNotFoundException; unlike the other
                        // settings flows, its tutorial gets type false.
                        System.out.println("settings_count change for setOnClickListener == " + context);
                        DataHandler.setWindowPermissionStatus(context, false);

                        try {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + context.getPackageName()));
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                            context.startActivity(intent);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                System.out.println("MainActivity.run");
                                Intent intent_tutorial = new Intent(context, AppAccessTutorial.class);
                                intent_tutorial.putExtra("type", false);
                                intent_tutorial.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                context.startActivity(intent_tutorial);
                            }
                        }, 800);
                        dismiss();
                        return;
                    }
                });
                break;

        }

    }

    /**
     * True only on API level 23 exactly; levels 22 and 24 both give false.
     */
    public boolean checkIfMarsh() {
        boolean check = Build.VERSION.SDK_INT == Build.VERSION_CODES.M;

        return check;

    }

    /**
     * True for API level 24 and above, so this and checkIfMarsh never both hold.
     */
    public boolean checkIfNaought() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.M;
    }


    /**
     * Can be called before or after show because handlers read the field at click time; passing
     * null silences all results.
     */
    public void setDialogResult(OnMyDialogResult dialogResult) {
        mDialogResult = dialogResult;
    }

    /**
     * Online means an active network exists and reports connected or connecting; no active network
     * gives false. getActiveNetworkInfo is queried twice, once for the null check and again for
     * the state.
     */
    public boolean isOnline() {
        boolean isOnline = false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isConnectedOrConnecting()) {
            isOnline = true;
        }

        return isOnline;
    }

    /**
     * Fills the custom_popup layout from msg, title, okText and cancelText, keeping the layout
     * defaults for any null or empty text.
     */
    private void handleCommonDialog() {
        viewStub.setLayoutResource(R.layout.custom_popup);
        viewStub.inflate();

        Button ok = (Button) findViewById(R.id.textView_ok);
        Button cancel_dialog = (Button) findViewById(R.id.textView_cancel);

        TextView msgTextView = (TextView) findViewById(R.id.textView_msg);
        msgTextView.setText(msg);

        // Setting windowAnimations here takes effect because onCreate runs inside the first show,
        // before the window is added, so the attributes apply when it is. WRONG_PASSWORD gets
        // PasswordDialogAnimation and COMMON_POPUP gets DialogAnimation.
        if (showAnimation) {
            if (viewId == WRONG_PASSWORD)
                getWindow().getAttributes().windowAnimations = R.style.PasswordDialogAnimation;
            else if (viewId == COMMON_POPUP)
                getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        if (title != null && title.length() > 0) {
            TextView titleTextView = (TextView) findViewById(R.id.textView_title);
            titleTextView.setText(title);
        }
        if (okText != null && okText.length() > 0) {
            ok.setText(okText);
        }
        // OK reports "ok" without dismissing, leaving the close to the callback.
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mDialogResult != null) {
                    mDialogResult.finish("ok");
                }
            }
        });
        // With status false the cancel button keeps the layout's own visibility and gets no
        // listener, so it reports nothing even if shown.
        if (SetCancelButton) {

            cancel_dialog.setVisibility(View.VISIBLE);
            if (cancelText != null && cancelText.length() > 0) {
                cancel_dialog.setText(cancelText);
            }
            cancel_dialog.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    if (mDialogResult != null) {
                        mDialogResult.finish("cancel");
                    }
                }
            });
        }
    }
}
