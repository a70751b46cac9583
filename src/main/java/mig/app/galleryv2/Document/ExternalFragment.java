/*
 * Shows one external-storage folder at a time, starting at the storage root. An
 * ExternalStorageDataFetcher loads each folder in the background, and its callback fills the
 * RecyclerView. Tapping a folder row loads that folder into the same list in place. Tapping a file
 * row toggles its checkbox, and the adapter records checked files by path in a set that keeps
 * selections across folder changes.
 */
package mig.app.galleryv2.Document;

import android.os.Bundle;
import android.os.Environment;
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
import java.util.HashSet;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.gallerloder.MediaData;

public class ExternalFragment extends Fragment {

    private RecyclerView externalRecyclerView;
    private ExternalAdaptor externalAdaptor;
    private LinearLayout noSdCardLl, infoLl;
    private View view;
    private TextView path;

    /**
     * Shared by the fragment and the adapter. The first fetch adopts the fetcher's list, and later
     * fetches copy into it, so the adapter always reads this same object.
     */
    private ArrayList<MediaData> externalStorageModelArrayList;
    private String rootPath ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_external, container, false);
        // Must be set before initViews, which picks the info block or the no-card block based on
        // it.
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        initViews();
        fetchStorage(rootPath);
        return view;
    }

    private void initViews() {
        noSdCardLl = view.findViewById(R.id.noSdCardLl);
        infoLl = view.findViewById(R.id.infoLl);
        externalRecyclerView = view.findViewById(R.id.externalRecyclerView);
        path = view.findViewById(R.id.path);

        // A null root shows the no-SD-card block instead of the path and list area.
        if (rootPath != null) {
            infoLl.setVisibility(View.VISIBLE);
            noSdCardLl.setVisibility(View.GONE);
            path.setText(rootPath);
        } else {
            infoLl.setVisibility(View.GONE);
            noSdCardLl.setVisibility(View.VISIBLE);

        }
    }

    private void fetchStorage(String path) {
        // The path label changes at once, before the folder finishes loading. If the fetch fails,
        // isFetched is false and the previous folder's rows stay on screen.
        this.path.setText(path);
        ExternalStorageDataFetcher externalStorageDataFetcher = new ExternalStorageDataFetcher(getActivity(), path, new ExternalStorageDataFetcher.OnExternalStorageFetched() {
            @Override
            public void onFetched(boolean isFetched, ArrayList<MediaData> externalStorageModelArrayList) {
                if (isFetched) {

                    // The first successful result creates and attaches the adapter. The list is
                    // assigned before setAdapter so getItemCount has data to count.
                    if (externalAdaptor == null) {
                        externalAdaptor = new ExternalAdaptor();
                        ExternalFragment.this.externalStorageModelArrayList = externalStorageModelArrayList;
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        externalRecyclerView.setLayoutManager(linearLayoutManager);
                        externalRecyclerView.setAdapter(externalAdaptor);
                    } else {
                        // Each result is a new list built by DocumentManager, so clearing the
                        // shared list does not empty the incoming one. The notify call then
                        // redraws every row.
                        ExternalFragment.this.externalStorageModelArrayList.clear();
                        ExternalFragment.this.externalStorageModelArrayList.addAll(externalStorageModelArrayList);
                        externalAdaptor.notifyDataSetChanged();
                    }

                }
            }
        });
        externalStorageDataFetcher.execute();
    }

    class ExternalAdaptor extends RecyclerView.Adapter<ExternalAdaptor.ExternalViewHolder> implements View.OnClickListener {

        /**
         * Selections are keyed by file path, not by position. A checked file stays checked when
         * its row view is recycled or the user opens another folder and comes back.
         */
        private final HashSet<String> checkedPaths = new HashSet<>();

        @Override
        public ExternalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.external_row, parent, false);
            return new ExternalViewHolder(view);

        }

        @Override
        public void onBindViewHolder(ExternalAdaptor.ExternalViewHolder holder, int position) {
            MediaData externalStorageModel = externalStorageModelArrayList.get(position);
            // Folders show an arrow and no checkbox. Files show a checkbox and a type icon.
            if (externalStorageModel.isDir) {
                holder.icon.setImageResource(R.drawable.doc_folders);
                holder.checkBox.setVisibility(View.GONE);
                holder.arrow.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.arrow.setVisibility(View.GONE);
                setIcon(holder, externalStorageModel);
            }
            holder.fileName.setText(externalStorageModel.getName());
            // The old listener is removed before the recycled checkbox is restored. Otherwise
            // setChecked would run the previous row's listener and add or remove another file's
            // path.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(checkedPaths.contains(externalStorageModel.getPath()));
            holder.rootLl.setTag(externalStorageModel);
            holder.rootLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening a folder reloads the whole list for that path. There is no
                    // back-stack here, so going up is not handled in this class.
                    if (externalStorageModel.isDir) {
                        fetchStorage(externalStorageModel.getPath());
                    } else {
                        // Toggling the checkbox fires the listener below, which updates
                        // checkedPaths.
                        if (holder.checkBox.isChecked())
                            holder.checkBox.setChecked(false);
                        else
                            holder.checkBox.setChecked(true);
                    }
                }
            });

            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                        checkedPaths.add(externalStorageModel.getPath());
                    else
                        checkedPaths.remove(externalStorageModel.getPath());
                    System.out.println("AppSelectAdaptor.onCheckedChanged " + b);
                }


            });
        }

        @Override
        public int getItemCount() {
            return externalStorageModelArrayList.size();
        }

        @Override
        public void onClick(View view) {

        }

        class ExternalViewHolder extends RecyclerView.ViewHolder {


            TextView fileName;
            CheckBox checkBox;
            LinearLayout rootLl;
            View line;
            ImageView icon;
            ImageView arrow;

            public ExternalViewHolder(View itemView) {
                super(itemView);
                fileName = itemView.findViewById(R.id.fileName);
                checkBox = itemView.findViewById(R.id.checkBox);
                rootLl = itemView.findViewById(R.id.documentLl);
                line = itemView.findViewById(com.fenririx.Engine.R.id.line);
                icon = itemView.findViewById(androidx.media.R.id.icon);
                arrow = itemView.findViewById(R.id.arrow);
            }
        }

        /**
         * Picks the icon by comparing Utility.getFileType for the entry's extension with the
         * FilesFragment type constants. Any other result falls back to the generic document icon.
         */
        public void setIcon(final ExternalViewHolder holder, MediaData externalStorageModel) {

            if (Utility.getFileType(externalStorageModel.getMime()).equals(FilesFragment.DOCUMENT)) {
                holder.icon.setImageResource(R.drawable.doc_files);
            } else if (Utility.getFileType(externalStorageModel.getMime()).equals(FilesFragment.APK)) {
                holder.icon.setImageResource(R.drawable.doc_apkfiles);
            } else if (Utility.getFileType(externalStorageModel.getMime()).equals(FilesFragment.MUSIC)) {
                holder.icon.setImageResource(R.drawable.doc_music);
            } else if (Utility.getFileType(externalStorageModel.getMime()).equals(FilesFragment.EBOOK)) {
                holder.icon.setImageResource(R.drawable.doc_ebook);
            } else if (Utility.getFileType(externalStorageModel.getMime()).equals(FilesFragment.ZIP)) {
                holder.icon.setImageResource(R.drawable.doc_zip);
            } else {
                holder.icon.setImageResource(R.drawable.doc_files);
            }
        }
    }

}
