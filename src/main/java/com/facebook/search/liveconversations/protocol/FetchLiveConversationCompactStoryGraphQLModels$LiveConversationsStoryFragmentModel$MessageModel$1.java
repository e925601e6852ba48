/*
 * Rebuilds MessageModel instances from a Parcel and allocates typed arrays of them, as Android's
 * Parcelable.Creator contract requires.
 */
package com.facebook.search.liveconversations.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator of MessageModel: createFromParcel reads one model per call.
 */
final class FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel$1 implements Parcelable.Creator {
  FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel$1() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // All reading is done by the model's Parcel constructor, which must consume values in the
    // order written.
    return new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel(parcel, (byte) 0);
  }

  @Override
  public final Object[] newArray(int size) {
    // Every element starts as null until filled.
    return new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel[size];
  }
}
