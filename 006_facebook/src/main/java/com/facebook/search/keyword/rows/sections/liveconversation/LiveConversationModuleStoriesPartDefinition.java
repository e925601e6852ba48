/*
 * Defines the middle section of a live-conversation module: one row of story views that refresh
 * while bound. For each module, getBinder composes three binders. The stories binder builds, binds
 * and refreshes the views; an analytics binder covers the live-conversations search type; and a
 * background binder styles the row as a middle position with the shared padding. The
 * package-visible fields are the dependencies that the stories binder and its click listener reach
 * through this part definition.
 */
package com.facebook.search.keyword.rows.sections.liveconversation;

import android.content.Context;

import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.feed.ViewPermalinkIntentFactory;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.keyword.model.KeywordSearchLiveConversationModule;
import com.facebook.search.results.rows.sections.common.AnimatingLinearLayout;
import com.facebook.search.keyword.rows.sections.common.NewsSearchAnalyticsBinderProvider;
import com.facebook.search.liveconversations.loader.LiveConversationsRefreshController;
import com.facebook.search.logging.NewsSearchAnalyticsLogger;

import javax.inject.Inject;
import javax.inject.Provider;

public class LiveConversationModuleStoriesPartDefinition implements SinglePartDefinition<KeywordSearchLiveConversationModule, AnimatingLinearLayout> {
    /**
     * Built once in the static block with padding 12.0F and reused by every background binder this
     * class creates.
     */
    private static final PaddingStyle sectionPadding;
    /**
     * A single row type shared by all instances and returned by getRowType, so every stories row
     * gets its view from the same factory.
     */
    public static FeedRowType storiesRowType;
    private final BackgroundStyler backgroundStyler;
    /**
     * Package-visible fields are read by the stories binder and its click listener. Each binder
     * gets its own refresh controller from the provider.
     */
    final Provider<LiveConversationsRefreshController> liveConversationsRefreshControllerProvider;
    final NewsSearchAnalyticsLogger newsSearchAnalyticsLogger;
    private final NewsSearchAnalyticsBinderProvider newsSearchAnalyticsBinderProvider;
    final SecureContextHelper secureContextHelper;
    final GraphSearchErrorReporter graphSearchErrorReporter;
    final Context context;
    final ViewPermalinkIntentFactory viewPermalinkIntentFactory;

    private static LiveConversationModuleStoriesPartDefinition createInstance(InjectorLike injector) {
        return new LiveConversationModuleStoriesPartDefinition(injector.getInstance(Context.class), (BackgroundStyler) DefaultBackgroundStyler.getInstance(injector), injector.getProvider(LiveConversationsRefreshController.class), ViewPermalinkIntentFactory.getInstance(injector), (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector), NewsSearchAnalyticsLogger.getInstance(injector), (NewsSearchAnalyticsBinderProvider) (Object) injector.getOnDemandAssistedProviderForStaticDi(NewsSearchAnalyticsBinderProvider.class), GraphSearchErrorReporter.getInstance(injector));
    }

    /**
     * Builds a new instance on every call; the group part definition keeps the instance it
     * receives for as long as it lives.
     */
    public static LiveConversationModuleStoriesPartDefinition getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    /**
     * Each call builds a new composed binder, so each module gets its own stories binder and with
     * it its own refresh controller.
     */
    public final Binder getBinder(KeywordSearchLiveConversationModule model) {
        return createBinder(model);
    }

    @Override
    public final boolean isNeeded(KeywordSearchLiveConversationModule model) {
        // The section is shown for every module, including one whose story collection is empty.
        return true;
    }

    @Inject
    public LiveConversationModuleStoriesPartDefinition(Context context, BackgroundStyler backgroundStyler, Provider<LiveConversationsRefreshController> liveConversationsRefreshControllerProvider, ViewPermalinkIntentFactory viewPermalinkIntentFactory, SecureContextHelper secureContextHelper, NewsSearchAnalyticsLogger newsSearchAnalyticsLogger, NewsSearchAnalyticsBinderProvider newsSearchAnalyticsBinderProvider, GraphSearchErrorReporter graphSearchErrorReporter) {
        this.context = context;
        this.backgroundStyler = backgroundStyler;
        this.liveConversationsRefreshControllerProvider = liveConversationsRefreshControllerProvider;
        this.viewPermalinkIntentFactory = viewPermalinkIntentFactory;
        this.secureContextHelper = secureContextHelper;
        this.newsSearchAnalyticsLogger = newsSearchAnalyticsLogger;
        this.newsSearchAnalyticsBinderProvider = newsSearchAnalyticsBinderProvider;
        this.graphSearchErrorReporter = graphSearchErrorReporter;
    }

    public final FeedRowType getRowType() {
        return storiesRowType;
    }

    private Binder<AnimatingLinearLayout> createBinder(KeywordSearchLiveConversationModule module) {
        // The stories binder is first in the composed list, followed by the analytics binder for
        // the live-conversations search type and the middle-position background binder.
        return Binders.compose(new LiveConversationModuleStoriesPartDefinition$LiveConversationStoriesBinder(this, module), this.newsSearchAnalyticsBinderProvider.create(GraphSearchConstants.SearchType.KEYWORD_SEARCH_LIVE_CONVERSATIONS), this.backgroundStyler.getPositionBinder(BackgroundStyler.Position.MIDDLE, sectionPadding));
    }

    static {
        // Static setup runs once at class load: the section padding is built with a value of
        // 12.0F, and the single row type is created.
        sectionPadding = PaddingStyle.Builder.create().setPadding(12.0F).build();
        storiesRowType = new LiveConversationModuleStoriesPartDefinition$1();
    }
}
