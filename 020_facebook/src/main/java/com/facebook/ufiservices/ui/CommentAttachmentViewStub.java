/*
 * A view stub whose inflated content comes from the injected comment-attachment view factory,
 * which creates a new view for the stub's context.
 */
package com.facebook.ufiservices.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.feed.ui.attachments.FeedCommentAttachmentViewFactory;
import com.facebook.widget.CustomViewStub;

public class CommentAttachmentViewStub extends CustomViewStub {
  public CommentAttachmentViewStub(Context context) {
    super(context);
  }

  public CommentAttachmentViewStub(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public CommentAttachmentViewStub(Context context, AttributeSet attributeSet, int defaultStyle) {
    super(context, attributeSet, defaultStyle);
  }

  @Override
  protected View getInflatedLayout() {
    // Both casts are unchecked at compile time. The factory is cast to
    // CommentAttachmentViewFactory and its result to View, so a factory of another type fails here
    // with a ClassCastException.
    return (View) ((CommentAttachmentViewFactory)FeedCommentAttachmentViewFactory.getInstance(getInjector()))
        .createView(context);
  }
}
