// Stand-in for the ad engine's constants (outside code): no footer ad is shown, so its type is 0.
package android.engine.sdk;

public class SDK_Constants {
    public static int bottomAdType = 0;
}
