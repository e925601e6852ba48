package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ReactionAttachmentsModel from a parcel through the model's parcel constructor.
 */
final class MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$Creator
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

  public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel createFromParcelData(Parcel paramParcel)
  {
    return new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel(paramParcel);
  }

  /**
   * Returns an array of the requested length. Every slot is null until the caller fills it.
   */
  public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel[] createArrayOfModels(int paramInt)
  {
    return new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel[paramInt];
  }
}
