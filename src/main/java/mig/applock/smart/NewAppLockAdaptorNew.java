/*
 * Shows the app entries of one heading as a RecyclerView list with a lock checkbox per row, and
 * keeps their checked flags in step with user clicks. The heading is the entry of _listDataHeader
 * at index position_fragment, and its rows come from the heading-to-list map _listDataChild. A row
 * click goes through onChildClickListner, which flips the entry's flag, updates the per-heading
 * "all locked" map and, for the "advanced" and "Switch Lock" headings, calls the AppListner.
 * getLockedList, setAllLock and getFilterResult read or change the same entry objects that the
 * caller's maps refer to. listView() must be called before expandList, and setListner before any
 * click or setAllLock that reaches the listener.
 */
package mig.applock.smart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.galleryv2.DataHandler;

public class NewAppLockAdaptorNew extends RecyclerView.Adapter<NewAppLockAdaptorNew.ViewHolderLock> {

    private Context _context;
    private List<String> _listDataHeader;
    /**
     * Keyed by heading text. getChild turns a group index into a heading through _listDataHeader,
     * so both must name the same headings.
     */
    private HashMap<String, List<NewAppData>> _listDataChild;
    /**
     * Per-heading flag, true when every entry of that heading is checked. The caller's map is held
     * by reference, so the caller sees these updates.
     */
    private HashMap<String, Boolean> isAllLockMap;
    private AppListner appListner;
    /**
     * Index into _listDataHeader of the one heading this adapter lists. getItemCount,
     * onBindViewHolder, row clicks and getLockedList all use it.
     */
    private int position_fragment;
    /**
     * Set by setAnim and setListRefresh and cleared on a row click; binding only logs it.
     */
    private boolean is_anim;
    /**
     * Stays null until listView() is called, and only expandList reads it.
     */
    private ExpandableListView listView;
    private AppLockActivityFragment appLockActivityFragment;

    public NewAppLockAdaptorNew(Context _context, List<String> _listDataHeader, HashMap<String, List<NewAppData>> _listDataChild, HashMap<String, Boolean> isAllLockMap,int position_fragment,AppLockActivityFragment appLockActivityFragment) {
        this._context = _context;
        this._listDataHeader = _listDataHeader;
        this.appLockActivityFragment=appLockActivityFragment;
        this.isAllLockMap = isAllLockMap;
        this._listDataChild = _listDataChild;
        this.position_fragment=position_fragment;
        System.out.println("NewAppLockAdaptorNew.NewAppLockAdaptorNew check call mian again ");

    }

    protected void listView(ExpandableListView listView) {
        this.listView = listView;
    }

    /**
     * Collapses groups 0 and 1 and expands group 2, so the attached list needs at least three
     * groups.
     */
    protected void expandList(){
        int groupCount = _listDataHeader.size();
        listView.collapseGroup(0);
        listView.collapseGroup(1);
        listView.expandGroup(2);

    }

    /**
     * Targets the second entry of the group at index 2. Any failure, such as a missing heading or
     * a short list, is caught and logged, and the list is then not refreshed.
     */
    protected void setUnistallState(boolean isChecked) {
        try {
            ((NewAppData) getChild(2, 1)).setChecked(isChecked);
          notifyDataSetChanged();
        } catch (Exception e) {
            Utility.printDevMode(e);
        }
    }

    /**
     * Only the child map is replaced. The headers and position_fragment stay the same, so the new
     * map needs a list for the current heading or getItemCount fails.
     */
    public void setList(HashMap<String, List<NewAppData>> mItemList) {
        System.out.println("NewAppLockAdaptorNew.NewAppLockAdaptorNew check call mian again kkk ");

        this._listDataChild = mItemList;
        notifyDataSetChanged();
    }

    public void setAnim() {
        this.is_anim = true;

    }

    /**
     * Stores the flag and rebinds every visible row.
     */
    public void setListRefresh(boolean is_anim) {
        System.out.println("NewAppLockAdaptorNew.NewAppLockAdaptorNew check call mian again kkk setListRefresh");

        this.is_anim = is_anim;
        notifyDataSetChanged();

    }

    protected void setListner(AppListner appListner) {
        this.appListner = appListner;
    }


    /**
     * Looks only at the heading at position_fragment. For each checked entry it adds its package
     * name and its package list to a set, so repeats collapse. For example, checked entries with
     * "a" and with the list ["a","b"] give {a, b}. A heading with no list gives an empty set.
     */
    protected Set<String> getLockedList() {
        Set<String> result = new HashSet<String>();
        int groupCount = this._listDataHeader.size();
        // The log line already calls get(position_fragment), so an index out of range throws here.
        System.out.println("NewAppLockAdaptorNew.getLockedList check header main  sss" +_listDataHeader.get(position_fragment)+"\t\t"+_listDataChild.size());
        String heading = _listDataHeader.get(position_fragment);
        List<NewAppData> mAppData = _listDataChild.get(heading);
        if (mAppData != null) {
            for (NewAppData app : mAppData) {
                if (app.isChecked()) {

                    System.out.println("Hello NewAppLockExpandaleAdaptor.getLockedList() " + app.toString());

                    if (app.getPkg_name() != null) {
                        result.add(app.getPkg_name());
                    }
                    if (app.getPkg_list() != null) {
                        result.addAll(app.getPkg_list());
                    }
                }
            }
        }

        return result;
    }

    /**
     * The listener gets the state before the click: true when a checked entry is clicked and false
     * when an unchecked one is. No refresh is sent from here. The row's checkbox catches up when
     * the click animation ends in onBindViewHolder.
     */
    protected void onChildClickListner(int groupPosition, int childPosition) {
        NewAppData mData = (NewAppData) getChild(groupPosition, childPosition);
        System.out.println("NewAppLockAdaptorNew.onClick check item click on inner"+position_fragment +"\t\t" + childPosition+"\t\t"+mData.isChecked()+"\t\t"+_listDataHeader.get(groupPosition)+"\t\t"+mData.getType());
        String heading = _listDataHeader.get(groupPosition);
        if (mData.isChecked()) {

            // Any click on a checked entry clears the heading's all-locked flag, even for an
            // "advanced_forced" entry whose own flag stays true.
            isAllLockMap.put(heading, false);
            if(!mData.getType().equals("advanced_forced")) {
                mData.setChecked(false);
            }

            if (heading.equals("advanced")) {
                appListner.onAdvancedClick(mData.getId(), true);
            } else if (heading.equals("Switch Lock")) {
                appListner.onSwitchClick(mData.getId(), true);
            }




        } else {
            if (heading.equals("advanced")) {
                appListner.onAdvancedClick(mData.getId(), false);
            } else if (heading.equals("Switch Lock")) {
                appListner.onSwitchClick(mData.getId(), false);
            }

            // An "advanced_unistall" entry is not checked by a click, so while it stays unchecked
            // the scan below gives false for its heading.
            if(!mData.getType().equals("advanced_unistall")) {
                mData.setChecked(true);
            }


            List<NewAppData> mapdata = _listDataChild.get(heading);


            // Any unchecked entry makes the result false. For example, three entries with one
            // unchecked give false.
            boolean isAll = true;
            for (NewAppData d : mapdata) {

                if (!d.isChecked()) {
                    isAll = false;


                }
            }


            isAllLockMap.put(heading, isAll);
        }
    }

    /**
     * Resolves the heading for the group index, then the entry at that index in its list. A
     * missing heading gives a NullPointerException, and a bad index gives an
     * IndexOutOfBoundsException.
     */
    public Object getChild(int groupPosition, int childPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosition);
    }

    @Override
    public ViewHolderLock onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = (LayoutInflater) _context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With a null parent, the root's layout_ attributes from the XML are not applied.
        View convertView = mInflater.inflate(R.layout.applock_list_item, null);
        ViewHolderLock viewHolderLock = new ViewHolderLock(convertView);

        return viewHolderLock;
    }

    @Override
    public void onBindViewHolder(final ViewHolderLock viewHolder, final int position) {
        // A fresh animation is loaded for each bind, so its listener holds this row's entry and
        // holder.
        final Animation animation = AnimationUtils.loadAnimation(_context, R.anim.lock_buttonanima);
        final NewAppData appData = (NewAppData) getChild(position_fragment, position);
        System.out.println("NewAppLockAdaptorNew.onBindViewHolder check it call mian new " + DataHandler.getAllLock(_context)+ position+"\t\t"+appData.isChecked());
        System.out.println("AppLockActivityFragment.run check setting lock main check sssss" + DataHandler.getAllLock(_context)+"\t\t"+appData.isChecked()+"\t\t"+appData.getName());

        // Holders are reused, so the previous row's icon, texts and layout visibility are cleared
        // before this entry is applied.
        viewHolder.app_icon.setBackgroundDrawable(null);
        viewHolder.app_icon.setImageBitmap(null);
        viewHolder.app_name.setText(null);
        viewHolder.app_desc.setText(null);
        viewHolder.app_desc.setVisibility(View.GONE);
        viewHolder.app_layout.setVisibility(View.VISIBLE);
        viewHolder.contact_layout.setVisibility(View.GONE);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // After a click, the checkbox is set from the entry's flag that
                // onChildClickListner changed.
                if (appData.isChecked()) {
                    viewHolder.applock_chk.setChecked(true);
                } else {
                    viewHolder.applock_chk.setChecked(false);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        System.out.println("NewAppLockAdaptorNew.onBindViewHolder chek is_anim" + is_anim);
        // The checkbox shows the current flag right away; the animation listener above only
        // applies after a click.
        if (appData.isChecked()) {
            viewHolder.applock_chk.setChecked(true);
        } else {
            viewHolder.applock_chk.setChecked(false);
        }

        // The three advanced types use getDrawable() as a drawable resource id for the background.
        // "advanced_contact" swaps to the contact layout, and every other type has its icon loaded
        // by package name.
        if (appData.getType().equals("advanced") || appData.getType().equals("advanced_unistall") || appData.getType().equals("advanced_forced")) {
            viewHolder.app_icon.setBackgroundDrawable(_context.getResources().getDrawable(appData.getDrawable()));


        } else if (appData.getType().equals("advanced_contact")) {
            viewHolder.app_layout.setVisibility(View.GONE);
            viewHolder.contact_layout.setVisibility(View.VISIBLE);


        } else {
            IconLoader.getIconLoader().displayImage(appData.getPkg_name(), null, viewHolder.app_icon);
        }


        // The description appears only when Utility.isValid accepts it. Text containing "Advanced"
        // gets the normal text colour, and any other text gets the red colour.
        if (Utility.isValid(appData.getPkg_nameDesc())) {
            if (appData.getPkg_nameDesc().contains("Advanced")) {
                viewHolder.app_desc.setTextColor(_context.getResources().getColor(R.color.text_color_));
            } else {
                viewHolder.app_desc.setTextColor(_context.getResources().getColor(R.color.color_d63030));
            }
            viewHolder.app_desc.setText(appData.getPkg_nameDesc());
            viewHolder.app_desc.setVisibility(View.VISIBLE);
        }


        viewHolder.app_name.setText(appData.getName());
        // Uses the adapter position captured at bind time and position_fragment as the group, so
        // the click changes the same entry this row shows.
        viewHolder.applock_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("NewAppLockAdaptorNew.onClick check item click on " +position_fragment +"\t\t" + position);
                onChildClickListner(position_fragment, position);
                is_anim = false;
                viewHolder.applock_chk.startAnimation(animation);


            }
        });


    }


    @Override
    public int getItemCount() {
        System.out.println("NewAppLockAdaptorNew.onBindViewHolder check it call mian getItemCount " + _listDataChild.size()+"\t\t"+_listDataHeader+"\t\t"+position_fragment+"\t\t"+_listDataHeader.get(position_fragment));
        // Size of the current heading's list. It throws if the map has no list for that heading.
        return _listDataChild.get(_listDataHeader.get(position_fragment)).size();
    }

    /**
     * Sets the heading's all-locked flag and then each of its entries. Locking checks all entries
     * except "advanced_unistall". Unlocking clears all except "advanced_forced", which stays
     * checked. The heading must be present in _listDataChild, since its list is iterated.
     */
    public void setAllLock(View view, boolean isLock, String heading, int groupPosition) {
        System.out.println("Hello NewAppLockExpandaleAdaptor.setAllLock()   " + heading + "\t\t" + position_fragment);
        List<NewAppData> mapdata = _listDataChild.get(heading);
        if (isLock) {
            isAllLockMap.put(heading, true);
        } else {
            isAllLockMap.put(heading, false);
        }

        // Matches the click convention: the listener gets the opposite of the new state, so
        // locking all sends false and unlocking sends true, with the fixed id 7.
        if (heading.equals("advanced")) {
            // The value was put just above, so unboxing it never meets null.
            if (isAllLockMap.get(heading)) {
                appListner.onAdvancedClick(7, false);
            } else {
                appListner.onAdvancedClick(7, true);
            }
        }

        for (NewAppData d : mapdata) {
            if (isLock) {
                if (!d.getType().equals("advanced_unistall")) {
                    d.setChecked(true);
                }
            } else if (d.getType().equals("advanced_forced")) {
                // forced entries stay locked
                d.setChecked(true);
            } else {
                d.setChecked(false);
            }
            System.out.println("NewAppLockAdaptorNew.setAllLock check value main ssssssssssss" + d.getName() + "\t\t" + d.isChecked());
        }
        notifyDataSetChanged();
    }



    class ViewHolderLock extends RecyclerView.ViewHolder {

        ImageView app_icon;
        TextView app_name, app_desc, applock_desc2;
        LinearLayout app_layout, contact_layout;
        CheckBox applock_chk;
        RelativeLayout applock_item_layout;

        public ViewHolderLock(View v) {
            super(v);

            app_icon = (ImageView) v.findViewById(R.id.applock_icon);
            app_name = (TextView) v.findViewById(R.id.applock_name);
            app_desc = (TextView) v.findViewById(R.id.applock_desc);
            applock_desc2 = (TextView) v.findViewById(R.id.applock_desc2);
            app_layout = (LinearLayout) v.findViewById(R.id.applock_applayout);
            contact_layout = (LinearLayout) v.findViewById(R.id.applock_contactlayout);
            applock_chk = (CheckBox) v.findViewById(R.id.applock_chk);
            applock_item_layout = (RelativeLayout) v.findViewById(R.id.applock_item_layout);
            v.setTag(v);
        }

    }

    /**
     * Both callbacks get the entry id and its checked state from before the change.
     */
    public interface AppListner {
        void onAdvancedClick(int id, boolean isChecked);

        void onSwitchClick(int id, boolean isChecked);
    }


    /**
     * Filters only the list that parentPos picks: 0 is "advanced", 1 is "system" and 2 is
     * "downloaded". The result has at most that one key, and it is empty for other positions or a
     * missing list. A null input map returns null. Entries are kept when their name, with
     * non-breaking spaces turned into spaces, trimmed and lowercased, starts with the trimmed
     * lowercased constraint. For example, " Ca" matches "Camera" but not "My Camera". An empty
     * constraint keeps every entry.
     */
    protected HashMap<String, List<NewAppData>> getFilterResult(HashMap<String, List<NewAppData>> _oListDataChild, CharSequence constraint, int parentPos) {


        if (_oListDataChild == null) {
            return null;
        }

        System.out.println("AppLockActivity.onQueryTextChange check text newText = ");


        HashMap<String, List<NewAppData>> filteredList = new HashMap<String, List<NewAppData>>();

        List<NewAppData> _oListDataChild_system = _oListDataChild.get("system");
        List<NewAppData> _oListDataChild_downloaded = _oListDataChild.get("downloaded");
        List<NewAppData> _oListDataChild_advanced = _oListDataChild.get("advanced");


        // The constraint must not be null, because toString is called on it.
        String text = constraint.toString().trim().toLowerCase();


        System.out.println("Hello NewAppLockExpandaleAdaptor.getFilterResult() " + text);


        if (_oListDataChild_system != null && parentPos == 1) {
            System.out.println("NewAppLockAdaptorNew.getFilterResult check search system");

            List<NewAppData> filterSystem = new ArrayList<NewAppData>();
            for (NewAppData mss : _oListDataChild_system) {
                String tex = mss.getName().replace('\u00a0', ' ').trim().toLowerCase();
                if (tex.startsWith(text)) {
                    filterSystem.add(mss);

                }
            }

            System.out.println("AppLockActivity.onQueryTextChange check text newText = ");

            filteredList.put("system", filterSystem);
        }

        if (_oListDataChild_downloaded != null && parentPos == 2) {
            System.out.println("NewAppLockAdaptorNew.getFilterResult check search downloaded");

            List<NewAppData> filterSystem = new ArrayList<NewAppData>();
            for (NewAppData mss : _oListDataChild_downloaded) {
                String tex = mss.getName().replace('\u00a0', ' ').trim().toLowerCase();
                if (tex.startsWith(text)) {
                    filterSystem.add(mss);

                }
            }


            filteredList.put("downloaded", filterSystem);
        }


        if (_oListDataChild_advanced != null && parentPos == 0) {
            System.out.println("NewAppLockAdaptorNew.getFilterResult check search advanced");
            List<NewAppData> filterSystem = new ArrayList<NewAppData>();
            for (NewAppData mss : _oListDataChild_advanced) {
                System.out.println("NewAppLockAdaptor.getFilterResult check value" + mss.getName());
                // Advanced entries whose name is null or the text "null" are left out of the
                // filtered list.
                if (mss.getName() != null && !mss.getName().equalsIgnoreCase("null")) {
                    System.out.println("NewAppLockAdaptor.getFilterResult check value inner" + mss.getName());
                    String tex = mss.getName().replace('\u00a0', ' ').trim().toLowerCase();
                    if (tex.startsWith(text)) {
                        filterSystem.add(mss);

                    }
                }
            }

            filteredList.put("advanced", filterSystem);
        }

        return filteredList;
    }


}
