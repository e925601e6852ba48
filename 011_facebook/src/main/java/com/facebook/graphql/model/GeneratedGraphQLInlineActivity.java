/*
 * Holds an inline activity's id, linked node, taggable activity, activity icon and URL. Jackson
 * fills the fields from the JSON keys named in the annotations. The same five fields cross an
 * Android Parcel in one fixed order, and CREATOR hands incoming parcels to
 * GeneratedGraphQLInlineActivity$1.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLInlineActivity implements Parcelable {
    public static final Parcelable.Creator<GraphQLInlineActivity> CREATOR = new GeneratedGraphQLInlineActivity$1();

    @JsonProperty("id")
    public final String id;

    @JsonProperty("object")
    public final GraphQLNode object;
    private GraphQLNode cachedObject = null;

    @JsonProperty("taggable_activity")
    public final GraphQLTaggableActivity taggableActivity;

    @JsonProperty("taggable_activity_icon")
    public final GraphQLTaggableActivityIcon taggableActivityIcon;

    @JsonProperty("url")
    public final String urlString;

    /**
     * Every field is null on this path.
     */
    public GeneratedGraphQLInlineActivity() {
        this.id = null;
        this.object = null;
        this.taggableActivity = null;
        this.taggableActivityIcon = null;
        this.urlString = null;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, object, taggable activity, icon, URL.
     * Reordering either side misaligns every later field. Each nested Parcelable is read with its
     * own class's loader so the Parcel can resolve the concrete class.
     */
    protected GeneratedGraphQLInlineActivity(Parcel parcel) {
        this.id = parcel.readString();
        this.object = (GraphQLNode) parcel.readParcelable(GraphQLNode.class.getClassLoader());
        this.taggableActivity = (GraphQLTaggableActivity) parcel.readParcelable(GraphQLTaggableActivity.class.getClassLoader());
        this.taggableActivityIcon = (GraphQLTaggableActivityIcon) parcel.readParcelable(GraphQLTaggableActivityIcon.class.getClassLoader());
        this.urlString = parcel.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // A null nested object is written as a null marker and comes back as null from
        // readParcelable. The flags in i are passed through unchanged.
        parcel.writeString(this.id);
        parcel.writeParcelable(this.object, i);
        parcel.writeParcelable(this.taggableActivity, i);
        parcel.writeParcelable(this.taggableActivityIcon, i);
        parcel.writeString(this.urlString);
    }
}
