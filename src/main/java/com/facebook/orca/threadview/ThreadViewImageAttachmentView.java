package com.facebook.orca.threadview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;

import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.messaging.photos.service.PhotoMessageItem;
import com.facebook.widget.CustomLinearLayout;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The photos of a message row, each drawn through the app's image pipeline. Where the row has a
 * loader, the photos sent earlier in the thread can be paged through from here.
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

  /**
   * Shows these photos, one after the other, 160dp square each.
   */
  public void setImageUris(List<Uri> uris) {
    removeAllViews();
    int size = (int) (160 * getResources().getDisplayMetrics().density);
    for (Uri uri : uris) {
      SimpleDrawableHierarchyView image = new SimpleDrawableHierarchyView(getContext());
      image.setImageURI(uri);
      addView(image, new LayoutParams(size, size));
    }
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
