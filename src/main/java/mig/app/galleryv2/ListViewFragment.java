package mig.app.galleryv2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import mig.app.gallery.R;

/**
 * Main menu tab "Security": tiles whose android:onClick calls MainMenu's onClick handlers.
 */
public class ListViewFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.mainmenu_security, container, false);
	}
}
