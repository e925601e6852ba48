/*
 * Holds a labelled business detail (a label string, an enum type and a text-with-entities value),
 * bound to the JSON keys label, type and value, and parcels them as a string, a serialized enum
 * and a parcelable, in that order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLBusinessInfoType;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLBusinessInfo implements Parcelable {
    public static final Parcelable.Creator<GraphQLBusinessInfo> CREATOR = new GeneratedGraphQLBusinessInfo$1();

    @JsonProperty("label")
    public final String label;
    /**
     * Deprecated but still parceled, so removing it would shift the value that is read after it.
     */
    @JsonProperty("type")
    @Deprecated
    public final GraphQLBusinessInfoType type;
    @JsonProperty("value")
    public final GraphQLTextWithEntities value;

    @Override
    public int describeContents() {
        return 0;
    }

    public GeneratedGraphQLBusinessInfo() {
        this.label = null;
        this.type = GraphQLBusinessInfoType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.value = null;
    }

    protected GeneratedGraphQLBusinessInfo(Parcel parcel) {
        this.label = parcel.readString();
        // Java serialization of the enum; a null written by writeToParcel comes back as null, not
        // as the unset constant.
        this.type = (GraphQLBusinessInfoType) parcel.readSerializable();
        this.value = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.label);
        out.writeSerializable(this.type);
        out.writeParcelable(this.value, flags);
    }
}
