/*
 * Immutable, parcelable friend list model made of a posting permission flag, an icon, an id, a
 * list type, a name and a url, each bound to a JSON key. writeToParcel and the Parcel constructor
 * share a fixed six-value order, with the list type carried as a serialized enum. The creator is a
 * separate class that calls the Parcel constructor of the GraphQLFriendList subclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLFriendListType;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLFriendList implements Parcelable {
  public static final Parcelable.Creator<GraphQLFriendList> CREATOR = new GeneratedGraphQLFriendList$1();

  private GraphQLNode node = null;

  private GraphQLEntity entity = null;

  private GraphQLPrivacyAudienceMember privacyAudienceMember = null;

  @JsonProperty("can_viewer_post")
  public final boolean canViewerPost;

  @JsonProperty("icon_image")
  public final GraphQLImage iconImage;

  @JsonProperty("id")
  public final String id;

  @JsonProperty("list_type")
  public final GraphQLFriendListType listType;

  @JsonProperty("name")
  public final String name;

  @JsonProperty("url")
  public final String urlString;

  public GeneratedGraphQLFriendList() {
    this.canViewerPost = false;
    this.iconImage = null;
    this.id = null;
    // A default instance gets a non-null list type, so code reading listType from an empty model
    // sees a constant instead of null.
    this.listType = GraphQLFriendListType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.name = null;
    this.urlString = null;
  }

  protected GeneratedGraphQLFriendList(Parcel parcel) {
    this.canViewerPost = parcel.readByte() == 1;
    this.iconImage = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
    this.id = parcel.readString();
    // Java serialization resolves an enum to its existing constant, so identity comparisons on
    // listType still hold after a round trip.
    this.listType = (GraphQLFriendListType) parcel.readSerializable();
    this.name = parcel.readString();
    this.urlString = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte((byte) (canViewerPost ? 1 : 0));
    dest.writeParcelable(iconImage, flags);
    dest.writeString(id);
    dest.writeSerializable(listType);
    dest.writeString(name);
    dest.writeString(urlString);
  }
}
