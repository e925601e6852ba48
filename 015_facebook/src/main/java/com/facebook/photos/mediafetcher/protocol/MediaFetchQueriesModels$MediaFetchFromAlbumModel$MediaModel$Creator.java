package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an album MediaModel from a parcel through the model's parcel constructor.
 */
final class MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel$Creator
    implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    return createFromParcelData(paramParcel);
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    return createArrayOfModels(paramInt);
  }

  public MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel createFromParcelData(Parcel paramParcel)
  {
    return new MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel(paramParcel);
  }

  /**
   * Returns an array of the given length with every slot null, for the caller to fill.
   */
  public MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel[] createArrayOfModels(int paramInt)
  {
    return new MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel[paramInt];
  }
}
