package com.facebook.orca.threadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.facebook.messaging.photos.service.PhotoMessageItem;
import com.facebook.widget.CustomLinearLayout;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The photos of a message row. Where the row has a loader, the photos sent earlier in the thread
 * can be paged through from here.
 */
public class ThreadViewImageAttachmentView extends CustomLinearLayout {
  @Nullable private ThreadViewImageAttachmentView$PreviousImagesLoader previousImagesLoader;

  public ThreadViewImageAttachmentView(Context context) {
    super(context);
  }

  public ThreadViewImageAttachmentView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Photos of the viewer's own messages sit at the end of the row, others at the start.
   */
  public void setShowForMeUser(boolean showForMeUser) {
    setGravity(showForMeUser ? Gravity.END : Gravity.START);
  }

  public void setPreviousImagesLoader(
      @Nullable ThreadViewImageAttachmentView$PreviousImagesLoader previousImagesLoader) {
    this.previousImagesLoader = previousImagesLoader;
  }

  /**
   * The photos sent earlier in the thread; empty without a loader.
   */
  public ImmutableList<PhotoMessageItem> getPreviousImages() {
    return previousImagesLoader == null
        ? ImmutableList.<PhotoMessageItem>of()
        : previousImagesLoader.getPreviousImages();
  }
}
