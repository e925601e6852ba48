package com.facebook.attachments.pages;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.widget.CustomFrameLayout;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * One video page of a page's video list story: the video's thumbnail; a click on the page opens
 * the video.
 */
public class PageVideoListAttachmentView extends CustomFrameLayout {

  private final SimpleDrawableHierarchyView thumbnailView;

  public PageVideoListAttachmentView(Context context) {
    super(context);
    this.thumbnailView = new SimpleDrawableHierarchyView(context);
    addView(
        thumbnailView,
        new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  /**
   * Shows the thumbnail at uri, reusing the view's current controller when it can.
   */
  public void setImageUri(
      @Nullable Uri uri,
      CallerContext callerContext,
      Provider<FbDraweeControllerBuilder> controllerBuilderProvider) {
    thumbnailView.setController(
        controllerBuilderProvider.get()
            .setCallerContext(callerContext)
            .setUri(uri)
            .setOldController(thumbnailView.getController())
            .build());
  }
}
