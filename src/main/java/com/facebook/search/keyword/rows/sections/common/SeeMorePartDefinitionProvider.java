package com.facebook.search.keyword.rows.sections.common;

import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.inject.AbstractAssistedProvider;

public class SeeMorePartDefinitionProvider extends AbstractAssistedProvider<SeeMorePartDefinition> {
    /**
     * Takes the styler from this injector; the click listener passes to the constructor unchanged.
     */
    public final SeeMorePartDefinition create(SeeMorePartDefinition$OnSeeMoreClickListener onSeeMoreClickListener) {
        return new SeeMorePartDefinition((BackgroundStyler) DefaultBackgroundStyler.getInstance(this), onSeeMoreClickListener);
    }
}
