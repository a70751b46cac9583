// Stand-in for the helper SDK (outside code): reply of the module status request ("true"/"false").
package com.syrofen.megohelper.rest.incoming;

public class ModuleHelperDataStatusResponse {
    public String help, feedBack, faq, helper_rateus, helper_tutorial, userQuery, redeemHistory, coupon,
            booking, helper_survey_menu, inventory, nearby, blog, meuser, agent, survey;
}
