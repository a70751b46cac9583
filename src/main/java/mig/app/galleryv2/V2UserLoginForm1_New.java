/*
 * Walks a user through setting up an app-lock credential and then registering it with a server.
 * The user first enters a PIN twice on a keypad (or draws a pattern twice on an inner 3x3 grid
 * view), then picks a security question and enters an answer and an email. The save button starts
 * a chain of RestApiController requests tagged 25, 26 and 28, whose results come back to
 * onResponseObtained or onErrorObtained. Both callbacks end by storing the PIN and login flags
 * through DataHandler and LockerShared, starting the lock service through enableDefaultPassword,
 * and replacing this screen with MainMenu. The first entry is held in pin_prev or
 * lock_pattern_prev until the confirmation matches, and pin_data's text is the PIN every later
 * step reads.
 */
package mig.app.galleryv2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.app.ActivityCompat;

import com.fenririx.Engine.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mig.Utility.CustomSpinner;
import mig.Utility.NothingSelectedSpinnerAdapter;
import mig.Utility.PermissionUtils;
import com.andexert.library.RippleView;
import mig.Utility.Utility;
import mig.app.forgetpassword.bean.Update_password_request;
import mig.app.gallery.Lockservice;
import mig.app.screenLock.LockerShared;
import mig.applock.smart.StoreList;
import mig.guestzone.GuestDisableDialog;
import mig.passwordwindow.WindowAdController;
import mig.socket.Response;
import mig.socket.RestApiController;
import mig.socket.rest.outgoing.BasicSetupRequest;
import mig.socket.rest.outgoing.CreatePasswordRequest;
import mig.socket.rest.outgoing.SubmitAnswer;

/**
 * The activity is its own click listener for the keypad, cancel and next buttons, and its own
 * Response sink, so every RestApiController it builds reports back here with the request code it
 * was created with.
 */
public class V2UserLoginForm1_New extends Activity implements View.OnClickListener, Response {

    private View pattern_view, pin_view;
    private EditText pin_data, answer, email_user;
    private FrameLayout pass_pwd_pattern_area;
    private LinearLayout pass_ll;
    private LinearLayout ll_pswd_enter;
    private int counterq = 0;
    private CustomSpinner question_spinner;
    String[] questionQ;
    private ImageView btn_next, main_dropsideimage;
    private ToggleButton password_type;
    /**
     * First PIN entry kept between the two passes of onClickKeyNext; null or empty means the next
     * press of Next is the first entry, and onClickKeyCancel sets it back to null.
     */
    private String pin_prev;
    private Button save_button_;
    private TextView v2_pwd_pat_text, question, toogle_pattern;
    private ImageView step2_blue, step3_blue;
    private Vibrator vibrator;
    /**
     * Stays null until handler message 0 builds it, so every read of lock_data guards with a null
     * check and sends an empty pattern in PIN-only flows.
     */
    MyPatternView myPatternView;
    private Drawable drawable_white;
    private LinearLayout security_layout, icon_weight;
    private RippleView save_button;
    private ProgressBar ivLoader;
    /**
     * Declared with no entries; enableDefaultPassword copies this list and FIXED_DOWNLODED_APP
     * into the package list it serializes.
     */
    private static final List<String> FIXED_SYSTEM_APP = new ArrayList<String>() {
    };

    private static final List<String> FIXED_DOWNLODED_APP = new ArrayList<String>() {
    };


    LinearLayout btn_next_main;

    /**
     * Built from the application context in onCreate and used for the primary PIN, lock type and
     * login flags; enableDefaultPassword makes its own local instance instead.
     */
    private DataHandler dataHandler;
    /**
     * The "from" intent extra; the value "main_menu", in any letter case, skips credential entry:
     * onCreate ends by calling directSubmit, and the save handler copies the stored primary PIN
     * into pin_data.
     */
    private String from_;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 234 with RESULT_OK is handled: the returned "authAccount" extra is
        // copied into the email field. data must be non-null in that case because getStringExtra
        // is called on it; other codes and results are ignored.
        if (requestCode == 234) {
            if (resultCode == RESULT_OK) {
                System.out.println(data.getStringExtra("accountType"));
                System.out.println(data.getStringExtra("authAccount"));
                email_user.setText(data.getStringExtra("authAccount"));

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        System.out.println("LoadingScreen.onRequestPermissionsResult check value >>>>>>1"  );
        switch (requestCode) {
            // Code 111 is the GET_ACCOUNTS request sent from onCreate and from onRetry below, so a
            // retry comes back into this same case.
            case 111: {
                for (int i = 0; i < permissions.length; i++) {

                    // Each denied entry opens its own PermissionUtils dialog: onFailure closes the
                    // activity, and onRetry asks again, so the loop repeats until the user grants
                    // or gives up.
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        System.out.println("LoadingScreen.onRequestPermissionsResult check value >>>>>>2"  );
                        // Permission Granted
                    } else {
                        {
                            PermissionUtils.onCreateDialog(this, "READ PHONE STATE", "This permission is required to register your device on our server.", new PermissionUtils.Permissioncallback() {
                                @Override
                                public void onFailure() {
                                    System.out.println("LoadingScreen.onRequestPermissionsResult check value >>>>>>3"  );
                                    finish();
                                }

                                @Override
                                public void onRetry() {
                                    System.out.println("LoadingScreen.onRequestPermissionsResult check value >>>>>>4"  );
                                    ActivityCompat.requestPermissions(V2UserLoginForm1_New.this, new String[]{Manifest.permission.GET_ACCOUNTS}, 111);

                                }
                            });
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or Android throws, so the
        // window setup stays at the top.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (MainMenu.SHOW_fULL_SCREEN_aPP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
        setContentView(mig.app.gallery.R.layout.v2_userlogin1_new);
        mig.Utility.Utility.setstatusBarColor(getResources().getColor(mig.app.gallery.R.color.theme_color), this);
        // Asked before any views are wired; the answer arrives asynchronously in
        // onRequestPermissionsResult with code 111.
        ActivityCompat.requestPermissions(V2UserLoginForm1_New.this, new String[]{Manifest.permission.GET_ACCOUNTS}, 111);
        from_ = getIntent().getStringExtra("from");
        ivLoader=(ProgressBar)findViewById(mig.app.gallery.R.id.ivLoader);
        // Must be loaded before the spinner adapter is built below, since the adapter is created
        // from this array.
        questionQ = getResources().getStringArray(mig.app.gallery.R.array.sequrity_question);
        dataHandler = new DataHandler(getApplicationContext());
        createFileAndFolder();
        init();
        DataHandler.setThemeColor(this, "#478ac9");
        System.out.println("PassWordPage_call.iniButtonStyle check color lock theme");
        DataHandler.setThemeColorFORBG(this, "#66FFFFFF");
        btn_next_main = (LinearLayout) findViewById(mig.app.gallery.R.id.btn_next_main);
        password_type = (ToggleButton) findViewById(mig.app.gallery.R.id.password_type);
        // changeListener is an instance field initializer, so it already exists when onCreate runs
        // and can be attached here.
        password_type.setOnCheckedChangeListener(changeListener);
        pass_ll = (LinearLayout) findViewById(mig.app.gallery.R.id.pass_ll);
        pin_view = findViewById(mig.app.gallery.R.id.pin_ll);
        pattern_view = findViewById(mig.app.gallery.R.id.pattern_ll);
        // Looked up inside pattern_view, not the whole layout; handler message 0 adds the
        // MyPatternView into this frame.
        pass_pwd_pattern_area = (FrameLayout) pattern_view.findViewById(mig.app.gallery.R.id.pass_pwd_pattern_area);
        pin_data = (EditText) findViewById(mig.app.gallery.R.id.v2_pwd_pin_data);
        step2_blue = (ImageView) findViewById(mig.app.gallery.R.id.step2_blue);
        step3_blue = (ImageView) findViewById(mig.app.gallery.R.id.step3_blue);
        security_layout = findViewById(mig.app.gallery.R.id.security_layout);
        save_button = findViewById(mig.app.gallery.R.id.save_button);
        save_button_ = findViewById(mig.app.gallery.R.id.save_button_);
        question_spinner = findViewById(mig.app.gallery.R.id.question_spinner);
        main_dropsideimage = findViewById(mig.app.gallery.R.id.main_dropsideimage);
        icon_weight = findViewById(mig.app.gallery.R.id.icon_weight);
        ArrayAdapter s_spinnerArrayAdapter = new ArrayAdapter(this, mig.app.gallery.R.layout.applock_simple_spinner_dropdown_item, questionQ);
        s_spinnerArrayAdapter.setDropDownViewResource(mig.app.gallery.R.layout._simple_spinner_dropdown_item_15);
        View spinnerdefault = LayoutInflater.from(this).inflate(mig.app.gallery.R.layout.applock_simple_spinner_dropdown_item, null);
        ((TextView) spinnerdefault).setText(getResources().getString(mig.app.gallery.R.string.sequarity_q));
        // The question adapter is wrapped with a placeholder row showing the sequarity_q string.
        // The rest of the code treats position 0 as no question chosen: the answer stays disabled
        // and saving is refused.
        question_spinner.setAdapter(new NothingSelectedSpinnerAdapter(s_spinnerArrayAdapter, (TextView) spinnerdefault, this));
        question_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 3 switches the answer to numeric input and every other position to
                // text. The check runs on each selection, so moving away from 3 restores text
                // input.
                if (i == 3) {
                    answer.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    answer.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                // The answer field starts disabled; it is enabled on the first real choice and is
                // not disabled again if the placeholder is shown later.
                if (i > 0) {
                    answer.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                System.out.println("V2UserLoginForm1_New.onNothingSelected on nothing select "  );
                // The drop-side arrow shows the spinner state: 0 degrees while the list is open,
                // 180 when it is closed or nothing is selected.
                main_dropsideimage.setRotation(180f);
            }
        });
        question_spinner.setSpinnerEventsListener(new CustomSpinner.OnSpinnerEventsListener() {
            public void onSpinnerOpened() {
                System.out.println("V2UserLoginForm1_New.onClick check main ssssss outer open"  );
                main_dropsideimage.setRotation(0f);
            }

            public void onSpinnerClosed() {
                System.out.println("V2UserLoginForm1_New.onClick check main ssssss outer close"  );
                main_dropsideimage.setRotation(180f);
            }
        });
        // Background shared by every dot ImageView that onClickKeyButton adds, one dot per digit.
        drawable_white = getResources().getDrawable(mig.app.gallery.R.drawable.pin_circle_blue_new);
        ll_pswd_enter = (LinearLayout) findViewById(mig.app.gallery.R.id.ll_pswd_enter);
        try {
            // Starts the dot row empty so its child count matches pin_data's length. Digit entry
            // inserts at index length-1 and deletion removes at index length, and both rely on
            // that one-to-one count.
            ll_pswd_enter.removeAllViews();
        } catch (Exception e) {
            Utility.printDevMode(e);
        }
        toogle_pattern = (TextView) findViewById(mig.app.gallery.R.id.toogle_pattern);
        btn_next = (ImageView) findViewById(mig.app.gallery.R.id.btn_next);
        btn_next.setOnClickListener(this);
        v2_pwd_pat_text = (TextView) findViewById(mig.app.gallery.R.id.v2_pwd_pat_text);
        answer = (EditText) findViewById(mig.app.gallery.R.id.answer);
        email_user = (EditText) findViewById(mig.app.gallery.R.id.email_user);
        // Kept disabled until the spinner reports a position above 0.
        answer.setEnabled(false);
        answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("V2UserLoginForm1_New.onClick ddddddddddddd"  );
            }
        });
        save_button.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                System.out.println("V2UserLoginForm1_New.onComplete check value count main " + question_spinner.getSelectedItemPosition() + "\t\t" + answer.getText().toString());
                // Saving needs a real question (position above 0) and an answer and an email that
                // pass Utility.isValid. Only then is the loader shown and the first request, code
                // 25, sent with the email.
                if (question_spinner.getSelectedItemPosition() > 0 && Utility.isValid(answer.getText().toString()) && Utility.isValid(email_user.getText().toString())) {
                    ivLoader.setVisibility(View.VISIBLE);
                    if(Utility.isValid(from_) && from_.equalsIgnoreCase("main_menu")){
                        // In main_menu mode the keypad was never used, so the stored primary PIN
                        // is put into pin_data; the later requests and the success handlers read
                        // the PIN from there.
                        pin_data.setText(dataHandler.getPrimaryPIN(V2UserLoginForm1_New.this));
                    }
                    // Code 25 starts the chain: success leads to a create request (26), and an
                    // "already used" or "updated successfully" error leads to an update request
                    // (28).
                    RestApiController controller = new RestApiController(V2UserLoginForm1_New.this,
                            V2UserLoginForm1_New.this, 25,false);
                    String email = email_user.getText().toString();
                    BasicSetupRequest basicSetupRequest = new BasicSetupRequest(V2UserLoginForm1_New.this,
                            email);
                    controller.getCreatePassword(basicSetupRequest);
                } else {
                    if (question_spinner.getSelectedItemPosition() <= 0) {

                        Toast.makeText(V2UserLoginForm1_New.this, "Please select question first", Toast.LENGTH_SHORT).show();
                    } else if (!Utility.isValid(email_user.getText().toString())) {

                        Toast.makeText(V2UserLoginForm1_New.this, "Please enter email id", Toast.LENGTH_SHORT).show();

                    }
                }

            }
        });
        // All ten digit keys and cancel go through onClick, which maps each view id to its
        // handler; btn_next was registered earlier.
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
        // Deletes the last digit and its dot. For example, "1234" becomes "123", removeViewAt(3)
        // drops the fourth dot, and Next is deselected because 3 is below the 4-digit minimum.
        btn_next_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pin_data.length() > 0) {
                    final StringBuffer sb = new StringBuffer();
                    sb.append(pin_data.getText().toString());
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                        pin_data.setText(sb);
                        try {
                            // Removing at the new length drops the last dot; the exception is
                            // swallowed when the dot row is out of step with the text.
                            ll_pswd_enter.removeViewAt(sb.length());
                        } catch (Exception e) {
                        }
                    }
                    // The same 4-digit threshold is used by onClickKeyButton and onClickKeyNext to
                    // decide whether Next looks ready.
                    if (sb.length() < 4) {
                        btn_next.setSelected(false);
                    }


                }

            }
        });
        // Runs last, after every view is bound, because directSubmit fills the email and toggles
        // several of those views.
        if(Utility.isValid(from_) && from_.equalsIgnoreCase("main_menu")){
            directSubmit();
        }


    }
    @Override
    public void onResponseObtained(Object obj, int request_code, boolean isSucess) {
        System.out.println("V2UserLoginForm1_New.onResponseObtained check value call main "+request_code);
        if(request_code==25){
            System.out.println("V2UserLoginForm1_New.onResponseObtained check value call main ff"+request_code);
            RestApiController controller = new RestApiController(V2UserLoginForm1_New.this,
                    V2UserLoginForm1_New.this, 26);
            CreatePasswordRequest basicSetupRequest =
                    new CreatePasswordRequest(V2UserLoginForm1_New.this);
            basicSetupRequest.email = email_user.getText().toString();
            // An empty pattern is sent when no pattern view was ever created, which is the case in
            // every PIN flow.
            basicSetupRequest.pattern = myPatternView != null ? myPatternView.lock_data : "";
            basicSetupRequest.pin = pin_data.getText().toString();
            basicSetupRequest.submit_answer = new ArrayList<SubmitAnswer>();
            SubmitAnswer submitAnswer = new SubmitAnswer();
            submitAnswer.security_answer = answer.getText().toString();
            // The save check has already required a position above 0, so a real question is
            // selected; the id sent is the raw spinner position, the same value setSavedQuestion
            // stores on success.
            submitAnswer.security_question = question_spinner.getSelectedItem().toString();
            submitAnswer.security_question_id = question_spinner.getSelectedItemPosition();
            basicSetupRequest.submit_answer.add(submitAnswer);
            controller.getCreatePassword(basicSetupRequest);
        }else if(request_code==26||request_code==28){
            // obj must be non-null here, since toString is called on it for the log and the check
            // below.
            System.out.println("V2UserLoginForm1_New.onResponseObtained check value call main sssssssss "+obj+"\t\t"+obj.toString().contains("credential already exists"));
            // Only a create response (26) is checked for this text; an update response (28) goes
            // straight to the success branch, so the chain cannot loop.
            if(request_code==26&&obj.toString().contains("credential already exists")){
                Update_password_request updatePassword_request =
                        new Update_password_request(V2UserLoginForm1_New.this);
                updatePassword_request.email = email_user.getText().toString();
                updatePassword_request.pattern = myPatternView != null ? myPatternView.lock_data : "";
                updatePassword_request.pin = pin_data.getText().toString();
                updatePassword_request.submit_answer = new ArrayList<SubmitAnswer>();
                SubmitAnswer submitAnswer = new SubmitAnswer();
                submitAnswer.security_answer = answer.getText().toString();
                submitAnswer.security_question = question_spinner.getSelectedItem().toString();
                submitAnswer.security_question_id = question_spinner.getSelectedItemPosition();
                updatePassword_request.submit_answer.add(submitAnswer);
                RestApiController controllers = new RestApiController(V2UserLoginForm1_New.this, V2UserLoginForm1_New.this, 28, true);
                controllers.makemebasedRequest(updatePassword_request);
            }else{
                System.out.println("V2UserLoginForm1_New.onResponseObtained check value call main qq"+request_code);

                // The success branch is the only path that stores setSuccessLogin true; every path
                // in onErrorObtained stores false.
                DataHandler.setSuccessLogin(this,true);
                dataHandler.setDefaultLock(this, "pin");
                dataHandler.setPrimaryPIN(this, pin_data.getText().toString());
                // enableDefaultPassword acts only while getIsLogined is false, so it must run
                // before setIsLogined(true) on the next line; reversing the two would skip
                // starting the lock service.
                enableDefaultPassword();
                dataHandler.setIsLogined(this, true);
                dataHandler.setEmailLogined(this,email_user.getText().toString());
                dataHandler.setSavedQuestion(this,question_spinner.getSelectedItemPosition());
                LockerShared.setWhichPswd(this, "pin");
                LockerShared.setCheck(this, false, "sl_show_screen_lock", "LockSettingActivity");
                LockerShared.setString(this, pin_data.getText().toString(), "sl_saved_pin", "locksetting savedata1");
                System.out.println("V2UserLoginForm1_New.onResponseObtained check response obtain 11 success " + email_user.getText().toString());
                Intent intent = new Intent(V2UserLoginForm1_New.this, MainMenu.class);
                // NEW_TASK together with CLEAR_TASK clears the existing task, so MainMenu becomes
                // its root and Back cannot return to this setup screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                DataHandler.setFirstTimeLaunch(V2UserLoginForm1_New.this, true);
                // Writes the saved PIN again from DataHandler's copy; it equals pin_data's text
                // because setPrimaryPIN stored it a few lines earlier.
                LockerShared.setString(this, dataHandler.getPrimaryPIN(this), "sl_saved_pin", "locksetting savedata1");
                System.out.println("<<<< value 11:" + dataHandler.getPrimaryPIN(this));
                LockerShared.setWhichPswd(this, "pin");
                LockerShared.setCheck(this, false, "sl_show_screen_lock", "privacy_policy");
                ivLoader.setVisibility(View.GONE);
                finish();

            }

        }
    }

    @Override
    public void onErrorObtained(String error, int request_code) {
        if (error != null) {
            System.out.println("V2UserLoginForm1_New.onResponseObtained check value call main yy "+request_code+"\t\t"+error+"\t\t"+error.contains("Email id is already used"));
        }else{  System.out.println("V2UserLoginForm1_New.onResponseObtained check value call main yy "+request_code);}
        // Checking error for null first keeps the contains calls from throwing; a null error on
        // code 25 falls through to the final branch.
        if(request_code==25&&error!=null&&(error.contains("Email id is already used")||error.contains("updated successfully"))){
            System.out.println("V2UserLoginForm1_New.onResponseObtained check value call main ee"+request_code);

            Update_password_request updatePassword_request =
                    new Update_password_request(V2UserLoginForm1_New.this);
            updatePassword_request.email = email_user.getText().toString();
            updatePassword_request.pattern = myPatternView != null ? myPatternView.lock_data : "";
            updatePassword_request.pin = pin_data.getText().toString();
            updatePassword_request.submit_answer = new ArrayList<SubmitAnswer>();
            SubmitAnswer submitAnswer = new SubmitAnswer();
            submitAnswer.security_answer = answer.getText().toString();
            submitAnswer.security_question = question_spinner.getSelectedItem().toString();
            submitAnswer.security_question_id = question_spinner.getSelectedItemPosition();
            updatePassword_request.submit_answer.add(submitAnswer);
            RestApiController controller = new RestApiController(V2UserLoginForm1_New.this, V2UserLoginForm1_New.this, 28, true);
            controller.makemebasedRequest(updatePassword_request);
        }else if(request_code==26||request_code==28){
            System.out.println("V2UserLoginForm1_New.onResponseObtained check value call main kk"+request_code);
            DataHandler.setSuccessLogin(this,false);
            dataHandler.setDefaultLock(this, "pin");
            dataHandler.setPrimaryPIN(this, pin_data.getText().toString());
            LockerShared.setWhichPswd(this, "pin");
            LockerShared.setCheck(this, false, "sl_show_screen_lock", "LockSettingActivity");
            LockerShared.setString(this, pin_data.getText().toString(), "sl_saved_pin", "locksetting savedata1");
            // The email is stored only after a failed update (28); a failed create (26) finishes
            // without saving it.
            if(request_code==28){
                dataHandler.setEmailLogined(this,email_user.getText().toString());
            }
            enableDefaultPassword();
            dataHandler.setIsLogined(this, true);
            System.out.println("V2UserLoginForm1_New.onResponseObtained check response obtain 11 error " + email_user.getText().toString());
            Intent intent = new Intent(V2UserLoginForm1_New.this, MainMenu.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            DataHandler.setFirstTimeLaunch(V2UserLoginForm1_New.this, true);
            LockerShared.setString(this, dataHandler.getPrimaryPIN(this), "sl_saved_pin", "locksetting savedata1");
            System.out.println("<<<< value 11:" + dataHandler.getPrimaryPIN(this));
            LockerShared.setWhichPswd(this, "pin");
            LockerShared.setCheck(this, false, "sl_show_screen_lock", "privacy_policy");
            ivLoader.setVisibility(View.GONE);
            finish();
        }else{
            System.out.println("V2UserLoginForm1_New.onResponseObtained check value call main kk"+request_code);
            DataHandler.setSuccessLogin(this,false);
            dataHandler.setDefaultLock(this, "pin");
            dataHandler.setPrimaryPIN(this, pin_data.getText().toString());
            enableDefaultPassword();
            dataHandler.setIsLogined(this, true);
            LockerShared.setWhichPswd(this, "pin");
            LockerShared.setCheck(this, false, "sl_show_screen_lock", "LockSettingActivity");
            LockerShared.setString(this, pin_data.getText().toString(), "sl_saved_pin", "locksetting savedata1");
            Intent intent = new Intent(V2UserLoginForm1_New.this, MainMenu.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            DataHandler.setFirstTimeLaunch(V2UserLoginForm1_New.this, true);
            LockerShared.setString(this, dataHandler.getPrimaryPIN(this), "sl_saved_pin", "locksetting savedata1");
            System.out.println("<<<< value 11:" + dataHandler.getPrimaryPIN(this));
            LockerShared.setWhichPswd(this, "pin");
            LockerShared.setCheck(this, false, "sl_show_screen_lock", "privacy_policy");
            ivLoader.setVisibility(View.GONE);
            finish();
            ivLoader.setVisibility(View.GONE);
        }
    }

    /**
     * Switching on the toggle is undone at once. setChecked(false) inside the listener calls this
     * listener again with false, so the PIN branch runs first; then the dialog opens, and both of
     * its buttons only dismiss it.
     */
    CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            System.out.println("V2UserLoginForm1_New.onCheckedChanged check value " + isChecked);
            if (isChecked) {
                buttonView.setChecked(false);
                dialog = new GuestDisableDialog(V2UserLoginForm1_New.this, "registration_toggle", new GuestDisableDialog.SetOnDialogListner() {
                    @Override
                    public void onYes() {
                        dialog.dismiss();
                    }


                    @Override
                    public void onNo() {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            } else {
                // Message 1 shows the PIN keypad and hides the pattern grid.
                handler.sendEmptyMessage(1);
                toogle_pattern.setTextColor(getResources().getColor(R.color.white));
                pin_data.setHint("Pin");
                ll_pswd_enter.setVisibility(View.GONE);
            }
            v2_pwd_pat_text.setText("");
            // The hint cleared here is set back to "Pin" by onClickKeyCancel below, because the
            // toggle is unchecked by then.
            pin_data.setHint("");
            step2_blue.setImageResource(mig.app.gallery.R.drawable.step2_blue);
            // onClickKeyCancel never reads its view argument, so null is accepted; with the toggle
            // off it clears the PIN and its first entry.
            onClickKeyCancel(null);
        }
    };

    boolean is_select;
    /**
     * Held in a field so the anonymous listener can dismiss the same dialog it was created with.
     */
    GuestDisableDialog dialog;

    /**
     * Built during activity construction on the main thread, so its messages and the delayed
     * runnables from MyPatternView run on the UI thread. Message 0 shows the pattern grid and
     * message 1 shows the PIN pad.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    pattern_view.setVisibility(View.VISIBLE);
                    pin_view.setVisibility(View.GONE);
                    if (myPatternView != null) {
                        myPatternView.resetPattern();
                    } else {
                        btn_next.setSelected(false);
                    }
                    // The grid view is created once and reused; it is sized from pass_ll with a
                    // quarter of its height removed. For example, a 1000x800 pass_ll gives a
                    // 1000x600 view. If pass_ll is not laid out yet (0x0), the constructor falls
                    // back to screen size.
                    if (myPatternView == null) {
                        myPatternView = new MyPatternView(V2UserLoginForm1_New.this,
                                pass_ll.getWidth(), pass_ll.getHeight() - pass_ll.getHeight() / 4);
                        pass_pwd_pattern_area.addView(myPatternView);
                    }
                    break;
                case 1:
                    pattern_view.setVisibility(View.GONE);
                    pin_view.setVisibility(View.VISIBLE);
                    // Restores Next's selected look when switching back with 4 or more digits
                    // already entered.
                    if (pin_data.length() > 3) {
                        btn_next.setSelected(true);

                    } else {
                        btn_next.setSelected(false);
                    }
                    break;
                default:
                    break;
            }
        }

    };

    private void setPinDataSize() {
        if (pin_data == null) {
            return;
        }
        try {
            if (getApplicationContext() != null && pin_data.getText().toString().length() > 0) {
                pin_data.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.getApplicationContext().getResources().getDimension(mig.app.gallery.R.dimen.mm_app_text_1));
            } else {
                if (this.getApplicationContext() != null) {
                    pin_data.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getApplicationContext().getResources().getDimension(mig.app.gallery.R.dimen.mm_app_text_1));
                }
            }
        } catch (Exception e) {
            Utility.printDevMode(e);
        }

    }

    /**
     * Each digit handler passes its own digit to onClickKeyButton; onClick maps the keypad button
     * ids to these ten methods.
     */
    public void onClickKeyButton1(View v) {
        System.out.println("V2UserLoginForm1_New.onClickKeyButton1 check item click main "  );
        onClickKeyButton("1");
    }

    public void onClickKeyButton2(View v) {
        onClickKeyButton("2");
    }

    public void onClickKeyButton3(View v) {
        onClickKeyButton("3");
    }

    public void onClickKeyButton4(View v) {
        onClickKeyButton("4");
    }

    public void onClickKeyButton5(View v) {
        onClickKeyButton("5");
    }

    public void onClickKeyButton6(View v) {
        onClickKeyButton("6");
    }

    public void onClickKeyButton7(View v) {
        onClickKeyButton("7");
    }

    public void onClickKeyButton8(View v) {
        onClickKeyButton("8");
    }

    public void onClickKeyButton9(View v) {
        onClickKeyButton("9");
    }

    public void onClickKeyButton0(View v) {
        onClickKeyButton("0");
    }

    /**
     * Appends one digit while fewer than 6 are entered and adds a matching dot at the end of the
     * row. For example, "123" plus "4" gives "1234": a dot goes in at index 3 and Next is
     * selected. At 6 digits a press changes nothing but the Next check.
     */
    public void onClickKeyButton(String data) {
        System.out.println("V2UserLoginForm1_New.onClickKeyButton1 check item click main "+data  );
        System.out.println("V2UserLoginForm1_New.onClickKeyButton check value call main text "  );
        if (pin_data.length() < 6) {
            System.out.println("V2UserLoginForm1_New.onClickKeyButton check value call main text "  );
            StringBuffer sb = new StringBuffer();
            sb.append(pin_data.getText().toString());
            sb.append(data);
            pin_data.setText(sb);
            pin_data.setVisibility(View.VISIBLE);
            System.out.println("V2UserLoginForm1_New.onClickKeyButton check value call main text "+sb  );
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundDrawable(drawable_white);
            try {
                // Inserting at index length-1 only works while the row has exactly length-1
                // children; otherwise the index exception is logged and the text still grows.
                ll_pswd_enter.addView(imageView, sb.length() - 1);
            } catch (Exception e) {
                Utility.printDevMode(e);
            }
            System.out.println("V2UserLoginForm1_New.onClickKeyButton check value call main text "+sb+"\t\t"+ll_pswd_enter  );
        }

        if (pin_data.length() > 3) {
            btn_next.setSelected(true);

        } else {
            btn_next.setSelected(false);
        }
    }

    public void onClickKeyCancel(View v) {
        // Restarts the two-pass entry for the current mode. The pattern path forgets the first
        // pattern, and the PIN path clears pin_prev, the text and every dot, so the next Next is
        // treated as a first entry again.
        if (password_type.isChecked()) {
            if (myPatternView != null) {
                myPatternView.resetPattern();
                myPatternView.lock_pattern_prev = null;
                v2_pwd_pat_text.setText("Set pattern to unlock");
            }
        } else {
            btn_next.setSelected(false);
            pin_prev = null;
            pin_data.setText("");
            pin_data.setHint("Pin");
            pin_data.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(mig.app.gallery.R.dimen.mm_app_text_1));
            try {
                ll_pswd_enter.removeAllViews();
            } catch (Exception e) {
            }
            pin_data.setVisibility(View.VISIBLE);

        }
        // Step 2 goes back to its blue image in either mode, marking that confirmation has to
        // start over.
        step2_blue.setImageResource(mig.app.gallery.R.drawable.step2_blue);
    }

    public void onClickKeyNext(View v) {
        // Entry needs two passes. The first stores the entry and asks for confirmation. The second
        // must match, otherwise onClickKeyCancel restarts everything. A match falls through to the
        // security question section.
        if (password_type.isChecked()) {
            if (myPatternView != null && myPatternView.lock_data != null && myPatternView.lock_data.length() > 0) {
                // The first drawn pattern is kept in the view itself and the grid is cleared for
                // the confirming draw.
                if (myPatternView.lock_pattern_prev == null || myPatternView.lock_pattern_prev.equals("")) {
                    myPatternView.lock_pattern_prev = myPatternView.lock_data;
                    v2_pwd_pat_text.setText("Confirm pattern to unlock");
                    step2_blue.setImageResource(mig.app.gallery.R.drawable.step2_yellow);
                    if (myPatternView != null) {
                        myPatternView.resetPattern();
                    }
                    return;
                } else if (!myPatternView.lock_pattern_prev.equals(myPatternView.lock_data)) {
                    Toast.makeText(this, "Pattern not matched", Toast.LENGTH_SHORT).show();
                    onClickKeyCancel(v);
                    return;
                }
                System.out.println("Hello V2UserLoginForm1.onClickKeyNext() ");
                // Only the pattern path stores its credential here; the PIN path stores the PIN
                // later in the server callbacks.
                dataHandler.setPrimaryPattern(this, myPatternView.lock_data);
                dataHandler.setDefaultLock(this, "pattern");
                enableDefaultPassword();
                dataHandler.setIsLogined(this, true);
            } else {
                Toast.makeText(this, getResources().getString(mig.app.gallery.R.string.create_unlock_pattern), Toast.LENGTH_SHORT).show();
                step2_blue.setImageResource(mig.app.gallery.R.drawable.step2_blue);
                return;
            }
        } else {

            // Empty and short PINs get different messages. Length 0 shows enter_pin_prompt, 1 to 3
            // digits show enter_pin_promptwrong, and 4 to 6 digits continue.
            if (pin_data == null || pin_data.length() <= 0) {
                Toast.makeText(this, getResources().getString(mig.app.gallery.R.string.enter_pin_prompt), Toast.LENGTH_SHORT).show();
                return;
            } else if (pin_data != null && pin_data.length() <= 3) {
                Toast.makeText(this, getResources().getString(mig.app.gallery.R.string.enter_pin_promptwrong), Toast.LENGTH_SHORT).show();
                return;
            }
            // For example, entering 1234 and pressing Next stores pin_prev "1234" and clears the
            // field. Entering 1234 again falls through, but 1235 shows "Pin not matched" and
            // clears both entries.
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
            } else if (!pin_prev.equals(pin_data.getText().toString())) {
                Toast.makeText(this, "Pin not matched", Toast.LENGTH_SHORT).show();
                onClickKeyCancel(v);
                return;
            }
        }

        // Weights 1.5 and 5.8 give the layout space to the security section once credential entry
        // is hidden; directSubmit applies the same values.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) icon_weight.getLayoutParams();
        layoutParams.weight = 1.5f;
        LinearLayout.LayoutParams layoutParams_security = (LinearLayout.LayoutParams) security_layout.getLayoutParams();
        layoutParams_security.weight = 5.8f;
        security_layout.setVisibility(View.VISIBLE);
        pattern_view.setVisibility(View.GONE);
        pin_view.setVisibility(View.GONE);
        pass_ll.setVisibility(View.GONE);
        password_type.setVisibility(View.GONE);
        // Pre-fills the email from Utility.getGoogleEmailID; the user can still edit it, and
        // onActivityResult can replace it.
        email_user.setText(Utility.getGoogleEmailID(this));
        step3_blue.setImageResource(mig.app.gallery.R.drawable.step3_yellow);

    }
    /**
     * Shows the same security section as the end of onClickKeyNext, but marks both step
     * indicators, because in main_menu mode the credential step is skipped entirely.
     */
    public void directSubmit(){
        email_user.setText(Utility.getGoogleEmailID(this));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) icon_weight.getLayoutParams();
        layoutParams.weight = 1.5f;
        LinearLayout.LayoutParams layoutParams_security = (LinearLayout.LayoutParams) security_layout.getLayoutParams();
        layoutParams_security.weight = 5.8f;
        security_layout.setVisibility(View.VISIBLE);
        pattern_view.setVisibility(View.GONE);
        pin_view.setVisibility(View.GONE);
        pass_ll.setVisibility(View.GONE);
        password_type.setVisibility(View.GONE);
        step3_blue.setImageResource(mig.app.gallery.R.drawable.step3_yellow);
        step2_blue.setImageResource(mig.app.gallery.R.drawable.step2_yellow);
    }

    /**
     * Only while the login flag is false, the two fixed package lists are combined and serialized
     * through StoreList, and then the lock service is reloaded and started. Every caller sets the
     * flag to true right after, so later calls do nothing until it is cleared.
     */
    public void enableDefaultPassword() {

        DataHandler dataHandler = new DataHandler(this);
        //If Aplication is not Login
        if (!dataHandler.getIsLogined(getApplicationContext())) {

            //Enable Default Password
            ArrayList<String> packageList = new ArrayList<>();
            packageList.addAll(FIXED_SYSTEM_APP);
            packageList.addAll(FIXED_DOWNLODED_APP);
            StoreList.SerailizedArrayList(packageList, this);
            System.out.println("MainMenu.enableDefaultPassword check not login main first call"  );
            Lockservice.setArrayList();
            Lockservice.startLockService(this, "1");
            System.out.println("MainMenu.enableDefaultPassword check not login main first call after main "  );
        }
    }

    /**
     * Like the btn_next_main handler, it deletes the last digit and its dot, then clears the dot
     * row once the text is empty so stray dots cannot remain. For example, "1" becomes "", and the
     * row is emptied.
     */
    public void onClickKeyBack(View v) {
        if (pin_data.length() > 0) {
            final StringBuffer sb = new StringBuffer();
            sb.append(pin_data.getText().toString());
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
                pin_data.setText(sb);
                try {
                    ll_pswd_enter.removeViewAt(sb.length());
                } catch (Exception e) {

                }
            }

        }
        if (pin_data.length() > 3) {
            btn_next.setSelected(true);

        } else {
            btn_next.setSelected(false);
        }
        if (pin_data.length() <= 0) {
            pin_data.setVisibility(View.VISIBLE);
            try {
                ll_pswd_enter.removeAllViews();
            } catch (Exception e) {
            }

        }
    }

    private void init() {

        // MyPatternView vibrates through this field each time a dot joins the pattern, so it must
        // be set before any pattern touch; onCreate calls init before the view can exist.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Creates the directory and any missing parents; an existing path is left as it is.
     */
    private void createFolder(String path) {
        File fold = new File(path);
        if (!fold.exists())
            fold.mkdirs();
    }

    public void createFileAndFolder() {
        // The four folders are created only when Utility.getAvailableExternalMemorySize reports
        // more than 5.
        if (mig.Utility.Utility.getAvailableExternalMemorySize() > 5) {
            createFolder(DataHandler.passfolderpath);
            createFolder(DataHandler.passfolder_primary);
            createFolder(DataHandler.passfolder_secondary);
            createFolder(DataHandler.passfolder_other);
        }
    }

    /**
     * A 3x3 grid indexed 0 to 8 row by row (index = row*3 + column) that records the dots touched,
     * in order, in arrayList. Hit-testing happens in onDraw against the current touch point. On
     * touch-up, reset writes each index plus 1 into lock_data, so top row left to right and then
     * the center (0,1,2,4) gives "1235".
     */
    class MyPatternView extends View {
        /**
         * vertexWidth and vertexHeight are half the dot bitmap's size; adding them to a top-left
         * corner gives a dot's center.
         */
        private float vertexWidth, vertexHeight;
        /**
         * Top-left corner of each dot's bitmap, indexed like arrayList; the touch rectangle is
         * this corner plus twice the half-size.
         */
        private float[] vertex_xaxis;
        private float[] vertex_yaxis;
        /**
         * setPattern and vertex_boolean flag dots already reached. A dot counts as new only when
         * both are unset; vertex_boolean alone decides which dots are drawn.
         */
        private int[] setPattern;
        private boolean[] vertex_boolean;
        private ArrayList<Integer> arrayList = new ArrayList<Integer>();
        private ArrayList<Integer> temparrayList = new ArrayList<Integer>();
        /**
         * tempVertex is the last dot reached and tempX/tempY its center, which is where the line
         * following the finger starts.
         */
        private int tempVertex;
        private float tempX, tempY;
        private Paint paint;
        /**
         * Current touch point; -100 places it off the grid so no dot matches between gestures.
         */
        private float tx = -100, ty = -100, moveX, moveY;
        boolean isReset;
        /**
         * False until the first dot is hit; it switches onDraw from looking for a start dot to
         * extending the pattern.
         */
        private boolean isEndPoint;
        /**
         * Digit string for the finished pattern, read by onClickKeyNext and the server requests;
         * resetPattern empties it.
         */
        private String lock_data = "";
        /**
         * First pattern held by onClickKeyNext while the user draws the confirmation; null means
         * no first pass yet.
         */
        private String lock_pattern_prev = null;
        /**
         * Both bitmaps come from the same drawable, so selected dots look like unselected ones and
         * the path is shown by the connecting lines.
         */
        private Bitmap selected_circle = BitmapFactory.decodeResource(getResources(), mig.app.gallery.R.drawable.pattern_icon_lock);
        private Bitmap unselected_circle = BitmapFactory.decodeResource(getResources(), mig.app.gallery.R.drawable.pattern_icon_lock);


        public MyPatternView(Context context, int width, int height) {
            super(context);
            System.out.println("Hello >>>>>>mapattern>>>>width>>>>>>>" + height + "\t\t" + width);
            // Used when the parent was not measured yet. For example, a 2000 px screen height
            // gives 2000/100*55 = 1100, so the height is 900; the integer division truncates
            // first, so 1999 gives 19*55 = 1045 and a height of 954.
            if (width == 0 && height == 0) {
                width = Utility.getWidth(V2UserLoginForm1_New.this) - (int) getResources().getDimension(mig.app.gallery.R.dimen.padding_pattern) * 2;
                height = Utility.getHeight(V2UserLoginForm1_New.this) - Utility.getHeight(V2UserLoginForm1_New.this) / 100 * 55;
            }
            System.out.println("Hello >>>>>>mapattern>>>>width>>>>>>> after" + height + "\t\t" + width);
            // The int division runs before the float assignment, so odd bitmap sizes lose half a
            // pixel; a 100 px bitmap gives 50.
            vertexWidth = unselected_circle.getWidth() / 2;
            vertexHeight = unselected_circle.getHeight() / 2;
            // the same offset, derived from the vertex width, spreads the grid on both axes
            float xVertexWidth = vertexWidth / 2;
            // Columns sit at a quarter, half and three quarters of the width, the outer ones
            // pushed outward. For example, width 1000 with a 100 px bitmap (half 50, offset 25)
            // gives corners at x 175, 450 and 725.
            vertex_xaxis = new float[]{width / 4 - vertexWidth - xVertexWidth, (width / 2) - vertexWidth,
                    (width * 3 / 4) - vertexWidth + xVertexWidth, width / 4 - vertexWidth - xVertexWidth,
                    (width / 2) - vertexWidth, (width * 3 / 4) - vertexWidth + xVertexWidth,
                    width / 4 - vertexWidth - xVertexWidth, (width / 2) - vertexWidth, (width * 3 / 4) - vertexWidth + xVertexWidth};

            // Rows follow the same rule on height. For example, height 600 with a 100 px bitmap
            // gives corners at y 75, 250 and 425, so dot 4 is the center of the grid.
            vertex_yaxis = new float[]{(height / 4) - vertexHeight - xVertexWidth, (height / 4) - vertexHeight - xVertexWidth,
                    (height / 4) - vertexHeight - xVertexWidth, (height / 2) - vertexHeight, (height / 2) - vertexHeight,
                    (height / 2) - vertexHeight, ((height * 3 / 4) - vertexHeight + xVertexWidth), ((height * 3 / 4) - vertexHeight + xVertexWidth),
                    ((height * 3 / 4) - vertexHeight + xVertexWidth)};
            setPattern = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
            vertex_boolean = new boolean[vertex_xaxis.length];
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(context.getResources().getColor(mig.app.gallery.R.color.draw_blue_p));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // Stroke width is in pixels, used both for the connecting lines and for the line
            // following the finger.
            paint.setStrokeWidth(20);

        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            for (int i = 0; i < vertex_xaxis.length; i++) {
                canvas.drawBitmap(unselected_circle, vertex_xaxis[i], vertex_yaxis[i], paint);
            }
            // Until a start dot is hit, any dot under the finger becomes the start: it is
            // recorded, marked as last reached, and the phone vibrates.
            if (!isEndPoint) {
                for (int i = 0; i < 9; i++) {
                    if ((tx >= vertex_xaxis[i] && tx <= vertex_xaxis[i] + (vertexWidth * 2))
                            && (ty >= vertex_yaxis[i] && ty <= vertex_yaxis[i] + (vertexHeight * 2))) {
                        tempVertex = i;
                        vertex_boolean[i] = true;
                        isEndPoint = true;
                        tempX = vertex_xaxis[i] + vertexWidth;
                        tempY = vertex_yaxis[i] + vertexHeight;
                        if (!arrayList.contains(i)) {
                            arrayList.add(i);
                            vibrator.vibrate(100);
                        }
                    }
                    if (vertex_boolean[i]) {
                        canvas.drawBitmap(selected_circle, vertex_xaxis[i], vertex_yaxis[i], paint);
                    }
                }
            } else {
                boolean isActionMoved = true;
                for (int i = 0; i < 9; i++) {
                    if ((tx >= vertex_xaxis[i] && tx <= vertex_xaxis[i] + (vertexWidth * 2))
                            && (ty >= vertex_yaxis[i] && ty <= vertex_yaxis[i] + (vertexHeight * 2))) {
                        // When a straight jump passes exactly over another dot, that middle dot is
                        // recorded first. For example, from dot 0 (175,75) to dot 2 (725,75) the
                        // midpoint (450,75) equals dot 1, so 1 is added before 2. The float
                        // comparison is exact, so only true grid midpoints match.
                        if (setPattern[i] == 0 && !vertex_boolean[i]) {
                            float midVertexX = (vertex_xaxis[tempVertex] + vertex_xaxis[i]) / 2;
                            float midVertexY = (vertex_yaxis[tempVertex] + vertex_yaxis[i]) / 2;
                            for (int j = 0; j < 9; j++) {
                                if (midVertexX == vertex_xaxis[j] && midVertexY == vertex_yaxis[j]) {
                                    if (!arrayList.contains(j)) {
                                        arrayList.add(j);
                                    }
                                    vertex_boolean[j] = true;
                                    setPattern[j] = 1;
                                    break;
                                }
                            }
                            setPattern[i] = 1;
                            vertex_boolean[i] = true;
                            tempX = vertex_xaxis[i] + vertexWidth;
                            tempY = vertex_yaxis[i] + vertexHeight;
                            tempVertex = i;
                        }

                        // A second skip check through getMiddleSelection; when the midpoint step
                        // already added the middle dot, the last recorded dot is that middle one,
                        // so the lookup returns "nodata" and only i is added.
                        if (!arrayList.contains(i)) {
                            // == works here because getMiddleSelection returns the same interned
                            // "nodata" literal.
                            if (getMiddleSelection(i) == "nodata") {
                                arrayList.add(i);
                                vibrator.vibrate(100);
                            } else {
                                vertex_boolean[Integer.parseInt(getMiddleSelection(i))] = true;
                                arrayList.add(Integer.parseInt(getMiddleSelection(i)));
                                arrayList.add(i);
                                vibrator.vibrate(100);

                            }

                        }
                    } else {
                        moveX = tx;
                        moveY = ty;
                        // isActionMoved limits the line from the last dot to the finger to one
                        // draw per frame, although it is checked once for each of the nine dots.
                        if (isActionMoved) {
                            canvas.drawLine(tempX, tempY, moveX, moveY, paint);
                            isActionMoved = false;
                        }
                    }
                    if (vertex_boolean[i]) {
                        canvas.drawBitmap(selected_circle, vertex_xaxis[i], vertex_yaxis[i], paint);
                    }

                }

            }
            // Joins the centers of consecutive recorded dots, so the drawn path follows
            // arrayList's order, including any middle dots added in between.
            int size = arrayList.size();
            if (size > 1) {
                for (int i = 0; i < size - 1; i++) {
                    canvas.drawLine(vertex_xaxis[arrayList.get(i)] + vertexWidth, vertex_yaxis[arrayList.get(i)] + vertexHeight,
                            vertex_xaxis[arrayList.get(i + 1)] + vertexWidth, vertex_yaxis[arrayList.get(i + 1)] + vertexHeight, paint);
                }
            }

        }

        /**
         * Runs on touch-up and turns arrayList into lock_data, one digit per dot, so its length
         * equals the dot count. Under 4 dots, a toast shows and the grid clears after 300 ms.
         * Otherwise, after 500 ms it selects Next and calls onClickKeyNext, so a finished pattern
         * advances without a button press.
         */
        private void reset() {
            lock_data = "";
            for (int i = 0; i < arrayList.size(); i++) {
                temparrayList.add(arrayList.get(i) + 1);
                lock_data = lock_data + (arrayList.get(i) + 1);
            }
            System.out.println("Locked data length = " + lock_data.length());
            temparrayList.clear();
            tempX = -100;
            tempY = -100;
            moveX = -100;
            moveY = -100;
            invalidate();
            btn_next.setSelected(false);
            // For example, a three-dot pattern "123" has length 3 and is rejected; "1235" has
            // length 4 and advances.
            if (lock_data.length() < 4) {
                Toast.makeText(V2UserLoginForm1_New.this, "Minimum 4 dots required to set pattern.", Toast.LENGTH_SHORT).show();

                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        arrayList.clear();
                        isEndPoint = false;
                        Arrays.fill(setPattern, 0);
                        Arrays.fill(vertex_boolean, Boolean.FALSE);
                        invalidate();

                    }
                }, 300);
            } else {
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        btn_next.setSelected(true);
                        onClickKeyNext(btn_next);

                    }
                }, 500);

            }
        }

        /**
         * Clears all selection state, including lock_data, but keeps lock_pattern_prev, so the
         * grid can be redrawn for confirmation without losing the first pass.
         */
        void resetPattern() {
            btn_next.setSelected(false);
            tempX = -100;
            tempY = -100;
            moveX = -100;
            moveY = -100;
            arrayList.clear();
            isEndPoint = false;
            lock_data = "";
            Arrays.fill(setPattern, 0);
            Arrays.fill(vertex_boolean, Boolean.FALSE);
            invalidate();
        }

        /**
         * tx and ty are set before resetPattern so the redraw it requests already hit-tests the
         * down point and can pick the start dot.
         */
        private void touchStart(float x, float y) {

            tx = x;
            ty = y;
            resetPattern();
        }

        private void touchMove(float x, float y) {

            tx = x;
            ty = y;
        }

        /**
         * Finishes only when a start dot was hit; the touch point is then moved off the grid so
         * later redraws add nothing.
         */
        private void touchUp() {
            System.out.println("On Touch Up " + isEndPoint);
            if (isEndPoint) {
                tx = -100;
                ty = -100;
                reset();
                invalidate();
            }
        }


        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStart(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchMove(x, y);
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    touchUp();
                    invalidate();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    System.out.println("In To action can");
                    touchUp();
                    invalidate();
                    break;
            }
            return true;
        }

        /**
         * Finds the dot skipped by a straight jump. Given the dot being entered and the last
         * recorded dot, it returns the index between them as a string if that dot is not yet
         * recorded, else "nodata". For example, current 0 with last 2 returns "1". It needs a
         * non-empty arrayList; it runs only after the start dot is recorded.
         */
        public String getMiddleSelection(int currentindex) {
            System.out.println("getting to check " + currentindex);
            System.out.println("getting to check  size " + arrayList.size());
            ArrayList<Integer> aa = arrayList;
            if (currentindex == 0) {
                if (aa.get(aa.size() - 1) == 2) {
                    if (!aa.contains(1)) {
                        return "1";
                    }
                } else {
                    if (aa.get(aa.size() - 1) == 6) {
                        if (!aa.contains(3)) {
                            return "3";
                        }

                    } else {
                        if (aa.get(aa.size() - 1) == 8) {
                            if (!aa.contains(4)) {
                                return "4";
                            }

                        }
                    }
                }

            } else {
                if (currentindex == 3) {
                    if (aa.get(aa.size() - 1) == 5) {
                        if (!aa.contains(4)) {
                            return "4";
                        }

                    }
                } else {
                    if (currentindex == 6) {
                        System.out.println("Locked data 2 " + aa);
                        if (aa.get(aa.size() - 1) == 0) {
                            if (!aa.contains(3)) {
                                return "3";
                            }

                        } else {
                            if (aa.get(aa.size() - 1) == 2) {
                                if (!aa.contains(4)) {
                                    return "4";
                                }

                            } else {
                                if (aa.get(aa.size() - 1) == 8) {
                                    if (!aa.contains(7)) {
                                        return "7";
                                    }

                                }
                            }
                        }

                    } else {
                        if (currentindex == 1) {
                            if (aa.get(aa.size() - 1) == 7) {
                                if (!aa.contains(4)) {
                                    return "4";
                                }

                            }
                        } else {
                            if (currentindex == 7) {
                                if (aa.get(aa.size() - 1) == 1) {
                                    if (!aa.contains(4)) {
                                        return "4";
                                    }
                                }

                            } else {
                                if (currentindex == 2) {
                                    if (aa.get(aa.size() - 1) == 0) {
                                        if (!aa.contains(1)) {
                                            return "1";
                                        }
                                    } else {
                                        if (aa.get(aa.size() - 1) == 6) {
                                            if (!aa.contains(4)) {
                                                return "4";
                                            }
                                        } else {
                                            if (aa.get(aa.size() - 1) == 8) {
                                                if (!aa.contains(5)) {
                                                    return "5";
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (currentindex == 5) {
                                        if (aa.get(aa.size() - 1) == 3) {
                                            if (!aa.contains(4)) {
                                                return "4";
                                            }
                                        }
                                    } else {
                                        if (currentindex == 8) {
                                            if (aa.get(aa.size() - 1) == 0) {
                                                if (!aa.contains(4)) {
                                                    return "4";
                                                }

                                            } else {
                                                if (aa.get(aa.size() - 1) == 2) {
                                                    if (!aa.contains(5)) {
                                                        return "5";
                                                    }
                                                } else {
                                                    if (aa.get(aa.size() - 1) == 6) {
                                                        if (!aa.contains(7)) {
                                                            return "7";
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return "nodata";
        }


    }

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and passes the application context, so it does not depend on
        // the destroyed activity.
        WindowAdController.getAdType(this.getApplicationContext());
    }


}
