/*
 * Shows a flat, checkable list of InternalFiles passed to the fragment as arguments. The "data"
 * argument holds the list, and the "type" argument picks one icon shared by every row. Tapping a
 * row toggles its checkbox, and the checkbox writes the selection into the item's isSelected
 * field. Selection state therefore lives on the list items themselves, not in the adapter.
 */
package mig.app.galleryv2.Document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mig.app.gallery.R;
import mig.app.galleryv2.Document.documenthidermodel.InternalFiles;

public class FilesFragment extends Fragment {

    /**
     * Values expected in the "type" argument. ExternalFragment.setIcon also compares
     * Utility.getFileType results against them.
     */
    public final static String DOCUMENT = "document";
    public final static String APK = "apk";
    public final static String MUSIC = "music";
    public final static String EBOOK = "ebook";
    public final static String ZIP = "zip";

    private View view;
    private String type;
    private RecyclerView filesRecyclerView;
    private ArrayList<InternalFiles> internalFilesArrayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.files_fragment, container, false);
        // Requires arguments holding a serializable "data" list and a non-null "type" string.
        // Without them, this line or the type checks in the view holder fail.
        internalFilesArrayList = (ArrayList<InternalFiles>) getArguments().getSerializable("data");
        type = getArguments().getString("type");
        initViews();
        setView();
        return view;
    }

    private void initViews() {
        filesRecyclerView = view.findViewById(R.id.filesRecyclerView);
    }

    private void setView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        filesRecyclerView.setLayoutManager(linearLayoutManager);
        FileAdaptor fileAdaptor = new FileAdaptor();
        filesRecyclerView.setAdapter(fileAdaptor);

    }

    /**
     * Every row has the same type, so the icon is set once when the holder is created rather than
     * on each bind. A type matching no constant keeps the layout's default icon.
     */
    class FileViewHolder extends RecyclerView.ViewHolder {


        TextView fileName;
        CheckBox checkBox;
        LinearLayout rootLl;
        View line;
        ImageView icon;

        public FileViewHolder(View itemView) {
            super(itemView);
            fileName = itemView.findViewById(R.id.fileName);
            checkBox = itemView.findViewById(R.id.checkBox);
            rootLl = itemView.findViewById(R.id.documentLl);
            line = itemView.findViewById(com.fenririx.Engine.R.id.line);
            icon = itemView.findViewById(androidx.media.R.id.icon);

            if (type.equals(DOCUMENT)) {
                icon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.doc_files));
            } else if (type.equals(APK)) {
                icon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.doc_apkfiles));
            } else if (type.equals(EBOOK)) {
                icon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.doc_ebook));
            } else if (type.equals(MUSIC)) {
                icon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.doc_music));
            } else if (type.equals(ZIP)) {
                icon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.doc_zip));
            }
        }
    }

    class FileAdaptor extends RecyclerView.Adapter<FileViewHolder> {
        @Override
        public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.files_row, parent, false);

            return new FileViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FileViewHolder holder, int position) {
            // The item is final so the listeners created below can write its selection.
            final InternalFiles internalFiles = internalFilesArrayList.get(position);
            holder.fileName.setText(internalFiles.fileName);
            holder.rootLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.checkBox.isChecked())
                        holder.checkBox.setChecked(false);
                    else
                        holder.checkBox.setChecked(true);
                }
            });
            // The listener is cleared before restoring isSelected, so rebinding a recycled view
            // does not write the old item's state into this one.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(internalFiles.isSelected);
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Stores the selection on the model so it survives scrolling and view
                    // recycling.
                    internalFiles.isSelected = b;
                }


            });
        }

        @Override
        public int getItemCount() {
            return internalFilesArrayList.size();
        }
    }

}
