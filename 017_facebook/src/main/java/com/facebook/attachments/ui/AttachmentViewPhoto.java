/*
 * Shows a comment's photo attachment at the photo's aspect ratio, with a progress overlay while
 * the parent comment is still posting. bind stores the attachment and then updates the overlay and
 * click handling from the comment's publish state. Last, it sets the aspect ratio and image from
 * the layout helper's info for the media. Dependencies are filled in by injectMe during
 * construction, before the layout is inflated.
 */
package com.facebook.attachments.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.attachments.photos.PhotoAttachmentLayoutHelper;
import com.facebook.attachments.photos.PhotoAttachmentLayoutHelper$PhotoAttachmentInfo;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.graphql.enums.GraphQLFeedOptimisticPublishState;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.intent.feed.DefaultFeedIntentBuilder;
import com.facebook.widget.CustomFrameLayout;

import javax.inject.Inject;

public class AttachmentViewPhoto extends CustomFrameLayout {

  @Inject SecureContextHelper secureContextHelper;
  @Inject DefaultFeedIntentBuilder feedIntentBuilder;
  @Inject PhotoAttachmentLayoutHelper layoutHelper;

  /**
   * Package-visible; assigned by bind and read by isPublished.
   */
  GraphQLStoryAttachment attachment;

  private SimpleDrawableHierarchyView hierarchyView;
  private static final CallerContext callerContext = new CallerContext(AttachmentViewPhoto.class, AnalyticsTag.MODULE_STORY_FEEDBACK_FLYOUT);
  /**
   * Inflated from its stub the first time an unpublished attachment is bound, and null until then.
   */
  private View overlayProgressBar;

  public AttachmentViewPhoto(Context context) {
    this(context, null);
  }

  public AttachmentViewPhoto(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AttachmentViewPhoto(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    inject(this);
    setContentView(R.layout.attachment_view_photo_layout);
    hierarchyView = getView(R.id.attachment_image);
  }

  public final void bind(GraphQLStoryAttachment attachment) {
    this.attachment = attachment;

    // The attachment must be stored first, because both updates read it through isPublished.
    updateProgressBar();
    updateClickListener();

    GraphQLMedia media = attachment.getMedia();
    PhotoAttachmentLayoutHelper$PhotoAttachmentInfo photoAttachmentInfo = layoutHelper.getPhotoAttachmentInfo(media);
    hierarchyView.setAspectRatio(computeAspectRatio(photoAttachmentInfo.getWidth(), photoAttachmentInfo.getHeight()));
    hierarchyView.setImage(photoAttachmentInfo.getImage(), callerContext);
  }

  /**
   * Example: 600x300 gives 2.0. 100x400 gives 0.25, which is below 0.4, so the 4:3 default of
   * 1.3333334 is returned. A zero width or height gives 0 and also falls back to the default.
   */
  private static float computeAspectRatio(int width, int height) {
    float computedRatio = width != 0 && height != 0 ? (width * 1.0f) / height : 0;
    // no dimensions or super height
    if (computedRatio == 0 || isTooTall(computedRatio)) {
      return 1.3333334f;
    }
    return computedRatio;
  }

  private static boolean isTooTall(float aspectRatio) {
    return aspectRatio < .4f;
  }

  private void updateProgressBar() {
    // The overlay is shown while the comment is unpublished. Once published, it is hidden only if
    // it was ever inflated.
    if (!isPublished()) {
      if (overlayProgressBar == null) {
        ViewStub stub = getView(R.id.overlay_progress_bar_stub);
        overlayProgressBar = stub.inflate();
      }
      overlayProgressBar.setVisibility(View.VISIBLE);
    } else if (overlayProgressBar != null) {
      overlayProgressBar.setVisibility(View.GONE);
    }
  }

  private void updateClickListener() {
    OnClickListener clickListener = null;
    // Unpublished attachments get a null listener, which removes any earlier listener from both
    // this view and the image.
    if (isPublished()) {
      clickListener = new AttachmentViewPhoto$1(this);
    }

    setOnClickListener(clickListener);
    hierarchyView.setOnClickListener(clickListener);
  }

  private boolean isPublished() {
    // Requires the parent attachable to be a comment, or the cast fails. A missing parent counts
    // as unpublished.
    GraphQLComment comment = (GraphQLComment) attachment.getParentAttachable();
    if (comment == null) {
      return false;
    }
    GraphQLFeedOptimisticPublishState state = comment.getPublishState();
    // Only the posting and background-retry states count as unpublished. Any other state,
    // including null, counts as published.
    return state != GraphQLFeedOptimisticPublishState.RETRYING_IN_BACKGROUND &&
        state != GraphQLFeedOptimisticPublishState.POSTING;
  }

  private static <T extends View> void inject(T view) {
    injectMe(view, view.getContext());
  }

  private static void injectMe(Object view, Context context) {
    FbInjector injector = FbInjector.get(context);

    AttachmentViewPhoto targetView = (AttachmentViewPhoto) view;
    targetView.feedIntentBuilder = DefaultFeedIntentBuilder.getInstance(injector);
    targetView.layoutHelper = PhotoAttachmentLayoutHelper.getInstance(injector);
    targetView.secureContextHelper = DefaultSecureContextHelper.getInstance(injector);
  }

}
