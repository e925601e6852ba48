/*
 * Holds one action link (application, deep-link URL strings, store id and title) as immutable
 * public fields bound to JSON keys, and copies it across an Android Parcel. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them: application, URL list, store
 * id, title. Reordering either side shifts every later value.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLEntityCardActionLink implements Parcelable {
    /**
     * Parcel readers look up this field to rebuild the concrete GraphQLEntityCardActionLink;
     * creation goes through that subclass's Parcel constructor.
     */
    public static final Creator<GraphQLEntityCardActionLink> CREATOR = new EntityCardActionLinkCreator();
    @JsonProperty("application")
    public final GraphQLApplication application;
    @JsonProperty("deep_link_urls")
    public final ImmutableList<String> deepLinkUrlsString;
    @JsonProperty("store_id")
    public final String storeId;
    @JsonProperty("title")
    public final String title;

    static final class EntityCardActionLinkCreator implements Creator<GraphQLEntityCardActionLink> {
        EntityCardActionLinkCreator() {
        }

        public final GraphQLEntityCardActionLink createFromParcel(Parcel parcel) {
            return new GraphQLEntityCardActionLink(parcel);
        }

        public final GraphQLEntityCardActionLink[] newArray(int i) {
            return new GraphQLEntityCardActionLink[i];
        }
    }

    public GeneratedGraphQLEntityCardActionLink() {
        this.application = null;
        this.deepLinkUrlsString = null;
        this.storeId = null;
        this.title = null;
    }

    protected GeneratedGraphQLEntityCardActionLink(Parcel parcel) {
        this.application = (GraphQLApplication) parcel.readParcelable(GraphQLApplication.class.getClassLoader());
        // The URL list is read with the String class loader and then passed to
        // ImmutableListHelper, so the field keeps its ImmutableList type.
        this.deepLinkUrlsString = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
        this.storeId = parcel.readString();
        this.title = parcel.readString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.application, i);
        parcel.writeList(this.deepLinkUrlsString);
        parcel.writeString(this.storeId);
        parcel.writeString(this.title);
    }

    public int describeContents() {
        return 0;
    }
}
