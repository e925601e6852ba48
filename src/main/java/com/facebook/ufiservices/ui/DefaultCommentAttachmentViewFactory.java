package com.facebook.ufiservices.ui;

import android.content.Context;

import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.flyout.views.CommentAttachmentFallback;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The comment attachment views of surfaces that bind no factory of their own: the plain fallback
 * view.
 */
public class DefaultCommentAttachmentViewFactory implements CommentAttachmentViewFactory {
  @Inject
  public DefaultCommentAttachmentViewFactory() {
  }

  public static DefaultCommentAttachmentViewFactory getInstance(@Nullable InjectorLike injector) {
    return new DefaultCommentAttachmentViewFactory();
  }

  @Override
  public CommentAttachmentView createView(Context context) {
    return new CommentAttachmentFallback(context);
  }
}
