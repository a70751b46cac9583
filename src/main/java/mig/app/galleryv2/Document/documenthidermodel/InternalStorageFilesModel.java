package mig.app.galleryv2.Document.documenthidermodel;

/**
 * A file found while scanning storage, before it becomes a MediaData.
 */
public class InternalStorageFilesModel {
    private String fileName;
    private String filePath;
    private boolean checkboxVisible;
    private boolean selected;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setCheckboxVisible(boolean checkboxVisible) {
        this.checkboxVisible = checkboxVisible;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
