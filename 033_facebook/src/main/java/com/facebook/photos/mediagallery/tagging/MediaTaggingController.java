/*
 * Keeps the tag and face-box overlays on a zoomable photo in step with the photo's metadata and
 * with the tagging mode reported by TaggingStateController. updateMetadata compares new metadata
 * with the last copy, feeds any change into TagToFaceBoxMapper and, while tagging, redraws both
 * overlay views from the mapper. Taps and long presses on the image, and clicks on face boxes with
 * no tag, open a TagTypeaheadDialog. The overlays stay hidden while that dialog is open, and its
 * dismiss listener clears typeaheadDialog and shows them again. Showing the overlays before the
 * image has a drawable is deferred through needsOverlayShow, which the image listener consumes on
 * the next matrix change.
 */
package com.facebook.photos.mediagallery.tagging;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.inject.Assisted;
import com.facebook.inject.Lazy;
import com.facebook.photos.base.analytics.MediaLogger;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$FaceBoxInfo;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges;
import com.facebook.photos.galleryutil.GlobalOnLayoutHelper;
import com.facebook.photos.mediagallery.mutation.MediaMutationGenerator;
import com.facebook.photos.tagging.ui.FaceBoxesView;
import com.facebook.photos.tagging.ui.TagView;
import com.facebook.photos.tagging.shared.TagTypeaheadAdapter;
import com.facebook.widget.images.zoomableimageview.SimpleZoomableImageViewListener;
import com.facebook.widget.images.zoomableimageview.ZoomableImageView;
import com.facebook.widget.images.zoomableimageview.ZoomableImageViewListener;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import com.facebook.photos.tagging.shared.TagTypeaheadAdapter$TagTypeaheadAdapterCallback;

public class MediaTaggingController implements TaggingStateController$TaggingStateListener {
  /**
   * Callbacks for taps on overlays. The shown implementation comes from createTaggingEventHandler;
   * it is passed to the TagsView and called by the face-box click listener.
   */
  public static interface TaggingEventHandler {
    void onEmptyFaceBoxClicked(RectF faceBoxRectF);

    /**
     * In the shown implementation, true shows the tag's remove option and false opens the tagged
     * profile for tags that are not freeform.
     */
    void onTagActionRequested(TagView tagView, boolean shouldRemove);

    void onTagClicked(TagView tagView);
  }

  final ZoomableImageView imageView;
  final FrameLayout parentLayout;

  /**
   * Both overlay views are built in the constructor but are added to parentLayout only if tagging
   * was enabled at construction time.
   */
  @VisibleForTesting TagsView tagsView;
  @VisibleForTesting FaceBoxesView faceBoxesView;

  /**
   * Non-null while a typeahead dialog is open. updateOverlayVisibility shows the overlays only
   * while this is null.
   */
  TagTypeaheadDialog typeaheadDialog;
  TaggingEventHandler eventHandler;

  /**
   * Set when the overlays are asked to show before the image has a drawable. The first matrix
   * change after the drawable exists clears it and shows them.
   */
  boolean needsOverlayShow = false;

  /**
   * Last metadata passed to updateMetadata; null until the first call, which makes each change
   * check return true. The dialog-opening handlers read its id, so they rely on updateMetadata
   * having run first.
   */
  PhotosMetadataGraphQLInterfaces$MediaMetadata mediaMetadata;

  final TagToFaceBoxMapper tagToFaceBoxMapper;
  final MediaMutationGenerator mediaMutationGenerator;
  final TaggingStateController taggingStateController;
  final TypeaheadControllerProvider typeaheadControllerProvider;
  final TaggingIntentControllerProvider taggingIntentControllerProvider;
  final Lazy<MediaLogger> mediaLogger;


  @Inject
  public MediaTaggingController(
      @Assisted FrameLayout parentLayout,
      @Assisted ZoomableImageView imageView,
      TagToFaceBoxMapper tagToFaceBoxMapper,
      TaggingStateController taggingStateController,
      MediaMutationGenerator mediaMutationGenerator,
      TagsViewProvider tagsViewProvider,
      TaggingIntentControllerProvider taggingIntentControllerProvider,
      Lazy<MediaLogger> mediaLogger,
      TypeaheadControllerProvider typeaheadControllerProvider) {
    this.tagToFaceBoxMapper = tagToFaceBoxMapper;
    this.mediaMutationGenerator = mediaMutationGenerator;

    this.taggingStateController = taggingStateController;

    this.parentLayout = parentLayout;
    this.imageView = imageView;
    this.imageView.addListener(createImageViewListener());

    // The handler must exist before tagsView is created, because the TagsView provider takes it as
    // an argument.
    eventHandler = createTaggingEventHandler();

    faceBoxesView = new FaceBoxesView(parentLayout.getContext());
    faceBoxesView.setFaceboxClickedListener(createFaceBoxClickListener());

    tagsView = tagsViewProvider.create(parentLayout.getContext(), eventHandler);

    this.taggingStateController.addListener(this);
    this.typeaheadControllerProvider = typeaheadControllerProvider;
    this.taggingIntentControllerProvider = taggingIntentControllerProvider;
    this.mediaLogger = mediaLogger;

    if (this.taggingStateController.isEnabled()) {
      this.parentLayout.addView(faceBoxesView);
      this.parentLayout.addView(tagsView);
    }
  }

  public void updateMetadata(PhotosMetadataGraphQLInterfaces$MediaMetadata newMetadata) {
    Preconditions.checkNotNull(newMetadata);

    // All three checks compare against the old mediaMetadata, so they must run before it is
    // replaced below.
    boolean faceBoxIdsChanged = hasFaceBoxIdsChanged(newMetadata);
    boolean tagsChanged = hasTagsChanged(newMetadata);
    boolean faceBoxTagsChanged = hasFaceBoxTagsChanged(newMetadata);

    mediaMetadata = newMetadata;

    // For example, if the face box ids and tag ids are unchanged but one face box's tag count goes
    // from 0 to 1, only faceBoxTagsChanged is true and the mapper is still rebuilt.
    if (tagsChanged || faceBoxIdsChanged || faceBoxTagsChanged) {
      tagToFaceBoxMapper.updateFromMetadata(mediaMetadata);
      if (typeaheadDialog != null) {
        typeaheadDialog.updateMetadata(newMetadata);
      }

      // When not tagging, the mapper is still updated, so a later onTaggingStateChanged(true)
      // draws the current data.
      if (taggingStateController.isTagging()) {
        refreshTagsAndFaceBoxes();
        // Passing true delays positioning until tagsView has laid out the tag views that were just
        // replaced.
        updateOverlayVisibility(true);
      }
    }
  }

  public void detach() {
    taggingStateController.removeListener(this);
  }

  @Override
  public void onTaggingStateChanged(boolean isTagging) {
    if (isTagging) {
      refreshTagsAndFaceBoxes();
      updateOverlayVisibility(true);
    } else {
      hideOverlays();
    }
  }

  /**
   * Compares face box ids index by index. It returns true with no previous metadata, when only one
   * side has face boxes, when the counts differ, or when any position holds a different id; if
   * both sides lack face boxes it returns false. The order matters: [a, b] against [b, a] counts
   * as changed.
   */
  private boolean hasFaceBoxIdsChanged(
      PhotosMetadataGraphQLInterfaces$MediaMetadata newMetadata) {
    if (mediaMetadata == null) {
      return true;
    } else if (mediaMetadata.getFaceBoxes() != null || newMetadata.getFaceBoxes() != null) {
      // One or the other has face box info.

      if (mediaMetadata.getFaceBoxes() != null && newMetadata.getFaceBoxes() != null) {
        List<PhotosMetadataGraphQLInterfaces$FaceBoxInfo> oldFaceBoxes =
            mediaMetadata.getFaceBoxes().getNodes();
        List<PhotosMetadataGraphQLInterfaces$FaceBoxInfo> newFaceBoxes =
            newMetadata.getFaceBoxes().getNodes();

        if (oldFaceBoxes.size() == newFaceBoxes.size()) {
          for (int i = 0; i < oldFaceBoxes.size(); ++i) {
            PhotosMetadataGraphQLInterfaces$FaceBoxInfo oldFaceBoxInfo = oldFaceBoxes.get(i);
            PhotosMetadataGraphQLInterfaces$FaceBoxInfo newFaceBoxInfo = newFaceBoxes.get(i);

            if (!oldFaceBoxInfo.getId().equals(newFaceBoxInfo.getId())) {
              return true;
            }
          }
        } else {
          return true;
        }
      } else {
        return true;
      }
    }

    return false;
  }

  /**
   * Same rule as hasFaceBoxIdsChanged, applied to the tag edges and compared by node id.
   */
  private boolean hasTagsChanged(PhotosMetadataGraphQLInterfaces$MediaMetadata newMetadata) {
    if (mediaMetadata == null) {
      return true;
    } else {
      if (mediaMetadata.getTags() != null || newMetadata.getTags() != null) {
        if (mediaMetadata.getTags() != null && newMetadata.getTags() != null) {
          List<PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges> oldTagEdges =
              mediaMetadata.getTags().getEdges();
          List<PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges> newTagEdges =
              newMetadata.getTags().getEdges();

          if (oldTagEdges.size() == newTagEdges.size()) {
            for (int i = 0; i < oldTagEdges.size(); ++i) {
              if (!oldTagEdges.get(i).getNode().getId().equals(newTagEdges.get(i).getNode().getId())) {
                return true;
              }
            }
          } else {
            return true;
          }
        } else {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * For each face box in the new metadata, this looks up the old face box with the same id. It
   * returns true if that id is new, if only one of the two has a tag list, or if the tag counts
   * differ. It returns false when there is no previous metadata or the new metadata has no face
   * boxes; those cases are covered by hasFaceBoxIdsChanged.
   */
  private boolean hasFaceBoxTagsChanged(
      PhotosMetadataGraphQLInterfaces$MediaMetadata newMetadata) {
    if (mediaMetadata != null && hasFaceBoxes(newMetadata)) {
      for (int i = 0; i < newMetadata.getFaceBoxes().getNodes().size(); ++i) {
        PhotosMetadataGraphQLInterfaces$FaceBoxInfo newFaceBoxInfo =
            newMetadata.getFaceBoxes().getNodes().get(i);
        PhotosMetadataGraphQLInterfaces$FaceBoxInfo oldFaceBoxInfo =
            findFaceBoxInfo(mediaMetadata, newFaceBoxInfo.getId());

        if (oldFaceBoxInfo == null) {
          return true;
        } else if (oldFaceBoxInfo.getFaceBoxTags() != null || newFaceBoxInfo.getFaceBoxTags() != null) {
          if (newFaceBoxInfo.getFaceBoxTags() == null || oldFaceBoxInfo.getFaceBoxTags() == null) {
            return true;
          } else if (newFaceBoxInfo.getFaceBoxTags().getNodes().size() !=
              oldFaceBoxInfo.getFaceBoxTags().getNodes().size()) {
            return true;
          }
        }
      }
    }

    return false;
  }

  /**
   * Linear search by id. It rejects a null or empty id, and returns null when the metadata has no
   * face boxes or none matches.
   */
  @Nullable
  private PhotosMetadataGraphQLInterfaces$FaceBoxInfo findFaceBoxInfo(
      PhotosMetadataGraphQLInterfaces$MediaMetadata metadata,
      String uuid) {
    Preconditions.checkArgument(!Strings.isNullOrEmpty(uuid));

    if (hasFaceBoxes(metadata)) {
      for (PhotosMetadataGraphQLInterfaces$FaceBoxInfo faceBoxInfo : metadata.getFaceBoxes().getNodes()) {
        if (faceBoxInfo.getId().equals(uuid)) {
          return faceBoxInfo;
        }
      }
    }

    return null;
  }

  /**
   * True only when there is at least one face box node, so an empty list counts the same as none.
   */
  private boolean hasFaceBoxes(PhotosMetadataGraphQLInterfaces$MediaMetadata metadata) {
    return metadata != null &&
        metadata.getFaceBoxes() != null &&
        metadata.getFaceBoxes().getNodes() != null &&
        !metadata.getFaceBoxes().getNodes().isEmpty();
  }

  private FaceBoxesView.FaceBoxClickListener createFaceBoxClickListener() {
    return new FaceBoxesView.FaceBoxClickListener() {
      @Override
      public void onFaceBoxClicked(final RectF faceBoxRectF) {
        // Forwards the tapped box's rectangle; the handler uses it as a key into the mapper's face
        // boxes.
        eventHandler.onEmptyFaceBoxClicked(faceBoxRectF);
      }
    };
  }

  private TaggingEventHandler createTaggingEventHandler() {
    return new TaggingEventHandler() {
      @Override
      public void onTagClicked(TagView tagView) {
        PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges tagInfo =
            tagsView.getTagInfo(tagView);

        Preconditions.checkNotNull(tagInfo);

        boolean isFreeFormTag = tagInfo.getNode().getGraphqlObjectType().getType()
            == GraphQLObjectType.ObjectType.FreeformTag;

        mediaLogger.get().logTagDeleted(PhotoLoggingConstants.TagScreen.CONSUMPTION, isFreeFormTag);
        mediaMutationGenerator.deleteTag(
            mediaMetadata.getId(),
            tagInfo.getNode());
      }

      @Override
      public void onTagActionRequested(TagView tagView, boolean isDelete) {
        // Resetting every tag view first leaves at most this one showing its remove option.
        tagsView.resetTagViews();
        if (isDelete) {
          tagView.showRemoveOption();
        } else {
          PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges tagInfo =
              tagsView.getTagInfo(tagView);
          Preconditions.checkNotNull(tagInfo);

          // Freeform tags have no profile, so a non-delete request on them does nothing beyond the
          // reset.
          if (!tagInfo.getNode().getGraphqlObjectType().getType().equals(GraphQLObjectType.ObjectType
              .FreeformTag)) {
            TaggingIntentController taggingIntentController =
                taggingIntentControllerProvider.createTaggingIntentController(parentLayout.getContext());
            // FamilyNonUserMember tags go through the family member method
            if (tagInfo.getNode().getGraphqlObjectType().getType().equals(GraphQLObjectType.ObjectType.FamilyNonUserMember)) {
              taggingIntentController.openFamilyMemberProfile(tagInfo.getNode().getId());
            } else {
              taggingIntentController.openProfile(tagInfo.getNode().getId());
            }
          }
        }
      }

      @Override
      public void onEmptyFaceBoxClicked(RectF rectF) {
        // getFaceBoxInfo throws if the rectangle is not a key of the mapper's face boxes; boxes
        // already paired with a tag are removed from that map.
        PhotosMetadataGraphQLInterfaces$FaceBoxInfo faceBoxInfo =
            tagToFaceBoxMapper.getFaceBoxInfo(rectF);
        TypeaheadController typeaheadController =
            typeaheadControllerProvider.create(imageView);
        typeaheadController.selectFace(
            faceBoxInfo,
            tagToFaceBoxMapper.getFaceBoxesByRect().j());
        // The overlays are hidden before the dialog is created. The last create argument is true
        // here and false in showTypeaheadAt.
        hideOverlays();
        typeaheadDialog = TagTypeaheadDialog.create(
            parentLayout.getContext(),
            typeaheadController,
            mediaLogger,
            mediaMutationGenerator,
            mediaMetadata.getId(),
            createDismissListener(),
            createTypeaheadCallback(),
            true);
      }
    };
  }

  /**
   * Does nothing when no dialog exists or it is not showing.
   */
  public void dismissTypeahead() {
    if (typeaheadDialog != null && typeaheadDialog.isShowing()) {
      typeaheadDialog.dismiss();
    }
  }

  private ZoomableImageViewListener createImageViewListener() {
    return new SimpleZoomableImageViewListener() {
      @Override
      public void onMatrixChanged(Matrix matrix) {
        // The first matrix change after the drawable arrives shows any deferred overlays and
        // positions them at once. Otherwise, visible overlays are repositioned to follow zoom and
        // pan.
        if (imageView.getDrawable() != null && needsOverlayShow) {
          needsOverlayShow = false;
          updateOverlayVisibility(false);
        } else if (tagsView.getVisibility() == View.VISIBLE) {
          updateOverlayPositions();
        }

        // An open dialog also gets every new matrix, so it tracks the image as it moves.
        if (typeaheadDialog != null && typeaheadDialog.isShowing()) {
          typeaheadDialog.updateImageMatrix(matrix);
        }
      }

      @Override
      public void onSingleTapConfirmed(PointF originalTouchEvent,
          @Nullable PointF mappedTouchEvent) {
        // Taps count only in tagging mode and only with a mapped point. If faceBoxesView handles
        // the tap, its click listener takes over; otherwise a typeahead opens at the mapped point.
        if (taggingStateController.isTagging() && mappedTouchEvent != null) {
          tagsView.resetTagViews();

          if (!faceBoxesView.handleTap(originalTouchEvent)) {
            showTypeaheadAt(mappedTouchEvent);
          }
        }
      }

      // Unlike a single tap, a long press opens the point typeahead without checking face boxes
      // first.
      @Override
      public void onLongPress(PointF originalTouchEvent, @Nullable PointF mappedTouchEvent) {
        super.onLongPress(originalTouchEvent, mappedTouchEvent);
        if (taggingStateController.isTagging() && mappedTouchEvent != null) {
          showTypeaheadAt(mappedTouchEvent);
        }
      }
    };
  }

  /**
   * Creates a fresh TypeaheadController each time, anchored at the mapped touch point, and stores
   * the new dialog in typeaheadDialog.
   */
  private void showTypeaheadAt(PointF position) {
    TypeaheadController typeaheadController =
        typeaheadControllerProvider.create(imageView);
    typeaheadController.selectPoint(position);

    typeaheadDialog = TagTypeaheadDialog.create(
        parentLayout.getContext(),
        typeaheadController,
        mediaLogger,
        mediaMutationGenerator,
        mediaMetadata.getId(),
        createDismissListener(),
        createTypeaheadCallback(),
        false);
  }

  final TagTypeaheadDialog.DialogDismissListener createDismissListener() {
    return new TagTypeaheadDialog.DialogDismissListener() {
      @Override
      public void onDismissed() {
        // typeaheadDialog must be cleared before the call below, because updateOverlayVisibility
        // shows nothing while a dialog is stored.
        typeaheadDialog = null;
        updateOverlayVisibility(false);
      }
    };
  }

  /**
   * Pushes the mapper's remaining tags, the rectangles of face boxes with no tag, and the
   * tag-to-face-box pairs into tagsView, then updates faceBoxesView.
   */
  private void refreshTagsAndFaceBoxes() {
    tagsView.setTags(
        tagToFaceBoxMapper.getTagEdges(),
        tagToFaceBoxMapper.getFaceBoxesByRect().keySet(),
        tagToFaceBoxMapper.getEdgeFaceBoxMap());
    faceBoxesView.setFaceBoxes(tagToFaceBoxMapper.getFaceBoxesByRect().f());
  }

  /**
   * Defers positioning to a layout listener on tagsView, so updateOverlayPositions works with the
   * laid-out tag views.
   */
  private void waitForTagsLayout() {
    GlobalOnLayoutHelper.addRunnableLayoutListener(tagsView, new Runnable() {
      @Override
      public void run() {
        updateOverlayPositions();
      }
    });
  }

  final void updateOverlayPositions() {
    // Skipped while the image has no drawable or matrix. The next matrix change or layout callback
    // repositions the overlays.
    if (imageView.getDrawable() != null && imageView.getImageMatrix() != null) {
      // The image counts as zoomed when its scale is above the minimum zoom; tagsView receives
      // this flag.
      boolean isImageZoomed = imageView.getScale() > imageView.getMinZoom();
      faceBoxesView.updateFaceBoxPositions(imageView.getDrawable(), imageView.getImageMatrix());
      tagsView.layoutImage(isImageZoomed, imageView);
    }
  }

  /**
   * Three outcomes: with no drawable, showing is deferred through needsOverlayShow; with a dialog
   * open, nothing happens; otherwise both views are made visible and positioned, either now or
   * after layout.
   */
  private void updateOverlayVisibility(boolean shouldWaitForLayout) {
    if (imageView.getDrawable() == null) {
      needsOverlayShow = true;
    } else if (typeaheadDialog == null) {
      faceBoxesView.setVisibility(View.VISIBLE);
      tagsView.setVisibility(View.VISIBLE);
      if (shouldWaitForLayout) {
        waitForTagsLayout();
      } else {
        updateOverlayPositions();
      }
    }
  }

  final void hideOverlays() {
    faceBoxesView.setVisibility(View.GONE);
    tagsView.setVisibility(View.GONE);
  }

  /**
   * Lets the typeahead dialog check for existing tags. hasFreeformTagNamed matches freeform tag
   * names ignoring case. hasTagForName compares the given string with tag node ids, not names.
   */
  final TagTypeaheadAdapter$TagTypeaheadAdapterCallback createTypeaheadCallback() {
    return new TagTypeaheadAdapter$TagTypeaheadAdapterCallback() {
      @Override
      public boolean hasFreeformTagNamed(String tagName) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(tagName));

        // Unlike hasTagForName, this method reads mediaMetadata without a null check.
        if (mediaMetadata.getTags() == null) {
          return false;
        }

        for (PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges tagInfo :
            mediaMetadata.getTags().getEdges()) {
          if (tagInfo.getNode().getGraphqlObjectType().getType().equals(
              GraphQLObjectType.ObjectType.FreeformTag) &&
              tagInfo.getNode().getName().equalsIgnoreCase(tagName)) {
            return true;
          }
        }

        return false;
      }

      @Override
      public boolean hasTagForName(String nodeId) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(nodeId));

        if (mediaMetadata != null) {
          if (mediaMetadata.getTags() != null && mediaMetadata.getTags().getEdges() != null &&
              !mediaMetadata.getTags().getEdges().isEmpty()) {

            for (PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges edge :
                mediaMetadata.getTags().getEdges()) {
              if (edge.getNode().getId().equals(nodeId)) {
                return true;
              }
            }
          }
        }

        return false;
      }
    };
  }
}
