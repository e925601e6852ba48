/*
 * Rebuilds a GraphQLStructuredSurveyQuestion from a parcel through that class's parcel
 * constructor, and supplies arrays of the requested length, the two things the Parcelable
 * framework needs from a Creator.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLStructuredSurveyQuestion$1 implements Parcelable.Creator<GraphQLStructuredSurveyQuestion> {
    GeneratedGraphQLStructuredSurveyQuestion$1() {
    }

    @Override // android.os.Parcelable.Creator
    public final GraphQLStructuredSurveyQuestion createFromParcel(Parcel parcel) {
        return new GraphQLStructuredSurveyQuestion(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final GraphQLStructuredSurveyQuestion[] newArray(int i) {
        return new GraphQLStructuredSurveyQuestion[i];
    }
}
