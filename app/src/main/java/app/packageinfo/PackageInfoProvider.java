package app.packageinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import k2.h_2;

public final class PackageInfoProvider implements h_2 {
   public final Context context;

   public PackageInfoProvider(Context context) {
      this.context = context;
   }

   @Override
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
