package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a reaction attachment NodesModel from a parcel through the model's parcel constructor.
 */
final class MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel$Creator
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

  public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel createFromParcelData(Parcel paramParcel)
  {
    return new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel(paramParcel);
  }

  /**
   * Returns an array of the requested length. Every slot starts null, and the caller fills the
   * slots in.
   */
  public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel[] createArrayOfModels(int paramInt)
  {
    return new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel[paramInt];
  }
}
