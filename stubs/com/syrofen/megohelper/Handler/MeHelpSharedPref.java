// Stand-in for the helper SDK (outside code): its preferences. The server replies are cached as raw
// JSON under their module key ("Help", "Faq", "FeedBack", ...); "na" means not fetched.
package com.syrofen.megohelper.Handler;

import android.content.Context;
import android.content.SharedPreferences;

public class MeHelpSharedPref {
    /** Cached server replies; cleared when the helper version key changes. */
    private final SharedPreferences data;
    /** Module flags and the version key. */
    private final SharedPreferences flags;

    private MeHelpSharedPref(Context context) {
        data = context.getSharedPreferences("megohelper_data", Context.MODE_PRIVATE);
        flags = context.getSharedPreferences("megohelper_flags", Context.MODE_PRIVATE);
    }

    /** A view of the application's preferences (no state of its own, so no instance is kept). */
    public static MeHelpSharedPref getInstance(Context context) {
        return new MeHelpSharedPref(context.getApplicationContext());
    }

    public String getUserObject(String key) {
        return data.getString(key, "na");
    }

    public void setUserObject(String key, String value) {
        data.edit().putString(key, value).commit();
    }

    public void clearNew_helpdata() {
        data.edit().clear().commit();
    }

    public String get_Tutorial_chech() {
        return flags.getString("tutorial_check", "na");
    }

    public String getObject_helper_versionkey() {
        return flags.getString("helper_versionkey", "na");
    }

    public void setObject_helper_versionkey(String key) {
        flags.edit().putString("helper_versionkey", key).commit();
    }

    private boolean get(String key) {
        return flags.getBoolean(key, false);
    }

    private void set(String key, boolean value) {
        flags.edit().putBoolean(key, value).commit();
    }

    public boolean getEventSurveyOpenSatus() { return get("event_survey_open"); }
    public void setEventSurveyOpenSatus(boolean v) { set("event_survey_open", v); }
    public void setSubmitSurveyStatus(boolean v) { set("submit_survey", v); }
    public boolean getHelpView() { return get("help"); }
    public void setHelpView(boolean v) { set("help", v); }
    public boolean getFeedbackView() { return get("feedback"); }
    public void setFeedbackView(boolean v) { set("feedback", v); }
    public boolean getFaqView() { return get("faq"); }
    public void setFaqView(boolean v) { set("faq", v); }
    public boolean getRatingView() { return get("rating"); }
    public void setRatingView(boolean v) { set("rating", v); }
    public boolean getTutorialView() { return get("tutorial"); }
    public void setTutorialView(boolean v) { set("tutorial", v); }
    public boolean getUserQuieryView() { return get("userquery"); }
    public void setUserQuieryView(boolean v) { set("userquery", v); }
    public boolean getSurveyView() { return get("survey"); }
    public void setSurveyView(boolean v) { set("survey", v); }
    public boolean getRedeemHistoryView() { return get("redeem"); }
    public void setRedeemHistoryView(boolean v) { set("redeem", v); }
    public boolean getCuponView() { return get("coupon"); }
    public void setCuponView(boolean v) { set("coupon", v); }
    public boolean getbookingView() { return get("booking"); }
    public void setbookingView(boolean v) { set("booking", v); }
    public boolean getMenuSurveyView() { return get("menu_survey"); }
    public void setMenuSurveyView(boolean v) { set("menu_survey", v); }
    public boolean getInventoryView() { return get("inventory"); }
    public void setInventoryView(boolean v) { set("inventory", v); }
    public boolean getNearView() { return get("nearby"); }
    public void setNearView(boolean v) { set("nearby", v); }
    public boolean getBlogStatus() { return get("blog"); }
    public void setBlogStatus(boolean v) { set("blog", v); }
    public boolean getMeUserStatuss() { return get("meuser"); }
    public void setMeUserStatus(boolean v) { set("meuser", v); }
    public boolean getAgentStatuss() { return get("agent"); }
    public void setAgentStatus(boolean v) { set("agent", v); }
}
