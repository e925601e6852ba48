package com.facebook.search.news.eyewitness;

import com.facebook.feed.rows.sections.attachments.ui.CollageAttachmentView;
import com.facebook.feed.rows.sections.attachments.ui.CollageAttachmentView$OnImageClickListener;
import com.facebook.graphql.model.GraphQLStoryAttachment;

/**
 * Routes a tap on a collage image according to the kind of attachment tapped.
 */
class EyewitnessCollageAttachmentPartDefinition$EyewitnessCollageBinder$1
    implements CollageAttachmentView$OnImageClickListener {
  final EyewitnessCollageAttachmentPartDefinition$EyewitnessCollageBinder binder;

  EyewitnessCollageAttachmentPartDefinition$EyewitnessCollageBinder$1(
      EyewitnessCollageAttachmentPartDefinition$EyewitnessCollageBinder binder)
  {
    this.binder = binder;
  }

  @Override
  public final void onImageClick(CollageAttachmentView view, GraphQLStoryAttachment attachment, int position)
  {
    // When the attachment is a video, the launcher prepared at the same position plays it; otherwise
    // the media gallery opens.
    if (attachment.isVideo()) {
      this.binder.playFullscreenVideo(view, position);
      return;
    }
    this.binder.openMediaGallery(view, position);
  }
}
