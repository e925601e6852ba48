/*
 * Wraps a list of profile nodes bound to the JSON key nodes and copies it across a Parcel as one
 * list. The reader rebuilds the list with the GraphQLProfile class loader, and ImmutableListHelper
 * wraps it so the field keeps its ImmutableList type.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLFeaturedAboutProfilesConnection implements Parcelable {
    /**
     * Unlike the sibling creators, this nested creator is a non-final class; it builds the
     * concrete GraphQLFeaturedAboutProfilesConnection through its Parcel constructor.
     */
    public static final Parcelable.Creator<GraphQLFeaturedAboutProfilesConnection> CREATOR = new FeaturedAboutProfilesConnectionCreator();
    @JsonProperty("nodes")
    public final ImmutableList<GraphQLProfile> nodes;

    static class FeaturedAboutProfilesConnectionCreator implements Parcelable.Creator<GraphQLFeaturedAboutProfilesConnection> {
        FeaturedAboutProfilesConnectionCreator() {
        }

        public GraphQLFeaturedAboutProfilesConnection createFromParcel(Parcel parcel) {
            return new GraphQLFeaturedAboutProfilesConnection(parcel);
        }

        public GraphQLFeaturedAboutProfilesConnection[] newArray(int i) {
            return new GraphQLFeaturedAboutProfilesConnection[i];
        }
    }

    public GeneratedGraphQLFeaturedAboutProfilesConnection() {
        this.nodes = null;
    }

    protected GeneratedGraphQLFeaturedAboutProfilesConnection(Parcel parcel) {
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLProfile.class.getClassLoader()));
    }

    /**
     * The flags are not passed on because writeList takes none; a null list is written as a null
     * marker that readArrayList turns back into null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.nodes);
    }

    public int describeContents() {
        return 0;
    }
}
