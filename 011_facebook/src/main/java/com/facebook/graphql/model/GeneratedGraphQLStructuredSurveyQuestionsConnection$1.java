/*
 * Android Parcelable.Creator for GraphQLStructuredSurveyQuestionsConnection that rebuilds one
 * connection from a parcel and allocates typed arrays of it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLStructuredSurveyQuestionsConnection$1 implements Parcelable.Creator {

/**
 * The parcel constructor reads a single list of questions and wraps it through
 * ImmutableListHelper, mirroring the writeList call in writeToParcel.
 */
@Override
    public Object createFromParcel(Parcel parcel) {
        return readQuestionsConnection(parcel);
    }

@Override
    public Object[] newArray(int size) {
        return createQuestionsConnectionArray(size);
    }

       public GraphQLStructuredSurveyQuestionsConnection readQuestionsConnection(Parcel parcel) {
        return new GraphQLStructuredSurveyQuestionsConnection(parcel);
    }

            public GraphQLStructuredSurveyQuestionsConnection[] createQuestionsConnectionArray(int size) {
        return new GraphQLStructuredSurveyQuestionsConnection[size];
    }

            }
