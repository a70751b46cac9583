// Stand-in for the helper SDK (outside code): the feedback screen. Shows the prompt cached under
// "FeedBack" and sends the user's text (and e-mail) to the help-desk server.
package com.syrofen.megohelper.Handler;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.syrofen.megohelper.R;
import com.syrofen.megohelper.rest.incoming.FeedBack_Config;
import com.syrofen.megohelper.rest.incoming.NoDataFound;
import com.syrofen.megohelper.rest.outgoing.FeedbackRequest;
import com.syrofen.megohelper.socket.Response;
import com.syrofen.megohelper.socket.RestApiController;

import org.json.JSONObject;

public class FeedbackActivity extends Activity implements Response {
    private static final int SUBMIT = 7;
    private EditText email, text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.megohelper_feedback);
        email = (EditText) findViewById(R.id.feedback_email);
        text = (EditText) findViewById(R.id.feedback_text);
        try {
            FeedBack_Config config = new Gson().fromJson(
                    MeHelpSharedPref.getInstance(this).getUserObject("FeedBack"), FeedBack_Config.class);
            if (config.Prompt.title != null)
                ((TextView) findViewById(R.id.feedback_title)).setText(config.Prompt.title);
            text.setHint(config.Prompt.hint);
        } catch (Exception noPromptCached) {
            // the layout's texts stay
        }
        findViewById(R.id.feedback_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send();
            }
        });
    }

    private void send() {
        String feedback = text.getText().toString().trim();
        if (feedback.length() == 0) {
            Toast.makeText(this, R.string.write_feedback, Toast.LENGTH_SHORT).show();
            return;
        }
        FeedbackRequest request = new FeedbackRequest(this);
        request.feedback = feedback;
        request.email = email.getText().toString().trim();
        enableSend(false);
        new RestApiController(this, this, SUBMIT).submitFeedback(request);
    }

    private void enableSend(boolean enabled) {
        findViewById(R.id.feedback_send).setEnabled(enabled);
    }

    @Override
    public void onResponseObtained(Object response, int requestType, boolean isFromCache) {
        String msg = ((JSONObject) response).optString("msg", getString(R.string.megohelper_feedback_sent));
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onErrorObtained(String error, int requestType) {
        enableSend(true);
        String msg = getString(R.string.megohelper_feedback_failed);
        try {
            NoDataFound reply = new Gson().fromJson(error, NoDataFound.class);
            if (reply.msg != null) msg = reply.msg;
        } catch (Exception ignored) {
        }
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
