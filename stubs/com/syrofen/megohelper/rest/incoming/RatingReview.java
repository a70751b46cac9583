// Stand-in for the helper SDK (outside code): reply of the rating prompt request.
package com.syrofen.megohelper.rest.incoming;

public class RatingReview {
    public String isuserconnect;
    /** Null when the server has no rating prompt. */
    public Prompt ratingprompt;

    public static class Prompt {
        public String title;
        public String message;
        /** Review page; the store page of the app when empty. */
        public String url;
    }
}
