// Stand-in for the helper SDK (outside code): reply of the help page request.
package com.syrofen.megohelper.rest.incoming;

public class Help {
    public String isuserconnect;
    public String title;
    /** Page HTML. */
    public String content;
    public boolean ispowereplatform;
    public String appicon;
}
