/*
 * Contract the gallery UI uses to request photo metadata, feedback and tag changes, with results
 * reported asynchronously to the listener.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.photos.base.tagging.Tag;

/**
 * An interface between UX code and fetching/modifying fetched data.
 */
public interface ConsumptionDataAdapter {
  /**
   * The implementation in this package drops results that arrive while no listener is set.
   */
  void setListener(ConsumptionDataAdapter$ConsumptionDataAdapterListener listener);

  void clearListener();

  void fetchMetadata(long currentPhotoFbid);

  void fetchFeedback(long currentPhotoFbid);

  void fetchFeedbackWithAttribution(long currentPhotoFbid);

  void fetchFaceboxes(long currentPhotoFbid);

  void updateCaption(long currentPhotoFbid, String editedComment);

  void setLiked(long currentPhotoFbid, boolean isLiked);

  void addTag(String mediaFbid, Tag tag);

  void removeTag(String mediaFbid, Tag tag);

  void deleteTag(long mediaFbid, long tagId);
}
