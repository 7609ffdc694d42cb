package app.util2;

import android.app.PendingIntent;
import android.os.Build;

public final class SdkFlags {

  // Set from S on, and on R builds whose codename is a single letter from 'S' to 'Z'
  public static final int PENDING_INTENT_FLAG =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
              || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                      && Build.VERSION.CODENAME.length() == 1
                      && Build.VERSION.CODENAME.charAt(0) >= 'S'
                      && Build.VERSION.CODENAME.charAt(0) <= 'Z')
          ? PendingIntent.FLAG_MUTABLE
          : 0;
}
