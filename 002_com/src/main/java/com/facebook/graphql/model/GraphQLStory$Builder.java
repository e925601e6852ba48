/*
 * Builds GraphQLStory values, carrying beside the generated fields a large set of client-side
 * display and tracking state such as spannable texts, visibility, impression counts and follow-up
 * units. A new builder and one made by fromStory both pass through initDefaults, which fills null
 * collections and enums and forces a non-null message. fromStory then overwrites those defaults
 * with the source story's values, so a rebuilt story keeps its view state. The fluent setters
 * change one field each and return the builder, while appendSubstories and setFeedbackCounts
 * rebuild nested connections from their current contents.
 */
package com.facebook.graphql.model;

import android.text.Spannable;

import com.facebook.graphql.enums.GraphQLFeedOptimisticPublishState;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;

import java.util.Set;

import javax.annotation.Nullable;

public class GraphQLStory$Builder extends GeneratedGraphQLStory$Builder {
    /**
     * Absent rather than null after initDefaults; fromStory replaces it with the story's own node.
     */
    Optional<ArrayNode> attachmentsNode;
    boolean commentsDisabled;
    boolean crossPosted;
    boolean dismissedFollowUp;
    boolean editPending;
    boolean expanded;
    FeedUnit followUpFeedUnit;
    boolean hasBeenShown;
    boolean hasCallToAction;
    int impressionCount;
    GraphQLNegativeFeedbackAction lastNegativeFeedbackAction;
    OfflinePostConfig offlinePostConfig;
    GraphQLFeedOptimisticPublishState optimisticPublishState;
    GraphQLStorySet parentStorySet;
    GraphQLStoryActionLink primaryActionLink;
    GraphQLStorySet relatedStorySet;
    /**
     * Starts as an empty mutable set from initDefaults; fromStory replaces it with the set the
     * source story returns.
     */
    Set<String> renderedAttachmentKeys;
    boolean showingInstagramPivot;
    boolean showingRelatedStory;
    GraphQLGraphSearchResultDecoration searchResultDecoration;
    Spannable spannableFooter;
    Spannable spannableHeader;
    Spannable spannableMessage;
    Spannable spannableSocialContext;
    Spannable spannableStoryInfo;
    boolean hasOwnInfo;
    boolean hidesImplicitPlace;
    boolean shouldHideInfo;
    boolean shouldHideVia;
    boolean showsTime;
    boolean hidesFooter;
    boolean isStandaloneStory;
    Spannable spannableTruncatedMessage;
    GraphQLStory$ChainingSectionViewState chainingSectionViewState;
    GraphQLFollowUpFeedUnitActionType followUpFeedUnitActionType;
    GraphQLStory parent;
    GraphQLStory$PageStoryType pageStoryType;
    HideableUnit$StoryVisibility storyVisibility;
    boolean visibleContent;
    /**
     * -1 until setVisibleHeight or fromStory supplies a height.
     */
    int visibleHeight = -1;
    int offset;
    /**
     * A 0 left by construction is turned into Long.MAX_VALUE by initDefaults.
     */
    long viewTime;
    /**
     * -1 until setFetchTimeMs or fromStory supplies a time.
     */
    long fetchTimeMs = -1;
    boolean relatedStoriesHidden;
    String composerSessionId;
    GraphQLAlbum album;
    GraphQLNode pageReviewTarget;
    int pageRating;
    GraphQLStoryOwnerProfile ownerProfile;
    GraphQLStoryPrimaryTarget primaryTarget;
    GraphQLStoryMediaInfo mediaInfo;
    /**
     * In this builder photoPlaces and videoPlaces are filled only by fromStory.
     */
    ImmutableList<GraphQLPlace> photoPlaces;
    ImmutableList<GraphQLPlace> videoPlaces;
    boolean negativeFeedbackDisabled;

    public GraphQLStory$Builder() {
        initDefaults();
    }

    /**
     * Most steps fill a field only when it is null, or viewTime when it is 0, so running this
     * after copyOf keeps copied values. chainingSectionViewState is the exception: it is reset to
     * GONE every time.
     */
    private void initDefaults() {
        if (this.actors == null) {
            this.actors = ImmutableList.of();
        }
        if (this.actionLinks == null) {
            this.actionLinks = ImmutableList.of();
        }
        if (this.withTags == null) {
            this.withTags = new GraphQLWithTagsConnection$Builder().setNodes(ImmutableList.of()).build();
        }
        if (this.renderedAttachmentKeys == null) {
            this.renderedAttachmentKeys = Sets.newHashSet();
        }
        if (this.pageStoryType == null) {
            this.pageStoryType = GraphQLStory$PageStoryType.UNSET;
        }
        if (this.storyVisibility == null) {
            this.storyVisibility = HideableUnit$StoryVisibility.VISIBLE;
        }
        // Zero counts as unset, so a fresh builder holds Long.MAX_VALUE; fromStory later copies
        // the story's own value over it, even if that value is 0.
        if (this.viewTime == 0) {
            this.viewTime = Long.MAX_VALUE;
        }
        if (this.attachmentsNode == null) {
            this.attachmentsNode = Optional.absent();
        }
        // Passes the current message through setMessage, so a null message becomes an empty text
        // and later code can rely on a non-null message.
        setMessage(this.message);
        // Reset unconditionally; fromStory restores the story's value after this.
        this.chainingSectionViewState = GraphQLStory$ChainingSectionViewState.GONE;
        if (this.followUpFeedUnitActionType == null) {
            this.followUpFeedUnitActionType = GraphQLFollowUpFeedUnitActionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
    }

    /**
     * Copies the generated fields through copyOf, fills defaults, then copies each client-side
     * field from the story. The defaults step must come first, or its reset would overwrite copied
     * values. For example, a story whose chainingSectionViewState is not GONE would come back as
     * GONE if initDefaults ran after the copies.
     */
    public static GraphQLStory$Builder fromStory(GraphQLStory graphQLStory) {
        GraphQLStory$Builder builder = GeneratedGraphQLStory$Builder.copyOf(graphQLStory);
        builder.initDefaults();
        // Attachments and the raw attachments node are assigned together, so both come from the
        // same story.
        builder.attachments = graphQLStory.getAttachments();
        builder.attachmentsNode = graphQLStory.attachmentsNode;
        builder.pageStoryType = graphQLStory.getPageStoryType();
        builder.hasCallToAction = graphQLStory.getHasCallToAction();
        builder.parent = graphQLStory.getParent();
        builder.parentStorySet = graphQLStory.getParentStorySet();
        builder.primaryActionLink = graphQLStory.getPrimaryActionLink();
        builder.renderedAttachmentKeys = graphQLStory.getRenderedAttachmentKeys();
        builder.spannableSocialContext = graphQLStory.getSpannableSocialContext();
        builder.spannableHeader = graphQLStory.getSpannableHeader();
        builder.spannableMessage = graphQLStory.getSpannableMessage();
        builder.spannableTruncatedMessage = graphQLStory.getSpannableTruncatedMessage();
        builder.spannableStoryInfo = graphQLStory.getSpannableStoryInfo();
        builder.hasOwnInfo = graphQLStory.hasOwnInfo();
        builder.hidesImplicitPlace = graphQLStory.hidesImplicitPlace();
        builder.shouldHideInfo = graphQLStory.shouldHideInfo();
        builder.shouldHideVia = graphQLStory.shouldHideVia();
        builder.showsTime = graphQLStory.showsTime();
        builder.hidesFooter = graphQLStory.hidesFooter();
        builder.isStandaloneStory = graphQLStory.isStandaloneStory();
        builder.visibleContent = graphQLStory.isVisibleContent();
        builder.expanded = graphQLStory.isExpanded();
        builder.commentsDisabled = graphQLStory.areCommentsDisabled();
        builder.storyVisibility = graphQLStory.getStoryVisibility();
        builder.visibleHeight = graphQLStory.getVisibleHeight();
        builder.offset = graphQLStory.getOffset();
        builder.impressionCount = graphQLStory.getImpressionCount();
        builder.editPending = graphQLStory.getEditPending();
        builder.viewTime = graphQLStory.getViewTime();
        builder.fetchTimeMs = graphQLStory.getFetchTimeMs();
        builder.lastNegativeFeedbackAction = graphQLStory.getLastNegativeFeedbackAction();
        builder.hasBeenShown = graphQLStory.hasBeenShown();
        builder.chainingSectionViewState = graphQLStory.getChainingSectionViewState();
        builder.followUpFeedUnitActionType = graphQLStory.getFollowUpFeedUnitActionType();
        builder.followUpFeedUnit = graphQLStory.getFollowUpFeedUnit();
        builder.dismissedFollowUp = graphQLStory.hasDismissedFollowUp();
        builder.relatedStoriesHidden = graphQLStory.areRelatedStoriesHidden();
        // A related story set is rebuilt through GraphQLStorySet$Builder with its stories list set
        // explicitly, instead of being assigned as is; with no related set the builder field stays
        // null.
        if (graphQLStory.getRelatedStorySet() != null) {
            GraphQLStorySet relatedStorySet = graphQLStory.getRelatedStorySet();
            builder.relatedStorySet = new GraphQLStorySet$Builder(relatedStorySet).setStories(relatedStorySet.stories).build();
        }
        builder.showingRelatedStory = graphQLStory.getShowingRelatedStory();
        builder.showingInstagramPivot = graphQLStory.getShowingInstagramPivot();
        builder.searchResultDecoration = graphQLStory.getSearchResultDecoration();
        builder.crossPosted = graphQLStory.isCrossPosted();
        builder.offlinePostConfig = graphQLStory.getOfflinePostConfig();
        builder.optimisticPublishState = graphQLStory.getOptimisticPublishState();
        builder.composerSessionId = graphQLStory.getComposerSessionId();
        builder.album = graphQLStory.getAlbum();
        builder.pageReviewTarget = graphQLStory.getPageReviewTarget();
        builder.pageRating = graphQLStory.getPageRating();
        builder.ownerProfile = graphQLStory.getOwnerProfile();
        builder.primaryTarget = graphQLStory.getPrimaryTarget();
        // The shared EMPTY media info is stored as null, so the builder holds either real media
        // info or nothing.
        builder.mediaInfo = graphQLStory.getMediaInfo() == GraphQLStoryMediaInfo.EMPTY ? null : graphQLStory.getMediaInfo();
        builder.photoPlaces = graphQLStory.getPhotoPlaces();
        builder.videoPlaces = graphQLStory.getVideoPlaces();
        builder.negativeFeedbackDisabled = graphQLStory.isNegativeFeedbackDisabled();
        return builder;
    }

    /**
     * The profile the story is posted to.
     */
    public final GraphQLStory$Builder setToProfile(@Nullable GraphQLProfile toProfile) {
        this.to = toProfile;
        return this;
    }

    /**
     * The profiles tagged as "with", as the actors of the story's with_tags connection.
     */
    public final GraphQLStory$Builder setWithTags(@Nullable ImmutableList<GraphQLProfile> profiles) {
        // null removes withTags altogether. An empty list instead yields a connection with no
        // nodes, the same shape initDefaults gives.
        if (profiles == null) {
            this.withTags = null;
            return this;
        }
        ImmutableList.Builder<GraphQLActor> actors = ImmutableList.builder();
        // Each profile becomes an actor carrying its name, id, profile picture and object type, in
        // list order; other profile fields are not carried over.
        for (GraphQLProfile profile : profiles) {
            GraphQLActor$Builder actor = new GraphQLActor$Builder();
            actor.setName(profile.getName());
            actor.setId(profile.getId());
            actor.setProfilePicture(profile.getProfilePicture());
            actor.setObjectType(new GraphQLObjectType(profile.getObjectType()));
            actors.add(actor.buildActor());
        }
        this.withTags = new GraphQLWithTagsConnection$Builder().setNodes(actors.build()).build();
        return this;
    }

    /**
     * A story carries its minutiae (feeling or activity) as its inline activities.
     */
    public final GraphQLStory$Builder setMinutiae(@Nullable GraphQLInlineActivitiesConnection minutiae) {
        this.inlineActivities = minutiae;
        return this;
    }

    public final GraphQLStory$Builder setAlbum(@Nullable GraphQLAlbum album) {
        this.album = album;
        return this;
    }

    public final GraphQLStory$Builder setComposerSessionId(@Nullable String composerSessionId) {
        this.composerSessionId = composerSessionId;
        return this;
    }

    /**
     * Sets the follow-up feed unit, which fromStory otherwise copies from the source story.
     */
    public final GraphQLStory$Builder setFeedUnit(@Nullable FeedUnit followUpFeedUnit) {
        this.followUpFeedUnit = followUpFeedUnit;
        return this;
    }

    /**
     * This builder can only set hasBeenShown and dismissedFollowUp to true; fromStory copies them
     * from the story.
     */
    public final GraphQLStory$Builder markShown() {
        this.hasBeenShown = true;
        return this;
    }

    public final GraphQLStory$Builder setRelatedStorySet(GraphQLStorySet graphQLStorySet) {
        this.relatedStorySet = graphQLStorySet;
        return this;
    }

    public final GraphQLStory$Builder setDismissedFollowUp() {
        this.dismissedFollowUp = true;
        return this;
    }

    public final GraphQLStory$Builder clearParent() {
        this.parent = null;
        return this;
    }

    public final GraphQLStory$Builder setStoryVisibility(HideableUnit$StoryVisibility storyVisibility) {
        this.storyVisibility = storyVisibility;
        return this;
    }

    public final GraphQLStory$Builder setFetchTimeMs(long fetchTimeMs) {
        this.fetchTimeMs = fetchTimeMs;
        return this;
    }

    public final GraphQLStory$Builder setVisibleHeight(int visibleHeight) {
        this.visibleHeight = visibleHeight;
        return this;
    }

    public final GraphQLStory$Builder setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    /**
     * Each clear method nulls one spannable; without these calls fromStory carries the source
     * story's spannables over.
     */
    public final GraphQLStory$Builder clearSpannableHeader() {
        this.spannableHeader = null;
        return this;
    }

    public final GraphQLStory$Builder clearSpannableMessage() {
        this.spannableMessage = null;
        return this;
    }

    public final GraphQLStory$Builder clearSpannableTruncatedMessage() {
        this.spannableTruncatedMessage = null;
        return this;
    }

    public final GraphQLStory$Builder clearSpannableStoryInfo() {
        this.spannableStoryInfo = null;
        return this;
    }

    public final GraphQLStory$Builder setVisibleContent(boolean visibleContent) {
        this.visibleContent = visibleContent;
        return this;
    }

    /**
     * Only clears expanded; no setter in this builder sets it back to true, so only fromStory can
     * bring in a true value.
     */
    public final GraphQLStory$Builder collapse() {
        this.expanded = false;
        return this;
    }

    public final GraphQLStory$Builder setOptimisticPublishState(GraphQLFeedOptimisticPublishState graphQLFeedOptimisticPublishState) {
        this.optimisticPublishState = graphQLFeedOptimisticPublishState;
        return this;
    }

    public final GraphQLStory$Builder setImpressionCount(int impressionCount) {
        this.impressionCount = impressionCount;
        return this;
    }

    public final GraphQLStory$Builder setEditPending(boolean editPending) {
        this.editPending = editPending;
        return this;
    }

    /**
     * Keeps only the latest action: a new call replaces the earlier one, and null clears it.
     */
    public final GraphQLStory$Builder setNegativeFeedbackAction(@Nullable GraphQLNegativeFeedbackAction graphQLNegativeFeedbackAction) {
        this.lastNegativeFeedbackAction = graphQLNegativeFeedbackAction;
        return this;
    }

    public final GraphQLStory$Builder setSearchResultDecoration(GraphQLGraphSearchResultDecoration graphQLGraphSearchResultDecoration) {
        this.searchResultDecoration = graphQLGraphSearchResultDecoration;
        return this;
    }

    public final GraphQLStory$Builder setOfflinePostConfig(OfflinePostConfig offlinePostConfig) {
        this.offlinePostConfig = offlinePostConfig;
        return this;
    }

    /**
     * null is stored as an empty text, keeping the non-null message rule set up in initDefaults.
     */
    public final GraphQLStory$Builder setMessage(@Nullable GraphQLTextWithEntities message) {
        this.message = message != null ? message : new GraphQLTextWithEntities("");
        return this;
    }

    /**
     * Expects substories to be set already. The result lists the existing nodes first and the new
     * ones after, while page info and count are replaced with the given values, not added.
     * Example: 3 existing and 2 new stories with count 10 give 5 nodes and count 10.
     */
    public final GraphQLStory$Builder appendSubstories(ImmutableList<GraphQLStory> immutableList, GraphQLPageInfo graphQLPageInfo, int count) {
        ImmutableList<GraphQLStory> nodes = this.substories.getNodes();
        ImmutableList.Builder storiesBuilder = ImmutableList.builder();
        ImmutableList<GraphQLStory> allNodes = storiesBuilder.addAll(nodes).addAll(immutableList).build();
        new GraphQLSubstoriesConnection$Builder();
        this.substories = GraphQLSubstoriesConnection$Builder.copyOf(this.substories).setNodes(allNodes).setPageInfo(graphQLPageInfo).setCount(count).build();
        return this;
    }

    /**
     * Takes absolute counts, not increments: 5 and 2 give a likers count of 5 and a top-level
     * comments count of 2, whatever they were before.
     */
    public final GraphQLStory$Builder setFeedbackCounts(int likeCount, int commentCount) {
        new GraphQLLikersOfContentConnection$Builder();
        // The likers and top-level comments connections are rebuilt from the ones GraphQLHelper
        // reads off the current feedback, changing only their counts. They then go into a feedback
        // rebuilt from the current one.
        GraphQLLikersOfContentConnection likers = GraphQLLikersOfContentConnection$Builder.from(GraphQLHelper.getLikers(this.feedback)).setCount(likeCount).build();
        new GraphQLTopLevelCommentsConnection$Builder();
        GraphQLTopLevelCommentsConnection topLevelComments = GraphQLTopLevelCommentsConnection$Builder.fromConnection(GraphQLHelper.getTopLevelComments(this.feedback)).setCount(commentCount).build();
        new GraphQLFeedback$Builder();
        this.feedback = GraphQLFeedback$Builder.from(this.feedback).setLikers(likers).setTopLevelComments(topLevelComments).build();
        return this;
    }
}
