// Stand-in for the Vserv ad SDK's manager (outside code): only the request code of its ad screen,
// which nothing starts here.
package com.fenririx.Engine;

public class VservManager {
    public static final int REQUEST_CODE = 1001;
}
