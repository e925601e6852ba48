/*
 * Holds one attachment property (a key, a title, a type string and a text-with-entities value),
 * with @JsonProperty binding each field to the JSON key shown, and flattens it into an Android
 * Parcel and back. writeToParcel and the Parcel constructor must handle the four fields in one
 * fixed order: the strings key, title and type, then the parcelable value.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLAttachmentProperty implements Parcelable {
    public static final Parcelable.Creator<GraphQLAttachmentProperty> CREATOR = new GeneratedGraphQLAttachmentProperty$1();

    @JsonProperty("key")
    public final String key;
    @JsonProperty("title")
    public final String title;
    /**
     * Deprecated but still written and read in the parcel, so dropping it would shift every value
     * after it.
     */
    @Deprecated
    @JsonProperty("type")
    public final String type;
    @JsonProperty("value")
    public final GraphQLTextWithEntities value;

    @Override
    public int describeContents() {
        return 0;
    }

    public GeneratedGraphQLAttachmentProperty() {
        this.key = null;
        this.title = null;
        this.type = null;
        this.value = null;
    }

    /**
     * Reads by position, so this order must stay identical to writeToParcel; a null value written
     * there comes back as null.
     */
    protected GeneratedGraphQLAttachmentProperty(Parcel parcel) {
        this.key = parcel.readString();
        this.title = parcel.readString();
        this.type = parcel.readString();
        this.value = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.key);
        out.writeString(this.title);
        out.writeString(this.type);
        out.writeParcelable(this.value, flags);
    }
}
