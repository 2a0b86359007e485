package dortadex.mobile.taskbar.launcher;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a raw list of LaunchItem entries, one per installed package, reading labels and icons
 * through the context's package manager.
 */
public class InstalledAppsLoader {
    private Context context;

    public InstalledAppsLoader(Context pContext) {
        this.context = pContext;
    }

    public ArrayList getInstalledApps(boolean getSysPackages) {
       /*
        * Returns the packages installed on the device, each with its label,
        * package name, version name, version code and icon.
        * Packages without a version name are only included when the flag is set.
        */

        ArrayList res = new ArrayList();
        // we get the list of PackageInfo contained in the
        // PackageManager. We pass a 0 flag since we don't need anything else.
        List<PackageInfo> packs = context.getPackageManager().getInstalledPackages(0);

        for (int i = 0; i < packs.size(); i++) {
            PackageInfo p = packs.get(i);
            // With getSysPackages false, only packages whose versionName is null are skipped; with
            // it true, every package is kept.
            if (!getSysPackages && p.versionName == null) {
                continue;
            }
            LaunchItem newInfo = new LaunchItem();
            newInfo.label = p.applicationInfo.loadLabel(context.getPackageManager()).toString();
            newInfo.packageName = p.packageName;
            // activityName holds the version name here, and order holds the version code.
            newInfo.activityName = p.versionName;
            newInfo.order = p.versionCode;
            newInfo.icon = p.applicationInfo.loadIcon(context.getPackageManager());
            res.add(newInfo);
        }
        return res;
    }
}
