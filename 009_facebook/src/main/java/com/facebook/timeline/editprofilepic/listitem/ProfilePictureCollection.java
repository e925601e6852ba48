/*
 * Holds one album or media set as the list shows it: title, id, photos, album type, media count
 * and the page info of its photos. Both factories funnel through fromMediaSet. It replaces a
 * missing title with an empty string, and a missing media connection with no photos, a count of
 * zero and null page info. The title is the only field that can change after creation, through
 * setTitle.
 */
package com.facebook.timeline.editprofilepic.listitem;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultPageInfoFields;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryInterfaces$MediaSetFields;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryInterfaces$PhotoFields;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$AlbumFieldsModel;
import com.google.common.collect.ImmutableList;

import java.util.Locale;

import javax.annotation.Nullable;

public class ProfilePictureCollection {

  private String title;
  private final String id;
  private final ImmutableList<? extends ProfilePicCollectionQueryInterfaces$PhotoFields> photos;
  private final String albumType;
  private int mediaCount;
  @Nullable
  private final CommonGraphQL2Interfaces$DefaultPageInfoFields pageInfo;

  private ProfilePictureCollection(
      String collectionTitle,
      String collectionId,
      ImmutableList<? extends ProfilePicCollectionQueryInterfaces$PhotoFields> photos,
      String albumType,
      int mediaCount,
      CommonGraphQL2Interfaces$DefaultPageInfoFields pageInfo) {
    this.title = collectionTitle;
    this.id = collectionId;
    this.photos = photos;
    this.albumType = albumType;
    this.mediaCount = mediaCount;
    this.pageInfo = pageInfo;
  }

  public static ProfilePictureCollection fromAlbum(ProfilePicCollectionQueryModels$AlbumFieldsModel model) {
    // The album type is lowercased with a fixed locale so the string does not vary with the device
    // language; a value whose toString is UPLOADS becomes "uploads".
    return fromMediaSet(model, model.getAlbumType().toString().toLowerCase(Locale.US));
  }

  public static ProfilePictureCollection fromMediaSet(ProfilePicCollectionQueryInterfaces$MediaSetFields model, String albumType) {
    // getMedia is read separately for photos, count and page info; the same null check on each
    // keeps them consistent, all empty together when media is absent.
    return new ProfilePictureCollection(
        model.getTitle() != null ? model.getTitle().getText() : "",
        model.getId(),
        (model.getMedia() != null) ? model.getMedia().getNodes() : ImmutableList.<ProfilePicCollectionQueryInterfaces$PhotoFields>of(),
        albumType,
        (model.getMedia() != null) ? model.getMedia().getCount() : 0,
        (model.getMedia() != null) ? model.getMedia().getPageInfo() : null);
  }

  /**
   * Returns this so a title can be set inline on a freshly built collection.
   */
  public final ProfilePictureCollection setTitle(String title) {
    this.title = title;
    return this;
  }

  public final String getTitle() {
    return title;
  }

  public final ImmutableList<? extends ProfilePicCollectionQueryInterfaces$PhotoFields> getPhotos() {
    return photos;
  }

  public final String getId() {
    return id;
  }

  @Nullable
  public final CommonGraphQL2Interfaces$DefaultPageInfoFields getPageInfo() {
    return pageInfo;
  }

  public final String getAlbumType() {
    return this.albumType;
  }

  public final int getMediaCount() {
    return this.mediaCount;
  }
}
