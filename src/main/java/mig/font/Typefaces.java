package mig.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import mig.Utility.Utility;

/**
 * Typefaces loaded from assets, each created once and then shared. Answers null when the asset
 * cannot be loaded, so the view keeps the default face.
 */
public class Typefaces {
    private static final Map<String, Typeface> CACHE = new HashMap<String, Typeface>();

    public static Typeface get(Context context, String assetPath) {
        synchronized (CACHE) {
            Typeface typeface = CACHE.get(assetPath);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                    CACHE.put(assetPath, typeface);
                } catch (Exception e) {
                    Utility.printDevMode(e);
                }
            }
            return typeface;
        }
    }
}
