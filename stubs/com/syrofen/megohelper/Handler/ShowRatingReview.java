// Stand-in for the helper SDK (outside code): the rating prompt, with the title and message cached
// under "review". Four or five stars open the review page, fewer open the feedback screen.
package com.syrofen.megohelper.Handler;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import com.google.gson.Gson;
import com.syrofen.megohelper.R;
import com.syrofen.megohelper.rest.incoming.RatingReview;

public class ShowRatingReview {
    private final Context context;

    public ShowRatingReview(Context context) {
        this.context = context;
    }

    public void ratingPromptView() {
        RatingReview.Prompt prompt = null;
        try {
            prompt = new Gson().fromJson(MeHelpSharedPref.getInstance(context).getUserObject("review"),
                    RatingReview.class).ratingprompt;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (prompt == null) prompt = new RatingReview.Prompt();
        final String url = prompt.url == null || prompt.url.length() == 0
                ? "https://play.google.com/store/apps/details?id=" + context.getPackageName() : prompt.url;
        RatingBar bar = new RatingBar(context);
        bar.setNumStars(5);
        bar.setStepSize(1);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(prompt.title != null ? prompt.title : context.getString(R.string.megohelper_rate_title))
                .setMessage(prompt.message)
                .setView(bar)
                .create();
        bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                dialog.dismiss();
                Intent next = rating >= 4 ? new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        : new Intent(context, HelpConstant.theme_type == 2
                        ? FeedbackIluianaActivity.class : FeedbackActivity.class);
                next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(next);
            }
        });
        dialog.show();
    }

    public void showRatingReviewPrompt() {
        ratingPromptView();
    }
}
