/*
 * Drives the zoom-and-pan animation and the loading of suggestions while the user tags either a
 * detected face box or a tapped point on a ZoomableImageView. Each start method saves the view's
 * scale and display matrix and fixes the face rect and face parameters. It then calls
 * updateTargetGeometry to derive view-space positions and the zoom scale, and builds a new
 * TypeaheadTarget from those positions. animateToTypeahead and animateBack move the image between
 * the target center and the saved state. Because the getters and animations check targetCenter,
 * typeaheadTarget or faceBoxRect, a start method must run before them.
 */
package com.facebook.photos.mediagallery.tagging;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.facebook.inject.Assisted;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$FaceBoxInfo;
import com.facebook.photos.tagging.shared.TypeaheadAnimationHelper;
import com.facebook.tagging.data.TagTypeaheadDataSource;
import com.facebook.tagging.model.SetTagSuggestionsCallback;
import com.facebook.widget.images.zoomableimageview.ZoomableImageView;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import com.facebook.photos.tagging.shared.TypeaheadAnimationHelper$SelectedFaceParams;

public class TypeaheadController
{

    private final ZoomableImageView imageView;
    private final FaceBoxInfoUtils faceBoxInfoUtils;
    private final TypeaheadAnimationHelper typeaheadAnimationHelper;
    private final TaggingProfileFactory taggingProfileFactory;
    private final TagTypeaheadDataSource tagTypeaheadDataSource;
    private final DefaultSuggestionController defaultSuggestionController;
    /**
     * Scale saved when tagging starts; animateBack zooms back to it.
     */
    private float initialScale;
    private float zoomScale;
    /**
     * Face-box center in photo pixels, set by updateTargetGeometry.
     */
    private PointF faceCenterInPhoto;
    /**
     * Display matrix saved when tagging starts; animateBack maps the face rect through it to find
     * where to return.
     */
    private Matrix initialDisplayMatrix;
    /**
     * View point the face moves to, computed by TypeaheadAnimationHelper. It stays null until a
     * start method runs, which is what the precondition checks rely on.
     */
    private PointF targetCenter;
    private TypeaheadAnimationHelper$SelectedFaceParams selectedFaceParams;
    @VisibleForTesting
    Optional<List<PhotosMetadataGraphQLInterfaces$FaceBoxInfo>> faceBoxes;
    @Nullable
    private PhotosMetadataGraphQLInterfaces$FaceBoxInfo selectedFaceBox;
    @VisibleForTesting
    RectF faceBoxRect;
    @VisibleForTesting
    RectF faceBoxViewRect;
    @VisibleForTesting
    TypeaheadTarget typeaheadTarget;

    @Inject
    public TypeaheadController(@Assisted ZoomableImageView zoomableimageview, TypeaheadAnimationHelper typeaheadanimationhelper, FaceBoxInfoUtils faceboxinfoutils, TaggingProfileFactory taggingprofilefactory, TagTypeaheadDataSource tagtypeaheaddatasource, DefaultSuggestionController defaultsuggestioncontroller)
    {
        faceBoxes = Optional.fromNullable(null);
        imageView = zoomableimageview;
        faceBoxInfoUtils = faceboxinfoutils;
        typeaheadAnimationHelper = typeaheadanimationhelper;
        taggingProfileFactory = taggingprofilefactory;
        tagTypeaheadDataSource = tagtypeaheaddatasource;
        defaultSuggestionController = defaultsuggestioncontroller;
    }

    private void saveInitialState()
    {
        initialScale = imageView.getScale();
        // Copied with Matrix's copy constructor, so the saved value is a separate object from the
        // view's matrix.
        initialDisplayMatrix = new Matrix(imageView.getPhotoDisplayMatrix());
    }

    // Maps the normalized face box to photo pixels, then to view coordinates.
    private void updateTargetGeometry()
    {
        Matrix matrix = new Matrix();
        // Example: for a 1000x800 photo, the box (0.4, 0.2, 0.6, 0.5) maps to (400, 160, 600,
        // 400), with its center at (500, 280).
        matrix.setRectToRect(new RectF(0.0F, 0.0F, 1.0F, 1.0F), new RectF(0.0F, 0.0F, imageView.getPhotoWidth(), imageView.getPhotoHeight()), android.graphics.Matrix.ScaleToFit.FILL);
        faceBoxViewRect = new RectF();
        matrix.mapRect(faceBoxViewRect, faceBoxRect);
        // The center is read in photo pixels before the next line maps faceBoxViewRect into view
        // space in place; it becomes faceCenterInPhoto.
        PointF pointf = new PointF(faceBoxViewRect.centerX(), faceBoxViewRect.centerY());
        imageView.getPhotoDisplayMatrix().mapRect(faceBoxViewRect);
        targetCenter = typeaheadAnimationHelper.computeTargetCenter(imageView, pointf, selectedFaceParams);
        faceCenterInPhoto = pointf;
        // The zoom scale is computed from the normalized rect and the photo size, not from the
        // view rect.
        zoomScale = typeaheadAnimationHelper.computeZoomScale(imageView.getPhotoWidth(), imageView.getPhotoHeight(), faceBoxRect);
    }

    private PointF getFaceBoxBottom()
    {
        // targetCenter serves as the marker that updateTargetGeometry has run, which also set
        // faceBoxViewRect.
        Preconditions.checkNotNull(targetCenter);
        return new PointF(faceBoxViewRect.centerX(), faceBoxViewRect.bottom);
    }

    private PointF getTargetFaceBottom()
    {
        Preconditions.checkNotNull(targetCenter);
        // Bottom of the face once it reaches the target: the target center moved down by half the
        // selected face height, since view y grows downward.
        return new PointF(targetCenter.x, targetCenter.y + selectedFaceParams.faceHeight / 2.0F);
    }

    private DefaultSuggestionController$DefaultTagSuggestionsListener createSuggestionsListener()
    {
        return new TypeaheadControllerListener(this);
    }

    public void startTaggingFaceBox(PhotosMetadataGraphQLInterfaces$FaceBoxInfo faceboxinfo, Collection<PhotosMetadataGraphQLInterfaces$FaceBoxInfo> collection)
    {
        Preconditions.checkNotNull(faceboxinfo);
        Preconditions.checkNotNull(collection);
        saveInitialState();
        // Builds the list that hasMultipleFaceBoxes and selectNextFaceBox work from.
        faceBoxes = Optional.of(faceBoxInfoUtils.toFaceBoxList(collection));
        selectedFaceBox = faceboxinfo;
        faceBoxRect = faceBoxInfoUtils.getRect(faceboxinfo);
        selectedFaceParams = typeaheadAnimationHelper.getSelectedFaceParams(imageView, faceBoxRect);
        // Must run after faceBoxRect and selectedFaceParams are set, because it reads both.
        updateTargetGeometry();
        // Starts with no suggestions, and unlike startTaggingPoint it requests no default
        // suggestions.
        typeaheadTarget = new TypeaheadTarget(faceboxinfo.getId(), Lists.newArrayList(), getFaceBoxBottom(), getTargetFaceBottom(), true);
    }

    public void startTaggingPoint(PointF pointf)
    {
        Preconditions.checkNotNull(pointf);
        saveInitialState();
        faceBoxes = Optional.fromNullable(null);
        selectedFaceBox = null;
        // A zero-size rect at the tapped point lets the shared geometry code treat the point as a
        // face box with no extent.
        faceBoxRect = new RectF(pointf.x, pointf.y, pointf.x, pointf.y);
        selectedFaceParams = typeaheadAnimationHelper.getDefaultFaceParams(imageView);
        updateTargetGeometry();
        // A null face-box id and a false flag mark the target as a point tag.
        typeaheadTarget = new TypeaheadTarget(null, Lists.newArrayList(), getFaceBoxBottom(), getTargetFaceBottom(), false);
        // The listener reads controller.typeaheadTarget when the suggestions arrive, so if another
        // start method has replaced the target by then, the newer target gets them.
        loadDefaultSuggestions(createSuggestionsListener());
    }

    public void setZoomAndPanListener(com.facebook.widget.images.zoomableimageview.ZoomableImageView.ZoomableImageViewZoomAndPanListener zoomableimageviewzoomandpanlistener)
    {
        imageView.setZoomAndPanListener(zoomableimageviewzoomandpanlistener);
    }

    public void loadDefaultSuggestions(DefaultSuggestionController$DefaultTagSuggestionsListener listener)
    {
        defaultSuggestionController.requestSuggestions(listener);
    }

    public void resetDefaultSuggestions()
    {
        defaultSuggestionController.reset();
    }

    public TagTypeaheadDataSource getTagTypeaheadDataSource()
    {
        return tagTypeaheadDataSource;
    }

    public TypeaheadTarget getTypeaheadTarget()
    {
        Preconditions.checkNotNull(typeaheadTarget);
        return typeaheadTarget;
    }

    public PointF getFaceBoxCenter()
    {
        Preconditions.checkNotNull(faceBoxRect);
        return new PointF(faceBoxRect.centerX(), faceBoxRect.centerY());
    }

    public void animateToTypeahead()
    {
        Preconditions.checkNotNull(targetCenter);
        // Pan offset from the face's current view center to the target, with zoom anchored at the
        // face center. For example, target (540, 300) and face center (700, 900) give offsets -160
        // and -600.
        float f1 = targetCenter.x - faceBoxViewRect.centerX();
        float f2 = targetCenter.y - faceBoxViewRect.centerY();
        imageView.animateZoomAndPan(selectedFaceParams.scale, faceBoxViewRect.centerX(), faceBoxViewRect.centerY(), f1, f2, 300L);
    }

    public void animateBack()
    {
        Preconditions.checkNotNull(targetCenter);
        // Where the face would sit under the saved initial matrix; the pan runs from the target
        // center back to that point while the scale returns to initialScale.
        RectF rectf = typeaheadAnimationHelper.mapRectToView(imageView, faceBoxRect, initialDisplayMatrix);
        float f1 = rectf.centerX();
        float f2 = targetCenter.x;
        float f3 = rectf.centerY();
        float f4 = targetCenter.y;
        imageView.animateZoomAndPan(initialScale, targetCenter.x, targetCenter.y, f1 - f2, f3 - f4, 300L);
    }

    public void fetchTagSuggestions(Optional<PhotosMetadataGraphQLInterfaces$FaceBoxInfo> optional, SetTagSuggestionsCallback settagsuggestionscallback)
    {
        Preconditions.checkNotNull(settagsuggestionscallback);
        PhotosMetadataGraphQLInterfaces$FaceBoxInfo faceboxinfo;
        // An explicit face box takes priority, then the selected one. With neither, as in point
        // tagging, nothing is fetched and the callback is never called.
        if (optional.isPresent())
        {
            faceboxinfo = optional.get();
        } else
        {
            faceboxinfo = selectedFaceBox;
        }
        if (faceboxinfo != null)
        {
            taggingProfileFactory.fetchTagSuggestions(faceboxinfo.getSuggestions(), settagsuggestionscallback);
        }
    }

    public float getZoomScale()
    {
        return zoomScale;
    }

    public PointF getFaceCenterInPhoto()
    {
        return faceCenterInPhoto;
    }

    public boolean hasMultipleFaceBoxes()
    {
        // False while tagging a point, or once only one box remains.
        return faceBoxes.isPresent() && faceBoxes.get().size() > 1;
    }

    // Moves the selection to the next face box and drops the current one from the list.
    public void selectNextFaceBox()
    {
        Preconditions.checkState(hasMultipleFaceBoxes());
        Preconditions.checkNotNull(selectedFaceBox);
        int i1;
        // If the selected box is not in the list, nothing changes.
        if ((i1 = faceBoxes.get().indexOf(selectedFaceBox)) != -1)
        {
            // Wraps around: with boxes [A, B, C] and C selected, index 2 gives next index 0, so A
            // becomes selected and C is removed, leaving [A, B].
            int nextIndex = (i1 + 1) % faceBoxes.get().size();
            selectedFaceBox = faceBoxes.get().get(nextIndex);
            // Removal comes after the next box is read; removing first would shift the next index
            // whenever it lies after the current one.
            faceBoxes.get().remove(i1);
            faceBoxRect = faceBoxInfoUtils.getRect(selectedFaceBox);
            updateTargetGeometry();
            typeaheadTarget = new TypeaheadTarget(selectedFaceBox.getId(), Lists.newArrayList(), getFaceBoxBottom(), getTargetFaceBottom(), true);
        }
    }
}
