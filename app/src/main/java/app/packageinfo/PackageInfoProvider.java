package app.packageinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageInfoProvider {
   public final Context context;

   public PackageInfoProvider(Context context) {
      this.context = context;
   }

   public Object a() {
      return this.context;
   }

   /**
    * Flags come first here but second in the PackageManager call; an unknown package name throws
    * NameNotFoundException.
    */
   public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
      return this.context.getPackageManager().getPackageInfo(packageName, flags);
   }
}
