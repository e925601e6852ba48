package com.facebook.ufiservices.flyout.adapters;

import android.content.Context;

import com.facebook.api.feed.data.AppendOnlyGraphQLObjectCollection;
import com.facebook.common.android.ActivityMethodAutoProvider;
import com.facebook.feed.flyout.views.FeedFlyoutViewFactory;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiperf.perf.UfiPerfUtil;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.flyout.UFIFlyoutFragment$FlyoutType;
import com.facebook.ufiservices.flyout.params.FlyoutParams;
import com.facebook.ufiservices.flyout.views.FlyoutViewFactory;
import com.facebook.ufiservices.ui.ProfileListAdapter;

import java.util.List;

/**
 * Builds the flyout list adapters from one shared set of dependencies. Reply and comment adapters
 * get the context, event bus, view factory and perf utility, along with their collection, params
 * and flyout type. The liker, aggregated-entities and profile-list adapters get only the view
 * factory and their data. Each call returns a new adapter, and a FlyoutReplyAdapter registers a
 * loading subscriber on the shared bus as it is built, so all reply adapters made here listen on
 * the same bus.
 */
public class FlyoutAdapterFactory {
  private final FlyoutViewFactory viewFactory;
  private final FlyoutEventBus eventBus;
  private final Context context;
  private final UfiPerfUtil perfUtil;

  /**
   * Entry point for injection; it resolves the four dependencies from the injector.
   */
  public static FlyoutAdapterFactory fromInjector(InjectorLike injector) {
    return buildFromInjector(injector);
  }

  public FlyoutAdapterFactory(
      Context context,
      final FlyoutEventBus eventBus,
      final FlyoutViewFactory viewFactory,
      final UfiPerfUtil perfUtil) {
    this.context = context;
    this.eventBus = eventBus;
    this.viewFactory = viewFactory;
    this.perfUtil = perfUtil;
  }

  public FlyoutCommentsAdapter newCommentsAdapter(
      PagedCommentCollection comments,
      FlyoutParams flyoutParams,
      UFIFlyoutFragment$FlyoutType flyoutType) {
    return new FlyoutCommentsAdapter(
        context,
        eventBus,
        comments,
        viewFactory,
        flyoutParams,
        flyoutType,
        perfUtil);
  }

  /**
   * The returned adapter stays registered on the event bus until its unregisterLoadingSubscriber
   * is called.
   */
  public FlyoutReplyAdapter newReplyAdapter(
      PagedCommentCollection replies,
      FlyoutParams flyoutParams,
      UFIFlyoutFragment$FlyoutType flyoutType) {
    return new FlyoutReplyAdapter(
        context,
        eventBus,
        replies,
        viewFactory,
        flyoutParams,
        flyoutType,
        perfUtil);
  }

  /**
   * Takes no context, bus or perf utility; only the view factory is passed along with the data.
   */
  public FlyoutLikerAdapter newLikerAdapter(
      AppendOnlyGraphQLObjectCollection<GraphQLActor> likers,
      UFIFlyoutFragment$FlyoutType flyoutType) {
    return new FlyoutLikerAdapter(viewFactory, likers, flyoutType);
  }

  public FlyoutAggregatedEntitiesAdapter newAggregatedAdapter(List<GraphQLActor> entities) {
    return new FlyoutAggregatedEntitiesAdapter(viewFactory, entities);
  }

  public ProfileListAdapter newProfileListAdapter(
      AppendOnlyGraphQLObjectCollection<GraphQLActor> actorsFeedEdges) {
    return new ProfileListAdapter(
        viewFactory,
        actorsFeedEdges);
  }

  private static FlyoutAdapterFactory buildFromInjector(InjectorLike injector) {
    // The context comes from ActivityMethodAutoProvider, and the view factory used is
    // FeedFlyoutViewFactory, cast to the FlyoutViewFactory type.
    return new FlyoutAdapterFactory(
        (Context) ActivityMethodAutoProvider.getInstance(injector),
        FlyoutEventBus.getInstance(injector),
        (FlyoutViewFactory) FeedFlyoutViewFactory.getInstance(injector),
        UfiPerfUtil.getInstance(injector));
  }
}
