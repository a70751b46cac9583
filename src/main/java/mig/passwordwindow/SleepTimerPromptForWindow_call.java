package mig.passwordwindow;

/**
 * Window form of mig.sleeptimer.SleepTimerPrompt. The lock windows only hold a field of this type
 * (cleared on dismiss) and never build one, so it has no members.
 */
public class SleepTimerPromptForWindow_call {
}
