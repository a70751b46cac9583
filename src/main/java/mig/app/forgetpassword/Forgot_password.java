/*
 * Lets a user recover the app lock either by answering a saved security question or by asking for
 * a one-time code by email. The email shown comes from the logged-in email that DataHandler holds,
 * or else from the first Google account on the device. The question path sends request 30 and, on
 * a "true" status, opens Pin; the code path sends request 31 and, on a "true" status, opens Otp.
 * When no logged-in email exists, the code path first sends a basic setup request 25, and its
 * success sends request 31. Whatever result the opened screen returns, this activity then
 * finishes.
 */
package mig.app.forgetpassword;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import mig.Utility.CustomSpinner;
import mig.Utility.NothingSelectedSpinnerAdapter;
import mig.Utility.Utility;
import mig.app.forgetpassword.bean.Security_Request;
import mig.app.forgetpassword.bean.Security_Response;
import mig.app.forgetpassword.bean.Send_OTP_REQUEST;
import mig.app.forgetpassword.bean.Send_OTP_Response;
import mig.app.gallery.R;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.app.screenLock.LockerShared;
import mig.guestzone.GuestDisableDialog;
import mig.socket.Response;
import mig.socket.RestApiController;
import mig.socket.rest.outgoing.BasicSetupRequest;

public class Forgot_password extends AppCompatActivity implements Response, View.OnClickListener {
    private Button submit1, submit2;
    private EditText ed1;
    private TextView default_email;
    private CustomSpinner question_spinner;
    private Toolbar tool;
    /**
     * Filled only when no logged-in email is stored; only the first account's name is used.
     */
    Account[] accountList;
    /**
     * Question texts from the string array resource; they must be loaded before initviews builds
     * the spinner adapter from them.
     */
    String questionQ[];
    private RestApiController restApiController;
    /**
     * Flipped on every touch-up on the question spinner.
     */
    boolean is_select;
    private DataHandler dataHandler;
    /**
     * Kept as a field so the dialog's own Yes/No callbacks can dismiss it.
     */
    private GuestDisableDialog dialog1;
    private ImageView main_dropsideimage;
    /**
     * Made visible when a request goes out and hidden again in the response and error callbacks.
     */
    private ProgressBar ivLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password);

        questionQ = this.getResources().getStringArray(R.array.sequrity_question);

        main_dropsideimage = (ImageView) findViewById(R.id.main_dropsideimage);
        ivLoader = findViewById(R.id.ivLoader);

        // Must exist before initviews, which reads the saved question index from it.
        dataHandler = new DataHandler(this);
        initviews();
        actionbar();
        DataHandler datdta = new DataHandler(this);
        System.out.println("Forgot_password.onCreate check value sss " + datdta.getEmailLogined(this));
        // The stored login email wins; the device's Google accounts are only a fallback.
        if (Utility.isValid(datdta.getEmailLogined(this))) {

            default_email.setText(datdta.getEmailLogined(this));
        } else {
            AccountManager am = AccountManager.get(this);
            accountList = am.getAccountsByType("com.google");

            // With no Google account on the device the email view keeps its layout text, and that
            // text is what the requests send.
            if (accountList != null && accountList.length > 0) {
                default_email.setText(accountList[0].name);
            }
        }

        submit1.setOnClickListener(this);
        submit2.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainMenu.setFalse("fakelock : onresume");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow is turned on in actionbar, so tapping it just closes this screen.
        if (item.getItemId() == android.R.id.home) {

            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onErrorObtained(String string, int requestCode) {
        System.out.println("Forgot_password.onErrorObtained---------" + string + "========" + requestCode);
        // Only a failed security-question request (code 30) shows the answer dialog; for other
        // codes the loader is simply hidden below.
        if (requestCode == 30) {
            try {
                dialog1 = new GuestDisableDialog(this, "answer_match", new GuestDisableDialog.SetOnDialogListner() {
                    @Override
                    public void onYes() {
                        // Yes clears the guest-logged-in flag in LockerShared before closing the
                        // dialog.
                        LockerShared.setIsLoginedGuest(Forgot_password.this, false);
                        dialog1.dismiss();
                    }

                    @Override
                    public void onNo() {
                        dialog1.dismiss();
                    }
                });
                dialog1.show();
            } catch (Exception e) {
                Utility.printDevMode(e);
            }
        }

        ivLoader.setVisibility(View.GONE);
    }

    @Override
    public void onResponseObtained(Object string, int requestCode, boolean b) {
        System.out.println("Forgot_password.onResponseObtained" + requestCode);

        if (requestCode == 30) {
            Security_Response securityResponse = new Gson().fromJson(string.toString(), Security_Response.class);
            System.out.println("ldkfjkjhfvkjdn");
            // The status is compared as text, so a "TRUE" or "true" string both count as success.
            if (securityResponse.status.equalsIgnoreCase("true")) {
                Intent p = new Intent(Forgot_password.this, mig.app.forgetpassword.Pin.class);
                MainMenu.setFalse("fakelock : onresume");
                // Request code 101 matters only in that onActivityResult finishes this screen on
                // any result, so leaving Pin skips back past it.
                startActivityForResult(p, 101);
            } else {
                dialog1 = new GuestDisableDialog(this, "answer_match", new GuestDisableDialog.SetOnDialogListner() {
                    @Override
                    public void onYes() {
                        LockerShared.setIsLoginedGuest(Forgot_password.this, false);
                        dialog1.dismiss();
                    }

                    @Override
                    public void onNo() {
                        dialog1.dismiss();
                    }
                });
                dialog1.show();
            }
            ivLoader.setVisibility(View.GONE);
        }
        // The server message is shown whether or not the code was sent.
        if (requestCode == 31) {
            Send_OTP_Response response = new Gson().fromJson(string.toString(), Send_OTP_Response.class);
            System.out.println("Forgot_password.onResponseObtaikfjdned----" + response.status);
            Toast.makeText(getApplicationContext(), "" + response.msg, Toast.LENGTH_LONG).show();

            // String.valueOf turns a missing status into "null", which fails the check instead of
            // throwing.
            if (String.valueOf(response.status).equalsIgnoreCase("true")) {
                Intent p = new Intent(Forgot_password.this, Otp.class);
                MainMenu.setFalse("fakelock : onresume");
                startActivityForResult(p, 101);
            }

            ivLoader.setVisibility(View.GONE);
        } else if (requestCode == 25) {
            sendOTpRequest(0);
        }

    }

    void initviews() {
        submit1 = (Button) findViewById(R.id.submit1);
        submit2 = (Button) findViewById(R.id.submit2);
        ed1 = (EditText) findViewById(R.id.ed1);
        default_email = (TextView) findViewById(R.id.default_email);
        question_spinner = (CustomSpinner) findViewById(R.id.question_spinner);

        // The plain question list is wrapped by NothingSelectedSpinnerAdapter with v1 as the
        // prompt, and the submit check treats position 0 as no question chosen.
        ArrayAdapter<String> spinner_adapter = new ArrayAdapter<String>(this, R.layout.applock_simple_spinner_dropdown_item, questionQ);
        spinner_adapter.setDropDownViewResource(R.layout._simple_spinner_dropdown_item_15);
        TextView v1 = (TextView) LayoutInflater.from(this).inflate(R.layout.applock_simple_spinner_dropdown_item, null);
        v1.setText(this.getResources().getString(R.string.sequarity_q));
        question_spinner.setAdapter(new NothingSelectedSpinnerAdapter(spinner_adapter, v1, this));
        question_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // the question at position 3 takes a numeric answer
                if (position == 3) {
                    // 2 is InputType.TYPE_CLASS_NUMBER and 1 is TYPE_CLASS_TEXT, so the keyboard
                    // switches between digits and text as the question changes.
                    ed1.setInputType(2);
                } else {
                    ed1.setInputType(1);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                System.out.println("V2UserLoginForm1_New.onNothingSelected on nothing select ");
            }
        });

        // Restores the question position that DataHandler saved, so the user normally only has to
        // type the answer.
        question_spinner.setSelection(dataHandler.getSavedQuestion(this));
        question_spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                System.out.println("V2UserLoginForm1_New.onClick check main ssssss outer " + event);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (is_select) {
                        is_select = false;
                    } else {
                        is_select = true;
                    }
                }
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // list.
                return false;
            }
        });
        // The arrow image turns to 0 degrees while the list is open and back to 180 when it
        // closes.
        question_spinner.setSpinnerEventsListener(new CustomSpinner.OnSpinnerEventsListener() {
            public void onSpinnerOpened() {
                System.out.println("V2UserLoginForm1_New.onClick check main ssssss outer open");
                main_dropsideimage.setRotation(0);
            }

            public void onSpinnerClosed() {
                System.out.println("V2UserLoginForm1_New.onClick check main ssssss outer close");
                main_dropsideimage.setRotation(180);
            }
        });
    }

    void actionbar() {
        tool = (Toolbar) findViewById(R.id.tool);
        // The empty title keeps the toolbar text-free while still giving a home arrow.
        tool.setTitle("");
        setSupportActionBar(tool);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Utility.setstatusBarColor(this.getResources().getColor(R.color.colorlist_start), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.submit1:
                System.out.println("Forgot_password.onClick,kf");
                // Both a real question (position above 0) and an answer accepted by
                // Utility.isValid are required; otherwise nothing is sent.
                if (question_spinner.getSelectedItemPosition() > 0 && Utility.isValid(ed1.getText().toString())) {


                    Security_Request security_request = new Security_Request(this);
                    System.out.println("Forgot_password.onClick check email value forget sss " + default_email.getText().toString());

                    security_request.email = default_email.getText().toString();
                    security_request.security_answer = ed1.getText().toString();
                    // The question text and its spinner position are both sent, e.g. a selection
                    // at position 2 sends its text plus question_id "2".
                    security_request.security_question = question_spinner.getSelectedItem().toString();

                    security_request.question_id = String.valueOf(question_spinner.getSelectedItemPosition());

                    // Request code 30 steers the reply to the security branch of
                    // onResponseObtained and onErrorObtained.
                    restApiController = new RestApiController(Forgot_password.this, this, 30, true);
                    restApiController.makemebasedRequest(security_request);
                    ivLoader.setVisibility(View.VISIBLE);

                } else {
                    Toast.makeText(getApplicationContext(), "please fill the details", Toast.LENGTH_LONG).show();
                    ed1.setError(null);
                }

                break;
            case R.id.submit2:

                System.out.println("Forgot_password.onClickdlns");
                // The loader is shown before choosing the path, because both paths end in a
                // network call.
                ivLoader.setVisibility(View.VISIBLE);
                // Without a stored login email the account is first set up on the server (type 1),
                // and that reply then triggers the code request.
                if (!Utility.isValid(dataHandler.getEmailLogined(this))) {
                    sendOTpRequest(1);
                } else {
                    sendOTpRequest(0);
                }

                break;
            default:
                break;

        }

    }

    /**
     * Type 0 sends the code request 31 for the shown email; type 1 sends the setup request 25
     * through getCreatePassword; any other value sends nothing.
     */
    public void sendOTpRequest(int type) {
        if (type == 0) {
            Send_OTP_REQUEST send_otp_request = new Send_OTP_REQUEST(this);

            send_otp_request.email = default_email.getText().toString();

            restApiController = new RestApiController(Forgot_password.this, this, 31, true);
            restApiController.makemebasedRequest(send_otp_request);
        } else if (type == 1) {
            restApiController = new RestApiController(Forgot_password.this, this, 25, false);

            BasicSetupRequest basicSetupRequest = new BasicSetupRequest(Forgot_password.this,
                    default_email.getText().toString());
            restApiController.getCreatePassword(basicSetupRequest);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from Pin or Otp, with any result code, closes this screen too.
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        MainMenu.setFalse("forget password");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back is the one exit here that calls MainMenu.setTrue; resume and stop call setFalse.
        MainMenu.setTrue("forget password");
    }
}
