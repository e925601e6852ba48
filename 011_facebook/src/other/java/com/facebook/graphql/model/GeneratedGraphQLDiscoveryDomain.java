/*
 * Holds a discovery domain's id, name, deprecated type and url as immutable JSON-mapped strings.
 * All four are parcelled with writeString in one fixed order, and the Parcel constructor reads
 * them back the same way. CREATOR delegates to GeneratedGraphQLDiscoveryDomainCreator.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLDiscoveryDomain implements Parcelable {
  @JsonProperty("id")
  public final String id;
  @JsonProperty("name")
  public final String name;
  /**
   * Deprecated but still parcelled, so removing it means changing both writeToParcel and the
   * Parcel constructor together.
   */
  @JsonProperty("type")
  @Deprecated
  public final String type;
  @JsonProperty("url")
  public final String urlString;
  /**
   * Neither field is parcelled, and both start null.
   */
  private GraphQLNode node = null;
  private GraphQLEntity entity = null;

  public GeneratedGraphQLDiscoveryDomain() {
    this.id = null;
    this.name = null;
    this.type = null;
    this.urlString = null;
  }

  protected GeneratedGraphQLDiscoveryDomain(Parcel source) {
    this.id = source.readString();
    this.name = source.readString();
    this.type = source.readString();
    this.urlString = source.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.name);
    dest.writeString(this.type);
    dest.writeString(this.urlString);
  }

  public static final Parcelable.Creator<GraphQLDiscoveryDomain> CREATOR = new GeneratedGraphQLDiscoveryDomainCreator();
}
