/*
 * The second cover page: it shows one of two instruction layouts depending on the API level, and a
 * switch that is on only when the stored fake-lock type is "prompt". The switch can't be clicked.
 * Tapping the frame opens FakeLockPromptFull for a result and broadcasts finish_window. When that
 * screen returns result code 2 with extra "fc" equal to "prompt", the type is saved and the switch
 * is turned on.
 */
package mig.app.fakelock;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import mig.app.gallery.R;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MySwitch;

public class FakeLockPromptFragment extends Fragment implements FackLockActivity.FakeLockCallBAck{


    private FrameLayout frameLayout;
    private MySwitch toggle;
    private String fakeLockType;
    private LinearLayout after_kitkat;
    private LinearLayout pre_lollipop;
    private DataHandler dataHandler;

    private boolean pendingChange;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fakelock_promptfragment,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toggle=(MySwitch)view.findViewById(R.id.toggle);
        frameLayout=(FrameLayout)view.findViewById(R.id.frame);
        after_kitkat=(LinearLayout)view.findViewById(R.id.after_kitkat);
        pre_lollipop=(LinearLayout)view.findViewById(R.id.pre_lollipop);

        dataHandler=new DataHandler(getActivity());
        // API levels above 20 show the after_kitkat layout and older ones show pre_lollipop;
        // FakeLockPromptFull makes the same choice.
        if(Build.VERSION.SDK_INT > 20){
            after_kitkat.setVisibility(View.VISIBLE);
        }else{
            pre_lollipop.setVisibility(View.VISIBLE);
        }
        toggle.setChecked(false);
        // The switch only displays state; it changes through the stored type and the activity
        // result, never by a direct tap.
        toggle.setClickable(false);

        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getActivity(),FakeLockPromptFull.class);
                // Request code 2 is used here, but onActivityResult checks the result code, not
                // the request code, against 2.
                startActivityForResult(i,2);
                Intent in1 = new Intent();
                in1.putExtra("form","lock_service");
                in1.setAction("finish_window");
                if(getActivity().getApplicationContext()!=null) {
                    getActivity().getApplicationContext().sendBroadcast(in1);
                }
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving FakeLockPromptFull by back without a result gives no data, so the stored type
        // stays as it was.
        if(data!=null&&resultCode==2)
        {
            System.out.println("requestcoderequestcoderequestcoderequestcoderequestcode"+resultCode);
            fakeLockType=data.getStringExtra("fc");
            if(fakeLockType!=null&&fakeLockType.equalsIgnoreCase("prompt"))
            {
                toggle.setChecked(true);
                DataHandler.setFakeLockType(getActivity(), fakeLockType);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Syncing on resume picks up a change made on the none page or in FakeLockPromptFull.
        initToggaleButton();
    }

    @Override
    public void onSwapPage() {
        initToggaleButton();
    }

    /**
     * The reverse of the none page: the switch is on only for "prompt", ignoring case.
     */
    public void initToggaleButton()
    {
        System.out.println("fake lock chaeck vlue in prompt"+DataHandler.getFakeLockType(getActivity()));
        if(DataHandler.getFakeLockType(getActivity()).equalsIgnoreCase("prompt"))
            toggle.setChecked(true);
        else
            toggle.setChecked(false);
    }
}
