/*
 * Creates GraphQLTvProgramWriterRelationshipPageRole objects for Android parceling:
 * createFromParcel hands the Parcel to readFromParcel, which calls the class's Parcel constructor,
 * and newArray calls createArray for a typed array of the requested length, every slot null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTvProgramWriterRelationshipPageRole$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public GraphQLTvProgramWriterRelationshipPageRole readFromParcel(Parcel parcel) {
        return new GraphQLTvProgramWriterRelationshipPageRole(parcel);
    }

    public GraphQLTvProgramWriterRelationshipPageRole[] createArray(int i) {
        return new GraphQLTvProgramWriterRelationshipPageRole[i];
    }
}
