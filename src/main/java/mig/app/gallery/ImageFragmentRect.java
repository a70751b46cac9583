/*
 * Displays one web address in a WebView. The constructor stores the address in the fragment's
 * argument Bundle, and onCreateView reads it back from there. It then turns on JavaScript, zoom
 * and automatic image loading before loading the address into the inflated layout.
 */
package mig.app.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class ImageFragmentRect extends Fragment {

	String imageurl;

	public ImageFragmentRect() {
	}

	/**
	 * The key "imageurl" written here is the same key onCreateView reads back.
	 */
	public ImageFragmentRect(String imageurl) {
		this.imageurl = imageurl;
		Bundle args = new Bundle();
		args.putString("imageurl", imageurl);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate( R.layout.rectads_imageview , null);

		WebView browser = (WebView) view.findViewById(R.id.rectads_webview);
		browser.getSettings().setJavaScriptEnabled(true);
		browser.getSettings().setSupportZoom(true);
		browser.getSettings().setLoadsImagesAutomatically(true);
		// the URL is read back from the arguments, which outlive a re-created fragment
		imageurl = getArguments().getString("imageurl");
		browser.loadUrl(imageurl);
		return view;
	}
}
