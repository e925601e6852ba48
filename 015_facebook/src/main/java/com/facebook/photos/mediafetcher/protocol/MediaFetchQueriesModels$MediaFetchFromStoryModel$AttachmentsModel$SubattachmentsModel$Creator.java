package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a SubattachmentsModel from a parcel through the model's parcel constructor.
 */
final class MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel$Creator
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

  public MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel createFromParcelData(Parcel paramParcel)
  {
    return new MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel(paramParcel);
  }

  /**
   * Returns an array of the requested length. Every slot is null until the caller fills it in.
   */
  public MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel[] createArrayOfModels(int paramInt)
  {
    return new MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel[paramInt];
  }
}
