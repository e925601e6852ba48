/*
 * Immutable education-experience model that Jackson fills from id, message, owner, school,
 * time_range and url, and that is written to and read from an Android Parcel. writeToParcel and
 * the Parcel constructor handle the six fields in one fixed order: id, message, owner, school,
 * timeRange, urlString. The two strings go through writeString, and the four nested models go
 * through writeParcelable, which records each object's class so readParcelable can recreate it
 * with the given loader.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLEducationExperience implements Parcelable {
  public static final Creator<GraphQLEducationExperience> CREATOR = new GeneratedGraphQLEducationExperience$1();

  @JsonProperty("id")
  public final String id;
  @JsonProperty("message")
  public final GraphQLTextWithEntities message;
  @JsonProperty("owner")
  public final GraphQLActor owner;
  @JsonProperty("school")
  public final GraphQLPage school;
  private GraphQLNode node = null;
  private GraphQLEntity entity = null;
  @JsonProperty("time_range")
  public final GraphQLEventTimeRange timeRange;
  @JsonProperty("url")
  public final String urlString;

  /**
   * Every field starts null, so JSON keys that are absent leave their fields null.
   */
  public GeneratedGraphQLEducationExperience() {
    id = null;
    message = null;
    owner = null;
    school = null;
    timeRange = null;
    urlString = null;
  }

  /**
   * The order must match writeToParcel exactly; reading owner before message, for example, would
   * hand one model's bytes to another type's creator.
   */
  protected GeneratedGraphQLEducationExperience(Parcel parcel) {
    id = parcel.readString();
    message = (GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    owner = (GraphQLActor)parcel.readParcelable(GraphQLActor.class.getClassLoader());
    school = (GraphQLPage)parcel.readParcelable(GraphQLPage.class.getClassLoader());
    timeRange = (GraphQLEventTimeRange)parcel.readParcelable(GraphQLEventTimeRange.class.getClassLoader());
    urlString = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeParcelable(message, flags);
    parcel.writeParcelable(owner, flags);
    parcel.writeParcelable(school, flags);
    // writeParcelable accepts null and writes a marker that readParcelable turns back into null,
    // so an absent time range survives the round trip.
    parcel.writeParcelable(timeRange, flags);
    parcel.writeString(urlString);
  }
}
