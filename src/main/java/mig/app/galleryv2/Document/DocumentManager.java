/*
 * Scans device storage and sorts regular files into the category lists of an AllFilesOfCategories:
 * apk, document, pdf, zip and music. A full scan walks down from the storage root and sorts by
 * file extension. The hidden and encrypted scans read fixed folders from AppConstent and give each
 * folder's files a numeric category code. Separately, getFilesList lists one folder level for
 * browsing, and the public finallyAddToCategories turns that listing into MediaData. The scanning
 * methods share the files and allFilesOfCategories fields, so one instance should run one scan at
 * a time.
 */
package mig.app.galleryv2.Document;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import mig.app.galleryv2.Document.documenthidermodel.AllFilesOfCategories;
import mig.app.galleryv2.Document.documenthidermodel.ExternalStorageModel;
import mig.app.galleryv2.Document.documenthidermodel.InternalFiles;
import mig.app.galleryv2.Document.documenthidermodel.InternalStorageFilesModel;
import mig.gallerloder.AppConstent;
import mig.gallerloder.MediaData;

public class DocumentManager {

    /**
     * Holds the most recent listFiles result, and every scan step overwrites it. Recursion
     * reassigning it does not disturb an outer loop, because an enhanced for reads the array
     * reference once when the loop starts.
     */
    private File[] files;
    private ArrayList<String> arrayListFilePaths;
    private Context context;
    private String rootPath ;
    /**
     * Filled by the recursive scanning methods. Each public entry point first replaces it with a
     * new, empty container.
     */
    private AllFilesOfCategories allFilesOfCategories;
    private ArrayList<InternalFiles> apkFiles;

    public DocumentManager(Context context) {
        this.context = context;
        arrayListFilePaths = new ArrayList<>();

        // Absolute path of primary external storage, used as the scan root. It is also the first
        // entry of arrayListFilePaths.
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        arrayListFilePaths.add(rootPath);
    }
    public DocumentManager(Context context,boolean isHidden) {
        this.context = context;
        arrayListFilePaths = new ArrayList<>();

        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        arrayListFilePaths.add(rootPath);
    }


    private void setFiles() {
    }

    /**
     * Builds a new container, then walks the whole tree from the root, sorting every file it meets
     * by extension.
     */
    public AllFilesOfCategories getFilesOfCategories(){
        allFilesOfCategories = new AllFilesOfCategories();
        setAllFilesOfCategories(rootPath);
        return allFilesOfCategories;
    }
    // Category codes: 0 document, 1 apk, 2 zip, 3 music, 4 ebook
    public AllFilesOfCategories getFilesOfCategoriesHidden(){
        // Each category folder is read one level deep, and its direct files go under the folder's
        // code. Its subdirectories are sorted by extension instead, as in the full scan.
        allFilesOfCategories = new AllFilesOfCategories();
        setAllFilesOfCategoriesHidden(AppConstent.NORMAL_DOC_FILE_PATH,0);
        setAllFilesOfCategoriesHidden(AppConstent.NORMAL_APK_FILE_PATH,1);
        setAllFilesOfCategoriesHidden(AppConstent.NORMAL_ZIP_FILE_PATH,2);
        setAllFilesOfCategoriesHidden(AppConstent.NORMAL_MUSIC_FILE_PATH,3);
        setAllFilesOfCategoriesHidden(AppConstent.NORMAL_EBOOK_FILE_PATH,4);
        return allFilesOfCategories;
    }
    public AllFilesOfCategories getFilesOfCategoriesEncripted(){

        // Same steps as the hidden scan, but reads the encrypted folders. The same codes map them
        // to the same lists.
        allFilesOfCategories = new AllFilesOfCategories();
        setAllFilesOfCategoriesHidden(AppConstent.ENCRIPTED_DOC_FILE_PATH,0);
        setAllFilesOfCategoriesHidden(AppConstent.ENCRIPTED_APK_FILE_PATH,1);
        setAllFilesOfCategoriesHidden(AppConstent.ENCRIPTED_ZIP_FILE_PATH,2);
        setAllFilesOfCategoriesHidden(AppConstent.ENCRIPTED_MUSIC_FILE_PATH,3);
        setAllFilesOfCategoriesHidden(AppConstent.ENCRIPTED_EBOOK_FILE_PATH,4);
        return allFilesOfCategories;
    }

    /**
     * When listFiles returns null (missing path, not a directory, or I/O error) or an empty array,
     * nothing is added. Readable subdirectories are passed to setAllFilesOfCategories, hidden ones
     * included, so nested files lose the folder's code and are sorted by extension.
     */
    private void setAllFilesOfCategoriesHidden(String path,int type) {
        InternalStorageFilesModel internalStorageFilesModel;
        File fl = new File(path);
        files = fl.listFiles();

        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Unreadable directories are skipped without notice.
                    if (file.canRead())
                        setAllFilesOfCategories(file.getPath());
                } else {
                    internalStorageFilesModel = new InternalStorageFilesModel();
                    internalStorageFilesModel.setFileName(file.getName());
                    internalStorageFilesModel.setFilePath(file.getPath());
                    internalStorageFilesModel.setCheckboxVisible(false);
                    internalStorageFilesModel.setSelected(false);

                    finallyAddToCategories(internalStorageFilesModel,type);
                }
            }
        }
    }
    /**
     * Depth-first walk that recurses only into directories that are not hidden. A hidden directory
     * falls into the else branch and is treated like a file. For example, ".thumbnails" yields the
     * extension "thumbnails", which matches no category and is dropped. Hidden regular files are
     * still sorted by extension.
     */
    private void setAllFilesOfCategories(String path) {
        InternalStorageFilesModel internalStorageFilesModel;
        File fl = new File(path);
        System.out.println("DocumentManager.setAllFilesOfCategories check hidden call mian aa");
        files = fl.listFiles();

        if (files != null && files.length > 0) {
            for (File file : files) {
                System.out.println("DocumentManager.setAllFilesOfCategories check aa "+file.getAbsolutePath());
                System.out.println("DocumentManager.setAllFilesOfCategories check aa "+file.isDirectory()+"\t\t"+file.getName());
                if (file.isDirectory() && !file.isHidden()) {
                    if (file.canRead())
                        setAllFilesOfCategories(file.getPath());
                } else {
                        internalStorageFilesModel = new InternalStorageFilesModel();
                        internalStorageFilesModel.setFileName(file.getName());
                        internalStorageFilesModel.setFilePath(file.getPath());
                        internalStorageFilesModel.setCheckboxVisible(false);
                        internalStorageFilesModel.setSelected(false);

                    finallyAddToCategories(internalStorageFilesModel);
                }
            }
        }
    }

    /**
     * The extension is the text after the last dot. With no dot, lastIndexOf gives -1, so
     * substring starts at 0 and the whole name is used: "README" gives "README". The date is
     * lastModified in milliseconds as a string, which is "0" if the file is gone. Codes outside 0
     * to 4 add nothing.
     */
    private void finallyAddToCategories(InternalStorageFilesModel internalStorageFilesModel,int type) {
        String extension = internalStorageFilesModel.getFileName().substring(internalStorageFilesModel.getFileName().lastIndexOf(".")+1);
        MediaData mediaData = new MediaData();
        mediaData.setName(internalStorageFilesModel.getFileName());
        mediaData.setPath(internalStorageFilesModel.getFilePath());
        mediaData.setMime(extension);
        File file = new File(internalStorageFilesModel.getFilePath());
        mediaData.setDate(String.valueOf(file.lastModified()));
        if (type ==1) {
            allFilesOfCategories.apkFiles.add(mediaData);
        }else if (type ==0) {
            allFilesOfCategories.documentFiles.add(mediaData);
        } else if (type ==4) {
            // Code 4 (ebook folder) goes into pdfFiles.
            allFilesOfCategories.pdfFiles.add(mediaData);
        } else if (type ==2) {
            allFilesOfCategories.zipRarFiles.add(mediaData);
        } else if (type ==3) {
            allFilesOfCategories.musicFiles.add(mediaData);
        }
    }

    /**
     * The comparisons are case-sensitive, so "Report.PDF" yields "PDF" and lands in no list. Files
     * with any extension other than apk, txt, pdf, zip, mp3 or ogg are dropped.
     */
    private void finallyAddToCategories(InternalStorageFilesModel internalStorageFilesModel) {
        String extension = internalStorageFilesModel.getFileName().substring(internalStorageFilesModel.getFileName().lastIndexOf(".")+1);
        MediaData mediaData = new MediaData();
        mediaData.setName(internalStorageFilesModel.getFileName());
        mediaData.setPath(internalStorageFilesModel.getFilePath());
        mediaData.setMime(extension);
        File file = new File(internalStorageFilesModel.getFilePath());
        mediaData.setDate(String.valueOf(file.lastModified()));
        if (extension.equals("apk")) {
            allFilesOfCategories.apkFiles.add(mediaData);
            System.out.println("DocumentLoderActivity.hideInseneData check path outer main eees" + internalStorageFilesModel.getFilePath());
        }else if (extension.equals("txt")) {
            allFilesOfCategories.documentFiles.add(mediaData);
        } else if (extension.equals("pdf")) {
            allFilesOfCategories.pdfFiles.add(mediaData);
        } else if (extension.equals("zip")) {
            allFilesOfCategories.zipRarFiles.add(mediaData);
        } else if (extension.equals("mp3") || extension.equals("ogg")) {
            allFilesOfCategories.musicFiles.add(mediaData);
        }
    }

    /**
     * Replaces allFilesOfCategories as a side effect, sorting by the same extension rules. Every
     * input entry, in input order, also goes into the returned list, including directories and
     * unmatched names. A folder "Music" gets the extension "Music", matches no category, but is
     * still returned with its dir flag set.
     */
    public ArrayList<MediaData> finallyAddToCategories(ArrayList<ExternalStorageModel> externalStorageModelArrayList) {
        ArrayList<MediaData> mediaDataArrayList = new ArrayList<>();
        allFilesOfCategories = new AllFilesOfCategories();
        System.out.println("DocumentManager.finallyAddToCategories check data external "+externalStorageModelArrayList.size());
        for (ExternalStorageModel externalStorageModel:externalStorageModelArrayList){
            String extension = externalStorageModel.fileName.substring(externalStorageModel.fileName.lastIndexOf(".")+1);
            MediaData mediaData = new MediaData();
            mediaData.setName(externalStorageModel.fileName);
            mediaData.setPath(externalStorageModel.filePath);
            mediaData.setMime(extension);
            // The dir flag lets the browser show folders differently and open them on tap.
            mediaData.setDir(externalStorageModel.isDir);
            File file = new File(externalStorageModel.filePath);
            mediaData.setDate(String.valueOf(file.lastModified()));

            if (extension.equals("apk")) {
                System.out.println("DocumentLoderActivity.hideInseneData check path outer main eee d" + externalStorageModel.filePath);
                allFilesOfCategories.apkFiles.add(mediaData);
            }else if (extension.equals("txt")) {
                allFilesOfCategories.documentFiles.add(mediaData);
            } else if (extension.equals("pdf")) {
                allFilesOfCategories.pdfFiles.add(mediaData);
            } else if (extension.equals("zip")) {
                allFilesOfCategories.zipRarFiles.add(mediaData);
            } else if (extension.equals("mp3") || extension.equals("ogg")) {
                allFilesOfCategories.musicFiles.add(mediaData);
            }
            mediaDataArrayList.add(mediaData);
        }
        System.out.println("DocumentManager.finallyAddToCategories check data external ddd"+mediaDataArrayList.size());
        return mediaDataArrayList;
    }

    /**
     * Lists only the direct children of path, with no recursion. Entries whose names start with
     * '.' are left out. An unreadable or empty path gives an empty list, never null. Order follows
     * listFiles, which has no guaranteed order.
     */
    public ArrayList<ExternalStorageModel> getFilesList(String path) {
        ArrayList<ExternalStorageModel> externalStorageModels = new ArrayList<>();
        ExternalStorageModel externalStorageModel;
        File file = new File(path);
        files = file.listFiles();

        if (files != null && files.length > 0) {
            for (File file2 : files) {
                externalStorageModel = new ExternalStorageModel();
                externalStorageModel.fileName = file2.getName();
                externalStorageModel.filePath = file2.getPath();
                if (file2.isDirectory()) {
                    externalStorageModel.isDir = true;

                } else {
                    externalStorageModel.isDir = false;
                }
                // Skip hidden entries (names starting with a dot)
                if (file2.getName().indexOf('.') != 0) {
                    externalStorageModels.add(externalStorageModel);
                }
            }
        }
        return externalStorageModels;
    }

}
