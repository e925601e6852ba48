package com.facebook.feed.ui.attachments;

import android.content.Context;

import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;

/**
 * A view kind that can reuse pooled views keyed by getViewClass, falling back to createView.
 */
public abstract class AttachmentViewType {

  /**
   * Reuses a pooled view of this type when one is available, otherwise creates a new one.
   */
  public StoryAttachmentView acquireView(Context context, RecyclableViewPoolManager viewPoolManager) {
    // A null view class or a null pool manager skips pooling, so a new view is always created.
    if (getViewClass() != null && viewPoolManager != null) {
      StoryAttachmentView recycledAttachmentView =
          (StoryAttachmentView) viewPoolManager.getRecycledView(getViewClass());
      if (recycledAttachmentView != null) {
        return recycledAttachmentView;
      }
    }
    return createView(context);
  }

  public abstract Class<? extends StoryAttachmentView> getViewClass();

  protected abstract StoryAttachmentView createView(Context context);
}
