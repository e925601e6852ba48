/*
 * Turns a family non-user-member albums query result into an albums connection with at most one
 * album per member edge. It runs as the transform step on the future built by
 * FamilyAlbumUtil.fetchNonUserMemberAlbums. It reads the logged-in user id from that
 * FamilyAlbumUtil instance and compares it with the target id passed in at construction. A null or
 * empty edge list yields null rather than an empty connection, while edges that all fail the
 * filter yield a connection with no nodes.
 */
package com.facebook.photos.photoset.ui;

import com.facebook.graphql.enums.GraphQLPhotosAlbumAPIType;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.graphql.model.GraphQLAlbum$Builder;
import com.facebook.graphql.model.GraphQLAlbumsConnection;
import com.facebook.graphql.model.GraphQLAlbumsConnection$Builder;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLImage$Builder;
import com.facebook.graphql.model.GraphQLMediaSetMediaConnection;
import com.facebook.graphql.model.GraphQLMediaSetMediaConnection$Builder;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.graphql.model.GraphQLPhoto$Builder;
import com.facebook.photos.albums.protocols.AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel;
import com.facebook.photos.albums.protocols.AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel;
import com.facebook.photos.albums.protocols.AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel;
import com.facebook.photos.albums.protocols.AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel$NodeModel;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

// Parses the album information from the query result
class FamilyAlbumUtil$1
    implements Function<GraphQLResult<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel>, GraphQLAlbumsConnection> {
  /**
   * Holds the logged-in user id provider, which is consulted when deciding whether to keep a
   * member that has no media.
   */
  final FamilyAlbumUtil albumUtil;
  /**
   * Id of the profile whose family albums were queried; it is compared as a decimal string with
   * the logged-in user id.
   */
  final Long targetId;

  FamilyAlbumUtil$1(FamilyAlbumUtil albumUtil, Long targetId) {
    this.albumUtil = albumUtil;
    this.targetId = targetId;
  }

  @Override
  public @Nullable GraphQLAlbumsConnection apply(@Nullable GraphQLResult<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel> graphQLResult) {
    return toAlbumsConnection(graphQLResult);
  }

  /**
   * Returns null if any link from the result down to the edge list is null, and also for an empty
   * edge list, so callers must handle null as well as an empty node list.
   */
  private @Nullable GraphQLAlbumsConnection toAlbumsConnection(@Nullable GraphQLResult<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel> result) {
    GraphQLAlbumsConnection albumsConnection = null;
    if (result == null || result.getData() == null || result.getData().getFamilyNonUserMembers() == null ||
            result.getData().getFamilyNonUserMembers().getEdges() == null) {
      return albumsConnection;
    }

    int edgesCount = result.getData().getFamilyNonUserMembers().getEdges().size();
    ImmutableList<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel> edges = result.getData().getFamilyNonUserMembers().getEdges();
    if (edges.isEmpty()) {
      return albumsConnection;
    }

    final ImmutableList.Builder<GraphQLAlbum> albumsArrBuilder = new ImmutableList.Builder<GraphQLAlbum>();
    for (int i = 0; i < edgesCount; i++) {
      AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel edge = edges.get(i);
      // The album id comes from the member node itself, not from its tagged media set.
      final String albumID = edge.getNode().getId();
      AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel familyAlbum = edge.getNode().getTaggedMediaset();
      GraphQLPhoto graphQLPreviewPhoto = null;

      // Only the first media edge becomes the preview; its image URI is used both as the image URI
      // and as the photo URL, along with the width and height returned for it.
      if (familyAlbum.getMedia().getEdges().size() > 0) {
        AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel$NodeModel previewPhotoNode = familyAlbum.getMedia().getEdges().get(0).getNode();
        graphQLPreviewPhoto = new GraphQLPhoto$Builder()
                .setImage(new GraphQLImage$Builder()
                        .setUriString(previewPhotoNode.getImage().getUri())
                        .setWidth(previewPhotoNode.getImage().getWidth()).
                                setHeight(previewPhotoNode.getImage().getHeight())
                        .build())
                .setUrlString(previewPhotoNode.getImage().getUri()).setId(previewPhotoNode.getId()).build();
      }
      // We create family album only if
      // 1) there is a preview photo, or
      // 2) the target is the logged-in user
      if (graphQLPreviewPhoto != null || (targetId.toString().equals(albumUtil.loggedInUserId.get()))) {
        // Example: with targetId 42 and logged-in id "42", a member with zero media still gets an
        // album, with a null cover photo; for any other viewer that member is skipped. The media
        // count is copied from the query, and every album gets type OTHER and type name
        // FamilyAlbum.
        GraphQLAlbum graphQLAlbum = new GraphQLAlbum$Builder()
                .setCoverPhoto(graphQLPreviewPhoto)
                .setAlbumType(GraphQLPhotosAlbumAPIType.OTHER)
                .setMedia(new GraphQLMediaSetMediaConnection$Builder().setCount(familyAlbum.getMedia().getCount()).build())
                .setTitle(GraphQLHelper.createTextWithEntities(familyAlbum.getTitle().getText()))
                .setId(albumID)
                .setTypeName("FamilyAlbum")
                .build();
        albumsArrBuilder.add(graphQLAlbum);
      }
    }
    // Albums keep the order of the member edges, and skipped members leave no gap.
    GraphQLAlbumsConnection graphQLAlbumsConnection =
            new GraphQLAlbumsConnection$Builder()
                    .setNodes(albumsArrBuilder.build())
                    .build();

    return graphQLAlbumsConnection;
  }
}
