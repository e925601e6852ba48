package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a MediaFetchFromReactionStoryModel from a parcel through the model's parcel
 * constructor.
 */
final class MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$Creator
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

  public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel createFromParcelData(Parcel paramParcel)
  {
    return new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel(paramParcel);
  }

  /**
   * Returns an array of the given length with every slot null.
   */
  public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel[] createArrayOfModels(int paramInt)
  {
    return new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel[paramInt];
  }
}
