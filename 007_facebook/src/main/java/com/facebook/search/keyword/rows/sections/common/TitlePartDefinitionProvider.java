/*
 * Builds a TitlePartDefinition from the caller's supplier, click listener and divider flag. This
 * provider fills in the default background styler and an on-demand provider for analytics binders.
 */
package com.facebook.search.keyword.rows.sections.common;

import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.inject.AbstractAssistedProvider;

public class TitlePartDefinitionProvider extends AbstractAssistedProvider<TitlePartDefinition> {
    public final TitlePartDefinition create(TitlePartDefinition$TitleSupplier titleSupplier, TitlePartDefinition$OnTitleClickListener onTitleClickListener, Boolean hasDivider) {
        return new TitlePartDefinition<>((BackgroundStyler) DefaultBackgroundStyler.getInstance(this), getOnDemandAssistedProviderForStaticDi(NewsSearchAnalyticsBinderProvider.class), titleSupplier, onTitleClickListener, hasDivider);
    }
}
