/*
 * Holds an album's fields as public final values, which are left empty, copied from a builder, or
 * read back from an Android Parcel. Jackson binds JSON keys to the fields through the JsonProperty
 * names. writeToParcel and the Parcel constructor are a matched pair. They must handle the same
 * fields in the same order, and that order is not the declaration order: albumType and typeName
 * come last. CREATOR is the entry point Android uses to rebuild the concrete GraphQLAlbum from a
 * Parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLPhotosAlbumAPIType;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Abstract class with the fields of an album. Do not use this class
  * directly, use com.facebook.graphql.model.GraphQLAlbum instead.
  * 
  * This class implements Parcelable. When the fields of this
  * class change, make sure to update the parcelling logic as well.
  */
public abstract class GeneratedGraphQLAlbum implements Parcelable {
  
  /**
   * Android finds this static field by the exact name CREATOR when it unmarshals. The result is
   * always the concrete GraphQLAlbum, built from the Parcel, and never this abstract class.
   */
  public static final Parcelable.Creator<GraphQLAlbum> CREATOR = new Parcelable.Creator<GraphQLAlbum>() {
    public GraphQLAlbum createFromParcel(Parcel parcel) {
      return new GraphQLAlbum(parcel);
    }

    // Lets Parcel build typed album arrays. Size is the element count, and every slot starts out
    // null.
    public GraphQLAlbum[] newArray(int size) {
      return new GraphQLAlbum[size];
    }
  };
  private GraphQLNode node = null;
  private GraphQLEntity entity = null;
  @JsonProperty("album_cover_photo")
  public final GraphQLPhoto albumCoverPhoto;
  @JsonProperty("album_type")
  public final GraphQLPhotosAlbumAPIType albumType;
  @JsonProperty("__typename")
  public final String typeName;
  @JsonProperty("application")
  public final GraphQLApplication application;

  @JsonProperty("can_upload")
  public final boolean canUpload;

  @JsonProperty("can_edit")
  public final boolean canEdit;

  @JsonProperty("created_time")
  public final long createdTime;

  @JsonProperty("explicit_place")
  public final GraphQLPlace explicitPlace;

  @JsonProperty("feedback")
  public final GraphQLFeedback feedback;

  @JsonProperty("id")
  public final String id;
  @JsonProperty("implicit_place")
  public final GraphQLPlace implicitPlace;

  @JsonProperty("media")
  public final GraphQLMediaSetMediaConnection media;

  @JsonProperty("message")
  public final GraphQLTextWithEntities message;

  @JsonProperty("modified_time")
  public final long modifiedTime;

  /**
   * Still part of the Parcel layout although deprecated. Removing it means changing writeToParcel
   * and the Parcel constructor together, or every later field is read from the wrong place.
   */
  @JsonProperty("name")
  @Deprecated
  public final String name;

  @JsonProperty("owner")
  public final GraphQLActor owner;

  @JsonProperty("privacy_scope")
  public final GraphQLPrivacyScope privacyScope;

  @JsonProperty("short_summary")
  public final GraphQLTextWithEntities shortSummary;

  @JsonProperty("summary")
  public final GraphQLTextWithEntities summary;

  @JsonProperty("title")
  public final GraphQLTextWithEntities title;

  @JsonProperty("url")
  public final String urlString;

  /**
   * Empty instance: every reference is null, canUpload and canEdit are false and both times are
   * 0L.
   */
  public GeneratedGraphQLAlbum() {
    this.albumCoverPhoto = null;
    this.albumType = null;
    this.typeName = null;
    this.application = null;
    this.canUpload = false;
    this.canEdit = false;
    this.createdTime = 0L;
    this.explicitPlace = null;
    this.feedback = null;
    this.id = null;
    this.implicitPlace = null;
    this.media = null;
    this.message = null;
    this.modifiedTime = 0L;
    this.name = null;
    this.owner = null;
    this.privacyScope = null;
    this.shortSummary = null;
    this.summary = null;
    this.title = null;
    this.urlString = null;
  }

  /**
   * Takes every field from the builder.
   */
  protected GeneratedGraphQLAlbum(GraphQLAlbum$Builder builder) {
    this.albumCoverPhoto = builder.albumCoverPhoto;
    this.albumType = builder.albumType;
    this.typeName = builder.typeName;
    this.application = builder.application;
    this.canUpload = builder.canUpload;
    this.canEdit = builder.canEdit;
    this.createdTime = builder.createdTime;
    this.explicitPlace = builder.explicitPlace;
    this.feedback = builder.feedback;
    this.id = builder.id;
    this.implicitPlace = builder.implicitPlace;
    this.media = builder.media;
    this.message = builder.message;
    this.modifiedTime = builder.modifiedTime;
    this.name = builder.name;
    this.owner = builder.owner;
    this.privacyScope = builder.privacyScope;
    this.shortSummary = builder.shortSummary;
    this.summary = builder.summary;
    this.title = builder.title;
    this.urlString = builder.urlString;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field names,
   * so swapping two reads would put one value into another field or fail a cast.
   */
  protected GeneratedGraphQLAlbum(Parcel in) {
    // Each readParcelable is given the class loader of the expected type, so the nested object's
    // class can be resolved. A null written by writeParcelable comes back as null.
    this.albumCoverPhoto = (GraphQLPhoto) in.readParcelable(GraphQLPhoto.class.getClassLoader());
    this.application = (GraphQLApplication) in.readParcelable(GraphQLApplication.class.getClassLoader());
    // A boolean arrives as one byte, and only the value 1 counts as true. The byte 1 written for
    // canUpload == true reads back as true, and 0 reads back as false.
    this.canUpload = in.readByte() == 1;
    this.canEdit = in.readByte() == 1;
    this.createdTime = in.readLong();
    this.explicitPlace = (GraphQLPlace) in.readParcelable(GraphQLPlace.class.getClassLoader());
    this.feedback = (GraphQLFeedback) in.readParcelable(GraphQLFeedback.class.getClassLoader());
    this.id = in.readString();
    this.implicitPlace = (GraphQLPlace) in.readParcelable(GraphQLPlace.class.getClassLoader());
    this.media = (GraphQLMediaSetMediaConnection) in.readParcelable(GraphQLMediaSetMediaConnection.class.getClassLoader());
    this.message = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.modifiedTime = in.readLong();
    this.name = in.readString();
    this.owner = (GraphQLActor) in.readParcelable(GraphQLActor.class.getClassLoader());
    this.privacyScope = (GraphQLPrivacyScope) in.readParcelable(GraphQLPrivacyScope.class.getClassLoader());
    this.shortSummary = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.summary = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.title = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.urlString = in.readString();
    // The enum travels through Java serialization rather than as a Parcelable. That is why it is
    // cast back from the generic Serializable result.
    this.albumType = (GraphQLPhotosAlbumAPIType) in.readSerializable();
    this.typeName = in.readString();
  }

  public GraphQLPhotosAlbumAPIType getAlbumType() {
    return albumType;
  }

  public String getTypeName() {
    return typeName;
  }

  /**
   * Zero declares that the flattened contents include no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This write order is the layout contract with the Parcel constructor. A new field must go at
    // the same position in both.
    parcel.writeParcelable(albumCoverPhoto, flags);
    parcel.writeParcelable(application, flags);
    // Writes true as byte 1 and false as byte 0, matching the reader's comparison against 1.
    parcel.writeByte((byte) (canUpload ? 1 : 0));
    parcel.writeByte((byte) (canEdit ? 1 : 0));
    parcel.writeLong(createdTime);
    parcel.writeParcelable(explicitPlace, flags);
    parcel.writeParcelable(feedback, flags);
    parcel.writeString(id);
    parcel.writeParcelable(implicitPlace, flags);
    parcel.writeParcelable(media, flags);
    parcel.writeParcelable(message, flags);
    parcel.writeLong(modifiedTime);
    parcel.writeString(name);
    parcel.writeParcelable(owner, flags);
    parcel.writeParcelable(privacyScope, flags);
    parcel.writeParcelable(shortSummary, flags);
    parcel.writeParcelable(summary, flags);
    parcel.writeParcelable(title, flags);
    parcel.writeString(urlString);
    // Written second to last, just before typeName, which mirrors the last two reads in the Parcel
    // constructor.
    parcel.writeSerializable(albumType);
    parcel.writeString(typeName);
  }
}
