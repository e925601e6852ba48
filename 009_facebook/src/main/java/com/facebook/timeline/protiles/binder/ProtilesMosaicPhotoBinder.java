/*
 * Binds one photo cell of a mosaic collage to a SimpleDrawableHierarchyView. prepare derives four
 * values from the item fields and caches them: the grid position and size, the image URI, the
 * focus point and a click listener. bind then applies those cached values to the view, so prepare
 * must run first. A click opens the photos section and posts a CLICK_ITEM event for the section
 * model, and unbind only removes that listener.
 */
package com.facebook.timeline.protiles.binder;

import android.graphics.PointF;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.ui.attachments.SquareGridLayout;
import com.facebook.graphql.enums.GraphQLProfileTileSectionType;
import com.facebook.inject.Assisted;
import com.facebook.timeline.protiles.events.ProtilesActionEvent;
import com.facebook.timeline.protiles.events.ProtilesActionEvent$Type;
import com.facebook.timeline.protiles.model.ProtileModel;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLInterfaces$ProtileItemFields;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLInterfaces$ProtileItemFields$CollageLayout;
import com.facebook.timeline.protiles.util.ProtilesClickHandler;

import javax.inject.Inject;

/**
 * Binds a mosaic photo item within a {@link SquareGridLayout}.
 */
public class ProtilesMosaicPhotoBinder extends BaseBinder<SimpleDrawableHierarchyView> {

  /**
   * Shared by every bind so that each image load is attributed to this class under the TIMELINE
   * analytics tag.
   */
  private static final CallerContext callerContext = new CallerContext(
      ProtilesMosaicPhotoBinder.class, AnalyticsTag.TIMELINE);

  final FetchProtilesGraphQLInterfaces$ProtileItemFields itemFields;
  final ProtileModel model;
  final ProtilesClickHandler clickHandler;
  final EventsStream eventsStream;

  /**
   * These four values are computed once in prepare and reused by each bind; they stay unset until
   * prepare runs.
   */
  private SquareGridLayout.LayoutParams layoutParams;
  /**
   * Package-visible because the click listener reads it when a click happens, so the click passes
   * on the image URI chosen for this cell.
   */
  Uri imageUri;
  private PointF focusPoint;
  private View.OnClickListener clickListener;

  @Inject
  public ProtilesMosaicPhotoBinder(@Assisted FetchProtilesGraphQLInterfaces$ProtileItemFields itemFields,
      @Assisted ProtileModel model,
      ProtilesClickHandler clickHandler,
      EventsStream eventsStream) {
    this.clickHandler = clickHandler;
    this.eventsStream = eventsStream;
    this.itemFields = itemFields;
    this.model = model;
  }

  @Override
  public final void prepare(BinderContext binderContext) {
    // Layout params must be built before the image URI, because createImageUri picks a size from
    // their width and height.
    layoutParams = createLayoutParams();
    imageUri = createImageUri();
    focusPoint = createFocusPoint();
    clickListener = createClickListener();
  }

  @Override
  public final void bind(SimpleDrawableHierarchyView view) {
    view.setLayoutParams(layoutParams);
    view.setImageURI(imageUri, callerContext);
    // The focus point is fractional, from 0 to 1 on each axis, and sets which part of the image
    // stays visible when the image is cropped to the cell.
    view.getHierarchy().setActualImageFocusPoint(focusPoint);
    view.setOnClickListener(clickListener);
  }

  @Override
  public final void unbind(SimpleDrawableHierarchyView view) {
    // Clearing the listener means a view reused for another item cannot fire this item's click
    // handler.
    clearClickListener(view);
  }

  public static void clearClickListener(SimpleDrawableHierarchyView view) {
    view.setOnClickListener(null);
  }

  @Nullable
  private SquareGridLayout.LayoutParams createLayoutParams() {
    // Returns null when the item has no collage layout.
    FetchProtilesGraphQLInterfaces$ProtileItemFields$CollageLayout layout = itemFields.getCollageLayout();
    // The int casts drop any fractional part of the layout values, giving whole grid units.
    return layout == null ? null : new SquareGridLayout.LayoutParams(
        (int) layout.getX(),
        (int) layout.getY(),
        (int) layout.getWidth(),
        (int) layout.getHeight());
  }

  /**
   * Resolves the specific image size to use based on the cell's collage layout.
   */
  private Uri createImageUri() {
    // The longer side of the cell picks the image size. For example, 2x1 gives 2 and uses the
    // small image, 3x2 gives 3 and uses the medium image, and 4x4 uses the large one. A missing
    // smaller image falls through to the next size, and the result is null if the large image is
    // also absent.
    int maxDimension = Math.max(layoutParams.width, layoutParams.height);
    if (maxDimension <= 2 && itemFields.getImage() != null) {
      return Uri.parse(itemFields.getImage().getUri());
    }
    if (maxDimension <= 3 && itemFields.getMediumImage() != null) {
      return Uri.parse(itemFields.getMediumImage().getUri());
    }
    return itemFields.getLargeImage() == null ? null : Uri.parse(itemFields.getLargeImage().getUri());
  }

  private PointF createFocusPoint() {
    // Uses the node's focus coordinates when both the node and its focus exist, and falls back to
    // the center otherwise.
    return (itemFields.getNode() != null && itemFields.getNode().getFocus() != null) ? new PointF(
        (float) itemFields.getNode().getFocus().getX(),
        (float) itemFields.getNode().getFocus().getY())
        // 0.5f is the default center focus point.
        : new PointF(0.5f, 0.5f);
  }

  private View.OnClickListener createClickListener() {
    // Without a node there is no id to open, so no listener is made and bind clears any click
    // handling on the view.
    return itemFields.getNode() == null ? null : new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Opens the photos section at this item's node id, passing the URI chosen in prepare and
        // the mediaset id of the section's first view.
        clickHandler.openSection(
            view.getContext(),
            GraphQLProfileTileSectionType.PHOTOS,
            itemFields.getNode().getId(),
            imageUri,
            model.getViewMediasetId(),
            null);

        // Notify listeners of the click.
        eventsStream.post(new ProtilesActionEvent(ProtilesActionEvent$Type.CLICK_ITEM, model));
      }
    };
  }
}
