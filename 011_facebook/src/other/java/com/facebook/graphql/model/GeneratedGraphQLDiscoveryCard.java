/*
 * Holds a discovery card as immutable public fields mapped to JSON keys by @JsonProperty: an id, a
 * url, a cover photo, an icon and four text fields. It parcels them for passing between Android
 * components. The Parcel constructor reads the eight fields in the order writeToParcel writes
 * them. CREATOR hands the reading back to GeneratedGraphQLDiscoveryCardCreator.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLDiscoveryCard implements Parcelable {
  @JsonProperty("cover_photo")
  public final GraphQLFocusedPhoto coverPhoto;
  @JsonProperty("icon_image")
  public final GraphQLImage iconImage;
  @JsonProperty("id")
  public final String id;
  @JsonProperty("short_summary")
  public final GraphQLTextWithEntities shortSummary;
  @JsonProperty("subtitle")
  public final GraphQLTextWithEntities subtitle;
  @JsonProperty("summary")
  public final GraphQLTextWithEntities summary;
  @JsonProperty("title")
  public final GraphQLTextWithEntities title;
  @JsonProperty("url")
  public final String urlString;
  /**
   * Left out of the Parcel form, and null when any constructor finishes.
   */
  private GraphQLNode node = null;

  public GeneratedGraphQLDiscoveryCard() {
    this.coverPhoto = null;
    this.iconImage = null;
    this.id = null;
    this.shortSummary = null;
    this.subtitle = null;
    this.summary = null;
    this.title = null;
    this.urlString = null;
  }

  /**
   * The field order here must match writeToParcel exactly. Parcel data has no field names, so a
   * swap on one side puts values into the wrong fields or fails the casts.
   */
  protected GeneratedGraphQLDiscoveryCard(Parcel source) {
    this.coverPhoto = (GraphQLFocusedPhoto) source.readParcelable(GraphQLFocusedPhoto.class.getClassLoader());
    this.iconImage = (GraphQLImage) source.readParcelable(GraphQLImage.class.getClassLoader());
    this.id = source.readString();
    this.shortSummary = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.subtitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.summary = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.title = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.urlString = source.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Null nested models and null strings are written as null markers and come back as null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.coverPhoto, flags);
    dest.writeParcelable(this.iconImage, flags);
    dest.writeString(this.id);
    dest.writeParcelable(this.shortSummary, flags);
    dest.writeParcelable(this.subtitle, flags);
    dest.writeParcelable(this.summary, flags);
    dest.writeParcelable(this.title, flags);
    dest.writeString(this.urlString);
  }

  /**
   * CREATOR is the field Android looks up to unparcel cards; its createFromParcel builds a
   * GraphQLDiscoveryCard from the Parcel.
   */
  public static final Parcelable.Creator<GraphQLDiscoveryCard> CREATOR = new GeneratedGraphQLDiscoveryCardCreator();
}
