package mig.app.galleryv2.Document.documenthidermodel;

/**
 * One entry of a one-level folder listing.
 */
public class ExternalStorageModel {
    public String fileName;
    public String filePath;
    public boolean isDir;
}
