package mig.app.galleryv2.Document.documenthidermodel;

import java.io.Serializable;

/**
 * A file row with its selection state, passed to FilesFragment in its arguments.
 */
public class InternalFiles implements Serializable {
    public String fileName;
    public boolean isSelected;
}
