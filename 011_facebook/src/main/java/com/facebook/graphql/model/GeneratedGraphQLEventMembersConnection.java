/*
 * Holds two counts, the member count and the viewer friend count, bound to JSON keys and copied
 * across a Parcel as two ints, count first and then viewerFriendCount. The Parcel constructor
 * reads them in that same order, so swapping one side would swap the values.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLEventMembersConnection implements Parcelable {
    /**
     * Parcel readers use this field to rebuild the concrete GraphQLEventMembersConnection through
     * its Parcel constructor.
     */
    public static final Creator<GraphQLEventMembersConnection> CREATOR = new EventMembersConnectionCreator();
    @JsonProperty("count")
    public final int count;
    @JsonProperty("viewer_friend_count")
    public final int viewerFriendCount;

    static final class EventMembersConnectionCreator implements Creator<GraphQLEventMembersConnection> {
        EventMembersConnectionCreator() {
        }

        public final GraphQLEventMembersConnection createFromParcel(Parcel parcel) {
            return new GraphQLEventMembersConnection(parcel);
        }

        public final GraphQLEventMembersConnection[] newArray(int i) {
            return new GraphQLEventMembersConnection[i];
        }
    }

    /**
     * Both counts start at 0 when nothing is loaded.
     */
    public GeneratedGraphQLEventMembersConnection() {
        this.count = 0;
        this.viewerFriendCount = 0;
    }

    protected GeneratedGraphQLEventMembersConnection(Parcel parcel) {
        this.count = parcel.readInt();
        this.viewerFriendCount = parcel.readInt();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.count);
        parcel.writeInt(this.viewerFriendCount);
    }

    public int describeContents() {
        return 0;
    }
}
