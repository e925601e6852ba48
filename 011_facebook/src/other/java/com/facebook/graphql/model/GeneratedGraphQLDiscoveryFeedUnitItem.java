/*
 * Immutable discovery feed item with a hideable token, a profile, a subtitle and a tracking
 * string. It is created by Jackson from JSON, from its builder, or from an Android Parcel. The
 * Parcel constructor reads the four fields in the same order writeToParcel writes them, using
 * readString for strings and readParcelable for nested models. The builder constructor copies the
 * builder's fields by reference, so the item shares its profile and subtitle objects with the
 * builder.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLDiscoveryFeedUnitItem implements Parcelable {
  public static final Creator<GraphQLDiscoveryFeedUnitItem> CREATOR = new GeneratedGraphQLDiscoveryFeedUnitItem$1();

  @JsonProperty("hideable_token")
  public final String hideableToken;
  @JsonProperty("profile")
  public final GraphQLProfile profile;
  @JsonProperty("subtitle")
  public final GraphQLTextWithEntities subtitle;
  @JsonProperty("tracking")
  public final String tracking;

  /**
   * All fields start null, so Jackson assigns only the JSON keys that are present.
   */
  public GeneratedGraphQLDiscoveryFeedUnitItem() {
    hideableToken = null;
    profile = null;
    subtitle = null;
    tracking = null;
  }

  protected GeneratedGraphQLDiscoveryFeedUnitItem(Parcel parcel) {
    hideableToken = parcel.readString();
    profile = (GraphQLProfile)parcel.readParcelable(GraphQLProfile.class.getClassLoader());
    subtitle = (GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    tracking = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(hideableToken);
    parcel.writeParcelable(profile, flags);
    parcel.writeParcelable(subtitle, flags);
    // tracking is written last, matching the final readString in the Parcel constructor.
    parcel.writeString(tracking);
  }

  /**
   * Copies all four builder fields, including hideableToken, which the builder exposes only as a
   * public field.
   */
  protected GeneratedGraphQLDiscoveryFeedUnitItem(GeneratedGraphQLDiscoveryFeedUnitItem$Builder builder) {
    this.hideableToken = builder.hideableToken;
    this.profile = builder.profile;
    this.subtitle = builder.subtitle;
    this.tracking = builder.tracking;
  }
}
