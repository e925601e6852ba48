/*
 * Draws untagged face boxes over composer photo attachments, shows a tag-count indicator on each
 * attachment and starts or stops a shimmer layer. These depend on an auto-tagging flag and two
 * experiment managers. addFaceboxes clears and redraws the boxes for each taggable photo, placing
 * them in the shimmer layer when auto-tagging is active, and removeFaceboxes looks in that same
 * place. The image ids from the latest face-recognition result are kept so allIdsKnown can tell
 * whether every attachment was processed. One instance is kept per context scope, created lazily
 * by getInstance.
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
 * Handles the facebox and tag indicator UI for photo attachments in the composer.
 */
@ContextScoped
public class ComposerAttachmentsAutoTaggingController {
  /**
   * False until setAutoTaggingEnabled is called, so aspect-ratio support and shimmer routing stay
   * off by default.
   */
  private boolean autoTaggingEnabled;

  private final int faceboxShadowWidth;
  private final int faceboxMargin;
  private final PreFilledTagQEManager preFilledTagQEManager;
  /**
   * Replaced wholesale by setFaceRecData; starts empty, so allIdsKnown is false for any non-empty
   * list until data arrives.
   */
  private List<String> faceRecImageIds;
  private final UnderwoodQuickExperimentManager quickExperimentManager;

  /**
   * Fallback instance used only when the current context has no scoped store.
   */
  private static ComposerAttachmentsAutoTaggingController sInstance;
  /**
   * Serves both as the monitor for creation and as the key under which the instance is stored in
   * each context's property bag; volatile lets the double-checked creation below publish it to
   * other threads.
   */
  private static volatile Object sLock;

  private static ComposerAttachmentsAutoTaggingController createInstance(
    InjectorLike injector) {
    return new ComposerAttachmentsAutoTaggingController(
      PreFilledTagQEManager.getInstance(injector),
      UnderwoodQuickExperimentManager.getInstance(injector),
      ResourcesMethodAutoProvider.getInstance(injector));
  }

  public static ComposerAttachmentsAutoTaggingController getInstance(InjectorLike injector) {
    if (sLock == null) {
      synchronized (ComposerAttachmentsAutoTaggingController.class) {
        if (sLock == null) {
          sLock = new Object();
        }
      }
    }
    // Enters the injector scope for this provision and exits it in the finally block, so the scope
    // is restored even when provisioning throws.
    ScopeSet scopeSet = ScopeSet.get();
    byte b = scopeSet.enterScope((byte) 8);
    ComposerAttachmentsAutoTaggingController instance;
    try {
      Context context = injector.getScopeAwareInjector().getInjectorThreadStack()
          .getContext();
      // Without a context on the injector thread stack there is no scope to attach the instance
      // to, so the call fails rather than creating an unscoped one.
      if (context == null) {
        throw new ProvisioningException(
          "Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector
          .getInstance(ContextScope.class);
      PropertyBag contextScopedStore = contextScope.getStore(context);
      // Lookup and creation happen under one lock, so two threads asking for the same context get
      // the same instance.
      synchronized (sLock) {
        if (contextScopedStore != null) {
          instance = (ComposerAttachmentsAutoTaggingController) contextScopedStore.get(sLock);
        } else {
          instance = sInstance;
        }
        if (instance == null) {
          instance = createInstance(injector);
          if (contextScopedStore != null) {
            contextScopedStore.put(sLock, instance);
          } else {
            sInstance = instance;
          }
        }
      }
    } finally {
      scopeSet.exitScope(b);
    }
    return instance;
  }

  @Inject
  public ComposerAttachmentsAutoTaggingController(
      PreFilledTagQEManager preFilledTagQEManager,
      UnderwoodQuickExperimentManager quickExperimentManager,
      Resources resources) {
    this.preFilledTagQEManager = preFilledTagQEManager;
    this.quickExperimentManager = quickExperimentManager;
    // Pixel sizes are read once at construction; drawFaceboxes uses the margin to clamp boxes and
    // the shadow width to widen them.
    this.faceboxShadowWidth = resources.getDimensionPixelSize(R.dimen.facebox_shadow_width);
    this.faceboxMargin = resources.getDimensionPixelSize(R.dimen.facebox_margin);
    this.faceRecImageIds = Lists.newArrayList();
  }

  /**
   * Sets whether auto-tagging is enabled.
   */
  public void setAutoTaggingEnabled(boolean enabled) {
    this.autoTaggingEnabled = enabled;
  }

  /**
   * Whether the given aspect ratio is supported by the auto-tagging logic.
   * Supported aspect ratios range from 9/16 to 16/9.
   */
  public boolean isAspectRatioSupported(float ratio) {
    // Always false while auto-tagging is disabled; for example a 4:3 photo, ratio 1.333, is
    // supported, while 2.0 is not.
    return autoTaggingEnabled && ratio >= 0.5625f &&
        ratio <= 1.7777778f;
  }

  /**
   * Checks whether auto-tagging is enabled and the pre-filled tag experiment is on.
   */
  public boolean isAutoTaggingActive() {
    return autoTaggingEnabled && preFilledTagQEManager.isEnabled();
  }

  /**
   * Draws faceboxes for face bounds in all photos in the given list
   */
  public void addFaceboxes(Context context, ImmutableList<PhotoItem> photoItems,
      Map<Long, View> attachmentToViewCache, int currentImageViewHeight) {
    for (PhotoItem photoItem : photoItems) {
      Photo photo = photoItem.getPhoto();
      if (photo instanceof TaggablePhoto) {
        // Each taggable photo's view is expected to be present in the cache under the item's id.
        View attachmentView = attachmentToViewCache.get(photoItem.getId());
        FrameLayout containerView =
            (FrameLayout) attachmentView
                .findViewById(R.id.composer_attachment_item_image_frame);

        // Remove any existing faceboxes before drawing them again.
        removeFaceboxes(containerView);

        // Objects.equal treats a missing tag as not equal to true, so only containers explicitly
        // marked get boxes redrawn; unmarked ones are only cleared.
        if (Objects.equal(containerView.getTag(R.id.should_add_facebox), true)) {
          List<FaceBox> faceBoxes = ((TaggablePhoto) photo).getFaceBoxes();
          drawFaceboxes(
              context,
              faceBoxes,
              containerView,
              containerView.getWidth(),
              currentImageViewHeight);
        }

        // The indicator is refreshed whether or not boxes were drawn.
        updateTagIndicator(photoItem, attachmentToViewCache);
      }
    }
  }

  public void removeFaceboxes(ViewGroup containerView) {
    List<View> faceBoxViews = Lists.newArrayList();
    // Boxes live in the shimmer layer when auto-tagging is active, matching where drawFaceboxes
    // adds them, so searching the same place finds them.
    if (isAutoTaggingActive()) {
      ViewGroup shimmerLayer = findShimmerLayer(containerView);
      if (shimmerLayer != null) {
        containerView = shimmerLayer;
      }
    }

    // Matches are collected first and removed afterwards; removing inside this index loop would
    // shift later children down and skip some.
    for (int j = 0; j < containerView.getChildCount(); j++) {
      View container = containerView.getChildAt(j);
      if (Objects.equal(container.getTag(R.id.is_a_facebox), true)) {
        faceBoxViews.add(container);
      }
    }

    for (View v : faceBoxViews) {
      containerView.removeView(v);
    }
  }

  public void drawFaceboxes(
      Context context,
      @Nullable List<FaceBox> faceBoxes,
      FrameLayout containerView,
      int requestedWidth,
      int requestedHeight) {
    // A null list draws nothing and leaves existing boxes untouched.
    if (faceBoxes == null) {
      return;
    }
    int imageDisplayWidth = requestedWidth;
    int imageDisplayHeight = requestedHeight;
    // If the experiment is enabled, width and height are transposed.
    if (quickExperimentManager.isEnabled()) {
      imageDisplayWidth = requestedHeight;
      imageDisplayHeight = requestedWidth;
    }

    List<View> boxes = Lists.newArrayList();

    for (FaceBox faceBox : faceBoxes) {
      // Faces already tagged get no box.
      if (faceBox.isTagged()) {
        continue;
      }

      RectF relativeRect = faceBox.getBoundingRect();
      // Scale the relative face bounds to the displayed image, clamped to the margins
      int minLeft = faceboxMargin;
      int minTop = faceboxMargin;
      int maxRight = imageDisplayWidth - faceboxMargin;
      int maxBottom = imageDisplayHeight - faceboxMargin;
      // Worked example with a 400 by 300 image, margin 10 and shadow 4: a rect of left 0.5, top
      // 0.2, right 0.75, bottom 1.0 gives left 196, top 56, right min(300, 290 limit for width is
      // 390) so 304, bottom min(300, 290)+4 = 294, a box 108 by 238 px.
      int left = Math.max(
          Math.round(imageDisplayWidth * relativeRect.left),
          minLeft)
          - faceboxShadowWidth;
      int top = Math.max(
          Math.round(imageDisplayHeight * relativeRect.top),
          minTop)
          - faceboxShadowWidth;
      int right = Math.min(
          Math.round(imageDisplayWidth * relativeRect.right),
          maxRight)
          + faceboxShadowWidth;
      int bottom = Math.min(
          Math.round(imageDisplayHeight * relativeRect.bottom),
          maxBottom)
          + faceboxShadowWidth;

      FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(right - left, bottom - top);
      // The box is positioned by top and left margins only, so gravity must be top-left for those
      // margins to be measured from the container's corner.
      lp.setMargins(left, top, 0, 0);
      lp.gravity = Gravity.TOP | Gravity.LEFT;

      View faceBoxView = new View(context);

      // Mark this View so that we can distinguish this facebox from other children
      faceBoxView.setTag(R.id.is_a_facebox, true);
      faceBoxView.setBackgroundResource(R.drawable.chrome_facebox);

      faceBoxView.setLayoutParams(lp);
      boxes.add(faceBoxView);
    }

    ShimmerFrameLayout shimmerView = findShimmerLayer(containerView);
    // Mirrors the routing in removeFaceboxes; both require auto-tagging to be active and a shimmer
    // layer to exist.
    if (isAutoTaggingActive() && shimmerView != null) {
      addAllViews(shimmerView, boxes);
    } else {
      addAllViews(containerView, boxes);
    }
  }

  private void addAllViews(FrameLayout parent, List<View> children) {
    for (View v : children) {
      parent.addView(v);
    }
  }

  public void startShimmer(Collection<View> attachments) {
    for (View view: attachments) {
      ShimmerFrameLayout shimmerFrameLayout = findShimmerLayer(view);
      // Checking the started state keeps a running animation from being restarted and a stopped
      // one from being stopped again.
      if (shimmerFrameLayout != null && !shimmerFrameLayout.isAnimationStarted()) {
        shimmerFrameLayout.startShimmerAnimation();
      }
    }
  }

  public void stopShimmer(Collection<View> attachments) {
    for (View view : attachments) {
      ShimmerFrameLayout shimmerFrameLayout = findShimmerLayer(view);
      if (shimmerFrameLayout != null && shimmerFrameLayout.isAnimationStarted()) {
        shimmerFrameLayout.stopShimmerAnimation();
      }
    }
  }

  public void updateTagIndicator(
      MediaItem mediaItem,
      Map<Long, View> attachmentToViewCache) {
    // With the experiment off, indicators are never changed here, not even hidden.
    if (preFilledTagQEManager.isEnabled()) {
      if (mediaItem instanceof PhotoItem) {
        PhotoItem photoItem = (PhotoItem) mediaItem;
        View attachmentView = attachmentToViewCache.get(photoItem.getId());
        ImageView tagIndicator = (ImageView) attachmentView
            .findViewById(R.id.composer_attachment_item_tag_indicator);

        int selectedTagsCount = photoItem.getTaggingState().getTagCount();
        int indicatorResId;
        // Zero tags hides the indicator and returns before any image is set; one and two get their
        // own icons, and any other count uses the multi-tag icon.
        if (selectedTagsCount == 0) {
          tagIndicator.setVisibility(View.GONE);
          return;
        } else if (selectedTagsCount == 1) {
          indicatorResId = R.drawable.icon_one_tagged;
        } else if (selectedTagsCount == 2) {
          indicatorResId = R.drawable.icon_two_tagged;
        } else {
          indicatorResId = R.drawable.icon_multi_tagged;
        }
        tagIndicator.setImageResource(indicatorResId);
        tagIndicator.setVisibility(View.VISIBLE);
      }
    }
  }

  @Nullable
  public List<FaceBox> getFaceBoxes(MediaItem mediaItem) {
    // Returns null for anything that is not a photo item with a taggable photo.
    if (mediaItem instanceof PhotoItem) {
      PhotoItem photoItem = (PhotoItem) mediaItem;
      if (photoItem.getPhoto() instanceof TaggablePhoto) {
        return ((TaggablePhoto) photoItem.getPhoto()).getFaceBoxes();
      }
    }
    return null;
  }

  /**
   * Returns the shimmerFrameLayout if found in the view hierarchy, null
   * otherwise.
   */
  public ShimmerFrameLayout findShimmerLayer(View attachmentView) {
    // Searches the whole subtree under the given view, so both an attachment view and a container
    // inside it can be passed.
    return (ShimmerFrameLayout) attachmentView
        .findViewById(R.id.shimmering_faceboxes_layer);
  }

  @Nullable
  public List<Tag> getTags(@Nullable MediaItem mediaItem) {
    // Accepts null and returns null for it, as with any item that is not a photo item holding a
    // taggable photo.
    if (mediaItem instanceof PhotoItem) {
      PhotoItem photoItem = (PhotoItem) mediaItem;
      if (photoItem.getPhoto() instanceof TaggablePhoto) {
        return ((TaggablePhoto) photoItem.getPhoto()).getTags();
      }
    }
    return null;
  }

  public boolean hasUntaggedFaces(List<MediaItem> mediaItems) {
    Preconditions.checkNotNull(mediaItems);
    // Always false while the pre-filled tag experiment is off, whatever the photos contain.
    if (!preFilledTagQEManager.isEnabled()) {
      return false;
    }
    for (MediaItem mediaItem : mediaItems) {
      if (mediaItem instanceof PhotoItem &&
          (Object) ((PhotoItem) mediaItem).getPhoto() instanceof LocalPhoto) {
        LocalPhoto localPhoto = (LocalPhoto) (Object) ((PhotoItem) mediaItem).getPhoto();
        List<FaceBox> faceBoxes = localPhoto.getFaceBoxes();
        // A local photo whose face-box list is null counts as having untagged faces, ending the
        // search at once.
        if (faceBoxes == null) {
          return true;
        }
        // Photos that already have tags are skipped even if some boxes are untagged; otherwise the
        // first untagged box makes the result true.
        if (!faceBoxes.isEmpty() && !localPhoto.hasTags()) {
          for (FaceBox faceBox : faceBoxes) {
            if (faceBox.isTagged()) {
              continue;
            }
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * An empty list gives true; otherwise each item's identifier must appear among the ids from the
   * last setFaceRecData call.
   */
  public boolean allIdsKnown(List<MediaItem> mediaItems) {
    Preconditions.checkNotNull(mediaItems);
    for (MediaItem mediaItem : mediaItems) {
      if (!faceRecImageIds.contains(mediaItem.getIdentifier())) {
        return false;
      }
    }
    return true;
  }

  public void setFaceRecData(List<FaceRecImageData> fullImageData) {
    Preconditions.checkNotNull(fullImageData);
    // Replaces the previous ids instead of adding to them, so ids missing from the new data stop
    // counting as known; duplicate ids are kept.
    faceRecImageIds = Lists.newArrayList();
    for (FaceRecImageData faceRecImageData : fullImageData) {
      faceRecImageIds.add(faceRecImageData.getImageId());
    }
  }
}
