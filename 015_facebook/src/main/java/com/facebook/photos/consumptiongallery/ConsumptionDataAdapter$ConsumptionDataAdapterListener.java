/*
 * Callback contract through which the data adapter reports results to UI code; photo events carry
 * a numeric photo id, while tag events carry string ids.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;

import java.util.List;

/**
 * A listener interface for events sent by ConsumptionDataAdapter
 */
public interface ConsumptionDataAdapter$ConsumptionDataAdapterListener {
  /**
   * Called with data loaded by fetchMetadata.
   */
  void onMetadataLoaded(
      long photoId, List<Tag> tags, List<FaceBox> faceBoxes, GraphQLPhoto photo);

  /**
   * Sent by the simple feedback fetch and by the flyout event subscribers, which take the like
   * count from the likers connection.
   */
  void onFeedbackLoaded(long photoId, boolean doesViewerLike, int likeCount, int commentCount);

  /**
   * Sent when a feedback fetch of either type fails, with the id that was requested.
   */
  void onFeedbackFailed(long photoId);

  /**
   * Called with data loaded by fetchFeedbackWithAttribution.
   */
  void onFeedbackLoadedWithOwner(
      long photoId,
      boolean doesViewerLike,
      int likeCount,
      int commentCount,
      String ownerName,
      String privacyIconUri);

  void onCaptionUpdated(long photoId);

  void onLikeChanged(long photoId);

  void onCommentAdded(long photoId);

  void onShareChanged(long photoId);

  void onPhotoAdded(long photoId);

  void onPhotoUpdated(long photoId);

  void onPhotoDeleted(long photoId);

  void onTagsChanged(long photoId);

  void onTagAdded(String mediaFbid);

  void onTagSaved(String tagId);

  void onTagFailed(String tagId);

  void onTagRemoved(String tagId);
}
