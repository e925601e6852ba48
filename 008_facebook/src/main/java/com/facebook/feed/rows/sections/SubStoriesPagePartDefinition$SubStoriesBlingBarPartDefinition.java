/*
 * Binds the bling bar row of a sub-story page to one story. The item is cast to GraphQLStory, and
 * two binders for that story are composed into one: a bling bar binder made with default options,
 * and a text link binder. Both come from collaborators held by the page definition given at
 * construction.
 */
package com.facebook.feed.rows.sections;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.FlatPartDefinitionWithAdditionalBinder;
import com.facebook.feedplugins.graphqlstory.footer.BlingBarBinderFactory;
import com.facebook.feedplugins.graphqlstory.footer.ui.ConstantHeightBlingBarView;
import com.facebook.graphql.model.GraphQLStory;

class SubStoriesPagePartDefinition$SubStoriesBlingBarPartDefinition extends FlatPartDefinitionWithAdditionalBinder {
    /**
     * Parent definition whose injected factory and text link helper are read each time a binder is
     * created.
     */
    final SubStoriesPagePartDefinition pageDefinition;

    SubStoriesPagePartDefinition$SubStoriesBlingBarPartDefinition(SubStoriesPagePartDefinition subStoriesPagePartDefinition) {
        this.pageDefinition = subStoriesPagePartDefinition;
    }

    @Override
    public final Binder createAdditionalBinder(Object obj) {
        // A non-story item fails here with a ClassCastException.
        return createStoryBinder((GraphQLStory) obj);
    }

    private Binder<? super ConstantHeightBlingBarView> createStoryBinder(GraphQLStory graphQLStory) {
        // Both binders are built for the same story and composed into a single binder for the
        // constant-height bling bar view.
        return Binders.compose(this.pageDefinition.blingBarBinderFactory.createBinder(graphQLStory, BlingBarBinderFactory.DEFAULT_OPTIONS), this.pageDefinition.textLinkHelper.createBinder(graphQLStory));
    }
}
