/*
 * Shows five category rows with file counts and opens a row's file list when it is tapped. The
 * "type" argument selects both the layout and one of three background fetchers that fill an
 * AllFilesOfCategories: "hidden" and "encripted" each have their own fetcher, and any other value
 * uses the plain internal-storage one. After a fetch succeeds, the rows get click listeners and
 * appear one at a time. Each slide-in is followed by a count-up of that row's total, and the end
 * of the count starts the next row, all driven by the shared index i. A tap sends the chosen list
 * to one of two activities, again depending on the type.
 */
package mig.app.galleryv2.Document;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import mig.app.gallery.R;
import mig.app.galleryv2.Document.documenthidermodel.AllFilesOfCategories;
import mig.gallerloder.MediaData;

public class DocumentCategoriesFragment extends Fragment implements View.OnClickListener{

    private ProgressBar progressBar;
    /**
     * Holds the result of the last successful fetch and stays null until then. Row click listeners
     * are attached only after it is set, so onClick never reads it as null.
     */
    private AllFilesOfCategories allFilesOfCategorie;

    private LinearLayout documentLl;
    private LinearLayout eBookLl;
    private LinearLayout musicLl;
    private LinearLayout zipLl;
    private LinearLayout apkLl;
    private View view;
    /**
     * Copy of the "type" argument. "hidden" and "encripted", compared ignoring case, select the
     * hidden layout, the matching fetcher and the NewGalleryLoaderActivity_Doc target; every other
     * value takes the plain path.
     */
    private String type_main;

    /**
     * views and textViews are parallel arrays indexed by i: 0 document, 1 e-book, 2 music, 3 zip,
     * 4 apk. initViews and the branches in onAnimationEnd must keep this order.
     */
    private View[] views;
    private TextView[] textViews;
    private TextView documentCount;
    private TextView eBookCount;
    private TextView musicCount;
    private TextView zipCount;
    private TextView apkCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * Requires a "type" string in the arguments, otherwise getArguments() or equalsIgnoreCase
     * throws; DocumentLoaderActivity passes "list", which takes the plain layout. initViews must
     * run before fetchInternalStorage because the fetch shows progressBar immediately.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        type_main = getArguments().getString("type");
        System.out.println("DocumentCategoriesFragment.onCreateView ddddddddddddddddddd "+type_main);
        if (type_main.equalsIgnoreCase("hidden") || type_main.equalsIgnoreCase("encripted")) {
            view = inflater.inflate(R.layout.categories_document_hidden, container, false);
            System.out.println("DocumentCategoriesFragment.onCreateView check 12");
        } else {
            System.out.println("DocumentCategoriesFragment.onCreateView check 11");
            view = inflater.inflate(R.layout.categories_document, container, false);
        }
        initViews();

        fetchInternalStorage();
        return view;

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Starts an asynchronous fetch and returns at once. The callback keeps the result and calls
     * setViews only on success, but hides the progress bar in either case, so after a failure the
     * rows show no counts and ignore taps.
     */
    private void fetchInternalStorage() {
        progressBar.setVisibility(View.VISIBLE);
        type_main = getArguments().getString("type");
        if (type_main.equalsIgnoreCase("hidden") || type_main.equalsIgnoreCase("encripted")) {
            if (type_main.equalsIgnoreCase("hidden")) {
                InternalStorageDataFetcherHidden internalStorageDataFetcher = new InternalStorageDataFetcherHidden(getActivity(), new InternalStorageDataFetcherHidden.OnInternalStorageFetched() {
                    @Override
                    public void onFetched(boolean success, AllFilesOfCategories allFilesOfCategory) {
                        if (success) {
                            allFilesOfCategorie = allFilesOfCategory;
                            setViews();
                        }
                        progressBar.setVisibility(View.GONE);
                    }
                });
                internalStorageDataFetcher.execute();
            } else if (type_main.equalsIgnoreCase("encripted")) {
                InternalStorageDataFetcherEncripted internalStorageDataFetcher = new InternalStorageDataFetcherEncripted(getActivity(), new InternalStorageDataFetcherEncripted.OnInternalStorageFetched() {
                    @Override
                    public void onFetched(boolean success, AllFilesOfCategories allFilesOfCategory) {
                        if (success) {
                            allFilesOfCategorie = allFilesOfCategory;
                            setViews();
                        }
                        progressBar.setVisibility(View.GONE);
                    }
                });
                internalStorageDataFetcher.execute();
            }
        } else {
            System.out.println("DocumentCategoriesFragment.onFetched check ssssssssssssssssssss wwww");
            InternalStorageDataFetcher internalStorageDataFetcher = new InternalStorageDataFetcher(getActivity(), new InternalStorageDataFetcher.OnInternalStorageFetched() {
                @Override
                public void onFetched(boolean success, AllFilesOfCategories allFilesOfCategory) {

                    if (success) {

                        System.out.println("DocumentCategoriesFragment.onFetched check ssssssssssssssssssss ");
                        allFilesOfCategorie = allFilesOfCategory;
                        setViews();
                    }
                    progressBar.setVisibility(View.GONE);
                }
            });
            internalStorageDataFetcher.execute();

        }

    }

    private void initViews() {

        views = new View[]{view.findViewById(R.id.documentLl), view.findViewById(R.id.eBookLl),
                view.findViewById(R.id.musicLl), view.findViewById(R.id.zipLl), view.findViewById(R.id.apkLl)};
        textViews = new TextView[]{(TextView) view.findViewById(R.id.documentCount), (TextView) view.findViewById(R.id.eBookCount),
                (TextView) view.findViewById(R.id.musicCount), (TextView) view.findViewById(R.id.zipCount), (TextView) view.findViewById(R.id.apkCount)};

        // This id comes from the com.fenririx.Engine resources, not the app's own R.
        progressBar = (ProgressBar) view.findViewById(com.fenririx.Engine.R.id.progressBar);
        documentLl = (LinearLayout) view.findViewById(R.id.documentLl);
        eBookLl = (LinearLayout) view.findViewById(R.id.eBookLl);
        musicLl = (LinearLayout) view.findViewById(R.id.musicLl);
        zipLl = (LinearLayout) view.findViewById(R.id.zipLl);
        apkLl = (LinearLayout) view.findViewById(R.id.apkLl);

        documentCount = (TextView) view.findViewById(R.id.documentCount);
        eBookCount = (TextView) view.findViewById(R.id.eBookCount);
        musicCount = (TextView) view.findViewById(R.id.musicCount);
        zipCount = (TextView) view.findViewById(R.id.zipCount);
        apkCount = (TextView) view.findViewById(R.id.apkCount);
    }

    /**
     * Runs once per successful fetch. It makes this fragment the click handler for all five rows,
     * then starts the reveal at the current i, which is 0 unless an earlier chain is still
     * running.
     */
    private void setViews() {
        documentLl.setOnClickListener(this);
        eBookLl.setOnClickListener(this);
        musicLl.setOnClickListener(this);
        zipLl.setOnClickListener(this);
        apkLl.setOnClickListener(this);
        setViewsWithAnimation();
    }

    /**
     * Index of the row being revealed, shared by setViewsWithAnimation, listener and
     * animateTextView. It runs from 0 to 4 and is reset to 0 after the last row finishes counting.
     */
    int i = 0;

    /**
     * Makes views[i] visible and slides it in over 100 ms; listener fires when the slide ends and
     * carries the chain on. i must be between 0 and 4 here.
     */
    public void setViewsWithAnimation() {

        views[i].setVisibility(View.VISIBLE);
        YoYo.with(Techniques.SlideInLeft)
                .withListener(listener)
                .repeat(0)
                .duration(100).playOn(views[i]);
    }

    // After a category slides in, counts up its file total; the next category follows when the count ends.
    Animator.AnimatorListener listener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {


        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Picks the list whose size belongs to row i. For example, i == 1 counts pdfFiles for
            // the e-book row and i == 3 counts zipRarFiles.
            if (i <= 4) {

                if (i == 0) {
                    animateTextView(0, allFilesOfCategorie.documentFiles.size(), textViews[i]);
                } else if (i == 1) {
                    animateTextView(0, allFilesOfCategorie.pdfFiles.size(), textViews[i]);
                } else if (i == 2) {
                    animateTextView(0, allFilesOfCategorie.musicFiles.size(), textViews[i]);
                } else if (i == 3) {
                    animateTextView(0, allFilesOfCategorie.zipRarFiles.size(), textViews[i]);
                } else if (i == 4) {
                    animateTextView(0, allFilesOfCategorie.apkFiles.size(), textViews[i]);
                }

            }

        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    /**
     * Counts textview from initialValue to finalValue over 300 ms, writing each animated integer
     * as its text. For example, 0 to 12 ends showing "12", and 0 to 0 shows "0". The end listener
     * advances i, so the next row starts only after this count finishes.
     */
    private void animateTextView(int initialValue, int finalValue, final TextView textview) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(initialValue, finalValue);
        valueAnimator.setDuration(300);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Moves to the next row. Once i reaches 5 the chain stops and i returns to 0, so a
                // later setViews starts again from the first row.
                i++;
                if (i <= 4) {
                    setViewsWithAnimation();
                } else {
                    i = 0;
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                textview.setText(valueAnimator.getAnimatedValue().toString());
            }
        });
        valueAnimator.start();
    }

    /**
     * Maps each row id to its list and a category name for openCategories. The e-book row passes
     * pdfFiles as "ebook", and the zip row passes zipRarFiles as "zip".
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.documentLl:
                openCategories(allFilesOfCategorie.documentFiles, "document");
                break;
            case R.id.eBookLl:
                openCategories(allFilesOfCategorie.pdfFiles, "ebook");
                break;
            case R.id.musicLl:
                openCategories(allFilesOfCategorie.musicFiles, "music");
                break;
            case R.id.zipLl:
                openCategories(allFilesOfCategorie.zipRarFiles, "zip");
                break;
            case R.id.apkLl:
                openCategories(allFilesOfCategorie.apkFiles, "apk");
                break;
            default:
                break;
        }
    }

    private void openCategories(ArrayList<MediaData> mediaDatum, String typeMedia) {
        // Shows a toast instead of opening an empty category.
        if (mediaDatum.isEmpty()) {
            Toast.makeText(getActivity(), "no files are there", Toast.LENGTH_SHORT).show();
        } else {

            Intent intent;
            // Hidden and encrypted lists go to NewGalleryLoaderActivity_Doc with "media_type", a
            // "hiddendata" flag that is true only for "hidden", and "type_call" set to
            // "innerlist". The plain path uses different keys, "mediaType" and "encripted_type",
            // both set to the category name.
            if (type_main.equalsIgnoreCase("hidden") || type_main.equalsIgnoreCase("encripted")) {
                System.out.println("DocumentCategoriesFragment.openCategories check " + type_main + "\t\t" + typeMedia);
                intent = new Intent(getActivity(), NewGalleryLoaderActivity_Doc.class);
                intent.putExtra("data", mediaDatum);
                intent.putExtra("media_type", typeMedia);
                if (type_main.equalsIgnoreCase("hidden")) {
                    intent.putExtra("hiddendata", true);
                } else {
                    intent.putExtra("hiddendata", false);
                }
                intent.putExtra("type_call", "innerlist");

            } else {
                intent = new Intent(getActivity(), DocumentLoderActivity.class);
                intent.putExtra("data", mediaDatum);
                intent.putExtra("mediaType", typeMedia);
                intent.putExtra("encripted_type", typeMedia);
            }
            getActivity().startActivity(intent);
        }
    }
}
