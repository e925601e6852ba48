/*
 * Represents one entry of a nearby-friends feed unit: a context text, the user profile and a
 * tracking string, with Android parcel support. writeToParcel emits the two nested parcelables and
 * then the string, and the parcel constructor reads them back in that order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLFriendsNearbyFeedUnitItem implements Parcelable {
  @JsonProperty("nearby_context")
  public final GraphQLTextWithEntities nearbyContext;

  @JsonProperty("profile")
  public final GraphQLUser profile;

  @JsonProperty("tracking")
  public final String tracking;

  public GeneratedGraphQLFriendsNearbyFeedUnitItem() {
    this.nearbyContext = null;
    this.profile = null;
    this.tracking = null;
  }

  protected GeneratedGraphQLFriendsNearbyFeedUnitItem(Parcel parcel) {
    // Each nested object is read with its own type's class loader; a null written by
    // writeParcelable comes back as null instead of failing.
    this.nearbyContext = (GraphQLTextWithEntities) parcel.readParcelable(
        GraphQLTextWithEntities.class.getClassLoader());
    this.profile = (GraphQLUser) parcel.readParcelable(GraphQLUser.class.getClassLoader());
    this.tracking = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(this.nearbyContext, flags);
    parcel.writeParcelable(this.profile, flags);
    // tracking is the last item written, so any field added after it must also be read after
    // tracking in the parcel constructor.
    parcel.writeString(this.tracking);
  }

  public static final Parcelable.Creator<GraphQLFriendsNearbyFeedUnitItem> CREATOR = new Parcelable.Creator<GraphQLFriendsNearbyFeedUnitItem>() {
    @Override
    public final GraphQLFriendsNearbyFeedUnitItem createFromParcel(Parcel parcel) {
      return new GraphQLFriendsNearbyFeedUnitItem(parcel);
    }

    @Override
    public final GraphQLFriendsNearbyFeedUnitItem[] newArray(int size) {
      return new GraphQLFriendsNearbyFeedUnitItem[size];
    }
  };
}
