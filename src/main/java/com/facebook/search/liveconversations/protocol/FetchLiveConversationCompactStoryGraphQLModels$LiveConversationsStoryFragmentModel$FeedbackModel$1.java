/*
 * Rebuilds FeedbackModel instances from a Parcel and allocates typed arrays of them, as Android's
 * Parcelable.Creator contract requires.
 */
package com.facebook.search.liveconversations.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator of FeedbackModel: createFromParcel reads one model per call.
 */
final class FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel$1 implements Parcelable.Creator {
  FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel$1() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The model's Parcel constructor does all reading and must consume values in their written
    // order.
    return new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel(parcel, (byte) 0);
  }

  @Override
  public final Object[] newArray(int size) {
    // Slots start as null; the caller fills them.
    return new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel[size];
  }
}
