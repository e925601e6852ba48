/*
 * Keeps an icon's dark variant, id and URL string as final fields, and copies them to and from an
 * Android Parcel in the fixed order icon, id, URL.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLMultiBackgroundIcon implements Parcelable {

    @JsonProperty("dark_icon")
    public final GraphQLIcon darkIcon;

    @JsonProperty("id")
    public final String id;

    @JsonProperty("url")
    public final String urlString;

    private GraphQLNode node = null;

    private GraphQLEntity entity = null;

    /**
     * Leaves all three fields null, so any code reading an instance built this way must handle
     * missing values.
     */
    public GeneratedGraphQLMultiBackgroundIcon() {
        this.darkIcon = null;
        this.id = null;
        this.urlString = null;
    }

    protected GeneratedGraphQLMultiBackgroundIcon(Parcel parcel) {
        // The parcel must hold the values exactly as writeToParcel left them. An icon or string
        // that was written as null is read back as null.
        this.darkIcon = (GraphQLIcon) parcel.readParcelable(GraphQLIcon.class.getClassLoader());
        this.id = parcel.readString();
        this.urlString = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.darkIcon, i);
        parcel.writeString(this.id);
        parcel.writeString(this.urlString);
    }

    public static final Creator<GraphQLMultiBackgroundIcon> CREATOR = new GeneratedGraphQLMultiBackgroundIcon$1();
}
