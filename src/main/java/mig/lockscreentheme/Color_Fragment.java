/*
 * Shows one page of theme colors as a grid whose items come from the ColorName slice passed to the
 * constructor. When the no-argument constructor is used, colorName stays null, no adapter is
 * created and the grid stays empty.
 */
package mig.lockscreentheme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mig.app.gallery.R;

public class Color_Fragment extends Fragment {


    private Theme_Adapter adapter;
    private ColorName colorName;
    private RecyclerView recyclerView;

    public Color_Fragment() {
    }

    public Color_Fragment(ColorName colorName) {
        this.colorName = colorName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.color_fragment, container, false);

        recyclerView  = (RecyclerView)v.findViewById(R.id.recycler);

        // The adapter exists only when a ColorName was supplied; otherwise setAdapter below
        // receives null.
        if (colorName != null) {
            adapter = new Theme_Adapter(getActivity(),colorName);
        }

        // Span count 3 with HORIZONTAL orientation gives 3 rows filled column by column, so a full
        // page of 9 colors shows as 3 columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3,GridLayoutManager.HORIZONTAL,false));
        recyclerView.setAdapter(adapter);

        return v;
    }
}
