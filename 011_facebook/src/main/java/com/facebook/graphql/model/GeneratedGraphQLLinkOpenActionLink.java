/*
 * Holds a link's title and URL string. The values come from the JSON keys, from explicit arguments
 * or from a Parcel. They go back into a Parcel as two strings, title first.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLLinkOpenActionLink implements Parcelable {
    public static final Parcelable.Creator<GraphQLLinkOpenActionLink> CREATOR = new GeneratedGraphQLLinkOpenActionLink$1();

    @JsonProperty("title")
    public final String title;

    @JsonProperty("url")
    public final String urlString;
    private GraphQLStoryActionLink storyActionLink = null;

    public GeneratedGraphQLLinkOpenActionLink() {
        this.title = null;
        this.urlString = null;
    }

    /**
     * The values are stored as given; null is accepted.
     */
    protected GeneratedGraphQLLinkOpenActionLink(String title, String urlString) {
        this.title = title;
        this.urlString = urlString;
    }

    /**
     * Must read in writeToParcel's order, title then URL. Swapping either side swaps the two
     * values.
     */
    protected GeneratedGraphQLLinkOpenActionLink(Parcel parcel) {
        this.title = parcel.readString();
        this.urlString = parcel.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.urlString);
    }
}
