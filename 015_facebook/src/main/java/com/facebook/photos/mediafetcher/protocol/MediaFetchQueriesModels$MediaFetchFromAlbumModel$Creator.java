/*
 * Rebuilds album fetch results from a Parcel for Android's Parcelable machinery. The untyped
 * createFromParcel and newArray overrides forward to typed helpers, which run the model's Parcel
 * constructor or allocate an array of the model type.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaFetchQueriesModels$MediaFetchFromAlbumModel$Creator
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

  public MediaFetchQueriesModels$MediaFetchFromAlbumModel createFromParcelData(Parcel parcel)
  {
    return new MediaFetchQueriesModels$MediaFetchFromAlbumModel(parcel);
  }

  public MediaFetchQueriesModels$MediaFetchFromAlbumModel[] createArrayOfModels(int size)
  {
    // Every slot starts as null, and the caller fills it.
    return new MediaFetchQueriesModels$MediaFetchFromAlbumModel[size];
  }
}
