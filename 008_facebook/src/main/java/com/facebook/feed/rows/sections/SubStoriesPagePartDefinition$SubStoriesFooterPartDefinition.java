/*
 * Binds the footer row of a sub-story page to one story. The item is cast to GraphQLStory, and
 * three binders from the parent definition's collaborators are composed for it: a basic footer
 * binder, a background styler binder fixed at the page footer level, and a comment flyout binder.
 */
package com.facebook.feed.rows.sections;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.FlatPartDefinitionWithAdditionalBinder;
import com.facebook.feedplugins.base.footer.FooterLevel;
import com.facebook.feedplugins.base.footer.ui.DefaultFooterView;
import com.facebook.graphql.model.GraphQLStory;

class SubStoriesPagePartDefinition$SubStoriesFooterPartDefinition extends FlatPartDefinitionWithAdditionalBinder {
    /**
     * Parent definition whose footer providers and styler are read each time a binder is created.
     */
    final SubStoriesPagePartDefinition pageDefinition;

    SubStoriesPagePartDefinition$SubStoriesFooterPartDefinition(SubStoriesPagePartDefinition subStoriesPagePartDefinition) {
        this.pageDefinition = subStoriesPagePartDefinition;
    }

    @Override
    public final Binder createAdditionalBinder(Object obj) {
        // A non-story item fails here with a ClassCastException.
        return createStoryBinder((GraphQLStory) obj);
    }

    private Binder<? super DefaultFooterView> createStoryBinder(GraphQLStory graphQLStory) {
        // The styler is asked for the PAGE level, so the footer background follows page-level
        // styling rather than another footer level.
        return Binders.compose(this.pageDefinition.basicFooterBinderProvider.get(graphQLStory), this.pageDefinition.footerBackgroundStyler.getBinder(graphQLStory, FooterLevel.PAGE), this.pageDefinition.commentFlyoutBinderProvider.get(graphQLStory));
    }
}
