/*
 * Collects a new unlock PIN of 4 to 6 digits or a pattern, and asks for it twice before accepting
 * it. The toggle password_type picks the mode: checked shows the pattern grid, unchecked shows the
 * keypad, and the shared handler swaps the two views. Digits build up in pin_data, with one dot
 * view per digit in ll_pswd_enter. Patterns arrive through onPatternDetected and are
 * auto-submitted to onClickKeyNext. That method rejects a value equal to the saved main lock,
 * stores the first entry in pin_prev or lock_pattern_prev, and on a matching second entry hides
 * the entry views and shows the security section. openwindowGuest then saves the credential and
 * the selected app list and restarts into WindowStarterGuest.
 */
package mig.guestzone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.fenririx.Engine.R;

import java.io.File;
import java.util.List;

import me.zhanghai.android.patternlock.PatternView;

import com.andexert.library.RippleView;
import mig.Utility.Utility;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.app.screenLock.LockerShared;
import mig.passwordwindow.WindowAdController;
import mig.privatemask.CalculatorActivity;

public class GuestUserLoginForm1_New extends Activity implements
        View.OnClickListener, PatternView.OnPatternListener {

    /**
     * Swaps the pattern and PIN views on the main thread. What 0 shows the pattern grid and clears
     * any drawn pattern. What 1 shows the keypad and highlights Next only when the field already
     * holds at least 4 digits. Other values are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    pattern_view.setVisibility(View.VISIBLE);
                    pin_view.setVisibility(View.GONE);
                    // btn_next is only unselected here when there is no pattern view; with a
                    // pattern view, only the drawing is cleared.
                    if (mPatternView != null)
                        mPatternView.clearPattern();
                    else btn_next.setSelected(false);
                    break;
                case 1:
                    pattern_view.setVisibility(View.GONE);
                    pin_view.setVisibility(View.VISIBLE);
                    if (pin_data.length() > 3)
                        btn_next.setSelected(true);
                    else
                        btn_next.setSelected(false);

                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Checked means pattern mode and unchecked means PIN mode; onClickKeyNext, onClickKeyCancel
     * and openwindowGuest all branch on this state.
     */
    ToggleButton password_type;
    EditText answer;
    private EditText pin_data;
    private Vibrator vibrator;
    private LinearLayout main_layout;
    /**
     * Holds the first PIN entry while the user retypes it to confirm. Null or empty means the next
     * Next press is a first entry.
     */
    private String pin_prev;
    private GuestDisableDialog dialog;
    private ImageView btn_next;
    /**
     * Starts true, so the toggle listener takes its setup branch while onCreate applies the stored
     * mode; onCreate then sets it false, so later toggles show a dialog instead of switching mode.
     */
    private boolean is_First = true;
    private RippleView save_button;
    GuestDisableDialog dialog1;
    private Button save_button_;
    String[] questionQ;
    private int counterq = 0;
    private LinearLayout security_layout;
    private EditText email_user;
    private ImageView step2_blue;
    private ImageView step3_blue;
    /**
     * Formatted string of the last detected pattern, as built by Utility.setLockDataFormet; empty
     * until a pattern is drawn.
     */
    private String lock_data = "";
    private PatternView mPatternView;
    private TextView toogle_pattern;
    private TextView v2_pwd_pat_text;
    private Drawable drawable_white;
    /**
     * Row of dot images, one per typed digit, whose child count is kept equal to pin_data's length
     * so a dot's index matches its digit's position.
     */
    private LinearLayout ll_pswd_enter;
    TextView question;
    LinearLayout pass_ll;
    FrameLayout pass_pwd_pattern_area;
    /**
     * The two alternating entry areas; exactly one of them is made visible at a time by the
     * handler.
     */
    private View pin_view, pattern_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, which follows below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (MainMenu.SHOW_fULL_SCREEN_aPP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(mig.app.gallery.R.layout.guest_userlogin1_new);
        Utility.setstatusBarColor(getResources().getColor(mig.app.gallery.R.color.theme_color), GuestUserLoginForm1_New.this);
        questionQ = getResources().getStringArray(mig.app.gallery.R.array.sequrity_question);
        dataHandler = new DataHandler(getApplicationContext());
        createFileAndFolder();
        // init runs before the toggle is set below, so mPatternView already exists when the
        // listener and handler touch it.
        init();
        MainMenu.setFalse("applock : oncreate");

        main_layout = (LinearLayout) findViewById(mig.app.gallery.R.id.main_layout);

        toogle_pattern = (TextView) findViewById(mig.app.gallery.R.id.toogle_pattern);
        password_type = (ToggleButton) findViewById(mig.app.gallery.R.id.password_type);
        // The listener is attached before the stored mode is applied, so the setChecked calls
        // below can run its first-time branch while is_First is still true.
        password_type.setOnCheckedChangeListener(changeListener);
        btn_next = (ImageView) findViewById(mig.app.gallery.R.id.btn_next);
        v2_pwd_pat_text = (TextView) findViewById(mig.app.gallery.R.id.v2_pwd_pat_text);
        answer = (EditText) findViewById(mig.app.gallery.R.id.answer);
        email_user = (EditText) findViewById(mig.app.gallery.R.id.email_user);
        question = (TextView) findViewById(mig.app.gallery.R.id.question);
        pass_ll = (LinearLayout) findViewById(mig.app.gallery.R.id.pass_ll);
        pin_view = findViewById(mig.app.gallery.R.id.pin_ll);
        pattern_view = findViewById(mig.app.gallery.R.id.pattern_ll);
        pass_pwd_pattern_area = (FrameLayout) pattern_view.findViewById(mig.app.gallery.R.id.pass_pwd_pattern_area);
        pin_data = (EditText) findViewById(mig.app.gallery.R.id.v2_pwd_pin_data);
        step2_blue = (ImageView) findViewById(mig.app.gallery.R.id.step2_blue);
        step3_blue = (ImageView) findViewById(mig.app.gallery.R.id.step3_blue);
        security_layout = (LinearLayout) findViewById(mig.app.gallery.R.id.security_layout);
        save_button = (RippleView) findViewById(mig.app.gallery.R.id.save_button);
        save_button_ = (Button) findViewById(mig.app.gallery.R.id.save_button_);
        drawable_white = getResources().getDrawable(mig.app.gallery.R.drawable.pin_circle_blue_new);
        ll_pswd_enter = (LinearLayout) findViewById(mig.app.gallery.R.id.ll_pswd_enter);
        // Starts with an empty dot row so the dot count matches an empty PIN field.
        try {
            ll_pswd_enter.removeAllViews();
        } catch (Exception e) {
        }

        // A stored value of "pin" selects the keypad and "pattern" selects the grid, compared
        // without case. Any other value leaves the toggle in its layout default.
        String whmsk = LockerShared.getWhichPswd(GuestUserLoginForm1_New.this);
        System.out.println("GuestUserLoginForm1_New.onCreate check value main new  " + whmsk);
        // is_First is true for every new instance, so this block runs on each onCreate and then
        // closes off the setup branch of the listener.
        if (is_First) {
            if (whmsk.equalsIgnoreCase("pin")) {
                password_type.setChecked(false);
                pin_data.setHint("Pin");
                System.out.println("GuestUserLoginForm1_New.onCreate check value main new  2" + whmsk);
            } else if (whmsk.equalsIgnoreCase("pattern")) {
                password_type.setChecked(true);
                System.out.println("GuestUserLoginForm1_New.onCreate check value main new 3 " + whmsk);
            }
            is_First = false;
        }
        findViewById(mig.app.gallery.R.id.Button1).setOnClickListener(this);
        findViewById(mig.app.gallery.R.id.Button2).setOnClickListener(this);
        findViewById(mig.app.gallery.R.id.Button3).setOnClickListener(this);
        findViewById(mig.app.gallery.R.id.Button4).setOnClickListener(this);
        findViewById(mig.app.gallery.R.id.Button5).setOnClickListener(this);
        findViewById(mig.app.gallery.R.id.Button6).setOnClickListener(this);
        findViewById(mig.app.gallery.R.id.Button7).setOnClickListener(this);
        findViewById(mig.app.gallery.R.id.Button8).setOnClickListener(this);
        findViewById(mig.app.gallery.R.id.Button9).setOnClickListener(this);
        findViewById(mig.app.gallery.R.id.Button0).setOnClickListener(this);
        findViewById(mig.app.gallery.R.id.btn_cancel).setOnClickListener(this);
        findViewById(mig.app.gallery.R.id.btn_next).setOnClickListener(this);
        findViewById(mig.app.gallery.R.id.btn_next_main).setOnClickListener(new View.OnClickListener() {

            // Removes the last digit and its dot, and drops the Next highlight once fewer
            // than 4 digits remain. An empty field is left unchanged.
            public void onClick(View arg0) {
                if (pin_data.length() > 0) {
                    StringBuffer pin_text = new StringBuffer();
                    pin_text.append(pin_data.getText().toString());
                    if (pin_text.length() > 0) {
                        pin_text.deleteCharAt(pin_text.length() - 1);
                        pin_data.setText(pin_text);
                        try {
                            // The index equals the new text length, which is the last dot. For
                            // example, "1234" becomes "123" and dot index 3 is removed; if the
                            // views are already out of step, the exception is swallowed.
                            ll_pswd_enter.removeViewAt(pin_text.length());
                        } catch (Exception e) {
                        }
                    }

                    if (pin_text.length() < 4) {
                        btn_next.setSelected(false);
                    }
                }

            }
        });
        MainMenu.setFalse("applock : onbackpressed");
    }

    public void onClickKeyButton1(View button) {
        System.out.println("V2UserLoginForm1_New.onClickKeyButton1 check item click main ");
        onClickKeyButton("1");
    }

    public void onClickKeyButton2(View button) {
        onClickKeyButton("2");
    }

    public void onClickKeyButton3(View button) {
        onClickKeyButton("3");
    }

    public void onClickKeyButton4(View button) {
        onClickKeyButton("4");
    }

    public void onClickKeyButton5(View button) {
        onClickKeyButton("5");
    }

    public void onClickKeyButton6(View button) {
        onClickKeyButton("6");
    }

    public void onClickKeyButton7(View button) {
        onClickKeyButton("7");
    }

    public void onClickKeyButton8(View button) {
        onClickKeyButton("8");
    }

    public void onClickKeyButton9(View button) {
        onClickKeyButton("9");
    }

    public void onClickKeyButton0(View button) {
        onClickKeyButton("0");
    }

    /**
     * Appends a digit and its dot while the field holds fewer than 6 characters, so a seventh
     * press adds nothing but still re-checks the Next highlight. Example: "123" plus "4" gives
     * "1234", adds a dot at index 3 and highlights Next because 4 > 3.
     */
    public void onClickKeyButton(String txt) {
        try {
            System.out.println("V2UserLoginForm1_New.onClickKeyButton1 check item click main ");
            System.out.println("V2UserLoginForm1_New.onClickKeyButton check value call main text ");
            if (pin_data.length() < 6) {
                System.out.println("V2UserLoginForm1_New.onClickKeyButton check value call main text ");

                StringBuffer pin_text = new StringBuffer();
                pin_text.append(pin_data.getText().toString());
                pin_text.append(txt);
                pin_data.setText(pin_text);
                pin_data.setVisibility(View.VISIBLE);
                System.out
                        .println("V2UserLoginForm1_New.onClickKeyButton check value call main text ");
                ImageView imgPw1 = new ImageView(this);
                imgPw1.setBackgroundDrawable(drawable_white);
                // Inserting at length minus one keeps the dots in step with the digits, so
                // backspace can remove the dot by the same index.
                ll_pswd_enter.addView(imgPw1, pin_text.length() - 1);
                System.out
                        .println("V2UserLoginForm1_New.onClickKeyButton check value call main text " + "\t\t" + ll_pswd_enter);

            }
            if (pin_data.length() > 3)
                btn_next.setSelected(true);
            else btn_next.setSelected(false);
        } catch (Exception e) {
            Utility.printDevMode(e);
        }
    }

    /**
     * Resets only the current mode. In pattern mode it clears the drawing and the pending first
     * pattern, but only when the pattern view exists. In PIN mode it empties the field, the dots
     * and pin_prev. Callers pass null because the view argument is never read.
     */
    public void onClickKeyCancel(View button) {
        if (password_type.isChecked()) {
            if (mPatternView != null) {
                mPatternView.clearPattern();
                lock_pattern_prev = null;
                v2_pwd_pat_text.setText("Set pattern to unlock");
            }
        } else {
            btn_next.setSelected(false);
            pin_prev = null;
            pin_data.setHint("Pin");
            pin_data.setText("");
            pin_data.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(mig.app.gallery.R.dimen.mm_app_text_1));

            try {
                ll_pswd_enter.removeAllViews();
            } catch (Exception e) {
            }

            pin_data.setVisibility(View.VISIBLE);
        }

        step2_blue.setImageResource(mig.app.gallery.R.drawable.step2_blue);
    }

    /**
     * Drives a two-step confirmation. An entry equal to the saved main lock offers a
     * "password_same" dialog. A first valid entry is stored and the user is asked to repeat it. A
     * mismatching repeat resets the entry. A matching repeat falls through to the layout switch at
     * the end.
     */
    public void onClickKeyNext(View button) {
        if (password_type.isChecked()) {
            // Pattern mode needs a non-empty lock_data; otherwise the user is told to draw a
            // pattern and nothing advances.
            if (mPatternView != null && lock_data != null && lock_data.length() > 0) {
                // A pattern identical to the one stored under "sl_saved_pattern" is refused.
                // Choosing Yes resets the entry, which also clears lock_pattern_prev, while No
                // only clears the drawing.
                if (LockerShared.getString(GuestUserLoginForm1_New.this, "sl_saved_pattern").equals(lock_data)) {
                    System.out.println("GuestUserLoginForm1_New.onClickKeyNext check password type main 1");
                    step2_blue.setImageResource(mig.app.gallery.R.drawable.step2_blue);
                    dialog = new GuestDisableDialog(
                            GuestUserLoginForm1_New.this, "password_same",
                            new GuestDisableDialog.SetOnDialogListner() {

                                public void onYes() {
                                    if (mPatternView != null)
                                        mPatternView.clearPattern();
                                    onClickKeyCancel(null);
                                    dialog.dismiss();

                                }

                                public void onNo() {
                                    if (mPatternView != null)
                                        mPatternView.clearPattern();
                                    dialog.dismiss();

                                }
                            });
                    dialog.show();
                    return;

                } else {
                    // First pass: keep the pattern, ask for confirmation, switch step 2 to yellow
                    // and clear the grid for the repeat.
                    if (lock_pattern_prev == null || lock_pattern_prev.equals("")) {
                        lock_pattern_prev = lock_data;
                        v2_pwd_pat_text.setText("Confirm pattern to unlock");
                        step2_blue.setImageResource(mig.app.gallery.R.drawable.step2_yellow);
                        if (mPatternView != null)
                            mPatternView.clearPattern();
                        return;
                    } else {
                        if (lock_pattern_prev.equals(lock_data)) {

                            System.out
                                    .println("Hello V2UserLoginForm1.onClickKeyNext() " + LockerShared.getIsLoginedGuest(GuestUserLoginForm1_New.this));
                            // Only when the guest flag is already set does a "password_changed"
                            // dialog appear. Yes stores the pattern as the guest pattern and
                            // finishes, and No only finishes. Without the flag, or while the
                            // dialog is open, the code still continues to the section switch
                            // below.
                            if (LockerShared.getIsLoginedGuest(GuestUserLoginForm1_New.this)) {
                                new GuestDisableDialog(GuestUserLoginForm1_New.this, "password_changed", new GuestDisableDialog.SetOnDialogListner() {
                                    public void onYes() {
                                        LockerShared.setPrimaryPatternGuest(GuestUserLoginForm1_New.this, lock_data);
                                        LockerShared.setDefaultLockGuest(GuestUserLoginForm1_New.this, "pattern");
                                        enableDefaultPassword();
                                        LockerShared.setIsLoginedGuest(GuestUserLoginForm1_New.this, true);
                                        finish();
                                    }

                                    public void onNo() {
                                        finish();
                                    }
                                }).show();
                            }

                        } else {
                            Toast.makeText(GuestUserLoginForm1_New.this,
                                    "Pattern not matched",
                                    Toast.LENGTH_SHORT).show();
                            if (mPatternView != null)
                                mPatternView.clearPattern();
                            onClickKeyCancel(null);
                            step2_blue.setImageResource(mig.app.gallery.R.drawable.step2_yellow);
                            return;
                        }
                    }
                }
            } else {
                Toast.makeText(GuestUserLoginForm1_New.this,
                        getResources().getString(mig.app.gallery.R.string.create_unlock_pattern),
                        Toast.LENGTH_SHORT).show();
                step2_blue.setImageResource(mig.app.gallery.R.drawable.step2_blue);
                return;
            }
        } else {
            // An empty field gets the enter-PIN prompt and 1 to 3 digits get the too-short prompt,
            // so only 4 to 6 digits reach the comparison.
            if (pin_data == null || pin_data.length() <= 0) {
                Toast.makeText(GuestUserLoginForm1_New.this,
                        getResources().getString(mig.app.gallery.R.string.enter_pin_prompt),
                        Toast.LENGTH_SHORT).show();
                return;
            } else if (pin_data != null && pin_data.length() <= 3) {
                Toast.makeText(GuestUserLoginForm1_New.this,
                        getResources().getString(mig.app.gallery.R.string.enter_pin_promptwrong),
                        Toast.LENGTH_SHORT).show();
                return;
            } else {
                System.out
                        .println("GuestUserLoginForm1_New.onClickKeyNext check password type main 1 pin outer ");

                // The trimmed entry is compared, ignoring case, with the value stored under
                // "sl_saved_pin"; an equal PIN is refused the same way as an equal pattern.
                if (LockerShared.getString(GuestUserLoginForm1_New.this, "sl_saved_pin").equalsIgnoreCase(pin_data.getText().toString().trim())) {

                    step2_blue.setImageResource(mig.app.gallery.R.drawable.step2_blue);
                    System.out
                            .println("GuestUserLoginForm1_New.onClickKeyNext check password type main 1 pin outer outer dd ee");

                    dialog = new GuestDisableDialog(
                            GuestUserLoginForm1_New.this, "password_same",
                            new GuestDisableDialog.SetOnDialogListner() {

                                public void onYes() {
                                    onClickKeyCancel(null);
                                    dialog.dismiss();

                                }

                                public void onNo() {
                                    dialog.dismiss();
                                }
                            });
                    dialog.show();
                    return;

                } else {
                    System.out
                            .println("GuestUserLoginForm1_New.onClickKeyNext check password type main 1 pin outer outer dd");
                    // First pass: save the PIN, clear the field and its dots, change the hint to
                    // "Confirm pin" and turn step 2 yellow, then wait for the repeat.
                    if (pin_prev == null || pin_prev.equals("")) {

                        pin_prev = pin_data.getText().toString();
                        pin_data.setText("");
                        pin_data.setHint("Confirm pin");
                        toogle_pattern.setText("");
                        pin_data.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(mig.app.gallery.R.dimen.mm_app_text_1));
                        btn_next.setSelected(false);
                        step2_blue.setImageResource(mig.app.gallery.R.drawable.step2_yellow);
                        try {
                            ll_pswd_enter.removeAllViews();
                        } catch (Exception e) {
                        }
                        pin_data.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        // A repeat that equals pin_prev is accepted. As in pattern mode, the
                        // "password_changed" dialog appears only when the guest flag is set, and
                        // its Yes stores the PIN and finishes.
                        if (pin_prev.equals(pin_data.getText().toString())) {
                            System.out
                                    .println("Hello V2UserLoginForm1.onClickKeyNext() fffff" + LockerShared.getIsLoginedGuest(GuestUserLoginForm1_New.this));
                            if (LockerShared.getIsLoginedGuest(GuestUserLoginForm1_New.this)) {
                                new GuestDisableDialog(GuestUserLoginForm1_New.this, "password_changed", new GuestDisableDialog.SetOnDialogListner() {

                                    public void onYes() {
                                        LockerShared.setDefaultLockGuest(GuestUserLoginForm1_New.this, "pin");
                                        LockerShared.setPrimaryPINGuest(GuestUserLoginForm1_New.this, pin_data.getText().toString());
                                        enableDefaultPassword();
                                        LockerShared.setIsLoginedGuest(GuestUserLoginForm1_New.this, true);
                                        finish();

                                    }

                                    public void onNo() {
                                        finish();
                                    }
                                }).show();
                            }

                        } else {
                            // A mismatch shows a toast and onClickKeyCancel discards both entries,
                            // so the user starts over from the first entry.
                            Toast.makeText(GuestUserLoginForm1_New.this,
                                    "Pin not matched", Toast.LENGTH_SHORT)
                                    .show();
                            onClickKeyCancel(null);
                            step2_blue.setImageResource(mig.app.gallery.R.drawable.step2_yellow);
                            return;

                        }
                    }
                }
            }
        }
        // Reached only after a confirmed match in either mode. It hides all entry controls and the
        // mode toggle, shows security_layout and marks step 3.
        main_layout.setBackgroundColor(getResources().getColor(mig.app.gallery.R.color.theme_color1));
        security_layout.setVisibility(View.VISIBLE);
        pattern_view.setVisibility(View.GONE);
        pin_view.setVisibility(View.GONE);
        pass_ll.setVisibility(View.GONE);
        password_type.setVisibility(View.GONE);
        step3_blue.setImageResource(mig.app.gallery.R.drawable.step3_yellow);
    }


    /**
     * Deletes the last digit and its dot, then re-evaluates the highlight. For example, "12345" to
     * "1234" keeps Next highlighted, while "1234" to "123" drops it. Once the field is empty, any
     * leftover dots are cleared.
     */
    public void onClickKeyBack(View button) {
        if (pin_data.length() > 0) {

            StringBuffer pin_text = new StringBuffer();
            pin_text.append(pin_data.getText().toString());
            if (pin_text.length() > 0) {
                pin_text.deleteCharAt(pin_text.length() - 1);
                pin_data.setText(pin_text);
                try {
                    ll_pswd_enter.removeViewAt(pin_text.length());
                } catch (Exception e) {
                }
            }
        }

        if (pin_data.length() > 3)
            btn_next.setSelected(true);
        else btn_next.setSelected(false);

        if (pin_data.length() <= 0) {
            pin_data.setVisibility(View.VISIBLE);
            try {
                ll_pswd_enter.removeAllViews();
            } catch (Exception e) {
            }
        }

    }

    /**
     * Gets the vibrator service and registers this activity as the pattern view's listener, so
     * onPatternDetected receives finished drawings.
     */
    private void init() {
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        mPatternView = (PatternView) findViewById(mig.app.gallery.R.id.pl_pattern);
        mPatternView.setOnPatternListener(this);
    }

    DataHandler dataHandler;

    /**
     * Routes keypad, Cancel and Next clicks by view id; ids not listed are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == mig.app.gallery.R.id.Button1) {
            onClickKeyButton1(v);
        } else if (id == mig.app.gallery.R.id.Button2) {
            onClickKeyButton2(v);
        } else if (id == mig.app.gallery.R.id.Button3) {
            onClickKeyButton3(v);
        } else if (id == mig.app.gallery.R.id.Button4) {
            onClickKeyButton4(v);
        } else if (id == mig.app.gallery.R.id.Button5) {
            onClickKeyButton5(v);
        } else if (id == mig.app.gallery.R.id.Button6) {
            onClickKeyButton6(v);
        } else if (id == mig.app.gallery.R.id.Button7) {
            onClickKeyButton7(v);
        } else if (id == mig.app.gallery.R.id.Button8) {
            onClickKeyButton8(v);
        } else if (id == mig.app.gallery.R.id.Button9) {
            onClickKeyButton9(v);
        } else if (id == mig.app.gallery.R.id.Button0) {
            onClickKeyButton0(v);
        } else if (id == mig.app.gallery.R.id.btn_cancel) {
            onClickKeyCancel(v);
        } else if (id == mig.app.gallery.R.id.btn_next) {
            onClickKeyNext(v);
        }
    }

    /**
     * Holds the first drawn pattern while the user repeats it; null or empty means the next
     * detected pattern is a first entry.
     */
    private String lock_pattern_prev = null;

    @Override
    public void onPatternStart() {

    }

    @Override
    public void onPatternCleared() {

    }

    /**
     * Formats the finished drawing into lock_data and rejects a result shorter than 4 characters
     * with a toast. A longer one is submitted automatically, which replaces the Next button that
     * pattern mode hides.
     */
    @Override
    public void onPatternDetected(List<PatternView.Cell> pattern) {
        lock_data = "";
        lock_data = Utility.setLockDataFormet(pattern);
        System.out.println("Locked data = ");
        btn_next.setSelected(false);
        if (lock_data.length() < 4) {
            Toast.makeText(
                    GuestUserLoginForm1_New.this,
                    "Minimum 4 dots required to set pattern.",
                    Toast.LENGTH_SHORT).show();
        } else {
            // The 500 ms delay leaves the finished drawing on screen briefly before onClickKeyNext
            // either clears it for confirmation or advances.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btn_next.setSelected(true);
                    onClickKeyNext(btn_next);
                }
            }, 500);
        }
    }

    @Override
    public void onPatternCellAdded(List<PatternView.Cell> pattern) {

    }

    /**
     * During setup, it switches the views through the handler, clears the hints and resets the
     * entry with onClickKeyCancel. After setup, it shows a "change_passwithscreeen" dialog and
     * flips the toggle back, so the mode does not change from the toggle alone.
     */
    CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (is_First) {
                if (isChecked) {
                    handler.sendEmptyMessage(0);
                    toogle_pattern.setTextColor(getResources().getColor(R.color.white));
                    btn_next.setVisibility(View.GONE);
                    toogle_pattern.setText("PATTERN");
                    try {
                        ll_pswd_enter.setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                } else {
                    btn_next.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(1);
                    toogle_pattern.setTextColor(getResources().getColor(R.color.white));
                    pin_data.setHint("Pin");
                    ll_pswd_enter.setVisibility(View.VISIBLE);
                }
                v2_pwd_pat_text.setText("");
                pin_data.setHint("");

                step2_blue.setImageResource(mig.app.gallery.R.drawable.step2_blue);
                onClickKeyCancel(null);
            } else {
                dialog1 = new GuestDisableDialog(GuestUserLoginForm1_New.this, "change_passwithscreeen", new GuestDisableDialog.SetOnDialogListner() {

                    @Override
                    public void onYes() {
                        // Yes only clears the guest login flag; the toggle has already been
                        // restored below.
                        LockerShared.setIsLoginedGuest(GuestUserLoginForm1_New.this, false);
                        dialog1.dismiss();
                    }

                    @Override
                    public void onNo() {
                        dialog1.dismiss();
                    }
                });
                dialog1.show();
                password_type.setChecked(!isChecked);
            }
        }
    };

    public void enableDefaultPassword() {
    }

    /**
     * When MainMenu.ask_password2 is set, it opens CalculatorActivity if the private mask is
     * enabled and its password is neither "NA" nor empty, and otherwise opens
     * V2_Password_Page_New.
     */
    public void checkPasswordPage() {
        System.out
                .println("ViewImageGallery.checkPasswordPage check password page in applock  in " + MainMenu.ask_password2);
        if (MainMenu.ask_password2) {
            DataHandler dh = new DataHandler(GuestUserLoginForm1_New.this);
            Intent intent;
            if (dh.getPrivateMAskEnable(GuestUserLoginForm1_New.this) && !dh.getPrivateMAskPass(GuestUserLoginForm1_New.this).equalsIgnoreCase("NA") && !dh.getPrivateMAskPass(GuestUserLoginForm1_New.this).equalsIgnoreCase("")) {
                System.out.println("MainActivity.performTaskForMain 1");
                intent = new Intent(getApplicationContext(), CalculatorActivity.class);
            } else {
                System.out.println("MainActivity.performTaskForMain 2");
                intent = new Intent(getApplicationContext(), V2_Password_Page_New.class);
            }
            startActivity(intent);
        }
    }

    /**
     * Runs the password-page check each time the screen returns to the foreground, then sets the
     * MainMenu flag with a resume tag.
     */
    protected void onResume() {
        super.onResume();
        checkPasswordPage();
        MainMenu.setTrue("applock : onresume");
    }

    protected void onPause() {
        super.onPause();
    }

    /**
     * mkdirs also creates any missing parent folders; an existing folder is left as it is.
     */
    private void createFolder(String path) {
        File file = new File(path);
        if (!file.exists())
            file.mkdirs();
    }

    /**
     * The four folders are created only when Utility reports more than 5 units of free external
     * memory; otherwise nothing is created.
     */
    public void createFileAndFolder() {
        if (Utility.getAvailableExternalMemorySize() > 5) {
            createFolder(DataHandler.passfolderpath);
            createFolder(DataHandler.passfolder_primary);
            createFolder(DataHandler.passfolder_secondary);
            createFolder(DataHandler.passfolder_other);
        }
    }

    /**
     * After 150 ms it shows an "ok" dialog. Yes stores GuestAppSelect.selected and the credential
     * for the current mode, marks the guest user, restarts into WindowStarterGuest and ends the
     * process. No does nothing.
     */
    public void openwindowGuest(View view) {
        Runnable ru = new Runnable() {
            public void run() {
                try {
                    new GuestDisableDialog(GuestUserLoginForm1_New.this, "ok", new GuestDisableDialog.SetOnDialogListner() {

                        @Override
                        public void onYes() {
                            BrowserGuestPrefrence.getInstance(GuestUserLoginForm1_New.this).insertGuestApps(GuestAppSelect.selected);
                            // The toggle decides what is saved: lock_data in pattern mode, or the
                            // current text of pin_data in PIN mode.
                            if (password_type.isChecked()) {
                                System.out.println("GuestUserLoginForm1_New.onYes pattern");
                                LockerShared.setPrimaryPatternGuest(GuestUserLoginForm1_New.this, lock_data);
                                LockerShared.setDefaultLockGuest(GuestUserLoginForm1_New.this, "pattern");
                                enableDefaultPassword();
                                LockerShared.setIsLoginedGuest(GuestUserLoginForm1_New.this, true);
                            } else {
                                System.out.println("GuestUserLoginForm1_New.onYes pin");
                                LockerShared.setDefaultLockGuest(GuestUserLoginForm1_New.this, "pin");
                                LockerShared.setPrimaryPINGuest(GuestUserLoginForm1_New.this, pin_data.getText().toString());
                                enableDefaultPassword();
                                LockerShared.setIsLoginedGuest(GuestUserLoginForm1_New.this, true);
                            }
                            LockerShared.setUserGuest(GuestUserLoginForm1_New.this, true);
                            Intent full_ad;
                            full_ad = new Intent(GuestUserLoginForm1_New.this, WindowStarterGuest.class);
                            // CLEAR_TOP, CLEAR_TASK and NO_HISTORY start WindowStarterGuest in a
                            // fresh task that is kept out of the back stack.
                            full_ad.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            full_ad.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            full_ad.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(full_ad);
                            try {
                                // finishAffinity exists only from API 16 (Jelly Bean), so older
                                // versions skip it and rely on the process exit.
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    finishAffinity();
                                }
                            } catch (Exception e) {
                                Utility.printDevMode(e);
                            }
                            // Ends the process right after the new activity is launched, so no
                            // code after this line runs.
                            System.exit(0);
                        }

                        @Override
                        public void onNo() {

                        }
                    }).show();

                } catch (Exception e) {
                    Utility.printDevMode(e);
                    System.out.println("GuestUserLoginForm1_New.ru n " + e);
                }
            }
        };
        final Handler h = new Handler();
        h.postDelayed(ru, 150);
    }

    /**
     * After 150 ms, it passes the current selection GuestAppSelect.selected and true to
     * GuestWindowManager's onCreate; any failure is only logged.
     */
    public void openwindowGuestPreview(View view) {
        System.out.println("GuestUserLoginForm1_New.openwindowGuestPreview check " );
        Runnable ru = new Runnable() {
            public void run() {
                                try {
                                GuestWindowManager.getInstance(GuestUserLoginForm1_New.this).onCreate(GuestAppSelect.selected, true);

                } catch (Exception e) {
                    Utility.printDevMode(e);
                    System.out.println("GuestUserLoginForm1_New.ru n " + e);
                }
            }
        };
        final Handler h = new Handler();
        h.postDelayed(ru, 150);
    }

    /**
     * Every finish call, including those from the dialog callbacks, also calls MainMenu.setFalse
     * with a back-press tag.
     */
    @Override
    public void finish() {
        super.finish();
        MainMenu.setFalse("applock : onbackpressed");
    }

    /**
     * Stopping sets the MainMenu flag again with the resume tag, so it is set both on resume and
     * on stop.
     */
    protected void onStop() {
        super.onStop();
        MainMenu.setTrue("applock : onresume");
    }

    /**
     * A back press finishes the activity through the overridden finish, which calls
     * MainMenu.setFalse before this line calls it again.
     */
    public void onBackPressed() {
        super.onBackPressed();
        MainMenu.setFalse("applock : onbackpressed");
    }

    protected void onDestroy() {
        super.onDestroy();
        // Calls WindowAdController.getAdType with the application context as the activity is
        // destroyed; the result is not used.
        WindowAdController.getAdType(getApplicationContext());
    }
}
