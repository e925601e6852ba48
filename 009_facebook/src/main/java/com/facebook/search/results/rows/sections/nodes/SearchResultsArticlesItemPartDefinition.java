/*
 * Decides which search result nodes render as article items and builds their binders. isArticle
 * accepts a node only when its object type id is 1221 and its story's first attachment has a
 * title, a URL and an image URI. getBinder assumes that check has passed and composes an
 * ArticleItemBinder with a middle-position background binder. The package-visible fields are read
 * by that binder and its click handler for the subtitle separator, time formatting, opening URLs
 * and posting navigation events.
 */
package com.facebook.search.results.rows.sections.nodes;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsArticlesItemPartDefinition implements SinglePartDefinition<GraphQLNode, ContentView> {
    public static FeedRowType rowType = new SearchResultsArticlesItemPartDefinition$1();
    /**
     * Reuses the node content view part's padding, so article rows get the same spacing.
     */
    private static final PaddingStyle padding = SearchResultsNodeContentViewPartDefinition.padding;
    private static SearchResultsArticlesItemPartDefinition instance;
    private static volatile Object instanceLock;
    /**
     * The binder uses this context to load the subtitle separator string.
     */
    final Context context;
    private final BackgroundStyler backgroundStyler;
    final EventsStream eventsStream;
    final TimeFormatUtil timeFormatUtil;
    final FbUriIntentHandler uriIntentHandler;

    public final Binder getBinder(GraphQLNode item) {
        return createArticleBinder(item);
    }

    public final FeedRowType getRowType() {
        return rowType;
    }

    @Override
    public final boolean isNeeded(GraphQLNode item) {
        return SearchResultsArticlesItemPartDefinition.isArticle(item);
    }

    // Story nodes whose first attachment has a title, a URL and an image.
    public static boolean isArticle(GraphQLNode graphQLNode) {
        boolean hasArticleContent = false;
        if (graphQLNode.getObjectType() != null && graphQLNode.getObjectType().getTypeId() == 1221) {
            // When the type matches, the node must have a story; checkNotNull throws instead of
            // returning false.
            GraphQLStoryAttachment firstAttachment = Preconditions.checkNotNull(graphQLNode.getStory()).getFirstAttachment();
            // Every condition must hold: an attachment with a title and URL but a null image, or
            // an image with an empty URI, is rejected and the row is skipped.
            if (firstAttachment != null && !Strings.isNullOrEmpty(firstAttachment.getTitle()) && !Strings.isNullOrEmpty(firstAttachment.getUrlString()) && firstAttachment.getMediaImage() != null && !Strings.isNullOrEmpty(firstAttachment.getMediaImage().getUriString())) {
                hasArticleContent = true;
            }
        }
        return hasArticleContent;
    }

    @Inject
    public SearchResultsArticlesItemPartDefinition(Context context, BackgroundStyler backgroundStyler, DefaultTimeFormatUtil defaultTimeFormatUtil, FbUriIntentHandler fbUriIntentHandler, EventsStream eventsStream) {
        this.context = context;
        this.backgroundStyler = backgroundStyler;
        this.timeFormatUtil = defaultTimeFormatUtil;
        this.uriIntentHandler = fbUriIntentHandler;
        this.eventsStream = eventsStream;
    }

    private Binder<ContentView> createArticleBinder(GraphQLNode graphQLNode) {
        // A new ArticleItemBinder is made for each node and composed with the background binder so
        // both act on the same ContentView.
        return Binders.compose(new SearchResultsArticlesItemPartDefinition$ArticleItemBinder(this, graphQLNode), Binders.cast((Binder) this.backgroundStyler.getPositionBinder(BackgroundStyler.Position.MIDDLE, padding)));
    }

    public static SearchResultsArticlesItemPartDefinition getInstance(InjectorLike injectorLike) {
        // Double-checked creation: the volatile read avoids the class lock once the lock object
        // exists, and the inner check stops two threads from creating two.
        if (instanceLock == null) {
            synchronized (SearchResultsArticlesItemPartDefinition.class) {
                if (instanceLock == null) {
                    instanceLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // Keeps the previous scope so the finally block restores it even if provisioning throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        SearchResultsArticlesItemPartDefinition searchResultsArticlesItemPartDefinition;
        try {
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            // Provisioning fails outside an injector context, because each instance belongs to
            // one.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            // One instance per context, kept in the context's property bag, or a static one when there is no bag.
            PropertyBag bag = ContextScope.getPropertyBag(context);
            // Lookup and creation share one lock, so concurrent callers for a context receive a
            // single instance.
            synchronized (instanceLock) {
                if (bag != null) {
                    searchResultsArticlesItemPartDefinition = (SearchResultsArticlesItemPartDefinition) bag.getProperty(instanceLock);
                } else {
                    searchResultsArticlesItemPartDefinition = instance;
                }
                if (searchResultsArticlesItemPartDefinition == null) {
                    InjectorThreadStack stack = injectorLike.getInjector().getInjectorThreadStack();
                    contextScope.enterScope(context, stack);
                    try {
                        InjectorLike injector = stack.getCurrentInjector();
                        // All five dependencies come from the injector that is current inside the
                        // entered context scope, so the Context injected is the scoped one.
                        searchResultsArticlesItemPartDefinition = new SearchResultsArticlesItemPartDefinition(injector.getInstance(Context.class), DefaultBackgroundStyler.getInstance(injector), DefaultTimeFormatUtil.getInstance(injector), FbUriIntentHandler.getInstance(injector), EventsStream.getInstance(injector));
                    } finally {
                        ContextScope.exitScope(stack);
                    }
                    if (bag != null) {
                        // Stored so that later calls for this context return the same instance.
                        bag.setProperty(instanceLock, searchResultsArticlesItemPartDefinition);
                    } else {
                        instance = searchResultsArticlesItemPartDefinition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return searchResultsArticlesItemPartDefinition;
    }
}
