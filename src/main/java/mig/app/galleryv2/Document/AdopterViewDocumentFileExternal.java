/*
 * Binds a list of MediaData items, directories and files together, to rows of the external_row
 * layout. Each row has a disabled checkbox, ticked from a boolean array parallel to the list. Each
 * bind chooses the row's look from its item: a directory gets a folder icon and an arrow with the
 * checkbox hidden, and a file gets a checkbox and an icon that setIcon picks from its getMime()
 * value. setListItem and setCheckStatus must both be called before binding, and setSpecialCheck
 * before setCheckStatus. Taps go to the constructor's RecyclerViewClickListener, and
 * getFilterResult does a prefix search over a list.
 */
package mig.app.galleryv2.Document;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.gallerloder.FolderThumbnailLoder;
import mig.gallerloder.MediaData;
import mig.gallerloder.ThumbNailLoder;

public class AdopterViewDocumentFileExternal  extends RecyclerView.Adapter<AdopterViewDocumentFileExternal.FileViewHolder> {

    private LayoutInflater mInflater;
    private RecyclerViewClickListener clickListener;
    private List<MediaData> mData;
    /**
     * Selection flags indexed like mData, directories included; the array is kept by reference, so
     * the caller's later changes appear at the next bind.
     */
    private boolean[] chkStatus;
    /**
     * Filled by setListItem so that array[i] == i for every index of mData.
     */
    private int[] array;
    private String type;
    boolean ischeckshow;
    ThumbNailLoder thumbNailLoder;
    String viewType = "";
    String mediaType = "";
    Context context;
    boolean isSpecialCheck;
    boolean modetype;
    FolderThumbnailLoder folderThumbnailLoder;
    public static final  String DOCUMENT ="document";
    public static final  String APK ="apk";
    public static final  String EBOOK ="ebook";
    public static final  String MUSIC ="music";
    public static final  String ZIP="zip";
    public static String activity= "Gallery";
    public AdopterViewDocumentFileExternal(Context context , RecyclerViewClickListener clickListener, String type) {

         this.context=context;
        this.mInflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
        this.type=type;
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.external_row, viewGroup, false);

        return new FileViewHolder(view,context,clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int i) {



                MediaData data = mData.get(i);
                holder.fileName.setText(data.getName());

                // The checkbox only mirrors chkStatus; while disabled it cannot be toggled by
                // touch, so selection goes through the row click listener and the array.
                holder.checkBox.setEnabled(false);
        System.out.println("AdopterViewDocumentFile.onBindViewHolder check path "+data.getPath());
          // Each branch sets the icon, the checkbox visibility and the arrow visibility because
          // holders are recycled. A file row reusing a folder row's holder would otherwise keep
          // the arrow and the folder icon.
          if(data.isDir)
          {
              holder.icon.setImageResource(R.drawable.doc_folders);
              // INVISIBLE hides the checkbox but keeps its space in the layout, while GONE on the
              // arrow for files also removes the arrow's space.
              holder.checkBox.setVisibility(View.INVISIBLE);
              holder.arrow.setVisibility(View.VISIBLE);
          }else
          {
              holder.checkBox.setVisibility(View.VISIBLE);
              holder.arrow.setVisibility(View.GONE);
              setIcon(holder,data);
          }
          // chkStatus needs an entry for every position, directories as well, or binding throws
          // ArrayIndexOutOfBoundsException.
          if(chkStatus[i])
          {
              holder.checkBox.setChecked(true);
          }else
          {
              holder.checkBox.setChecked(false);
          }


          // The checkbox's view id becomes the bound position and changes whenever the holder is
          // rebound.
          holder.checkBox.setId(i);
    }

    @Override
    public int getItemCount() {
        // setListItem must run first; while mData is null this throws NullPointerException.
        return mData.size();
    }

    class  FileViewHolder  extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView fileName;
        CheckBox checkBox;

        LinearLayout rootLl;
        View line;
        ImageView   icon;
        ImageView   arrow;
        private RecyclerViewClickListener clickListener_;


        public FileViewHolder(@NonNull View itemView,Context context,RecyclerViewClickListener clickListener_) {
            super(itemView);
            this.clickListener_=clickListener_;


            fileName= (TextView) itemView.findViewById(R.id.fileName);

            checkBox  = (CheckBox) itemView.findViewById(R.id.checkBox);
            rootLl= (LinearLayout) itemView.findViewById(R.id.documentLl);
            line =  itemView.findViewById(R.id.line);
            icon=itemView.findViewById(R.id.icon);
            // The arrow is only looked up here; whether it shows is decided for each item in
            // onBindViewHolder.
            arrow=itemView.findViewById(R.id.arrow);

            // Tagging the row with its holder lets code that has only the view get the holder
            // back.
            itemView.setTag (this);
            itemView.setOnClickListener(this);



        }

        @Override
        public void onClick(View view) {

            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a row tapped while
            // being removed, so the listener can receive -1.
            clickListener_.onClick(view, getAdapterPosition());
            System.out.println("FileViewHolder.onClick check call 1");

        }
    }
    /**
     * Counts the true entries, e.g. {true, false, true} gives 2; with no status array set it
     * returns 0.
     */
    public int getSelected() {
        int result = 0;
        if (chkStatus != null) {
            for (int i = 0; i < chkStatus.length; i++) {
                if (chkStatus[i])
                    result++;

            }
        }
        return result;

    }

    public void setListItem(List<MediaData> list) {
        this.mData = list;
        // Sized from the new list. No notify call is made, so rows already shown keep their old
        // binding until the RecyclerView is notified.
        array=new int[mData.size()];
        System.out.println("AdopterView.setListItem check list size in adapter "+list.size());
        for(int i=0;i<array.length;i++)
        {
            array[i]=i;
        }

    }
    public List<MediaData> getListItem() {
        return mData;
    }

    public void setCheckStatus(boolean[] status)
    {
        this.chkStatus = status;

        // With special check on, the caller's own array is set to all true, which ticks directory
        // rows as well; the flag is read only here.
        if(isSpecialCheck)
        {
            for(int i=0;i<status.length;i++)
            {
                status[i]=true;
            }
        }


    }

    public void setThumbnail(ThumbNailLoder loder)
    {
        this.thumbNailLoder=loder;
    }
    public ThumbNailLoder getThumbnail()
    {
        return thumbNailLoder;
    }
    public void setFolderThumnail(FolderThumbnailLoder loder)
    {
        this.folderThumbnailLoder=loder;
    }
    public void setViewType(String viewType)
    {
        this.viewType = viewType;
    }
    public void setMediaType(String type)
    {
        this.mediaType = type;
    }

    public void setModeType(boolean type)
    {
        this.modetype = type;
    }
    public void setLongClick(boolean showChk)
    {
        this.ischeckshow=false;
    }

    public void setSpecialCheck(boolean isSpecialCheck)
    {
        this.isSpecialCheck=isSpecialCheck;
    }

    /**
     * Returns the run of consecutive items, starting at getIndex's position, whose names begin
     * with the constraint ignoring case, and stops at the first that does not. For [apple,
     * Apricot, banana, apex] and "ap": the start is 0, apple and Apricot match, banana breaks the
     * loop, and apex is left out. An empty constraint matches every name.
     */
    public List<MediaData> getFilterResult(List<MediaData> listDirIn, CharSequence constraint) {

        String constraintStr = constraint.toString();
        int intPos = getIndex(listDirIn, constraintStr);
        List<MediaData> listDir= new ArrayList<>();

        for (int i = intPos; i < listDirIn.size(); i++)
        {
            String strName = listDirIn.get(i).getName();
            String strNameLength;
            // A name shorter than the constraint is compared whole, so it cannot equal the
            // constraint and ends the run, e.g. "ap" against "app".
            if (strName.length() > constraint.length()) {
                strNameLength = strName.substring(0, constraint.length());
            } else {
                strNameLength = strName;
            }
            if (strNameLength.equalsIgnoreCase(constraintStr))
            {
                listDir.add(listDirIn.get(i));
            } else {
                break;
            }
        }
        return listDir;

    }
    /**
     * Compares the string Utility.getFileType returns for the item's getMime() value with the type
     * constants in turn, e.g. a result equal to ZIP shows doc_zip. A value matching none of them
     * falls back to the document icon.
     */
    public void setIcon(FileViewHolder holder,MediaData data)
    {
        if(Utility.getFileType(data.getMime()).equals(DOCUMENT)){
            holder.icon.setImageResource(R.drawable.doc_files);
        } else if (Utility.getFileType(data.getMime()).equals(APK)) {
            holder.icon.setImageResource(R.drawable.doc_apkfiles);
        }  else if (Utility.getFileType(data.getMime()).equals(MUSIC)) {
            holder.icon.setImageResource(R.drawable.doc_music);
        }  else if (Utility.getFileType(data.getMime()).equals(EBOOK)) {
            holder.icon.setImageResource(R.drawable.doc_ebook);
        }  else if (Utility.getFileType(data.getMime()).equals(ZIP)) {
            holder.icon.setImageResource(R.drawable.doc_zip);
        }else
        {
            holder.icon.setImageResource(R.drawable.doc_files);
        }
    }
    /**
     * This check is case-sensitive, unlike the filter's comparison. With no match it returns 0, so
     * filtering starts at the first item, e.g. "AP" against [apple] still yields apple.
     */
    private int getIndex(List<MediaData> data, String constraint)
    {

        for (int i = 0; i < data.size(); i++)
        {
            if(data.get(i).getName().startsWith(constraint))
            {
                return i;
            }
        }
        return 0;
    }
    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface RecyclerViewClickListener {
        void onClick(View view, int position);
    }
}
