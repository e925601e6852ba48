/*
 * Defines the feed row for page video playlist attachments: a horizontal pager of single-video
 * pages followed by one grid page. getBinder puts together three binders: a pager binder driven by
 * a delegate that sets page count and page contents, a divider binder with PADDING_STYLE, and a
 * binder that sets the page margin. The experiment config is read once in the constructor and
 * fixes both whether the part is needed and how many pages the pager shows. getInstance gives out
 * one instance per context and caches it in that context's property bag.
 */
package com.facebook.feed.rows.sections.attachments;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.attachments.pages.PageVideoListAttachmentView;
import com.facebook.attachments.pages.PageVideoListGridView;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.feed.rows.abtest.PagesVideoHubV2Experiment;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.pager.PageStyle;
import com.facebook.feed.rows.pager.PagerBinder$Delegate;
import com.facebook.feed.rows.pager.PagerBinderProvider;
import com.facebook.feed.rows.pager.PagerRowType;
import com.facebook.feed.rows.pager.RowViewPager;
import com.facebook.feed.rows.sections.MultiRowAttachmentStyleDeclaration;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.imageloader.FeedImageLoader;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.recyclablepager.ViewType;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class PageVideoListAttachmentPartDefinition implements SinglePartDefinition<GraphQLStoryAttachment, RowViewPager>,
        MultiRowAttachmentStyleDeclaration {
    /**
     * Used in place of the property bag when the context has none, and shared by every such call.
     */
    private static PageVideoListAttachmentPartDefinition unscopedInstance;
    /**
     * Key under which the instance is stored in each context's property bag. It is created lazily
     * once by double-checked locking, which needs the field to be volatile.
     */
    private static volatile Object scopeKey;
    private static final PaddingStyle PADDING_STYLE = PaddingStyle.Builder.newBuilder().setPadding(10.0F).build();
    static final CallerContext CALLER_CONTEXT = new CallerContext(PageVideoListAttachmentPartDefinition.class,
            AnalyticsTag.NEWSFEED_PAGE_PLAYLIST_ATTACHMENT_VIEW, AnalyticsTag.MODULE_NATIVE_NEWSFEED);
    /**
     * Both view types are created per instance and handed to PageItems by the pager delegate.
     */
    final ViewType<PageVideoListAttachmentView> videoViewType = new PageVideoListAttachmentPartDefinition$1(this);
    final ViewType<PageVideoListGridView> gridViewType = new PageVideoListAttachmentPartDefinition$2(this);
    private final PagerBinderProvider pagerBinderProvider;
    final Provider<FbDraweeControllerBuilder> draweeControllerBuilderProvider;
    private final FeedImageLoader feedImageLoader;
    private final Lazy<TasksManager> tasksManager;
    private final Lazy<GraphQLQueryExecutor> graphQLQueryExecutor;
    private final BackgroundStyler backgroundStyler;
    final FbUriIntentHandler uriIntentHandler;
    final SecureContextHelper secureContextHelper;
    private final QuickExperimentController quickExperimentController;
    private final PagesVideoHubV2Experiment videoHubExperiment;
    /**
     * Number of pager pages: 2 when the experiment sets showFewerItems, else 3. The last page is
     * the grid, and the grid view also receives this count.
     */
    final int itemCount;
    private final boolean enabled;

    private static PageVideoListAttachmentPartDefinition createInstance(InjectorLike like) {
        return new PageVideoListAttachmentPartDefinition((PagerBinderProvider) (Object) like.getOnDemandAssistedProviderForStaticDi(PagerBinderProvider.class),
                FbDraweeControllerBuilder.getProvider(like), (BackgroundStyler) DefaultBackgroundStyler.getInstance(like),
                (FeedImageLoader) FeedImageLoader.getInstance(like), TasksManager.getLazy(like), GraphQLQueryExecutor.getLazy(like),
                (FbUriIntentHandler) FbUriIntentHandler.getInstance(like),
                (SecureContextHelper) DefaultSecureContextHelper.getInstance(like),
                (QuickExperimentController) QuickExperimentControllerImpl.getInstance(like),
                (PagesVideoHubV2Experiment) PagesVideoHubV2Experiment.getInstance(like));
    }

    // Returns one instance per context, kept in the context's property bag.
    public static PageVideoListAttachmentPartDefinition getInstance(InjectorLike like) {
        // Double-checked creation of scopeKey, so that only one key object is ever published.
        if (scopeKey == null) {
            synchronized (PageVideoListAttachmentPartDefinition.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet set = ScopeSet.get();
        // Enters scope 8 for the lookup; the finally block restores the earlier scopes even if
        // creation throws.
        byte previousScopes = set.enterScope((byte) 8);
        PageVideoListAttachmentPartDefinition definition;
        try {
            Context context = like.getInjector().getScopeAwareInjector().getContext();
            // Context-scoped lookup needs a context, so calling without one fails with
            // ProvisioningException.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope instance = (ContextScope) like.getInstance(ContextScope.class);
            PropertyBag bag = ContextScope.getPropertyBag(context);
            // Lookup and creation both run under the scopeKey lock, so concurrent callers for the
            // same context share one instance.
            synchronized (scopeKey) {
                if (bag != null) {
                    definition = (PageVideoListAttachmentPartDefinition) bag.getProperty(scopeKey);
                } else {
                    definition = unscopedInstance;
                }
                if (definition == null) {
                    InjectorThreadStack stack = like.getInjector().getInjectorThreadStack();
                    // The instance is created inside the context scope, so its dependencies
                    // resolve for this context; the finally block leaves the scope even if a
                    // dependency fails to provision.
                    instance.enterScope(context, stack);
                    try {
                        definition = createInstance(stack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(stack);
                    }
                    if (bag != null) {
                        bag.setProperty(scopeKey, definition);
                    } else {
                        unscopedInstance = definition;
                    }
                }
            }
        } finally {
            set.exitScope(previousScopes);
        }
        return definition;
    }

    @Override
    public final Binder getBinder(GraphQLStoryAttachment o) {
        return createPagerBinder((GraphQLStoryAttachment) o);
    }

    @Override
    public final boolean isNeeded(GraphQLStoryAttachment o) {
        // The attachment is not examined. When the experiment is enabled every attachment gets a
        // row, and one that fails validation gets a pager with no pages.
        return isEnabled();
    }

    @Inject
    public PageVideoListAttachmentPartDefinition(PagerBinderProvider pagerBinderProvider, Provider<FbDraweeControllerBuilder> draweeControllerBuilderProvider,
            BackgroundStyler backgroundStyler, FeedImageLoader feedImageLoader, Lazy<TasksManager> tasksManager, Lazy<GraphQLQueryExecutor> graphQLQueryExecutor,
            FbUriIntentHandler uriIntentHandler, SecureContextHelper secureContextHelper, QuickExperimentController quickExperimentController, PagesVideoHubV2Experiment videoHubExperiment) {
        this.pagerBinderProvider = pagerBinderProvider;
        this.draweeControllerBuilderProvider = draweeControllerBuilderProvider;
        this.feedImageLoader = feedImageLoader;
        this.tasksManager = tasksManager;
        this.graphQLQueryExecutor = graphQLQueryExecutor;
        this.backgroundStyler = backgroundStyler;
        this.uriIntentHandler = uriIntentHandler;
        this.secureContextHelper = secureContextHelper;
        this.quickExperimentController = quickExperimentController;
        this.videoHubExperiment = videoHubExperiment;
        // Exposure is logged and the config is read only at construction, so later config changes
        // do not reach an existing instance.
        this.quickExperimentController.trackExposure(this.videoHubExperiment);
        PagesVideoHubV2Experiment.Config config = (PagesVideoHubV2Experiment.Config) this.quickExperimentController.getConfig(this.videoHubExperiment);
        // Example: showFewerItems true gives itemCount 2, which is one video page plus the grid.
        itemCount = config.showFewerItems ? 2 : 3;
        enabled = config.isEnabled;
    }

    @Override
    public final FeedRowType getRowType() {
        return PagerRowType.ROW_TYPE;
    }

    private boolean isEnabled() {
        return enabled;
    }

    private Binder<RowViewPager> createPagerBinder(GraphQLStoryAttachment attachment) {
        // Order of composition: the pager binder with the default page style, then the divider for
        // the parent story with PADDING_STYLE, then the page-margin binder.
        return Binders.compose(pagerBinderProvider.get(createPagerDelegate(attachment), PageStyle.defaultStyle()), backgroundStyler.getDividerBinder(attachment.getParentStory(), PADDING_STYLE),
                new PageVideoListAttachmentPartDefinition$PageVideoListStoryPagerBinder(this, (byte) 0));
    }

    @Override
    public final ImmutableList<GraphQLStoryAttachmentStyle> getAttachmentStyles() {
        return ImmutableList.of(GraphQLStoryAttachmentStyle.PAGE_VIDEO_PLAYLIST);
    }

    private PagerBinder$Delegate createPagerDelegate(GraphQLStoryAttachment attachment) {
        // Validity is worked out once, each time a binder is created, and stays fixed inside the
        // delegate.
        boolean isValid = isValidAttachment(attachment);
        return new PageVideoListAttachmentPartDefinition$3(this, attachment, isValid);
    }

    private static boolean isValidAttachment(GraphQLStoryAttachment attachment) {
        // Requires the parent story's primary actor id and the target id, which the grid page
        // uses, plus playable videos at subattachments 0, 1 and 2. All three are checked whatever
        // itemCount is, so even with itemCount 2 an attachment with only two videos is rejected.
        return attachment != null && attachment.getParentStory() != null
                && attachment.getParentStory().getPrimaryActor() != null
                && attachment.getParentStory().getPrimaryActor().getId() != null && attachment.getTarget() != null
                && attachment.getTarget().getId() != null && attachment.getSubattachments() != null
                && hasPlayableVideoAt(attachment.getSubattachments(), 0) && hasPlayableVideoAt(attachment.getSubattachments(), 1)
                && hasPlayableVideoAt(attachment.getSubattachments(), 2);
    }

    private static boolean hasPlayableVideoAt(ImmutableList<GraphQLStoryAttachment> list, int i) {
        // A subattachment counts only if it exists and its media has a video with both an image
        // and a playable url string. An index past the end gives false.
        return i < list.size() && list.get(i) != null && ((GraphQLStoryAttachment) list.get(i)).getMedia() != null
                && ((GraphQLStoryAttachment) list.get(i)).getMedia().getVideo() != null
                && ((GraphQLStoryAttachment) list.get(i)).getMedia().getVideo().getImage() != null
                && ((GraphQLStoryAttachment) list.get(i)).getMedia().getVideo().getPlayableUrlString() != null;
    }
}
