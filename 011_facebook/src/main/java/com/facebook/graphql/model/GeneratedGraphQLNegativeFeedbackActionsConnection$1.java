/*
 * Acts as the Parcel creator for GraphQLNegativeFeedbackActionsConnection: createFromParcel
 * forwards to fromParcel, which runs that class's parcel constructor, and newArray forwards to
 * createArray, which returns an array of the given size typed to that class.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLNegativeFeedbackActionsConnection$1 implements Parcelable.Creator {
    GeneratedGraphQLNegativeFeedbackActionsConnection$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public GraphQLNegativeFeedbackActionsConnection fromParcel(Parcel source) {
        return new GraphQLNegativeFeedbackActionsConnection(source);
    }

    public GraphQLNegativeFeedbackActionsConnection[] createArray(int size) {
        return new GraphQLNegativeFeedbackActionsConnection[size];
    }
}
