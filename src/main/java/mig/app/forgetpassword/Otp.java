/*
 * Finishes the emailed-code path: the user types the code received and a new PIN twice. After
 * local checks the code is validated with request 33, and a "true" status sends the new PIN with
 * request 28. A "true" reply to that saves the PIN locally as the default lock and closes the
 * screen. On every resume, if MainMenu.ask_password2 is set, the lock screen is opened on top
 * first.
 */
package mig.app.forgetpassword;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import mig.Utility.Utility;
import mig.app.forgetpassword.bean.Update_Password_Response;
import mig.app.forgetpassword.bean.Update_password_request;
import mig.app.forgetpassword.bean.Validate_Otp_Response;
import mig.app.forgetpassword.bean.Validating_OTP_Request;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.app.screenLock.LockerShared;
import mig.privatemask.CalculatorActivity;
import mig.socket.Response;
import mig.socket.RestApiController;

public class Otp extends AppCompatActivity implements Response, View.OnClickListener {
    /**
     * ed1 holds the emailed code, ed2 the new PIN and ed3 its confirmation, matching the
     * validation messages in onClick.
     */
    private EditText ed1, ed2, ed3;
    private Button save;
    private DataHandler dataHandler;
    private RestApiController megoBaseRestApiController;
    private ProgressBar ivLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otp);
        dataHandler = new DataHandler(this);
        ivLoader = findViewById(R.id.ivLoader);

        initviews();
        save.setOnClickListener(this);
        Utility.setstatusBarColor(getResources().getColor(R.color.theme_color),this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MainMenu.setFalse("forget password");
    }
    @Override
    protected void onResume() {
        super.onResume();
        checkPasswordPage();
        MainMenu.setFalse("fakelock : onresume");
    }

    public void checkPasswordPage() {
        System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in " + MainMenu.ask_password2);
        // The calculator screen is used only when private mask is enabled and its stored password
        // is neither "NA" nor empty; otherwise the normal password page opens.
        if (MainMenu.ask_password2) {
            Intent l1=null;
            if (DataHandler.getPrivateMAskEnable(this) && !DataHandler.getPrivateMAskPass(this).equalsIgnoreCase("NA") && !DataHandler.getPrivateMAskPass(this).equalsIgnoreCase("")) {
                System.out.println("MainActivity.performTaskForMain 1");
                 l1 = new Intent(getApplicationContext(), CalculatorActivity.class);
            } else {
                System.out.println("MainActivity.performTaskForMain 2");
                 l1 = new Intent(getApplicationContext(), V2_Password_Page_New.class);
            }
            startActivity(l1);
        }
    }

    void initviews() {
        ed1 = (EditText) findViewById(R.id.ed1);
        ed2 = (EditText) findViewById(R.id.ed2);
        ed3 = (EditText) findViewById(R.id.ed3);
        save = (Button) findViewById(R.id.save);
    }

    @Override
    public void onResponseObtained(Object string, int requestCode, boolean b) {
        System.out.println("Otp.onResponseObtained" + requestCode);

        if (requestCode == 33) {
            Validate_Otp_Response validate_otp_response = new Gson().fromJson(string.toString(), Validate_Otp_Response.class);


            if (validate_otp_response.status.equalsIgnoreCase("true")) {


                Update_password_request update_password_request = new Update_password_request(this);
                // ed2 is sent while ed3 is stored later; onClick only sends the validation once
                // both are equal.
                update_password_request.pin = ed2.getText().toString();
                // The email for the update comes from Utility.getSaveEmail, not from the source
                // used for the code check.
                update_password_request.email = Utility.getSaveEmail(this);
                megoBaseRestApiController = new RestApiController(this, this, 28, true);
                megoBaseRestApiController.makemebasedRequest(update_password_request);

            } else {
                // The server message is appended straight after the fixed text, with no separator.
                Toast.makeText(getApplicationContext(), "please enter the correct OTP" + validate_otp_response.msg, Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == 28) {
            Update_Password_Response update_password_response = new Gson().fromJson(string.toString(), Update_Password_Response.class);
            System.out.println("ldkfjkjhfvkjdn");
            if (update_password_response.status.equalsIgnoreCase("true")) {
                // Order: lock type, then PIN, then logged-in flag; the PIN is then read back from
                // DataHandler and copied into LockerShared under "sl_saved_pin".
                dataHandler.setDefaultLock(this, "pin");
                dataHandler.setPrimaryPIN(this, ed3.getText().toString());

                dataHandler.setIsLogined(this, true);
                LockerShared.setString(this, dataHandler.getPrimaryPIN(this), "sl_saved_pin", "locksetting savedata1");

                LockerShared.setWhichPswd(this, "pin");
                // The toast uses the application context, so it still shows after finish.
                finish();
                Toast.makeText(getApplicationContext(), update_password_response.msg, Toast.LENGTH_LONG).show();
            }

        }
        // Runs for every reply code, including a failed validation.
        ivLoader.setVisibility(View.GONE);
    }

    @Override
    public void onErrorObtained(String string, int requestCode) {
        // Only a failed code check gets a message; other errors just hide the loader.
        if (requestCode == 33) {
            Toast.makeText(getApplicationContext(), "please enter the correct OTP", Toast.LENGTH_LONG).show();
        }
        System.out.println("Otp.onErrorObtained--------" + string + "=========" + requestCode);
        ivLoader.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.save) {
            ivLoader.setVisibility(View.VISIBLE);
            // Checks run in order and stop at the first failure, e.g. code "1234", PIN "abcd",
            // confirm "abce" gives "password not match".
            if (ed1.getText().toString().equalsIgnoreCase("") && ed2.getText().toString().equalsIgnoreCase("") && ed3.getText().toString().equalsIgnoreCase(""))
                Toast.makeText(getApplicationContext(), "Please fill the complete details", Toast.LENGTH_LONG).show();
            else if (ed1.getText().toString().equalsIgnoreCase(""))
                Toast.makeText(getApplicationContext(), "Please enter the temporary pin", Toast.LENGTH_LONG).show();
            else if (ed2.getText().toString().equalsIgnoreCase(""))
                Toast.makeText(getApplicationContext(), "Please enter the new password", Toast.LENGTH_LONG).show();
            else if (ed3.getText().toString().equalsIgnoreCase(""))
                Toast.makeText(getApplicationContext(), "Please enter the confirm password", Toast.LENGTH_LONG).show();
            else if (!ed2.getText().toString().equals(ed3.getText().toString())) {
                Toast.makeText(getApplicationContext(), "password not match", Toast.LENGTH_LONG).show();
            } else {
                Validating_OTP_Request validating_otp_request = new Validating_OTP_Request(this);
                validating_otp_request.otpcode = ed1.getText().toString();
                // Same email choice as Forgot_password: stored login email, else the first Google
                // account.
                if (Utility.isValid(dataHandler.getEmailLogined(this))) {
                    validating_otp_request.email = dataHandler.getEmailLogined(this);
                } else {
                    validating_otp_request.email = AccountManager.get(this).getAccountsByType("com.google")[0].name;
                }
                megoBaseRestApiController = new RestApiController(this, this, 33, true);
                megoBaseRestApiController.makemebasedRequest(validating_otp_request);
                System.out.println("Otp.onClicashiashk");
            }

        }

    }
}
