package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a story AttachmentsModel from a parcel through the model's parcel constructor.
 */
final class MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$Creator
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

  public MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel createFromParcelData(Parcel paramParcel)
  {
    return new MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel(paramParcel);
  }

  /**
   * Returns an array of the requested length with every slot null, for the caller to fill.
   */
  public MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel[] createArrayOfModels(int paramInt)
  {
    return new MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel[paramInt];
  }
}
