package com.facebook.content;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Pending intents that only this app can receive: an intent without a component gets this app's
 * package before it is wrapped.
 */
public class SecurePendingIntent {

  private SecurePendingIntent() {
  }

  public static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
    return PendingIntent.getActivity(context, requestCode, restrict(context, intent), withMutability(flags));
  }

  public static PendingIntent getBroadcast(Context context, int requestCode, Intent intent, int flags) {
    return PendingIntent.getBroadcast(context, requestCode, restrict(context, intent), withMutability(flags));
  }

  public static PendingIntent getService(Context context, int requestCode, Intent intent, int flags) {
    return PendingIntent.getService(context, requestCode, restrict(context, intent), withMutability(flags));
  }

  /**
   * Newer platforms refuse a pending intent that says neither mutable nor immutable; such a one
   * is made immutable, so no other app can fill it in.
   */
  private static int withMutability(int flags) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        && (flags & (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_MUTABLE)) == 0) {
      return flags | PendingIntent.FLAG_IMMUTABLE;
    }
    return flags;
  }

  private static Intent restrict(Context context, Intent intent) {
    if (intent.getComponent() == null && intent.getPackage() == null) {
      intent.setPackage(context.getPackageName());
    }
    return intent;
  }
}
