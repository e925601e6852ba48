/*
 * Manages tag and face-box overlays for the photo shown in an Underwood container. bindMediaItem
 * loads face boxes from the auto-tagging controller into FaceBoxesView and registers their rects
 * as obstacles with TagsViewLayoutHelper. It then replaces every TagView in the container with one
 * per tag and lays them out after the container's next layout pass. tagViewMap is shared with the
 * layout helper, and tagsVisible tracks the show/hide toggle. When the edit experiment is on,
 * removing a tag updates the photo, the tag stores, the face boxes, the listeners and the
 * tag-count pill.
 */
package com.facebook.composer.ui.underwood;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.abtest.UnderwoodQuickExperimentManager;
import com.facebook.composer.ui.ComposerStatusView$TagsChangedListener;
import com.facebook.composer.ui.tagging.ComposerAttachmentsAutoTaggingController;
import com.facebook.inject.Assisted;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.analytics.PreFilledTagLogger;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.compat.FacebookPhotoTag;
import com.facebook.photos.galleryutil.GlobalOnLayoutHelper;
import com.facebook.photos.tagging.AutoTaggingHelper;
import com.facebook.photos.tagging.local.RemovedPrefilledTagsDataStore;
import com.facebook.photos.tagging.local.TagStore;
import com.facebook.photos.tagging.shared.FaceBoxesView;
import com.facebook.photos.tagging.shared.layout.TagWithFacebox;
import com.facebook.photos.tagging.shared.layout.TagsViewLayoutHelper;
import com.facebook.photos.tagging.shared.layout.TagsViewLayoutHelperProvider;
import com.facebook.photos.tagging.ui.FaceBoxConverter;
import com.facebook.photos.tagging.ui.TagView;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Has helper methods for tagging actions performed in Underwood.
 */
public class TaggingUIHelper {

  Context context;

  /**
   * Face boxes of the last loaded photo. Tag removal reuses this list to redraw the boxes, and it
   * may be null.
   */
  List<FaceBox> faceBoxes;

  FrameLayout container;
  FaceBoxesView faceBoxesView;

  FaceBoxConverter faceBoxConverter;
  private ComposerAttachmentsAutoTaggingController autoTaggingController;
  TagsViewLayoutHelper tagsViewLayoutHelper;

  PreFilledTagLogger preFilledTagLogger;
  TagStore tagStore;
  RemovedPrefilledTagsDataStore removedTagsStore;
  AutoTaggingHelper autoTaggingHelper;

  boolean tagsVisible = true; // by default tags are shown on page enter.
  private FrameLayout tagToggle;
  private TextView tagCount;
  /**
   * Maps each TagView to its tag point and rect. The layout helper receives this map and positions
   * tags from it.
   */
  HashMap<TagView, TagWithFacebox> tagViewMap;

  private UnderwoodQuickExperimentManager experimentManager;

  ComposerStatusView$TagsChangedListener tagsChangedListener;
  UnderwoodLogger logger;
  TaggingUIHelper$TaggingEventListener eventListener;

  @Inject
  public TaggingUIHelper(
      @Assisted FrameLayout container,
      @Assisted FaceBoxesView faceBoxesView,
      @Assisted TaggingUIHelper$TaggingEventListener eventListener,
      @Assisted UnderwoodLogger logger,
      UnderwoodQuickExperimentManager experimentManager,
      Context context,
      FaceBoxConverter faceBoxConverter,
      ComposerAttachmentsAutoTaggingController autoTaggingController,
      PreFilledTagLogger preFilledTagLogger,
      TagStore tagStore,
      RemovedPrefilledTagsDataStore removedTagsStore,
      AutoTaggingHelper autoTaggingHelper,
      TagsViewLayoutHelperProvider tagsViewLayoutHelperProvider) {

    this.container = container;
    this.faceBoxesView = faceBoxesView;
    this.eventListener = eventListener;
    this.logger = logger;
    this.experimentManager = experimentManager;
    this.context = context;
    this.faceBoxConverter = faceBoxConverter;
    this.autoTaggingController = autoTaggingController;
    this.tagsViewLayoutHelper = tagsViewLayoutHelperProvider.createHelper(this.container);
    this.preFilledTagLogger = preFilledTagLogger;
    this.tagStore = tagStore;
    this.removedTagsStore = removedTagsStore;
    this.autoTaggingHelper = autoTaggingHelper;
    // Runs during construction, so the container must already contain the tag_toggle and tag_count
    // views, or setOnClickListener fails on a null view.
    initViews();
  }

  private void initViews() {
    tagViewMap = Maps.newHashMap();
    tagsViewLayoutHelper.setTags(tagViewMap);
    faceBoxesView.setFaceboxClickedListener(createFaceBoxClickListener());

    tagToggle = (FrameLayout) container.findViewById(R.id.tag_toggle);
    tagCount = (TextView) container.findViewById(R.id.tag_count);

    tagToggle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Both branches update tagsVisible, so the log call below records the new state and the
        // current number of tag views.
        if (tagsVisible) {
          setTagViewsVisible(false);
        } else {
          resetTagViews();
        }

        logger.logTagState(tagsVisible, tagViewMap.keySet().size());
      }
    });
  }

  public void setTagsChangedListener(ComposerStatusView$TagsChangedListener listener) {
    tagsChangedListener = listener;
  }

  public void layoutTags(ImageView targetImageView, int width, int height) {
    tagsViewLayoutHelper.layoutTagsForImage(targetImageView, width, height);
  }

  public void setFaceBoxImage(ImageView imageView) {
    // A null image view, or one with no drawable, leaves the face-box image unchanged.
    if (imageView == null) {
      return;
    }

    if (imageView.getDrawable() != null) {
      faceBoxesView.setImage(imageView.getDrawable(), imageView.getImageMatrix());
    }
  }

  public void bindMediaItem(MediaItem mediaItem, boolean justSwitchedPages, ImageView targetImageView, int firstVisibleItem, int totalItemCount) {
    // A non-photo item has no tags: the loaders run with a null photo, so every existing TagView
    // is removed from the container. The tag toggle is left as it was.
    if (!(mediaItem instanceof PhotoItem)) {
      loadFaceBoxes(null, false, (ImageView) null, 0, 0);
      addTagViews(null, targetImageView, 0, 0);
      return;
    }

    // Face boxes are loaded first so their obstacle rects are already in the layout helper when
    // the deferred tag layout runs.
    loadFaceBoxes((PhotoItem) mediaItem, justSwitchedPages, targetImageView, firstVisibleItem, totalItemCount);
    addTagViews((PhotoItem) mediaItem, targetImageView, firstVisibleItem, totalItemCount);
    refreshTagToggle((PhotoItem) mediaItem);
  }

  public void setTagsVisible(boolean visible) {
    setTagViewsVisible(visible);
    // Also reloads face boxes with a null photo and zero sizes, so the image-setting branch in
    // loadFaceBoxes is skipped.
    loadFaceBoxes(null, false, null, 0, 0);
  }

  private void refreshTagToggle(final PhotoItem photoItem) {
    // Has an effect only when the pages experiment is on. It then hides all tags and shows the
    // pill with the count, or hides the pill when there are no tags.
    if(experimentManager.isEnabledForPages()) {
      setTagViewsVisible(false);
      int numTags = countTags(photoItem);
      if (numTags > 0 && tagToggle != null && tagToggle != null) {
        tagCount.setText(String.valueOf(numTags));
        tagToggle.setVisibility(View.VISIBLE);
      } else {
        tagToggle.setVisibility(View.INVISIBLE);
      }
    }
  }

  private void refreshTagCount(final PhotoItem photoItem) {
    int numTags = countTags(photoItem);
    // Unlike refreshTagToggle, this leaves the tag views alone and also hides the pill when the
    // experiment is off. It runs after a tag is removed, so the pill disappears when the last tag
    // goes.
    if (experimentManager.isEnabledForPages() && numTags > 0 && tagToggle != null && tagToggle != null) {
      tagCount.setText(String.valueOf(numTags));
      tagToggle.setVisibility(View.VISIBLE);
    } else {
      tagToggle.setVisibility(View.INVISIBLE);
    }
  }

  private void loadFaceBoxes(PhotoItem photoItem, boolean photoOnFarLeft, ImageView targetImageView, int width, int height) {
    faceBoxes = autoTaggingController.getFaceBoxes(photoItem);

    // The image is passed to the face-box view only when width exceeds height. For example, 800 by
    // 600 sets it, while 600 by 800 leaves the previous image.
    if (width > height) {  // our image is in landscape mode
      if (targetImageView != null && targetImageView.getDrawable() != null) {
        faceBoxesView.setImage(
            targetImageView.getDrawable(),
            targetImageView.getImageMatrix());
      }
    }

    faceBoxesView.setFaceBoxes(faceBoxConverter.toRects(faceBoxes));

    // The raw FaceBox rects become the layout helper's obstacle rects. A null face-box list gives
    // an empty obstacle list.
    List<RectF> rects = Lists.newArrayList();
    if (faceBoxes != null) {
      for (FaceBox faceBox : faceBoxes) {
        rects.add(faceBox.getRect());
      }
    }

    tagsViewLayoutHelper.setObstacleRects(rects);

    // Boxes are shown only when the caller flags the photo as on the far left, which bindMediaItem
    // passes as justSwitchedPages.
    if (faceBoxes != null && photoOnFarLeft) {
      faceBoxesView.showFaceBoxes();
    }
  }

  @Nullable
  public List<RectF> getTagRects() {
    // Returns the obstacle rects held by the layout helper, which loadFaceBoxes fills with
    // face-box rects.
    return tagsViewLayoutHelper.getObstacleRects();
  }

  private void addTagViews(final PhotoItem photoItem, final ImageView targetImageView, final int firstVisibleItem, final int totalItemCount) {
    // Every old view is detached from the container before the map is cleared, so no stale TagView
    // stays on screen.
    for (TagView tagView : tagViewMap.keySet()) {
      container.removeView(tagView);
    }
    tagViewMap.clear();

    List<Tag> tags = autoTaggingController.getTags(photoItem);

    if (tags != null && !tags.isEmpty()) {
      for (Tag tag : tags) {
        tag.setDisplayed(true);
        addTagView(tag, photoItem);
      }

      tagsViewLayoutHelper.setTags(tagViewMap);
      // Layout is deferred to a listener on the container so it runs after the newly added
      // TagViews have been laid out. It is only scheduled when there is at least one tag.
      GlobalOnLayoutHelper.addRunnableLayoutListener(container, new Runnable() {
        @Override
        public void run() {
          layoutTags(targetImageView, firstVisibleItem, totalItemCount);
        }
      });
    }
  }

  private void setTagViewsVisible(boolean visible) {
    // Shows or hides every tag without animation and records the new state in tagsVisible.
    for (TagView tagView : tagViewMap.keySet()) {
      if (visible) {
        tagView.show(false);
      } else {
        tagView.hide(false);
      }
    }

    tagsVisible = visible;
  }

  /**
   * Shows every tag without animation and sets tagsVisible back to true. The toggle uses it as the
   * "show" path.
   */
  final void resetTagViews() {
    for (TagView tagView : tagViewMap.keySet()) {
      tagView.show(false);
    }

    this.tagsVisible = true;
  }

  private int countTags(final PhotoItem photoItem) {
    List<Tag> tags = autoTaggingController.getTags(photoItem);
    return tags != null ? tags.size() : 0;
  }

  private void addTagView(Tag tag, final PhotoItem photoItem) {

    // Tags default to read-only with no edit or remove affordance. The edit experiment makes them
    // removable and attaches a removal listener below.
    boolean readOnly = true;
    boolean editVisible = false;
    boolean removable = false;
    if (experimentManager.isEnabledForEdit()) {
      readOnly = false;
      removable = true;
      editVisible = true;
    }
    TagView tagView = new TagView(
        context,
        tag,
        removable,
        TagView.DisplayText.FIRST_NAME,
        readOnly,
        editVisible);
    tagView.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);

    if (experimentManager.isEnabledForEdit()) {
      tagView.setListener(createTagViewListener(photoItem, tagView));
    }

    float density = context.getResources().getDisplayMetrics().density;
    // Converts 3dp to pixels, rounding to the nearest value. At density 2.0 this is 3*2+0.5 = 6.5,
    // which truncates to 6. At density 1.5 it is 5.0, giving 5.
    tagView.setTextPadding((int) (3 * density + .5f));

    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT);

    container.addView(tagView, params);
    // The tag's box must be non-null, since its tag point and rect become the map value used for
    // layout.
    tagViewMap.put(tagView, new TagWithFacebox(tag.getBox().getTagPoint(), tag.getBox().getRect()));
  }

  private TagView.TagViewListener createTagViewListener(final PhotoItem photoItem, final TagView tagView) {
    return new TagView.TagViewListener() {
      @Override
      public void onTagRemoved(Tag tag) {
        // Removal needs the photo, the view and the tag, and throws NullPointerException if any is
        // missing.
        Preconditions.checkNotNull(photoItem);
        Preconditions.checkNotNull(tagView);
        Preconditions.checkNotNull(tag);

        // Delete tag from photo system.
        photoItem.removeTag(tag.getId());
        // The face box is marked untagged, so it is drawn as untagged when the boxes are redrawn
        // below.
        if (tag.getBox() instanceof FaceBox) {
          ((FaceBox)tag.getBox()).setTagged(false);
        }

        // Log removing a prefilled tag.
        if (tag.isPrefilled()) {
          // A removed prefilled tag is recorded in the removed-tags store, and then auto-tagging
          // is re-run on the local photo.
          preFilledTagLogger.logPrefilledTagRemoved();
          removedTagsStore.addRemovedTag(context, photoItem, tag.getId());
          autoTaggingHelper.autoTagLocalPhoto(context, photoItem);
        }

        // Update the tag store and the tag UI in Underwood.
        tagStore.removeTag(context, photoItem, tag);
        // A photo tag matches only if both its id and its text equal the removed tag's id and
        // display name. The loop stops at the first match, so at most one entry is removed and
        // iteration does not continue over the changed collection.
        for (FacebookPhotoTag taggedUser : photoItem.getPhotoTags()) {
          if (taggedUser.getId() == tag.getId() && taggedUser.getText().equals(tag.getName().getDisplayName())) {
            photoItem.getPhotoTags().removeTag(taggedUser);
            break;
          }
        }
        // Redraws the face boxes from the stored list, which now includes the untagged box.
        faceBoxesView.setFaceBoxes(faceBoxConverter.toRects(faceBoxes));
        container.removeView(tagView);
        tagViewMap.remove(tagView);
        // The view is detached and unmapped, and the map is handed to the layout helper again
        // before listeners are told the tags changed.
        tagsViewLayoutHelper.setTags(tagViewMap);

        if (tagsChangedListener != null) {
          tagsChangedListener.onTagsChanged();
        }

        // Check if we need to remove the tag pill.
        refreshTagCount(photoItem);
      }
    };
  }

  public boolean areTagsVisible() {
    return tagsVisible;
  }

  public boolean handleTap(PointF clickPoint) {
    Preconditions.checkNotNull(clickPoint);

    // Returns the face-box view's own result for whether the tap was handled.
    return faceBoxesView.handleClick(clickPoint);
  }

  /**
   * Converts a clicked face box rect and forwards it to the event listener.
   * @return A listener that passes the clicked face box to the event listener.
   */
  private FaceBoxesView.FaceBoxClickListener createFaceBoxClickListener() {
    return new FaceBoxesView.FaceBoxClickListener() {
      @Override
      public void onFaceBoxClicked(RectF rect) {
        // Converts the clicked rect back into a FaceBox before handing it to the event listener.
        FaceBox faceBox = faceBoxConverter.toFaceBox(rect);
        eventListener.onFaceBoxClicked(faceBox);
      }
    };
  }
}
