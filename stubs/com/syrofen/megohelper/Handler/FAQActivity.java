// Stand-in for the helper SDK (outside code): the FAQ screen. Lists the FAQ entries cached from the
// server under "Faq", headed by HelpConstant.IS_HEADER_FAQ.
package com.syrofen.megohelper.Handler;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syrofen.megohelper.R;
import com.syrofen.megohelper.rest.incoming.FAQ;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FAQActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.megohelper_faq);
        ((TextView) findViewById(R.id.faq_header)).setText(HelpConstant.IS_HEADER_FAQ);
        List<Map<String, String>> rows = new ArrayList<>();
        try {
            FAQ faq = new Gson().fromJson(MeHelpSharedPref.getInstance(this).getUserObject("Faq"), FAQ.class);
            for (FAQ.Entry entry : faq.faqData) {
                Map<String, String> row = new HashMap<>();
                row.put("q", entry.question);
                row.put("a", entry.answer);
                rows.add(row);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((ListView) findViewById(R.id.faq_list)).setAdapter(new SimpleAdapter(this, rows,
                android.R.layout.simple_list_item_2, new String[]{"q", "a"},
                new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
