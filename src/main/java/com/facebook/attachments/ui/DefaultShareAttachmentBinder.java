package com.facebook.attachments.ui;

import android.widget.TextView;

import com.facebook.fbui.widget.layout.ImageBlockLayout;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Shows a shared link of a comment in an image block: the link's image as the thumbnail and its
 * title as the content.
 */
public class DefaultShareAttachmentBinder {

  @Inject
  public DefaultShareAttachmentBinder() {
  }

  public static DefaultShareAttachmentBinder getInstance(InjectorLike injector) {
    return new DefaultShareAttachmentBinder();
  }

  /**
   * An attachment without an image shows no thumbnail. The title view is made on the first bind
   * of a layout and reused by later binds.
   */
  public final void bind(ImageBlockLayout view, GraphQLStoryAttachment attachment) {
    GraphQLImage image = attachment.getMediaImage();
    if (image != null && image.getUri() != null) {
      view.setShowThumbnail(true);
      view.setThumbnailUri(image.getUri());
    } else {
      view.setShowThumbnail(false);
    }

    TextView titleView = null;
    for (int i = 0; i < view.getChildCount(); i++) {
      if (view.getChildAt(i) instanceof TextView && view.getChildAt(i) != view.getThumbnailView()) {
        titleView = (TextView) view.getChildAt(i);
        break;
      }
    }
    if (titleView == null) {
      titleView = new TextView(view.getContext());
      view.addView(titleView);
    }
    titleView.setText(attachment.getTitleOrEmpty());
  }
}
