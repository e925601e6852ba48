package com.facebook.common.uri;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * A link into a native app together with what is known about that app ({@link NativeAppDetails}),
 * the referrer to report on install and the logging data of the story the link came from.
 */
public class NativeUri {
  private final Uri mUri;
  @Nullable private final NativeAppDetails mAppDetails;
  @Nullable private final String mReferrer;
  @Nullable private final Map<String, Object> mLoggingData;

  public NativeUri(Uri uri) {
    this(uri, null, null, null);
  }

  public NativeUri(
      Uri uri,
      @Nullable NativeAppDetails appDetails,
      @Nullable String referrer,
      @Nullable Map<String, Object> loggingData) {
    this.mUri = uri;
    this.mAppDetails = appDetails;
    this.mReferrer = referrer;
    this.mLoggingData = loggingData == null ? null : Collections.unmodifiableMap(loggingData);
  }

  public Uri getUri() {
    return mUri;
  }

  @Nullable
  public NativeAppDetails getAppDetails() {
    return mAppDetails;
  }

  @Nullable
  public String getReferrer() {
    return mReferrer;
  }

  @Nullable
  public Map<String, Object> getLoggingData() {
    return mLoggingData;
  }

  @Override
  public String toString() {
    return "NativeUri{" + mUri + (mAppDetails != null ? ", app=" + mAppDetails.appName : "") + "}";
  }
}
