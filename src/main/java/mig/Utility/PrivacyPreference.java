/*
 * Stores and reads one boolean, "accepted", in the private preferences file "applockindia". It
 * reads false until setAccepted runs, and each write commits synchronously.
 */
package mig.Utility;

import android.content.Context;
import android.content.SharedPreferences;

public class PrivacyPreference {
    Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    public PrivacyPreference(Context context){
        this.context=context;
        preferences=context.getSharedPreferences("applockindia", Context.MODE_PRIVATE);
        editor=preferences.edit();
    }
    public void setAccepted(boolean value){
        editor.putBoolean("accepted", value);
        editor.commit();
    }
    public boolean getAccepted(){
        return preferences.getBoolean("accepted", false);
    }
}
