/*
 * Runs a feedback form where the user types an email and a message; the submit button first checks
 * the message text against several fixed codes and only then validates and submits. Two of those
 * codes switch an ads-testing preference on or off and close the screen; "321" opens a password
 * dialog whose entry is checked on a background thread against a remote URL. The result comes back
 * through a main-thread Handler that dismisses the shared progress dialog and shows a prompt. The
 * static EMail and Desc fields are filled by validate() and read back by getEmail() and getDesc(),
 * so validate() must run first.
 */
package com.fenririx.Engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class FeedBackForm extends Activity{
	public static String countryName = "";
	EditText emaiEditText, feedBackeditText;
	Button  Report, Suggestion,
			Enquiry;
	public static String Desc;
	public StringBuilder description_to_send;
	StringBuilder feedbackMode;
	NetHandler netHandler;
	public static String EMail;
	private EngineConfigSharedData engineConfigSharedData;
	RadioGroup options_list;
	Button submitButton, cancelButton;
	RelativeLayout MainLayout, feedbackModeLayout, optionLayout;
	Engine_SharedPreference engine_SharedPreference;
	String Sub;
	ImageButton CloseButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.engine_newfeedback);
		engine_SharedPreference = new Engine_SharedPreference(
				getApplicationContext());
		Sub = getResources().getString(R.string.suggest_feature);
		CloseButton = (ImageButton) findViewById(R.id.CloseButton);
		
		
		if(AppConstants.IS_SHOW_LOG) {
			System.out.println("Version no: "+getVersionNumber());
		}
		netHandler = new NetHandler(this);
		engineConfigSharedData = new EngineConfigSharedData(this);
		feedbackMode = new StringBuilder();
		optionLayout = (RelativeLayout) findViewById(R.id.OptionLayout);
		optionLayout.setVisibility(View.GONE);
		feedBackeditText = (EditText) findViewById(R.id.EditText_feedback_text);
		emaiEditText = (EditText) findViewById(R.id.EditText_feedback_email);

		submitButton = (Button) findViewById(R.id.postBtn);
		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The message box doubles as a command field, so codes are tested before
				// validate(); entering "321" opens the password dialog instead of submitting.
				if (feedBackeditText.getText().toString().equals("321")) {
					showPasswordDialog();
				} else if (feedBackeditText.getText().toString()
						.equals("*#01#*")
						|| feedBackeditText.getText().toString()
								.equals("*#52#*")
						|| feedBackeditText.getText().toString()
								.equals("*#02#*"))
				
				{

				} else if (feedBackeditText.getText().toString()
						.equals("aa89##")) {
					// Stores the flag in preferences and also sets the in-memory constant, so the
					// change applies at once and is kept for later launches.
					engine_SharedPreference.setAdsTesting(true);
					AppConstants.shouldShowAdsId = true;
					Toast.makeText(FeedBackForm.this,
							getResources().getString(R.string.Feature_Activated), Toast.LENGTH_SHORT).show();
					finish();
				} else if (feedBackeditText.getText().toString()
						.equals("dd89##")) {
					engine_SharedPreference.setAdsTesting(false);
					AppConstants.shouldShowAdsId = false;
					Toast.makeText(FeedBackForm.this,
							getResources().getString(R.string.Feature_Deactivated), Toast.LENGTH_SHORT).show();
					finish();
				} else if (validate()) {
					submitFeedBack();
				}

			}

		});
		CloseButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		cancelButton = (Button) findViewById(R.id.cancelBtn);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
	}

	public void onClickCancel(View view) {
		finish();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only results for the ad request code are handled; the form closes when no data came back
		// or when the extra "showAt" equals "end" in any case.
		if(requestCode==VservManager.REQUEST_CODE)
		{
			if(data!=null)
			{
				if(data.hasExtra("showAt") && data.getStringExtra("showAt").equalsIgnoreCase("end")) 
				{
					super.finish();
				}
			}
			else
			{
				super.finish();
			}
			
		}
		
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
	
	private boolean validateEmailID(String emailString)
	{
		int countOfAt = 0;
        // Both indexes hold the last occurrence seen so far, starting at -1 so the check at the
        // end of the loop is false until a character sets them.
        int inOfDot = -1;
        int inOfAt = -1;
        boolean contOfDotAfter =false;
        boolean isDotAfterAt;
        if(emailString.length()<6)//It checks length of email adress
             return false;
        for(int i=0; i<emailString.length(); i++)
        {
             if(emailString.charAt(i)==' ')
                  return false;
             if(emailString.charAt(i)=='#')
                  return false;
             if(emailString.charAt(i)=='%')
                  return false;
             if(emailString.charAt(i)=='^')
                  return false;
             if(emailString.charAt(i)=='&')
                  return false;
             if(emailString.charAt(i)=='*')
                  return false;
             if(emailString.charAt(i)=='(')
                  return false;
             if(emailString.charAt(i)==')')
                  return false;
             if(emailString.charAt(i)=='+')
                  return false;
             if(emailString.charAt(i)=='=')
                  return false;
             if(emailString.charAt(i)==']')
                  return false;
             if(emailString.charAt(i)=='[')
                  return false;
             if(emailString.charAt(i)=='}')
                  return false;
             if(emailString.charAt(i)=='{')
                  return false;
             if(emailString.charAt(i)=='>')
                  return false;
             if(emailString.charAt(i)=='<')
                  return false;
             if(emailString.charAt(i)=='/')
                  return false;
             if(emailString.charAt(i)=='|')
                  return false;
             if(emailString.charAt(i)=='@')
            {
                  countOfAt++;
                  inOfAt = i;
            }
             if(emailString.charAt(i)=='.')
            {
                  inOfDot = i;
                  contOfDotAfter = true;
            }
             // Runs on every character with the latest indexes, so once a dot sits right after an
             // '@' the string is rejected even if more characters follow.
             if(inOfDot == inOfAt+1) 
                  return false;//Rejects a dot directly after @ or at the start
        }
        
        
        System.out.println("@ positon" + inOfAt);
        System.out.println("Dot positon" + inOfDot);
        
        if(countOfAt != 1)
        {
        	return false;//Returns false if there are more than @ or 0
        }
        // Uses the last dot, so "x.y@z" fails: its only dot, at 1, is before the '@' at 3.
        if(inOfDot<inOfAt) 
             return false;
        if(inOfDot > emailString.length()-2) 
             return false;//Checks if Dot is placed at the end of email ID
        else
             if(contOfDotAfter)
             {
                  isDotAfterAt = true;
             }
             else
             {
                  isDotAfterAt = false;
                  return false;
             }
        return isDotAfterAt;
	}

	/**
	 * Copies both fields into the statics before checking, so getEmail() and getDesc() see the
	 * latest text; the email is checked first, so an invalid email hides an empty message.
	 */
	public boolean validate() {
		EMail = emaiEditText.getText().toString();
		Desc = feedBackeditText.getText().toString();
		if (!validateEmailID(EMail)) {
			showPrompt(getResources().getString(R.string.Please_enter_valid_email_id));
			return false;
		} else if ((Desc != null) && (!(Desc.length() > 0))) {
			showPrompt(getResources().getString(R.string.write_feedback));
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns the package version name, or "" if the package lookup throws; the version code is
	 * read but not returned.
	 */
	private String getAppVersion() {
		int versionCode = 0;
		String versionName = "";
		try {
			PackageInfo pinfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			versionCode = pinfo.versionCode;
			versionName = pinfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * Builds the OS label, e.g. "Android " followed by the platform release string.
	 */
	protected String getVersionNumber() {
		return "Android " + android.os.Build.VERSION.RELEASE;
	}

	/**
	 * Only shows a "Try again later" toast; no request is sent and the form stays open.
	 */
	public void submitFeedBack() {
		Toast.makeText(FeedBackForm.this, "Try again later", Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Closes this screen when the update dialog has asked the app to exit or to install an
		// update, checked each time the screen comes back to the foreground.
		if (UpdateDialog.exitApp) {
			finish();
		} else if (UpdateDialog.installUpdate) {

			finish();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	
	private Dialog dialog;
	/**
	 * The login button hands the typed password to checkPassword() and closes the dialog at once;
	 * the result arrives later through handler.
	 */
	public void showPasswordDialog() {
		View view = LayoutInflater.from(FeedBackForm.this).inflate(
				R.layout.engine_passwordialog, null);
		dialog = new Dialog(this);
		dialog.setTitle(getResources().getString(R.string.enter_pass));
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(false);
		final EditText current_password = (EditText) view
				.findViewById(R.id.EditText_pass);
		Button login_button = (Button) view.findViewById(R.id.Button_login);
		login_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AppConstants.IS_SHOW_LOG) {
					System.out.println("current_password length = "
							+ current_password.getText().toString().length());
				}
				checkPassword(current_password.getText().toString());
				dialog.dismiss();
			}
		});

		Button cancel_button = (Button) view
				.findViewById(R.id.Button_cancel_login);
		cancel_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	public void showPrompt(String msg) {
		AlertDialog alertDialog = new AlertDialog.Builder(FeedBackForm.this)
				.create();
		alertDialog.setTitle(getResources().getString(R.string.Note));
		alertDialog.setMessage(msg);
		alertDialog.setButton(getResources().getString(R.string.Ok),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (finishActivity) {
							finishActivity = false;
							finish();
						}
					}
				});

		alertDialog.show();
	}
	
	/**
	 * Shows the progress dialog that handler later dismisses, then does the network call off the
	 * main thread; the password is appended directly to the testing URL and only an exact "1"
	 * reply counts as accepted.
	 */
	public void checkPassword(final String password) {
		progressDialog = ProgressDialog.show(FeedBackForm.this, getResources()
				.getString(R.string.Processing),
				getResources().getString(R.string.Please_wait));

		new Thread() {
			public void run() {

				Message message = new Message();
				Bundle bundle = new Bundle();
				// The "Response" key is how handler tells this message from the other kinds it
				// accepts; without it handler's equals() call would have a null receiver.
				bundle.putString("Response", "Password");
				String url = AppConstants.primaryTestingPasswordUrl + password;
				String responseline = netHandler.getDataFrmUrl(url);
				if (responseline != null && responseline.equals("1")) {
					bundle.putBoolean("PasswordResponse", true);
				} else {
					bundle.putBoolean("PasswordResponse", false);
				}
				message.setData(bundle);
				handler.sendMessage(message);
			}
		}.start();

	}

	/**
	 * Reads the static set by validate(), with whitespace removed by EngineUtility.
	 */
	public String getEmail() {
		return EngineUtility.removeWhiteSpace(EMail);
	}

	public String getDesc() {
		return EngineUtility.removeWhiteSpace(Desc);
	}

	ProgressDialog progressDialog;
	/**
	 * Reads a "FeedbackResponse" string and echoes it in a prompt after dismissing the progress
	 * dialog.
	 */
	Handler handler2 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			String responseline = msg.getData().getString("FeedbackResponse");
			showPrompt("Response =" + responseline);

		}
	};
	/**
	 * Created with the activity on the main thread, so messages sent from checkPassword's worker
	 * thread are handled there and may touch dialogs; progressDialog must already be showing when
	 * a message arrives.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			String response = msg.getData().getString("Response");
			if (response.equals("Password")) {
				boolean status = msg.getData().getBoolean("PasswordResponse");
				// A correct password produces no prompt; only a failure is reported.
				if (!status) {
					EngineUtility.showPrompt(FeedBackForm.this,
							"Wrong Password");
				}
			} else if (response.equals("Feedback")) {
				boolean status = msg.getData().getBoolean("FeedbackResponse");
				if (status) {
					// Set before showPrompt so that pressing OK on the thank-you prompt also
					// closes the form.
					finishActivity = true;
					showPrompt("Thanks for your valuable feedback");
				} else {
					EngineUtility
							.showPrompt(
									FeedBackForm.this,
									"Unfortunately, your feedback is not submitted. Please try later");
				}
			} else if (response.equals("Dialog")) {
				EngineUtility.showPrompt(FeedBackForm.this,
						"Email id is not valid");
			}
		}

	};
	/**
	 * Read and cleared by showPrompt's OK button, which finishes the activity only when this is
	 * true.
	 */
	boolean finishActivity = false;

	protected void enableViews() {
		emaiEditText.setEnabled(true);
		feedBackeditText.setEnabled(true);
		submitButton.setEnabled(true);
		cancelButton.setEnabled(true);

	}

	protected void disableViews() {
		emaiEditText.setEnabled(false);
		feedBackeditText.setEnabled(false);
		submitButton.setEnabled(false);
		cancelButton.setEnabled(false);

	}

	/**
	 * Finishes on Back and still passes the key to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
