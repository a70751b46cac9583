/*
 * Lists installed apps that have a launcher activity off the main thread, building an AppBean with
 * package name, label and icon for each. AsyncTask delivers the finished list to the GetAppsDone
 * callback on the main thread.
 */
package mig.guestzone;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class GetAppsAsync extends AsyncTask<Void, Void, ArrayList<AppBean>> {

    private Context context;

    private PackageManager packageManager;

    private GetAppsDone getAppsDone;

    public GetAppsAsync(Context context, GetAppsDone getAppsDone) {
        this.context = context;
        packageManager = context.getPackageManager();
        this.getAppsDone = getAppsDone;
    }

    @Override
    protected ArrayList<AppBean> doInBackground(Void... params) {
        // Runs on a background thread because querying packages and loading icons can be slow.
        return loadInstalledApps();
    }

    @Override
    protected void onPostExecute(ArrayList<AppBean> appBeen) {
        super.onPostExecute(appBeen);
        // Called on the main thread, so the callback can update views directly.
        getAppsDone.onDone(appBeen);
    }

    /**
     * Keeps a package only if it has a launch intent and also appears among the activities
     * answering MAIN with the LAUNCHER category; null entries are skipped.
     */
    private ArrayList<AppBean> loadInstalledApps() {
        ArrayList<AppBean> appBeen = new ArrayList<>();
        List<PackageInfo> packs = getInstalledPackages();
        List<String> homeLauncher = getLaunchers();
        for (int i = 0; i < packs.size(); i++) {
            PackageInfo p = packs.get(i);

            if (p == null) {
                continue;
            }
            ApplicationInfo a = p.applicationInfo;

            if (packageManager.getLaunchIntentForPackage(a.packageName) != null) {

                if (!homeLauncher.contains(a.packageName)) {
                    continue;
                }
            } else {
                continue;
            }
            AppBean appBean = new AppBean();
            appBean.packageName = a.packageName;
            appBean.appName = packageManager.getApplicationLabel(a).toString();
            appBean.appIcon =  packageManager.getApplicationIcon(a);
            appBeen.add(appBean);
        }
        return appBeen;
    }

    private List<PackageInfo> getInstalledPackages() {
        List<PackageInfo> allPackages = null;
        try {
            // Flags 0 asks for basic package data only; on any exception an empty list is
            // returned, so no apps are listed.
            allPackages = packageManager.getInstalledPackages(0);
        } catch (Exception ex) {
            return new ArrayList<>();
        }
        return allPackages;
    }

    /**
     * A package with several launcher activities appears more than once; contains() in
     * loadInstalledApps is unaffected by the duplicates.
     */
    private List<String> getLaunchers() {
        List<String> names = new ArrayList<>();
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> availableActivities = packageManager.queryIntentActivities(i, 0);
        for (ResolveInfo ri : availableActivities) {
            names.add(ri.activityInfo.packageName);
            System.out.println("Hello AppLockActivity.setLaunchar() " + ri.activityInfo.packageName);
        }
        return names;
    }

    public interface GetAppsDone {
        public void onDone(ArrayList<AppBean> appBeen);
    }

}
