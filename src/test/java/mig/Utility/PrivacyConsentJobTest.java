package mig.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mig.app.gallery.R;
import mig.app.galleryv2.V2UserLoginForm1_New;
import mig.app.screenLock.LockServiceScreenLock;
import testsupport.Ripple;

@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void decliningLeavesAcceptingGoesOnToRegistration() {
        PrivacyPolicyDialog declined = Robolectric.buildActivity(PrivacyPolicyDialog.class).setup().get();
        Ripple.tap(declined.findViewById(R.id.decline_ripple));
        assertTrue(declined.isFinishing());
        assertNull(shadowOf(declined).getNextStartedActivity());
        assertFalse(new PrivacyPreference(app).getAccepted());

        PrivacyPolicyDialog accepted = Robolectric.buildActivity(PrivacyPolicyDialog.class).setup().get();
        Ripple.tap(accepted.findViewById(R.id.more));
        assertTrue(new PrivacyPreference(app).getAccepted());
        assertEquals(V2UserLoginForm1_New.class.getName(),
                shadowOf(accepted).getNextStartedActivity().getComponent().getClassName());
        assertEquals(LockServiceScreenLock.class.getName(),
                shadowOf(accepted).getNextStartedService().getComponent().getClassName());
        assertTrue(accepted.isFinishing());
    }
}
