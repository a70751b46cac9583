package mig.gallerloder;

/**
 * MediaStore projections. Readers rely on the column order: 0 _id, 1 _display_name, 2 _data,
 * 3 datetaken, 4 mime_type, 5 bucket_id, 6 bucket_display_name.
 */
public class GalleryDataManager {

    public static String[] projectionImage = {"_id", "_display_name", "_data", "datetaken", "mime_type", "bucket_id", "bucket_display_name"};

    public static String[] projectionVideo = {"_id", "_display_name", "_data", "datetaken", "mime_type", "bucket_id", "bucket_display_name"};

    public static String[] projectionAudio = {"_id", "_display_name", "_data", "datetaken", "mime_type", "bucket_id", "bucket_display_name"};
}
