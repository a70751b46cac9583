/*
 * Shows a screen where the user picks between no mask and a calculator mask, and keeps the two
 * choice images in step with the stored settings. onCreate builds the two launcher component
 * names, the DataHandler and the presenter. onResume asks for the password again when needed, then
 * marks one image as selected from the stored enable flag and password. Tapping the calculator
 * image turns the mask on and opens CalculatorActivity. Tapping no mask asks for confirmation
 * first, then clears the settings and asks the presenter to switch the app icon back.
 */
package mig.privatemask;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.guestzone.GuestDisableDialog;

public class PrivateMaskStatus extends AppCompatActivity implements View.OnClickListener, MainView {

  private ImageView nomask, calculatormask;
  private DataHandler preference;
  private ComponentName defaultComponent;
  private ComponentName aliasComponent;
  private MainPresenterImpl mMainPresenterImpl;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.privatemask_status);
    // These two component names are passed to the presenter by resetAppIcon, so they must match
    // the launcher activity and its alias.
    defaultComponent = new ComponentName(PrivateMaskStatus.this, "mig.app.gallery.MainActivity");
    aliasComponent = new ComponentName(PrivateMaskStatus.this, "mig.app.gallery.MainAliasActivity");
    preference = new DataHandler(PrivateMaskStatus.this);
    MainMenu.setFalse("NewLocksetting : oncreate");
    // The presenter gets this view and its context before init, because resetAppIcon can be
    // reached from a click once the views are wired.
    mMainPresenterImpl = new MainPresenterImpl(this);
    mMainPresenterImpl.setContext(PrivateMaskStatus.this);

    iniHeader();
    init();
  }

  /*  opens the lock screen when the password has to be asked again */
  public void checkPasswordPage() {
    System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in " +
            MainMenu.ask_password2);
    // Nothing happens unless MainMenu.ask_password2 is set.
    if (MainMenu.ask_password2) {
      Intent i;
      DataHandler dataHandler = new DataHandler(PrivateMaskStatus.this);
      // The mask counts as active only when it is enabled and the stored password is neither "NA"
      // (in any case) nor empty. In that case the calculator screen acts as the lock; otherwise
      // V2_Password_Page_New is shown.
      if (dataHandler.getPrivateMAskEnable(PrivateMaskStatus.this) &&
              !dataHandler.getPrivateMAskPass(PrivateMaskStatus.this).equalsIgnoreCase("NA") &&
              !dataHandler.getPrivateMAskPass(PrivateMaskStatus.this).equalsIgnoreCase("")) {
        System.out.println("MainActivity.performTaskForMain 1");
        i = new Intent(getApplicationContext(),
                CalculatorActivity.class);
      } else {
        System.out.println("MainActivity.performTaskForMain 2");
        i = new Intent(getApplicationContext(), V2_Password_Page_New.class);
      }
      startActivity(i);
    }
  }

  private void iniHeader() {
    Toolbar toolbar = (Toolbar) findViewById(com.fenririx.Engine.R.id.toolbar);
    toolbar.setBackgroundDrawable(new ColorDrawable(
            getResources().getColor(R.color.theme_color)));
    setSupportActionBar(toolbar);
    toolbar.setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("");
    Utility.setstatusBarColor(getResources().getColor(R.color.theme_color), PrivateMaskStatus.this);
  }

  private void init() {
    nomask = (ImageView) findViewById(R.id.nomask);
    calculatormask = (ImageView) findViewById(R.id.calculatormask);
    nomask.setOnClickListener(this);
    calculatormask.setOnClickListener(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The password check runs on every resume, before the selection is restored, so returning to
    // this screen can push a lock screen on top of it.
    checkPasswordPage();
    MainMenu.setTrue("fakelock : onresume");
    // This is the same three-part test as in checkPasswordPage. If the mask is enabled but the
    // password is still "NA", no mask shows as selected.
    if (DataHandler.getPrivateMAskEnable(PrivateMaskStatus.this) &&
            !DataHandler.getPrivateMAskPass(PrivateMaskStatus.this).equalsIgnoreCase("NA") &&
            !DataHandler.getPrivateMAskPass(PrivateMaskStatus.this).equalsIgnoreCase("")) {
      nomask.setSelected(false);
      calculatormask.setSelected(true);
    } else {
      nomask.setSelected(true);
      calculatormask.setSelected(false);
    }
  }

  private void handleCalculator() {
    System.out.println("PrivateMaskStatus.handleCalculator " + calculatormask.isSelected());
    // Nothing happens if the calculator mask is already selected, so repeated taps don't relaunch
    // CalculatorActivity. Only the enable flag is stored here; no password is written.
    if (!calculatormask.isSelected()) {
      DataHandler.setPrivateMaskEnable(PrivateMaskStatus.this, true);
      calculatormask.setSelected(true);
      nomask.setSelected(false);
      startActivity(new Intent(PrivateMaskStatus.this, CalculatorActivity.class));
    }
  }

  private void handleNoMask() {
    System.out.println("PrivateMaskStatus.handleNoMask " + nomask.isSelected());
    // Writing "NA" makes both checks in this class treat the mask as inactive, even before the
    // icon change finishes.
    if (!nomask.isSelected()) {
      DataHandler.setPrivateMaskEnable(PrivateMaskStatus.this, false);
      DataHandler.setPrivateMaskPass(PrivateMaskStatus.this, "NA");
      calculatormask.setSelected(false);
      nomask.setSelected(true);
      resetAppIcon();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.calculatormask:
        handleCalculator();
        break;
      case R.id.nomask:
        // Turning the mask off needs a yes from this dialog; onNo leaves the settings and
        // selection unchanged.
        GuestDisableDialog dialog = new GuestDisableDialog(PrivateMaskStatus.this, "icon_mask", new GuestDisableDialog.SetOnDialogListner() {
          @Override
          public void onYes() {
            handleNoMask();
          }

          @Override
          public void onNo() {
          }
        });
        dialog.show();
        break;

    }
  }

  public void resetAppIcon() {
    System.out.println("PrivateMaskStatus.resetAppIcon ");
    // Passes the default and alias components to the presenter with false.
    mMainPresenterImpl.changeAppIcon(defaultComponent, aliasComponent, false);
  }

  @Override
  public void setDefaultView() {

  }

  @Override
  public void setChangedView() {

  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Runs after super.onBackPressed, and the up button below reaches it too.
    MainMenu.setFalse("NewLocksetting : oncreate clicck");
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar's up arrow takes the same path as the back key.
      case android.R.id.home:
        // action bar up button clicked; go back
        onBackPressed();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

}
