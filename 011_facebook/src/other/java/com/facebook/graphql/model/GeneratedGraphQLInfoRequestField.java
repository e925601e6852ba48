/*
 * Holds one info-request field: its type, name, status and URL. The values come from JSON keys or
 * a Parcel. The two enum fields cross the Parcel as Serializable values, and every field is read
 * in the same order it is written.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLInfoRequestFieldStatus;
import com.facebook.graphql.enums.GraphQLInfoRequestFieldType;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLInfoRequestField implements Parcelable {
    public static final Parcelable.Creator<GraphQLInfoRequestField> CREATOR = new GeneratedGraphQLInfoRequestField$1();

    @JsonProperty("field_type")
    public final GraphQLInfoRequestFieldType fieldType;

    @JsonProperty("name")
    public final String name;

    @JsonProperty("status")
    public final GraphQLInfoRequestFieldStatus status;

    /**
     * Deprecated, yet still written and read in the Parcel. Dropping it means changing both sides
     * together.
     */
    @JsonProperty("url")
    @Deprecated
    public final String urlString;

    public GeneratedGraphQLInfoRequestField() {
        // The enums default to the UNSET_OR_UNRECOGNIZED_ENUM_VALUE constant rather than null, so
        // code reading a default instance gets a constant.
        this.fieldType = GraphQLInfoRequestFieldType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.name = null;
        this.status = GraphQLInfoRequestFieldStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.urlString = null;
    }

    protected GeneratedGraphQLInfoRequestField(Parcel parcel) {
        // Java enum serialization restores the matching constant by name. A null that was written
        // comes back null, not as the UNSET constant.
        this.fieldType = (GraphQLInfoRequestFieldType) parcel.readSerializable();
        this.name = parcel.readString();
        this.status = (GraphQLInfoRequestFieldStatus) parcel.readSerializable();
        this.urlString = parcel.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Order is type, name, status, URL, matching the Parcel constructor step for step.
        parcel.writeSerializable(this.fieldType);
        parcel.writeString(this.name);
        parcel.writeSerializable(this.status);
        parcel.writeString(this.urlString);
    }
}
