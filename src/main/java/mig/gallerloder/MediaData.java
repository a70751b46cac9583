package mig.gallerloder;

import java.io.Serializable;

/**
 * One media or document item: a MediaStore row, a hidden-data row, a scanned file or a folder.
 * All values are kept as text, as the callers read and parse them. Lists of it travel in Intents.
 */
public class MediaData implements Serializable {

    private String id;
    private String name;
    private String path;
    private String date;
    private String mime;
    private String bucketId;
    private String bucketName;
    private String bucket_count;
    private boolean camera;
    private String saveType;

    /** Set for folders in the document browser. */
    public boolean isDir;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }

    /** Time in milliseconds, as text. */
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }

    /** MIME type, or a bare file extension for documents and scanned files. */
    public String getMime() { return mime; }
    public void setMime(String mime) { this.mime = mime; }

    public String getBucketId() { return bucketId; }
    public void setBucketId(String bucketId) { this.bucketId = bucketId; }

    public String getBucketName() { return bucketName; }
    public void setBucketName(String bucketName) { this.bucketName = bucketName; }

    /** Number of files in the bucket, as text. */
    public String getBucket_count() { return bucket_count; }
    public void setBucket_count(String bucket_count) { this.bucket_count = bucket_count; }

    /** True when the item was taken by the private camera. */
    public boolean getCamera() { return camera; }
    public void setCamera(boolean camera) { this.camera = camera; }

    /** "normal" or "encryption" (any case). */
    public String getSaveType() { return saveType; }
    public void setSaveType(String saveType) { this.saveType = saveType; }

    public void setDir(boolean isDir) { this.isDir = isDir; }
}
