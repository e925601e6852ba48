/*
 * A raw Parcelable.Creator for ReactionStoryAttachmentStoryFragmentModel. The untyped methods
 * forward to fromParcel, which passes the Parcel to the model's Parcel constructor, and to
 * newTypedArray, which allocates a typed array.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newTypedArray(i);
    }

    public FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel fromParcel(Parcel parcel) {
        return new FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel(parcel);
    }

    public FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel[] newTypedArray(int i) {
        // Slots start null; a negative i throws NegativeArraySizeException.
        return new FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel[i];
    }
}
