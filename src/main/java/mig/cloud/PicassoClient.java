/*
 * Holds one shared Picasso whose extra request handler is a FileThumbnailRequestHandler on the
 * given Dropbox client; getPicasso returns null until init runs.
 */
package mig.cloud;

import android.content.Context;

import com.dropbox.core.v2.DbxClientV2;
import com.squareup.picasso.Picasso;

public class PicassoClient {
    private static Picasso sPicasso;

    public static void init(Context context, DbxClientV2 dbxClient) {
        sPicasso = new Picasso.Builder(context).addRequestHandler(
                new FileThumbnailRequestHandler(dbxClient)).build();
    }

    public static Picasso getPicasso() {
        return sPicasso;
    }
}
