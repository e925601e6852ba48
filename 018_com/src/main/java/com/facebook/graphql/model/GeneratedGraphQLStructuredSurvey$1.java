/*
 * Rebuilds a GraphQLStructuredSurvey from a parcel by passing it to that class's parcel
 * constructor, and makes typed arrays of the size the Parcelable framework asks for.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLStructuredSurvey$1 implements Parcelable.Creator<GraphQLStructuredSurvey> {
    GeneratedGraphQLStructuredSurvey$1() {
    }

    @Override // android.os.Parcelable.Creator
    public final GraphQLStructuredSurvey createFromParcel(Parcel parcel) {
        return new GraphQLStructuredSurvey(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final GraphQLStructuredSurvey[] newArray(int i) {
        return new GraphQLStructuredSurvey[i];
    }
}
