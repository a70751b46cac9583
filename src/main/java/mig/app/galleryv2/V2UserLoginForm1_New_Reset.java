/*
 * Lets the user create a PIN or a pattern lock, each entered twice and saved only when both
 * entries match, and also steps through a list of security questions. A toggle picks the mode: its
 * listener and initCallPasswordType post a message to the handler, which swaps the visible panel,
 * then reset the entry state through onClickKeyCancel. Keypad taps feed onClickKeyButton and
 * pattern strokes feed onPatternDetected, and both lead to onClickKeyNext for the two-step check.
 * A match is stored through DataHandler and LockerShared, and the first save also sets up the lock
 * service. Each question's save button advances counterq until the last question opens MainMenu.
 */
package mig.app.galleryv2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import mig.app.gallery.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.patternlock.PatternView;
import me.zhanghai.android.patternlock.PatternView.Cell;
import me.zhanghai.android.patternlock.PatternView.OnPatternListener;

import com.andexert.library.RippleView;
import com.andexert.library.RippleView.OnRippleCompleteListener;
import mig.Utility.Utility;
import mig.app.gallery.Lockservice;
import mig.app.screenLock.LockerShared;
import mig.applock.smart.StoreList;
import mig.guestzone.GuestDisableDialog;
import mig.passwordwindow.WindowAdController;

public class V2UserLoginForm1_New_Reset extends Activity implements OnClickListener,
		OnPatternListener {
	/**
	 * Index into questionQ of the question on screen; it starts at 0 to match the text set in
	 * onCreate and only grows.
	 */
	private int counterq = 0;
	private LinearLayout security_layout; 
	private RippleView save_button;

	private ImageView btn_next;
	private ToggleButton password_type;
	private EditText email_user;
	private LinearLayout ll_pswd_enter;
	private String from_type;
	private View pin_view;

	private TextView question;
	private EditText answer;
	private LinearLayout pass_ll;
	private Button save_button_;
	/**
	 * Holds the first PIN while the user types it again; null or empty means the first entry
	 * hasn't been accepted yet.
	 */
	private String pin_prev;

	GuestDisableDialog dialog;
	GuestDisableDialog dialog1;

	/**
	 * Same steps as initCallPasswordType, run when the user flips the toggle: checked means
	 * pattern mode, unchecked means PIN mode.
	 */
	CompoundButton.OnCheckedChangeListener changeListener = new OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				   System.out.println("V2UserLoginForm1_New.onCheckedChanged" +
								   " check value "+isChecked);
			if (isChecked) {
				// The message is queued on the main looper, so the panel swap in handleMessage
				// runs after this listener returns, not right away.
				handler.sendEmptyMessage(0);
				toogle_pattern.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.white));
				toogle_pattern.setText("PATTERN");
				try {
					ll_pswd_enter.setVisibility(View.GONE);
				} catch (Exception e) {
				}
			} else {
				handler.sendEmptyMessage(1);
				toogle_pattern.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.white));
				toogle_pattern.setText("PIN");
				ll_pswd_enter.setVisibility(View.GONE);
			}
			v2_pwd_pat_text.setText("Draw Pattern");
			pin_data.setHint("");
			step2_blue.setImageResource(R.drawable.step2_blue);
			// Clears any half-finished entry and confirmation step; the view argument isn't read,
			// so null is accepted.
			onClickKeyCancel(null);

		}
	};

	// 0 shows the pattern view, 1 shows the pin view
	Handler handler = new Handler() {
		// Message 0 shows the pattern panel and hides the PIN panel and next button; message 1
		// does the reverse and enables next only when at least four digits are already typed.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				pattern_view.setVisibility(View.VISIBLE);
				pass_ll.setVisibility(View.GONE);
				pin_view.setVisibility(View.GONE);
				btn_next.setVisibility(View.GONE);
				// In pattern mode the next button is only deselected when there is no pattern view
				// to clear.
				if (mPatternView != null) {
					mPatternView.clearPattern();

				} else
					btn_next.setSelected(false);
				break;
			case 1:
				pattern_view.setVisibility(View.GONE);
				pass_ll.setVisibility(View.VISIBLE);
				pin_view.setVisibility(View.VISIBLE);
				btn_next.setVisibility(View.VISIBLE);
				if (pin_data.length() > 3) {
					btn_next.setSelected(true);
				} else
					btn_next.setSelected(false);
				break;
			}
		}
	};
	private View pattern_view;
	private ImageView step2_blue, step3_blue;
	private EditText pin_data;
	private TextView toogle_pin;
	private TextView toogle_pattern, v2_pwd_pat_text;

	// -----------Pattern----------------
	private PatternView mPatternView;
	private Vibrator vibrator;
	/**
	 * Formatted form of the last detected pattern, set by onPatternDetected; it keeps its value
	 * across clears until a new pattern is drawn.
	 */
	private String lock_data = "";
	private Drawable drawable_white;
	private DataHandler dataHandler;
	private Display display;
	/**
	 * First pattern awaiting confirmation, or null while the first drawing is still expected.
	 */
	private String lock_pattern_prev = null;

	/**
	 * Puts the screen into the starting mode given by the intent: true means pattern, false means
	 * PIN.
	 */
	public void initCallPasswordType(boolean typePass) {

		if (typePass) {
			// setChecked notifies changeListener only when the state actually changes, so the same
			// steps are also run here directly so they happen in either case.
			password_type.setChecked(true);
			handler.sendEmptyMessage(0);
			toogle_pattern.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.white));
			toogle_pattern.setText("PATTERN");
			try {
				ll_pswd_enter.setVisibility(View.GONE);
			} catch (Exception e) {
			}
		} else {
			password_type.setChecked(false);
			handler.sendEmptyMessage(1);
			toogle_pattern.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.white));
			toogle_pattern.setText("PIN");
			ll_pswd_enter.setVisibility(View.GONE);
		}
		v2_pwd_pat_text.setText("Draw Pattern");
		pin_data.setHint("");
		step2_blue.setImageResource(R.drawable.step2_blue);
		onClickKeyCancel(null);

	}

	/**
	 * Question texts from the string array; the first is shown at start and counterq walks through
	 * the rest.
	 */
	String[] questionQ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (MainMenu.SHOW_fULL_SCREEN_aPP)
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Views can only be found after the content view is set, so init and every findViewById
		// call come after this line.
		setContentView(R.layout.v2_userlogin1_new_reset);
		Utility.setstatusBarColor(getResources().getColor(R.color.theme_color),
				this);

		System.out.println("V2UserLoginForm1_New_Reset.onCreate ddddddddddddddddaqwqwdqwdqw");

		LinearLayout mro = (LinearLayout) findViewById(R.id.main_parent);
		questionQ = this.getResources().getStringArray(R.array.sequrity_question);
		dataHandler = new DataHandler(getApplicationContext());
		createFileAndFolder();
		// init wires the pattern view's listener to this activity before any mode switch can clear
		// that view.
		init();

		password_type = (ToggleButton) findViewById(R.id.password_type);
		password_type.setOnCheckedChangeListener(changeListener);
		pass_ll = (LinearLayout) findViewById(R.id.pass_ll);
		pin_view = findViewById(R.id.pin_ll);
		pattern_view = findViewById(R.id.pattern_ll);

		pin_data = (EditText) findViewById(R.id.v2_pwd_pin_data);

		step2_blue = (ImageView) findViewById(R.id.step2_blue);
		step3_blue = (ImageView) findViewById(R.id.step3_blue);


		security_layout =(LinearLayout) findViewById(R.id.security_layout);
		save_button =(RippleView) findViewById(R.id.save_button);
		save_button_ =(Button) findViewById(R.id.save_button_);

		drawable_white = getResources().getDrawable(R.drawable.pin_circle_blue_new);

		ll_pswd_enter = (LinearLayout) findViewById(R.id.ll_pswd_enter);

		// Starts the PIN dot row empty so that each dot's index matches the position of its digit.
		try {
			ll_pswd_enter.removeAllViews();
		} catch (Exception e) {
		}

		toogle_pattern = (TextView) findViewById(R.id.toogle_pattern);

		// ------------pin-----------------------

		btn_next = (ImageView) findViewById(R.id.btn_next);
		btn_next.setOnClickListener(this);

		// -----------------------------------

		v2_pwd_pat_text = (TextView) findViewById(R.id.v2_pwd_pat_text);

		answer = (EditText) findViewById(R.id.answer);
		email_user = (EditText) findViewById(R.id.email_user);

		question = (TextView) findViewById(R.id.question);
		question.setText(questionQ[0]);
		answer.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.out.println("V2UserLoginForm1_New.onClick ddddddddddddd");
				
			}
		});
		email_user.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.out.println("V2UserLoginForm1_New.onClick ddddddddddddd");
				
			}
		});
		
		// Each completed ripple advances one question, and the last one opens MainMenu. With three
		// questions: taps one and two move counterq to 1 and 2, the second tap also relabels the
		// button, and the third tap finds 2 >= 2 and leaves.
		save_button.setOnRippleCompleteListener(new OnRippleCompleteListener() {
			
			@Override
			public void onComplete(RippleView rippleView) {
				System.out.println("V2UserLoginForm1_New.onComplete check value count main "+(counterq)+"\t\t"+questionQ.length);
				if(counterq >= (questionQ.length-1)){
					Intent intent= new Intent(V2UserLoginForm1_New_Reset.this, MainMenu.class);
					// NEW_TASK together with CLEAR_TASK drops the current task's activities, so
					// back from MainMenu doesn't return to this screen.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(intent);
					V2UserLoginForm1_New_Reset.this.finish();
				}else {
					counterq++;
					question.setText(questionQ[counterq]);

					if(counterq==2){
						save_button_.setText(getResources().getString(R.string.save_button));


					}
				}
			}
		});

		findViewById(R.id.Button1).setOnClickListener(this);
		findViewById(R.id.Button2).setOnClickListener(this);
		findViewById(R.id.Button3).setOnClickListener(this);
		findViewById(R.id.Button4).setOnClickListener(this);
		findViewById(R.id.Button5).setOnClickListener(this);
		findViewById(R.id.Button6).setOnClickListener(this);
		findViewById(R.id.Button7).setOnClickListener(this);
		findViewById(R.id.Button8).setOnClickListener(this);
		findViewById(R.id.Button9).setOnClickListener(this);
		findViewById(R.id.Button0).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		findViewById(R.id.btn_next_main).setOnClickListener(this);

		final boolean typePass =
				getIntent().getBooleanExtra("type_pass", false);
		from_type =
				getIntent().getStringExtra("from");
		// The toggle is made visible only when the caller passed "screenlock"; in every other case
		// the mode is fixed by type_pass.
		if(from_type!=null && from_type.equalsIgnoreCase("screenlock")){
			password_type.setVisibility(View.VISIBLE);
		}

		// Must run last, because it and onClickKeyCancel use views found above.
		initCallPasswordType(typePass);
	}

	/**
	 * Each digit method looks up the child TextView inside the pressed key and passes it on, so
	 * the digit comes from that label's text.
	 */
	public void onClickKeyButton1(View v) {
		System.out.println("V2UserLoginForm1_New.onClickKeyButton1" +
						" check item click main ");
		onClickKeyButton(v.findViewById(R.id.Button1_));
	}

	public void onClickKeyButton2(View v) {
		onClickKeyButton(v.findViewById(R.id.Button2_));
	}

	public void onClickKeyButton3(View v) {
		onClickKeyButton(v.findViewById(R.id.Button3_));
	}

	public void onClickKeyButton4(View v) {
		onClickKeyButton(v.findViewById(R.id.Button4_));
	}

	public void onClickKeyButton5(View v) {
		onClickKeyButton(v.findViewById(R.id.Button5_));
	}

	public void onClickKeyButton6(View v) {
		onClickKeyButton(v.findViewById(R.id.Button6_));
	}

	public void onClickKeyButton7(View v) {
		onClickKeyButton(v.findViewById(R.id.Button7_));
	}

	public void onClickKeyButton8(View v) {
		onClickKeyButton(v.findViewById(R.id.Button8_));
	}

	public void onClickKeyButton9(View v) {
		onClickKeyButton(v.findViewById(R.id.Button9_));
	}

	public void onClickKeyButton0(View v) {
		onClickKeyButton(v.findViewById(R.id.Button0_));
	}

	/**
	 * Adds one digit while fewer than six are typed, and adds a matching dot. With "12" typed,
	 * pressing 3 gives "123" and inserts a dot at index 2, keeping one dot per digit. Next is
	 * enabled from four digits.
	 */
	public void onClickKeyButton(View v) {
		System.out.println("V2UserLoginForm1_New.onClickKeyButton1" +
						" check item click main "+v);
		System.out.println("V2UserLoginForm1_New.onClickKeyButton check value call main text ");
		if (pin_data.length() < 6) {
			System.out.println("V2UserLoginForm1_New.onClickKeyButton check value call main text ");
			StringBuffer Pin = new StringBuffer();
			Pin.append(pin_data.getText().toString());
			Pin.append(((TextView) v).getText().toString());

			pin_data.setText(Pin);
			pin_data.setVisibility(View.VISIBLE);
			System.out.println("V2UserLoginForm1_New.onClickKeyButton check value call main text ");

			ImageView ima = new ImageView(V2UserLoginForm1_New_Reset.this);
			ima.setBackgroundDrawable(drawable_white);
			ll_pswd_enter.addView(ima, Pin.length() - 1);
			System.out.println("V2UserLoginForm1_New.onClickKeyButton check value call main text "+"\t\t"+ll_pswd_enter);
		}
		if (pin_data.length() > 3) {
			btn_next.setSelected(true);
		} else
			btn_next.setSelected(false);
	}

	/**
	 * In pattern mode it forgets the pending first pattern; in PIN mode it forgets the pending
	 * first PIN and clears the typed digits and dots, so the next entry counts as a first entry
	 * again.
	 */
	public void onClickKeyCancel(View v) {
		if (password_type.isChecked()) {
			lock_pattern_prev = null;
			if (mPatternView != null) {
				mPatternView.clearPattern();
				v2_pwd_pat_text.setText("Draw Pattern");
			}

		} else {
			btn_next.setSelected(false);
			pin_prev = null;
			pin_data.setText("");
			pin_data.setHint("");
			toogle_pattern.setText("Pin");
			// Unit 0 is TypedValue.COMPLEX_UNIT_PX, which fits getDimension's pixel result.
			pin_data.setTextSize(0, (getResources()
					.getDimension(R.dimen.mm_app_text_1)));
			try {
				ll_pswd_enter.removeAllViews();
			} catch (Exception e) {
			}
			pin_data.setVisibility(View.VISIBLE);
		}
		step2_blue.setImageResource(R.drawable.step2_blue);
	}

	/**
	 * Two-step confirmation for both modes. The first valid entry is stored as the previous value
	 * and the user is asked to repeat it. A mismatch shows a toast and resets through
	 * onClickKeyCancel. A match saves the lock and closes the activity.
	 */
	public void onClickKeyNext(View v) {
		System.out.println("V2UserLoginForm1_New_Reset.onClickKeyNext call sssssssssss");
		if (password_type.isChecked()) {
			// Reached with no usable pattern when next is pressed before any stroke of four or
			// more has been detected.
			if (mPatternView == null || lock_data == null|| lock_data.length() <= 0) {
				Toast.makeText(V2UserLoginForm1_New_Reset.this,
						getResources().getString(R.string.create_unlock_pattern),
						Toast.LENGTH_SHORT).show();
				step2_blue.setImageResource(R.drawable.step2_blue);
				return;
			} else if (lock_pattern_prev == null|| lock_pattern_prev.equals("")) {
				lock_pattern_prev = lock_data;
				v2_pwd_pat_text.setText("Confirm Pattern");
				step2_blue.setImageResource(R.drawable.step2_yellow);
				if (mPatternView != null)
					mPatternView.clearPattern();
				return;

			} else if (!lock_pattern_prev.equals(lock_data)) {
				Toast.makeText(V2UserLoginForm1_New_Reset.this,"Pattern not matched",Toast.LENGTH_SHORT).show();
				onClickKeyCancel(v);
				step2_blue.setImageResource(R.drawable.step2_yellow);
				return;
			}
			System.out.println("Hello V2UserLoginForm1.onClickKeyNext() ");
			// enableDefaultPassword runs before setIsLogined(true) because it acts only while the
			// logged-in flag is still false; swapping them would skip the first-time setup.
			dataHandler.setPrimaryPattern(V2UserLoginForm1_New_Reset.this,lock_data);
			dataHandler.setDefaultLock(V2UserLoginForm1_New_Reset.this, "pattern");
			enableDefaultPassword();

			dataHandler.setIsLogined(V2UserLoginForm1_New_Reset.this, true);
			LockerShared.setString(V2UserLoginForm1_New_Reset.this, lock_data,"sl_saved_pattern", "locksetting savedata2");
			LockerShared.setWhichPswd(V2UserLoginForm1_New_Reset.this,"pattern");
		} else {

			if (pin_data == null || pin_data.length() <= 0) {

				Toast.makeText(V2UserLoginForm1_New_Reset.this,
						getResources().getString(R.string.enter_pin_prompt),
						Toast.LENGTH_SHORT).show();
				return;
			} else if (pin_data != null && pin_data.length() <= 3) {
				Toast.makeText(
						V2UserLoginForm1_New_Reset.this,
						getResources().getString(
								R.string.enter_pin_promptwrong),
						Toast.LENGTH_SHORT).show();
				return;
			}
			System.out.println("V2UserLoginForm1_New_Reset.onClickKeyNextcheck pin ss ");
			System.out.println("V2UserLoginForm1_New_Reset.onClickKeyNextcheck pin ss oooo");
			if (pin_prev == null || pin_prev.equals("")) {
				pin_prev = pin_data.getText().toString();
				pin_data.setText("");
				pin_data.setHint("Confirm pin");
				toogle_pattern.setText("");
				pin_data.setTextSize(0,
						(getResources().getDimension(R.dimen.mm_app_text_1)));
				btn_next.setSelected(false);
				step2_blue.setImageResource(R.drawable.step2_yellow);
				try {
					ll_pswd_enter.removeAllViews();
				} catch (Exception e) {
				}
				pin_data.setVisibility(View.VISIBLE);
				return;
			} else if (!pin_prev.equals(pin_data.getText().toString())) {
				Toast.makeText(V2UserLoginForm1_New_Reset.this, "Pin not matched",
						Toast.LENGTH_SHORT).show();
				onClickKeyCancel(v);
				return;
			}
			System.out.println("V2UserLoginForm1_New_Reset.onClickKeyNext ssssssssssssssssssssssssqqqqqq "+from_type);
			dataHandler.setDefaultLock(V2UserLoginForm1_New_Reset.this, "pin");

			dataHandler.setPrimaryPIN(V2UserLoginForm1_New_Reset.this,
					pin_data.getText().toString());
			enableDefaultPassword();
			dataHandler.setIsLogined(V2UserLoginForm1_New_Reset.this, true);
			LockerShared.setString(V2UserLoginForm1_New_Reset.this,
					pin_data.getText().toString(), "sl_saved_pin",
					"locksetting savedata1");

			System.out.println("<<<< value 11:sl_pswd_pin");
			LockerShared.setWhichPswd(V2UserLoginForm1_New_Reset.this,
					"pin");
			finish();
		}

		finish();
	}
	/**
	 * Both lists are anonymous ArrayList subclasses with empty bodies, so as declared they hold no
	 * entries.
	 */
	private static final List<String> FIXED_SYSTEM_APP = new ArrayList<String>() {
	};
	private static final List<String> FIXED_DOWNLODED_APP = new ArrayList<String>() {
	};

	/**
	 * Only when the user isn't yet marked as logged in, it stores the combined fixed app list,
	 * refreshes Lockservice's list and starts the lock service; on later saves it does nothing.
	 */
	public void enableDefaultPassword() {
		DataHandler mDataHandler;
		mDataHandler = new DataHandler(V2UserLoginForm1_New_Reset.this);
		if (!mDataHandler
				.getIsLogined(getApplicationContext())) {
			ArrayList<String> fixedLockList = new ArrayList<String>();
			fixedLockList.addAll(FIXED_SYSTEM_APP);
			fixedLockList.addAll(FIXED_DOWNLODED_APP);
			StoreList.SerailizedArrayList(fixedLockList, V2UserLoginForm1_New_Reset.this);
			System.out.println("MainMenu.enableDefaultPassword" +
							" check not login main first call");
			Lockservice.setArrayList();
			Lockservice.startLockService(V2UserLoginForm1_New_Reset.this, "2");
			System.out.println("MainMenu.enableDefaultPassword" +
							" check not login main first call after main ");
		}
	}

	/**
	 * Deletes the last digit and the dot at the same index. "1234" becomes "123", and the dot at
	 * index 3 is removed. A missing dot is ignored by the catch, and an emptied field clears all
	 * dots.
	 */
	public void onClickKeyBack(View v) {

		if (pin_data.length() > 0) {
			StringBuffer Pin = new StringBuffer();
			Pin.append(pin_data.getText().toString());
			if (Pin.length() > 0) {
				Pin.deleteCharAt(Pin.length() - 1);
				pin_data.setText(Pin);
				try {
					ll_pswd_enter.removeViewAt(Pin.length());
				} catch (Exception e) {
				}
			}
		}
		if (pin_data.length() > 3) {
			btn_next.setSelected(true);
		} else
			btn_next.setSelected(false);
		if (pin_data.length() <= 0) {
			pin_data.setVisibility(View.VISIBLE);
			try {
				ll_pswd_enter.removeAllViews();
			} catch (Exception e) {
			}
		}

	}

	private void init() {
		vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		mPatternView = ((PatternView) this.findViewById(R.id.pl_pattern));
		mPatternView.setOnPatternListener(this);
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
	 * mkdirs also creates missing parent folders; an existing folder is left untouched.
	 */
	private void createFolder(String foldername) {
		File f = new File(foldername);
		if (!f.exists()) {
			f.mkdirs();

		}
	}

	public void createFileAndFolder(){
		long size = Utility.getAvailableExternalMemorySize();

		// The four folders are created only when the reported free external size is above 5.
		if (size > 5) {
			createFolder(DataHandler.passfolderpath);
			createFolder(DataHandler.passfolder_primary);
			createFolder(DataHandler.passfolder_secondary);
			createFolder(DataHandler.passfolder_other);
		}
	}

	/**
	 * Routes keypad, cancel and next clicks by view id; btn_next_main acts as a backspace.
	 */
	@Override
	public void onClick(View arg0) {

		int id = arg0.getId();
		if (id == R.id.Button1) {
			onClickKeyButton1(arg0);
		} else if (id == R.id.Button2) {
			onClickKeyButton2(arg0);
		} else if (id == R.id.Button3) {
			onClickKeyButton3(arg0);
		} else if (id == R.id.Button4) {
			onClickKeyButton4(arg0);
		} else if (id == R.id.Button5) {
			onClickKeyButton5(arg0);
		} else if (id == R.id.Button6) {
			onClickKeyButton6(arg0);
		} else if (id == R.id.Button7) {
			onClickKeyButton7(arg0);
		} else if (id == R.id.Button8) {
			onClickKeyButton8(arg0);
		} else if (id == R.id.Button9) {
			onClickKeyButton9(arg0);
		} else if (id == R.id.Button0) {
			onClickKeyButton0(arg0);
		} else if (id == R.id.btn_cancel) {
			onClickKeyCancel(arg0);
		} else if (id == R.id.btn_next) {
			onClickKeyNext(arg0);
		} else if (id == R.id.btn_next_main) {
			if (pin_data.length() > 0) {
				StringBuffer Pin = new StringBuffer();
				Pin.append(pin_data.getText().toString());
				if (Pin.length() > 0) {
					Pin.deleteCharAt(Pin.length() - 1);
					pin_data.setText(Pin);
					try {
						ll_pswd_enter.removeViewAt(Pin.length());
					} catch (Exception e) {
					}
				}
				// Unlike onClickKeyBack this branch only deselects next and never reselects it,
				// since removing a digit can't raise the count to four.
				if (Pin.length() < 4) {
					btn_next.setSelected(false);

				}
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WindowAdController.getAdType(getApplicationContext());
	}

	@Override
	public void onBackPressed() {
		// The default back handling finishes the activity, so the finish override below runs too
		// and setFalse is reached a second time.
		super.onBackPressed();
		MainMenu.setFalse("applock : onbackpressed");
	}

	/**
	 * Every path that closes the activity, including onClickKeyNext, reaches this override, so
	 * MainMenu.setFalse runs on each close.
	 */
	@Override
	public void finish() {
		super.finish();
		MainMenu.setFalse("applock : onbackpressed");
	}

	@Override
	public void onPatternCellAdded(List<Cell> pattern) {

	}

	@Override
	public void onPatternCleared() {

	}

	/**
	 * Each completed stroke replaces lock_data. A formatted value shorter than four characters
	 * gets the minimum-dots toast. Otherwise, after 500 ms on the main thread, next is selected
	 * and onClickKeyNext is called, so the first stroke moves to confirmation and the second
	 * completes or rejects without pressing next.
	 */
	@Override
	public void onPatternDetected(List<Cell> pattern) {
		lock_data = "";
		lock_data = Utility.setLockDataFormet(pattern);
		System.out.println("Locked data length = " + lock_data.length());

		// Next stays deselected while the stroke is checked and during the delay, so it only
		// lights up when the automatic step runs.
		btn_next.setSelected(false);
		if (lock_data.length() < 4) {
			Toast.makeText(V2UserLoginForm1_New_Reset.this,
					"Minimum 4 dots required to set pattern.",
					Toast.LENGTH_SHORT).show();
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

	@Override
	public void onPatternStart() {

	}

}
