/*
 * Lets Android rebuild ReactionActionFieldsModel objects from a Parcel. The Object-typed
 * createFromParcel and newArray only forward to the typed create and newTypedArray, which call the
 * model's parcel constructor.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchReactionGraphQLModels$ReactionActionFieldsModel$1 implements Parcelable.Creator {
    FetchReactionGraphQLModels$ReactionActionFieldsModel$1() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return newTypedArray(i);
    }

    public FetchReactionGraphQLModels$ReactionActionFieldsModel create(Parcel parcel) {
        return new FetchReactionGraphQLModels$ReactionActionFieldsModel(parcel);
    }

    public FetchReactionGraphQLModels$ReactionActionFieldsModel[] newTypedArray(int i) {
        // Every element starts as null, and a negative size throws NegativeArraySizeException.
        return new FetchReactionGraphQLModels$ReactionActionFieldsModel[i];
    }
}
