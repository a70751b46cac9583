// Stand-in for the helper SDK (outside code): reply of the user survey request.
package com.syrofen.megohelper.userSurvey;

public class SurveyResponceNew {
    /** "appentry" or "appexit". */
    public String visibility;
}
