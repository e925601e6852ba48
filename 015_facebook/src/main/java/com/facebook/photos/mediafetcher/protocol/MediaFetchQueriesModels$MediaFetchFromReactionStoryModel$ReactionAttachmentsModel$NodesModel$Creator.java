/*
 * Lets Android turn parcelled data back into reaction attachment node models. The generic
 * createFromParcel and newArray overrides delegate to typed helpers, which call the node's
 * protected Parcel constructor or return a typed array of the requested size with every slot null.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel$Creator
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

  public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel createFromParcelData(Parcel parcel)
  {
    return new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel(parcel);
  }

  public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel[] createArrayOfModels(int size)
  {
    return new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel[size];
  }
}
