package mig.app.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Page 1 of DialogViewPager: says what the recovery e-mail is for; "Next" moves to Fragment2,
 * where it is entered.
 */
public class Fragment1 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1, group, false);
        view.findViewById(R.id.fragment1_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DialogViewPager) getActivity()).fragmentChanger();
            }
        });
        return view;
    }
}
