/*
 * Immutable model of one recommended application in a feed unit. It holds the application's
 * profile, banner and icon images, several text blocks, sponsorship data, negative-feedback
 * actions and two plain-string tokens. It crosses a parcel as ten entries in field order, eight
 * nested parcelables and two strings. The protected parcel constructor reads them back in exactly
 * that order before the CREATOR returns the concrete subclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLRecommendedApplicationsFeedUnitItem implements Parcelable {
  @JsonProperty("action_text")
  public final GraphQLTextWithEntities actionText;

  @JsonProperty("banner")
  public final GraphQLImage banner;

  @JsonProperty("body")
  public final GraphQLTextWithEntities body;

  @JsonProperty("explanation")
  public final GraphQLTextWithEntities explanation;

  @JsonProperty("hideable_token")
  public final String hideableToken;

  @JsonProperty("icon")
  public final GraphQLImage icon;

  @JsonProperty("negative_feedback_actions")
  public final GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions;

  @JsonProperty("profile")
  public final GraphQLApplication profile;

  @JsonProperty("sponsored_data")
  public final GraphQLSponsoredData sponsoredData;

  @JsonProperty("tracking")
  public final String tracking;

  /**
   * The no-argument form leaves all ten fields null.
   */
  public GeneratedGraphQLRecommendedApplicationsFeedUnitItem() {
    actionText = null;
    banner = null;
    body = null;
    explanation = null;
    hideableToken = null;
    icon = null;
    negativeFeedbackActions = null;
    profile = null;
    sponsoredData = null;
    tracking = null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The order of these writes is the parcel layout; moving one write without moving the matching
    // read shifts every later field.
    parcel.writeParcelable(actionText, flags);
    parcel.writeParcelable(banner, flags);
    parcel.writeParcelable(body, flags);
    parcel.writeParcelable(explanation, flags);
    // The hideable token and the tracking value are written as plain strings, not parcelables, so
    // they must be read back with readString.
    parcel.writeString(hideableToken);
    parcel.writeParcelable(icon, flags);
    parcel.writeParcelable(negativeFeedbackActions, flags);
    parcel.writeParcelable(profile, flags);
    parcel.writeParcelable(sponsoredData, flags);
    parcel.writeString(tracking);
  }

  protected GeneratedGraphQLRecommendedApplicationsFeedUnitItem(Parcel parcel) {
    // Each read passes the loader of the field's declared type, so three fields share the
    // text-with-entities loader and two share the image loader.
    actionText = parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    banner = parcel.readParcelable(GraphQLImage.class.getClassLoader());
    body = parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    explanation = parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    hideableToken = parcel.readString();
    icon = parcel.readParcelable(GraphQLImage.class.getClassLoader());
    negativeFeedbackActions = parcel.readParcelable(GraphQLNegativeFeedbackActionsConnection.class.getClassLoader());
    profile = parcel.readParcelable(GraphQLApplication.class.getClassLoader());
    sponsoredData = parcel.readParcelable(GraphQLSponsoredData.class.getClassLoader());
    tracking = parcel.readString();
  }

  public static final Parcelable.Creator<GraphQLRecommendedApplicationsFeedUnitItem> CREATOR = new Parcelable.Creator<GraphQLRecommendedApplicationsFeedUnitItem>() {

    @Override
    public GraphQLRecommendedApplicationsFeedUnitItem createFromParcel(Parcel source) {
      return new GraphQLRecommendedApplicationsFeedUnitItem(source);
    }

    @Override
    public GraphQLRecommendedApplicationsFeedUnitItem[] newArray(int size) {
      // This only allocates the array; its slots start null.
      return new GraphQLRecommendedApplicationsFeedUnitItem[size];
    }
  };
}
