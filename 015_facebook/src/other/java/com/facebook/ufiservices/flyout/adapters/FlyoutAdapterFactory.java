/*
 * Builds the flyout list adapters, sharing the context, event bus, view factory and perf util
 * fixed at construction. The liker, aggregated and profile list adapters get only the view factory
 * and their data. The comments and reply adapters get all four, plus the params and flyout type.
 * Each of these two registers a loading subscriber on the shared bus and needs unsubscribe when
 * done.
 */
package com.facebook.ufiservices.flyout.adapters;

import android.content.Context;

import com.facebook.api.feed.data.AppendOnlyGraphQLObjectCollection;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.ufiperf.perf.UfiPerfUtil;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.flyout.UFIFlyoutFragment$FlyoutType;
import com.facebook.ufiservices.flyout.params.FlyoutParams;
import com.facebook.ufiservices.flyout.views.FlyoutViewFactory;
import com.facebook.ufiservices.ui.ProfileListAdapter;

import java.util.List;

public class FlyoutAdapterFactory
{
    private final Context context;
    private final FlyoutEventBus eventBus;
    private final FlyoutViewFactory viewFactory;
    private final UfiPerfUtil perfUtil;

    public FlyoutAdapterFactory(Context context, FlyoutEventBus flyoutEventBus, FlyoutViewFactory viewFactory, UfiPerfUtil perfUtil)
    {
        this.context = context;
        this.eventBus = flyoutEventBus;
        this.viewFactory = viewFactory;
        this.perfUtil = perfUtil;
    }

    public FlyoutLikerAdapter createLikerAdapter(AppendOnlyGraphQLObjectCollection<GraphQLActor> likers, UFIFlyoutFragment$FlyoutType flyoutType)
    {
        // The flyout type is chosen per adapter here, unlike the aggregated adapter, which keeps
        // its newsfeed default.
        return new FlyoutLikerAdapter(this.viewFactory, likers, flyoutType);
    }

    public FlyoutAggregatedEntitiesAdapter createAggregatedAdapter(List<GraphQLActor> entities)
    {
        // The resulting adapter starts with entity rows and the default newsfeed flyout type.
        return new FlyoutAggregatedEntitiesAdapter(this.viewFactory, entities);
    }

    public FlyoutCommentsAdapter createCommentsAdapter(PagedCommentCollection comments, FlyoutParams flyoutParams, UFIFlyoutFragment$FlyoutType flyoutType)
    {
        // Each call builds a new adapter that registers its own subscriber on the shared bus.
        return new FlyoutCommentsAdapter(this.context, this.eventBus, comments, this.viewFactory, flyoutParams, flyoutType, this.perfUtil);
    }

    public FlyoutReplyAdapter createReplyAdapter(PagedCommentCollection comments, FlyoutParams flyoutParams, UFIFlyoutFragment$FlyoutType flyoutType)
    {
        // Same inputs as the comments adapter, but the result is the reply variant.
        return new FlyoutReplyAdapter(this.context, this.eventBus, comments, this.viewFactory, flyoutParams, flyoutType, this.perfUtil);
    }

    public ProfileListAdapter createProfileListAdapter(AppendOnlyGraphQLObjectCollection<GraphQLActor> entities)
    {
        // Gets only the view factory and the entity collection, with no flyout type.
        return new ProfileListAdapter(this.viewFactory, entities);
    }
}
