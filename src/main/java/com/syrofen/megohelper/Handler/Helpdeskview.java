/*
 * Drives the helper's support screens (feedback, help, FAQ, tutorial, rating, user queries and
 * surveys) from server replies cached as JSON strings in MeHelpSharedPref. A public show method
 * reads its cache key, parses it with Gson, sets the matching static HelpConstant flag and passes
 * a target name to showintentdesk, which starts an activity, shows a dialog or calls
 * ShowRatingReview. With nothing cached, several show methods instead send a request through
 * zone_Hit_controller, and the callback for that request opens the screen. Every RestApiController
 * is built with this object as its Response and a numeric request type, and onResponseObtained and
 * onErrorObtained branch on that type to store the reply under its key. At launch,
 * initializeHelpSdk authorizes with MegoAuthorizer and then requests module status; setModuleView
 * stores per-module visibility flags, setValue_From builds a queue, and hitdata sends that queue
 * one request at a time.
 */
package com.syrofen.megohelper.Handler;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.syrofen.megoauth.AuthorisedPreference;
import com.syrofen.megoauth.IAuthorized;
import com.syrofen.megoauth.MegoAuthorizer;
import com.syrofen.megohelper.R;
import com.syrofen.megohelper.connectHelpIN.ConnectSdk;
import com.syrofen.megohelper.rest.incoming.FAQ;
import com.syrofen.megohelper.rest.incoming.FeedBack_Config;
import com.syrofen.megohelper.rest.incoming.Help;
import com.syrofen.megohelper.rest.incoming.ModuleHelperDataStatusResponse;
import com.syrofen.megohelper.rest.incoming.NoDataFound;
import com.syrofen.megohelper.rest.incoming.RatingReview;
import com.syrofen.megohelper.rest.incoming.Tuotorial;
import com.syrofen.megohelper.rest.outgoing.FaqRequest;
import com.syrofen.megohelper.rest.outgoing.FeedbackRequest;
import com.syrofen.megohelper.rest.outgoing.HelpRequest;
import com.syrofen.megohelper.rest.outgoing.ModuleHelperDataStatusRequest;
import com.syrofen.megohelper.rest.outgoing.RatingReviewRequest;
import com.syrofen.megohelper.rest.outgoing.SurveySubmitHistoryRequest;
import com.syrofen.megohelper.rest.outgoing.TutorialRequest;
import com.syrofen.megohelper.socket.Response;
import com.syrofen.megohelper.socket.RestApiController;
import com.syrofen.megohelper.staticsurvey.FixSurveyOpen;
import com.syrofen.megohelper.staticsurvey.SurveySubmitMenuHistoryAct;
import com.syrofen.megohelper.userFAQ.UserFAQActivity;
import com.syrofen.megohelper.userFAQ.UserFAQRequest;
import com.syrofen.megohelper.userFAQ.UserFAQResponse;
import com.syrofen.megohelper.userFetchComment.UserQueryAllCommentNew;
import com.syrofen.megohelper.userSurvey.SurveyAddMenuAct;
import com.syrofen.megohelper.userSurvey.SurveyAddMenuIluianaDia;
import com.syrofen.megohelper.userSurvey.SurveyMenuRequest;
import com.syrofen.megohelper.userSurvey.SurveyMenuResponce;
import com.syrofen.megohelper.userSurvey.SurveyRequest;
import com.syrofen.megohelper.userSurvey.SurveyResponceNew;
import com.syrofen.megohelper.userSurvey.UserSurveyActivity;
import com.syrofen.megohelper.userSurvey.UserSurveyDialogActivity;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;

/**
 * Implements Response so that each RestApiController built here reports back to onResponseObtained
 * or onErrorObtained with the request type it was given. The static HelpConstant fields it reads
 * and writes, such as theme_type and IS_HELP_INAPP_CHECK, are shared with every other instance.
 */
public class Helpdeskview implements Response {

    /**
     * Serves as the Context for every request and as the receiver of every startActivity call;
     * some intents are built from its application context and some from the context itself.
     */
    Context context;
    /**
     * Singleton fetched with the application context. It holds each cached reply as a JSON string
     * under keys such as FeedBack, Help, Faq, Tutorial, review and UserSurvey, plus the per-module
     * visibility flags. The code treats the string "na" as no cached reply.
     */
    private MeHelpSharedPref share;
    /**
     * Parsed copies of cached replies. Each show method and each callback reparses from share and
     * overwrites them, so they only reflect the most recent parse.
     */
    private FeedBack_Config feedback;
    private Help help;
    private FAQ faq;
    private AuthorisedPreference authorisedPreference;
    /**
     * Refreshed from authorisedPreference at the start of most show methods. Only helpview,
     * showUserSurveyView_get and showSurveyMenuView_get branch on it.
     */
    private boolean isUserRegister;
    /**
     * Replaced by a new controller in every initializer. Each controller is built with this object
     * as the callback and with the request type that the two callbacks match on.
     */
    private RestApiController controll;
    private ConnectSdk connectSdk;
    private Dialog dialog;
    Gson gson;
    /**
     * Only the dialog from the latest faqInitialize call is held, so a second FAQ fetch replaces
     * the reference that the type 6 callbacks dismiss.
     */
    SpotsDialog spotsDialog;
    /**
     * Parsed from the same cached JSON when the expected payload field is null. A Status of 0 is
     * what triggers the "data not found" toasts in the feedback, help, FAQ and user query paths.
     */
    NoDataFound noDataFound;
    private Tuotorial tuotorial;
    private RatingReview review;
    private UserFAQResponse userfaq;
    private SurveyResponceNew usersurvey;
    private SurveyMenuResponce usermenusurvey;
    private SurveySubmitHistoryRequest surveySubmitHistoryBean;
    private ModuleHelperDataStatusResponse modulhelperDataSet;

    /**
     * zone_Hit_controller compares its argument with these names ignoring case. Launch_hit starts
     * the module status request and Help_hit starts the help request.
     */
    String Help_hit = "help";
    String Launch_hit = "launch";
    /**
     * Launch request queue. setValue_From fills it and hitdata drains it from the front. It stays
     * null until the first module status reply parses.
     */
    ArrayList<String> listItem;



    /**
     * Only sets up the preferences and Gson. No request is sent until initializeHelpSdk runs or a
     * show method finds its cache empty.
     */
    public Helpdeskview(Context context) {
        this.context = context;
        this.authorisedPreference = new AuthorisedPreference(context.getApplicationContext());
        share = MeHelpSharedPref.getInstance(context.getApplicationContext());
        gson = new Gson();
    }

    /**
     * Entry point for the feedback screen. With a cached FeedBack reply, it recomputes IS_FEEDBACK
     * and shows the screen at once. With no cache, it sends the type 3 request, and that callback
     * stores the reply and calls feedbackPromptView itself. When offline, nothing happens and no
     * error reaches the caller.
     */
    public void feedbackPromptView_get() {
        if (Utility.isOnline(context)) {
            if (!share.getUserObject("FeedBack").equalsIgnoreCase("na")) {
                try {
                    feedback = gson.fromJson(share.getUserObject("FeedBack"), FeedBack_Config.class);
                    // The flag becomes true only when isuserconnect is "true" ignoring case. Any
                    // other value, a missing field (which throws NullPointerException) or
                    // unparsable JSON leaves IS_FEEDBACK false.
                    if (feedback.isuserconnect.equalsIgnoreCase("true")) {
                        HelpConstant.IS_FEEDBACK = true;
                    } else {
                        HelpConstant.IS_FEEDBACK = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HelpConstant.IS_FEEDBACK = false;
                }
                // MegoHelperException from feedbackPromptView is only printed, so the caller
                // cannot tell whether a screen opened.
                try {
                    feedbackPromptView();
                } catch (MegoHelperException e) {
                    e.printStackTrace();
                }
            } else {
                zone_Hit_controller("FeedBack");
            }
        }
    }


    /**
     * Throws MegoHelperException when offline, or when IS_FEEDBACK is true but nothing is cached.
     * Otherwise it opens a feedback screen if the cached reply has a Prompt. A reply without one
     * is reread as NoDataFound and shows a toast when its Status is 0.
     */
    public void feedbackPromptView() throws MegoHelperException {
        isUserRegister = this.authorisedPreference.isUserRegistered();
        String error = null;
        if (Utility.isOnline(context)) {
            // Both branches open the same screens. The true branch also clears IS_HELP_INAPP_CHECK
            // and treats a missing cache as an error, while the false branch does nothing when the
            // cache is empty.
            if (HelpConstant.IS_FEEDBACK) {
                if (share.getUserObject("FeedBack").equalsIgnoreCase("na")) {
                    error = "Oops! megohelper not get any data";
                } else {
                    feedback = gson.fromJson(share.getUserObject("FeedBack").toString(), FeedBack_Config.class);
                    if (feedback.Prompt != null) {
                        HelpConstant.IS_HELP_INAPP_CHECK=false;
                        // theme_type 2 selects the feedbackiluiana target; every other value
                        // selects feedback.
                        if(HelpConstant.theme_type == 2)
                        {
                            showintentdesk("feedbackiluiana");
                        }   else {
                            showintentdesk("feedback");
                        }
                    } else {
                        // The same JSON is parsed again as NoDataFound only to read Status. Any
                        // Status other than 0 shows nothing and throws nothing.
                        noDataFound = gson.fromJson(share.getUserObject("FeedBack").toString(), NoDataFound.class);
                        if (noDataFound.Status == 0) {
                            showMessage(context.getResources().getString(R.string.data_not_found_feedback));
                        }
                    }
                }
            } else {

                if (!share.getUserObject("FeedBack").equalsIgnoreCase("na")) {
                    feedback = gson.fromJson(share.getUserObject("FeedBack").toString(), FeedBack_Config.class);
                    if (feedback.Prompt != null) {
                        if(HelpConstant.theme_type == 2)
                        {
                            showintentdesk("feedbackiluiana");
                        }
                       else {
                            showintentdesk("feedback");
                        }
                    } else {
                        noDataFound = gson.fromJson(share.getUserObject("FeedBack").toString(), NoDataFound.class);
                        if (noDataFound.Status == 0)
                            showMessage(context.getResources().getString(R.string.data_not_found_feedback));
                    }
                }

            }
        } else {
            error = "Oops! Internet Connection Problem";
        }
        // error stays null on every path except the two set above, so a shown screen, a toast or a
        // silent no-data case all return normally.
        if (error != null) {
            throw new MegoHelperException(error);
        }
    }


    /**
     * Same pattern as feedbackPromptView_get, using the Help key and IS_HELP. With no cache it
     * sends the help request, and the type 5 callback stores the reply and calls helpview.
     */
    public void showHelpview_get() {
        if (Utility.isOnline(context)) {
            if (!share.getUserObject("Help").equalsIgnoreCase("na")) {
                try {
                    help = gson.fromJson(share.getUserObject("Help"), Help.class);
                    if (help.isuserconnect.equalsIgnoreCase("true")) {
                        HelpConstant.IS_HELP = true;
                    } else {
                        HelpConstant.IS_HELP = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HelpConstant.IS_HELP = false;
                }
                try {
                    helpview();
                } catch (MegoHelperException e) {
                    e.printStackTrace();
                }
            } else {
                zone_Hit_controller("help");
            }
        }
    }


    /**
     * The outer isOnline check makes the method return quietly when offline; the inner offline
     * error is set only if the second check fails. When IS_HELP is true, the screen opens only for
     * a registered user; an unregistered user gets neither a screen nor an error.
     */
    public void helpview() throws MegoHelperException {
        if (Utility.isOnline(context)) {
            isUserRegister = this.authorisedPreference.isUserRegistered();
            String error = null;
            if (Utility.isOnline(context)) {
                if (HelpConstant.IS_HELP) {
                    if (share.getUserObject("Help").equalsIgnoreCase("na")) {
                        error = "Oops! megohelper not get any data";
                    } else {
                        help = gson.fromJson(share.getUserObject("Help").toString(), Help.class);
                        if (help.title != null) {
                            if (isUserRegister == true) {
                                // If showintentdesk throws NoClassDefFoundError,
                                // IS_HELP_INAPP_CHECK is cleared and the same target is tried once
                                // more. A second failure propagates to the caller.
                                try {
                                    HelpConstant.IS_HELP_INAPP_CHECK = true;
                                    // theme_type 4 or 2 selects helpmaximactivity; any other value
                                    // selects help. The same test is repeated in the catch and in
                                    // the IS_HELP false branch below.
                                    if (HelpConstant.theme_type == 4 || HelpConstant.theme_type == 2) {
                                        showintentdesk("helpmaximactivity");
                                    } else {
                                        showintentdesk("help");
                                    }
                                } catch (NoClassDefFoundError e) {
                                    HelpConstant.IS_HELP_INAPP_CHECK = false;
                                    if (HelpConstant.theme_type == 4 || HelpConstant.theme_type == 2) {
                                        showintentdesk("helpmaximactivity");
                                    } else {
                                        showintentdesk("help");
                                    }
                                }
                            }
                        } else {
                            noDataFound = gson.fromJson(share.getUserObject("Help").toString(), NoDataFound.class);
                            if (noDataFound.Status == 0) {
                                showMessage(context.getResources().getString(R.string.data_not_found_help));
                            }

                        }

                    }
                } else {
                    if (!share.getUserObject("Help").equalsIgnoreCase("na")) {
                        help = gson.fromJson(share.getUserObject("Help").toString(), Help.class);
                        if (help.title != null) {
                            if (HelpConstant.theme_type == 4 || HelpConstant.theme_type == 2) {
                                showintentdesk("helpmaximactivity");
                            } else {
                                showintentdesk("help");
                            }

                        } else {
                            noDataFound = gson.fromJson(share.getUserObject("Help").toString(), NoDataFound.class);
                            if (noDataFound.Status == 0)
                                showMessage(context.getResources().getString(R.string.data_not_found_help));
                        }
                    }
                }
            } else {
                error = "Oops! Internet Connection Problem";
            }
            if (error != null) {
                throw new MegoHelperException(error);
            }
        }

    }


    /**
     * The header is stored in HelpConstant.IS_HEADER_FAQ before the online check, so it changes
     * even when offline. With no cached Faq reply, faqInitialize shows a progress dialog, and the
     * type 6 callback later calls showFaqView.
     */
    public void showFaqView_get(String header) {
        HelpConstant.IS_HEADER_FAQ = header;
        if (Utility.isOnline(context)) {
            if (!share.getUserObject("Faq").equalsIgnoreCase("na")) {
                try {
                    faq = gson.fromJson(share.getUserObject("Faq"), FAQ.class);
                    if (faq.isuserconnect.equalsIgnoreCase("true")) {
                        HelpConstant.IS_FAQ = true;
                    } else {
                        HelpConstant.IS_FAQ = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HelpConstant.IS_FAQ = false;
                }
                try {
                    showFaqView();
                } catch (MegoHelperException e) {
                    e.printStackTrace();
                }
            } else {
                zone_Hit_controller("faq");
            }
        }
    }


    /**
     * error starts out as the no-data message, and each online path that reaches a result resets
     * it to null. So only two cases throw: IS_FAQ true with an empty cache, and offline.
     */
    public void showFaqView() throws MegoHelperException {
        isUserRegister = this.authorisedPreference.isUserRegistered();
        String error = "Oops! megohelper not get any data";
        if (Utility.isOnline(context)) {
            if (HelpConstant.IS_FAQ) {

                if (share.getUserObject("Faq").equalsIgnoreCase("na")) {
                    error = "Oops! megohelper not get any data";
                } else {
                    faq = gson.fromJson(share.getUserObject("Faq").toString(), FAQ.class);
                    if (faq.faqData != null) {
                        HelpConstant.IS_HELP_INAPP_CHECK=false;
                        showintentdesk("faq");
                    } else {
                        noDataFound = gson.fromJson(share.getUserObject("Faq").toString(), NoDataFound.class);
                        if (noDataFound.Status == 0) {
                            // When Status is 0, two toasts are queued in order: the fixed message
                            // first, then the localized resource string.
                            showMessage("Oops! megohelper not get any data");
                            showMessage(context.getResources().getString(R.string.data_not_found_FAQ));
                        }
                    }
                    error = null;
                }
            } else {
                if (!share.getUserObject("Faq").equalsIgnoreCase("na")) {
                    faq = gson.fromJson(share.getUserObject("Faq").toString(), FAQ.class);
                    if (faq.faqData != null) {
                        showintentdesk("faq");
                    } else {
                        noDataFound = gson.fromJson(share.getUserObject("Faq").toString(), NoDataFound.class);
                        if (noDataFound.Status == 0)
                            showMessage(context.getResources().getString(R.string.data_not_found_FAQ));
                    }

                }
                error = null;

            }
        } else {
            error = "Oops! Internet Connection Problem";
        }
        if (error != null) {
            throw new MegoHelperException(error);
        }
    }


    /**
     * Unlike the feedback, help and FAQ paths, this method never fetches. It relies on the
     * Tutorial reply and the IS_TUTORIAL flag that the launch queue's type 8 callback sets. Before
     * that reply arrives, it throws when IS_TUTORIAL is true and does nothing otherwise.
     */
    public void showTutorailAccessView_get() throws MegoHelperException {
        isUserRegister = this.authorisedPreference.isUserRegistered();
        String error = null;
        if (Utility.isOnline(context)) {
            if (HelpConstant.IS_TUTORIAL) {
                if (share.getUserObject("Tutorial").equalsIgnoreCase("na")) {
                    error = "Oops! megohelper not get any data";
                } else {
                    tuotorial = gson.fromJson(share.getUserObject("Tutorial").toString(), Tuotorial.class);
                    // A reply without tutorial_obj_data opens nothing and gives no message. Even
                    // with data, the tutorial target may still skip the screen, depending on the
                    // stored tutorial check.
                    if (tuotorial.tutorial_obj_data != null) {
                        HelpConstant.IS_HELP_INAPP_CHECK=false;
                        showintentdesk("tutorial");
                    } else {
                        noDataFound = gson.fromJson(share.getUserObject("Tutorial").toString(), NoDataFound.class);
                        if (noDataFound.Status == 0) {

                        }
                    }
                }
            } else {
                if (!share.getUserObject("Tutorial").equalsIgnoreCase("na")) {
                    tuotorial = gson.fromJson(share.getUserObject("Tutorial").toString(), Tuotorial.class);
                    if (tuotorial.tutorial_obj_data != null) {
                        showintentdesk("tutorial");
                    } else {
                        noDataFound = gson.fromJson(share.getUserObject("Tutorial").toString(), NoDataFound.class);
                        if (noDataFound.Status == 0) {

                        }
                    }
                }
            }
        } else {
            error = "Oops! Internet Connection Problem";
        }
        if (error != null) {
            throw new MegoHelperException(error);
        }
    }


    /**
     * Goes straight to the rating review prompt without checking connectivity, the review cache or
     * IS_RATINGREVIEW. Any exception from the prompt is discarded. The println only logs the
     * cached review reply.
     */
    public void showRtView() {
        System.out.println("check<==Helpdeskview.showRtView" + share.getUserObject("review"));
        try {
            showintentdesk("ratingreview");
        } catch (Exception e) {
        }
    }

    /**
     * fixSurvryInitialize sends the type 23 request, but the check below reads the cache as it is
     * at that moment. The screen therefore opens only if a UserSurveyStatic reply was stored
     * earlier, and the new reply serves a later call.
     */
    public void showFixSurveyView() {
        fixSurvryInitialize();
        System.out.println("check<==Helpdeskview.showRtView" + share.getUserObject("UserSurveyStatic"));
        if (!share.getUserObject("UserSurveyStatic").equalsIgnoreCase("na")) {
            try {
                showintentdesk("staticsurvey");
            } catch (Exception e) {
            }
        }
    }
    /**
     * The history request is sent only when nothing is cached. The check below reads the cache
     * immediately after, so the screen opens only if a type 24 reply is already stored. Once one
     * is stored, later calls reuse it and send no request.
     */
    public void showSurveySubmitHistory() {
        initializeSurveyHistory();
        System.out.println("check<==Helpdeskview.showRtView" + share.getUserObject("SurveySubmithistory"));
        if (!share.getUserObject("SurveySubmithistory").equalsIgnoreCase("na")) {
            try {
                showintentdesk("surveysubmithistory");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Like showTutorailAccessView_get, this never fetches. It uses the review reply and
     * IS_RATINGREVIEW that the type 4 callback set from the launch queue.
     */
    public void showRatingView_get() throws MegoHelperException {
        isUserRegister = this.authorisedPreference.isUserRegistered();
        String error = null;
        if (Utility.isOnline(context)) {
            if (HelpConstant.IS_RATINGREVIEW) {
                if (share.getUserObject("review").equalsIgnoreCase("na")) {
                    error = "Oops! megohelper not get any data";
                } else {

                    review = gson.fromJson(share.getUserObject("review").toString(), RatingReview.class);
                    // The rating target calls ShowRatingReview.ratingPromptView instead of
                    // starting an activity. A reply without ratingprompt shows nothing.
                    if (review.ratingprompt != null) {
                        HelpConstant.IS_HELP_INAPP_CHECK=false;
                        showintentdesk("rating");
                    } else {
                        noDataFound = gson.fromJson(share.getUserObject("review").toString(), NoDataFound.class);
                        if (noDataFound.Status == 0) {

                        }
                    }

                }
            } else {
                if (!share.getUserObject("review").equalsIgnoreCase("na")) {
                    review = gson.fromJson(share.getUserObject("review").toString(), RatingReview.class);
                    if (review.ratingprompt != null) {
                        showintentdesk("rating");
                    } else {
                        noDataFound = gson.fromJson(share.getUserObject("review").toString(), NoDataFound.class);
                        if (noDataFound.Status == 0) {

                        }
                    }
                }

            }
        } else {
            error = "Oops! Internet Connection Problem";
        }
        if (error != null) {
            throw new MegoHelperException(error);
        }
    }


    /**
     * The header goes to IS_HEADER_NEWUIUSERQUERY before the online check. After that it follows
     * the same cache-or-fetch pattern with the Userquiery key and IS_USER_FAQ; the type 15
     * callback calls showUserQuiery.
     */
    public void showUserQuiery_get(String header) {
        HelpConstant.IS_HEADER_NEWUIUSERQUERY = header;
        if (Utility.isOnline(context)) {
            if (!share.getUserObject("Userquiery").equalsIgnoreCase("na")) {
                try {
                    userfaq = gson.fromJson(share.getUserObject("Userquiery"), UserFAQResponse.class);
                    if (userfaq.isuserconnect.equalsIgnoreCase("true")) {
                        HelpConstant.IS_USER_FAQ = true;
                    } else {
                        HelpConstant.IS_USER_FAQ = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HelpConstant.IS_USER_FAQ = false;
                }
                try {
                    showUserQuiery();
                } catch (MegoHelperException e) {
                    e.printStackTrace();
                }
            } else {
                zone_Hit_controller("Userquiery");
            }
        }
    }

    /**
     * Throws only when offline, or when IS_USER_FAQ is true and nothing is cached.
     */
    public void showUserQuiery() throws MegoHelperException {
        isUserRegister = this.authorisedPreference.isUserRegistered();
        String error = null;
        if (Utility.isOnline(context)) {
            if (HelpConstant.IS_USER_FAQ) {
                if (share.getUserObject("Userquiery").equalsIgnoreCase("na")) {
                    error = "Oops! megohelper not get any data";
                } else {
                    userfaq = gson.fromJson(share.getUserObject("Userquiery").toString(), UserFAQResponse.class);
                    // The screen opens only when the cached reply has addquery. Without it, a
                    // Status 0 reply shows the user queries toast.
                    if (userfaq.addquery != null) {
                        HelpConstant.IS_HELP_INAPP_CHECK=false;
                        showintentdesk("userquiery");
                    } else {
                        noDataFound = gson.fromJson(share.getUserObject("Userquiery").toString(), NoDataFound.class);
                        if (noDataFound.Status == 0)
                            showMessage(context.getResources().getString(R.string.data_not_found_UserQueries));
                    }
                }
            } else {

                if (!share.getUserObject("Userquiery").equalsIgnoreCase("na")) {
                    userfaq = gson.fromJson(share.getUserObject("Userquiery").toString(), UserFAQResponse.class);
                    if (userfaq.addquery != null) {
                        showintentdesk("userquiery");
                    } else {
                        noDataFound = gson.fromJson(share.getUserObject("Userquiery").toString(), NoDataFound.class);
                        if (noDataFound.Status == 0) {
                            showMessage(context.getResources().getString(R.string.data_not_found_UserQueries));
                        }
                    }
                }

            }
        } else {
            error = "Oops! Internet Connection Problem";
        }
        if (error != null) {
            throw new MegoHelperException(error);
        }
    }


    /**
     * Does not parse the cached UserSurvey reply. When online it opens a survey screen in every
     * case except one: IS_USER_SURVEY true, a registered user and no cached reply, which throws
     * instead. theme_type 2 selects the dialog-style activity.
     */
    public void showUserSurveyView_get() throws MegoHelperException {
        isUserRegister = this.authorisedPreference.isUserRegistered();
        String error = null;
        if (Utility.isOnline(context)) {
            if (HelpConstant.IS_USER_SURVEY) {
                if (isUserRegister) {
                    if (share.getUserObject("UserSurvey").equalsIgnoreCase("na")) {
                        error = "Oops! megohelper not get any data";
                    } else {
                        try {
                            // The registered path sets IS_HELP_INAPP_CHECK true and the
                            // unregistered path sets it false. Each path catches
                            // NoClassDefFoundError and retries once with the flag false.
                            HelpConstant.IS_HELP_INAPP_CHECK=true;

                            if(HelpConstant.theme_type==2) {
                                showintentdesk("usersurveydialog");

                            }else {
                                showintentdesk("usersurvey");

                            }

                        }catch (NoClassDefFoundError e){
                            HelpConstant.IS_HELP_INAPP_CHECK=false;
                            if(HelpConstant.theme_type==2) {
                                showintentdesk("usersurveydialog");                            }
                            else {showintentdesk("usersurvey");
                            }
                        }

                    }
                } else {
                    try {
                        HelpConstant.IS_HELP_INAPP_CHECK=false;

                    if(HelpConstant.theme_type==2) {
                        showintentdesk("usersurveydialog");                    }
                    else {showintentdesk("usersurvey");

                    }
                }catch (NoClassDefFoundError e){
                        HelpConstant.IS_HELP_INAPP_CHECK=false;
                        if(HelpConstant.theme_type==2) {
                            showintentdesk("usersurveydialog");                        }
                        else {showintentdesk("usersurvey");
                        }
                    }

                }
            } else {
                if(HelpConstant.theme_type==2){
                    showintentdesk("usersurveydialog");                }
                else {
                    showintentdesk("usersurvey");

                }
            }
        } else {
            error = "Oops! Internet Connection Problem";
        }
        if (error != null) {
            throw new MegoHelperException(error);
        }
    }

    /**
     * Same shape as showUserSurveyView_get, using the UserSurveyMenu key and IS_USER_MENUSURVEY.
     * Only the registered path with an empty cache throws the no-data error.
     */
    public void showSurveyMenuView_get() throws MegoHelperException {
        isUserRegister = this.authorisedPreference.isUserRegistered();
        String error = null;
        if (Utility.isOnline(context)) {
            if (HelpConstant.IS_USER_MENUSURVEY) {
                if (isUserRegister) {
                    if (share.getUserObject("UserSurveyMenu").equalsIgnoreCase("na")) {
                        error = "Oops! megohelper not get any data";
                    } else {
                        try {
                            HelpConstant.IS_HELP_INAPP_CHECK=true;

                            // theme_type 2 or 5 shows SurveyAddMenuIluianaDia as a dialog on the
                            // caller's context; any other value starts SurveyAddMenuAct.
                            if (HelpConstant.theme_type == 2 || HelpConstant.theme_type == 5) {
                                showintentdesk("SurveMenuDialog");
                            } else {
                                showintentdesk("SurveMenu");
                            }
                        }catch (NoClassDefFoundError e){
                            HelpConstant.IS_HELP_INAPP_CHECK=false;
                            if (HelpConstant.theme_type == 2 || HelpConstant.theme_type == 5) {
                                showintentdesk("SurveMenuDialog");
                            } else {
                                showintentdesk("SurveMenu");
                            }
                        }
                    }
                } else {
                    try {
                        HelpConstant.IS_HELP_INAPP_CHECK=false;

                        if (HelpConstant.theme_type == 2 || HelpConstant.theme_type == 5) {
                            showintentdesk("SurveMenuDialog");
                        } else {
                            showintentdesk("SurveMenu");
                        }
                    }catch (NoClassDefFoundError e){

                        HelpConstant.IS_HELP_INAPP_CHECK=false;
                        if (HelpConstant.theme_type == 2 || HelpConstant.theme_type == 5) {
                            showintentdesk("SurveMenuDialog");
                        } else {
                            showintentdesk("SurveMenu");
                        }

                    }
                }
            } else {
                if (HelpConstant.theme_type == 2 || HelpConstant.theme_type == 5) {
                    showintentdesk("SurveMenuDialog");
                } else {
                    showintentdesk("SurveMenu");
                }
            }
        } else {
            error = "Oops! Internet Connection Problem";
        }
        if (error != null) {
            throw new MegoHelperException(error);
        }
    }

    /**
     * Opens the user survey only when the cached reply's visibility is "appentry" ignoring case.
     * No fetch is made when the cache is empty. Parse errors and MegoHelperException are
     * swallowed, so the caller never learns why no survey appeared.
     */
    public void showSurveyAppEntry() {
        if (!share.getUserObject("UserSurvey").equalsIgnoreCase("na")) {
            // Cleared as soon as a cache exists, before parsing, so it is false after this call
            // even when no survey opens.
            HelpConstant.IS_SURVEY_MENU = false;
            System.out.println("Helpdeskview.showSurveyAppEntry======" + share.getUserObject("UserSurvey").toString());
            try {
                usersurvey = gson.fromJson(share.getUserObject("UserSurvey").toString(), SurveyResponceNew.class);
                if (usersurvey.visibility != null) {

                    if (usersurvey.visibility.equalsIgnoreCase("appentry")) {
                        try {
                            showUserSurveyView_get();
                        } catch (MegoHelperException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    noDataFound = gson.fromJson(share.getUserObject("UserSurvey").toString(), NoDataFound.class);
                    if (noDataFound.Status == 0) {
                    }
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Mirror of showSurveyAppEntry for visibility "appexit". It leaves IS_SURVEY_MENU unchanged.
     */
    public void showSurveyAppExit() {
        if (!share.getUserObject("UserSurvey").equalsIgnoreCase("na")) {
            share.getUserObject("UserSurvey");
            try {
                usersurvey = gson.fromJson(share.getUserObject("UserSurvey").toString(), SurveyResponceNew.class);
                if (usersurvey.visibility != null) {
                    if (usersurvey.visibility.equalsIgnoreCase("appexit")) {
                        try {
                            showUserSurveyView_get();
                        } catch (MegoHelperException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    noDataFound = gson.fromJson(share.getUserObject("UserSurvey").toString(), NoDataFound.class);
                    if (noDataFound.Status == 0) {
                    }
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Needs a cached reply whose menu_survey list is non-null and non-empty. A JSON parse failure
     * here is not caught and reaches the caller, while MegoHelperException from
     * showSurveyMenuView_get is dropped.
     */
    public void showSurveyAdMenu() {
        if (!share.getUserObject("UserSurveyMenu").equalsIgnoreCase("na")) {
            usermenusurvey = gson.fromJson(share.getUserObject("UserSurveyMenu").toString(), SurveyMenuResponce.class);
            // The null check comes first, so an empty or missing list falls through to the
            // NoDataFound parse and no screen opens.
            if (usermenusurvey.menu_survey != null && usermenusurvey.menu_survey.size() != 0) {
                try {
                    showSurveyMenuView_get();
                } catch (MegoHelperException e) {
                }
            } else {
                noDataFound = gson.fromJson(share.getUserObject("UserSurveyMenu").toString(), NoDataFound.class);
                if (noDataFound.Status == 0) {
                }
            }
        }
    }

    /**
     * Although declared to throw MegoHelperException, it never throws it; when offline it simply
     * opens nothing.
     */
    private void showallticketsbyNewser_get() throws MegoHelperException {
        if (Utility.isOnline(context)) {

            showintentdesk("allticketsbyNewser");
        }
    }

    /**
     * Both static values are set before the online check, so they change even when offline and no
     * screen opens.
     */
    public void showAllTicketsForNewUI(String header) {
        HelpConstant.IS_HEADER_ALLCOMMENT = header;
        HelpConstant.IS_NEWUSERQUESRY_ALLCOMMENT = true;
        try {
            showallticketsbyNewser_get();
        } catch (MegoHelperException e) {
            e.printStackTrace();
        }

    }


    /**
     * Type 5 request, sent without a connectivity check; both callbacks match it on type 5.
     */
    private void helpinitialize() {
        controll = new RestApiController(context, this, 5);
        controll.makeHelpRequest(new HelpRequest(context));
    }

    private void tutorialInitialize() {
        // When offline, no request is sent, so no callback arrives to call hitdata, and the
        // remaining launch queue items stay unsent. userSurveyInitialize and rateInitialize behave
        // the same way.
        if (Utility.isOnline(context)) {
            controll = new RestApiController(context, this, 8);
            controll.makeTutorialRequest(new TutorialRequest(context));
        }
    }
    /**
     * Type 22 request. Its reply drives setModuleView and builds the launch queue.
     */
    private void moduleInitialize() {
        if (Utility.isOnline(context)) {
            controll = new RestApiController(context, this, 22);
            controll.makeModuleDataStatusRequest(new ModuleHelperDataStatusRequest(context));
        }
    }

    /**
     * Type 3 request, sent without a connectivity check. Its callbacks do not call hitdata, so it
     * never advances the launch queue.
     */
    private void feedbackInitialize() {
        controll = new RestApiController(context, this, 3);
        controll.makeFeedBackRequest(new FeedbackRequest(context));
    }

    /**
     * Type 4 request built with the four-argument constructor and false, as fixSurvryInitialize
     * also does.
     */
    private void rateInitialize() {
        if (Utility.isOnline(context)) {
            controll = new RestApiController(context, this, 4, false);
            controll.makeRatingReviewRequest(new RatingReviewRequest(context));
        }
    }

    private void fixSurvryInitialize() {
        if (Utility.isOnline(context)) {
            // The type 23 request uses ModuleHelperDataStatusRequest as its body, like the module
            // status request.
            controll = new RestApiController(context, this, 23, false);
            controll.makeStaicSurveyRequest(new ModuleHelperDataStatusRequest(context));
        }
    }
    private void initializeSurveyHistory() {

        System.out.println("Helpdeskview.initializeSurveyHistory"+share.getUserObject("SurveySubmithistory").equalsIgnoreCase("na"));
        // Only an empty history cache triggers the type 24 request. A stored reply is never
        // refreshed here.
        if (share.getUserObject("SurveySubmithistory").equalsIgnoreCase("na")) {
            controll = new RestApiController(context, this, 24);
            controll.setSurveySubmitHistory(new SurveySubmitHistoryRequest(context));
        }
    }

    /**
     * The dialog is shown after the request is started and dismissed in the type 6 success and error branches.
     */
    private void faqInitialize() {
        spotsDialog=startProgressDialog(context,"Loading...");
        controll = new RestApiController(context, this, 6);
        controll.makeFaqRequest(new FaqRequest(context));
        // The launch queue can also call faqInitialize, so a queued FAQ fetch shows this loading
        // dialog as well.
        spotsDialog.show();
    }

    private void userQuiryInitialize() {
        // Type 15 request, sent without a connectivity check. Its reply calls showUserQuiery but
        // not hitdata.
        controll = new RestApiController(context, this, 15);
        controll.requestUserFAQ(new UserFAQRequest(context));
    }

    private void userSurveyInitialize() {
        if (Utility.isOnline(context)) {
            controll = new RestApiController(context, this, 18);
            controll.requestUserSurvey(new SurveyRequest(context));
        }
    }

    private void userMenuSurveyInitialize() {
        controll = new RestApiController(context, this, 20);
        controll.requestUserMenuSurvey(new SurveyMenuRequest(context));
    }


    /**
     * Maps a target name to a screen. IS_HELP_INAPP_CHECK chooses between two switches that list
     * the same targets and the same screens, so the result is the same either way. An unknown
     * target does nothing.
     */
    private void showintentdesk(String target) {
        if(HelpConstant.IS_HELP_INAPP_CHECK) {
            switch (target) {

                case "allticketsbyNewser":
                    // Some intents here are built from the application context and others from
                    // context; all of them are started through context.startActivity.
                    context.startActivity(new Intent(context.getApplicationContext(), UserQueryAllCommentNew.class));
                    break;
                case "feedback":
                    context.startActivity(new Intent(context.getApplicationContext(), FeedbackActivity.class));
                    break;
                case "feedbackiluiana":
                    context.startActivity(new Intent(context.getApplicationContext(), FeedbackIluianaActivity.class));
                    break;
                case "help":
                    context.startActivity(new Intent(context.getApplicationContext(), HelpActivity.class));
                    break;
                case "tutorial":
                    // Opens TutorialActivity only when the stored tutorial check is "na" or
                    // "false" ignoring case. Any other stored value skips the screen without a
                    // message.
                    if (share.get_Tutorial_chech().equalsIgnoreCase("na")) {
                        context.startActivity(new Intent(context.getApplicationContext(), TutorialActivity.class));
                    } else if (share.get_Tutorial_chech().equalsIgnoreCase("false")) {
                        context.startActivity(new Intent(context.getApplicationContext(), TutorialActivity.class));
                    }
                    break;
                case "faq":
                    context.startActivity(new Intent(context.getApplicationContext(), FAQActivity.class));
                    break;
                case "rating":
                    new ShowRatingReview(context).ratingPromptView();
                    break;
                case "ratingreview":
                    new ShowRatingReview(context).showRatingReviewPrompt();
                    break;
                case "userquiery":
                    context.startActivity(new Intent(context, UserFAQActivity.class));
                    break;
                case "usersurvey":
                    context.startActivity(new Intent(context, UserSurveyActivity.class));
                    break;
                case "SurveMenu":
                    context.startActivity(new Intent(context, SurveyAddMenuAct.class));
                    break;
                case "SurveMenuDialog":

                    // Shown as a dialog with R.style.CustomDialog on the stored context rather
                    // than as an activity, so that context must be able to host a dialog window.
                    new SurveyAddMenuIluianaDia(context, R.style.CustomDialog).show();
                    break;
                case "usersurveydialog":
                    context.startActivity(new Intent(context, UserSurveyDialogActivity.class));
                    break;
                case "helpmaximactivity":
                    context.startActivity(new Intent(context, HelpMaximActivity.class));
                    break;
                case "staticsurvey":
                    context.startActivity(new Intent(context, FixSurveyOpen.class));
                    break;
                case "surveysubmithistory":
                    context.startActivity(new Intent(context, SurveySubmitMenuHistoryAct.class));
                    break;

            }
        }
        else {
            // Same targets and screens as the switch above.
            switch (target) {

                case "allticketsbyNewser":
                    context.startActivity(new Intent(context.getApplicationContext(), UserQueryAllCommentNew.class));
                    break;
                case "feedback":
                    context.startActivity(new Intent(context.getApplicationContext(), FeedbackActivity.class));
                    break;
                case "feedbackiluiana":
                    context.startActivity(new Intent(context.getApplicationContext(), FeedbackIluianaActivity.class));
                    break;
                case "help":
                    context.startActivity(new Intent(context.getApplicationContext(), HelpActivity.class));
                    break;
                case "tutorial":
                    if (share.get_Tutorial_chech().equalsIgnoreCase("na")) {
                        context.startActivity(new Intent(context.getApplicationContext(), TutorialActivity.class));
                    } else if (share.get_Tutorial_chech().equalsIgnoreCase("false")) {
                        context.startActivity(new Intent(context.getApplicationContext(), TutorialActivity.class));
                    }
                    break;
                case "faq":
                    context.startActivity(new Intent(context.getApplicationContext(), FAQActivity.class));
                    break;
                case "rating":
                    new ShowRatingReview(context).ratingPromptView();
                    break;
                case "ratingreview":
                    new ShowRatingReview(context).showRatingReviewPrompt();
                    break;
                case "userquiery":
                    context.startActivity(new Intent(context, UserFAQActivity.class));
                    break;
                case "usersurvey":
                    context.startActivity(new Intent(context, UserSurveyActivity.class));
                    break;
                case "SurveMenu":
                    context.startActivity(new Intent(context, SurveyAddMenuAct.class));
                    break;
                case "SurveMenuDialog":

                    new SurveyAddMenuIluianaDia(context, R.style.CustomDialog).show();
                    break;
                case "usersurveydialog":
                    context.startActivity(new Intent(context, UserSurveyDialogActivity.class));
                    break;
                case "helpmaximactivity":
                    context.startActivity(new Intent(context, HelpMaximActivity.class));
                    break;
                case "staticsurvey":
                    context.startActivity(new Intent(context, FixSurveyOpen.class));
                    break;
                case "surveysubmithistory":
                    context.startActivity(new Intent(context, SurveySubmitMenuHistoryAct.class));
                    break;
            }
        }
    }


    /**
     * Each handled type stores the raw reply under its cache key before parsing, so a reply that
     * fails to parse is still cached for later show calls. Types 22, 8, 4, 20, 18 and 6 then call
     * hitdata to advance the launch queue. Types 3, 5 and 15 open their screen instead, and types
     * 23 and 24 only store.
     */
    @Override
    public void onResponseObtained(Object response, int requestType, final boolean status) {
        System.out.println("checkHelp<<<<<<<<<<<<<responseType"+requestType+"===="+response);

        // setModuleView runs before hitdata, so the queue exists when hitdata first reads it. If
        // parsing fails, listItem keeps its previous value, and hitdata does nothing when that
        // value is null.
        if (requestType == 22) {
            share.setUserObject("module_setData_helper",response.toString());

            try{

                modulhelperDataSet = gson.fromJson(response.toString(), ModuleHelperDataStatusResponse.class);
                setModuleView(modulhelperDataSet);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Example: a module reply with helper_rateus, helper_survey_menu and faq all "true"
            // queues [tutorial, rate_us, survey, menu_survey, faq]. This call sends type 8, and
            // the callbacks for 8, 4, 18 and 20 each send the next request. The type 6 callback
            // then finds the queue empty.
            hitdata();
        }
        if (requestType == 8) {
            share.setUserObject("Tutorial",response.toString());
            try{
                tuotorial = gson.fromJson(response.toString(), Tuotorial.class);

                if(tuotorial.isuserconnect.equalsIgnoreCase("true")){
                    HelpConstant.IS_TUTORIAL=true;
                }else{
                    HelpConstant.IS_TUTORIAL=false;
                }
            }catch (Exception e){
                e.printStackTrace();
                HelpConstant.IS_TUTORIAL=false;
            }
            hitdata();

        }
        if (requestType == 4) {
            share.setUserObject("review",response.toString());
            try{
                review = gson.fromJson(response.toString(), RatingReview.class);
                if(review.isuserconnect.equalsIgnoreCase("true")){
                    HelpConstant.IS_RATINGREVIEW=true;
                }else{
                    HelpConstant.IS_RATINGREVIEW=false;
                }
            }catch (Exception e){
                e.printStackTrace();
                HelpConstant.IS_RATINGREVIEW=false;
            }

            hitdata();

        }
        // Any parseable reply sets IS_USER_MENUSURVEY true; isuserconnect is not consulted here.
        if (requestType == 20) {
            share.setUserObject("UserSurveyMenu",response.toString());
            try{
                usermenusurvey = gson.fromJson(response.toString(), SurveyMenuResponce.class);
                HelpConstant.IS_USER_MENUSURVEY=true;
            }catch (Exception e){
                e.printStackTrace();
                HelpConstant.IS_USER_MENUSURVEY=false;
            }
            hitdata();
        }
        // A parseable reply marks the survey as viewable and not yet submitted. showSurveyStatus
        // reads the viewable flag set here, not one from setModuleView.
        if (requestType == 18) {
            share.setUserObject("UserSurvey",response.toString());
            try{
                usersurvey = gson.fromJson(response.toString(), SurveyResponceNew.class);
                HelpConstant.IS_USER_SURVEY=true;
                share.setSurveyView(true);
                share.setSubmitSurveyStatus(false);
            }catch (Exception e){
                e.printStackTrace();
                HelpConstant.IS_USER_SURVEY=false;
            }
            // True only after hitServiceEvent has run, so an event-triggered survey fetch opens
            // the survey as soon as its reply is stored.
            if(share.getEventSurveyOpenSatus()){
                showOpenSurveyEvent();
            }
            hitdata();
        }
        // Feedback is never queued, so this branch reopens the feedback flow instead of calling
        // hitdata.
        if (requestType == 3) {

            share.setUserObject("FeedBack",response.toString());
            try{
                feedback = gson.fromJson(response.toString(), FeedBack_Config.class);
                if(feedback.isuserconnect.equalsIgnoreCase("true")){
                    HelpConstant.IS_FEEDBACK=true;
                }else{
                    HelpConstant.IS_FEEDBACK=false;
                }
            }catch (Exception e){
                e.printStackTrace();
                HelpConstant.IS_FEEDBACK=false;
            }

            try{
                feedbackPromptView();
            }catch (MegoHelperException e){
                e.printStackTrace();
            }
        }
        // helpview runs right after the reply is stored, so a fetch started by showHelpview_get
        // ends by opening the help screen. It does not call hitdata.
        if (requestType == 5) {
            share.setUserObject("Help",response.toString());
            try{
                help = gson.fromJson(response.toString(), Help.class);
                if(help.isuserconnect.equalsIgnoreCase("true")){
                    HelpConstant.IS_HELP=true;
                }else{
                    HelpConstant.IS_HELP=false;
                }
            }catch (Exception e){
                e.printStackTrace();
                HelpConstant.IS_HELP=false;
            }
            try{
                helpview();
            }catch (MegoHelperException e){
                e.printStackTrace();
            }
        }
        // Dismissed before anything else, so the loading dialog closes even if parsing or
        // showFaqView fails.
        if (requestType == 6) {
            spotsDialog.dismiss();
            share.setUserObject("Faq",response.toString());
            try{
                faq = gson.fromJson(response.toString(), FAQ.class);
                if(faq.isuserconnect.equalsIgnoreCase("true")){
                    HelpConstant.IS_FAQ=true;
                }else{
                    HelpConstant.IS_FAQ=false;
                }
            }catch (Exception e){
                e.printStackTrace();
                HelpConstant.IS_FAQ=false;
            }
            try{
                // The launch queue also reaches this branch, so a queued FAQ fetch opens the FAQ
                // screen whenever faqData is present. Exceptions from showFaqView are dropped.
                showFaqView();
            }catch (MegoHelperException e){
            }
            hitdata();

        }
        if (requestType == 15) {
            share.setUserObject("Userquiery",response.toString());

            try{
                userfaq = gson.fromJson(response.toString(), UserFAQResponse.class);
                if(userfaq.isuserconnect.equalsIgnoreCase("true")){
                    HelpConstant.IS_USER_FAQ=true;
                }else{
                    HelpConstant.IS_USER_FAQ=false;
                }
            }catch (Exception e){
                e.printStackTrace();
                HelpConstant.IS_USER_FAQ=false;
            }
            try{
                showUserQuiery();
            }catch (MegoHelperException e){
            }
        }
        // Types 23 and 24 only cache their replies; no screen opens and hitdata is not called.
        if (requestType == 23) {
            try{
                share.setUserObject("UserSurveyStatic",response.toString());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (requestType == 24) {
            try{
                share.setUserObject("SurveySubmithistory",response.toString());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the error text under the same cache key a success would use. Later show methods parse
     * that text as the reply type, and when it lacks the payload field they fall through to the
     * NoDataFound branch. Queue types call hitdata so that one failed request does not stall the
     * queue. Types 3, 5 and 15 only store the text, and types 23 and 24 are ignored.
     */
    @Override
    public void onErrorObtained(String error, int requestType) {
        System.out.println("checkHelp<<<<<<<<<<<<<onErrorObtained"+requestType+"==="+error.toString());


        if (requestType == 22) {
            share.setUserObject("module_setData_helper",error.toString());

            hitdata();
        }
        if (requestType == 8) {
            share.setUserObject("Tutorial",error.toString());
            hitdata();

        }
        if (requestType == 4) {
            share.setUserObject("review",error.toString());
            hitdata();

        }
        // The error text is parsed as NoDataFound. A msg containing "Survey Submitted" hides the
        // menu survey, and any other msg shows it. This replaces the menu survey flag that
        // setModuleView stored from the module reply.
        if (requestType == 20) {
            share.setUserObject("UserSurveyMenu",error.toString());
            noDataFound = gson.fromJson(error.toString(), NoDataFound.class);
            if (noDataFound.msg.contains("Survey Submitted")){
                System.out.println("<<<<<<Helpdeskview.onErrorObtained==if===>"+error.toString());
                share.setMenuSurveyView(false);
            }else {
                share.setMenuSurveyView(true);
                System.out.println("<<<<<<Helpdeskview.onErrorObtained==else===>"+error.toString());
            }


            System.out.println("<<<<<<Helpdeskview.onErrorObtained=====>"+error.toString());

            hitdata();
        }
        // Hides the survey whatever the error was, and caches the error text so showSurveyAppEntry
        // and showSurveyAppExit find no visibility to match.
        if (requestType == 18) {
            share.setSurveyView(false);
            share.setUserObject("UserSurvey",error.toString());
            hitdata();
        }
        // Types 3, 5 and 15 store the error text but open nothing, so a failed fetch from a show
        // method ends without a screen or a message.
        if (requestType == 3) {
            share.setUserObject("FeedBack",error.toString());
        }
        if (requestType == 5) {
            share.setUserObject("Help",error.toString());
        }
        if (requestType == 6) {
            spotsDialog.dismiss();
            share.setUserObject("Faq",error.toString());
            hitdata();

        }
        if (requestType == 15) {
            share.setUserObject("Userquiery",error.toString());
        }


    }


    /**
     * Compares the stored helper version key with the one in authorisedPreference. When they
     * match, it only authorizes, and the authorization callback sends the module status request.
     * When they differ, the cached helper data is cleared, the new key is stored, and
     * zone_Hit_controller also sends the module status request directly, before the authorization
     * callback sends it again.
     */
    public void initializeHelpSdk() {
        System.out.println("Helpdeskview.initializeHelpSdk getObject_helper_versionkey  shared pre -- "+share.getObject_helper_versionkey());
        System.out.println("Helpdeskview.initializeHelpSdk getObject_helper_versionkey ---"+authorisedPreference.getString("megohelperversionkey"));
        // Example: a stored key of "na" against any real key takes the else branch, clearing
        // share's helper data and saving the real key for the next launch.
        if (share.getObject_helper_versionkey().equals(authorisedPreference.getString("megohelperversionkey"))) {
            init_controller(Launch_hit);
        } else {
            share.clearNew_helpdata();
            init_controller(Launch_hit);
            share.setObject_helper_versionkey(authorisedPreference.getString("megohelperversionkey"));
            zone_Hit_controller(Launch_hit);
        }
        if (share.getObject_helper_versionkey().equals("na"))
            share.setObject_helper_versionkey(authorisedPreference.getString("megohelperversionkey"));



    }


    /**
     * Only a successful MegoAuthorizer registration sends the request named by launch_put and
     * copies the theme into HelpConstant. On failure nothing happens, so no request or theme
     * update comes from this path.
     */
    private void init_controller(final String launch_put) {

        new MegoAuthorizer(context).register(new IAuthorized() {
            @Override
            public void onSucessAuthorization(String authKey, String authId, String authType) {

                zone_Hit_controller(launch_put);
                // theme_type is updated only here, after authorization succeeds. Until then, every
                // branch on it in the show methods sees its previous value.
                HelpConstant.theme_type = authorisedPreference.getThemeId();
                try {
                    if (authorisedPreference.getThemeColor() != null) {
                        HelpConstant.theme_color = authorisedPreference.getThemeColor();

                    } else {
                        // A fixed default color string is used when the stored color is null or
                        // reading it throws.
                        HelpConstant.theme_color = "#d895b7";
                    }
                } catch (Exception e) {
                    HelpConstant.theme_color = "#d895b7";
                }

                // Set only after a successful authorization; no code shown here clears it.
                HelpConstant.Is_Helper_Module = true;
                System.out.println("Helpdeskview.onSucessAuthorization>>>>>>>>themetype=1="+HelpConstant.theme_type );

                System.out.println("Helpdeskview.onSucessAuthorization>>>>>>>>themetype=2="+HelpConstant.theme_color );

            }

            @Override
            public void onFailureAuthorization(String error) {

            }
        });

    }

    /**
     * Maps a name to its fetch, ignoring case: "launch" to module status, and "help", "faq",
     * "Userquiery" and "FeedBack" to their own requests. Any other name sends nothing, so tutorial
     * and review data are fetched only through the launch queue.
     */
    private void zone_Hit_controller(String launch_put) {
        if (launch_put.equalsIgnoreCase(Launch_hit)) {
            moduleInitialize();
        } else if (launch_put.equalsIgnoreCase(Help_hit)) {
            helpinitialize();
        } else if (launch_put.equalsIgnoreCase("faq")) {
            faqInitialize();
        } else if (launch_put.equalsIgnoreCase("Userquiery")) {
            userQuiryInitialize();
        } else if (launch_put.equalsIgnoreCase("FeedBack")) {
            feedbackInitialize();
        }
    }


    private void showMessage(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }


    private void hitServices() {
        share.getUserObject("module_setData_helper");
        modulhelperDataSet.survey.equalsIgnoreCase("true");
    }

    /**
     * Copies each module flag from the status reply into share, storing true only for the string
     * "true" ignoring case. A missing field throws NullPointerException, which the type 22
     * callback catches, leaving the remaining flags and the queue unchanged.
     */
    private void setModuleView(ModuleHelperDataStatusResponse modulhelperDataSet) {

        if(modulhelperDataSet.help.equalsIgnoreCase("true")){
            share.setHelpView(true);
        }else{
            share.setHelpView(false);
        }
        if(modulhelperDataSet.feedBack.equalsIgnoreCase("true")){
            share.setFeedbackView(true);
        }else{
            share.setFeedbackView(false);
        }
        if(modulhelperDataSet.faq.equalsIgnoreCase("true")){
            share.setFaqView(true);
        }else{
            share.setFaqView(false);
        }
        if(modulhelperDataSet.helper_rateus.equalsIgnoreCase("true")){
            share.setRatingView(true);
        }else{
            share.setRatingView(false);
        }
        if(modulhelperDataSet.helper_tutorial.equalsIgnoreCase("true")){
            share.setTutorialView(true);
        }else{
            share.setTutorialView(false);
        }
        if(modulhelperDataSet.userQuery.equalsIgnoreCase("true")){
            share.setUserQuieryView(true);
        }else{
            share.setUserQuieryView(false);

        }
        if(modulhelperDataSet.redeemHistory.equalsIgnoreCase("true")){
            share.setRedeemHistoryView(true);
        }else{
            share.setRedeemHistoryView(false);

        }
        if(modulhelperDataSet.coupon.equalsIgnoreCase("true")){
            share.setCuponView(true);
        }else{
            share.setCuponView(false);

        }
        if(modulhelperDataSet.booking.equalsIgnoreCase("true")){
            share.setbookingView(true);
        }else{
            share.setbookingView(false);
        }
        if(modulhelperDataSet.helper_survey_menu.equalsIgnoreCase("true")){
            share.setMenuSurveyView(true);
        }else{
            share.setMenuSurveyView(false);

        }
        if(modulhelperDataSet.inventory.equalsIgnoreCase("true")){
            share.setInventoryView(true);
        }else{
            share.setInventoryView(false);

        }
        if(modulhelperDataSet.nearby.equalsIgnoreCase("true")){
            share.setNearView(true);
        }else{
            share.setNearView(false);

        }
        if(modulhelperDataSet.blog.equalsIgnoreCase("true")){
            share.setBlogStatus(true);
        }else{
            share.setBlogStatus(false);
        }
        if(modulhelperDataSet.meuser.equalsIgnoreCase("true")){
            share.setMeUserStatus(true);
        }else{
            share.setMeUserStatus(false);

        }
        if(modulhelperDataSet.agent.equalsIgnoreCase("true")){
            share.setAgentStatus(true);
        }else{
            share.setAgentStatus(false);
        }

        // Called last, so the launch queue is rebuilt only when every flag above was read without
        // an exception.
        setValue_From(modulhelperDataSet);
    }

    /**
     * Each getter returns the flag stored in share, not the server reply itself. The survey and
     * menu survey flags are also rewritten by the type 18 and type 20 callbacks, so their values
     * depend on which reply arrived last.
     */
    public boolean showHelpStatus(){
        return share.getHelpView();
    }
    public boolean showFeedBackStatus(){
        return share.getFeedbackView();
    }
    public boolean showTutorialStatus(){
        return share.getTutorialView();
    }
    public boolean showFaqStatus(){
        return share.getFaqView();
    }
    public boolean showRatingStatus(){
        return share.getRatingView();
    }
    public boolean showUserQuieryStatus(){
        return share.getUserQuieryView();
    }
    public boolean showSurveyStatus(){
        return share.getSurveyView();
    }
    public boolean showRedeemStatus(){
        return share.getRedeemHistoryView();
    }
    public boolean showCuponStatus(){
        return share.getCuponView();
    }
    public boolean showBookingStatus() {
        return share.getbookingView();
    }
    public boolean showMenuSurveyStatus() {
        return share.getMenuSurveyView();
    }
    public boolean showInventoryViewStatus() {
        return share.getInventoryView();
    }
    public boolean showNearViewStatus() {
        return share.getNearView();
    }
    public boolean showBlogsStatus() {
        return share.getBlogStatus();
    }
    public boolean showMeUserStatus() {
        return share.getMeUserStatuss();
    }
    public boolean showAgentStatus() {
        return share.getAgentStatuss();
    }

    /**
     * Builds the launch request queue, and the order added here is the order the requests are
     * sent. This method overwrites helper_tutorial and survey on the passed object, so tutorial
     * and survey are always queued whatever the server sent. Example: helper_rateus "true",
     * helper_survey_menu "false" and faq "false" give [tutorial, rate_us, survey].
     */
    public void setValue_From(ModuleHelperDataStatusResponse modulhelperDataSet) {
        // A fresh list on every call, so a second module reply restarts the queue and discards any
        // items still pending.
        listItem = new ArrayList<>();
        modulhelperDataSet.helper_tutorial = "true";
        if(modulhelperDataSet.helper_tutorial.equalsIgnoreCase("true")){
            listItem.add("tutorial");
        }
        if(modulhelperDataSet.helper_rateus.equalsIgnoreCase("true")){
            listItem.add("rate_us");
        }
        modulhelperDataSet.survey = "true";
        if(modulhelperDataSet.survey.equalsIgnoreCase("true")){
            listItem.add("survey");
        }
        if(modulhelperDataSet.helper_survey_menu.equalsIgnoreCase("true")){
            listItem.add("menu_survey");
        }
        if(modulhelperDataSet.faq.equalsIgnoreCase("true")){
            listItem.add("faq");
        }

    }

    // Starts the next queued request; each response calls this again
    private void hitdata() {
        try{
            // The head is removed before its request is sent, so a failed request is never
            // retried; the error callback moves the queue on instead. Any exception here is
            // swallowed, leaving the queue where it stopped.
            if (listItem != null && listItem.size()>0){
                if (listItem.get(0).equalsIgnoreCase("tutorial")){
                    listItem.remove(0);
                    tutorialInitialize();
                }else if (listItem.get(0).equalsIgnoreCase("rate_us")){
                    listItem.remove(0);
                    rateInitialize();
                }else if (listItem.get(0).equalsIgnoreCase("survey")){
                    listItem.remove(0);
                    userSurveyInitialize();
                }else if (listItem.get(0).equalsIgnoreCase("menu_survey")){
                    listItem.remove(0);
                    userMenuSurveyInitialize();
                }else if (listItem.get(0).equalsIgnoreCase("faq")){
                    listItem.remove(0);
                    faqInitialize();
                }

            }
        }catch (Exception e){}
    }

    /**
     * Sends the survey request and sets the event flag, so the type 18 callback opens the survey
     * when its reply arrives. That callback also calls hitdata, so any launch queue items still
     * pending are sent next.
     */
    public void hitServiceEvent() {
        userSurveyInitialize();
        share.setEventSurveyOpenSatus(true);

    }
    /**
     * Called from the type 18 callback; MegoHelperException is only printed.
     */
    private void showOpenSurveyEvent(){
        try {

            showUserSurveyView_get();
        } catch (MegoHelperException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the dialog without showing it, so the caller decides when to call show. It can be
     * cancelled with back or by touching outside, which does not stop the request it covers.
     */
    public static SpotsDialog startProgressDialog(Context context, String message) {
        SpotsDialog  spotsDialog = new SpotsDialog(context,message);
        spotsDialog.setCancelable(true);
        spotsDialog.setCanceledOnTouchOutside(true);


        return spotsDialog;
    }




}
