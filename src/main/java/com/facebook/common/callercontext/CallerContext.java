/*
 * An immutable record of who requests work: a calling class name plus optional analytics and
 * feature tags. Every constructor leads into the three-string one; class-based ones use the
 * class's name, and AnalyticsTag ones use String.valueOf. Equality and hashing go through getKey,
 * which joins the three parts. The same three strings are written to a Parcel and read back in the
 * same order.
 */
package com.facebook.common.callercontext;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * Who asks for a piece of work (an image, a fetch): the calling class, and optionally an analytics
 * tag and a feature tag, for logging and attribution.
 */
@Immutable
public class CallerContext implements Parcelable {
  private final String mCallingClassName;
  @Nullable private final String mAnalyticsTag;
  @Nullable private final String mFeatureTag;

  public CallerContext(Class<?> callingClass) {
    this(callingClass, (String) null, null);
  }

  public CallerContext(Class<?> callingClass, @Nullable String analyticsTag) {
    this(callingClass, analyticsTag, (String) null);
  }

  public CallerContext(
      Class<?> callingClass, @Nullable String analyticsTag, @Nullable String featureTag) {
    // A null class fails here with NullPointerException.
    this(Preconditions.checkNotNull(callingClass).getName(), analyticsTag, featureTag);
  }

  public CallerContext(Class<?> callingClass, AnalyticsTag analyticsTag) {
    // String.valueOf turns a null tag into the string "null", so it is stored as a tag rather than
    // as absent.
    this(callingClass, String.valueOf(analyticsTag), null);
  }

  public CallerContext(Class<?> callingClass, AnalyticsTag analyticsTag, @Nullable String featureTag) {
    this(callingClass, String.valueOf(analyticsTag), featureTag);
  }

  /**
   * The feature given as a module tag, e.g. the news feed module a feed attachment loads for.
   */
  public CallerContext(Class<?> callingClass, AnalyticsTag analyticsTag, AnalyticsTag featureTag) {
    this(callingClass, String.valueOf(analyticsTag), String.valueOf(featureTag));
  }

  public CallerContext(String callingClassName) {
    this(callingClassName, null, null);
  }

  public CallerContext(
      String callingClassName, @Nullable String analyticsTag, @Nullable String featureTag) {
    this.mCallingClassName = Preconditions.checkNotNull(callingClassName);
    this.mAnalyticsTag = analyticsTag;
    this.mFeatureTag = featureTag;
  }

  /**
   * A copy of another context.
   */
  public CallerContext(CallerContext other) {
    this(other.mCallingClassName, other.mAnalyticsTag, other.mFeatureTag);
  }

  protected CallerContext(Parcel in) {
    // Reads the three strings in the order writeToParcel writes them.
    this(in.readString(), in.readString(), in.readString());
  }

  public String getName() {
    return mCallingClassName;
  }

  /**
   * Same value as getName; likewise, getTag, getCallerTag and getAnalyticsTag all return the
   * analytics tag.
   */
  public String getCallerName() {
    return mCallingClassName;
  }

  @Nullable
  public String getTag() {
    return mAnalyticsTag;
  }

  @Nullable
  public String getCallerTag() {
    return mAnalyticsTag;
  }

  @Nullable
  public String getAnalyticsTag() {
    return mAnalyticsTag;
  }

  @Nullable
  public String getFeatureTag() {
    return mFeatureTag;
  }

  /**
   * Identifies the context: contexts with equal keys stand for the same caller.
   */
  public String getKey() {
    // Null tags appear as "null", so a null tag and the literal tag "null" give the same key and
    // compare equal; for example, class Foo with no tags gives "Foo:null:null".
    return mCallingClassName + ":" + mAnalyticsTag + ":" + mFeatureTag;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof CallerContext)) {
      return false;
    }
    // Comparing keys makes equality cover all three parts, consistent with hashCode.
    return getKey().equals(((CallerContext) o).getKey());
  }

  @Override
  public int hashCode() {
    return getKey().hashCode();
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("Calling Class Name", mCallingClassName)
        .add("Analytics Tag", mAnalyticsTag)
        .add("Feature tag", mFeatureTag)
        .toString();
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the contents flag is 0.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mCallingClassName);
    dest.writeString(mAnalyticsTag);
    dest.writeString(mFeatureTag);
  }

  public static final Parcelable.Creator<CallerContext> CREATOR =
      new Parcelable.Creator<CallerContext>() {
        @Override
        public CallerContext createFromParcel(Parcel source) {
          return new CallerContext(source);
        }

        @Override
        public CallerContext[] newArray(int size) {
          return new CallerContext[size];
        }
      };
}
