/*
 * Rebuilds story fetch results from a Parcel for Android. The untyped Creator methods forward to
 * typed helpers that run the model's Parcel constructor or allocate an array of the model type.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaFetchQueriesModels$MediaFetchFromStoryModel$Creator
    implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return createFromParcelData(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return createArrayOfModels(size);
  }

  public MediaFetchQueriesModels$MediaFetchFromStoryModel createFromParcelData(Parcel parcel)
  {
    return new MediaFetchQueriesModels$MediaFetchFromStoryModel(parcel);
  }

  public MediaFetchQueriesModels$MediaFetchFromStoryModel[] createArrayOfModels(int size)
  {
    return new MediaFetchQueriesModels$MediaFetchFromStoryModel[size];
  }
}
