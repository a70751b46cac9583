package mig.app.galleryv2.Document.documenthidermodel;

import java.util.ArrayList;

import mig.gallerloder.MediaData;

/**
 * The result of one document scan, one list per category.
 */
public class AllFilesOfCategories {
    public ArrayList<MediaData> apkFiles = new ArrayList<MediaData>();
    public ArrayList<MediaData> documentFiles = new ArrayList<MediaData>();
    /** The "ebook" category. */
    public ArrayList<MediaData> pdfFiles = new ArrayList<MediaData>();
    /** The "zip" category. */
    public ArrayList<MediaData> zipRarFiles = new ArrayList<MediaData>();
    public ArrayList<MediaData> musicFiles = new ArrayList<MediaData>();
}
