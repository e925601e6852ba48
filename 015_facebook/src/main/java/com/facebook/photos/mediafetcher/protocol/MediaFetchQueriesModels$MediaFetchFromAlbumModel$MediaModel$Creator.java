/*
 * Rebuilds the media connection of an album result from a Parcel. The untyped Parcelable.Creator
 * overrides forward to typed helpers, which call the model's protected Parcel constructor or
 * allocate a typed array whose slots start as null.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel$Creator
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

  public MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel createFromParcelData(Parcel parcel)
  {
    return new MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel(parcel);
  }

  public MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel[] createArrayOfModels(int size)
  {
    return new MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel[size];
  }
}
