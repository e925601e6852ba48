/*
 * Makes a media fetcher rule that can be parcelled. writeToParcel writes the provider class and
 * then the query param as Serializables. The Parcel constructor reads them back in the same order
 * and goes through the checking constructor. So a rule rebuilt from a parcel rejects nulls just as
 * one made by create() does.
 */
package com.facebook.photos.mediafetcher.constructionrule;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.mediafetcher.query.param.QueryParam;
import com.google.common.base.Preconditions;

/**
 * How to build the media fetcher of a gallery: the provider class of the media query and the
 * parameter that query is built with. Parcelable, so it travels in MediaGalleryLauncherParams.
 */
public class MediaFetcherConstructionRule implements Parcelable {
  public final Class<? extends AbstractAssistedProvider<?>> mediaQueryProviderClass;
  public final QueryParam queryParam;

  /**
   * Private, so create() and the Parcel path are the only ways to build one. A null argument
   * throws NullPointerException from checkNotNull.
   */
  private MediaFetcherConstructionRule(
      Class<? extends AbstractAssistedProvider<?>> mediaQueryProviderClass, QueryParam queryParam) {
    this.mediaQueryProviderClass = Preconditions.checkNotNull(mediaQueryProviderClass);
    this.queryParam = Preconditions.checkNotNull(queryParam);
  }

  public static MediaFetcherConstructionRule create(
      Class<? extends AbstractAssistedProvider<?>> mediaQueryProviderClass, QueryParam queryParam) {
    return new MediaFetcherConstructionRule(mediaQueryProviderClass, queryParam);
  }

  @Override
  public int describeContents() {
    // Zero: the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order must match the reads in the Parcel constructor; swapping either side breaks the
    // casts there.
    dest.writeSerializable(mediaQueryProviderClass);
    dest.writeSerializable(queryParam);
  }

  /**
   * readSerializable returns a plain Serializable. The cast to the generic Class type cannot be
   * checked at run time, only that the object is a Class.
   */
  @SuppressWarnings("unchecked")
  private MediaFetcherConstructionRule(Parcel in) {
    // A parcel whose second value is not a QueryParam fails here with ClassCastException. A null
    // from either read fails the checkNotNull calls instead.
    this((Class<? extends AbstractAssistedProvider<?>>) in.readSerializable(),
        (QueryParam) in.readSerializable());
  }

  /**
   * Android finds this field by name to unparcel the rule, so it must stay public, static and
   * named CREATOR.
   */
  public static final Creator<MediaFetcherConstructionRule> CREATOR =
      new Creator<MediaFetcherConstructionRule>() {
        @Override
        public MediaFetcherConstructionRule createFromParcel(Parcel source) {
          return new MediaFetcherConstructionRule(source);
        }

        @Override
        public MediaFetcherConstructionRule[] newArray(int size) {
          // The array holds only nulls; the caller fills it.
          return new MediaFetcherConstructionRule[size];
        }
      };
}
