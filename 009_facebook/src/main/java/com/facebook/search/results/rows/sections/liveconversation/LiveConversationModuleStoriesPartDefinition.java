/*
 * Renders the stories row of the live conversations module in an AnimatingLinearLayout and keeps
 * it updated as new stories arrive. For each unit, createBinder composes a stories binder with an
 * analytics binder and a background binder. The stories binder prepares one story view per
 * existing story and seeds its own refresh controller. In bindLayout it attaches a data handler,
 * sets the initial child views and starts the controller; unbindLayout detaches the handler and
 * stops it. Stories pushed later are appended as new child views, and clicking a child opens that
 * story's permalink.
 */
package com.facebook.search.results.rows.sections.liveconversation;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.feed.PermalinkStoryIdParams;
import com.facebook.ipc.feed.ViewPermalinkIntentFactory;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.logging.SearchLoggingConstants;
import com.facebook.search.results.rows.KeywordSearchAnalyticsLogger;
import com.facebook.search.results.rows.livefeed.LiveFeedDataHandler;
import com.facebook.search.results.rows.livefeed.LiveFeedModuleConfigToRefreshConfigAdapter;
import com.facebook.search.results.rows.livefeed.LiveFeedRefreshController;
import com.facebook.search.results.rows.model.SearchResults;
import com.facebook.search.results.rows.model.SearchResultsLiveFeedUnit;
import com.facebook.search.results.rows.sections.common.AnimatingLinearLayout;
import com.facebook.search.keyword.rows.sections.common.NewsSearchAnalyticsBinderProvider;
import com.google.common.base.Optional;

import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Provider;

public class LiveConversationModuleStoriesPartDefinition implements SinglePartDefinition<SearchResultsLiveFeedUnit, AnimatingLinearLayout> {
    /**
     * The 12.0f padding is applied only through the background binder made in createBinder.
     */
    private static final PaddingStyle paddingStyle = PaddingStyle.Builder.create().setPadding(12.0f).build();
    /**
     * Public, static and not final, so every instance returns this one shared row type unless it
     * is reassigned.
     */
    public static FeedRowType rowType = new StoryRowType();
    final SecureContextHelper secureContextHelper;
    final ViewPermalinkIntentFactory permalinkIntentFactory;
    final Context context;
    final KeywordSearchAnalyticsLogger analyticsLogger;
    /**
     * A provider rather than one controller, so each binder can get its own controller when it is
     * constructed.
     */
    final Provider<LiveFeedRefreshController> refreshControllerProvider;
    final GraphSearchErrorReporter errorReporter;
    private final BackgroundStyler backgroundStyler;
    private final NewsSearchAnalyticsBinderProvider analyticsBinderProvider;

    /**
     * One binder per unit, made in createBinder, with its own refresh controller. layout is
     * non-null only between bindLayout and unbindLayout.
     */
    private class LiveConversationStoriesBinder implements Binder<AnimatingLinearLayout> {
        private final SearchResultsLiveFeedUnit unit;
        final LiveConversationModuleStoriesPartDefinition$ModelViewBinderList viewBinderList;
        AnimatingLinearLayout layout;
        private final OnClickListener clickListener;
        final LiveConversationModuleStoriesPartDefinition partDefinition;
        final LiveFeedRefreshController refreshController;

        LiveConversationStoriesBinder(LiveConversationModuleStoriesPartDefinition liveConversationModuleStoriesPartDefinition, SearchResultsLiveFeedUnit unit) {
            this.partDefinition = liveConversationModuleStoriesPartDefinition;
            this.viewBinderList = new LiveConversationModuleStoriesPartDefinition$ModelViewBinderList(this.partDefinition);
            this.clickListener = new StoryClickListener(this);
            this.unit = unit;
            // Taken when the binder is made, before prepare, so initialize and later start and
            // stop all act on one controller.
            this.refreshController = this.partDefinition.refreshControllerProvider.get();
        }

        @Override
        public final void prepare(BinderContext binderContext) {
            // The raw iterator's elements are cast to GraphQLStory, and each story is paired with
            // a new view built with the part's context.
            Iterator iterator = this.unit.getStories().getStoryList().iterator();
            while (iterator.hasNext()) {
                this.viewBinderList.add((GraphQLStory) iterator.next(), new LiveConversationModuleStoryView(this.partDefinition.context));
            }
            // The controller is seeded with the query, the adapted module config and the stories
            // already shown. Each binder has its own, so another unit's binder never reinitializes
            // or stops it.
            this.refreshController.initialize(this.unit.getSeeMoreQuery(), LiveFeedModuleConfigToRefreshConfigAdapter.adapt(this.unit.getLiveConversationModuleConfig()), Optional.of(this.unit.getStories()));
        }

        @Override
        public void bindLayout(AnimatingLinearLayout animatingLinearLayout) {
            // Set before the data handler is attached, because StoryDataHandler.onStoryReceived
            // adds views to this layout.
            this.layout = animatingLinearLayout;
            // The handler is attached before start, so stories the controller delivers once
            // started already have somewhere to go.
            this.refreshController.setDataHandler(createDataHandler());
            this.viewBinderList.bindAll();
            animatingLinearLayout.setChildViewClickListener(this.clickListener);
            // Views are bound before they become the layout's initial children, so they appear
            // already filled.
            animatingLinearLayout.setInitialChildViews(this.viewBinderList.getViews());
            this.refreshController.start();
        }

        @Override
        public void unbindLayout(AnimatingLinearLayout animatingLinearLayout) {
            // Cleared together with the handler, which keeps layout non-null only between
            // bindLayout and unbindLayout.
            this.layout = null;
            this.refreshController.setDataHandler(null);
            this.refreshController.stop();
            // Resetting the layout clears this binding's state before the recyclable row is bound
            // to another unit.
            animatingLinearLayout.reset();
        }

        private LiveFeedDataHandler createDataHandler() {
            // Each bindLayout call gets a new handler tied to this binder.
            return new StoryDataHandler(this);
        }
    }

    /**
     * Stories rows are named "live_feed_story", have no top or bottom divider, cannot be
     * highlighted, and can be recycled.
     */
    static class StoryRowType implements FeedRowType {
        StoryRowType() {
        }

        public final String getName() {
            return "live_feed_story";
        }

        public final boolean hasTopDivider() {
            return false;
        }

        public final boolean hasBottomDivider() {
            return false;
        }

        public final boolean isHighlightable() {
            return false;
        }

        public final boolean isRecyclable() {
            return true;
        }
    }

    // Opens the permalink of the story attached to the clicked child view.
    class StoryClickListener implements OnClickListener {
        final LiveConversationStoriesBinder binder;

        StoryClickListener(LiveConversationStoriesBinder binder) {
            this.binder = binder;
        }

        @Override
        public void onClick(View v) {
            // The story is read from the clicked view's tag. The click is ignored unless the
            // story, its id and its cache id are all non-null, since both ids go into the
            // permalink params.
            GraphQLStory story = (GraphQLStory) v.getTag();
            if (story != null && story.getId() != null && story.getCacheId() != null) {
                this.binder.partDefinition.analyticsLogger.logStoryEventOfType(story, GraphSearchConstants.SearchType.KEYWORD_SEARCH_LIVE_CONVERSATIONS, SearchLoggingConstants.ModuleEvent.PERMALINK_CLICKED);
                Intent permalinkIntent = this.binder.partDefinition.permalinkIntentFactory.createIntent(new PermalinkStoryIdParams(story.getId(), story.getCacheId()));
                // A null intent from the factory means nothing is started, but the click has
                // already been logged.
                if (permalinkIntent != null) {
                    this.binder.partDefinition.secureContextHelper.startFacebookActivity(permalinkIntent, this.binder.partDefinition.context);
                }
            }
        }
    }

    // Adds stories pushed by the live feed to the bound layout.
    class StoryDataHandler implements LiveFeedDataHandler {
        final LiveConversationStoriesBinder binder;

        StoryDataHandler(LiveConversationStoriesBinder binder) {
            this.binder = binder;
        }

        /**
         * Result batches are ignored here; the layout changes only through single-story pushes and
         * errors.
         */
        @Override
        public final void onResultsReceived(SearchResults searchResults) {
        }

        @Override
        public final void onError(GraphSearchException exception) {
            // Errors are only passed to the reporter; the shown stories stay as they are.
            this.binder.partDefinition.errorReporter.report(exception);
        }

        @Override
        public final void onStoryReceived(GraphQLStory story) {
            // The new story gets its own view, the whole list is bound again, and then only that
            // view is appended to the layout.
            LiveConversationModuleStoryView view = new LiveConversationModuleStoryView(this.binder.partDefinition.context);
            this.binder.viewBinderList.add(story, view);
            this.binder.viewBinderList.bindAll();
            // Depends on layout being non-null, which holds only while this binder is bound.
            this.binder.layout.addChildView(view);
        }
    }

    private static LiveConversationModuleStoriesPartDefinition createInstance(InjectorLike injectorLike) {
        // Arguments follow the constructor's parameter order; the analytics binder provider is an
        // on-demand assisted provider.
        return new LiveConversationModuleStoriesPartDefinition((Context) injectorLike.getInstance(Context.class), DefaultBackgroundStyler.getInstance(injectorLike), injectorLike.getProvider(LiveFeedRefreshController.class), ViewPermalinkIntentFactory.getInstance(injectorLike), DefaultSecureContextHelper.getInstance(injectorLike), KeywordSearchAnalyticsLogger.getInstance(injectorLike), (NewsSearchAnalyticsBinderProvider) injectorLike.getOnDemandAssistedProviderForStaticDi(NewsSearchAnalyticsBinderProvider.class), GraphSearchErrorReporter.getInstance(injectorLike));
    }

    public final Binder<AnimatingLinearLayout> createBinder(SearchResultsLiveFeedUnit searchResultsLiveFeedUnit) {
        // The stories binder comes first, then an analytics binder for the keyword live
        // conversations search type, then the background binder with this class's padding style.
        // The raw cast lets the background binder join the composition.
        return Binders.compose(new LiveConversationStoriesBinder(this, searchResultsLiveFeedUnit), this.analyticsBinderProvider.create(GraphSearchConstants.SearchType.KEYWORD_SEARCH_LIVE_CONVERSATIONS), (Binder) this.backgroundStyler.createBackgroundBinder(searchResultsLiveFeedUnit, paddingStyle));
    }

    @Override
    public final boolean isNeeded(SearchResultsLiveFeedUnit feedUnit) {
        // Always true, so the stories row is kept even for a unit whose story list is empty.
        return true;
    }

    @Inject
    public LiveConversationModuleStoriesPartDefinition(Context context, BackgroundStyler backgroundStyler, Provider<LiveFeedRefreshController> liveFeedRefreshControllerProvider, ViewPermalinkIntentFactory viewPermalinkIntentFactory, SecureContextHelper secureContextHelper, KeywordSearchAnalyticsLogger keywordSearchAnalyticsLogger, NewsSearchAnalyticsBinderProvider newsSearchAnalyticsBinderProvider, GraphSearchErrorReporter graphSearchErrorReporter) {
        this.context = context;
        this.backgroundStyler = backgroundStyler;
        this.refreshControllerProvider = liveFeedRefreshControllerProvider;
        this.permalinkIntentFactory = viewPermalinkIntentFactory;
        this.secureContextHelper = secureContextHelper;
        this.analyticsLogger = keywordSearchAnalyticsLogger;
        this.analyticsBinderProvider = newsSearchAnalyticsBinderProvider;
        this.errorReporter = graphSearchErrorReporter;
    }

    public final FeedRowType getRowType() {
        return rowType;
    }

    public static LiveConversationModuleStoriesPartDefinition getInstance(InjectorLike injectorLike) {
        // Builds a new instance on every call with no caching; the group part keeps whatever
        // instance it received at its own creation.
        return createInstance(injectorLike);
    }
}
