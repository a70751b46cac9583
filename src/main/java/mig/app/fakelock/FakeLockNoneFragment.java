/*
 * The first cover page: a switch that is on whenever the stored fake-lock type is anything but
 * "prompt", and a frame that reacts to taps. The switch is synced from DataHandler on resume and
 * whenever the activity reports that this page was swiped to. Only the switch's own click handler
 * writes "none" as the type. A frame tap on an off switch turns it on, stores "get1" under "key"
 * in the activity's preferences, brings FackLockActivity to the front and broadcasts
 * finish_window.
 */
package mig.app.fakelock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import mig.app.gallery.R;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MySwitch;

public class FakeLockNoneFragment extends Fragment implements FackLockActivity.FakeLockCallBAck {

    private FrameLayout frame;
    private MySwitch switchCompat;
    private  boolean switchChecked;
    String data = "";
    SharedPreferences.Editor editor1;
    private SharedPreferences sharedPref1;
    String logic = "";



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fakelock_nonefragment,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        frame=(FrameLayout)view.findViewById(R.id.frame);
        switchCompat=(MySwitch)view.findViewById(R.id.toggle);
        // Starts checked; the initToggaleButton call in onResume then corrects it from the stored
        // type.
        switchCompat.setChecked(true);
        switchCompat.setClickable(true);
        switchCompat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("FakeLockNoneFragment.onClick check value call main "+switchCompat.isChecked()+"\t\t\t\t"+DataHandler.getFakeLockType(getActivity()).equalsIgnoreCase("prompt"));
                // This runs after the switch has already flipped. If it is checked while the type
                // is "prompt", the user picked this option, so "none" is saved. If it is unchecked
                // while the type is already "none", it is forced back on, so this page can't be
                // switched off directly.
                if(switchCompat.isChecked()&&DataHandler.getFakeLockType(getActivity()).equalsIgnoreCase("prompt"))
                {
                    DataHandler.setFakeLockType(getActivity(), "none");
                    switchCompat.setClickable(true);

                }
                else if(!switchCompat.isChecked()&&DataHandler.getFakeLockType(getActivity()).equalsIgnoreCase("none"))
                {
                    switchCompat.setChecked(true);
                    DataHandler.setFakeLockType(getActivity(), "none");
                }

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // The listener is set again on every resume, replacing the previous one.
        frame .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchChecked=switchCompat.isChecked();
                System.out.println("FakeLockNoneFragment.onViewCreated    "+switchChecked);
                // An already-on switch is made unclickable, so further taps on the switch itself
                // are ignored.
                if(switchChecked)
                {
                    switchCompat.setClickable(false);

                }
                else{

                // The switch is shown on, but the stored fake-lock type is not changed in this
                // branch. The value is written with a synchronous commit to this activity's
                // private preferences. REORDER_TO_FRONT brings an existing FackLockActivity
                // forward instead of stacking a new one.
                switchCompat.setChecked(true);
                    logic = "get1";
                    sharedPref1 = getActivity().getPreferences(Context.MODE_PRIVATE);
                    editor1 = sharedPref1.edit();
                    editor1.putString("key", logic);
                    editor1.commit();
                    Intent tgIntent = new Intent(getActivity(), FackLockActivity.class);
                    tgIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    getActivity().startActivityIfNeeded(tgIntent, 0);
                    Intent in1 = new Intent();
                    in1.putExtra("form", "lock_service");
                    in1.setAction("finish_window");
                    if (getActivity().getApplicationContext() != null) {
                        getActivity().getApplicationContext().sendBroadcast(in1);
                    }


            }}
        });
        System.out.println("fake lock chaeck vlue in none  "+DataHandler.getFakeLockType(getActivity()));
        // The toggle is synced after the listener is set, so the switch reflects the stored type
        // on every return to this page.
        initToggaleButton();
    }

    @Override
    public void onSwapPage() {
        initToggaleButton();
    }

    /**
     * The switch is off only when the stored type equals "prompt", ignoring case; any other value,
     * including "none", shows it on.
     */
    public void initToggaleButton()
    {
        System.out.println("FakeLockNoneFragmentdfsgonResume"+data);
        if(DataHandler.getFakeLockType(getActivity()).equalsIgnoreCase("prompt"))
            switchCompat.setChecked(false);
        else
                switchCompat.setChecked(true);

    }
}
