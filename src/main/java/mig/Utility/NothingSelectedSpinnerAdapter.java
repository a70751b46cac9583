package mig.Utility;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/**
 * Wraps a SpinnerAdapter and puts a placeholder at position 0. Wrapped item i appears at position
 * i + EXTRA.
 */
public class NothingSelectedSpinnerAdapter implements SpinnerAdapter, ListAdapter {
    protected static final int EXTRA = 1;

    protected SpinnerAdapter adapter;
    protected Context context;
    protected int nothingSelectedDropdownLayout;
    protected LayoutInflater layoutInflater;
    protected TextView nothingSelectedLayout;

    /**
     * Use this constructor if you do NOT wish to specify a custom layout for the first spinner item.
     *
     * @param spinnerAdapter the spinner's Adapter that will be wrapped
     * @param nothingSelectedLayout      layout for the first item
     * @param context        theme context
     */
    public NothingSelectedSpinnerAdapter(SpinnerAdapter spinnerAdapter, TextView nothingSelectedLayout, Context context) {
        // -1 means no dropdown layout, so position 0 in the dropdown then gets a bare View.
        this(spinnerAdapter, nothingSelectedLayout, -1, context);
    }

    /**
     * Use this constructor if you wish to provide a custom layout for the first spinner item.
     * @param spinnerAdapter the spinner's Adapter that will be wrapped
     * @param nothingSelectedLayout      layout for the first item when nothing is selected
     * @param nothingSelectedDropdownLayout   layout for the first item in the dropdown
     * @param context        theme context
     */
    public NothingSelectedSpinnerAdapter(SpinnerAdapter spinnerAdapter, TextView nothingSelectedLayout, int nothingSelectedDropdownLayout, Context context) {
        this.adapter = spinnerAdapter;
        this.context = context;
        this.nothingSelectedLayout = nothingSelectedLayout;
        this.nothingSelectedDropdownLayout = nothingSelectedDropdownLayout;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // This provides the View for the Selected Item in the Spinner, not
        // the dropdown (unless dropdownView is not set).
        if (position == 0) {
            // Returns the same TextView passed to the constructor every time, not a new view.
            return getNothingSelectedView(parent);
        }
        return adapter.getView(position - EXTRA, null, parent); // Could re-use
        // the convertView if
        // possible.
    }

    /**
     * The nothingSelectedLayout will appear in the spinner when the Adapter
     * does not have a null item selected. Normally this means the
     * nothingSelectedLayout will appear when the spinner's initial selection is being
     * shown.
     *
     * @param parent container
     * @return the nothingSelectedLayout;
     */
    protected View getNothingSelectedView(ViewGroup parent) {
        return nothingSelectedLayout;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // Spinner does not support multiple view types
        if (position == 0) {
            // Return
            // an
            // undisplayed
            // view,
            // and
            // the
            // AdapterView
            // will
            // handle
            // the
            // rest
            return nothingSelectedDropdownLayout == -1 ? new View(context) : getNothingSelectedDropdownView(parent);
        }
        return adapter.getDropDownView(position - EXTRA, null, parent);
    }

    /**
     * Inflate the nothingSelectedDropdownLayout given in the constructor.
     *
     * @param parent container
     * @return the inflated nothingSelectedDropdownLayout
     */
    protected View getNothingSelectedDropdownView(ViewGroup parent) {

        return layoutInflater.inflate(nothingSelectedDropdownLayout, parent, false);
    }

    @Override
    public int getCount() {
        int count = adapter.getCount();
        // An empty wrapped adapter gives 0, not 1, so the placeholder is hidden too. Three items
        // give 4.
        return count == 0 ? 0 : count + EXTRA;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : adapter.getItem(position - EXTRA);
    }

    @Override
    public long getItemId(int position) {
        // Position 0 gets id -1 (0 - EXTRA). Other positions use the wrapped id at position - 1.
        return position >= EXTRA ? adapter.getItemId(position - EXTRA) : position - EXTRA;
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public boolean isEmpty(){
        // Delegates to the wrapped adapter, which matches getCount returning 0 only when it is
        // empty.
        return adapter.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers register on the wrapped adapter, so its change notifications reach the spinner
        // directly.
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only the placeholder is disabled, so it can be shown but not picked from the dropdown.
        return (position != 0);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }
}
