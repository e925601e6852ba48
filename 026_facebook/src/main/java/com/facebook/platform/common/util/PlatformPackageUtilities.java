package com.facebook.platform.common.util;

import android.app.ActivityManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.facebook.debug.log.BLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

/**
 * Utilities for identifying calling packages by their signatures.
 */
public class PlatformPackageUtilities {

  private static final Class<?> logTag = PlatformPackageUtilities.class;

  private final PackageManager packageManager;
  private final ActivityManager activityManager;

  @Inject
  public PlatformPackageUtilities(PackageManager packageManager, ActivityManager activityManager) {
    this.packageManager = packageManager;
    this.activityManager = activityManager;
  }

  /**
   * Gets the base 64 SHA1 hash of a package's signature.
   *
   * @param packageName the package whose signature is hashed
   * @return the base64 encoded signature, or an empty string if the signature cannot be read
   */
  public String getSignatureHash(String packageName) {
    byte[] digest = getSignatureDigest(packageName);
    if (digest == null) {
      return "";
    }
    // URL_SAFE uses '-' and '_' for '+' and '/', and NO_PADDING drops '='. A 20-byte SHA-1 digest
    // gives 27 characters. NO_WRAP is not set, so Android's encoder ends the string with a
    // newline.
    return Base64.encodeToString(digest, Base64.NO_PADDING | Base64.URL_SAFE);
  }

  /**
   * Gets the base 64 SHA1 hash of the signature of the first package running with a certain user ID.
   * @param uid the user ID to lookup
   * @return the base64 encoded signature, or an empty string if no package has this ID
   */
  public String getSignatureHashForUid(int uid) {
    // Several packages can share one uid; only the first one returned is hashed.
    String packagesForUid[] = packageManager.getPackagesForUid(uid);
    if (packagesForUid != null && packagesForUid.length > 0) {
      return getSignatureHash(packagesForUid[0]);
    } else {
      // Reached for both a null and an empty package list.
      return "";
    }
  }

  /**
   * Returns null when the package is unknown or SHA-1 is unavailable; both cases are logged first.
   */
  private byte[] getSignatureDigest(String packageName) {
    PackageInfo pkgInfo;
    try {
      // GET_SIGNATURES is what fills pkgInfo.signatures, which the digest below reads.
      pkgInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
    } catch (PackageManager.NameNotFoundException e) {
      BLog.error(logTag, "Failed to read calling package's signature.");
      return null;
    }

    MessageDigest messageDigest;
    try {
      messageDigest = MessageDigest.getInstance("SHA-1");
    } catch (NoSuchAlgorithmException e) {
      BLog.error(logTag, "Failed to instantiate SHA-1 algorithm. It is evidently missing from " +
          "this system.");
      return null;
    }

    // Only the first signature is digested, so other signatures on the package never change the
    // hash.
    messageDigest.update(pkgInfo.signatures[0].toByteArray());
    return messageDigest.digest();
  }
}
