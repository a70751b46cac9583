/*
 * Binds a list of apps to checkbox rows in a RecyclerView and records each checkbox state in the
 * app's AppBean.isSelected. In edit mode every change rewrites the stored guest app list through
 * BrowserGuestPrefrence with the currently selected apps.
 */
package mig.guestzone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mig.app.gallery.R;

public class AppSelectAdaptor extends RecyclerView.Adapter<AppSelectAdaptor.NewGuestHolder> {

    private Context context;

    private ArrayList<AppBean> appBeen;

    private BrowserGuestPrefrence guestPrefrence;

    private boolean isEdit;

    /**
     * The list is held as given, so selection flags are written straight into the caller's AppBean
     * objects.
     */
    public AppSelectAdaptor(Context context, ArrayList<AppBean> appBean, boolean isEdit) {
        this.context = context;
        this.appBeen = appBean;
        this.guestPrefrence = BrowserGuestPrefrence.getInstance(context);
        this.isEdit = isEdit;
    }

    /**
     * Builds a new list of the selected beans in their original order; the beans themselves are
     * shared, not copied.
     */
    public ArrayList<AppBean> getSelectedAppBean() {
        ArrayList<AppBean> appBeenSele = new ArrayList<>();
        for (int i = 0; i < appBeen.size(); i++) {
            if (appBeen.get(i).isSelected) {
                System.out.println("AppSelectAdaptor.getSelectedAppBean " + i);
                appBeenSele.add(appBeen.get(i));
            }
        }
        return appBeenSele;
    }

    @Override
    public AppSelectAdaptor.NewGuestHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guest_adaptor_row, parent, false);
        AppSelectAdaptor.NewGuestHolder holder = new AppSelectAdaptor.NewGuestHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final AppSelectAdaptor.NewGuestHolder holder, int position) {
        final AppBean appBean = appBeen.get(position);
        System.out.println("AppSelectAdaptor.onBindViewHolder dr " + position + " sa d" + appBeen.get(position).appIcon);
        holder.appName.setText(appBeen.get(position).appName);
        holder.appIcon.setImageDrawable(appBeen.get(position).appIcon);
        // Tapping anywhere on the row toggles the checkbox, which in turn fires the checked-change
        // listener below.
        holder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.checkbox.isChecked()) {
                    holder.checkbox.setChecked(false);
                } else {
                    holder.checkbox.setChecked(true);
                }
            }
        });
        // A recycled holder still carries the listener of its previous row; removing it first
        // stops setChecked from writing that state into the old row's bean.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(appBean.isSelected);
         holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                System.out.println("AppSelectAdaptor.onCheckedChanged " + isChecked);
                appBean.isSelected = isChecked;
                // When editing, each toggle saves at once; otherwise the caller reads the choices
                // later through getSelectedAppBean.
                if (isEdit) {
                    setIfFromEdit();
                }
           }
        });
    }

    /**
     * Rewrites the whole selected set on every toggle rather than adding or removing one entry.
     */
    private void setIfFromEdit() {
        ArrayList<AppBean> se = getSelectedAppBean();
        System.out.println("AppSelectAdaptor.setIfFromEdit 1 se p " + se);
        guestPrefrence.insertGuestApps(se);
    }

    @Override
    public int getItemCount() {
        return appBeen.size();
    }

    class NewGuestHolder extends RecyclerView.ViewHolder {

        ImageView appIcon;
        TextView appName;
        CheckBox checkbox;
        RelativeLayout rootRl;

        public NewGuestHolder(View itemView) {
            super(itemView);
            appIcon = (ImageView) itemView.findViewById(R.id.appIcon);
            appName = (TextView) itemView.findViewById(R.id.appName);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            rootRl = (RelativeLayout) itemView.findViewById(R.id.rootRl);
        }
    }

}
