/*
 * Draws boxes over the untagged faces in composer photo attachments and keeps each attachment's
 * tag-count icon current. For each attachment with a taggable photo, addFaceboxesToAttachments
 * clears old boxes, adds new ones only when the frame is flagged for them, and refreshes the icon.
 * Every box view carries the is_a_facebox tag, and addFaceboxes and removeFaceboxes choose between
 * the shimmer layer and the frame by the same test, so boxes are removed from the parent they were
 * added to. The caller-set autoTaggingEnabled flag gates the aspect-ratio check and, together with
 * the tag experiment, the use of the shimmer layer.
 */
package com.facebook.composer.ui.tagging;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.composer.abtest.ComposerLargeThumbnailQEManager;
import com.facebook.composer.abtest.UnderwoodQuickExperimentManager;
import com.facebook.facerec.abtest.PreFilledTagQEManager;
import com.facebook.inject.ContextScoped;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.photos.Photo;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TaggablePhoto;
import com.facebook.widget.ShimmerFrameLayout;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

@ContextScoped
public class ComposerAttachmentsAutoTaggingController {
  private final PreFilledTagQEManager tagQEManager;
  /**
   * Read once at construction; when true, addFaceboxes swaps the width and height it receives
   * before scaling the face rects.
   */
  private final boolean quickExperimentEnabled;
  /**
   * Pixel sizes from resources: the margin keeps boxes away from the image edges, and the shadow
   * width grows each box outward on every side.
   */
  private final int faceboxShadowWidth;
  private final int faceboxMargin;

  /**
   * False until setAutoTaggingEnabled(true) is called; both isAspectRatioInRange and
   * isAutoTaggingActive return false while it is off.
   */
  private boolean autoTaggingEnabled;

  @Inject
  public ComposerAttachmentsAutoTaggingController(
      ComposerLargeThumbnailQEManager qeManager,
      PreFilledTagQEManager tagQEManager,
      UnderwoodQuickExperimentManager underwoodQE,
      Resources resources) {
    this.quickExperimentEnabled = underwoodQE.isEnabled();
    this.tagQEManager = tagQEManager;
    this.faceboxShadowWidth = resources.getDimensionPixelSize(R.dimen.facebox_shadow_width);
    this.faceboxMargin = resources.getDimensionPixelSize(R.dimen.facebox_margin);
  }

  public void setAutoTaggingEnabled(boolean enabled) {
    this.autoTaggingEnabled = enabled;
  }

  /**
   * Check if the provided aspect ratio is in the range where
   * auto-tagging can work.
   */
  public boolean isAspectRatioInRange(float ratio) {
    // Inclusive range from 9:16 (0.5625) to 16:9 (about 1.778); for example 4:3 = 1.333 passes and
    // 2.0 fails.
    boolean validAspectRatio = ratio >= 9f / 16f && ratio <= 16f / 9f;
    return autoTaggingEnabled && validAspectRatio;
  }

  public boolean isAutoTaggingActive() {
    // Needs both the caller's flag and the experiment; this decides whether boxes go in the
    // shimmer layer or directly in the frame.
    return autoTaggingEnabled && tagQEManager.isEnabled();
  }

  public void addFaceboxesToAttachments(
      Context context,
      ImmutableList<PhotoItem> attachments,
      Map<Long, View> attachmentViews,
      int maximumImageEdge) {
    for (PhotoItem attachment : attachments) {
      Photo photo = attachment.getPhoto();
      if (!(photo instanceof TaggablePhoto)) {
        continue;
      }

      // Precondition: attachmentViews holds a view for the id of every attachment with a taggable
      // photo.
      View imageView = attachmentViews.get(attachment.getId());
      FrameLayout frame = (FrameLayout) imageView.findViewById(
          R.id.composer_attachment_item_image_frame);
      // Old boxes are cleared even when no new ones will be added, so boxes do not stay after the
      // frame's flag is turned off.
      removeFaceboxes(frame);

      // Objects.equal against true means only a tag set to Boolean true adds boxes; a missing tag
      // (null) or false skips them.
      if (Objects.equal(frame.getTag(R.id.should_add_facebox), true)) {
        // The frame width and maximumImageEdge serve as image width and height; the face rects are
        // fractions that get scaled by these two values.
        addFaceboxes(
            context,
            ((TaggablePhoto) photo).getFaceBoxes(),
            frame,
            frame.getWidth(),
            maximumImageEdge);
      }

      // Runs for every taggable attachment, whether or not boxes were added.
      updateTagIndicator(attachment, attachmentViews);
    }
  }

  public void removeFaceboxes(ViewGroup frame) {
    // Boxes are gathered first and removed afterwards, because removing children inside the index
    // loop would shift the later children and skip some of them.
    List<View> faceboxesToRemove = Lists.newArrayList();

    // Looks where addFaceboxes puts them: the shimmer layer while auto-tagging is active and the
    // frame has one, else the frame itself.
    ViewGroup shimmerLayer = getShimmerLayer(frame);
    if (!isAutoTaggingActive() || shimmerLayer == null) {
      shimmerLayer = frame;
    }
    for (int i = 0; i < shimmerLayer.getChildCount(); i++) {
      View child = shimmerLayer.getChildAt(i);
      if (Objects.equal(child.getTag(R.id.is_a_facebox), true)) {
        faceboxesToRemove.add(child);
      }
    }

    for (View facebox : faceboxesToRemove) {
      shimmerLayer.removeView(facebox);
    }
  }

  public void addFaceboxes(
      Context context,
      @Nullable List<FaceBox> faceBoxes,
      FrameLayout frame,
      int imageWidth,
      int imageHeight) {
    // A null list means no face data, so nothing is added to the frame.
    if (faceBoxes == null) {
      return;
    }

    if (quickExperimentEnabled) {
      // Swap width and height.
      int tmp = imageWidth;
      imageWidth = imageHeight;
      imageHeight = tmp;
    }

    List<View> faceboxViews = Lists.newArrayList();
    for (FaceBox faceBox : faceBoxes) {
      // Faces that already carry a tag get no box.
      if (faceBox.isTagged()) {
        continue;
      }

      // Rect values are fractions of the image. With width 400, margin 8 and shadow 2: p.left 0.01
      // gives 4, raised to 8, minus 2 gives left 6; p.right 0.5 gives 200, min(200, 392) keeps
      // 200, plus 2 gives right 202, so width is 196.
      RectF p = faceBox.getRect();
      int left = Math.round(p.left * imageWidth);
      left = Math.max(left, faceboxMargin) - faceboxShadowWidth;
      int top = Math.round(p.top * imageHeight);
      top = Math.max(top, faceboxMargin) - faceboxShadowWidth;
      int right = Math.round(p.right * imageWidth);
      right = Math.min(right, imageWidth - faceboxMargin) + faceboxShadowWidth;
      int bottom = Math.round(p.bottom * imageHeight);
      bottom = Math.min(bottom, imageHeight - faceboxMargin) + faceboxShadowWidth;
      int width = right - left;
      int height = bottom - top;

      // Top and left margins with top-left gravity put the box at (left, top) inside its parent.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
      params.setMargins(left, top, 0, 0);
      params.gravity = Gravity.TOP | Gravity.LEFT;

      View facebox = new View(context);
      // removeFaceboxes finds boxes only by this tag; a box without it would never be cleared.
      facebox.setTag(R.id.is_a_facebox, true);
      facebox.setBackgroundResource(R.drawable.chrome_facebox);
      facebox.setLayoutParams(params);

      faceboxViews.add(facebox);
    }

    // Same parent choice as removeFaceboxes; changing only one of the two would leave boxes in a
    // parent that is never cleared.
    ShimmerFrameLayout shimmerLayer = getShimmerLayer(frame);
    if (isAutoTaggingActive() && shimmerLayer != null) {
      addViews(shimmerLayer, faceboxViews);
    } else {
      addViews(frame, faceboxViews);
    }
  }

  private void addViews(FrameLayout frame, List<View> views) {
    for (View view : views) {
      frame.addView(view);
    }
  }

  /**
   * Calls startShimmerAnimation only on layers whose animation has not started, and skips views
   * that have no shimmer layer.
   */
  public void startShimmer(Collection<View> imageViews) {
    for (View imageView : imageViews) {
      ShimmerFrameLayout layer = getShimmerLayer(imageView);
      if (layer != null) {
        if (!layer.isAnimationStarted()) {
          layer.startShimmerAnimation();
        }
      }
    }
  }

  /**
   * Mirrors startShimmer: stops only running layers and skips views without a layer.
   */
  public void stopShimmer(Collection<View> imageViews) {
    for (View imageView : imageViews) {
      ShimmerFrameLayout layer = getShimmerLayer(imageView);
      if (layer != null) {
        if (layer.isAnimationStarted()) {
          layer.stopShimmerAnimation();
        }
      }
    }
  }

  public void updateTagIndicator(
      MediaItem mediaItem,
      Map<Long, View> attachmentViews) {
    // Checks the experiment but not autoTaggingEnabled, so the icon updates even while
    // auto-tagging is off; non-photo items are ignored.
    if (!tagQEManager.isEnabled() || !(mediaItem instanceof PhotoItem)) {
      return;
    }

    PhotoItem photoItem = (PhotoItem) mediaItem;
    View imageView = attachmentViews.get(photoItem.getId());
    ImageView tagIndicator = (ImageView) imageView.findViewById(
        R.id.composer_attachment_item_tag_indicator);
    int tagCount = photoItem.getTagSet().getTagCount();
    // A count of zero hides the icon; counts of 1 and 2 get their own icons, and any count of 3 or
    // more uses the multi icon.
    if (tagCount == 0) {
      tagIndicator.setVisibility(View.GONE);
    } else {
      tagIndicator.setImageResource(
          tagCount == 1 ? R.drawable.icon_one_tagged :
          tagCount == 2 ? R.drawable.icon_two_tagged :
          R.drawable.icon_multi_tagged);
      tagIndicator.setVisibility(View.VISIBLE);
    }
  }

  @Nullable
  public List<FaceBox> getFaceBoxes(MediaItem mediaItem) {
    if (!(mediaItem instanceof PhotoItem)) {
      return null;
    }

    PhotoItem photoItem = (PhotoItem) mediaItem;
    return (photoItem.getPhoto() instanceof TaggablePhoto) ?
        ((TaggablePhoto) photoItem.getPhoto()).getFaceBoxes() : null;
  }

  /**
   * Searches the whole subtree of the given view by id and returns null when the view has no such
   * layer.
   */
  public ShimmerFrameLayout getShimmerLayer(View imageView) {
    return (ShimmerFrameLayout)
      imageView.findViewById(R.id.shimmering_faceboxes_layer);
  }

  @Nullable
  public List<Tag> getTags(@Nullable MediaItem mediaItem) {
    if (!(mediaItem instanceof PhotoItem)) {
      return null;
    }

    PhotoItem photoItem = (PhotoItem) mediaItem;
    return (photoItem.getPhoto() instanceof TaggablePhoto) ?
        ((TaggablePhoto) photoItem.getPhoto()).getTags() : null;
  }
}
