/*
 * Fragment that takes an email address and asks a remote recovery script to send a recovery mail.
 * The click handler validates the address with Patterns.EMAIL_ADDRESS, checks connectivity, then
 * runs RecoveryLoad. RecoveryLoad shows a progress dialog, fetches the URL through NetHandler on a
 * background thread, and back on the main thread treats a body of exactly "1" as success. On
 * success it records through DataHandler that the recovery dialog was shown, and it closes the
 * host activity on success and failure alike. The stored email from EngineConfigSharedData
 * prefills the field.
 */
package mig.app.gallery;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.gc.materialdesign.views.ButtonFlat;
import com.fenririx.Engine.EngineConfigSharedData;
import com.fenririx.Engine.NetHandler;

import java.net.URLEncoder;

import mig.Utility.CustomView;
import mig.app.galleryv2.DataHandler;

public class Fragment2 extends Fragment {

    /**
     * Set on each click and read on RecoveryLoad's background thread when it builds the URL.
     */
    String emailid = "";

    /**
     * Created in onPreExecute and cancelled after the request or on error; stays null if creation
     * failed, hence the null checks.
     */
    private CustomView progressDialog;

    ButtonFlat done;

    EditText fragment_emailID;

    private EngineConfigSharedData configSharedData;

    public static Fragment2 newInstance() {
        Fragment2 f = new Fragment2();
        return f;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.fragment2, group, false);
        configSharedData = new EngineConfigSharedData(getActivity());
        done = (ButtonFlat)view.findViewById(R.id.done);
        fragment_emailID = (EditText)view.findViewById(R.id.fragment_emailID);
        String email =  configSharedData.getEmail();


        done.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                emailid = fragment_emailID.getText().toString();
                if(validateEmailID(emailid))
                {

                    if(isOnline())
                    {

                        new RecoveryLoad().execute();
                    }
                    else
                    {


                        Toast.makeText(getActivity() , "No Network", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(getActivity() , "Invalid Email ID", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Prefill only a real value: null, empty or "NA" in any case leaves the field blank.
        if(email!=null && !email.equalsIgnoreCase("") && !email.equalsIgnoreCase("NA"))
            fragment_emailID.setText(email);


        return view;
    }



    boolean validateEmailID(String id)
    {
        boolean retVal = false;
        if(id!=null&& !id.equalsIgnoreCase("")) {
            retVal = Patterns.EMAIL_ADDRESS.matcher(id).matches();
        }
        return retVal;
    }



    /**
     * isConnectedOrConnecting also counts a network that is still connecting, so the request can
     * still fail; getActiveNetworkInfo gives null when there is no network.
     */
    public boolean isOnline()
    {
        ConnectivityManager cm= (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting())
        {
            return  true ;
        }
        return  false;
    }
    class RecoveryLoad extends AsyncTask<String , Integer, Integer>
    {
        String url , data;
        protected Integer doInBackground(String... params) {

            try
            {


                 url = "http://www.mailhost.example/scripts/mail/data_recovery.php?"
                         + "duc=A410"+"&pid=2582"
                         + "&email="+ URLEncoder.encode(emailid, "UTF-8") +"&app_version=1.59";

                System.out.println("Final url is "+url);
                // If the fetch throws, data stays null, and onPostExecute reports that as a
                // failure.
                data = new NetHandler(getActivity()).getDataFrmUrl(url);
                System.out.println("Final url is data rec " + data);



            }
            catch (Exception e)
            {
                if(progressDialog!=null)
                    progressDialog.cancel();
            }
            return null;

        }


        @Override
        protected void onPostExecute(Integer result) {

            try {

                if( progressDialog!=null )
                    progressDialog.cancel();

                // Putting the constant first means a null data simply fails the comparison instead
                // of throwing.
                if ("1".equals(data)) {

                    DataHandler.set_RecoveryDialogShown(getActivity(), true);
                    Toast.makeText(getActivity(), "Recovery mail sent!", Toast.LENGTH_LONG).show();

                }
                else {
                    Toast.makeText(getActivity(), "Please Try Again",Toast.LENGTH_LONG).show();
                }


                getActivity().finish();
            }

            catch (Exception e) {
                if(progressDialog!=null)
                    progressDialog.cancel();
            }


            super.onPostExecute(result);


        }

        @Override
        protected void onPreExecute()
        {

            try
            {
                progressDialog = new CustomView(getActivity(),R.style.ThemeWithProgress,
                        20,"",true);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
            catch (Exception e)
            {

            }

            super.onPreExecute();
        }


    }


}
