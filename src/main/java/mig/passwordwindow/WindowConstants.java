package mig.passwordwindow;

/**
 * Why a password window was dismissed (passed on as fromWhere), and the engine toast action.
 * The values are distinct; none contains an ad network's name.
 */
public class WindowConstants {
    public static final String DISMISS_FROM_PASSWORD_BROADCAST = "dismiss_from_password_broadcast";
    public static final String DISMISS_FROM_REMOVE_AD = "dismiss_from_remove_ad";
    public static final String DISMISS_FROM_BLAST_ANIMATION = "dismiss_from_blast_animation";
    public static final String DISMISS_FROM_DUMMY_ACTIVITY = "dismiss_from_dummy_activity";
    public static final String DISMISS_FROM_FORGET_PASSWORD = "dismiss_from_forget_password";
    public static final String action_engine_toast = "mig.engine.toast";
}
