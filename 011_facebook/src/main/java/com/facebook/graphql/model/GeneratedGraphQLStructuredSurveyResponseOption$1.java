/*
 * Android Parcelable.Creator for GraphQLStructuredSurveyResponseOption that rebuilds one option
 * from a parcel and allocates typed arrays of it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLStructuredSurveyResponseOption$1 implements Parcelable.Creator {

/**
 * The parcel constructor reads the option text as a Parcelable and then the option value as a
 * string, the order writeToParcel uses.
 */
@Override
    public Object createFromParcel(Parcel parcel) {
        return readResponseOption(parcel);
    }

@Override
    public Object[] newArray(int size) {
        return createResponseOptionArray(size);
    }

       public GraphQLStructuredSurveyResponseOption readResponseOption(Parcel parcel) {
        return new GraphQLStructuredSurveyResponseOption(parcel);
    }

            public GraphQLStructuredSurveyResponseOption[] createResponseOptionArray(int size) {
        return new GraphQLStructuredSurveyResponseOption[size];
    }

            }
