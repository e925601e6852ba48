/*
 * Parcelable creator for GroupModel. The untyped createFromParcel and newArray overrides forward
 * to create and newTypedArray, so the typed methods can be called directly and return the concrete
 * model type.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel$1 implements Parcelable.Creator {
    FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel$1() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return newTypedArray(i);
    }

    public FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel create(Parcel parcel) {
        // Reading is done by the model's protected parcel constructor, which consumes the single
        // id string.
        return new FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel(parcel);
    }

    public FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel[] newTypedArray(int i) {
        return new FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel[i];
    }
}
