// Stand-in for the helper SDK (outside code): reply of the menu survey request.
package com.syrofen.megohelper.userSurvey;

import java.util.List;

public class SurveyMenuResponce {
    public List<Object> menu_survey;
}
