/*
 * Binds one see-all-for-year model to a PromptView. prepare gets the display text from the model
 * using the part definition's resources, and it creates a click listener. bind then copies both
 * onto the view, so prepare must come first.
 */
package com.facebook.timeline.feed.parts;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.timeline.feed.ui.PromptView;
import com.facebook.timeline.units.model.TimelineSectionData$SeeAllForYear;

class TimelineSeeAllForYearPartDefinition$SeeAllForYearBinder implements Binder {
    private View.OnClickListener clickListener;
    final TimelineSectionData$SeeAllForYear model;
    private String text;
    final TimelineSeeAllForYearPartDefinition partDefinition;

    @Override
    public final void bind(View view) {
        bindPromptView((PromptView) view);
    }

    @Override
    public final void unbind(View view) {
        unbindPromptView((PromptView) view);
    }

    public TimelineSeeAllForYearPartDefinition$SeeAllForYearBinder(TimelineSeeAllForYearPartDefinition timelineSeeAllForYearPartDefinition, TimelineSectionData$SeeAllForYear seeAllForYear) {
        this.partDefinition = timelineSeeAllForYearPartDefinition;
        this.model = seeAllForYear;
    }

    @Override
    public final void prepare(BinderContext binderContext) {
        // The text is computed once per prepare, so bind does no resource lookups.
        this.text = this.model.getText(this.partDefinition.resources);
        this.clickListener = new TimelineSeeAllForYearPartDefinition$SeeAllForYearBinder$1(this);
    }

    private void bindPromptView(PromptView promptView) {
        promptView.setText(this.text);
        promptView.setOnClickListener(this.clickListener);
    }

    private static void unbindPromptView(PromptView promptView) {
        // Only the listener is removed, so an unbound view keeps its text but stops posting events
        // for this model.
        promptView.setOnClickListener(null);
    }
}
