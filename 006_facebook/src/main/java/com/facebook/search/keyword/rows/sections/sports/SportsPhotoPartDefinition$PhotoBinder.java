/*
 * Binds one sports module's photo into a SimpleDrawableHierarchyView. prepare records the feed
 * list type, and bind builds an image controller for the module's image URI and applies the
 * module's placeholder when it has one. bind then installs a click listener that reads this
 * binder's fields when the user taps. unbind does nothing, so the controller and listener stay on
 * the view until the next bind replaces them.
 */
package com.facebook.search.keyword.rows.sections.sports;

import android.view.View;

import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchy;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.search.keyword.model.SportsModule;
import com.facebook.ui.images.fetch.FetchImageParams;

class SportsPhotoPartDefinition$PhotoBinder implements Binder {
    /**
     * Set in prepare and read by the click listener when the user taps, not when the view is
     * bound.
     */
    FeedListType listType;
    final SportsPhotoPartDefinition definition;
    final SportsModule module;

    SportsPhotoPartDefinition$PhotoBinder(SportsPhotoPartDefinition definition, SportsModule sportsModule) {
        this.definition = definition;
        this.module = sportsModule;
    }

    @Override
    public final void unbind(View view) {
    }

    @Override
    public final void bind(View view) {
        SimpleDrawableHierarchyView imageView = (SimpleDrawableHierarchyView) view;
        // A builder is taken from the provider on every bind, and the shared caller context goes
        // with each image fetch.
        imageView.setController(this.definition.controllerBuilderProvider.get().setCallerContext(SportsPhotoPartDefinition.callerContext).setImageParams(FetchImageParams.fromUri(this.module.getImageUri())).build());
        // Without a placeholder, the hierarchy keeps whatever placeholder it already has.
        if (this.module.getPlaceholder() != null) {
            ((GenericDrawableHierarchy) imageView.getDrawableHierarchy()).setPlaceholder(this.module.getPlaceholder());
        }
        imageView.setOnClickListener(new SportsPhotoPartDefinition$PhotoBinder$PhotoClickListener(this));
    }

    @Override
    public final void prepare(BinderContext binderContext) {
        this.listType = binderContext.getFeedListType();
    }
}
