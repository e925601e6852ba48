/*
 * Turns user actions on a search results feed into feed updates, navigation and logging. The
 * constructor builds bus listeners for comment, like, share, outbound, video and photo events.
 * subscribe() registers those listeners and attaches one Action per search-results event type to
 * the EventsStream; unsubscribe() detaches them again. Mutation-style actions go through
 * applyUnitUpdate, which swaps the unit in the shared feedCollection at once, posts an update
 * event, and swaps the old unit back if the network request fails. See-more actions build an
 * Intent and start an activity, and most actions end by reporting to one of the loggers.
 */
package com.facebook.search.results.fragment.feed;

import android.content.Context;
import android.content.Intent;

import com.facebook.R;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.content.SecureContextHelper;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.feed.rows.EventsProcessor;
import com.facebook.feed.rows.core.events.Action;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.feed.rows.core.events.Subscription;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.calls.ExactMatchInputExactMatch;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.Assisted;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.intent.SearchResultsIntentBuilder;
import com.facebook.search.logging.SearchLoggingConstants;
import com.facebook.search.logging.SearchResultsLogger;
import com.facebook.search.logging.SearchResultsSource;
import com.facebook.search.model.SearchResultsContext;
import com.facebook.search.results.futures.SearchResultsNetworkFutureFactory;
import com.facebook.search.results.logging.SearchResultsPerformanceLogger;
import com.facebook.search.results.model.SearchResultsFeedCollection;
import com.facebook.search.results.mutator.SearchResultsGraphQLNodeMutator;
import com.facebook.search.results.mutator.SearchResultsStoryLikeMutator;
import com.facebook.search.results.mutator.SearchResultsUnitItemMutator;
import com.facebook.search.results.rows.KeywordSearchAnalyticsLogger;
import com.facebook.search.results.rows.events.SearchResultsFeedUnitUpdateEvent;
import com.facebook.search.results.rows.events.SearchResultsInlineMessageEvent;
import com.facebook.search.results.rows.events.SearchResultsNodeMutationEvent;
import com.facebook.search.results.rows.events.SearchResultsPostsSeeMoreClickEvent;
import com.facebook.search.results.rows.events.SearchResultsSeeMoreClickEvent;
import com.facebook.search.results.rows.events.SearchResultsSpellCorrectionEscapeEvent;
import com.facebook.search.results.rows.events.SearchResultsStoryLikeEvent;
import com.facebook.search.results.rows.events.SearchResultsUnitNavigationEvent;
import com.facebook.search.results.rows.events.TrendingNewsSeeMoreClickEvent;
import com.facebook.search.results.rows.model.SearchResultsBaseUnit;
import com.facebook.search.results.rows.model.SearchResultsEndOfPostsUnit;
import com.facebook.search.results.rows.model.SearchResultsSpellCorrectionUnit;
import com.facebook.search.results.rows.model.SearchResultsUnit;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.event.FlyoutEvents;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.ui.futures.TasksManager;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import com.facebook.ufiservices.event.FlyoutEvents$PostCommentEventSubscriber;
import com.facebook.ufiservices.event.FlyoutEvents$PostCommentEvent;

public class SearchResultsFeedEventsManager {

    /**
     * Runs the network request behind each optimistic unit update, keyed by the triggering event's
     * key.
     */
    private final TasksManager tasksManager;

    /**
     * Injected processors, each started every time subscribe() runs.
     */
    private final Set<EventsProcessor> eventsProcessors;

    /**
     * Assigned once by initSubscribers in the constructor, so subscribe() and unsubscribe() use it
     * without a null check; registered on flyoutEventBus.
     */
    @Nullable private FlyoutEvents$PostCommentEventSubscriber postCommentSubscriber;
    /**
     * Also assigned in the constructor; holds the like, share, outbound, video and photo listeners
     * and registers them on feedEventBus as a group.
     */
    @Nullable private FbEventSubscriberListManager subscriberListManager;
    private final FeedEventBus feedEventBus;
    private final FlyoutEventBus flyoutEventBus;

    /**
     * Supplies the query filter for see-more intents and the context passed to each
     * searchResultsLogger call.
     */
    final SearchResultsContext searchResultsContext;
    /**
     * Shared model of the feed's units: handlers look up stories and containing units in it, read
     * unit positions from it, and applyUnitUpdate replaces units in it.
     */
    final SearchResultsFeedCollection feedCollection;

    final Context context;
    final EventsStream eventsStream;
    final SearchResultsUnitItemMutator unitItemMutator;
    final SearchResultsStoryLikeMutator storyLikeMutator;
    final SearchResultsNetworkFutureFactory networkFutureFactory;
    final SearchResultsIntentBuilder intentBuilder;
    final SecureContextHelper secureContextHelper;
    final SearchResultsLogger searchResultsLogger;
    final SearchResultsPerformanceLogger performanceLogger;
    final KeywordSearchAnalyticsLogger analyticsLogger;
    final GraphSearchErrorReporter errorReporter;
    /**
     * A Provider, so a handler is fetched only when an inline message action opens a URI.
     */
    final Provider<FbUriIntentHandler> uriIntentHandlerProvider;

    /**
     * Tokens returned by eventsStream.subscribe, kept so unsubscribe() can hand each one back; the
     * list is emptied afterwards.
     */
    private final List<Subscription> subscriptions;

    @Inject
    public SearchResultsFeedEventsManager(
            @Assisted final SearchResultsContext searchResultsContext,
            @Assisted final SearchResultsFeedCollection feedCollection,
            final Context context,
            final EventsStream eventsStream,
            final FeedEventBus feedEventBus,
            final FlyoutEventBus flyoutEventBus,
            final TasksManager tasksManager,
            final SearchResultsUnitItemMutator unitItemMutator,
            final SearchResultsStoryLikeMutator storyLikeMutator,
            final SearchResultsNetworkFutureFactory networkFutureFactory,
            final Set<EventsProcessor> eventsProcessors,
            final SearchResultsIntentBuilder intentBuilder,
            final SecureContextHelper secureContextHelper,
            final SearchResultsLogger searchResultsLogger,
            final SearchResultsPerformanceLogger performanceLogger,
            final KeywordSearchAnalyticsLogger analyticsLogger,
            final GraphSearchErrorReporter errorReporter,
            final Provider<FbUriIntentHandler> uriIntentHandlerProvider) {
        this.searchResultsContext = searchResultsContext;
        this.feedCollection = feedCollection;
        this.context = context;
        this.eventsStream = eventsStream;
        this.feedEventBus = feedEventBus;
        this.flyoutEventBus = flyoutEventBus;
        this.tasksManager = tasksManager;
        this.unitItemMutator = unitItemMutator;
        this.storyLikeMutator = storyLikeMutator;
        this.networkFutureFactory = networkFutureFactory;
        this.eventsProcessors = eventsProcessors;
        this.subscriptions = Lists.newArrayList();
        this.intentBuilder = intentBuilder;
        this.secureContextHelper = secureContextHelper;
        this.searchResultsLogger = searchResultsLogger;
        this.performanceLogger = performanceLogger;
        this.analyticsLogger = analyticsLogger;
        this.errorReporter = errorReporter;
        this.uriIntentHandlerProvider = uriIntentHandlerProvider;
        // Listeners are built here but not registered; nothing is delivered until subscribe() is
        // called.
        initSubscribers();
    }

    /**
     * Builds listener objects only. Each resolves the event's story against feedCollection and
     * logs a module event only when that story belongs to this feed, so the same event for a story
     * shown elsewhere in the app is ignored.
     */
    private void initSubscribers() {
        postCommentSubscriber = new FlyoutEvents$PostCommentEventSubscriber() {
            @Override
            public void onEvent(final FlyoutEvents$PostCommentEvent event) {
                // Comment events are matched through the target's id, not through the target
                // object as the other listeners do.
                final GraphQLStory story = feedCollection.findStoryById(event.target.getId());
                if (story != null) {
                    logModuleEvent(story, SearchLoggingConstants.ModuleEvent.COMMENT_POSTED);
                }
            }
        };

        subscriberListManager = new FbEventSubscriberListManager();
        subscriberListManager.addSubscribers(
                new UfiEvents.LikeClickedEventSubscriber() {
                    @Override
                    public void onEvent(final UfiEvents.LikeClickedEvent event) {
                        final GraphQLStory story = feedCollection.findStory(event.target);
                        // Only a like is logged; an unlike (isLiked false) is dropped even for a
                        // story in this feed.
                        if (event.isLiked && story != null) {
                            logModuleEvent(story, SearchLoggingConstants.ModuleEvent.STORY_LIKED);
                        }
                    }
                },
                new UfiEvents.ShareStoryEventSubscriber() {
                    @Override
                    public void onEvent(final UfiEvents.ShareStoryEvent event) {
                        // Membership is checked directly and the event's own story is logged, not
                        // a story fetched from the collection.
                        if (feedCollection.containsStory(event.story)) {
                            final GraphQLStory story = event.story;
                            logModuleEvent(story, SearchLoggingConstants.ModuleEvent.STORY_SHARED);
                        }
                    }
                },
                new StoryEvents.OutboundClickedEventSubscriber() {
                    @Override
                    public void onEvent(final StoryEvents.OutboundClickedEvent event) {
                        final GraphQLStory story = feedCollection.findStory(event.target);
                        if (story != null) {
                            logModuleEvent(
                                    story,
                                    SearchLoggingConstants.ModuleEvent.OUTBOUND_CLICKED);
                        }
                    }
                },
                new StoryEvents.VideoClickedEventSubscriber() {
                    @Override
                    public void onEvent(final StoryEvents.VideoClickedEvent event) {
                        final GraphQLStory story = feedCollection.findStory(event.target);
                        if (story != null) {
                            logModuleEvent(
                                    story,
                                    SearchLoggingConstants.ModuleEvent.VIDEO_CLICKED);
                        }
                    }
                },
                new StoryEvents.PhotoClickedEventSubscriber() {
                    @Override
                    public void onEvent(final StoryEvents.PhotoClickedEvent event) {
                        final GraphQLStory story = feedCollection.findStory(event.target);
                        if (story != null) {
                            logModuleEvent(
                                    story,
                                    SearchLoggingConstants.ModuleEvent.PHOTO_CLICKED);
                        }
                    }
                });
    }

    /**
     * Calls unsubscribe() first, so calling subscribe() twice does not leave duplicate stream
     * subscriptions or double bus registrations. It then starts the processors, adds one Action
     * per event type, and registers both groups of bus listeners.
     */
    public final void subscribe() {
        unsubscribe();

        // Processors start before any Action is attached.
        for (final EventsProcessor processor : eventsProcessors) {
            processor.start();
        }

        // Each returned Subscription is stored so unsubscribe() removes exactly the ones added
        // here.
        subscriptions.add(eventsStream.subscribe(
                SearchResultsNodeMutationEvent.class,
                new KeywordSearchNodeMutationEventAction()));

        subscriptions.add(eventsStream.subscribe(
                SearchResultsInlineMessageEvent.class,
                new KeywordSearchInlineMessageEventAction()));

        subscriptions.add(eventsStream.subscribe(
                SearchResultsStoryLikeEvent.class,
                new SearchResultsStoryLikeEventAction()));

        subscriptions.add(eventsStream.subscribe(
                SearchResultsUnitNavigationEvent.class,
                new KeywordSearchModuleEntityNavigationEventAction()));

        // See more
        subscriptions.add(eventsStream.subscribe(
                SearchResultsSeeMoreClickEvent.class,
                new SearchResultsSeeMoreClickEventAction()));
        subscriptions.add(eventsStream.subscribe(
                TrendingNewsSeeMoreClickEvent.class,
                new TrendingNewsSeeMoreClickEventAction()));

        subscriptions.add(eventsStream.subscribe(
                SearchResultsPostsSeeMoreClickEvent.class,
                new SearchResultsPostsSeeMoreClickEventAction()));

        subscriptions.add(eventsStream.subscribe(
                SearchResultsSpellCorrectionEscapeEvent.class,
                new KeywordSearchModuleSpellCorrectionEscapeEventAction()));

        // The comment listener goes on the flyout bus; the other listeners go on the feed bus
        // below.
        flyoutEventBus.register(postCommentSubscriber);
        subscriberListManager.register(feedEventBus);
    }

    /**
     * Removes every stored stream subscription and empties the list, so a later subscribe() starts
     * from nothing. It then unregisters both groups of bus listeners.
     */
    public final void unsubscribe() {
        for (final Subscription subscription : subscriptions) {
            eventsStream.unsubscribe(subscription);
        }
        subscriptions.clear();
        flyoutEventBus.unregister(postCommentSubscriber);
        subscriberListManager.unregister(feedEventBus);
    }

    /**
     * Shared by all bus listeners; forwards the story and event kind to the keyword analytics
     * logger.
     */
    final void logModuleEvent(final GraphQLStory story,
            final SearchLoggingConstants.ModuleEvent moduleEvent) {
        analyticsLogger.logModuleEvent(
                story,
                moduleEvent);
    }

    /**
     * Optimistic update. The new unit is put into feedCollection and announced on the stream
     * before any request runs, so the change shows at once. The request comes from
     * networkFutureFactory for the same event. A successful result needs no work, since the new
     * unit is already in place. A failure other than cancellation reports FAILED_MUTATION and puts
     * existingUnit back.
     */
    private void applyUnitUpdate(final KeyedEvent event,
                                 final FeedUnit existingUnit,
                                 final FeedUnit newUnit) {
        // Replace before posting, so the collection and the posted event agree on which unit is
        // current.
        feedCollection.replaceUnit(existingUnit, newUnit);
        eventsStream.post(new SearchResultsFeedUnitUpdateEvent(newUnit));
        tasksManager.runTask(
                event.getKey(),
                new Callable<ListenableFuture<String>>() {
                    @Override
                    public ListenableFuture<String> call() {
                        return networkFutureFactory.createFuture(event);
                    }
                },
                new AbstractDisposableFutureCallback<String>() {
                    @Override
                    protected final void onSuccessfulResult(final String result) {

                    }

                    @Override
                    protected final void onNonCancellationFailure(final Throwable error) {
                        // Roll back to the unit shown before the update
                        errorReporter.report(GraphSearchError.FAILED_MUTATION, error);
                        // Reverses the initial swap: newUnit is the one held by the collection at
                        // this point.
                        feedCollection.replaceUnit(newUnit, existingUnit);
                        eventsStream.post(
                                new SearchResultsFeedUnitUpdateEvent(existingUnit));
                    }
                });
    }

    /**
     * A null boundary token means nothing is logged. The role may be null, since callers pass
     * orNull().
     */
    private void logResultAction(
            @Nullable final String boundaryToken,
            final GraphQLGraphSearchResultRole resultRole,
            final String nodeId) {
        // Nodes without a boundary token simply skip result logging; the action itself has already
        // run.
        if (boundaryToken != null) {
            searchResultsLogger.logResultAction(
                    boundaryToken,
                    searchResultsContext,
                    resultRole,
                    nodeId);
        }
    }

    /**
     * Used when an event's node is not found in any unit of feedCollection. It reports instead of
     * throwing, and the caller then drops the event.
     */
    final void reportMissingContainer(final GraphQLNode node) {
        errorReporter.report(
                GraphSearchError.ILLEGAL_STATE,
                "Container module missing in KeywordSearchResultsCollection for " + node);
    }

    /**
     * Handles a node change. It finds the unit holding the node, builds a mutated copy of the
     * node, and asks unitItemMutator for a new unit with that node swapped in. It applies that
     * unit optimistically, then logs the action with the mutated node's boundary token and id.
     */
    final class KeywordSearchNodeMutationEventAction
            implements Action<SearchResultsNodeMutationEvent> {
        @Override
        public final void dispatch(final SearchResultsNodeMutationEvent event) {
            final GraphQLNode node = event.getNode();
            // Lookup is by the original node, before mutation, since that is what the collection
            // currently holds.
            final Optional<SearchResultsUnit> containerUnit = feedCollection.findContainingUnit(node);
            if (!containerUnit.isPresent()) {
                // Should never happen.
                reportMissingContainer(node);
            } else {
                final GraphQLNode mutatedNode = SearchResultsGraphQLNodeMutator.mutateNode(node);

                final SearchResultsUnit currentUnit = containerUnit.get();
                final SearchResultsUnit newUnit = unitItemMutator.replaceItem(
                        currentUnit,
                        node,
                        mutatedNode);
                // The event serves both as the task key and as the input to the network request.
                applyUnitUpdate(event, currentUnit, newUnit);
                logResultAction(
                        SearchLoggingConstants.getBoundaryToken(mutatedNode),
                        newUnit.getResultsRole().orNull(),
                        mutatedNode.getId());
            }
        }
    }

    /**
     * Opens a message thread for the node through the URI handler, then logs the action against
     * the unit that holds the node.
     */
    final class KeywordSearchInlineMessageEventAction
            implements Action<SearchResultsInlineMessageEvent> {
        @Override
        public final void dispatch(final SearchResultsInlineMessageEvent event) {
            final GraphQLNode node = event.getNode();
            // The node id is formatted into FBLinks.MESSAGE_URI_FORMAT to form the messenger URI.
            final String inlineEntityMessengerUri =
                    StringLocaleUtil.format(FBLinks.MESSAGE_URI_FORMAT, node.getId());
            uriIntentHandlerProvider.get().open(context, inlineEntityMessengerUri);

            // Precondition: the node must be in some unit of feedCollection. Guava's Optional.get
            // throws IllegalStateException when the value is absent, whereas the mutation and
            // navigation handlers report the missing unit and return.
            final SearchResultsUnit unit = feedCollection.findContainingUnit(node).get();
            logResultAction(
                    SearchLoggingConstants.getBoundaryToken(node),
                    unit.getResultsRole().orNull(),
                    node.getId());
        }
    }

    /**
     * Likes take the same optimistic path as node mutations, keyed by this event, and roll back
     * the same way on failure.
     */
    final class SearchResultsStoryLikeEventAction implements Action<SearchResultsStoryLikeEvent> {
        @Override
        public final void dispatch(final SearchResultsStoryLikeEvent event) {
            // The parent feed unit, when there is one, is the unit to update
            final FeedUnit unit = event.getStory().getParentFeedUnit() != null ?
                    event.getStory().getParentFeedUnit() :
                    event.getStory();
            // Whichever unit was chosen above is replaced by the mutated story alone.
            final GraphQLStory mutatedStory = storyLikeMutator.likeStory(event);
            applyUnitUpdate(event, unit, mutatedStory);
        }
    }

    /**
     * Logs a tap on an entity within a unit: the unit's position in the feed, the node's index in
     * the unit's collection, the collection size, the lowercased object type and the node id.
     */
    final class KeywordSearchModuleEntityNavigationEventAction
            implements Action<SearchResultsUnitNavigationEvent> {
        @Override
        public final void dispatch(final SearchResultsUnitNavigationEvent event) {
            final Optional<SearchResultsUnit> containerUnit = feedCollection.findContainingUnit(event.getNode());
            if (!containerUnit.isPresent()) {
                // No module exists with these params. Should never happen.
                reportMissingContainer(event.getNode());
            } else {
                final GraphQLNode node = event.getNode();
                // A null object type is logged as the empty string; otherwise its toString is
                // lowercased, so a type printing "Page" is logged as "page".
                final GraphQLObjectType objectType = node.getObjectType();
                searchResultsLogger.logUnitNavigation(
                        searchResultsContext,
                        containerUnit.get().getResultsRole().orNull(),
                        feedCollection.getPosition(containerUnit.get()),
                        containerUnit.get().getCollection().indexOf(node),
                        containerUnit.get().getCollection().size(),
                        (objectType != null ? objectType.toString() : "").toLowerCase(),
                        event.getNode().getId());
            }
        }
    }

    /**
     * Opens the full results for a unit's see-more link, then logs the click with the unit's role,
     * style, feed position, item count and object type.
     */
    final class SearchResultsSeeMoreClickEventAction
            implements Action<SearchResultsSeeMoreClickEvent> {
        @Override
        public final void dispatch(final SearchResultsSeeMoreClickEvent event) {
            final SearchResultsBaseUnit unit = event.getUnit();
            // Both a query function and a display style are required, or the click is ignored. The
            // title may be absent and is then passed as null.
            if (unit.getSeeMoreQueryFunction().isPresent() &&
                    unit.getDisplayStyle().isPresent()) {
                final Intent intent = intentBuilder.buildIntent(
                        unit.getDisplayStyle().get(),
                        unit.getSeeMoreQueryTitle().orNull(),
                        unit.getSeeMoreQueryFunction().get(),
                        searchResultsContext.getQueryFilter(),
                        SearchResultsSource.SEE_MORE);
                // The results-launch marker is set only for intents that open search results;
                // other intents start without it.
                if (SearchResultsIntentBuilder.isSearchResultsIntent(intent)) {
                    performanceLogger.markResultsLaunch();
                }
                secureContextHelper.startFacebookActivity(intent, context);

                // Log explicitly containing unit
                searchResultsLogger.logSeeMoreClick(
                        searchResultsContext,
                        unit.getResultsRole().orNull(),
                        unit.getDisplayStyle().orNull(),
                        feedCollection.getPosition(unit),
                        unit.getCollection().size(),
                        unit.getCollectionObjectType().orNull());
            }
        }
    }

    /**
     * This event is fired when the see more is clicked on Trending News container.
     */
    @Deprecated
    final class TrendingNewsSeeMoreClickEventAction
            implements Action<TrendingNewsSeeMoreClickEvent> {
        /**
         * Always builds a plain query intent from the event's secondary text and query, with exact
         * matching off. It logs with the event's search type, query and source rather than a feed
         * position.
         */
        @Override
        public final void dispatch(final TrendingNewsSeeMoreClickEvent event) {
            final Intent intent = intentBuilder.buildQueryIntent(
                    event.getSecondaryText(),
                    event.getQuery(),
                    searchResultsContext.getQueryFilter(),
                    SearchResultsSource.SEE_MORE,
                    ExactMatchInputExactMatch.FALSE);
            // Same rule as the other see-more handlers: time the launch only when the intent opens
            // search results.
            if (SearchResultsIntentBuilder.isSearchResultsIntent(intent)) {
                performanceLogger.markResultsLaunch();
            }
            secureContextHelper.startFacebookActivity(intent, context);

            analyticsLogger.logSeeMoreClicked(
                    event.getSearchType(),
                    event.getQuery(),
                    event.getEventSource());
        }
    }

    /**
     * Opens the full posts results from the end-of-posts unit. Display style is fixed to STORIES
     * and the title comes from the friend-posts header string resource.
     */
    final class SearchResultsPostsSeeMoreClickEventAction
            implements Action<SearchResultsPostsSeeMoreClickEvent> {
        @Override
        public final void dispatch(final SearchResultsPostsSeeMoreClickEvent event) {
            final SearchResultsEndOfPostsUnit endOfPostsUnit = event.getEndOfPostsUnit();
            // Needs a non-null see-more query whose query function is neither null nor empty;
            // otherwise the click does nothing.
            if (endOfPostsUnit.getSeeMoreQuery() != null &&
                    !Strings.isNullOrEmpty(endOfPostsUnit.getSeeMoreQuery().getQueryFunction())) {
                final Intent intent = intentBuilder.buildIntent(
                        GraphQLGraphSearchResultsDisplayStyle.STORIES,
                        context.getString(R.string.search_results_friend_posts_header),
                        endOfPostsUnit.getSeeMoreQuery().getQueryFunction(),
                        searchResultsContext.getQueryFilter(),
                        SearchResultsSource.SEE_MORE);
                if (SearchResultsIntentBuilder.isSearchResultsIntent(intent)) {
                    performanceLogger.markResultsLaunch();
                }
                secureContextHelper.startFacebookActivity(intent, context);

                // Role and style are constants here rather than values read from the unit.
                searchResultsLogger.logPostsSeeMoreClick(
                        searchResultsContext,
                        GraphQLGraphSearchResultRole.FEED_POSTS,
                        GraphQLGraphSearchResultsDisplayStyle.STORIES,
                        feedCollection.getPosition(endOfPostsUnit));
            }
        }
    }

    /**
     * Only logs the escape from a spelling correction, with the unit's feed position and its
     * original, corrected and escape queries; no navigation happens here.
     */
    final class KeywordSearchModuleSpellCorrectionEscapeEventAction
            implements Action<SearchResultsSpellCorrectionEscapeEvent> {
        @Override
        public final void dispatch(final SearchResultsSpellCorrectionEscapeEvent event) {
            final SearchResultsSpellCorrectionUnit spellCorrectionUnit = event.getUnit();
            // Position is read from feedCollection, so the unit is expected to be one the
            // collection holds.
            searchResultsLogger.logSpellCorrectionEscape(
                    searchResultsContext,
                    feedCollection.getPosition(spellCorrectionUnit),
                    spellCorrectionUnit.query,
                    spellCorrectionUnit.correctedQuery,
                    spellCorrectionUnit.escapeQuery);
        }
    }
}
