// Stand-in for the helper SDK (outside code): reply of the FAQ request.
package com.syrofen.megohelper.rest.incoming;

import java.util.List;

public class FAQ {
    public String isuserconnect;
    /** Null when the server has no FAQ. */
    public List<Entry> faqData;

    public static class Entry {
        public String question;
        public String answer;
    }
}
