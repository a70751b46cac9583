/*
 * Sets a new PIN after the security question was answered: both fields must be filled, equal and
 * at least 4 characters long. It then sends request 32 with the email from Utility.getSaveEmail. A
 * "true" reply saves the PIN locally as the default lock, opens the password page and closes this
 * screen. As in Otp, each resume opens the lock screen first when MainMenu.ask_password2 is set.
 */
package mig.app.forgetpassword;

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
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.app.screenLock.LockerShared;
import mig.privatemask.CalculatorActivity;
import mig.socket.Response;
import mig.socket.RestApiController;

public class Pin extends AppCompatActivity implements Response, View.OnClickListener {
    private EditText ed2, ed3;
    private Button save;
    private DataHandler dataHandler;
    private RestApiController megoBaseRestApiController;
    private Update_password_request update_password_request;
    private ProgressBar ivLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataHandler = new DataHandler(this);
        setContentView(R.layout.pin);
        ivLoader = findViewById(R.id.ivLoader);

        initviews();
        Utility.setstatusBarColor(getResources().getColor(R.color.theme_color),this);
    }

    void initviews() {
        ed2 = (EditText) findViewById(R.id.ed2);
        ed3 = (EditText) findViewById(R.id.ed3);
        save = (Button) findViewById(R.id.save);
        // The save listener is attached here, so initviews must run after setContentView.
        save.setOnClickListener(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        checkPasswordPage();
        MainMenu.setFalse("fakelock : onresume");
    }

    @Override
    protected void onStop() {
        super.onStop();
        MainMenu.setFalse("forget password");
    }

    public void checkPasswordPage() {
        System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in " + MainMenu.ask_password2);
        if (MainMenu.ask_password2) {
            Intent l1=null;
            // Private mask must be on with a stored password other than "NA" or empty for the
            // calculator screen; otherwise the password page opens.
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
    @Override
    public void onResponseObtained(Object string, int requestCode, boolean b) {
        // Only request 32 is handled; the loader is hidden here only inside the success branch.
        if (requestCode == 32) {

            System.out.println("Pin.onResponsdajghseObtained");
            Update_Password_Response update_password_response = new Gson().fromJson(string.toString(), Update_Password_Response.class);
            System.out.println("ldkfjkjhfvkjdn------"+update_password_response.status);
            if (update_password_response.status.equalsIgnoreCase("true")) {
                dataHandler.setDefaultLock(this, "pin");
                // ed3 equals ed2, which was the PIN sent, because onClick only sends on a match.
                dataHandler.setPrimaryPIN(this, ed3.getText().toString());

                dataHandler.setIsLogined(this, true);
                LockerShared.setString(this, dataHandler.getPrimaryPIN(this), "sl_saved_pin", "locksetting savedata1");

                LockerShared.setWhichPswd(this, "pin");

                System.out.println("Pin.onResponseObtained========");
                ivLoader.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "" + update_password_response.msg, Toast.LENGTH_LONG).show();
                // After saving, the password page opens and this screen closes, so back does not
                // return here.
                Intent p = new Intent(getApplicationContext(),V2_Password_Page_New.class);
                startActivity(p);
                finish();
            }
        }

    }

    @Override
    public void onErrorObtained(String string, int requestCode) {
        ivLoader.setVisibility(View.GONE);
        System.out.println("Pin.onErrorObtained---" + string);
        // The whole error body must match this exact text; any other error only hides the loader.
        if(string.equalsIgnoreCase("{\"status\":false,\"msg\":\"Your Password is same as current password\"}"))
        {
            Toast.makeText(getApplicationContext(),"Your previous Password is same as current password",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save) {
            ivLoader.setVisibility(View.VISIBLE);
            String p = ed2.getText().toString();
            String q = ed3.getText().toString();
            // Checks run in order: empty fields, mismatch, then length, e.g. "123"/"123" gives the
            // length message while "12345"/"12345" is sent.
            if(p.equalsIgnoreCase("")||q.equalsIgnoreCase("")){
                Toast.makeText(getApplicationContext(), "Please fill the complete details", Toast.LENGTH_LONG).show();
            }
            else if (!p.equals(q)) {
                Toast.makeText(getApplicationContext(), "password not match", Toast.LENGTH_LONG).show();
            } else if (p.length() < 4) {
                Toast.makeText(getApplicationContext(), "password must be greater than 3", Toast.LENGTH_LONG).show();
            } else {
                update_password_request = new Update_password_request(this);
                update_password_request.pin = ed2.getText().toString();
                update_password_request.email = Utility.getSaveEmail(this);
                megoBaseRestApiController = new RestApiController(this, this, 32, true);
                megoBaseRestApiController.makemebasedRequest(update_password_request);
                System.out.println("Pin.onClicksnadiuh");
            }

        }
    }
}
