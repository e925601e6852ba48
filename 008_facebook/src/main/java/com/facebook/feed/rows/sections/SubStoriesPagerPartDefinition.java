/*
 * Renders a story's substories as one horizontal pager row, for stories whose
 * showsSubstoriesInPager() is true. createBinder composes a pager binder with background styling
 * for the parent story. The pager delegate it builds reports one page per substory and gives each
 * page a list binder assembled from that substory's side image, bling bar, footer, attachment
 * text, attachment and link binders. The selected page index is kept on the parent story's extra
 * state rather than in the delegate. getInstance caches one instance per context under a static
 * lock.
 */
package com.facebook.feed.rows.sections;

import android.content.Context;
import android.view.View;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.StringUtil;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.feed.annotations.ForNewsfeed;
import com.facebook.feed.module.AttachmentStyleUtil_ForNewsfeedMethodAutoProvider;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.pager.PageItem;
import com.facebook.feed.rows.pager.PageStyle;
import com.facebook.feed.rows.pager.PagerBinder$Delegate;
import com.facebook.feed.rows.pager.PagerBinderProvider;
import com.facebook.feed.rows.pager.PagerRowType;
import com.facebook.feed.rows.pager.RowViewPager;
import com.facebook.feed.rows.sections.attachments.AngoraAttachmentUtil;
import com.facebook.feed.rows.sections.attachments.ui.GenericSubStoryItemView;
import com.facebook.feed.rows.sections.attachments.ui.SubStoryItemView;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.imageloader.FeedImageLoader;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feedplugins.base.footer.DefaultFooterBackgroundStyler;
import com.facebook.feedplugins.base.footer.FooterLevel;
import com.facebook.feedplugins.base.footer.ui.BasicFooterBinderProvider;
import com.facebook.feedplugins.base.footer.ui.CommentFlyoutBinder;
import com.facebook.feedplugins.base.footer.ui.CommentFlyoutBinderProvider;
import com.facebook.feedplugins.base.footer.ui.DefaultFooterView;
import com.facebook.feedplugins.graphqlstory.TextLinkHelper;
import com.facebook.feedplugins.graphqlstory.footer.BlingBarBinderFactory;
import com.facebook.feedplugins.graphqlstory.footer.ui.ConstantHeightBlingBarView;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.ui.recyclablepager.ViewType;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class SubStoriesPagerPartDefinition implements SinglePartDefinition<GraphQLStory, RowViewPager> {
    /**
     * Created lazily in getInstance with double-checked locking, hence volatile. It is both the
     * monitor that guards instance lookup and creation and the key under which the instance is
     * stored in a context's property bag.
     */
    private static volatile Object sLock;
    private final BackgroundStyler backgroundStyler;
    /**
     * Package-private, like feedImageLoader, attachmentStyleUtil and angoraAttachmentUtil; these
     * four are read from inside the anonymous binders and the pager delegate below.
     */
    final FbDraweeControllerBuilder draweeControllerBuilder;
    private final PagerBinderProvider pagerBinderProvider;
    final FeedImageLoader feedImageLoader;
    final AttachmentStyleUtil attachmentStyleUtil;
    private final BlingBarBinderFactory<ConstantHeightBlingBarView> blingBarBinderFactory;
    private final TextLinkHelper textLinkHelper;
    private final CommentFlyoutBinderProvider commentFlyoutBinderProvider;
    private final BasicFooterBinderProvider basicFooterBinderProvider;
    private final DefaultFooterBackgroundStyler footerBackgroundStyler;
    final AngoraAttachmentUtil angoraAttachmentUtil;
    /**
     * Shared view type for every page item that the pager delegate creates.
     */
    public static final ViewType<SubStoryItemView> subStoryViewType = new SubStoryViewType();
    /**
     * Each extractor function returns one child of a page's item view: the bling bar, the
     * attachment view or the footer. Each is passed to Binders.a together with the binder meant
     * for that child.
     */
    private static final Function<GenericSubStoryItemView, ConstantHeightBlingBarView> blingBarExtractor = new BlingBarExtractor();
    private static final Function<GenericSubStoryItemView, View> attachmentViewExtractor = new AttachmentViewExtractor();
    private static final Function<SubStoryItemView, DefaultFooterView> footerExtractor = new FooterExtractor();
    /**
     * Caller context handed to the drawee controller builder for each page's side image, tagged
     * with the native newsfeed module.
     */
    static final CallerContext profileImageCallerContext = new CallerContext(SubStoriesPagerPartDefinition.class, AnalyticsTag.MODULE_NATIVE_NEWSFEED, "profile_image");
    /**
     * Fallback instance, used only when the current context has no property bag; it is read and
     * written under sLock.
     */
    private static SubStoriesPagerPartDefinition sInstance;

    /**
     * a(Context) creates a fresh SubStoryItemView on every call, and a() reports SubStoryItemView
     * as the class of the views it produces.
     */
    static final class SubStoryViewType implements ViewType<SubStoryItemView> {
        SubStoryViewType() {
        }

        @Override
        public final SubStoryItemView a(Context context) {
            return new SubStoryItemView(context);
        }

        @Override
        public final Class a() {
            return SubStoryItemView.class;
        }
    }

    static final class BlingBarExtractor implements Function<GenericSubStoryItemView, ConstantHeightBlingBarView> {
        BlingBarExtractor() {
        }

        @Override
        public ConstantHeightBlingBarView apply(GenericSubStoryItemView view) {
            return view.getBlingBar();
        }
    }

    static final class AttachmentViewExtractor implements Function<GenericSubStoryItemView, View> {
        AttachmentViewExtractor() {
        }

        @Override
        public View apply(GenericSubStoryItemView view) {
            return view.getAttachmentView();
        }
    }

    static final class FooterExtractor implements Function<SubStoryItemView, DefaultFooterView> {
        FooterExtractor() {
        }

        @Override
        public DefaultFooterView apply(SubStoryItemView view) {
            return view.getFooter();
        }
    }

    /**
     * Resolves the dependencies in the constructor's parameter order. The three binder providers
     * come from on-demand assisted providers and the rest from their own getInstance calls. It is
     * called only from getInstance, inside the context scope that getInstance enters.
     */
    private static SubStoriesPagerPartDefinition createInstance(InjectorLike injectorLike) {
        return new SubStoriesPagerPartDefinition(DefaultBackgroundStyler.getInstance(injectorLike), (FbDraweeControllerBuilder) FbDraweeControllerBuilder.getInstance(injectorLike), (PagerBinderProvider) injectorLike.getOnDemandAssistedProviderForStaticDi(PagerBinderProvider.class), (FeedImageLoader) FeedImageLoader.getInstance(injectorLike), AttachmentStyleUtil_ForNewsfeedMethodAutoProvider.getInstance(injectorLike), BlingBarBinderFactory.getInstance(injectorLike), TextLinkHelper.getInstance(injectorLike), (CommentFlyoutBinderProvider) injectorLike.getOnDemandAssistedProviderForStaticDi(CommentFlyoutBinderProvider.class), (BasicFooterBinderProvider) injectorLike.getOnDemandAssistedProviderForStaticDi(BasicFooterBinderProvider.class), DefaultFooterBackgroundStyler.getInstance(injectorLike), AngoraAttachmentUtil.getInstance(injectorLike));
    }

    /**
     * a(Object) and b(Object) cast their argument to GraphQLStory before delegating, so any other
     * object type throws ClassCastException.
     */
    @Override
    public final Binder a(Object obj) {
        return createBinder((GraphQLStory) obj);
    }

    @Override
    public final boolean b(Object obj) {
        return isNeeded((GraphQLStory) obj);
    }

    @Inject
    public SubStoriesPagerPartDefinition(BackgroundStyler backgroundStyler, FbDraweeControllerBuilder draweeControllerBuilder, PagerBinderProvider pagerBinderProvider, FeedImageLoader feedImageLoader, @ForNewsfeed AttachmentStyleUtil attachmentStyleUtil, BlingBarBinderFactory blingBarBinderFactory, TextLinkHelper textLinkHelper, CommentFlyoutBinderProvider commentFlyoutBinderProvider, BasicFooterBinderProvider basicFooterBinderProvider, DefaultFooterBackgroundStyler defaultFooterBackgroundStyler, AngoraAttachmentUtil angoraAttachmentUtil) {
        this.backgroundStyler = backgroundStyler;
        this.draweeControllerBuilder = draweeControllerBuilder;
        this.pagerBinderProvider = pagerBinderProvider;
        this.feedImageLoader = feedImageLoader;
        this.attachmentStyleUtil = attachmentStyleUtil;
        this.blingBarBinderFactory = blingBarBinderFactory;
        this.textLinkHelper = textLinkHelper;
        this.commentFlyoutBinderProvider = commentFlyoutBinderProvider;
        this.basicFooterBinderProvider = basicFooterBinderProvider;
        this.footerBackgroundStyler = defaultFooterBackgroundStyler;
        this.angoraAttachmentUtil = angoraAttachmentUtil;
    }

    /**
     * Every row this part produces uses the pager row type, whatever the story.
     */
    @Override
    public final FeedRowType a() {
        return PagerRowType.ROW_TYPE;
    }

    /**
     * Builds a fresh pager delegate on each call. The background binder is built for the parent
     * story, not for a substory, so its styling applies to the whole pager row rather than to
     * individual pages.
     */
    private Binder<RowViewPager> createBinder(GraphQLStory graphQLStory) {
        return Binders.compose(this.pagerBinderProvider.get(createPagerDelegate(graphQLStory), PageStyle.defaultStyle()), this.backgroundStyler.a(graphQLStory, PaddingStyle.a));
    }

    /**
     * Same check as SubStoriesPagerSelector.isNeeded.
     * SubStoriesSectionHelper.shouldRenderSubStories requires showsSubstoriesInPager() to be
     * false, so a story gets either the pager or the inline substory list, never both.
     */
    private static boolean isNeeded(GraphQLStory graphQLStory) {
        return graphQLStory.showsSubstoriesInPager();
    }

    /**
     * The substory list is read once, here, so the page count and page items reflect the
     * substories present when the binder was created. Example: a story with 3 substory nodes gives
     * getPageCount() 3 and valid pages 0, 1 and 2.
     */
    private PagerBinder$Delegate createPagerDelegate(GraphQLStory graphQLStory) {
        final ImmutableList nodes = graphQLStory.getAllSubstories().getNodes();
        // Final alias of the parameter so that the anonymous delegate can capture it.
        final GraphQLStory graphQLStory2 = graphQLStory;
        return new PagerBinder$Delegate() {
            @Override
            public final int getPageCount() {
                return nodes.size();
            }

            @Override
            public final PageItem getPageItem(int i) {
                // The index is not range-checked here; an index outside 0 to getPageCount() - 1
                // makes ImmutableList.get throw IndexOutOfBoundsException.
                GraphQLStory graphQLStory = (GraphQLStory) nodes.get(i);
                // The binders are listed in this order: side image, bling bar, footer, attachment
                // text, the binder that angoraAttachmentUtil builds from the substory's first
                // attachment, and the attachment link. Every one is created from this page's
                // substory, not from the parent story.
                return PageItem.create(SubStoriesPagerPartDefinition.subStoryViewType, new Binders.ListBinderBuilder().a(createSideImageBinder(graphQLStory)).a(createBlingBarBinder(graphQLStory)).a(createFooterBinder(graphQLStory)).a(createAttachmentTextBinder(graphQLStory)).a(angoraAttachmentUtil.a(graphQLStory.getFirstAttachment(), attachmentStyleUtil)).a(createAttachmentLinkBinder(graphQLStory)).a());
            }

            @Override
            public final void onPageSelected(int i) {
                // The position is written to the parent story's extra state. Each createBinder
                // call builds a new delegate, but all of them read the same extra, so the page
                // selected in one is returned by getCurrentPosition in any later delegate for that
                // story.
                graphQLStory2.getExtra().setCurrentPagePosition(i);
            }

            @Override
            public final int getCurrentPosition() {
                return graphQLStory2.getExtra().getCurrentPagePosition();
            }
        };
    }

    /**
     * Returns a binder that prepares a drawee controller for the media of the substory's first
     * attachment. The controller uses Share-type image params from the feed image loader and the
     * profile image caller context, and the binder later hands it to the view as its side image
     * controller.
     */
    final Binder<GenericSubStoryItemView> createSideImageBinder(GraphQLStory graphQLStory) {
        final GraphQLStory graphQLStory2 = graphQLStory;
        return new BaseBinder() {
            private DraweeController sideImageController;

            @Override
            public final void a(BinderContext binderContext) {
                GraphQLStoryAttachment firstAttachment = graphQLStory2.getFirstAttachment();
                // With no first attachment the controller is never built, so the view receives
                // null as its side image controller.
                if (firstAttachment != null) {
                    this.sideImageController = SubStoriesPagerPartDefinition.this.draweeControllerBuilder.setCallerContext(SubStoriesPagerPartDefinition.profileImageCallerContext).setImageParams(SubStoriesPagerPartDefinition.this.feedImageLoader.getImageParams(firstAttachment.getMedia(), FeedImageLoader.FeedImageType.Share)).build();
                }
            }

            // Depends on a(BinderContext) having run first; otherwise sideImageController is still
            // null when it is set on the view.
            @Override
            public final void a(View view) {
                bindSideImage((GenericSubStoryItemView) view);
            }

            private void bindSideImage(GenericSubStoryItemView genericSubStoryItemView) {
                genericSubStoryItemView.setSideImageController(this.sideImageController);
            }
        };
    }

    /**
     * Combines the binder that angoraAttachmentUtil.b derives from the first attachment with
     * attachmentViewExtractor, which supplies the page's attachment view.
     */
    final Binder<GenericSubStoryItemView> createAttachmentLinkBinder(GraphQLStory graphQLStory) {
        return Binders.a(this.angoraAttachmentUtil.b(graphQLStory.getFirstAttachment()), attachmentViewExtractor);
    }

    /**
     * Composes three binders for this substory: the basic footer, the footer background at PAGE
     * level, and the comment flyout. It pairs them with footerExtractor, which supplies the page's
     * DefaultFooterView.
     */
    final Binder<SubStoryItemView> createFooterBinder(GraphQLStory graphQLStory) {
        CommentFlyoutBinder commentFlyoutBinder = this.commentFlyoutBinderProvider.a(graphQLStory);
        return Binders.a(Binders.compose(this.basicFooterBinderProvider.a(graphQLStory), this.footerBackgroundStyler.getBinder(graphQLStory, FooterLevel.PAGE), commentFlyoutBinder), footerExtractor);
    }

    /**
     * Composes the bling bar binder, built with the default options, with the text link binder for
     * the substory. It pairs them with blingBarExtractor, which supplies the page's
     * ConstantHeightBlingBarView.
     */
    final Binder<GenericSubStoryItemView> createBlingBarBinder(GraphQLStory graphQLStory) {
        return Binders.a(Binders.compose(this.blingBarBinderFactory.createBinder(graphQLStory, BlingBarBinderFactory.DEFAULT_OPTIONS), this.textLinkHelper.createBinder(graphQLStory)), blingBarExtractor);
    }

    /**
     * Returns a binder that computes the title, the subtitle and the sponsored flag from the
     * substory in a(BinderContext), then writes all three to the page view in a(View).
     */
    final Binder<GenericSubStoryItemView> createAttachmentTextBinder(GraphQLStory graphQLStory) {
        final GraphQLStory graphQLStory2 = graphQLStory;
        return new BaseBinder() {
            private CharSequence attachmentTitle;
            private CharSequence attachmentSubtitle;
            private boolean displaySponsored;

            @Override
            public final void a(BinderContext binderContext) {
                GraphQLStoryAttachment firstAttachment = graphQLStory2.getFirstAttachment();
                // Without a first attachment the three fields keep their defaults (null, null and
                // false), and bindAttachmentText writes those defaults to the view.
                if (firstAttachment != null) {
                    this.attachmentTitle = getAttachmentTitle(firstAttachment);
                    this.attachmentSubtitle = getAttachmentSubtitle(firstAttachment);
                    this.displaySponsored = graphQLStory2.O();
                }
            }

            @Override
            public final void a(View view) {
                bindAttachmentText((GenericSubStoryItemView) view);
            }

            private void bindAttachmentText(GenericSubStoryItemView genericSubStoryItemView) {
                genericSubStoryItemView.setAttachmentTitleText(this.attachmentTitle);
                genericSubStoryItemView.setAttachmentSubtitleText(this.attachmentSubtitle);
                genericSubStoryItemView.setDisplaySponsoredText(this.displaySponsored);
            }

            // Fallback order: the attachment's own title first. Next, for a QUESTION-style
            // attachment whose parent attachable is a GraphQLStory with message text, that text.
            // Otherwise an empty string. Example: a QUESTION attachment with a null title under a
            // story whose message text is "Which one?" returns "Which one?".
            private CharSequence getAttachmentTitle(GraphQLStoryAttachment graphQLStoryAttachment) {
                if (graphQLStoryAttachment.getTitle() != null) {
                    return graphQLStoryAttachment.getTitle();
                }
                if (SubStoriesPagerPartDefinition.this.attachmentStyleUtil.hasStyle(graphQLStoryAttachment, GraphQLStoryAttachmentStyle.QUESTION) && (graphQLStoryAttachment.getParentAttachable() instanceof GraphQLStory)) {
                    GraphQLStory graphQLStory = (GraphQLStory) graphQLStoryAttachment.getParentAttachable();
                    if (graphQLStory.getMessage() != null && graphQLStory.getMessage().getText() != null) {
                        return graphQLStory.getMessage().getText();
                    }
                }
                return "";
            }

            private CharSequence getAttachmentSubtitle(GraphQLStoryAttachment graphQLStoryAttachment) {
                String str = "";
                // When a() holds, the target's social usage summary sentence is used if it is
                // non-null, otherwise the global one. Only the chosen sentence is checked, and it
                // is returned at once if its text is non-empty, so a present social sentence with
                // empty text does not fall back to the global one.
                if (graphQLStoryAttachment.a()) {
                    boolean hasSocialSentence;
                    GraphQLTextWithEntities socialUsageSummarySentence = graphQLStoryAttachment.getTarget().getSocialUsageSummarySentence();
                    if (graphQLStoryAttachment.getTarget().getSocialUsageSummarySentence() != null) {
                        hasSocialSentence = true;
                    } else {
                        hasSocialSentence = false;
                    }
                    if (!hasSocialSentence) {
                        socialUsageSummarySentence = graphQLStoryAttachment.getTarget().getGlobalUsageSummarySentence();
                    }
                    if (!(socialUsageSummarySentence == null || StringUtil.isEmpty(socialUsageSummarySentence.getText()))) {
                        return socialUsageSummarySentence.getText();
                    }
                }
                // str starts as "" and stays "" when there is no subtitle object. The QUESTION
                // fallback below therefore runs only when a subtitle object exists with null text.
                if (graphQLStoryAttachment.getSubTitle() != null) {
                    str = graphQLStoryAttachment.getSubTitle().getText();
                }
                // The fallback takes the first subattachment's title when j() also holds. The
                // result can still be null, for example when the subtitle text is null and the
                // fallback conditions fail.
                if (str == null && SubStoriesPagerPartDefinition.this.attachmentStyleUtil.hasStyle(graphQLStoryAttachment, GraphQLStoryAttachmentStyle.QUESTION) && graphQLStoryAttachment.j()) {
                    str = ((GraphQLStoryAttachment) graphQLStoryAttachment.getSubattachments().get(0)).getTitle();
                }
                return str;
            }
        };
    }

    /* One instance per context: kept in the context's property bag, or shared when the context has none. */
    public static SubStoriesPagerPartDefinition getInstance(InjectorLike injectorLike) {
        // sLock is created once under the class monitor. The second null check stops two threads
        // that both saw null from each creating their own lock object.
        if (sLock == null) {
            synchronized (SubStoriesPagerPartDefinition.class) {
                if (sLock == null) {
                    sLock = new Object();
                }
            }
        }
        // Enters scope id 8 on the scope set for this lookup. The previous scope returned by
        // enterScope is restored in the outer finally, even when provisioning throws.
        byte scopeId = (byte) 8;
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterScope(scopeId);
        try {
            Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
            // Without a context there is nothing to key the instance on, so provisioning fails
            // with ProvisioningException.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            SubStoriesPagerPartDefinition subStoriesPagerPartDefinition;
            // Lookup and creation share one critical section, so concurrent callers for the same
            // context get one shared instance.
            synchronized (sLock) {
                if (propertyBag != null) {
                    subStoriesPagerPartDefinition = (SubStoriesPagerPartDefinition) propertyBag.getProperty(sLock);
                } else {
                    subStoriesPagerPartDefinition = sInstance;
                }
                if (subStoriesPagerPartDefinition == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // The instance is created with the context scope entered on the injector
                    // thread stack, so its dependencies resolve against this context. exitScope
                    // runs in finally; if construction throws, nothing is cached and the exception
                    // propagates.
                    contextScope.enterScope(context, threadStack);
                    try {
                        subStoriesPagerPartDefinition = SubStoriesPagerPartDefinition.createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(sLock, subStoriesPagerPartDefinition);
                    } else {
                        sInstance = subStoriesPagerPartDefinition;
                    }
                }
            }
            return subStoriesPagerPartDefinition;
        } finally {
            scopeSet.exitScope(previousScope);
        }
    }
}
