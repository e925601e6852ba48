package com.facebook.photos.intent;

import android.content.Intent;

/**
 * Makes the intents that open photos, a story's photo and a page's recommendations.
 */
public interface PhotosViewIntentBuilder {
  Intent createPhotoIntent(String category);

  Intent createPhotoViewIntent(String photoId);

  Intent createPageRecommendationsIntent(String pageId);

  Intent createStoryPhotoIntent(String photoId, String storyId);
}
