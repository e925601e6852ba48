/*
 * Gives callers the Class objects of the top-level media fetch result models, plus a Jackson
 * TypeReference for a map from strings to media metadata. With these, a caller can name the target
 * type when reading a response.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.LinkedHashMap;

public class MediaFetchQueriesModels {
  public static Class<MediaFetchQueriesModels$MediaFetchFromStoryModel> getMediaFetchFromStoryModelClass() {
    return MediaFetchQueriesModels$MediaFetchFromStoryModel.class;
  }

  public static Class<MediaFetchQueriesModels$MediaFetchFromAlbumModel> getMediaFetchFromAlbumModelClass() {
    return MediaFetchQueriesModels$MediaFetchFromAlbumModel.class;
  }

  public static TypeReference<LinkedHashMap<String, PhotosMetadataGraphQLModels$MediaMetadataModel>> getMediaMetadataMapType() {
    // Each call creates a new anonymous subclass instance. The subclass keeps the full generic map
    // type, which a plain Class object would lose to erasure. LinkedHashMap keeps entries in
    // insertion order.
    return new TypeReference<LinkedHashMap<String, PhotosMetadataGraphQLModels$MediaMetadataModel>>() { };
  }

  public static Class<MediaFetchQueriesModels$MediaFetchFromReactionStoryModel> getMediaFetchFromReactionStoryModelClass() {
    return MediaFetchQueriesModels$MediaFetchFromReactionStoryModel.class;
  }

  public static Class<MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel> getMediaFetchFromMediaSetIdModelClass() {
    return MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel.class;
  }

  public static Class<MediaFetchQueriesModels$MediaFetchFromMediaSetTokenModel> getMediaFetchFromMediaSetTokenModelClass() {
    return MediaFetchQueriesModels$MediaFetchFromMediaSetTokenModel.class;
  }
}
