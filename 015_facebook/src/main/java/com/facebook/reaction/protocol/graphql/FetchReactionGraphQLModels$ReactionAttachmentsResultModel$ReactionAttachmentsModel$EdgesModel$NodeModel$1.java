/*
 * Creator that Android uses to turn a Parcel back into a NodeModel. createFromParcel and newArray
 * are untyped wrappers around create and newTypedArray, which return the concrete model types.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel$1 implements Parcelable.Creator {
    FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel$1() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return newTypedArray(i);
    }

    public FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel create(Parcel parcel) {
        // The parcel constructor reads the object type and then the story, matching the order in
        // which NodeModel.writeToParcel writes them.
        return new FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel(parcel);
    }

    public FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel[] newTypedArray(int i) {
        // Every slot starts as null.
        return new FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel[i];
    }
}
