package com.facebook.common.manifest;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Reads the application's meta-data from its manifest.
 */
public class ManifestReader {
  private final Context mContext;

  @Inject
  public ManifestReader(Context context) {
    this.mContext = context;
  }

  /**
   * The meta-data value under the name as a string, or null when the manifest has none.
   */
  @Nullable
  public String getMetaData(String name) {
    try {
      ApplicationInfo info = mContext.getPackageManager()
          .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
      Bundle metaData = info.metaData;
      if (metaData == null || !metaData.containsKey(name)) {
        return null;
      }
      Object value = metaData.get(name);
      return value == null ? null : value.toString();
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  @Nullable
  public String getValue(String name) {
    return getMetaData(name);
  }
}
