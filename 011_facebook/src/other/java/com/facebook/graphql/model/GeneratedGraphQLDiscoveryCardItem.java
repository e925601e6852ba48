/*
 * Holds a discovery card item's id, subtitle and url as immutable JSON-mapped fields. It parcels
 * them in a fixed order (id, subtitle, url), and the Parcel constructor reads them back in that
 * same order. CREATOR delegates to GeneratedGraphQLDiscoveryCardItemCreator.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLDiscoveryCardItem implements Parcelable {
  @JsonProperty("id")
  public final String id;
  @JsonProperty("subtitle")
  public final GraphQLTextWithEntities subtitle;
  @JsonProperty("url")
  public final String urlString;
  /**
   * Not part of the Parcel form, and starts null.
   */
  private GraphQLNode node = null;

  public GeneratedGraphQLDiscoveryCardItem() {
    this.id = null;
    this.subtitle = null;
    this.urlString = null;
  }

  /**
   * Reads in the order writeToParcel writes, so keep both in step when adding a field.
   */
  protected GeneratedGraphQLDiscoveryCardItem(Parcel source) {
    this.id = source.readString();
    this.subtitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.urlString = source.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeParcelable(this.subtitle, flags);
    dest.writeString(this.urlString);
  }

  public static final Parcelable.Creator<GraphQLDiscoveryCardItem> CREATOR = new GeneratedGraphQLDiscoveryCardItemCreator();
}
