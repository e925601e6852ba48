/*
 * Holds an entity's id, image, URL and object type as immutable fields bound to JSON keys, with
 * __type__ feeding objectType, and copies them across a Parcel. Fields are written in the order
 * id, image, URL, object type, which differs from the declaration order. The Parcel constructor
 * reads in that same written order, so any change must keep both sides aligned.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLEntityWithImage implements Parcelable {
    public static final Creator<GraphQLEntityWithImage> CREATOR = new GeneratedGraphQLEntityWithImageCreator();
    private GraphQLTaggableActivityIcon taggableActivityIcon = null;
    @JsonProperty("id")
    public final String id;
    @JsonProperty("image")
    public final GraphQLImage image;
    @JsonProperty("__type__")
    public final GraphQLObjectType objectType;
    @JsonProperty("url")
    public final String urlString;

    /**
     * Empty instance: every field, including objectType, is null.
     */
    public GeneratedGraphQLEntityWithImage() {
        this.id = null;
        this.image = null;
        this.urlString = null;
        this.objectType = null;
    }

    protected GeneratedGraphQLEntityWithImage(Parcel parcel) {
        this.id = parcel.readString();
        this.image = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.urlString = parcel.readString();
        this.objectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeParcelable(this.image, i);
        parcel.writeString(this.urlString);
        parcel.writeParcelable(this.objectType, i);
    }

    public int describeContents() {
        return 0;
    }
}
