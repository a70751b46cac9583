// Stand-in for the helper SDK (outside code): reply of the feedback config request.
package com.syrofen.megohelper.rest.incoming;

public class FeedBack_Config {
    public String isuserconnect;
    /** Null when the server has no feedback prompt. */
    public PromptData Prompt;

    public static class PromptData {
        public String title;
        public String hint;
    }
}
