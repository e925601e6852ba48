/*
 * Supplies comment-editing attachment views by inflating a layout whose root is cast to
 * StoryAttachmentsSection; getInstance ignores the injector and returns a new factory on every
 * call.
 */
package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.view.LayoutInflater;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.ui.CommentAttachmentView;
import com.facebook.ufiservices.ui.CommentAttachmentViewFactory;

import javax.inject.Inject;

public class FeedCommentAttachmentViewFactory implements CommentAttachmentViewFactory {
  @Inject
  public FeedCommentAttachmentViewFactory() {
  }

  @Override
  public CommentAttachmentView createView(Context context) {
    // Inflated without a parent, so the root's layout params are not applied; a root of another
    // type throws ClassCastException.
    return (StoryAttachmentsSection) LayoutInflater.from(context)
        .inflate(R.layout.feed_comment_edit_attachment, null);
  }

  public static FeedCommentAttachmentViewFactory getInstance(InjectorLike injector) {
    return new FeedCommentAttachmentViewFactory();
  }
}
