/*
 * Rebuilds the reaction attachments connection from a Parcel for Android. Both untyped
 * Parcelable.Creator methods forward to typed helpers: one calls the model's protected Parcel
 * constructor, the other allocates an array of the model type whose slots start as null.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$Creator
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

  public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel createFromParcelData(Parcel parcel)
  {
    return new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel(parcel);
  }

  public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel[] createArrayOfModels(int size)
  {
    return new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel[size];
  }
}
