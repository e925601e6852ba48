package com.facebook.graphql.model;

import android.os.Parcel;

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
}
