/*
 * Rebuilds SourceModel instances from a Parcel and allocates typed arrays of them, as Android's
 * Parcelable.Creator contract requires.
 */
package com.facebook.search.liveconversations.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator of SourceModel: createFromParcel reads one model per call.
 */
final class FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel$1 implements Parcelable.Creator {
  FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel$1() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Reading is delegated entirely to the model's Parcel constructor, which must take values in
    // the same order they were written.
    return new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel(parcel, (byte) 0);
  }

  @Override
  public final Object[] newArray(int size) {
    // The array's elements all start as null.
    return new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel[size];
  }
}
