/*
 * Immutable edit-action model that Jackson fills from the JSON keys id, message, time and url, and
 * that Android can move across a Parcel. writeToParcel writes id, message, time and urlString in
 * that order, and the Parcel constructor reads them back in that same order. Adding a field means
 * changing both methods at the same position.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLEditAction implements Parcelable {
  public static final Creator<GraphQLEditAction> CREATOR = new GeneratedGraphQLEditAction$1();

  @JsonProperty("id")
  public final String id;
  @JsonProperty("message")
  public final GraphQLTextWithEntities message;
  private GraphQLNode node = null;
  private GraphQLEntity entity = null;
  @JsonProperty("time")
  public final long time;
  @JsonProperty("url")
  public final String urlString;

  /**
   * Leaves every mapped field null or zero, giving Jackson an empty instance to fill from the
   * annotated keys.
   */
  public GeneratedGraphQLEditAction() {
    id = null;
    message = null;
    time = 0;
    urlString = null;
  }

  /**
   * Parcels carry no field names, so reads must follow the write order exactly; message is looked
   * up with its own class loader so the nested Parcelable can be recreated.
   */
  protected GeneratedGraphQLEditAction(Parcel parcel) {
    id = parcel.readString();
    message = (GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    time = parcel.readLong();
    urlString = parcel.readString();
  }

  @Override
  public int describeContents() {
    // Zero means the parceled data holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeParcelable(message, flags);
    parcel.writeLong(time);
    parcel.writeString(urlString);
  }
}
