package mig.browser;

import java.io.Serializable;

/**
 * A saved browser bookmark; travels as the "bookmarkBean" Intent extra.
 */
public class BookmarkBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String url;
    public String title;
}
