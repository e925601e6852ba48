/*
 * Carries one item of a pages feed unit: a page profile, two text-with-entities sentences,
 * sponsored data and two strings, each tied to a JSON key. writeToParcel writes them in declared
 * order, using writeString for the strings and writeParcelable for the rest. The Parcel
 * constructor reads them back with the matching calls in that same order. The CREATOR passes a
 * parcel to the GraphQLPagesYouMayLikeFeedUnitItem constructor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLPagesYouMayLikeFeedUnitItem implements Parcelable {

  @JsonProperty("hideable_token")
  public final String hideableToken;
  @JsonProperty("like_sentence")
  public final GraphQLTextWithEntities likeSentence;
  @JsonProperty("profile")
  public final GraphQLPage profile;
  @JsonProperty("social_context")
  public final GraphQLTextWithEntities socialContext;
  @JsonProperty("sponsored_data")
  public final GraphQLSponsoredData sponsoredData;
  @JsonProperty("tracking")
  public final String tracking;

  /**
   * All six fields are null when no parcel is given.
   */
  public GeneratedGraphQLPagesYouMayLikeFeedUnitItem() {
    hideableToken = null;
    likeSentence = null;
    profile = null;
    socialContext = null;
    sponsoredData = null;
    tracking = null;
  }

  protected GeneratedGraphQLPagesYouMayLikeFeedUnitItem(Parcel in) {
    hideableToken = in.readString();
    // likeSentence and socialContext share a type, so only their position in the parcel tells them
    // apart; swapping these reads would swap the two texts without any error.
    likeSentence = (GraphQLTextWithEntities) in.readParcelable(
        GraphQLTextWithEntities.class.getClassLoader());
    profile = (GraphQLPage) in.readParcelable(
        GraphQLPage.class.getClassLoader());
    socialContext = (GraphQLTextWithEntities) in.readParcelable(
        GraphQLTextWithEntities.class.getClassLoader());
    sponsoredData = (GraphQLSponsoredData) in.readParcelable(
        GraphQLSponsoredData.class.getClassLoader());
    // tracking comes last in the parcel, after the four nested objects.
    tracking = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeString and readString both carry null, so a missing token round-trips as null.
    dest.writeString(hideableToken);
    dest.writeParcelable(likeSentence, flags);
    dest.writeParcelable(profile, flags);
    dest.writeParcelable(socialContext, flags);
    dest.writeParcelable(sponsoredData, flags);
    dest.writeString(tracking);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLPagesYouMayLikeFeedUnitItem> CREATOR =
    new Parcelable.Creator<GraphQLPagesYouMayLikeFeedUnitItem>() {
      @Override
      public GraphQLPagesYouMayLikeFeedUnitItem createFromParcel(Parcel in) {
        return new GraphQLPagesYouMayLikeFeedUnitItem(in);
      }

      @Override
      public GraphQLPagesYouMayLikeFeedUnitItem[] newArray(int size) {
        return new GraphQLPagesYouMayLikeFeedUnitItem[size];
      }
    };
}
