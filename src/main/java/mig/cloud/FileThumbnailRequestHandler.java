package mig.cloud;

import android.net.Uri;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

/**
 * Lets Picasso load the thumbnail of a Dropbox file: a Uri "dropbox://dropbox/<path>" from
 * buildPicassoUri is answered with the client's getThumbnail stream for <path>.
 */
public class FileThumbnailRequestHandler extends RequestHandler {

    private static final String SCHEME = "dropbox";
    private static final String HOST = "dropbox";

    private final DbxClientV2 mDbxClient;

    public FileThumbnailRequestHandler(DbxClientV2 dbxClient) {
        mDbxClient = dbxClient;
    }

    /**
     * For example "/IMAGE/a.mig" gives "dropbox://dropbox/IMAGE/a.mig".
     */
    public static Uri buildPicassoUri(String path) {
        return new Uri.Builder().scheme(SCHEME).authority(HOST).path(path).build();
    }

    @Override
    public boolean canHandleRequest(Request data) {
        return SCHEME.equals(data.uri.getScheme()) && HOST.equals(data.uri.getHost());
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        try {
            return new Result(mDbxClient.files().getThumbnail(request.uri.getPath()).getInputStream(),
                    Picasso.LoadedFrom.NETWORK);
        } catch (DbxException e) {
            throw new IOException(e);
        }
    }
}
