/*
 * Lets Android rebuild page info models from a Parcel. The untyped Creator methods forward to
 * typed helpers that call the model's Parcel constructor or allocate an array of the model type.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaFetchQueriesModels$MediaPageInfoModel$Creator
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

  public MediaFetchQueriesModels$MediaPageInfoModel createFromParcelData(Parcel parcel)
  {
    return new MediaFetchQueriesModels$MediaPageInfoModel(parcel);
  }

  public MediaFetchQueriesModels$MediaPageInfoModel[] createArrayOfModels(int size)
  {
    return new MediaFetchQueriesModels$MediaPageInfoModel[size];
  }
}
