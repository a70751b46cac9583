package mig.Utility;

/**
 * Answer of an in-app purchase check (AppAnalytics.getInAppStatus): true when the item is bought.
 */
public interface InAppListener {
    void finish(boolean status);
}
