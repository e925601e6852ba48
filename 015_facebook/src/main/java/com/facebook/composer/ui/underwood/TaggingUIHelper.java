/*
 * Shows the tags and face boxes of one media item inside a container frame. updateTagsForItem asks
 * the auto-tagging controller for the item's face boxes and tags, then rebuilds one TagView per
 * tag in the container. The tags list and the tag-to-view map are handed once to a
 * TagsViewLayoutHelper, which lays out the tag arrows and shows or hides the tags. Those
 * collections are therefore only ever cleared and refilled, never replaced. setToggleButton must
 * be called before an item with a non-null tag list arrives, because the rebuild sets that
 * button's visibility.
 */
package com.facebook.composer.ui.underwood;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.composer.ui.tagging.ComposerAttachmentsAutoTaggingController;
import com.facebook.inject.Assisted;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.tagging.ui.FaceBoxesView;
import com.facebook.photos.tagging.ui.TagView;
import com.facebook.photos.tagging.ui.TagsViewLayoutHelper;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.nineoldandroids.view.ViewHelper;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * This class standardizes much of the behavior needed to make an item in Underwood visually
 * behave properly for tagging.
 */
public class TaggingUIHelper {
  /**
   * Holds references to the same tags and tagViews collections as this class, set once in
   * initState.
   */
  private TagsViewLayoutHelper layoutHelper;

  private Context context;
  private ComposerAttachmentsAutoTaggingController autoTaggingController;
  private FrameLayout container;
  private FaceBoxesView faceBoxesView;
  @Nullable
  private ImageView tagToggleButton;
  private List<Tag> tags;
  private HashMap<Tag, TagView> tagViews;
  private List<FaceBox> faceBoxes;
  /**
   * Tracks whether the tags are shown; toggleTagsVisibility flips it, and each rebuild that finds
   * tags sets it to true.
   */
  private boolean expanded;

  @Inject
  public TaggingUIHelper(@Assisted FrameLayout container, @Assisted FaceBoxesView faceBoxesView,
      Context context, ComposerAttachmentsAutoTaggingController autoTaggingController) {
    this.container = container;
    this.faceBoxesView = faceBoxesView;
    this.context = context;
    this.autoTaggingController = autoTaggingController;

    initState();
  }

  private void initState() {
    tags = Lists.newArrayList();
    tagViews = Maps.newHashMap();
    expanded = false;

    layoutHelper = new TagsViewLayoutHelper(container);
    // The helper keeps these exact collections, so rebuildTagViews clears them in place rather
    // than assigning new ones.
    layoutHelper.setTagsAndViews(tags, tagViews);
  }

  public void setToggleButton(ImageView tagToggleButton, View.OnClickListener clickListener) {
    this.tagToggleButton = Preconditions.checkNotNull(tagToggleButton);
    tagToggleButton.setOnClickListener(clickListener);
  }

  public void toggleTagsVisibility() {
    if (expanded) {
      layoutHelper.hideTags();
    } else {
      layoutHelper.showTags();
    }
    expanded = !expanded;
  }

  public void refreshLayout() {
    layoutHelper.layoutTagArrows();
  }

  public void updateTagsForItem(MediaItem item, boolean automaticallyShowFaces) {
    // Items that are not photos pass null to the controller, and whatever it returns for null
    // replaces the current face boxes and tags.
    if (!(item instanceof PhotoItem)) {
      updateFaceBoxes(null, false);
      rebuildTagViews(null);
    } else {
      PhotoItem photo = (PhotoItem) item;
      updateFaceBoxes(photo, automaticallyShowFaces);
      rebuildTagViews(photo);
    }
  }

  private void updateFaceBoxes(PhotoItem photo, boolean automaticallyShowFaces) {
    faceBoxes = autoTaggingController.getFaceBoxes(photo);
    faceBoxesView.setFaceBoxes(faceBoxes);
    layoutHelper.setFaceBoxes(faceBoxes);

    // The controller may return null; boxes are shown only when a list exists and the caller asked
    // for them.
    if (faceBoxes != null && automaticallyShowFaces) {
      faceBoxesView.showFaceBoxes();
    }
  }

  private void rebuildTagViews(PhotoItem photo) {
    // Old views are removed from the container before the map is cleared, since afterwards nothing
    // refers to them.
    for (TagView view : tagViews.values()) {
      container.removeView(view);
    }
    tags.clear();
    tagViews.clear();

    List<Tag> tagsForAttachment = autoTaggingController.getTags(photo);
    if (tagsForAttachment != null) {
      for (Tag tag : tagsForAttachment) {
        addTagView(tag);
      }
      // The toggle button is hidden when the photo has an empty tag list. When the list is null,
      // the button, the expanded flag and the cleared tags stay as they are.
      tagToggleButton.setVisibility(tagsForAttachment.isEmpty() ? View.GONE : View.VISIBLE);
      expanded = true;
    }
  }

  private void addTagView(Tag tag) {
    TagView tagView = new TagView(context, tag, false, TagView.DisplayText.FIRST_NAME);
    tagView.getTextView().setTextSize(
        TypedValue.COMPLEX_UNIT_DIP,
        11);

    // Converts 3 dp to pixels, rounding to nearest. Example: density 1.5 gives 4.5 + 0.5, which
    // truncates to 5; density 2 gives 6.
    int padding = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
    tagView.getTextView().setPadding(padding, padding, padding, padding);
    // These tags are display-only, so the remove control is hidden.
    tagView.getRemoveButtonView().setVisibility(View.GONE);
    FrameLayout.LayoutParams tagViewLayoutParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT);
    container.addView(tagView, tagViewLayoutParams);

    tagViews.put(tag, tagView);
    tags.add(tag);
  }
}
