/*
 * Runs the app lock's settings screen as a fragment with three panels (manager, control and
 * advanced); the "pos" argument picks which panel is shown. onCreateView looks up the views and
 * wires the listeners. onResume reads the stored lock settings through DataHandler and redraws the
 * switches in the order checkEnableState, handleUI, setMySwitchCompatStates, and onPause writes
 * the shown panel's switch and seek bar states back. Most options, when turned on, first call
 * AppAnalytics.getInAppStatus with a key string; they keep the option only when the callback
 * reports false and revert the control otherwise. Switches are often changed with their listener
 * detached so that changes made by code do not re-enter the same callbacks.
 */
package mig.app.galleryv2;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.app.analytics.AppAnalytics;

import java.util.ArrayList;

import mig.Utility.InAppListener;
import mig.Utility.Utility;
import mig.app.gallery.AppServiceHandler;
import mig.app.gallery.HandleFaceBook;
import mig.app.gallery.Lockservice;
import mig.app.gallery.R;
import mig.app.screenLock.LockerShared;
import mig.browser.BrowserActivity;
import mig.privatemask.MainPresenterImpl;
import mig.privatemask.MainView;

import quickaction.ActionItem;
import quickaction.QuickAction;

/**
 * Fragment that is also the click listener for most rows of its layout; onClick routes each row by
 * view id. Its boolean fields cache stored state so that handleUI and the listeners can decide
 * without reading storage again.
 */
public class NewLockSettings_New extends Fragment implements View.OnClickListener {

    private View view;
    AlertDialog prompt;
    private String text_pin_not_found, text_pattern_not_found;
    /**
     * True when the PIN or the pattern is missing, so double-door protection cannot be turned on;
     * checkEnableState recomputes it on every resume.
     */
    private boolean dd_mpty = false;
    /**
     * Whether a PIN, a pattern or a voice phrase is stored, as set by checkEnableState; a stored
     * value of "no data" or an empty string counts as not set.
     */
    private boolean isPinSet = false, isPattertSet = false, isGoogleSet = false;
    private boolean isFrontCamera = false;
    private boolean isTutorialClick = false;
    FrameLayout banner;
    /**
     * Index of the front camera found by setCameraEnabled, or -1 when there is none.
     */
    private int cameraId = 0;
    private DataHandler dataHandler;

    private CheckBox ls_ignore_sleep_chk, v2_travel_location_lock, v2_ck_running_status;
    private SwitchCompat ls_pin_state_switch, ls_pattern_state_switch, ls_google_state_switch, ls_dd_protection_state_switch, ls_break_state_switch,
            ls_hide_pin_state_switch, ls_hide_pattern_state_switch, ls_random_key_state_switch, ls_vibration_state_switch;

    private SwitchCompat screenlock_state_switch;
    private RelativeLayout screenlockprotection_layout;

    private ImageView ls_imgsleeptimer_state_switch;
    private LinearLayout ls_set_sleep_timer, break_in_layout, hiddenLayout;
    private SeekBar seekBarMain, seekbarbreak;
    private TextView seek_bar_position, v2_gv_data;
    private ImageView ls_pin_frameLayout, ls_pattern_frameLayout, ls_google_frameLayout, ls_break_frameLayout, ls_dd_frameLayout, screenlock_frameLayout;
    private ImageView showCheckButton, hideCheckButton;

    View base_advancetab, base_control_tab, base_manage_tab;

    /**
     * seek_value holds the auto-lock time in minutes, not the seek bar progress; seek_value_break
     * holds the break-in seek bar progress, 0 to 2. saveMySwitchCompatStates saves both.
     */
    private int seek_value = 0, seek_value_break = 3;
    private Animation animationDisappear, animationVisible;
    private ScrollView scrollView, ls_scroll_advanced;

    /**
     * Action ids and label numbers, in minutes, for the three entries of the travel-lock interval
     * menu.
     */
    private static final int LIST5 = 5, LIST10 = 10, LIST15 = 15;
    private QuickAction quickAction;
    /**
     * Panel index taken from the "pos" argument: 0 manager, 1 control, 2 advanced. It also decides
     * which settings saveMySwitchCompatStates writes on pause.
     */
    private int poition;
    private MainPresenterImpl mMainPresenterImpl;
    /**
     * Launcher components that resetAppIcon passes to MainPresenterImpl.changeAppIcon.
     */
    private ComponentName defaultComponent, aliasComponent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.lock_setting_newui_new, null);
        // The activity and its alias are named here by class-name strings, so renaming either
        // class means changing these strings as well.
        defaultComponent = new ComponentName(getActivity(), "mig.app.gallery.MainActivity");
        aliasComponent = new ComponentName(getActivity(), "mig.app.gallery.MainAliasActivity");

        // getArguments must not be null: the fragment has to be created with a Bundle holding
        // "pos".
        this.poition = getArguments().getInt("pos");
        // The presenter gets a view whose callbacks do nothing; this fragment only calls
        // setContext and changeAppIcon on it.
        mMainPresenterImpl = new MainPresenterImpl(new MainView() {
            @Override
            public void setChangedView() {

            }

            @Override
            public void setDefaultView() {

            }
        });
        mMainPresenterImpl.setContext(getActivity());

        AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Click", "Manager");

        dataHandler = new DataHandler(getActivity());
        // loadLayouts must run before the tab methods below, because they and the later listener
        // setup read the views it looks up.
        loadLayouts(view);

        // Shows the panel that matches poition; any other value leaves the visibility defined in
        // the layout.
        if (poition == 0) {
            onClickLockManagerTab();
        } else if (poition == 1) {
            onClickLockControlTab();
        } else if (poition == 2) {
            onClickLockAdvancedTab();
        }
        // Attaches the lock-type, double-door and break-in listeners once loadLayouts has set the
        // views; onResume applies their checked states later.
        setMySwitchCompatClickListener();

        text_pin_not_found = getResources().getString(R.string.text_pin_not_found);
        text_pattern_not_found = getResources().getString(R.string.text_pattern_not_found);
        // Stores whether a front camera exists. checkEnableState reads this back into
        // isFrontCamera on resume, so this call has to come before onResume.
        setCameraEnabled();
        ls_set_sleep_timer = (LinearLayout) view.findViewById(R.id.ls_set_sleep_timer);
        scrollView = (ScrollView) view.findViewById(R.id.ls_manager_scroll);

        //add install receiver
        CheckBox ck_new_install_app = (CheckBox) view.findViewById(R.id.ck_new_install_app);
        // Checking this box first asks getInAppStatus with the key string. A false result stores
        // the option on. A true result stores it off and unchecks the box, which re-enters this
        // listener with isChecked false and stores off again. Unchecking stores off at once.
        ck_new_install_app.setChecked(DataHandler.getIsGetInstallReceiver(getActivity()));
        ck_new_install_app.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AppAnalytics.getInAppStatus(getActivity(), "Lock9647", new InAppListener() {
                        @Override
                        public void finish(boolean result) {
                            if (!result) {
                                DataHandler.setIsGetInstallReceiver(getActivity(), true);
                            } else {
                                DataHandler.setIsGetInstallReceiver(getActivity(), false);
                                CheckBox ck_new_install_app = (CheckBox) view.findViewById(R.id.ck_new_install_app);
                                ck_new_install_app.setChecked(false);
                            }
                        }
                    });
                } else {
                    DataHandler.setIsGetInstallReceiver(getActivity(), false);
                }
            }
        });
        //set safe navigation
        CheckBox v2_safe_navigation_lock = (CheckBox) view.findViewById(R.id.v2_safe_navigation_lock);
        // Same rule as the install box, for the safe-navigation flag. Lockservice.startLockService
        // with "4" runs after the branch on every change, for checks and unchecks alike.
        v2_safe_navigation_lock
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            AppAnalytics.getInAppStatus(getActivity(), "easytransfer7", new InAppListener() {
                                @Override
                                public void finish(boolean result) {
                                    if (!result) {
                                        DataHandler.setIsSafeNavigation(getActivity(), true);
                                    } else {
                                        DataHandler.setIsSafeNavigation(getActivity(), false);
                                        CheckBox v2_safe_navigation_lock = (CheckBox) view.findViewById(R.id.v2_safe_navigation_lock);
                                        v2_safe_navigation_lock.setChecked(false);
                                    }
                                }
                            });
                        } else {
                            DataHandler.setIsSafeNavigation(getActivity(), false);
                        }
                        Lockservice.startLockService(getActivity(), "4");
                    }
                });
        AppAnalytics.sendScreenName(getActivity(), "Lock Setting – Manager");
        return view;
    }

    /**
     * Looks up the views, wires the shared changeListener to the five option switches and this
     * fragment's onClick to the rows, and sets up both seek bars. The overlay images that sit over
     * disabled switches get their own click handlers, which either open setup or explain why the
     * switch is disabled.
     */
    private void loadLayouts(View view) {
        ls_ignore_sleep_chk = (CheckBox) view.findViewById(R.id.ls_ignore_sleep_chk);
        ls_pin_state_switch = (SwitchCompat) view.findViewById(R.id.ls_pin_state_switch);
        ls_pattern_state_switch = (SwitchCompat) view.findViewById(R.id.ls_pattern_state_switch);
        ls_google_state_switch = (SwitchCompat) view.findViewById(R.id.ls_google_state_switch);
        ls_dd_protection_state_switch = (SwitchCompat) view.findViewById(R.id.ls_dd_protection_state_switch);
        ls_break_state_switch = (SwitchCompat) view.findViewById(R.id.ls_break_state_switch);
        ls_hide_pin_state_switch = (SwitchCompat) view.findViewById(R.id.ls_hide_pin_state_switch);
        ls_hide_pattern_state_switch = (SwitchCompat) view.findViewById(R.id.ls_hide_pattern_state_switch);
        ls_random_key_state_switch = (SwitchCompat) view.findViewById(R.id.ls_random_key_state_switch);
        ls_vibration_state_switch = (SwitchCompat) view.findViewById(R.id.ls_vibration_state_switch);
        screenlock_state_switch = (SwitchCompat) view.findViewById(R.id.screenlock_state_switch);

        ls_imgsleeptimer_state_switch = (ImageView) view.findViewById(R.id.ls_imgsleeptimer_state_switch);

        ls_pin_frameLayout = (ImageView) view.findViewById(R.id.ls_pin_frameLayout);
        ls_pattern_frameLayout = (ImageView) view.findViewById(R.id.ls_pattern_frameLayout);
        ls_google_frameLayout = (ImageView) view.findViewById(R.id.ls_google_frameLayout);
        ls_break_frameLayout = (ImageView) view.findViewById(R.id.ls_break_frameLayout);
        ls_dd_frameLayout = (ImageView) view.findViewById(R.id.ls_dd_frameLayout);
        screenlock_frameLayout = (ImageView) view.findViewById(R.id.screenlock_frameLayout);
        v2_gv_data = (TextView) view.findViewById(R.id.v2_gv_data);

        screenlock_state_switch.setOnCheckedChangeListener(changeListener);

        ls_hide_pin_state_switch.setOnCheckedChangeListener(changeListener);
        ls_hide_pattern_state_switch.setOnCheckedChangeListener(changeListener);
        ls_random_key_state_switch.setOnCheckedChangeListener(changeListener);
        ls_vibration_state_switch.setOnCheckedChangeListener(changeListener);

        screenlockprotection_layout = (RelativeLayout) view.findViewById(R.id.screenlockprotection_layout);
        screenlockprotection_layout.setOnClickListener(this);

        RelativeLayout ls_pin_layout = (RelativeLayout) view.findViewById(R.id.ls_pin_layout);
        ls_pin_layout.setOnClickListener(this);
        RelativeLayout ls_pattern_layout = (RelativeLayout) view.findViewById(R.id.ls_pattern_layout);
        ls_pattern_layout.setOnClickListener(this);
        RelativeLayout ls_dd_protection_layout = (RelativeLayout) view.findViewById(R.id.ls_dd_protection_layout);
        ls_dd_protection_layout.setOnClickListener(this);
        RelativeLayout ls_sleep_timer_layout = (RelativeLayout) view.findViewById(R.id.ls_sleep_timer_layout);
        ls_sleep_timer_layout.setOnClickListener(this);
        RelativeLayout ls_break_layout = (RelativeLayout) view.findViewById(R.id.ls_break_layout);
        ls_break_layout.setOnClickListener(this);
        RelativeLayout main_easytranswer = (RelativeLayout) view.findViewById(R.id.main_easytranswer);
        main_easytranswer.setOnClickListener(this);
        RelativeLayout main_travel_lock = (RelativeLayout) view.findViewById(R.id.adv_touch_running_status);
        main_travel_lock.setOnClickListener(this);
        ImageView show_status_imageView = (ImageView) view.findViewById(R.id.show_status_imageView);
        show_status_imageView.setOnClickListener(this);
        RelativeLayout new_install_lock_layout = (RelativeLayout) view.findViewById(R.id.new_install_lock_layout);
        new_install_lock_layout.setOnClickListener(this);
        ImageView hide_status_imageView = (ImageView) view.findViewById(R.id.hide_status_imageView);
        hide_status_imageView.setOnClickListener(this);

        // While dd_mpty is true the overlay stays and a toast names the first missing secret: the
        // PIN message if there is no PIN, otherwise the pattern message. With both set, the
        // overlay is removed and the switch is enabled. Example: a stored PIN with no pattern
        // gives the pattern toast.
        ls_dd_frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dd_mpty) {
                    if (!isPinSet) {
                        Toast.makeText(getActivity(), text_pin_not_found, Toast.LENGTH_SHORT).show();
                    } else {
                        if (!isPattertSet) {
                            Toast.makeText(getActivity(), text_pattern_not_found, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    ls_dd_frameLayout.setVisibility(View.GONE);
                    ls_dd_protection_state_switch.setEnabled(true);
                }
            }
        });

        // The overlays over the disabled lock switches open the same setup screens as tapping the
        // rows.
        ls_pin_frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPinLayout(v);
            }
        });
        ls_pattern_frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPatternLayout(v);
            }
        });
        ls_google_frameLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onClickGoogleLayout(v);
            }
        });
        // Without a front camera only a toast is shown. With one, the overlay is removed and the
        // switch is enabled while its listener is detached, then break_chChangeListener is
        // attached again.
        ls_break_frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFrontCamera) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.feature_not_compatible), Toast.LENGTH_SHORT).show();

                } else {
                    ls_break_frameLayout.setVisibility(View.GONE);
                    ls_break_state_switch.setOnCheckedChangeListener(null);
                    ls_break_state_switch.setEnabled(true);
                    ls_break_state_switch.setOnCheckedChangeListener(break_chChangeListener);
                }
            }
        });

        seekBarMain = (SeekBar) view.findViewById(R.id.v2_seek_bar);
        seek_bar_position = (TextView) view.findViewById(R.id.seekbar_position);

        // Progress runs from 0 to 25, and getAutLockTime turns progress into minutes, so the top
        // position 25 means 180 minutes.
        seekBarMain.setMax(25);
        seekBarMain.setProgressDrawable((getResources().getDrawable(R.drawable.progress1)));

        // setSeekPosition runs before barChangeListener is attached, so restoring the stored time
        // skips the listener's snapping, and seek_value already holds the stored minutes. Example:
        // a stored 21 maps back to progress 12 and shows 21 minutes.
        seek_value = dataHandler.getAutoLockTime(getActivity());
        System.out.println("NewLockSettings_New.getAutLockResotore ssssssssssssslock time d " + seek_value);
        setSeekPosition(getAutLockResotore(seek_value));


        seekBarMain.setOnSeekBarChangeListener(barChangeListener);

        break_in_layout = (LinearLayout) view.findViewById(R.id.break_in_layout);
        // seek_value_break starts from the stored count, so a bar left unchanged saves the same
        // value on pause.
        seek_value_break = dataHandler.getBreakInAlertCount(getActivity());


        // Get the seekbar from the View
        seekbarbreak = (SeekBar) view.findViewById(R.id.SeekBar01);

        // Set the maximum to 2
        seekbarbreak.setMax(2);
        seekbarbreak.setProgressDrawable((getResources().getDrawable(R.drawable.progress)));
        // The stored count is used directly as the progress; SeekBar clamps any value outside 0 to
        // 2.
        seekbarbreak.setProgress(dataHandler.getBreakInAlertCount(getActivity()));
        // Remember the chosen break-in alert count
        seekbarbreak.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            @Override
            public void onProgressChanged(SeekBar s, int progress, boolean arg2) {
                // Only the field changes here; saveMySwitchCompatStates writes the count when the
                // control panel is paused.
                seek_value_break = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Reads the camera flag and the stored PIN, pattern and voice phrase into the cached flags.
     * handleUI and the listeners rely on these flags, so this must run before handleUI, as it does
     * in onResume. dd_mpty ends up true unless both PIN and pattern are set.
     */
    public void checkEnableState() {
        isFrontCamera = dataHandler.get_Camera_status(getActivity());
        String primary_pin = dataHandler.getPrimaryPIN(getActivity());
        String primary_pattern = dataHandler.getPrimaryPattern(getActivity());
        String primary_gv = dataHandler.getPrimaryGV(getActivity());

        if (!"no data".equals(primary_pin) && !"".equals(primary_pin)) {
            isPinSet = true;
        } else isPinSet = false;

        if (!"no data".equals(primary_pattern) && !"".equals(primary_pattern)) {
            isPattertSet = true;
        } else isPattertSet = false;

        if (!"no data".equals(primary_gv) && !"".equals(primary_gv)) {
            isGoogleSet = true;
        } else isGoogleSet = false;

        if (isPinSet && isPattertSet) {
            dd_mpty = false;
        } else dd_mpty = true;
    }

    /**
     * Shows a note dialog and keeps it in prompt so that onDestroy can dismiss it. The only call
     * in this class passes isDD false, so OK just closes the dialog.
     */
    public void showPrompt(String message, final boolean isDD) {
        prompt = new AlertDialog.Builder(getActivity()).create();
        prompt.setTitle(getResources().getString(R.string.note));
        prompt.setMessage(message);

        prompt.setButton(getActivity().getResources().getString(R.string.ok), (DialogInterface.OnClickListener) (dialog, which) -> {
            if (isDD) {
                Intent intent = new Intent(getActivity(), NewLockSettings_New.class);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);

            }
            dialog.dismiss();
        });
        prompt.show();

    }

    /**
     * Redraws the lock-type switches from the cached flags: each is enabled when its secret is
     * set, and otherwise disabled with its overlay shown. All three are then unchecked, and the
     * one named by defaultLock ("gv", "pattern" or "pin", in any case) is checked silently and
     * disabled, so the active lock cannot be switched off directly; choosing another type does
     * that. The double-door and break-in switches follow dd_mpty and isFrontCamera the same way.
     */
    public void handleUI(String defaultLock) {
        System.out.println("Hello pin = " + isPinSet + " pattern = " + isPattertSet + " google = " + isGoogleSet + "   " + defaultLock);

        if (dd_mpty) {
            ls_dd_protection_state_switch.setEnabled(false);
            ls_dd_frameLayout.setVisibility(View.VISIBLE);
        } else {
            ls_dd_protection_state_switch.setEnabled(true);
            ls_dd_frameLayout.setVisibility(View.GONE);
        }
        if (isFrontCamera) {
            ls_break_state_switch.setEnabled(true);
            ls_break_frameLayout.setVisibility(View.GONE);
        } else {
            ls_break_state_switch.setEnabled(false);
            ls_break_frameLayout.setVisibility(View.VISIBLE);
        }

        if (isPinSet) {
            ls_pin_state_switch.setEnabled(true);
            ls_pin_frameLayout.setVisibility(View.GONE);
        } else {
            ls_pin_state_switch.setEnabled(false);
            ls_pin_frameLayout.setVisibility(View.VISIBLE);
        }
        if (isPattertSet) {
            ls_pattern_state_switch.setEnabled(true);
            ls_pattern_frameLayout.setVisibility(View.GONE);
        } else {
            ls_pattern_state_switch.setEnabled(false);
            ls_pattern_frameLayout.setVisibility(View.VISIBLE);
        }
        if (isGoogleSet) {
            ls_google_state_switch.setEnabled(true);
            ls_google_frameLayout.setVisibility(View.GONE);
        } else {
            ls_google_state_switch.setEnabled(false);
            ls_google_frameLayout.setVisibility(View.VISIBLE);
        }
        // These unchecks run with the listeners attached. If double door is on and a lock switch
        // was checked, unchecking it here also unchecks double door, whose listener then calls
        // handleUI again.
        ls_pin_state_switch.setChecked(false);
        ls_pattern_state_switch.setChecked(false);
        ls_google_state_switch.setChecked(false);

        // An unknown value leaves all three lock switches unchecked.
        if (defaultLock.equalsIgnoreCase("gv")) {
            ls_google_frameLayout.setVisibility(View.GONE);
            updateSwitchCompatTrue(ls_google_state_switch, gooleCheckedChangeListener);
            ls_google_state_switch.setEnabled(false);
        } else if (defaultLock.equalsIgnoreCase("pattern")) {
            ls_pattern_frameLayout.setVisibility(View.GONE);
            updateSwitchCompatTrue(ls_pattern_state_switch, patternCheckedChangeListener);
            ls_pattern_state_switch.setEnabled(false);
        } else if (defaultLock.equalsIgnoreCase("pin")) {
            ls_pin_frameLayout.setVisibility(View.GONE);
            updateSwitchCompatTrue(ls_pin_state_switch, pinCheckedChangeListener);
            ls_pin_state_switch.setEnabled(false);

        }

    }

    /**
     * Opens the reset form. The PIN handler passes type_pass false and the pattern handler passes
     * true, with the same "from" value.
     */
    public void onClickPinLayout(View view) {
        System.out.println("Hello NewLockSettings.onClickPinLayout()");
        Intent intent = new Intent(getActivity(), V2UserLoginForm1_New_Reset.class);
        intent.putExtra("type_pass", false);
        intent.putExtra("from", "applock");
        startActivity(intent);
        getActivity().overridePendingTransition(0, 0);
    }

    public void onClickPatternLayout(View view) {
        System.out.println("Hello NewLockSettings.onClickPatternLayout()");
        Intent intent = new Intent(getActivity(), V2UserLoginForm1_New_Reset.class);
        intent.putExtra("type_pass", true);
        intent.putExtra("from", "applock");
        startActivity(intent);
        getActivity().overridePendingTransition(0, 0);
    }

    public void onClickGoogleLayout(View view) {
        System.out.println("Hello NewLockSettings.onClickGoogleLayout()");

        this.startVoiceRecognitionActivity();

    }

    private void startVoiceRecognitionActivity() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request code 1 with result code -1, the platform's RESULT_OK: the first
        // recognised phrase is shown and stored as the primary voice phrase. data and its
        // EXTRA_RESULTS list must be non-null and non-empty here.
        if (requestCode == 1 && resultCode == -1) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            v2_gv_data.setText(matches.get(0) + "");
            dataHandler.setPrimaryGV(getActivity(), matches.get(0) + "");
            v2_gv_data.setVisibility(View.VISIBLE);
        }
    }

    public void onClickDDProtectionLayout(View view) {
        System.out.println("Hello NewLockSettings.onClickDDProtectionLayout()");

    }

    /**
     * The timer panel toggles only when getInAppStatus reports false, and the arrow image follows
     * the panel. Opening posts scrollTo(0, 480) so that the scroll runs after the newly visible
     * panel has been laid out.
     */
    public void onClickSleepTimerLayout(View view) {
        System.out.println("Hello NewLockSettings.onClickSleepTimerLayout()");
        AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Manager", "Sleep Timer");

        AppAnalytics.getInAppStatus(getActivity(), "sleeptimer10", new InAppListener() {
            @Override
            public void finish(boolean result) {
                if (!result) {
                    if (ls_set_sleep_timer.getVisibility() != View.VISIBLE) {
                        ls_set_sleep_timer.setVisibility(View.VISIBLE);
                        ls_imgsleeptimer_state_switch.setImageResource(R.drawable.arrow_down_apps_lock);

                        scrollView.computeScroll();
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.scrollTo(0, 480);
                            }
                        });
                    } else {
                        ls_set_sleep_timer.setVisibility(View.GONE);
                        ls_imgsleeptimer_state_switch.setImageResource(R.drawable.mm_drop_down_newui);

                    }
                }
            }
        });
    }


    /**
     * Toggles the stored safe-navigation flag. Turning it off happens at once; turning it on waits
     * for getInAppStatus to report false before it stores the flag and checks the box. The box's
     * own listener from onCreateView also runs on these setChecked calls.
     */
    public void onClickEasyTransfer(View view) {
        if (DataHandler.getIsSafeNavigation(getActivity())) {
            DataHandler.setIsSafeNavigation(getActivity(), false);
            CheckBox v2_safe_navigation_lock = (CheckBox) this.view
                    .findViewById(R.id.v2_safe_navigation_lock);
            v2_safe_navigation_lock.setChecked(false);
            AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Advanced", "Easy Transfer Unchecked");

        } else {
            AppAnalytics.getInAppStatus(getActivity(), "easytransfer7", new InAppListener() {
                @Override
                public void finish(boolean result) {
                    if (!result) {
                        DataHandler.setIsSafeNavigation(getActivity(), true);
                        CheckBox v2_safe_navigation_lock = (CheckBox) NewLockSettings_New.this.view
                                .findViewById(R.id.v2_safe_navigation_lock);
                        v2_safe_navigation_lock.setChecked(true);
                        AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Advanced", "Easy Transfer Check");
                    }
                }
            });
        }
    }

    /**
     * Asks the presenter to change the app icon between the default and alias components, passing
     * false.
     */
    public void resetAppIcon() {
        System.out.println("NewLockSettings_New.resetAppIcon check reset call main ");
        mMainPresenterImpl.changeAppIcon(defaultComponent, aliasComponent, false);
    }


    /**
     * Starts the browser screen, then broadcasts the action "finish_window" with the extra "form"
     * set to "lock_service"; the broadcast is skipped if the fragment no longer has an activity.
     */
    public void onClickIncoBrowser(View view) {
        this.startActivity(new Intent(getActivity(), BrowserActivity.class));
        Intent intent = new Intent();
        intent.putExtra("form", "lock_service");
        intent.setAction("finish_window");
        if (getActivity() != null)
            getActivity().sendBroadcast(intent);

    }

    /**
     * Builds the travel-lock interval menu with three items labelled 5, 10 and 15 plus the minutes
     * string, replacing any earlier menu. Its click handler maps the item position to minutes,
     * updates the button text, stores the interval and restarts the location service.
     */
    private void trayLayout() {
        quickAction = null;
        quickAction = new QuickAction(getActivity(), 1);
        ActionItem nextItem = new ActionItem(LIST5, LIST5 + "  " + getResources().getString(R.string.min_s));
        ActionItem prevItem = new ActionItem(LIST10, LIST10 + "  " + getResources().getString(R.string.min_s));
        ActionItem searchItem = new ActionItem(LIST15, LIST15 + "  " + getResources().getString(R.string.min_s));

        quickAction.addActionItem(nextItem, R.layout.action_item_vertical);
        quickAction.addActionItem(prevItem, R.layout.action_item_vertical);
        quickAction.addActionItem(searchItem, R.layout.action_item_vertical);

        quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction source, int pos, int actionId) {
                // Starts at 10, so a position other than 0, 1 or 2 stores 10 minutes and leaves
                // the button text unchanged.
                int final_i = 10;
                System.out.print("got id " + pos);
                if (pos == 0) {
                    ((Button) view.findViewById(R.id.v2_travel_ock_timer_button)).setText(getResources().getString(R.string.five_min));
                    final_i = 5;
                }
                if (pos == 1) {
                    ((Button) view.findViewById(R.id.v2_travel_ock_timer_button)).setText(getResources().getString(R.string.ten_min));
                    final_i = 10;
                }
                if (pos == 2) {
                    ((Button) view.findViewById(R.id.v2_travel_ock_timer_button)).setText(getResources().getString(R.string.fifteen_mins));
                    final_i = 15;
                }
                DataHandler.set_relax_travel_interval(getActivity(), final_i);
                // The location service is stopped, and started again only while travel lock is
                // on, so it picks up the new interval.
                stopLocationService(getActivity());
                if (DataHandler.getIsTravelLock(getActivity()))
                    statLocationService(getActivity());
            }
        });
    }


    public void statLocationService(Context context) {
        AppServiceHandler.startLocationService(context);

    }

    public void stopLocationService(Context context) {
        AppServiceHandler.stopLocationService(context);
    }


    /**
     * Runs initNotification on first use, sets the two radio images from the stored
     * show-notification flag, then toggles the hidden panel. Showing sets VISIBLE and plays
     * animationVisible. Hiding only plays animationDisappear, and animationListener sets GONE when
     * it ends. With a null view, as from changeListener_notification, an open panel stays open.
     */
    public void onClickAppearInNotiBar(View view) {
        if (hiddenLayout == null)
            initNotification();
        if (DataHandler.get_Show_Notification_status(getActivity())) {
            showCheckButton.setBackgroundResource(R.drawable.radio_btn_s);
            hideCheckButton.setBackgroundResource(R.drawable.radio_btn);
            AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Advanced", "Visible Appearance");

        } else {
            showCheckButton.setBackgroundResource(R.drawable.radio_btn);
            hideCheckButton.setBackgroundResource(R.drawable.radio_btn_s);
            AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Advanced", "Hidden Appearance");

        }
        if (hiddenLayout.getVisibility() != View.VISIBLE) {
            hiddenLayout.setVisibility(View.VISIBLE);
            hiddenLayout.startAnimation(animationVisible);
        } else if (view != null) {
            hiddenLayout.startAnimation(animationDisappear);
        }

    }


    /**
     * Same open and close rule for the drive timer layout: a null view only ever opens it.
     */
    public void onClickDriveSensor(View view) {
        LinearLayout layout = (LinearLayout) this.view.findViewById(R.id.ls_drive_timerlayout);
        if (layout.getVisibility() != View.VISIBLE) {
            layout.setVisibility(View.VISIBLE);
        } else if (view != null) {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Turning the option off happens at once; turning it on waits for getInAppStatus to report
     * false. The box's listener from onCreateView also runs on each setChecked here.
     */
    public void onClickLockNewApps(View view) {
        if (DataHandler.getIsGetInstallReceiver(getActivity())) {
            DataHandler.setIsGetInstallReceiver(getActivity(), false);
            CheckBox ck_new_install_app = (CheckBox) this.view
                    .findViewById(R.id.ck_new_install_app);
            ck_new_install_app.setChecked(false);
            AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Advanced", "Lock for New Apps Check");

        } else {
            AppAnalytics.getInAppStatus(getActivity(), "Lock9647", new InAppListener() {
                @Override
                public void finish(boolean result) {
                    if (!result) {
                        DataHandler.setIsGetInstallReceiver(getActivity(), true);
                        CheckBox ck_new_install_app = (CheckBox) getActivity()
                                .findViewById(R.id.ck_new_install_app);
                        ck_new_install_app.setChecked(true);
                        AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Advanced", "Lock for New Apps Check");
                    }
                }
            });

        }
    }

    /**
     * Shows only the manager panel and logs the screen name and the click.
     */
    public void onClickLockManagerTab() {
        AppAnalytics.sendScreenName(getActivity(), "Lock Setting – Manager");

        view.findViewById(R.id.ls_lock_manager_layout).setVisibility(View.VISIBLE);
        view.findViewById(R.id.ls_lock_control_layout).setVisibility(View.GONE);
        view.findViewById(R.id.ls_lock_advanced_layout).setVisibility(View.GONE);
        AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Click", "Manager");

    }

    public void onClickLockControlTab() {
        AppAnalytics.sendScreenName(getActivity(), "Lock Setting – Control");

        view.findViewById(R.id.ls_lock_manager_layout).setVisibility(View.GONE);
        view.findViewById(R.id.ls_lock_control_layout).setVisibility(View.VISIBLE);
        view.findViewById(R.id.ls_lock_advanced_layout).setVisibility(View.GONE);
        AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Click", "Control");

    }

    public void sendBradcastNotification(Context context) {
        Intent intent = new Intent();
        intent.setAction("register.notif");
        context.sendBroadcast(intent);
    }

    /**
     * Refreshes the advanced panel from storage each time it is shown: the two checkboxes, the
     * travel interval label, the quick-action menu and the notification radios. The travel-lock
     * and running-status boxes have their listeners removed while their stored values are set, so
     * showing the tab neither starts the location service nor sends a broadcast.
     */
    public void onClickLockAdvancedTab() {
        AppAnalytics.sendScreenName(getActivity(), "Lock Setting – Advance");

        CheckBox ck_new_install_app = (CheckBox) view.findViewById(R.id.ck_new_install_app);
        ck_new_install_app.setChecked(DataHandler.getIsGetInstallReceiver(getActivity()));
        CheckBox v2_safe_navigation_lock = (CheckBox) view.findViewById(R.id.v2_safe_navigation_lock);
        v2_safe_navigation_lock.setChecked(DataHandler.getIsSafeNavigation(getActivity()));
        String travel = DataHandler.get_relax_travel_interval(getActivity()) + "";
        Button v2_travel_ock_timer_button = (Button) view.findViewById(R.id.v2_travel_ock_timer_button);
        v2_travel_ock_timer_button.setText(travel + " " + getResources().getString(R.string.min_s));
        v2_travel_ock_timer_button.setOnClickListener(this);
        // The same local variable serves both appearance rows; each row opens the info screen with
        // its own fromVisible value.
        LinearLayout ls_drive_timerlayout = (LinearLayout) view.findViewById(R.id.visible_apprearance);
        ls_drive_timerlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickNotiInFoVisible(v);
            }
        });
        ls_drive_timerlayout = (LinearLayout) view.findViewById(R.id.hidden_appearence);
        ls_drive_timerlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickNotiInFoHidden(v);
            }
        });
        // trayLayout must run before onClickTravelLockTimer can show anything, because quickAction
        // stays null until then.
        trayLayout();
        initNotification();
        if (DataHandler.get_Show_Notification_status(getActivity())) {
            showCheckButton.setBackgroundResource(R.drawable.radio_btn_s);
            hideCheckButton.setBackgroundResource(R.drawable.radio_btn);
        } else {
            showCheckButton.setBackgroundResource(R.drawable.radio_btn);
            hideCheckButton.setBackgroundResource(R.drawable.radio_btn_s);
        }
        // These views are looked up once and kept in fields, because the drive-sensor listener and
        // sendEvent use them later.
        if (v2_ck_running_status == null)
            v2_ck_running_status = (CheckBox) view.findViewById(R.id.v2_ck_running_status);
        if (v2_travel_location_lock == null)
            v2_travel_location_lock = (CheckBox) view.findViewById(R.id.v2_travel_location_lock);
        v2_travel_location_lock.setOnCheckedChangeListener(null);
        v2_travel_location_lock.setChecked(DataHandler.getIsTravelLock(getActivity()));
        v2_travel_location_lock.setOnCheckedChangeListener(changeListener_drivesensor);

        v2_ck_running_status.setOnCheckedChangeListener(null);
        v2_ck_running_status.setChecked(DataHandler.get_show_APP_Running_status(getActivity()));
        v2_ck_running_status.setOnCheckedChangeListener(changeListener_notification);

        view.findViewById(R.id.ls_lock_control_layout).setVisibility(View.GONE);
        view.findViewById(R.id.ls_lock_manager_layout).setVisibility(View.GONE);
        view.findViewById(R.id.ls_lock_advanced_layout).setVisibility(View.VISIBLE);
        AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Click", "Control");

    }

    /**
     * Shared by the hide-PIN, hide-pattern, random-keyboard, vibration and screen-lock switches.
     * Turning one off does nothing here; saveMySwitchCompatStates saves its state. Turning another
     * one on asks getInAppStatus with the key string picked below. A true result unchecks it; a
     * false result keeps it checked through updateSwitchCompatTrue with the listener detached.
     */
    CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            System.out.println("NewLockSettings_New.onCheckedChanged check value toggle " + isChecked);
            String type = "";

            if (buttonView == ls_hide_pin_state_switch)
                type = "hidepin12";
            else if (buttonView == ls_hide_pattern_state_switch)
                type = "hidepattern13";
            else if (buttonView == ls_random_key_state_switch)
                type = "randomkeyboard14";
            else if (buttonView == ls_vibration_state_switch || buttonView == screenlock_state_switch)
                type = "Vibration7891";
            if (isChecked) {
                if (buttonView == screenlock_state_switch) {
                    System.out.println("NewLockSettings_New.onCheckedChanged click on change 1");
                    Intent intent = new Intent(getActivity(), NewLockSettings_Screen.class);
                    getActivity().startActivity(intent);
                    // Unchecking re-enters this listener with isChecked false, which does nothing,
                    // so the switch only shows as on when setMySwitchCompatStates finds the stored
                    // LockerShared flag.
                    screenlock_state_switch.setChecked(false);

                } else {

                    AppAnalytics.getInAppStatus(getActivity(), type, new InAppListener() {
                        @Override
                        public void finish(boolean result) {
                            if (result) {
                                buttonView.setChecked(false);
                            } else {
                                updateSwitchCompatTrue(buttonView);
                            }
                        }
                    });
                }
            }
        }
    };
    /**
     * When the switch is checked, both getInAppStatus outcomes leave it checked; a false result
     * also calls onClickBreakLayout, which checks again and toggles the count panel. Unchecking
     * also toggles the panel through onClickBreakLayout. The switch state is stored only when the
     * control panel pauses.
     */
    CompoundButton.OnCheckedChangeListener break_chChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if (isChecked) {
                AppAnalytics.getInAppStatus(getActivity(), "breakinalert11", new InAppListener() {
                    @Override
                    public void finish(boolean result) {
                        if (result) {
                            System.out.println("<<<< if true");
                            System.out.println("NewLockSettings_New.onCheckedChanged call check true");
                            ls_break_state_switch.setChecked(true);
                        } else {
                            System.out.println("<<<< if false");
                            onClickBreakLayout(buttonView);
                            System.out.println("NewLockSettings_New.onCheckedChanged call check true");
                            ls_break_state_switch.setChecked(true);
                        }
                    }
                });

            } else {
                onClickBreakLayout(buttonView);
                System.out.println("NewLockSettings_New.onCheckedChanged call check false 1");

            }
        }
    };
    /**
     * On check, a true getInAppStatus result unchecks the switch again, which runs the else branch
     * below. A false result turns on both PIN and pattern: their overlays are hidden, both
     * switches are checked silently, voice is unchecked (and enabled if a phrase exists), and
     * double door is stored on. Unchecking restores the single-lock view through handleUI using
     * the stored default lock.
     */
    CompoundButton.OnCheckedChangeListener dd_chChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {

                AppAnalytics.getInAppStatus(getActivity(), "doubledoor9", new InAppListener() {
                    @Override
                    public void finish(boolean result) {
                        if (result) {
                            ls_dd_protection_state_switch.setChecked(false);
                        } else {
                            ls_pin_frameLayout.setVisibility(View.GONE);
                            ls_pattern_frameLayout.setVisibility(View.GONE);

                            ls_pin_state_switch.setEnabled(true);
                            // Checking the pattern switch with its listener attached does nothing
                            // more, because the double-door switch is already checked at this
                            // point.
                            ls_pattern_state_switch.setChecked(true);

                            updateSwitchCompatTrue(ls_pin_state_switch, pinCheckedChangeListener);
                            updateSwitchCompatTrue(ls_pattern_state_switch, patternCheckedChangeListener);

                            ls_google_state_switch.setChecked(false);
                            if (isGoogleSet)
                                ls_google_state_switch.setEnabled(true);
                            dataHandler.setIsDoubleDoor(getActivity(), true);
                        }

                    }
                });

            } else {
                handleUI(dataHandler.getDefaultLock(getActivity()));

            }
        }
    };

    /**
     * Converts progress to minutes with getAutLockTime and shows the value. Progress that maps to
     * a whole hour is snapped: 21 or 22 give 60 and move the bar to 20, and 23 to 25 give 180 and
     * move it to 25, so the hour labels sit at fixed positions. Example: dragging to 23 sets
     * seek_value to 180, moves the bar to 25 and shows the three-hour label.
     */
    SeekBar.OnSeekBarChangeListener barChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            int i = getAutLockTime(progress);

            seek_value = i;
            if (seek_value < 60) {
                seek_bar_position.setText(i + " " + getResources().getString(R.string.min_s));

            } else if (seek_value == 60) {//60min
                bar.setProgress(20);
                seek_bar_position.setText("" + getResources().getString(R.string.one_hr));

            } else if (seek_value == 180) {//180min
                bar.setProgress(25);
                seek_bar_position.setText("" + getResources().getString(R.string.three_hr));
            } else if (seek_value == 360) {//360min
                bar.setProgress(30);
                seek_bar_position.setText("" + getResources().getString(R.string.six_hr));
            }
        }


        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // Applies the choice once the drag ends. A true getInAppStatus result resets
            // seek_value and the bar to 0, with the listener detached so the reset does not run
            // onProgressChanged. Otherwise, 0 minutes forces the ignore-sleep box checked and
            // disabled and stores screen-on-lock as true, while any other time re-enables the box
            // and shows a toast. The minutes are stored when the manager panel pauses.
            AppAnalytics.getInAppStatus(getActivity(), "sleeptimer10", new InAppListener() {
                @Override
                public void finish(boolean result) {
                    if (result) {
                        seek_value = 0;
                        seekBarMain.setOnSeekBarChangeListener(null);
                        seekBarMain.setProgress(0);
                        seekBarMain.setOnSeekBarChangeListener(barChangeListener);
                    } else {

                        if (seek_value == 0) {
                            ls_ignore_sleep_chk.setChecked(true);
                            ls_ignore_sleep_chk.setEnabled(false);
                            DataHandler.setIsScreenOnLock(getActivity(), true);
                        } else {
                            ls_ignore_sleep_chk.setEnabled(true);
                            Utility.customeToast(getActivity(), "Sleep Timer ON > Password Disabled", Toast.LENGTH_LONG);
                        }
                    }
                }
            });
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {

        }
    };


    /**
     * Stores the running-status flag and opens the appearance panel when the box is turned on.
     * Every change, on or off, broadcasts "register.notif" through sendBradcastNotification.
     */
    CompoundButton.OnCheckedChangeListener changeListener_notification = new CheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                DataHandler.set_show_APP_Running_status(getActivity(), true);
                onClickAppearInNotiBar(null);
            } else
                DataHandler.set_show_APP_Running_status(getActivity(), false);
            sendBradcastNotification(getActivity());
        }
    };

    /**
     * Turning the box on asks getInAppStatus. A false result with a SIM present stores travel lock
     * on and starts the location service; without a SIM the box is unchecked silently and the
     * no-connection note is shown. A true result unchecks the box silently. Turning the box off
     * resets the stored interval to 10 minutes, stores travel lock off and stops the service.
     */
    CompoundButton.OnCheckedChangeListener changeListener_drivesensor = new CheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                AppAnalytics.getInAppStatus(getActivity(), "drivesensor8", new InAppListener() {
                    @Override
                    public void finish(boolean result) {
                        if (!result) {
                            if (Utility.isSimExists(getActivity())) {
                                DataHandler.setIsTravelLock(getActivity(), true);
                                statLocationService(getActivity());
                            } else {
                                v2_travel_location_lock.setOnCheckedChangeListener(null);
                                v2_travel_location_lock.setChecked(false);
                                v2_travel_location_lock.setOnCheckedChangeListener(changeListener_drivesensor);

                                showPrompt(getActivity().getResources().getString(R.string.no_conn), false);
                            }
                        } else
                        {
                            v2_travel_location_lock.setOnCheckedChangeListener(null);
                            v2_travel_location_lock.setChecked(false);
                            v2_travel_location_lock.setOnCheckedChangeListener(changeListener_drivesensor);
                        }
                    }
                });


                // Called after the request is made rather than from the callback, so the timer
                // layout opens whatever the result.
                onClickDriveSensor(null);
            } else {
                DataHandler.set_relax_travel_interval(getActivity(), 10);
                DataHandler.setIsTravelLock(getActivity(), false);
                stopLocationService(getActivity());

            }
        }
    };

    /**
     * Makes the PIN the only active lock. Nothing happens while double door is on. Otherwise a
     * false getInAppStatus result unchecks all three switches, enables pattern and voice when
     * their secrets exist, stores "pin" as the default lock in DataHandler and LockerShared, and
     * re-checks the PIN switch silently; a true result unchecks it. Unchecking the PIN switch also
     * unchecks double door, whose listener then redraws through handleUI.
     */
    CompoundButton.OnCheckedChangeListener pinCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {


                if (!ls_dd_protection_state_switch.isChecked()) {
                    AppAnalytics.getInAppStatus(getActivity(), "Pin3244", new InAppListener() {
                        @Override
                        public void finish(boolean result) {
                            System.out.println("NewLockSettings_New.finish check pin click main ");
                            if (!result) {

                                System.out.println("NewLockSettings_New.finish check pin click main 1 ");
                                {
                                    // These unchecks run with the listeners attached; with double
                                    // door off, the else branches of those listeners do nothing.
                                    ls_pattern_state_switch.setChecked(false);
                                    ls_google_state_switch.setChecked(false);
                                    ls_pin_state_switch.setChecked(false);

                                    if (isPattertSet)
                                        ls_pattern_state_switch.setEnabled(true);
                                    if (isGoogleSet)
                                        ls_google_state_switch.setEnabled(true);
                                    dataHandler.setDefaultLock(getActivity(), "pin");
                                    LockerShared.setWhichPswd(getActivity(), "pin");
                                }
                                updateSwitchCompatTrue(ls_pin_state_switch, pinCheckedChangeListener);
                            } else {
                                System.out.println("NewLockSettings_New.finish check pin click main 2");
                                ls_pin_state_switch.setChecked(false);
                            }
                        }
                    });
                }
            } else {
                if (ls_dd_protection_state_switch.isChecked())
                    ls_dd_protection_state_switch.setChecked(false);

            }
        }
    };
    /**
     * Same as the PIN listener, for the pattern switch: it stores "pattern" as the default lock,
     * and unchecking it also clears double door.
     */
    CompoundButton.OnCheckedChangeListener patternCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                if (!ls_dd_protection_state_switch.isChecked()) {
                    System.out.println("Hello pattern ");

                    AppAnalytics.getInAppStatus(getActivity(), "Pattern8651", new InAppListener() {
                        @Override
                        public void finish(boolean result) {
                            System.out.println("Hello pattern  inner");
                            if (!result) {
                                {

                                    ls_pin_state_switch.setChecked(false);
                                    ls_google_state_switch.setChecked(false);

                                    if (isPinSet)
                                        ls_pin_state_switch.setEnabled(true);
                                    ls_pattern_state_switch.setChecked(false);

                                    if (isGoogleSet)
                                        ls_google_state_switch.setEnabled(true);
                                    System.out.println("Hello pattern  inner ggggg");
                                    dataHandler.setDefaultLock(getActivity(), "pattern");
                                    LockerShared.setWhichPswd(getActivity(), "pattern");
                                }
                                updateSwitchCompatTrue(ls_pattern_state_switch, patternCheckedChangeListener);
                            } else {
                                ls_pattern_state_switch.setChecked(false);

                            }
                        }
                    });

                }
            } else {
                if (ls_dd_protection_state_switch.isChecked())
                    ls_dd_protection_state_switch.setChecked(false);

            }
        }
    };
    /**
     * Makes the voice phrase the active lock. On a false getInAppStatus result the PIN and pattern
     * switches are unchecked and enabled when their secrets exist, "gv" is stored as the default
     * lock, and the voice switch is re-checked silently; a true result unchecks it. Unchecking the
     * voice switch does nothing here.
     */
    CompoundButton.OnCheckedChangeListener gooleCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked)
                AppAnalytics.getInAppStatus(getActivity(), "Voice4378", new InAppListener() {
                    @Override
                    public void finish(boolean result) {

                        if (!result) {
                            ls_pin_state_switch.setChecked(false);
                            ls_pattern_state_switch.setChecked(false);
                            if (isPinSet)
                                ls_pin_state_switch.setEnabled(true);

                            if (isPattertSet)
                                ls_pattern_state_switch.setEnabled(true);

                            ls_google_state_switch.setEnabled(false);

                            dataHandler.setDefaultLock(getActivity(), "gv");
                            updateSwitchCompatTrue(ls_google_state_switch, gooleCheckedChangeListener);
                        } else {
                            ls_google_state_switch.setChecked(false);

                        }

                    }
                });


        }
    };

    /**
     * Checks and enables a switch without firing its listener, then attaches changeListener again;
     * it suits only the five switches that use changeListener.
     */
    private void updateSwitchCompatTrue(CompoundButton switchCompat) {
        switchCompat.setOnCheckedChangeListener(null);
        switchCompat.setChecked(true);
        switchCompat.setEnabled(true);
        switchCompat.setOnCheckedChangeListener(changeListener);
    }

    /**
     * Same silent check for a switch with its own listener, which the caller passes in and which
     * is attached again afterwards.
     */
    private void updateSwitchCompatTrue(CompoundButton switchCompat, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        switchCompat.setOnCheckedChangeListener(null);
        switchCompat.setChecked(true);
        switchCompat.setEnabled(true);
        switchCompat.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Applies the stored values to the switches: everything is first unchecked, then each stored
     * flag is checked silently. The double-door uncheck runs with dd_chChangeListener attached, so
     * if double door was on, handleUI runs again before the stored state is reapplied at the end.
     * This must follow handleUI, because the final double-door step re-checks PIN and pattern over
     * what handleUI drew.
     */
    private void setMySwitchCompatStates() {
        ls_ignore_sleep_chk.setChecked(false);

        ls_dd_protection_state_switch.setChecked(false);

        ls_hide_pin_state_switch.setChecked(false);
        ls_hide_pattern_state_switch.setChecked(false);
        ls_random_key_state_switch.setChecked(false);
        ls_vibration_state_switch.setChecked(false);
        screenlock_state_switch.setChecked(false);


        if (dataHandler.getBreakInAlert(getActivity())) {
            ls_break_state_switch.setOnCheckedChangeListener(null);
            ls_break_state_switch.setEnabled(true);
            System.out.println("NewLockSettings_New.onCheckedChanged call check true");
            ls_break_state_switch.setChecked(true);
            ls_break_state_switch.setOnCheckedChangeListener(break_chChangeListener);

        } else {
            // With break-in alert off, the count panel is hidden; the uncheck below runs
            // break_chChangeListener if the switch was on.
            break_in_layout.setVisibility(View.GONE);

            System.out.println("NewLockSettings_New.onCheckedChanged call check false 2");
            ls_break_state_switch.setChecked(false);
        }
        if (dataHandler.get_pin_visible(getActivity()))
            updateSwitchCompatTrue(ls_hide_pin_state_switch);

        System.out.println("NewLockSettings_New.setMySwitchCompatStates check main " + dataHandler.get_ScreenLock_visible(getActivity()));
        // The screen-lock switch follows the "sl_show_screen_lock" flag in LockerShared, which
        // defaults to false; the get_ScreenLock_visible value above is only printed.
        if (LockerShared.getCheck(getActivity(), "sl_show_screen_lock", false)) {
            updateSwitchCompatTrue(screenlock_state_switch);

        }

        if (dataHandler.get_pattern_visible(getActivity()))
            updateSwitchCompatTrue(ls_hide_pattern_state_switch);

        if (dataHandler.get_random_keybord(getActivity()))
            updateSwitchCompatTrue(ls_random_key_state_switch);

        if (dataHandler.getVibrator(getActivity()))
            updateSwitchCompatTrue(ls_vibration_state_switch);

        int i = dataHandler.getAutoLockTime(getActivity());

        // Ignore-sleep is forced on when the auto-lock time is 0 and is locked in that state,
        // which matches what onStopTrackingTouch does for 0 minutes.
        if (DataHandler.getIsScreenOnLock(getActivity()) || i == 0) {
            ls_ignore_sleep_chk.setChecked(true);
            if (i == 0)
                ls_ignore_sleep_chk.setEnabled(false);

        }

        // With double door stored, its switch is checked silently and both PIN and pattern are
        // shown active, overriding the single default lock that handleUI drew.
        if (dataHandler.getIsDoubleDoor(getActivity())) {
            ls_dd_protection_state_switch.setOnCheckedChangeListener(null);
            ls_dd_protection_state_switch.setChecked(true);
            ls_dd_protection_state_switch.setOnCheckedChangeListener(dd_chChangeListener);
            updateSwitchCompatTrue(ls_pin_state_switch, pinCheckedChangeListener);
            updateSwitchCompatTrue(ls_pattern_state_switch, patternCheckedChangeListener);
        }
    }

    /**
     * Attaches the five listeners that own their switches; the other option switches already
     * received changeListener in loadLayouts.
     */
    private void setMySwitchCompatClickListener() {
        ls_pin_state_switch.setOnCheckedChangeListener(pinCheckedChangeListener);
        ls_pattern_state_switch.setOnCheckedChangeListener(patternCheckedChangeListener);
        ls_google_state_switch.setOnCheckedChangeListener(gooleCheckedChangeListener);
        ls_dd_protection_state_switch.setOnCheckedChangeListener(dd_chChangeListener);
        ls_break_state_switch.setOnCheckedChangeListener(break_chChangeListener);
    }

    /**
     * Turns stored minutes back into a seek bar position, the inverse of getAutLockTime. Only
     * minute values that getAutLockTime can produce are matched, and anything else gives 0.
     * Example: 27 lies in the 17 to 30 band and returns 14, 180 returns 25, and 8 falls in the 6
     * to 15 band with no match and returns 0.
     */
    private int getAutLockResotore(int lock_time) {
        System.out.println("NewLockSettings_New.getAutLockResotore ssssssssssssslock time " + seek_value);

        if (lock_time < 6) {
            return lock_time;
        } else if (lock_time > 5 && lock_time < 16) {
            if (lock_time == 7)
                return 6;
            else if (lock_time == 9)
                return 7;
            else if (lock_time == 11)
                return 8;
            else if (lock_time == 13)
                return 9;
            else if (lock_time == 15)
                return 10;

        } else if (lock_time > 16 && lock_time < 31) {
            if (lock_time == 18)
                return 11;
            else if (lock_time == 21)
                return 12;
            else if (lock_time == 24)
                return 13;
            else if (lock_time == 27)
                return 14;
            else if (lock_time == 30)
                return 15;

        } else if (lock_time > 30 && lock_time < 61) {
            if (lock_time == 35)
                return 16;
            else if (lock_time == 40)
                return 17;
            else if (lock_time == 45)
                return 18;
            else if (lock_time == 50)
                return 19;
            else if (lock_time == 60)
                return 20;

        } else if (lock_time > 60) {
            if (lock_time == 60)
                return 20;
            else if (lock_time == 180)
                return 25;

            else if (lock_time == 360)
                return 30;

        }
        return 0;
    }

    /**
     * Maps a seek bar position to minutes in bands with growing steps: 0 to 5 map to themselves, 6
     * to 10 give 7 to 15 in steps of 2, 11 to 15 give 18 to 30 in steps of 3, 16 to 19 give 35 to
     * 50 in steps of 5, 20 to 22 give 60, 23 to 28 give 180, and 29 and 30 give 360. Negative or
     * larger progress gives 0. Example: progress 12 gives 21 minutes.
     */
    private int getAutLockTime(int progress) {

        if (progress < 6) {
            return progress;
        } else if (progress > 5 && progress < 11) {
            if (progress == 6)
                return 7;
            else if (progress == 7)
                return 9;
            else if (progress == 8)
                return 11;
            else if (progress == 9)
                return 13;
            else if (progress == 10)
                return 15;

        } else if (progress > 10 && progress < 16) {
            if (progress == 11)
                return 18;
            else if (progress == 12)
                return 21;
            else if (progress == 13)
                return 24;
            else if (progress == 14)
                return 27;
            else if (progress == 15)
                return 30;

        } else if (progress > 15 && progress < 21) {
            if (progress == 16)
                return 35;
            else if (progress == 17)
                return 40;
            else if (progress == 18)
                return 45;
            else if (progress == 19)
                return 50;
            else if (progress == 20)
                return 60;

        } else if (progress > 20 && progress < 26) {
            if (progress == 21)
                return 60;
            else if (progress == 22)
                return 60;
            else if (progress == 23)
                return 180;
            else if (progress == 24)
                return 180;
            else if (progress == 25)
                return 180;

        } else if (progress > 25 && progress < 31) {
            if (progress == 26)
                return 180;
            else if (progress == 27)
                return 180;
            else if (progress == 28)
                return 180;
            else if (progress == 29)
                return 360;
            else if (progress == 30)
                return 360;

        }
        return 0;
    }

    /**
     * Dismisses the dialog if one was shown; any exception from dismiss is ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (prompt != null)
                prompt.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Sets the bar and writes the minute label, then swaps in the hour labels for positions 20, 25
     * and 30. Example: progress 25 first writes 180 with the minutes string, and that text is then
     * replaced by the three-hour label.
     */
    private void setSeekPosition(int progress) {

        seekBarMain.setProgress(progress);
        seek_bar_position.setText(getAutLockTime(progress) + " " + getResources().getString(R.string.min_s));
        if (progress == 20) {
            seek_bar_position.setText("" + getResources().getString(R.string.one_hr));
        } else if (progress == 25) {
            seek_bar_position.setText("" + getResources().getString(R.string.three_hr));
        } else if (progress == 30) {
            seek_bar_position.setText("" + getResources().getString(R.string.six_hr));
        }
    }

    /**
     * Set to true by onPause before saving. While it is false, saveMySwitchCompatStates writes
     * nothing, so a call before the first pause has no effect.
     */
    public boolean isWindowFocused = false;

    @Override
    public void onPause() {
        super.onPause();
        System.out.println("NewLockSettings_New.onPause check pause call main dddd");

        isWindowFocused = true;
        saveMySwitchCompatStates();

    }

    /**
     * Writes only the settings of the panel given by poition. The manager panel saves
     * ignore-sleep, double door and the auto-lock minutes; the control panel saves the break-in
     * count and flag and the four option switches other than screen lock. The install flag is
     * saved from its checkbox for every panel.
     */
    public void saveMySwitchCompatStates() {
        System.out.println("NewLockSettings_New.onPause check pause call main dddd jjj" + isWindowFocused + "\t\t" + ls_break_state_switch.isChecked());

        if (isWindowFocused) {
            if (poition == 0) {

                DataHandler.setIsScreenOnLock(getActivity(), ls_ignore_sleep_chk.isChecked());

                dataHandler.setIsDoubleDoor(getActivity(), ls_dd_protection_state_switch.isChecked());

                // seek_value is in minutes, not seek bar progress, which is the unit
                // getAutLockResotore expects when the screen is next built.
                int lock_time = seek_value;

                dataHandler.setAutoLockTime(getActivity(), lock_time);
            }
            if (poition == 1) {
                dataHandler.setBreakInAlertCount(getActivity(), seek_value_break);
                dataHandler.setBreakInAlert(getActivity(), ls_break_state_switch.isChecked());

                dataHandler.set_pin_visible(getActivity(), ls_hide_pin_state_switch.isChecked());

                dataHandler.set_pattern_visible(getActivity(), ls_hide_pattern_state_switch.isChecked());

                dataHandler.set_random_keybord(getActivity(), ls_random_key_state_switch.isChecked());

                dataHandler.setVibrator(getActivity(), ls_vibration_state_switch.isChecked());
            }
            CheckBox ck_new_install_app = (CheckBox) view.findViewById(R.id.ck_new_install_app);
            if (ck_new_install_app.isChecked()) {
                DataHandler.setIsGetInstallReceiver(getActivity(), true);
            } else {
                DataHandler.setIsGetInstallReceiver(getActivity(), false);
            }
        }
    }

    @Override
    public void onResume() {
        // Order matters here: checkEnableState refreshes the cached flags, handleUI draws the lock
        // types from them, and setMySwitchCompatStates then applies the stored options on top.
        super.onResume();
        System.out.println("NewLockSettings.onResume()");
        checkEnableState();
        handleUI(dataHandler.getDefaultLock(getActivity()));
        setMySwitchCompatStates();
        HandleFaceBook.handleFaceBook(getActivity());
        System.out.println("NewLockSettings_New.onResume check value main " + ls_pattern_state_switch.isEnabled() + "\t\t" + ls_pattern_state_switch.isChecked());

    }

    /**
     * Stores whether a front camera can be used. It stores false on API level 8 or lower, when the
     * device lacks the camera feature, or when findFrontFacingCamera finds none.
     */
    public void setCameraEnabled() {
        if (Build.VERSION.SDK_INT > 8) {
            PackageManager pm = getActivity().getPackageManager();
            if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                // no camera on this device
                dataHandler.set_Camera_status(getActivity(), false);
            } else {
                cameraId = findFrontFacingCamera();
                if (cameraId < 0) {
                    dataHandler.set_Camera_status(getActivity(), false);
                } else {
                    dataHandler.set_Camera_status(getActivity(), true);
                }
            }
        } else dataHandler.set_Camera_status(getActivity(), false);
    }

    /**
     * Returns the index of the first camera that reports front facing, using the
     * android.hardware.Camera API, or -1 when no camera does.
     */
    private int findFrontFacingCamera() {
        int cameraId = -1;
        // Search for the front facing camera
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }

    @Override
    public void onStart() {
        // The analytics session starts before super.onStart and stops in onStop, after the final
        // events are sent.
        AppAnalytics.startSession(getActivity());
        super.onStart();

    }

    /**
     * Logs the current state of each switch as one analytics event per switch. The running-status
     * event is skipped when the advanced panel was never opened and its checkbox field is still
     * null.
     */
    private void sendEvent() {
        if (ls_pin_state_switch.isChecked()) {
            AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Manager", "Pin Enable");
        }

        if (ls_pattern_state_switch.isChecked()) {
            AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Manager", "Pattern Enable");
        }

        if (ls_dd_protection_state_switch.isChecked()) {
            AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Manager", "Double Door True");
        } else if (!ls_dd_protection_state_switch.isChecked()) {
            AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Manager", "Double Door False");
        }

        if (ls_break_state_switch.isChecked()) {
            AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Control", "Break In Alert True");
        } else if (!ls_break_state_switch.isChecked()) {
            AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Control", "Break In Alert False");
        }

        if (ls_hide_pin_state_switch.isChecked()) {
            AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Control", "Hide Pin True");
        } else if (!ls_hide_pin_state_switch.isChecked()) {
            AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Control", "Hide Pin False");
        }

        if (ls_hide_pattern_state_switch.isChecked()) {
            AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Control", "Hide Pattern True");
        } else if (!ls_hide_pattern_state_switch.isChecked()) {
            AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Control", "Hide Pattern False");
        }

        if (ls_random_key_state_switch.isChecked()) {
            AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Control", "Random Keypad True");
        } else if (!ls_random_key_state_switch.isChecked()) {
            AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Control", "Random Keypad False");
        }

        if (ls_vibration_state_switch.isChecked()) {
            AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Control", "Vibration True");
        } else if (!ls_vibration_state_switch.isChecked()) {
            AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Control", "Vibration False");
        }
        if (v2_ck_running_status != null && v2_ck_running_status.isChecked()) {
            AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Advanced", "Appear in Notification Bar Check");
        } else if (v2_ck_running_status != null && !v2_ck_running_status.isChecked()) {
            AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Control", "Appear in Notification Bar Unchecked");
        }
    }


    @Override
    public void onStop() {
        // sendEvent runs before stopSession so that its events fall inside the session.
        sendEvent();
        AppAnalytics.sendSingleLogEvent(getActivity(), "Lock Settings Info", "Tutorial Click", isTutorialClick ? "TRUE" : "FALSE");
        AppAnalytics.stopSession(getActivity());
        super.onStop();
    }

    /**
     * Toggles the break-in count panel only after getInAppStatus reports false; without a front
     * camera the panel is hidden instead.
     */
    public void onClickBreakLayout(View view) {

        AppAnalytics.getInAppStatus(getActivity(), "breakinalert11", new InAppListener() {
            @Override
            public void finish(boolean result) {
                if (!result) {
                    if (isFrontCamera) {
                        if (break_in_layout.getVisibility() != View.VISIBLE) {
                            break_in_layout.setVisibility(View.VISIBLE);
                        } else {
                            break_in_layout.setVisibility(View.GONE);
                        }
                    } else {
                        break_in_layout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public void onClickNotiInFoVisible(View view) {
        Intent intent = new Intent(getActivity(), NotiInfo.class);
        intent.putExtra("fromVisible", true);
        startActivity(intent);
        getActivity().overridePendingTransition(0, 0);
    }

    public void onClickNotiInFoHidden(View view) {
        Intent intent = new Intent(getActivity(), NotiInfo.class);
        intent.putExtra("fromVisible", false);
        startActivity(intent);
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Acts only when the running-status option is on; otherwise it returns without changing the
     * stored flag or the radios. When it acts, it stores the show choice, updates both radios and
     * broadcasts "register.notif".
     */
    public void onClickShowStatus(View v) {
        if (DataHandler.get_show_APP_Running_status(getActivity()))
            DataHandler.set_Show_Notification_status(getActivity(), true);
        else return;
        showCheckButton.setBackgroundResource(R.drawable.radio_btn_s);
        hideCheckButton.setBackgroundResource(R.drawable.radio_btn);
        sendBradcastNotification(getActivity());
    }

    /**
     * Same as onClickShowStatus for the hidden choice; it also looks up the radio images if
     * initNotification has not run yet.
     */
    public void onClickHideStatus(View v) {
        if (DataHandler.get_show_APP_Running_status(getActivity()))
            DataHandler.set_Show_Notification_status(getActivity(), false);
        else return;
        if (hideCheckButton == null)
            hideCheckButton = (ImageView) view.findViewById(R.id.hide_status_imageView);
        if (showCheckButton == null)
            showCheckButton = (ImageView) view.findViewById(R.id.show_status_imageView);
        showCheckButton.setBackgroundResource(R.drawable.radio_btn);
        hideCheckButton.setBackgroundResource(R.drawable.radio_btn_s);
        sendBradcastNotification(getActivity());
    }

    /**
     * Looks up the appearance radios, the advanced scroll view and the hidden panel, and loads the
     * two animations, which share animationListener. It runs again each time the advanced tab
     * opens, replacing the animation objects.
     */
    private void initNotification() {
        showCheckButton = (ImageView) view.findViewById(R.id.show_status_imageView);
        hideCheckButton = (ImageView) view.findViewById(R.id.hide_status_imageView);
        ls_scroll_advanced = (ScrollView) view.findViewById(R.id.ls_scroll_advanced);
        hiddenLayout = (LinearLayout) view.findViewById(R.id.running_invisible);
        animationDisappear = AnimationUtils.loadAnimation(getActivity(), com.fenririx.Engine.R.anim.push_up_in);
        animationVisible = AnimationUtils.loadAnimation(getActivity(), com.fenririx.Engine.R.anim.push_down_in);
        animationVisible.setAnimationListener(animationListener);
        animationDisappear.setAnimationListener(animationListener);
    }

    /**
     * Tells the two animations apart by identity. When the showing animation starts, a scroll to
     * the bottom of the advanced scroll view is posted so the opened panel comes into view. When
     * the hiding animation ends, the panel is set GONE, which is what actually hides it.
     */
    Animation.AnimationListener animationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            if (animation.equals(animationVisible)) {
                ls_scroll_advanced.computeScroll();
                ls_scroll_advanced.post(new Runnable() {
                    @Override
                    public void run() {
                        ls_scroll_advanced.scrollTo(0, ls_scroll_advanced.getBottom());
                    }
                });
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (animation.equals(animationDisappear)) {
                hiddenLayout.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Routes row clicks by view id. The new-app and hide-status handlers receive the fragment's
     * root view instead of v; neither of them reads its argument.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ls_pin_layout) {
            onClickPinLayout(v);
        } else if (id == R.id.ls_pattern_layout) {
            onClickPatternLayout(v);
        } else if (id == R.id.ls_dd_protection_layout) {
            onClickDDProtectionLayout(v);
        } else if (id == R.id.ls_sleep_timer_layout) {
            onClickSleepTimerLayout(v);
        } else if (id == R.id.ls_break_layout) {
            onClickBreakLayout(v);
        } else if (id == R.id.main_easytranswer) {
            onClickEasyTransfer(v);
        } else if (id == R.id.adv_touch_running_status) {
            onClickAppearInNotiBar(v);
        } else if (id == R.id.show_status_imageView) {
            onClickShowStatus(v);
        } else if (id == R.id.new_install_lock_layout) {
            onClickLockNewApps(view);
        } else if (id == R.id.hide_status_imageView) {
            onClickHideStatus(view);
        } else if (id == R.id.v2_travel_ock_timer_button) {
            onClickTravelLockTimer(v);
        } else if (id == R.id.screenlockprotection_layout) {
            System.out.println("NewLockSettings_New.onCheckedChanged click on change 2");
            Intent intent = new Intent(getActivity(), NewLockSettings_Screen.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Shows the interval menu anchored to the button. Before the advanced tab has been opened,
     * quickAction is null and nothing happens.
     */
    public void onClickTravelLockTimer(View view) {
        if (quickAction != null) {
            quickAction.showWithOutTitle(view, com.fenririx.Engine.R.color.spinnerbg, 0, false);
        }
    }

    public void setCameraStatus(boolean status) {
    }

}
