/*
 * Groups page info with two nested connections, one for all source applications and one for
 * subscribed ones. The JSON keys fill these fields. Each value crosses an Android Parcel as a
 * nested Parcelable, read and written in the same order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLLockedFeedConnection implements Parcelable {
    public static final Parcelable.Creator<GraphQLLockedFeedConnection> CREATOR = new GeneratedGraphQLLockedFeedConnection$1();

    @JsonProperty("page_info")
    public final GraphQLPageInfo pageInfo;

    @JsonProperty("source_applications")
    public final GraphQLLockedFeedAllSourceAppsConnection sourceApplications;

    @JsonProperty("subscribed_source_applications")
    public final GraphQLLockedFeedSubscribedSourceAppsConnection subscribedSourceApplications;

    public GeneratedGraphQLLockedFeedConnection() {
        // All three are null on this path.
        this.pageInfo = null;
        this.sourceApplications = null;
        this.subscribedSourceApplications = null;
    }

    protected GeneratedGraphQLLockedFeedConnection(Parcel parcel) {
        // Each nested object is read with its own class's loader so the Parcel can rebuild the
        // right type. The order matches writeToParcel: page info, all apps, subscribed apps.
        this.pageInfo = (GraphQLPageInfo) parcel.readParcelable(GraphQLPageInfo.class.getClassLoader());
        this.sourceApplications = (GraphQLLockedFeedAllSourceAppsConnection) parcel.readParcelable(GraphQLLockedFeedAllSourceAppsConnection.class.getClassLoader());
        this.subscribedSourceApplications = (GraphQLLockedFeedSubscribedSourceAppsConnection) parcel.readParcelable(GraphQLLockedFeedSubscribedSourceAppsConnection.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The flags in i are passed to each nested write. A null nested object is written as a
        // null marker and reads back as null.
        parcel.writeParcelable(this.pageInfo, i);
        parcel.writeParcelable(this.sourceApplications, i);
        parcel.writeParcelable(this.subscribedSourceApplications, i);
    }
}
