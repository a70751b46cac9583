package mig.privatemask;

/**
 * Screen told by MainPresenter which launcher icon is now active.
 */
public interface MainView {
    void setDefaultView();

    void setChangedView();
}
