package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.graphql.enums.GraphQLObjectType;

public class GraphQLAlbum extends GeneratedGraphQLAlbum {
  public GraphQLAlbum() {
    super();
  }

  public GraphQLAlbum(Parcel in) {
    super(in);
  }

  public GraphQLAlbum(GraphQLAlbum$Builder builder) {
    super(builder);
  }

  public String getId() {
    return id;
  }

  public GraphQLMediaSetMediaConnection getMedia() {
    return media;
  }

  public GraphQLActor getOwner() {
    return owner;
  }

  public GraphQLTextWithEntities getTitle() {
    return title;
  }

  /**
   * The photo shown as the album's cover; null when the album has none.
   */
  public GraphQLPhoto getAlbumCover() {
    return albumCoverPhoto;
  }

  /** The album's description, which is its message; null when it has none. */
  public GraphQLTextWithEntities getDescription() {
    return message;
  }

  /**
   * The album as a story that was posted to it holds it: the album without its media.
   */
  public GraphQLAlbum asStoryAlbum() {
    GraphQLAlbum$Builder builder = GraphQLAlbum$Builder.from(this);
    builder.media = null;
    return new GraphQLAlbum(builder);
  }

  /** The album as an entity that text can link to. */
  public GraphQLEntity getEntity() {
    return new GraphQLEntity(
        id, new GraphQLObjectType(GraphQLObjectType.ObjectType.Album), urlString);
  }
}
