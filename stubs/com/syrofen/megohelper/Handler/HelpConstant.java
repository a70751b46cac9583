// Stand-in for the helper SDK (outside code): its shared static state (module flags, theme, headers).
package com.syrofen.megohelper.Handler;

public class HelpConstant {
    public static boolean Is_Helper_Module;
    public static boolean IS_FEEDBACK, IS_HELP, IS_FAQ, IS_TUTORIAL, IS_RATINGREVIEW, IS_USER_FAQ,
            IS_USER_SURVEY, IS_USER_MENUSURVEY, IS_SURVEY_MENU, IS_HELP_INAPP_CHECK,
            IS_NEWUSERQUESRY_ALLCOMMENT;
    public static int theme_type;
    public static String theme_color = "#d895b7";
    public static String IS_HEADER_FAQ, IS_HEADER_NEWUIUSERQUERY, IS_HEADER_ALLCOMMENT;
}
