/*
 * Rebuilds FetchLiveConversationCompactStoryGraphQLModel instances from a Parcel and allocates
 * typed arrays of them, as Android's Parcelable.Creator contract requires.
 */
package com.facebook.search.liveconversations.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator of FetchLiveConversationCompactStoryGraphQLModel: createFromParcel reads one model per call.
 */
final class FetchLiveConversationCompactStoryGraphQLModels$FetchLiveConversationCompactStoryGraphQLModel$1 implements Parcelable.Creator {
  FetchLiveConversationCompactStoryGraphQLModels$FetchLiveConversationCompactStoryGraphQLModel$1() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // All reading happens in the model's Parcel constructor, which must consume values in the
    // order the model wrote them.
    return new FetchLiveConversationCompactStoryGraphQLModels$FetchLiveConversationCompactStoryGraphQLModel(parcel, (byte) 0);
  }

  @Override
  public final Object[] newArray(int size) {
    // Every slot starts as null until the caller fills it.
    return new FetchLiveConversationCompactStoryGraphQLModels$FetchLiveConversationCompactStoryGraphQLModel[size];
  }
}
