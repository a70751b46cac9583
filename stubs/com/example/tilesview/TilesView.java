// Stand-in for an unavailable module's TilesView (outside code): only its static counter, which
// nothing here advances (0).
package com.example.tilesview;

public class TilesView {
    public static int i;
}
