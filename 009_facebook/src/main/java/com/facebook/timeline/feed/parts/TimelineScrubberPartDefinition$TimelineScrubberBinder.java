/*
 * Binds one scrubber model to a ScrubberView. prepare works out everything up front: label text,
 * loading flag, click listener and background. bind only copies those values onto the view, so
 * prepare must run before bind. unbind clears the click listener so the view stops posting events
 * for this model.
 */
package com.facebook.timeline.feed.parts;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.timeline.feed.ui.ScrubberView;
import com.facebook.timeline.units.model.TimelineSectionData$Scrubber;
import com.facebook.timeline.units.model.TimelineSectionData$TimelineSectionLabel;

class TimelineScrubberPartDefinition$TimelineScrubberBinder implements Binder {
    private Drawable background;
    private View.OnClickListener clickListener;
    private boolean loading;
    private String label;
    final TimelineScrubberPartDefinition partDefinition;
    final TimelineSectionData$Scrubber scrubber;

    @Override
    public final void bind(View view) {
        bindScrubberView((ScrubberView) view);
    }

    @Override
    public final void unbind(View view) {
        unbindScrubberView((ScrubberView) view);
    }

    public TimelineScrubberPartDefinition$TimelineScrubberBinder(TimelineScrubberPartDefinition timelineScrubberPartDefinition, TimelineSectionData$Scrubber scrubber) {
        this.partDefinition = timelineScrubberPartDefinition;
        this.scrubber = scrubber;
    }

    @Override
    public final void prepare(BinderContext binderContext) {
        // A label shows its own labelText; any other scrubber shows the shared see-more string.
        this.label = this.scrubber instanceof TimelineSectionData$TimelineSectionLabel ? ((TimelineSectionData$TimelineSectionLabel) this.scrubber).labelText : this.partDefinition.seeMoreText;
        this.loading = this.scrubber.isLoading();
        // While loading, no listener is made, so on a first prepare clickListener stays null. bind
        // then passes null to the view, and taps post nothing.
        if (!this.loading) {
            this.clickListener = createClickListener();
        }
        // Example: with infinite scroll off for this feed list type, the section-header drawable
        // is used. With infinite scroll on and navigation off, the plain background color is used.
        // With navigation on, the section header is used whatever infinite scroll says.
        this.background = (!this.partDefinition.infiniteScrollExperimentController.isEnabled(binderContext.getFeedListType()) || this.partDefinition.navigationExperimentController.isEnabled()) ? this.partDefinition.sectionHeaderDrawable : this.partDefinition.backgroundDrawable;
    }

    private void bindScrubberView(ScrubberView scrubberView) {
        scrubberView.setLabel(this.label);
        scrubberView.setLoading(this.loading);
        scrubberView.setBackgroundAndResetPadding(this.background);
        scrubberView.setOnClickListener(this.clickListener);
    }

    private static void unbindScrubberView(ScrubberView scrubberView) {
        scrubberView.setOnClickListener(null);
    }

    private View.OnClickListener createClickListener() {
        return new TimelineScrubberPartDefinition$TimelineScrubberBinder$1(this);
    }
}
