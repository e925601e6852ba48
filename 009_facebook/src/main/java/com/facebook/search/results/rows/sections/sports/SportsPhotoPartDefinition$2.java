/*
 * Binds one sports search unit to its photo view. Only bind does work: it casts the view to
 * SimpleDrawableHierarchyView, gives it an image controller built from the definition's builder
 * provider, the shared caller context and the cover URI, then sets a focus point and a click
 * listener. The definition and unit are package fields so the click listener can reach them later.
 * prepare and unbind do nothing.
 */
package com.facebook.search.results.rows.sections.sports;

import android.graphics.PointF;
import android.view.View;

import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.search.results.rows.model.SearchResultsSportsUnit;
import com.facebook.ui.images.fetch.FetchImageParams;

class SportsPhotoBinder implements Binder {
    final SportsPhotoPartDefinition definition;
    final SearchResultsSportsUnit unit;

    SportsPhotoBinder(SportsPhotoPartDefinition sportsPhotoPartDefinition, SearchResultsSportsUnit searchResultsSportsUnit) {
        this.definition = sportsPhotoPartDefinition;
        this.unit = searchResultsSportsUnit;
    }

    @Override
    public final void prepare(BinderContext binderContext) {
    }

    @Override
    public final void bind(View view) {
        bindPhoto((SimpleDrawableHierarchyView) view);
    }

    @Override
    public final void unbind(View view) {
    }

    private void bindPhoto(SimpleDrawableHierarchyView photoView) {
        // The URI comes from getCoverUri, which falls back to the fallback cover and then to a
        // fixed default, so the image request always has a URI.
        photoView.setController(((FbDraweeControllerBuilder) this.definition.controllerBuilderProvider.get()).setCallerContext(SportsPhotoPartDefinition.callerContext).setImageParams(FetchImageParams.fromUri(SportsPhotoPartDefinition.getCoverUri(this.unit))).build());
        // The focus point is taken from the cover photo when it has one. Otherwise the
        // hierarchy's focus point is reset to the centre.
        if (!(this.unit.getCoverPhoto() == null || this.unit.getCoverPhoto().getFocus() == null)) {
            ((GenericDraweeHierarchy) photoView.getHierarchy()).setActualImageFocusPoint(new PointF((float) this.unit.getCoverPhoto().getFocus().getX(), (float) this.unit.getCoverPhoto().getFocus().getY()));
        } else {
            ((GenericDraweeHierarchy) photoView.getHierarchy()).setActualImageFocusPoint(new PointF(0.5f, 0.5f));
        }
        // The listener keeps this binder, so a later click uses the unit from the most recent bind
        // on this view.
        photoView.setOnClickListener(new SportsPhotoClickListener(this));
    }
}
