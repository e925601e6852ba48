package com.facebook.feed.rows.sections.attachments.videos;

import android.app.Activity;

import com.facebook.common.android.ActivityMethodAutoProvider;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Assisted provider: the caller gives the attachment, the activity comes from the injector.
 */
public class VideoAttachmentDelegateProvider
    extends AbstractAssistedProvider<VideoAttachmentDelegate> {
  public final VideoAttachmentDelegate get(GraphQLStoryAttachment attachment) {
    return new VideoAttachmentDelegate(
        attachment, ActivityMethodAutoProvider.getInstance(this));
  }
}
