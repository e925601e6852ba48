/*
 * Answers layout and behaviour questions about feed stories by walking a story tree, where each
 * story links up to its parent and down to one attached (shared) story and a list of substories.
 * Most methods are pure reads of that tree, and several build on each other: getDepth feeds
 * isReshared and isShortShare, and getPreviewComments feeds the comment engagement checks. Some
 * answers also depend on quick experiment configs read through the QuickExperimentController,
 * which logs exposure for some of them, or on injected providers that are read on every call.
 * propagateAutoplayFlag is the only method that changes stories, and it only ever sets their
 * autoplay flag to true.
 */
package com.facebook.feed.util;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.composer.abtest.FlashPostsQuickExperiment;
import com.facebook.composer.abtest.FlashPostsQuickExperiment$Config;
import com.facebook.feed.annotations.Boolean_IsAdInterfacesBoostEnabledGatekeeperAutoProvider;
import com.facebook.feed.annotations.ForNewsfeed;
import com.facebook.feed.annotations.IsAdInterfacesBoostEnabled;
import com.facebook.feed.module.AttachmentStyleUtil_ForNewsfeedMethodAutoProvider;
import com.facebook.feed.rows.abtest.CommentEngagementExperiment;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.feed.ui.api.FeedMenuHelper;
import com.facebook.graphql.enums.GraphQLBoostedPostStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.FollowUpFeedUnit;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLCatchallNode;
import com.facebook.graphql.model.GraphQLCatchallNodeListHelper;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLGraphSearchResultDecoration;
import com.facebook.graphql.model.GraphQLGraphSearchSnippet;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLStoryInsights;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.pages.promotion.gating.qe.LowFanCountQuickExperiment;
import com.facebook.pages.promotion.gating.qe.LowFanCountQuickExperiment$Config;
import com.facebook.photos.experiments.MediaGalleryExperimentManager;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;
import com.facebook.feed.rows.abtest.CommentEngagementExperiment$Config;
import com.facebook.composer.abtest.FlashPostsQuickExperiment$IndicationType;

@Singleton
public class FeedStoryUtil {
    /**
     * Shared singleton, created lazily under the class lock by getInstance; it stays null until a
     * call passes a non-null injector.
     */
    private static FeedStoryUtil instance = null;
    /**
     * Holds only LIFE_EVENT; isLifeEventAttachment tests an attachment's style by membership in
     * this list.
     */
    private final ImmutableList<GraphQLStoryAttachmentStyle> lifeEventStyles = ImmutableList.of(GraphQLStoryAttachmentStyle.LIFE_EVENT);
    /**
     * Lazy dependencies are not resolved by the constructor, only on their first get() inside a
     * method that needs them.
     */
    private final Lazy<AttachmentStyleUtil> attachmentStyleUtil;
    private final Lazy<MediaGalleryExperimentManager> mediaGalleryExperimentManager;
    private final QuickExperimentController quickExperimentController;
    private final Lazy<FlashPostsQuickExperiment> flashPostsQuickExperiment;
    private final CommentEngagementExperiment commentEngagementExperiment;
    private final LowFanCountQuickExperiment lowFanCountQuickExperiment;
    private final Clock clock;
    private final Resources resources;
    /**
     * Read on every isAuthoredByViewer call, so the comparison uses the user id current at that
     * moment.
     */
    private Provider<String> loggedInUserIdProvider;
    /** Read on each call, so a gatekeeper change applies to the next tap. */
    private final Provider<Boolean> isAdInterfacesBoostEnabledProvider;

    /**
     * Resolves each dependency from the given injector in the constructor's parameter order;
     * getInstance passes the application injector here.
     */
    private static FeedStoryUtil createInstance(InjectorLike injectorLike) {
        return new FeedStoryUtil(AttachmentStyleUtil_ForNewsfeedMethodAutoProvider.getLazyInstance(injectorLike), MediaGalleryExperimentManager.getLazy(injectorLike), injectorLike.getInstance(QuickExperimentController.class), FlashPostsQuickExperiment.getLazy(injectorLike), CommentEngagementExperiment.getInstance(injectorLike), LowFanCountQuickExperiment.getInstance(injectorLike), SystemClockMethodAutoProvider.getInstance(injectorLike), ResourcesMethodAutoProvider.getInstance(injectorLike), String_LoggedInUserIdMethodAutoProvider.getProvider(injectorLike), Boolean_IsAdInterfacesBoostEnabledGatekeeperAutoProvider.getProvider(injectorLike));
    }

    /**
     * Returns null if no instance exists yet and the injector is null; once one exists, every
     * later call returns it and ignores the injector argument.
     */
    public static FeedStoryUtil getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (FeedStoryUtil.class) {
            if (instance == null && injectorLike != null) {
                // The instance is created inside the singleton scope; the scope state is restored afterwards.
                ScopeSet scopeSet = ScopeSet.get();
                // The current scope is saved first, so the outer finally can restore it even if
                // creating the instance throws.
                byte previousState = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        // Builds from the application injector rather than the caller's injector,
                        // while the singleton scope entered above is active.
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousState);
                }
            }
        }
        return instance;
    }

    /**
     * Only stores its arguments; nothing is fetched from the lazies or providers until a method
     * asks for it.
     */
    @Inject
    public FeedStoryUtil(@ForNewsfeed Lazy<AttachmentStyleUtil> lazy, Lazy<MediaGalleryExperimentManager> lazy2, QuickExperimentController quickExperimentController, Lazy<FlashPostsQuickExperiment> lazy3, CommentEngagementExperiment commentEngagementExperiment, LowFanCountQuickExperiment lowFanCountQuickExperiment, Clock clock, Resources resources, @LoggedInUserId Provider<String> provider, @IsAdInterfacesBoostEnabled Provider<Boolean> isAdInterfacesBoostEnabledProvider) {
        this.attachmentStyleUtil = lazy;
        this.mediaGalleryExperimentManager = lazy2;
        this.quickExperimentController = quickExperimentController;
        this.flashPostsQuickExperiment = lazy3;
        this.commentEngagementExperiment = commentEngagementExperiment;
        this.lowFanCountQuickExperiment = lowFanCountQuickExperiment;
        this.clock = clock;
        this.resources = resources;
        this.loggedInUserIdProvider = provider;
        this.isAdInterfacesBoostEnabledProvider = isAdInterfacesBoostEnabledProvider;
    }

    /**
     * Returns a lazy wrapper bound to the injector; the instance is only obtained when the
     * wrapper's get() is called.
     */
    public static Lazy<FeedStoryUtil> getLazy(InjectorLike injectorLike) {
        return new Provider_FeedStoryUtil__com_facebook_feed_util_FeedStoryUtil__INJECTED_BY_TemplateInjector(injectorLike, true);
    }

    /**
     * A story's header shows its menu button when the list's menu helper has an option on for the
     * story.
     */
    public boolean shouldShowMenuButton(FeedUnit rootUnit, GraphQLStory story, @Nullable FeedMenuHelper menuHelper, boolean isFlat) {
        // Only a BaseFeedStoryMenuHelper can give true; a null helper fails the instanceof check
        // and so gives false, without a null check.
        return menuHelper instanceof BaseFeedStoryMenuHelper && ((BaseFeedStoryMenuHelper) menuHelper).hasMenuButton(story, null);
    }

    /**
     * A story's header shows its actor's picture when the actor has one.
     */
    public boolean shouldShowProfilePicture(GraphQLStory story) {
        return story.getPrimaryActor() != null && story.getPrimaryActor().hasProfileImageUri();
    }

    /**
     * The order of the checks decides the result: a missing actor or actor name always hides the
     * header, and feedback or an attachment target then always shows it. For example, a story with
     * a named actor, no feedback, no target and an attached story returns false at the
     * attached-story check.
     */
    public boolean canShowStoryHeader(GraphQLStory story) {
        GraphQLActor actor = story.getPrimaryActor();
        if (actor == null || actor.getName() == null) {
            return false;
        }
        if (story.getFeedback() != null || story.getAttachmentTarget() != null) {
            return true;
        }
        if (story.getAttachedStory() != null) {
            return false;
        }
        // A story with substories hides its header only when the viewer also cannot comment on it.
        if (story.getSubstories() != null && !story.getSubstories().isEmpty() && !story.canViewerComment()) {
            return false;
        }
        if (hasPopularObjectsAttachment(story)) {
            return false;
        }
        return true;
    }

    public boolean hasPopularObjectsAttachment(GraphQLStory story) {
        GraphQLStoryAttachment attachment = story.getFirstAttachment();
        // Only the first attachment is tested, so a POPULAR_OBJECTS style on a later attachment is
        // not seen.
        if (attachment == null || !this.attachmentStyleUtil.get().hasStyle(attachment, GraphQLStoryAttachmentStyle.POPULAR_OBJECTS)) {
            return false;
        }
        return true;
    }

    public boolean hasFindFriendsAction(GraphQLStory story) {
        List actionLinks = story.getActionLinks();
        if (actionLinks == null || actionLinks.isEmpty()) {
            return false;
        }
        // Only the first action link is examined; a FindFriends link in a later position gives
        // false.
        return ((GraphQLStoryActionLink) actionLinks.get(0)).getObjectType().getType() == GraphQLObjectType.ObjectType.FindFriendsActionLink;
    }

    public boolean hasAddFriendAction(GraphQLStory story) {
        // True only for a story that is not hidden and that has an AddFriendActionLink.
        return (story.isHidden() || story.getActionLinkOfType(new GraphQLObjectType.ObjectType[]{GraphQLObjectType.ObjectType.AddFriendActionLink}) == null) ? false : true;
    }

    public boolean isAuthoredByViewer(GraphQLStory story) {
        // False when there is no actor. Otherwise the logged-in id string is compared with equals
        // against the actor's id.
        return (story.getPrimaryActor() == null || !this.loggedInUserIdProvider.get().equals(story.getPrimaryActor().getId())) ? false : true;
    }

    public boolean isFlagged(GraphQLStory story) {
        return story.isFlagged();
    }

    public boolean hasLinkedTarget(GraphQLStory story) {
        // Reads the shareable's own shareable, so the story must have a shareable for this call to
        // work.
        return story.getShareable().getShareable() != null;
    }

    /**
     * An attachment of a story shared inside another story sits in the share's own box, so it
     * draws no background of its own.
     */
    public boolean shouldUseTransparentBackground(GraphQLStoryAttachment attachment) {
        GraphQLStory story = attachment.getParentStory();
        // Goes up two levels, from the attachment to its story and then to that story's parent,
        // which must have an attached story.
        return story != null && story.getParentStory() != null && story.getParentStory().hasAttachedStory();
    }

    public boolean hasLinkedStory(GraphQLStoryAttachment attachment) {
        // An attachment with no parent story counts as having no linked story.
        GraphQLStory story = attachment.getParentStory();
        if (story != null) {
            return hasLinkedTarget(story);
        }
        return false;
    }

    @Deprecated
    public static boolean isEligibleStoryUnit(GraphQLStory story) {
        // Eligible means the story has an id and is not hidden; isEligible is the instance form of
        // the same check.
        return story.getId() != null && !story.isHidden();
    }

    public boolean isEligible(GraphQLStory story) {
        return isEligibleStoryUnit(story);
    }

    public boolean hasEngagementSignal(GraphQLStory story) {
        // Any one of the feedback, share or comment signals is enough.
        return story.hasFeedbackSignal() || story.hasShareSignal() || story.hasCommentSignal();
    }

    public boolean isEligibleWithSignal(GraphQLStory story) {
        return isEligible(story) && hasEngagementSignal(story);
    }

    /**
     * True when the story has its own message. For a story with no message, it is true only when
     * its parent unit is a sharing story with its own caption, such as an uncaptioned story shared
     * with text.
     */
    public boolean hasSharedStoryBody(GraphQLStory story) {
        if (story.getMessage() != null) {
            return true;
        }
        if (!(story.getParentFeedUnit() instanceof GraphQLStory)) {
            return false;
        }
        GraphQLStory graphQLStory = (GraphQLStory) story.getParentFeedUnit();
        return graphQLStory.hasAttachedStory() && graphQLStory.getMessage() != null;
    }

    /**
     * When the story is the shared story inside a parent share, the comments come from the sharing
     * parent instead. Returns null, not an empty list, when there is no feedback or no comments,
     * so callers must check for null, as hasPreviewComments does.
     */
    public ImmutableList<GraphQLComment> getPreviewComments(GraphQLStory story) {
        FeedUnit parentUnit = story.getParentFeedUnit();
        if ((parentUnit instanceof GraphQLStory) && ((GraphQLStory) parentUnit).hasAttachedStory()) {
            story = (GraphQLStory) parentUnit;
        }
        if (story.getFeedback() != null && story.getFeedback().getComments() != null) {
            return story.getFeedback().getCommentList();
        }
        return null;
    }

    public boolean hasPreviewComments(GraphQLStory story) {
        ImmutableList previewComments = getPreviewComments(story);
        // Treats both null and an empty list as having no preview comments.
        return (previewComments == null || previewComments.isEmpty()) ? false : true;
    }

    /**
     * Whether a permalink shows the story's attached (shared) story opened: it does whenever the
     * story has one.
     */
    public boolean shouldExpandAttachedStory(GraphQLStory story) {
        return story != null && story.hasAttachedStory();
    }

    /**
     * The config is read on every call and no exposure is logged here. When inline comments are
     * off, the answer is false whatever the story holds.
     */
    public boolean shouldShowCommentEngagement(GraphQLStory story) {
        CommentEngagementExperiment$Config config = this.quickExperimentController.getConfig(this.commentEngagementExperiment);
        if (config.isInlineCommentsEnabled()) {
            return hasPreviewComments(story) && !hasSharedStoryBody(story);
        } else {
            return false;
        }
    }

    public boolean shouldShowCommentSummary(GraphQLStory story) {
        CommentEngagementExperiment$Config config = this.quickExperimentController.getConfig(this.commentEngagementExperiment);
        if (config.isInlineCommentsEnabled()) {
            // Adds two conditions to the engagement check: the story must have a comment signal,
            // and it must not have a message with an expandable body. Those stories get the
            // engagement view instead of the summary.
            return hasPreviewComments(story) && !hasSharedStoryBody(story) && story.hasCommentSignal() && !isCommentEngagementEligible(config, story);
        } else {
            return false;
        }
    }

    private boolean isCommentEngagementEligible(CommentEngagementExperiment$Config config, GraphQLStory graphQLStory) {
        // Only the story is examined; the story is eligible when it has a message and its body can
        // expand.
        return graphQLStory.getMessage() != null && graphQLStory.hasExpandableBody();
    }

    /**
     * A promoted story with a feedback count above zero returns true. A promoted story with a
     * count of zero falls through to shouldShowLowFanCountHint, which returns false for any
     * promoted story. A story that is not promoted gets the low fan count experiment's enabled
     * flag.
     */
    public boolean hasLikesOrComments(GraphQLStory story) {
        if (story.getPromotionInfo() != null && story.getFeedbackCount() > 0) {
            return true;
        }
        return shouldShowLowFanCountHint(story);
    }

    /**
     * Sets the flag depth-first: each substory and the attached story are resolved from their own
     * subtrees before the parent checks them. A flag set on any descendant therefore rises to
     * every ancestor. For example, an attached story whose first attachment is VIDEO_AUTOPLAY is
     * flagged, and then so is the sharing story. The flag is only ever set to true, never cleared.
     */
    public void propagateAutoplayFlag(GraphQLStory story) {
        if (story != null) {
            if (isVideoAutoplayStory(story)) {
                story.setHasAutoplay(true);
            }
            // The substory list is iterated without a null check, so it must not be null.
            Iterator it = story.getSubstories().iterator();
            while (it.hasNext()) {
                GraphQLStory graphQLStory = (GraphQLStory) it.next();
                propagateAutoplayFlag(graphQLStory);
                if (graphQLStory.hasAutoplay()) {
                    story.setHasAutoplay(true);
                }
            }
            if (story.getAttachedStory() != null) {
                propagateAutoplayFlag(story.getAttachedStory());
                if (story.getAttachedStory().hasAutoplay()) {
                    story.setHasAutoplay(true);
                }
            }
        }
    }

    public boolean isReshared(GraphQLStory graphQLStory) {
        // A story is reshared when getDepth counts at least one level, or when its parent is a
        // sharing story.
        return getDepth(graphQLStory) > 0 || (graphQLStory.getParentStory() != null && graphQLStory.getParentStory().hasAttachedStory());
    }

    private boolean isVideoAutoplayStory(GraphQLStory graphQLStory) {
        if (graphQLStory.hasAttachments()) {
            // Only the first attachment's style decides whether the story is an autoplay video
            // story.
            return this.attachmentStyleUtil.get().getStyle(graphQLStory.getAttachments().get(0)) == GraphQLStoryAttachmentStyle.VIDEO_AUTOPLAY;
        } else {
            return false;
        }
    }

    private GraphQLCatchallNode getActorCatchallNode(GraphQLStory story) {
        GraphQLActor actor = story.getPrimaryActor();
        return actor == null ? null : actor.getCatchallNode();
    }

    /**
     * Returns null, not an empty list, when the story has no "with" entries. Otherwise the actor's
     * node is put at index 0 ahead of the converted entries, so two entries give three nodes. That
     * first element is null if the story has no actor.
     */
    public List<GraphQLCatchallNode> getCatchallNodes(GraphQLStory story) {
        List items = story.getWith();
        List nodes;
        if (items == null || items.isEmpty()) {
            nodes = null;
        } else {
            nodes = Lists.newArrayList(GraphQLCatchallNodeListHelper.toCatchallNodes(items));
            nodes.add(0, getActorCatchallNode(story));
        }
        return nodes;
    }

    /**
     * How many frames of attached stories the story sits inside: its ancestors less the top-level
     * story, which has no frame; 0 for a top-level story or a story it shares directly.
     */
    public int getIndentLevel(GraphQLStory story) {
        // Worked values: a top-level story has 0 ancestors, giving max(0, -1) = 0. A story it
        // shares directly has 1 ancestor, giving 0. A story shared inside that one has 2
        // ancestors, giving 1.
        return Math.max(0, getAncestorCount(story) - 1);
    }

    public int getAncestorCount(GraphQLStory story) {
        int i = 0;
        // Counts parent links until it reaches a story with no parent, so a top-level story gives
        // 0.
        for (GraphQLStory graphQLStory = story.getParentStory(); graphQLStory != null; graphQLStory = graphQLStory.getParentStory()) {
            i++;
        }
        return i;
    }

    /**
     * How many substories deep the story sits: each parent link where the story is one of its
     * parent's substories adds one, so a substory of a top-level story is at level 1. Shared
     * (attached) story links add nothing.
     */
    public int getSubstoryLevel(GraphQLStory story) {
        int level = 0;
        // The walk starts at the story itself, so its own isSubstory flag counts. For example, a
        // substory of a substory of a top-level story gives 2.
        for (GraphQLStory graphQLStory = story; graphQLStory != null; graphQLStory = graphQLStory.getParentStory()) {
            if (graphQLStory.isSubstory()) {
                level++;
            }
        }
        return level;
    }

    /**
     * A story held by a parent story, as its shared story or one of its substories, is shown
     * below the parent's own rows.
     */
    public static boolean hasPrecedingStory(GraphQLStory story) {
        // Only the parent-story link is checked, so a story under a non-story feed unit gives
        // false.
        return story.getParentStory() != null;
    }

    /**
     * A story of a unit that is shown as a follow-up beneath another story.
     */
    public static boolean isFollowUpStory(GraphQLStory story) {
        FeedUnit parentUnit = story.getParentFeedUnit();
        // The parent unit must be a FollowUpFeedUnit and must report that its follow-up is shown.
        return parentUnit instanceof FollowUpFeedUnit && ((FollowUpFeedUnit) parentUnit).isFollowUpShown();
    }

    /**
     * Walks up recursively. A missing parent gives 0. A link adds nothing when the parent lists
     * the story among its substories or when the parent has any attached story. Any other link
     * adds one to the parent's depth. For example, a story directly under a top-level parent with
     * no attached story, and not among its substories, gets 1.
     */
    public int getDepth(GraphQLStory graphQLStory) {
        GraphQLStory parent = graphQLStory.getParentStory();
        if (parent == null || !(parent.getSubstories().contains(graphQLStory) || parent.getSubstories().contains(graphQLStory) || parent.hasAttachedStory())) {
            return parent != null ? getDepth(parent) + 1 : 0;
        } else {
            return getDepth(parent);
        }
    }

    /**
     * Recurses up parent links and returns the topmost story; a story with no parent is its own
     * root.
     */
    public GraphQLStory getRootStory(GraphQLStory story) {
        if (story.getParentStory() != null) {
            return getRootStory(story.getParentStory());
        }
        return story;
    }

    /**
     * Collects texts in pre-order: the story's own message if it is not empty, then everything
     * from the attached story, then each substory in list order. Empty messages are skipped, so a
     * story tree with no text returns an empty list.
     */
    public ImmutableList<String> collectStoryTexts(GraphQLStory graphQLStory) {
        ImmutableList.Builder i = ImmutableList.builder();
        if (!StringUtil.isEmpty(graphQLStory.getMessageText())) {
            i.add(graphQLStory.getMessageText());
        }
        if (graphQLStory.getAttachedStory() != null) {
            i.addAll(collectStoryTexts(graphQLStory.getAttachedStory()));
        }
        if (!graphQLStory.getSubstories().isEmpty()) {
            Iterator it = graphQLStory.getSubstories().iterator();
            while (it.hasNext()) {
                i.addAll(collectStoryTexts((GraphQLStory) it.next()));
            }
        }
        return i.build();
    }

    /**
     * The incoming value i acts as a floor, and the result is the larger of it and each child's
     * height plus one. An empty list returns i unchanged.
     */
    private int getMaxHeight(List<GraphQLStory> list, int i) {
        for (int i2 = 0; i2 < list.size(); i2++) {
            int l = getSubtreeHeight(list.get(i2)) + 1;
            if (i < l) {
                i = l;
            }
        }
        return i;
    }

    /**
     * A story with no attached story and no substories has height 0. For example, a story whose
     * attached story has one substory: the substory is 0, the attached story is max(0, 0 + 1) = 1,
     * and the top story is 1 + 1 = 2.
     */
    public int getSubtreeHeight(GraphQLStory graphQLStory) {
        int i = 0;
        if (graphQLStory.getAttachedStory() != null) {
            i = getSubtreeHeight(graphQLStory.getAttachedStory()) + 1;
        }
        int height = getMaxHeight(graphQLStory.getSubstories(), i);
        return getMaxHeight(graphQLStory.getSubstories(), height);
    }

    @Deprecated
    public static boolean isCommentableStory(GraphQLStory story) {
        // A null story is not commentable.
        if (story == null) {
            return false;
        }
        // Goes up only one level: a story with a parent is judged by the parent's canViewerComment
        // and never by its own.
        if (story.getParentStory() != null) {
            story = story.getParentStory();
        }
        return story.canViewerComment();
    }

    public boolean isCommentable(GraphQLStory story) {
        return isCommentableStory(story);
    }

    /**
     * The base text is the summary if there is one, otherwise the display explanation, otherwise
     * the first search snippet's sentence; it may be null. A story without an expiration time
     * returns that base text as it is.
     */
    public Optional<CharSequence> getFlashPostsExplanation(GraphQLStory story) {
        CharSequence explanation;
        if (story.getSummary() != null) {
            explanation = story.getSummary().getText();
        } else if (story.getDisplayExplanation() != null) {
            explanation = story.getDisplayExplanation().getText();
        } else {
            explanation = getSearchSnippetText(story);
        }
        // The clock is read once, before the branch, and is only used to compute the remaining
        // time.
        long now = this.clock.now();
        String string;
        String string2;
        if (story.getExpirationTime() > 0) {
            FlashPostsQuickExperiment$Config config = (FlashPostsQuickExperiment$Config) this.quickExperimentController.getConfig((BaseQuickExperiment) this.flashPostsQuickExperiment.get());
            // Exposure is logged for every expiring story, before the indication check, so stories
            // in non-HEAVY groups are logged as well.
            this.quickExperimentController.logExposure((BaseQuickExperiment) this.flashPostsQuickExperiment.get());
            if (config.indication != FlashPostsQuickExperiment$IndicationType.HEAVY) {
                return Optional.fromNullable(explanation);
            }
            // The remaining time passed on is the expiration time times 1000 minus the clock
            // reading. A time at or below zero gives an empty string, so the code then falls back
            // to the base text alone.
            string2 = FlashPostsStringUtil.getExpirationText(((story.getExpirationTime()) * 1000) - now, this.resources);
            if (StringUtil.isEmpty(explanation) && StringUtil.isEmpty(string2)) {
                // Four cases follow. With neither text the result is absent. With only a base text
                // it is that text. With only an expiration text it is the standalone string. With
                // both it is the combined string.
                return Optional.absent();
            }
            if (StringUtil.isEmpty(string2)) {
                return Optional.fromNullable(explanation);
            }
            if (StringUtil.isEmpty(explanation)) {
                string = this.resources.getString(R.string.flash_posts_standalone_explanation_string, new Object[]{string2});
            } else {
                string = this.resources.getString(R.string.flash_posts_combined_explanation_string, new Object[]{explanation, string2});
            }
            return Optional.of(string);
        }
        return Optional.fromNullable(explanation);
    }

    @Nullable
    public String getSearchSnippetText(GraphQLStory story) {
        GraphQLGraphSearchResultDecoration decoration = story.getSearchResultDecoration();
        // Uses the sentence of the first snippet; null when any level is missing or empty.
        if (decoration == null || decoration.getOrderedSnippets() == null || decoration.getOrderedSnippets().isEmpty() || decoration.getOrderedSnippets().get(0).getSentence() == null) {
            return null;
        }
        return (decoration.getOrderedSnippets().get(0)).getSentence().getText();
    }

    public boolean hasAttachmentTarget(GraphQLStory story) {
        return story.getAttachmentTarget() != null;
    }

    public boolean hasLikes(GraphQLStory story) {
        return story.getLikeCount() > 0;
    }

    /**
     * Eligible only when the story has social feedback of its own and none of its related stories
     * has any.
     */
    public boolean isSocialFeedbackEligible(GraphQLStory story) {
        return hasSocialFeedback(story) && !hasMatchingEntry(story);
    }

    /**
     * Needs feedback that includes a like sentence, and also either a positive feedback count or a
     * feedback signal.
     */
    final boolean hasSocialFeedback(GraphQLStory graphQLStory) {
        return (graphQLStory.getFeedback() == null || graphQLStory.getFeedback().getLikeSentence() == null || (graphQLStory.getFeedbackCount() <= 0 && !graphQLStory.hasFeedbackSignal())) ? false : true;
    }

    private boolean hasMatchingEntry(GraphQLStory story) {
        // Iterables.any returns false for an empty list, so a story with no related stories is
        // never excluded here.
        return Iterables.any(story.getRelatedStories(), new Predicate<GraphQLStory>() {
            @Override
            public boolean apply(@Nullable GraphQLStory relatedStory) {
                return hasSocialFeedback(relatedStory);
            }
        });
    }

    public double getLatitude(GraphQLStory story) {
        // The story must have a place with a location, because neither is null-checked here or in
        // getLongitude.
        return story.getPlace().getLocation().getLatitude();
    }

    public double getLongitude(GraphQLStory story) {
        return story.getPlace().getLocation().getLongitude();
    }

    public boolean isMediaGalleryEnabled() {
        return this.mediaGalleryExperimentManager.get().isMediaGalleryEnabled();
    }

    public Optional<GraphQLTextWithEntities> getFeedbackSummaryText(GraphQLStory story) {
        GraphQLFeedback feedback = story.getFeedback();
        // Picks the like sentence when the viewer likes the story, and the viewer-does-not-like
        // sentence otherwise. The result is absent when there is no feedback or the chosen
        // sentence is null.
        return Optional.fromNullable(feedback != null ? feedback.getDoesViewerLike() ? feedback.getLikeSentence() : feedback.getViewerDoesNotLikeSentence() : null);
    }

    public boolean isRootStory(GraphQLStory story) {
        // Only the parent feed unit is checked, so a story under a non-story unit is not a root,
        // although getParentStory returns null for it.
        return story.getParentFeedUnit() == null;
    }

    /**
     * Decides whether an attachment is drawn at its own story, so the same deduplication key is
     * drawn only once in a parent's tree. Priority goes to the parent story, then its attached
     * story, then its substories in list order. An attachment on a root story or with no parent
     * story is always drawn.
     */
    public boolean isAttachmentOrdered(GraphQLStoryAttachment graphQLStoryAttachment) {
        boolean result = true;
        GraphQLStory attachedStory = graphQLStoryAttachment.getParentStory();
        String attachmentId = graphQLStoryAttachment.getDeduplicationKey();
        if (attachedStory != null && !isRootStory(attachedStory)) {
            // The parent feed unit is cast without a check, so it must be a GraphQLStory here.
            GraphQLStory graphQLStory = (GraphQLStory) attachedStory.getParentFeedUnit();
            if (graphQLStory.getAttachedStory() == attachedStory) {
                // For the parent's shared story, the attachment is drawn unless the parent itself
                // already has the same key.
                result = !graphQLStory.containsAttachment(attachmentId);
            } else {
                List childStories = graphQLStory.getSubstories();
                int size = childStories.size();
                int i = 0;
                // Finds the first substory that has the key. For example, with substories A and B
                // both holding key k, an attachment on B finds A at index 0 and is not drawn.
                while (i < size && !((GraphQLStory) childStories.get(i)).containsAttachment(attachmentId)) {
                    i++;
                }
                if (graphQLStory.containsAttachment(attachmentId) || (graphQLStory.hasAttachedStory() && graphQLStory.getAttachedStory().containsAttachment(attachmentId)) || childStories.get(i) != attachedStory) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Requires an attachment target. A target with no attachments counts as renderable, and a
     * single LIFE_EVENT attachment among them makes the whole set non-renderable.
     */
    public boolean hasRenderableAttachments(GraphQLStory story) {
        if (hasAttachmentTarget(story)) {
            if (!story.hasAttachments()) {
                return true;
            }
            Iterator it = story.getAttachments().iterator();
            while (it.hasNext()) {
                if (isLifeEventAttachment((GraphQLStoryAttachment) it.next())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private boolean isLifeEventAttachment(GraphQLStoryAttachment graphQLStoryAttachment) {
        return this.lifeEventStyles.contains(this.attachmentStyleUtil.get().getStyle(graphQLStoryAttachment));
    }

    /**
     * Whether a page story's promotion button opens the ad interfaces boost flow; otherwise it
     * opens the story's insights.
     */
    public boolean isAdInterfacesBoostEnabled() {
        return this.isAdInterfacesBoostEnabledProvider.get().booleanValue();
    }

    /**
     * The insights footer shows under a story that came with insights (the server sends them to
     * the page's admins only) and a known promotion state.
     */
    public boolean canShowStoryInsights(
            @Nullable GraphQLStoryInsights insights, @Nullable GraphQLBoostedPostStatus status) {
        return insights != null && status != null;
    }

    private boolean shouldShowLowFanCountHint(GraphQLStory story) {
        if (story.getPromotionInfo() != null) {
            return false;
        }
        // Exposure is logged only for stories that are not promoted, because the early return
        // above skips it; the config is then read on every call.
        this.quickExperimentController.logExposure(this.lowFanCountQuickExperiment);
        return this.quickExperimentController.getConfig(this.lowFanCountQuickExperiment).enabled;
    }

    /**
     * An ad keeps its whole menu on top: its ad items (why am I seeing this, useful) are not
     * folded into the More submenu.
     */
    public boolean isMenuFoldingExcluded(GraphQLStory story) {
        return story.isSponsored();
    }

    /**
     * Folding puts the negative feedback actions on top and the rest under More; a story that
     * offers none (the server sends none, or the story disables them) keeps the plain menu.
     */
    public boolean isMenuFoldingDisabled(GraphQLStory story) {
        return story.isNegativeFeedbackDisabled()
            || story.getNegativeFeedbackActions() == null
            || story.getNegativeFeedbackActions().getEdges() == null
            || story.getNegativeFeedbackActions().getEdges().isEmpty();
    }

    public boolean isOrganicStory(GraphQLStory story) {
        // Organic means the story has no sponsored data and none of the special layouts.
        return story.getSponsoredData() == null && !isSpecialLayoutStory(story);
    }

    public boolean isSpecialLayoutStory(GraphQLStory graphQLStory) {
        // Any one is enough: a short share, any attachments at all, or a check-in with a place
        // address.
        return isShortShare(graphQLStory) || graphQLStory.hasAttachments() || hasCheckinLocation(graphQLStory);
    }

    public boolean isShortShare(GraphQLStory graphQLStory) {
        // For a top-level share, the attached story's parent has an attached story, so getDepth
        // adds nothing for that link and returns 0. The share is therefore short.
        return graphQLStory.hasAttachedStory() && getDepth(graphQLStory.getAttachedStory()) <= 1;
    }

    public boolean hasCheckinLocation(GraphQLStory story) {
        return isCheckinStory(story) && story.getPlace() != null && story.getPlace().getAddress() != null;
    }

    public boolean isCheckinStory(GraphQLStory graphQLStory) {
        // A story with no place is never a check-in, and neither is one whose parent story has
        // attachments.
        if (graphQLStory.getPlace() != null) {
            if (graphQLStory.getParentStory() != null && graphQLStory.getParentStory().hasAttachments()) {
                return false;
            }
            if (!graphQLStory.hasAttachments()) {
                return true;
            }
            GraphQLStoryAttachment graphQLStoryAttachment = graphQLStory.getAttachments().get(0);
            // A story with attachments counts only when there is exactly one attachment. Its first
            // style must be CHECKIN, it must be an OpenGraphObject or a Page, and its target must
            // have a location; the target itself is not null-checked.
            if (graphQLStory.getAttachments().size() == 1 && !graphQLStoryAttachment.getStyleList().isEmpty() && graphQLStoryAttachment.getStyleList().get(0).equals(GraphQLStoryAttachmentStyle.CHECKIN) && graphQLStoryAttachment.isOfType(new GraphQLObjectType.ObjectType[]{GraphQLObjectType.ObjectType.OpenGraphObject, GraphQLObjectType.ObjectType.Page}) && graphQLStoryAttachment.getTarget().getLocation() != null) {
                return true;
            }
        }
        return false;
    }

    public boolean isParentCommentable(GraphQLStory graphQLStory) {
        // Uses this class's getParentStory, which reads the parent feed unit, and not the story's
        // own parent-story link.
        GraphQLStory parentStory = getParentStory(graphQLStory);
        return parentStory != null && parentStory.canViewerComment();
    }

    public boolean hasHasRootStory(GraphQLStory graphQLStory) {
        GraphQLStory parentStory = getParentStory(graphQLStory);
        // True when the parent feed unit is a story that has an attached story.
        return parentStory != null && parentStory.hasAttachedStory();
    }

    public GraphQLStory getParentStory(GraphQLStory graphQLStory) {
        FeedUnit parentUnit = graphQLStory.getParentFeedUnit();
        if (parentUnit instanceof GraphQLStory) {
            return (GraphQLStory) parentUnit;
        }
        return null;
    }

    public GraphQLStory getOriginalStory(GraphQLStory graphQLStory) {
        // A sharing story yields the story it shares; any other story yields itself.
        return graphQLStory.hasAttachedStory() ? graphQLStory.getAttachedStory() : graphQLStory;
    }

    public boolean isMenuActionAvailable(GraphQLStory graphQLStory, GraphQLStory graphQLStory2, BaseFeedStoryMenuHelper baseFeedStoryMenuHelper, boolean z) {
        // The conditions are evaluated in order and stop at the first false one.
        // getFlashPostsExplanation, which can log flash posts exposure, only runs when the first
        // two pass and the boolean argument is false. The menu action is then hidden for a story
        // that has a flash posts explanation.
        return baseFeedStoryMenuHelper.hasMenuButton(graphQLStory2, null) && isVisibleInThread(graphQLStory, graphQLStory2) && (z || !getFlashPostsExplanation(graphQLStory).isPresent());
    }

    private boolean isVisibleInThread(GraphQLStory graphQLStory, GraphQLStory graphQLStory2) {
        // True for a top-level first story the viewer cannot comment on, or when the second
        // story's parent unit is a commentable story.
        return (graphQLStory.getParentStory() == null && !graphQLStory.canViewerComment()) || isParentCommentable(graphQLStory2);
    }

    public boolean isTopLevelCommentable(GraphQLStory graphQLStory) {
        GraphQLStory parentStory = getParentStory(graphQLStory);
        // The parent unit must be a commentable story that has no parent story of its own.
        return parentStory != null && parentStory.canViewerComment() && parentStory.getParentStory() == null;
    }

    public GraphQLStory getDetachedOriginalStory(GraphQLStory graphQLStory) {
        if (graphQLStory.hasAttachedStory()) {
            // Builds a new story from the attached story through the builder, with its parent
            // cleared; a story with no attached story is returned as it is.
            return GraphQLStory$Builder.fromStory(graphQLStory.getAttachedStory()).clearParent().build();
        }
        return graphQLStory;
    }

    public boolean hasFeedback(GraphQLStory story) {
        return story.getFeedback() != null;
    }

    /**
     * A story whose first actor is a page.
     */
    public boolean isPageStory(GraphQLStory story) {
        GraphQLActor actor = story.getPrimaryActor();
        return actor != null && actor.getObjectType() != null && actor.getObjectType().getType() == GraphQLObjectType.ObjectType.Page;
    }

    /**
     * The feedback shown with a unit: a story's own, then its shared story's, then each
     * substory's, skipping stories without feedback. Other units have none.
     */
    public ImmutableList<GraphQLFeedback> getFeedbacks(FeedUnit unit) {
        ImmutableList.Builder<GraphQLFeedback> feedbacks = ImmutableList.builder();
        if (unit instanceof GraphQLStory) {
            addFeedbacks((GraphQLStory) unit, feedbacks);
        }
        return feedbacks.build();
    }

    /**
     * Collects in pre-order: the story's own feedback, then the attached story's subtree, then
     * each substory's subtree in list order.
     */
    private void addFeedbacks(GraphQLStory story, ImmutableList.Builder<GraphQLFeedback> feedbacks) {
        if (story.getFeedback() != null) {
            feedbacks.add(story.getFeedback());
        }
        if (story.getAttachedStory() != null) {
            addFeedbacks(story.getAttachedStory(), feedbacks);
        }
        for (GraphQLStory substory : story.getSubstories()) {
            addFeedbacks(substory, feedbacks);
        }
    }
}
