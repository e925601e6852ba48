/*
 * Holds an album's values in public fields that GraphQLAlbum's builder constructor reads. from
 * copies every field of an existing album. Six setters cover a few fields and return the builder
 * for chaining; other fields, such as media in GraphQLAlbum.asStoryAlbum, are assigned directly.
 */
package com.facebook.graphql.model;

/**
 * Mutable builder of GraphQLAlbum; build() makes the album from the values set. from() starts
 * from the values of an existing album.
 */
public class GraphQLAlbum$Builder {
  public GraphQLPhoto albumCoverPhoto;
  public com.facebook.graphql.enums.GraphQLPhotosAlbumAPIType albumType;
  public String typeName;
  public GraphQLApplication application;
  /**
   * If never set, canUpload and canEdit stay false and the two time fields stay 0.
   */
  public boolean canUpload;
  public boolean canEdit;
  public long createdTime;
  public GraphQLPlace explicitPlace;
  public GraphQLFeedback feedback;
  public String id;
  public GraphQLPlace implicitPlace;
  public GraphQLMediaSetMediaConnection media;
  public GraphQLTextWithEntities message;
  public long modifiedTime;
  public String name;
  public GraphQLActor owner;
  public GraphQLPrivacyScope privacyScope;
  public GraphQLTextWithEntities shortSummary;
  public GraphQLTextWithEntities summary;
  public GraphQLTextWithEntities title;
  public String urlString;

  /**
   * Copies references, so the builder shares child models such as feedback, owner and media with
   * the album; the booleans and times are copied by value.
   */
  public static GraphQLAlbum$Builder from(GraphQLAlbum album) {
    GraphQLAlbum$Builder builder = new GraphQLAlbum$Builder();
    builder.albumCoverPhoto = album.albumCoverPhoto;
    builder.albumType = album.albumType;
    builder.typeName = album.typeName;
    builder.application = album.application;
    builder.canUpload = album.canUpload;
    builder.canEdit = album.canEdit;
    builder.createdTime = album.createdTime;
    builder.explicitPlace = album.explicitPlace;
    builder.feedback = album.feedback;
    builder.id = album.id;
    builder.implicitPlace = album.implicitPlace;
    builder.media = album.media;
    builder.message = album.message;
    builder.modifiedTime = album.modifiedTime;
    builder.name = album.name;
    builder.owner = album.owner;
    builder.privacyScope = album.privacyScope;
    builder.shortSummary = album.shortSummary;
    builder.summary = album.summary;
    builder.title = album.title;
    builder.urlString = album.urlString;
    return builder;
  }

  public GraphQLAlbum$Builder setId(String id) {
    this.id = id;
    return this;
  }

  public GraphQLAlbum$Builder setCoverPhoto(GraphQLPhoto coverPhoto) {
    // Writes albumCoverPhoto, the field that GraphQLAlbum.getAlbumCover returns; there is no field
    // named coverPhoto.
    this.albumCoverPhoto = coverPhoto;
    return this;
  }

  public GraphQLAlbum$Builder setAlbumType(com.facebook.graphql.enums.GraphQLPhotosAlbumAPIType albumType) {
    this.albumType = albumType;
    return this;
  }

  public GraphQLAlbum$Builder setTypeName(String typeName) {
    this.typeName = typeName;
    return this;
  }

  public GraphQLAlbum$Builder setMedia(GraphQLMediaSetMediaConnection media) {
    this.media = media;
    return this;
  }

  public GraphQLAlbum$Builder setTitle(GraphQLTextWithEntities title) {
    this.title = title;
    return this;
  }

  public GraphQLAlbum build() {
    // Each call constructs a new GraphQLAlbum from the fields as they stand at that moment.
    return new GraphQLAlbum(this);
  }
}
