package com.facebook.ufiservices.ui;

import android.content.Context;

/**
 * Makes the view that shows a comment's attachment; the app binds the one for its surface.
 */
public interface CommentAttachmentViewFactory {
  CommentAttachmentView createView(Context context);
}
