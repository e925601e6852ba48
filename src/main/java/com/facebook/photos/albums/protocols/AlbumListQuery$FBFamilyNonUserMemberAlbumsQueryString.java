package com.facebook.photos.albums.protocols;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The family members of a person who have no account: for each, its id, name and the media set
 * it is tagged in (count, title and the first photos with their image). The query id is the MD5 of
 * the query text; the query has no persisted id.
 */
public class AlbumListQuery$FBFamilyNonUserMemberAlbumsQueryString
  extends TypedGraphQlQueryString<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel>
{
  public AlbumListQuery$FBFamilyNonUserMemberAlbumsQueryString()
  {
    super(AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel.class, false, "FBFamilyNonUserMemberAlbumsQuery", "Query FBFamilyNonUserMemberAlbumsQuery {node(<targetId>){__type__{name},family_non_user_members.first(<album_count>){edges{node{__type__{name},id,name,tagged_mediaset{media.first(<photo_count>){count,edges{node{__type__{name},id,image.size(<image_width>,<image_height>){uri,width,height}}}},title{text}}}}}}}", "7c804ae9041b7f2afec7c3866d2a6b7c", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }

  /** Sets the query's {@code <targetId>} parameter: the person whose family is asked for. */
  public AlbumListQuery$FBFamilyNonUserMemberAlbumsQueryString setUserId(String value) {
    setParam("targetId", value);
    return this;
  }

  /** Sets the query's {@code <album_count>} parameter. */
  public AlbumListQuery$FBFamilyNonUserMemberAlbumsQueryString setAlbumCount(Integer value) {
    setParam("album_count", value);
    return this;
  }

  /** Sets the query's {@code <photo_count>} parameter. */
  public AlbumListQuery$FBFamilyNonUserMemberAlbumsQueryString setPhotoCount(Integer value) {
    setParam("photo_count", value);
    return this;
  }
}
