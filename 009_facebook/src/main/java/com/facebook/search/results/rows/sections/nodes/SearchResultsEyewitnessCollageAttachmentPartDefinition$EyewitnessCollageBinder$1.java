/*
 * Routes a tap on a collage tile back to the binder that created this listener, starting video
 * playback for video attachments and opening the media gallery for all others.
 */
package com.facebook.search.results.rows.sections.nodes;

import com.facebook.feed.rows.sections.attachments.ui.CollageAttachmentView;
import com.facebook.feed.rows.sections.attachments.ui.CollageAttachmentView$OnImageClickListener;
import com.facebook.graphql.model.GraphQLStoryAttachment;

class SearchResultsEyewitnessCollageAttachmentPartDefinition$EyewitnessCollageBinder$1
    implements CollageAttachmentView$OnImageClickListener {
  final SearchResultsEyewitnessCollageAttachmentPartDefinition$EyewitnessCollageBinder binder;

  SearchResultsEyewitnessCollageAttachmentPartDefinition$EyewitnessCollageBinder$1(
      SearchResultsEyewitnessCollageAttachmentPartDefinition$EyewitnessCollageBinder eyewitnessCollageBinder) {
    binder = eyewitnessCollageBinder;
  }

  public final void onImageClick(CollageAttachmentView view, GraphQLStoryAttachment attachment,
      int position) {
    // The choice rests on the attachment's own video flag. The position is passed through
    // unchanged, so the binder can use it to index its per-attachment arrays.
    if (attachment.isVideo()) {
      binder.playVideo(view, position);
    } else {
      binder.openGallery(view, position);
    }
  }
}
