/*
 * A raw Parcelable.Creator for the story fragment's ActorsModel. createFromParcel hands the Parcel
 * to the model's Parcel constructor through fromParcel, and newArray allocates a typed array of i
 * null slots through newTypedArray.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel$ActorsModel$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newTypedArray(i);
    }

    public FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel$ActorsModel fromParcel(Parcel parcel) {
        return new FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel$ActorsModel(parcel);
    }

    public FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel$ActorsModel[] newTypedArray(int i) {
        // A negative i throws NegativeArraySizeException.
        return new FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel$ActorsModel[i];
    }
}
