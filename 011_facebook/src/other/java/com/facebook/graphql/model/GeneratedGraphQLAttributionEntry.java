/*
 * Holds an attribution text and the enum naming its source, bound to the JSON keys attribution and
 * source, and parcels them as a nested parcelable followed by the serialized enum. The CREATOR
 * field holds GeneratedGraphQLAttributionEntry$1, which rebuilds GraphQLAttributionEntry instances
 * from such a parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLAttributionSource;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLAttributionEntry implements Parcelable {
    public static final Parcelable.Creator<GraphQLAttributionEntry> CREATOR = new GeneratedGraphQLAttributionEntry$1();

    @JsonProperty("attribution")
    public final GraphQLTextWithEntities attribution;
    @JsonProperty("source")
    public final GraphQLAttributionSource source;

    @Override
    public int describeContents() {
        return 0;
    }

    public GeneratedGraphQLAttributionEntry() {
        this.attribution = null;
        // Uses the unset enum constant rather than null for source.
        this.source = GraphQLAttributionSource.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }

    protected GeneratedGraphQLAttributionEntry(Parcel parcel) {
        this.attribution = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        // Must follow the parcelable read, as in writeToParcel; a serialized null source comes
        // back as null.
        this.source = (GraphQLAttributionSource) parcel.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.attribution, flags);
        out.writeSerializable(this.source);
    }
}
