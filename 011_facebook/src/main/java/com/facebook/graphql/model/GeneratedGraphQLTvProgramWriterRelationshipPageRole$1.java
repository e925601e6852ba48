/*
 * Parcelable creator for the writer relationship role: createFromParcel and newArray forward to
 * typed helpers. fromParcel calls the role's Parcel constructor, and createArray allocates an
 * array of the given size with null entries.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTvProgramWriterRelationshipPageRole$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public GraphQLTvProgramWriterRelationshipPageRole fromParcel(Parcel source) {
        return new GraphQLTvProgramWriterRelationshipPageRole(source);
    }

    public GraphQLTvProgramWriterRelationshipPageRole[] createArray(int size) {
        return new GraphQLTvProgramWriterRelationshipPageRole[size];
    }
}
