/*
 * Lets Android rebuild reaction story fetch results from a Parcel. createFromParcel and newArray
 * forward to typed helpers that run the model's Parcel constructor or allocate a typed array with
 * null slots.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$Creator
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

  public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel createFromParcelData(Parcel parcel)
  {
    return new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel(parcel);
  }

  public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel[] createArrayOfModels(int size)
  {
    return new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel[size];
  }
}
