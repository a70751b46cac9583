// Stand-in for the helper SDK (outside code): reply of the user query request.
package com.syrofen.megohelper.userFAQ;

public class UserFAQResponse {
    public String isuserconnect;
    /** Null when the server has no query form. */
    public Object addquery;
}
