package mig.Utility;

/**
 * Answer of an in-app purchase check (AppAnalytics.getInAppStatus). Its callers read false as "the
 * item may be used" (they turn the feature on) and true as "it may not" (they turn it off or close
 * the screen).
 */
public interface InAppListener {
    void finish(boolean status);
}
