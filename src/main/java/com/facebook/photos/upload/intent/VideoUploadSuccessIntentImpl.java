package com.facebook.photos.upload.intent;

import android.content.Intent;

import com.facebook.ipc.feed.PermalinkStoryIdParams;
import com.facebook.ipc.feed.ViewPermalinkIntentFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Opens the permalink of the story that holds the uploaded video; the story's id is the target's
 * id and the video's id joined as VideoUploadIntentUtil joins them.
 */
@Singleton
public class VideoUploadSuccessIntentImpl implements VideoUploadSuccessIntent {
  private final ViewPermalinkIntentFactory viewPermalinkIntentFactory;

  @Inject
  public VideoUploadSuccessIntentImpl(ViewPermalinkIntentFactory viewPermalinkIntentFactory) {
    this.viewPermalinkIntentFactory = viewPermalinkIntentFactory;
  }

  @Override
  public Intent getIntent(String targetId, String videoId) {
    return viewPermalinkIntentFactory.createIntent(
        new PermalinkStoryIdParams(targetId + "_" + videoId, null));
  }
}
