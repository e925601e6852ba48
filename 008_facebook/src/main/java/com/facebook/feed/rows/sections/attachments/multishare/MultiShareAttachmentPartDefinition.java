/*
 * Defines the feed row that shows a multi-share story attachment as a horizontal pager of cards.
 * getBinder composes a pager binder, driven by a delegate that builds its pages lazily, with a
 * divider binder from the background styler. The delegate turns the attachment into item view
 * models, one per subattachment plus an optional end card. For each model it asks createPageItem
 * for a PageItem, which pairs a view type with a MultiShareItemBinderFactory binder and a product
 * or end-card callback. Those callbacks read isSpecificImageEnabled and linkOpenActionButton from
 * this instance, and getInstance shares one instance per context.
 */
package com.facebook.feed.rows.sections.attachments.multishare;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.feed.ui.attachments.angora.actionbutton.LinkOpenActionButton;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.rows.abtest.Boolean_IsMultiShareSpecificImageEnabledGatekeeperAutoProvider;
import com.facebook.feed.rows.abtest.gk.IsMultiShareSpecificImageEnabled;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.pager.PageItem;
import com.facebook.feed.rows.pager.PageStyleFactory;
import com.facebook.feed.rows.pager.PagerBinder$Delegate;
import com.facebook.feed.rows.pager.PagerBinderProvider;
import com.facebook.feed.rows.pager.PagerRowType;
import com.facebook.feed.rows.pager.RowViewPager;
import com.facebook.feed.rows.sections.MultiRowAttachmentStyleDeclaration;
import com.facebook.feed.rows.sections.attachments.multishare.ui.MultiShareEndItemView;
import com.facebook.feed.rows.sections.attachments.multishare.ui.MultiShareProductItemView;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.MultiShareAttachmentItemViewModel;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.ui.recyclablepager.ViewType;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class MultiShareAttachmentPartDefinition implements SinglePartDefinition<GraphQLStoryAttachment, RowViewPager>, MultiRowAttachmentStyleDeclaration {
    /**
     * Passed with every image URI set on end cards and product cards.
     */
    static final CallerContext CALLER_CONTEXT = new CallerContext(MultiShareAttachmentPartDefinition.class, AnalyticsTag.MODULE_NATIVE_NEWSFEED);
    /**
     * Static fallback used only when the context has no property bag; otherwise the instance is
     * kept in that bag.
     */
    private static MultiShareAttachmentPartDefinition instance;
    /**
     * Created once under the class lock, then used as the lock for lookup and creation and as this
     * instance's key in the property bag.
     */
    private static volatile Object instanceLock;
    final MultiShareItemBinderFactory multiShareItemBinderFactory;
    final NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder;
    final AnalyticsLogger analyticsLogger;
    private final BackgroundStyler backgroundStyler;
    private final PagerBinderProvider pagerBinderProvider;
    private final PageStyleFactory pageStyleFactory;
    /**
     * Read from the gate provider once in the constructor, so it stays fixed for the life of the
     * instance.
     */
    final boolean isSpecificImageEnabled;
    final LinkOpenActionButton linkOpenActionButton;

    private static MultiShareAttachmentPartDefinition createInstance(InjectorLike injectorLike) {
        return new MultiShareAttachmentPartDefinition(DefaultBackgroundStyler.getInstance(injectorLike), PageStyleFactory.getInstance(injectorLike), NewsFeedAnalyticsEventBuilder.getInstance(injectorLike), AnalyticsLoggerMethodAutoProvider.getInstance(injectorLike), MultiShareItemBinderFactory.getInstance(injectorLike), injectorLike.getOnDemandAssistedProviderForStaticDi(PagerBinderProvider.class), Boolean_IsMultiShareSpecificImageEnabledGatekeeperAutoProvider.getProvider(injectorLike), LinkOpenActionButton.getInstance(injectorLike));
    }

    @Override
    public final Binder getBinder(GraphQLStoryAttachment item) {
        return createRowBinder(item);
    }

    @Override
    public final boolean isNeeded(GraphQLStoryAttachment item) {
        // Returns true for any attachment, including one with no subattachments.
        return true;
    }

    /**
     * Lets the pager delegate build page items through the private createPageItem.
     */
    static PageItem access$1300(MultiShareAttachmentPartDefinition multiShareAttachmentPartDefinition, MultiShareAttachmentItemViewModel multiShareAttachmentItemViewModel, MultiShareItemBinderFactory multiShareItemBinderFactory) {
        return multiShareAttachmentPartDefinition.createPageItem(multiShareAttachmentItemViewModel, multiShareItemBinderFactory);
    }

    @Inject
    public MultiShareAttachmentPartDefinition(BackgroundStyler backgroundStyler, PageStyleFactory pageStyleFactory, NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder, AnalyticsLogger analyticsLogger, MultiShareItemBinderFactory multiShareItemBinderFactory, PagerBinderProvider pagerBinderProvider, @IsMultiShareSpecificImageEnabled Provider<Boolean> provider, LinkOpenActionButton linkOpenActionButton) {
        this.backgroundStyler = backgroundStyler;
        this.pageStyleFactory = pageStyleFactory;
        this.pagerBinderProvider = pagerBinderProvider;
        this.newsFeedAnalyticsEventBuilder = newsFeedAnalyticsEventBuilder;
        this.analyticsLogger = analyticsLogger;
        this.multiShareItemBinderFactory = multiShareItemBinderFactory;
        this.isSpecificImageEnabled = provider.get().booleanValue();
        this.linkOpenActionButton = linkOpenActionButton;
    }

    @Override
    public final FeedRowType getRowType() {
        return PagerRowType.ROW_TYPE;
    }

    private Binder<RowViewPager> createRowBinder(GraphQLStoryAttachment graphQLStoryAttachment) {
        // Each binder gets a new delegate, so that binder alone owns the delegate's cached item
        // models. The divider is styled from the attachment's parent story.
        return Binders.compose(this.pagerBinderProvider.get(createPagerDelegate(graphQLStoryAttachment), this.pageStyleFactory.createPageStyle(252.0f, PaddingStyle.DEFAULT)), this.backgroundStyler.getDividerBinder(graphQLStoryAttachment.getParentStory(), PaddingStyle.DEFAULT));
    }

    @Override
    public final ImmutableList<GraphQLStoryAttachmentStyle> getAttachmentStyles() {
        // Both styles map to this part, and the style without an end card also changes how many
        // pages createItemViewModels produces.
        return ImmutableList.of(GraphQLStoryAttachmentStyle.MULTI_SHARE, GraphQLStoryAttachmentStyle.MULTI_SHARE_NO_END_CARD);
    }

    private PagerBinder$Delegate createPagerDelegate(GraphQLStoryAttachment graphQLStoryAttachment) {
        return new MultiShareAttachmentPartDefinition$1(this, graphQLStoryAttachment);
    }

    /**
     * Example: three subattachments without the MULTI_SHARE_NO_END_CARD style give items at
     * indices 0, 1 and 2 with logging indices 1, 2 and 3. These are followed by an end card at
     * index 3 with logging index 0, which wraps the parent attachment. With that style present,
     * only the three items remain. With no subattachments the result is either just the end card
     * or an empty list.
     */
    public static ImmutableList<MultiShareAttachmentItemViewModel> createItemViewModels(GraphQLStoryAttachment graphQLStoryAttachment) {
        ImmutableList.Builder<MultiShareAttachmentItemViewModel> builder = new ImmutableList.Builder<MultiShareAttachmentItemViewModel>();
        int i = 0;
        for (GraphQLStoryAttachment subattachment : graphQLStoryAttachment.getSubattachments()) {
            // After the loop, i equals the subattachment count, which is the index the end card
            // takes.
            int nextIndex = i + 1;
            builder.add(new MultiShareAttachmentItemViewModel(subattachment, i, getLoggingIndex(graphQLStoryAttachment, i), false, allDescriptionsEmpty(graphQLStoryAttachment)));
            i = nextIndex;
        }
        if (!graphQLStoryAttachment.getStyleList().contains(GraphQLStoryAttachmentStyle.MULTI_SHARE_NO_END_CARD)) {
            // The end card carries the parent attachment itself and passes false where the items
            // pass allDescriptionsEmpty.
            builder.add(new MultiShareAttachmentItemViewModel(graphQLStoryAttachment, i, getLoggingIndex(graphQLStoryAttachment, i), true, false));
        }
        return builder.build();
    }

    /**
     * Returns false at the first subattachment whose description exists and has non-empty text.
     * Returns true when there are no subattachments or when every description is null or empty.
     */
    private static boolean allDescriptionsEmpty(GraphQLStoryAttachment graphQLStoryAttachment) {
        for (GraphQLStoryAttachment subattachment : graphQLStoryAttachment.getSubattachments()) {
            if (subattachment.getDescription() != null && !TextUtils.isEmpty(subattachment.getDescription().getText())) {
                return false;
            }
        }
        return true;
    }

    // Subattachments are numbered from 1; the end card (index == size) is numbered 0.
    public static int getLoggingIndex(GraphQLStoryAttachment graphQLStoryAttachment, int i) {
        // Valid positions run from 0 to size inclusive; any other value throws
        // IllegalArgumentException. For example, with 4 subattachments, position 3 maps to 4 and
        // position 4 maps to 0.
        Preconditions.checkArgument(i >= 0 && i <= graphQLStoryAttachment.getSubattachments().size());
        return i != graphQLStoryAttachment.getSubattachments().size() ? i + 1 : 0;
    }

    private PageItem createPageItem(MultiShareAttachmentItemViewModel multiShareAttachmentItemViewModel, MultiShareItemBinderFactory multiShareItemBinderFactory) {
        ViewType viewType;
        MultiShareItemBinderFactory$Callback callback;
        // The end flag set in createItemViewModels chooses both the recycled view type and the
        // callback, and the callbacks' casts rely on the two matching.
        if (multiShareAttachmentItemViewModel.isEndItem()) {
            viewType = MultiShareEndItemView.VIEW_TYPE;
            callback = createEndItemCallback();
        } else {
            viewType = MultiShareProductItemView.VIEW_TYPE;
            callback = createProductItemCallback();
        }
        return PageItem.create(viewType, multiShareItemBinderFactory.createBinder(multiShareAttachmentItemViewModel, callback));
    }

    private MultiShareItemBinderFactory$Callback<MultiShareEndItemView> createEndItemCallback() {
        return new MultiShareAttachmentPartDefinition$2(this);
    }

    private MultiShareItemBinderFactory$Callback<MultiShareProductItemView> createProductItemCallback() {
        return new MultiShareAttachmentPartDefinition$3(this);
    }

    // One instance per context, created lazily inside that context's scope.
    public static MultiShareAttachmentPartDefinition getInstance(InjectorLike injectorLike) {
        // Double-checked creation of the lock object; because instanceLock is volatile, other
        // threads see it once it is set.
        if (instanceLock == null) {
            synchronized (MultiShareAttachmentPartDefinition.class) {
                if (instanceLock == null) {
                    instanceLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope is restored in the finally block, even when provisioning throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        MultiShareAttachmentPartDefinition definition;
        try {
            Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
            // Outside a context scope the call fails here instead of falling back to the static
            // instance.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            synchronized (instanceLock) {
                // Lookup and creation run under one lock, so concurrent callers for the same
                // context get the same instance.
                if (propertyBag != null) {
                    definition = (MultiShareAttachmentPartDefinition) propertyBag.getProperty(instanceLock);
                } else {
                    definition = instance;
                }
                if (definition == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // Dependencies are built with the context scope entered, and the scope is
                    // exited in finally before the instance is stored.
                    contextScope.enterScope(context, threadStack);
                    try {
                        definition = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(instanceLock, definition);
                    } else {
                        instance = definition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return definition;
    }
}
