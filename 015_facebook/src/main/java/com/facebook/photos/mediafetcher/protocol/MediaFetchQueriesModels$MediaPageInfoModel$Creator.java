package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a MediaPageInfoModel from a parcel through the model's parcel constructor.
 */
final class MediaFetchQueriesModels$MediaPageInfoModel$Creator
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

  public MediaFetchQueriesModels$MediaPageInfoModel createFromParcelData(Parcel paramParcel)
  {
    return new MediaFetchQueriesModels$MediaPageInfoModel(paramParcel);
  }

  /**
   * Returns an array of the given length with every slot null.
   */
  public MediaFetchQueriesModels$MediaPageInfoModel[] createArrayOfModels(int paramInt)
  {
    return new MediaFetchQueriesModels$MediaPageInfoModel[paramInt];
  }
}
