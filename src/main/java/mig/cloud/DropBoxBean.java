package mig.cloud;

/**
 * One remote Dropbox entry: its file name and its link.
 */
public class DropBoxBean {

    private final String fileName;
    private final String publicURL;

    public DropBoxBean(String fileName, String publicURL) {
        this.fileName = fileName;
        this.publicURL = publicURL;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPublicURL() {
        return publicURL;
    }
}
