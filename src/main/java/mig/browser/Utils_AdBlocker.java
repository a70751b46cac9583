package mig.browser;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

import mig.Utility.Utility;

/**
 * Ad filter of the private browser: a URL is an ad when its host, or a parent domain of it, is in
 * the host list read once, on first use, from the asset AD_HOSTS_FILE (one host a line, # comments).
 */
public class Utils_AdBlocker {
    private static final String AD_HOSTS_FILE = "ad_hosts.txt";
    private static Set<String> adHosts;

    public static synchronized boolean isAd(String url) {
        if (adHosts == null) {
            adHosts = loadHosts();
        }
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        while (true) {
            if (adHosts.contains(host)) {
                return true;
            }
            int dot = host.indexOf('.');
            if (dot < 0) {
                return false;
            }
            host = host.substring(dot + 1);
        }
    }

    public static WebResourceResponse createEmptyResource() {
        return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
    }

    private static Set<String> loadHosts() {
        Set<String> hosts = new HashSet<String>();
        try {
            // The callers give no Context, so the running application's is used.
            Context context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open(AD_HOSTS_FILE), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim().toLowerCase();
                    if (line.length() > 0 && !line.startsWith("#")) {
                        hosts.add(line);
                    }
                }
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            Utility.printDevMode(e);
        }
        return hosts;
    }
}
