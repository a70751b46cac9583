/*
 * An activity that, when started with the boolean extra "from_task", restarts the lock service and
 * then sends its task to the background. The is_first flag starts false, so the first onResume
 * only sets it. A later resume on the same instance opens the launcher entry of MainActivity and
 * finishes this activity. The other lifecycle callbacks only log.
 */
package mig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import mig.app.gallery.Lockservice;
import mig.app.gallery.MainActivity;

public class DummyActivity extends Activity {

    /**
     * Set by the first onResume; from then on, every resume of this instance redirects to
     * MainActivity.
     */
    boolean is_first;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        System.out.println("DummyActivity.onCreate check value " + getIntent().getBooleanExtra("from_task", false));
        // The extra defaults to false, so launches without it skip the service restart.
        if(getIntent().getBooleanExtra("from_task", false)) {
            System.out.println("Lockservice.onTaskRemoved activity");
            Lockservice.startLockService(getApplicationContext(), "5");
        }

        // Passing true moves the whole task back, even when this activity is not the task's root.
        this.moveTaskToBack(true);
    }

    @Override
    protected void onResume() {
        System.out.println("DummyActivity.onResume check onResume");
        super.onResume();

        if(is_first) {
            System.out.println("DummyActivity.onResume check onResume inner");
            // ACTION_MAIN with CATEGORY_LAUNCHER builds the same kind of intent that a home-screen
            // launch of MainActivity uses.
            Intent intent = new Intent(DummyActivity.this, MainActivity.class);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(intent);
            finish();
        }
        else
            is_first = true;

        System.out.println("DummyActivity.onResume check value ");
    }
    @Override
    protected void onPause() {
        super.onPause();
        System.out.println("DummyActivity.onResume check onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        System.out.println("DummyActivity.onStop check value ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("DummyActivity.onDestroy check value ");


    }
}
