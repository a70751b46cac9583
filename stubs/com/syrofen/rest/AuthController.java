// Stand-in for the sign-in SDK (outside code): its host setting. In host mode the SDK's queue sends
// the app's https://api.example/... requests to the base URL named by the Java system property
// "applock.api.base" (e.g. a server stand-in on this machine); without the property, or outside host
// mode, URLs stay as written. (The real SDK looked the host up at the "dynamic_link" address.)
package com.syrofen.rest;

public class AuthController {
    private static final String CODE_HOST = "https://api.example";
    private static boolean hostMode;

    public static void setHostMode(boolean hostMode) {
        AuthController.hostMode = hostMode;
    }

    public static String hostUrl(String url) {
        String base = System.getProperty("applock.api.base");
        if (hostMode && base != null && url.startsWith(CODE_HOST)) {
            return base + url.substring(CODE_HOST.length());
        }
        return url;
    }
}
