// Stand-in for the ad SDK's "remove ads" purchase screen (outside code, billing): no billing here,
// so it only says the ad-free version is not purchased and closes on a tap.
package com.mego.admobad.RemoveAds;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class No_ADs extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("Ad-free version: not purchased (billing is not available).");
        message.setGravity(Gravity.CENTER);
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(message);
    }
}
