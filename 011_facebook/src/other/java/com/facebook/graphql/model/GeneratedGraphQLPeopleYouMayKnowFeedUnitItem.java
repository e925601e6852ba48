/*
 * Carries a suggested user's profile, a social-context text and a tracking string, each tied to a
 * JSON key, across an Android Parcel. writeToParcel writes profile, socialContext and then
 * tracking. The Parcel constructor reads them back in that exact order, the two objects with
 * readParcelable and the string with readString.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLPeopleYouMayKnowFeedUnitItem implements Parcelable {

  @JsonProperty("profile")
  public final GraphQLUser profile;
  @JsonProperty("social_context")
  public final GraphQLTextWithEntities socialContext;
  @JsonProperty("tracking")
  public final String tracking;

  public GeneratedGraphQLPeopleYouMayKnowFeedUnitItem() {
    // All three fields are null when no parcel is given.
    profile = null;
    socialContext = null;
    tracking = null;
  }

  protected GeneratedGraphQLPeopleYouMayKnowFeedUnitItem(Parcel in) {
    // Each nested object is read with its own class loader so that its creator can be found.
    profile = (GraphQLUser) in.readParcelable(
        GraphQLUser.class.getClassLoader());
    socialContext = (GraphQLTextWithEntities) in.readParcelable(
        GraphQLTextWithEntities.class.getClassLoader());
    tracking = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(profile, flags);
    dest.writeParcelable(socialContext, flags);
    // tracking goes last, matching the read order.
    dest.writeString(tracking);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLPeopleYouMayKnowFeedUnitItem> CREATOR =
    new Parcelable.Creator<GraphQLPeopleYouMayKnowFeedUnitItem>() {
      @Override
      public GraphQLPeopleYouMayKnowFeedUnitItem createFromParcel(Parcel in) {
        return new GraphQLPeopleYouMayKnowFeedUnitItem(in);
      }

      @Override
      public GraphQLPeopleYouMayKnowFeedUnitItem[] newArray(int size) {
        return new GraphQLPeopleYouMayKnowFeedUnitItem[size];
      }
    };
}
