/*
 * Manages face-recognition overlays on composer photo attachments. It draws facebox views over
 * untagged faces, starts and stops a shimmer animation, shows a tag-count badge and answers
 * whether photos still need tagging or face data. getInstance caches one instance per context
 * property bag, or in a static field when there is no bag. Most checks combine the setEnabled flag
 * with the isEnabled state of an experiment manager. Faceboxes go into the shimmer layer when auto
 * tagging is available and that layer exists, and into the image frame otherwise. removeFaceboxes
 * picks its container by the same rule, so a removal finds what was added only while that
 * availability stays the same.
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
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.composer.abtest.UnderwoodQuickExperimentManager;
import com.facebook.facerec.abtest.PreFilledTagQEManager;
import com.facebook.facerec.model.FaceRecImageData;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.photos.LocalPhoto;
import com.facebook.photos.base.photos.Photo;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TaggablePhoto;
import com.facebook.widget.ShimmerFrameLayout;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Contains common methods for auto tagging related functions used in the composer.
 */
@ContextScoped
public class ComposerAttachmentsAutoTaggingController {

  private static ComposerAttachmentsAutoTaggingController sInstance;
  /**
   * Created lazily, then used both as the monitor for instance lookup and as the property-bag key.
   */
  private static volatile Object sLock;
  private List<String> imageIds;
  private boolean enabled;
  private final PreFilledTagQEManager preFilledTagQEManager;
  private final UnderwoodQuickExperimentManager quickExperimentManager;
  private final int faceboxShadowWidth;
  private final int faceboxMargin;

  private static ComposerAttachmentsAutoTaggingController createInstance(InjectorLike injector) {
    return new ComposerAttachmentsAutoTaggingController(
        PreFilledTagQEManager.getInstance(injector),
        UnderwoodQuickExperimentManager.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector));
  }

  public static ComposerAttachmentsAutoTaggingController getInstance(InjectorLike injector) {
    // Double-checked creation; the field is volatile, so the second check sees a lock created by
    // another thread.
    if (sLock == null) {
      synchronized (ComposerAttachmentsAutoTaggingController.class) {
        if (sLock == null) {
          sLock = new Object();
        }
      }
    }

    ScopeSet scopeSet = ScopeSet.get();
    // The previous scopes are saved and restored in finally, even when provisioning throws.
    final byte previousScopes = scopeSet.enterScope((byte) 8);

    try {
      PropertyBag propertyBag;
      Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      } else {
        ContextScope scope = (ContextScope) injector.getInstance(ContextScope.class);
        propertyBag = scope.getPropertyBag(context);
      }
      ComposerAttachmentsAutoTaggingController instance;
      synchronized (sLock) {

        // With a bag, each context keeps its own instance under the sLock key; without one, all
        // callers share sInstance.
        if (propertyBag != null) {
          instance = (ComposerAttachmentsAutoTaggingController) propertyBag.getProperty(sLock);
        } else {
          instance = sInstance;
        }

        if (instance == null) {
          instance = createInstance(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(sLock, instance);
          } else {
            sInstance = instance;
          }
        }
      }
      return instance;
    } finally {
      scopeSet.exitScope(previousScopes);
    }
  }

  @Inject
  public ComposerAttachmentsAutoTaggingController(
      PreFilledTagQEManager preFilledTagQEManager,
      UnderwoodQuickExperimentManager quickExperimentManager,
      Resources resources) {
    this.preFilledTagQEManager = preFilledTagQEManager;
    this.quickExperimentManager = quickExperimentManager;
    this.faceboxShadowWidth = resources.getDimensionPixelSize(R.dimen.facebox_shadow_width);
    this.faceboxMargin = resources.getDimensionPixelSize(R.dimen.facebox_margin);
    this.imageIds = Lists.newArrayList();
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isAspectRatioTaggable(float aspectRatio) {
    // The range is 9:16 (0.5625) to 16:9 (about 1.7778), inclusive. For example, 4:3 (1.333)
    // passes and 2.0 fails. When disabled, every ratio fails.
    return enabled && aspectRatio >= 0.5625f && aspectRatio <= 1.7777778f;
  }

  public boolean isAutoTaggingAvailable() {
    return enabled && preFilledTagQEManager.isEnabled();
  }

  public void addFaceboxesToPhotos(Context context,
          ImmutableList<PhotoItem> photos,
          Map<Long, View> mediaItemValuesToViews,
          int screenWidth) {
    // Each taggable photo's id must map to a view in mediaItemValuesToViews. Non-taggable photos
    // are skipped entirely, including their indicator update.
    for (PhotoItem photoItem : photos) {
      Photo photo = photoItem.getPhoto();
      if (photo instanceof TaggablePhoto) {
        View v = mediaItemValuesToViews.get(photoItem.getId());
        FrameLayout imageFrame = (FrameLayout) v
            .findViewById(R.id.composer_attachment_item_image_frame);
        // Clear the existing faceboxes before drawing them again.
        removeFaceboxes(imageFrame);
        // Removal happens either way, so a frame without the should_add_facebox tag ends up with
        // no faceboxes. screenWidth is passed as the frame-height argument.
        if (Objects.equal(imageFrame.getTag(R.id.should_add_facebox), true)) {
          addFaceboxes(context,
              ((TaggablePhoto) photo).getFaceBoxes(),
              imageFrame,
              imageFrame.getWidth(),
              screenWidth);
        }
        // The badge is refreshed for every taggable photo, whether or not boxes were drawn.
        updateTagIndicator(photoItem, mediaItemValuesToViews);
      }
    }
  }

  public void removeFaceboxes(ViewGroup imageFrame) {
    List<View> viewsToRemove = Lists.newArrayList();
    ShimmerFrameLayout shimmeringLayer = getShimmerLayer(imageFrame);
    // Same container rule as addFaceboxes; if availability changes between add and remove, boxes
    // in the other container stay.
    ViewGroup container =
        isAutoTaggingAvailable() && shimmeringLayer != null ? shimmeringLayer : imageFrame;
    for (int j = 0; j < container.getChildCount(); j++) {
      View child = container.getChildAt(j);
      Object tag = child.getTag(R.id.is_a_facebox);
      if (Objects.equal(tag, true)) {
        viewsToRemove.add(child);
      }
    }
    // Views are collected first and removed afterwards, because removing while indexing would
    // shift later children down and skip some of them.
    for (View v : viewsToRemove) {
      container.removeView(v);
    }
  }

  public void addFaceboxes(
      Context context,
      @Nullable List<FaceBox> faceboxes,
      FrameLayout imageFrame,
      int imageFrameWidth,
      int imageFrameHeight) {
    // Box edges are fractions that get scaled. Horizontal edges scale by `height` and vertical
    // edges by `width`. When the experiment is off, the two are swapped, so horizontal edges use
    // imageFrameWidth.
    int width = imageFrameWidth;
    int height = imageFrameHeight;
    if (faceboxes != null) {
      if (!quickExperimentManager.isEnabled()) {
        // Swap the dimensions used for horizontal and vertical scaling.
        width = imageFrameHeight;
        height = imageFrameWidth;
      }
      List<View> faceboxViews = Lists.newArrayList();
      for (FaceBox facebox : faceboxes) {
        // Already-tagged faces get no box.
        if (!facebox.isTagged()) {
          RectF boundingBox = facebox.getBoundingBox();
          // Each edge is clamped to faceboxMargin from the frame border, then pushed outward by
          // the shadow width. For example, with the experiment off, a 600-wide frame, left 0.25,
          // right 0.5, margin 8 and shadow 2: left = 150 - 2 = 148, right = min(300, 592) + 2 =
          // 302, width 154.
          int left = Math.round(boundingBox.left * height);
          left = Math.max(left, faceboxMargin);
          left -= faceboxShadowWidth;
          int top = Math.round(boundingBox.top * width);
          top = Math.max(top, faceboxMargin);
          top -= faceboxShadowWidth;
          int right = Math.round(boundingBox.right * height);
          right = Math.min(right, height - faceboxMargin);
          right += faceboxShadowWidth;
          int bottom = Math.round(boundingBox.bottom * width);
          bottom = Math.min(bottom, width - faceboxMargin);
          bottom += faceboxShadowWidth;

          // The view is positioned by its top and left margins with top-left gravity, so its size
          // is the distance between the padded edges.
          FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(right - left, bottom - top);
          lp.setMargins(left, top, 0, 0);
          lp.gravity = Gravity.LEFT | Gravity.TOP;
          View faceboxView = new View(context);
          // This tag is what removeFaceboxes searches for.
          faceboxView.setTag(R.id.is_a_facebox, true);
          faceboxView.setBackgroundResource(com.facebook.R.drawable.chrome_facebox);
          faceboxView.setLayoutParams(lp);
          faceboxViews.add(faceboxView);
        }
      }
      ShimmerFrameLayout shimmeringLayer = getShimmerLayer(imageFrame);
      if (isAutoTaggingAvailable() && shimmeringLayer != null) {
        addAllViews(shimmeringLayer, faceboxViews);
      } else {
        addAllViews(imageFrame, faceboxViews);
      }
    }
  }

  private void addAllViews(FrameLayout imageFrame, List<View> faceboxViews) {
    for (View v : faceboxViews) {
      imageFrame.addView(v);
    }
  }

  public void startShimmering(Collection<View> attachmentViews) {
    for (View v : attachmentViews) {
      ShimmerFrameLayout shimmeringLayer = getShimmerLayer(v);
      if (shimmeringLayer != null) {
        // The started check keeps a running animation from being restarted; views without a
        // shimmer layer are skipped.
        if (!shimmeringLayer.isAnimationStarted()) {
          shimmeringLayer.startShimmerAnimation();
        }
      }
    }
  }

  public void stopShimmering(Collection<View> attachmentViews) {
    for (View v : attachmentViews) {
      ShimmerFrameLayout shimmeringLayer = getShimmerLayer(v);
      if (shimmeringLayer != null) {
        if (shimmeringLayer.isAnimationStarted()) {
          shimmeringLayer.stopShimmerAnimation();
        }
      }
    }
  }

  public void updateTagIndicator(
      MediaItem mediaItem,
      Map<Long, View> mediaItemValuesToViews) {
    // This depends only on the prefilled-tag experiment, not on the enabled flag. The item's id
    // must map to a view that holds the indicator.
    if (preFilledTagQEManager.isEnabled() && mediaItem instanceof PhotoItem) {
      PhotoItem item = (PhotoItem) mediaItem;
      View v = mediaItemValuesToViews.get(item.getId());
      ImageView tagIndicator = (ImageView) v.findViewById(R.id.composer_attachment_item_tag_indicator);
      int tagCount = item.getTagStore().getTagCount();
      // A count of 0 hides the badge, 1 and 2 get their own icons, and 3 or more share the multi
      // icon.
      if (tagCount == 0) {
        tagIndicator.setVisibility(View.GONE);
      } else {
        int drawableId;
        if (tagCount == 1) {
          drawableId = R.drawable.icon_one_tagged;
        } else if (tagCount == 2) {
          drawableId = R.drawable.icon_two_tagged;
        } else {
          drawableId = R.drawable.icon_multi_tagged;
        }
        tagIndicator.setImageResource(drawableId);
        tagIndicator.setVisibility(View.VISIBLE);
      }
    }
  }

  public ShimmerFrameLayout getShimmerLayer(View view) {
    // Searches the view and its descendants, and returns null when no shimmer layer exists.
    return (ShimmerFrameLayout) view.findViewById(R.id.shimmering_faceboxes_layer);
  }

  @Nullable
  public List<FaceBox> getFaceBoxes(MediaItem mediaItem) {
    List<FaceBox> faceboxes = null;
    // Returns null for non-photo items and for photos that are not taggable, so a null result
    // doesn't mean "no faces".
    if (mediaItem instanceof PhotoItem) {
      PhotoItem item = (PhotoItem) mediaItem;
      faceboxes = item.getPhoto() instanceof TaggablePhoto ?
          ((TaggablePhoto) item.getPhoto()).getFaceBoxes() : null;
    }
    return faceboxes;
  }

  @Nullable
  public List<Tag> getTags(@Nullable MediaItem mediaItem) {
    List<Tag> tags = null;
    // Same null rules as getFaceBoxes, applied to tags.
    if (mediaItem instanceof PhotoItem) {
      PhotoItem item = (PhotoItem) mediaItem;
      tags = item.getPhoto() instanceof TaggablePhoto ?
          ((TaggablePhoto) item.getPhoto()).getTags() : null;
    }
    return tags;
  }

  // Returns true if a selected local photo has no facebox data or has any untagged facebox.
  public boolean hasUntaggedLocalPhotos(List<MediaItem> mediaItems) {
    Preconditions.checkNotNull(mediaItems);
    // Always false while the prefilled-tag experiment is off. Items that are not local photos,
    // photos already processed, and photos with an empty box list never trigger true.
    if (!preFilledTagQEManager.isEnabled()) {
      return false;
    }
    for (MediaItem item : mediaItems) {
      if (!(item instanceof PhotoItem) || !(((PhotoItem) item).getPhoto() instanceof LocalPhoto)) {
        continue;
      }
      LocalPhoto localPhoto = (LocalPhoto) ((PhotoItem) item).getPhoto();
      if (localPhoto.isProcessed()) {
        continue;
      }
      List<FaceBox> faceBoxes = localPhoto.getFaceBoxes();
      if (faceBoxes == null) {
        return true;
      }
      if (faceBoxes.isEmpty()) {
        continue;
      }
      for (FaceBox box : faceBoxes) {
        if (!box.isTagged()) {
          return true;
        }
      }
    }
    return false;
  }

  // Check if all images are in the face rec image set.
  public boolean allInImageIds(List<MediaItem> imagesToFetch) {
    Preconditions.checkNotNull(imagesToFetch);
    for (MediaItem mediaItem : imagesToFetch) {
      // Membership uses the list's equality check; an empty input returns true.
      if (!imageIds.contains(mediaItem.getImageId())) {
        return false;
      }
    }
    return true;
  }

  public void setImageIds(List<FaceRecImageData> faceRecImageDataList) {
    Preconditions.checkNotNull(faceRecImageDataList);
    // The list is replaced, not appended, so ids from an earlier call are dropped.
    imageIds = Lists.newArrayList();
    for (FaceRecImageData faceRecImageData : faceRecImageDataList) {
      imageIds.add(faceRecImageData.getImageId());
    }
  }
}
