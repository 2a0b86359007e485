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

    public InstalledAppsLoader(Context context) {
        this.context = context;
    }

    public ArrayList getInstalledApps(boolean includeUnversioned) {
       /*
        * Returns the packages installed on the device, each with its label,
        * package name, version name, version code and icon.
        * Packages without a version name are only included when the flag is set.
        */

        ArrayList apps = new ArrayList();
        // we get the list of PackageInfo contained in the
        // PackageManager. We pass a 0 flag since we don't need anything else.
        List<PackageInfo> packs = context.getPackageManager().getInstalledPackages(0);

        for (int i = 0; i < packs.size(); i++) {
            PackageInfo pack = packs.get(i);
            // With includeUnversioned false, only packages whose versionName is null are skipped;
            // with it true, every package is kept.
            if (!includeUnversioned && pack.versionName == null) {
                continue;
            }
            LaunchItem item = new LaunchItem();
            item.label = pack.applicationInfo.loadLabel(context.getPackageManager()).toString();
            item.packageName = pack.packageName;
            item.versionName = pack.versionName;
            item.versionCode = pack.versionCode;
            item.icon = pack.applicationInfo.loadIcon(context.getPackageManager());
            apps.add(item);
        }
        return apps;
    }
}
