/*
 * Assembles GraphQLStory objects from a mutable set of public fields, one per story property, each
 * starting at null, false, zero or an unset enum value. fromStory fills a fresh
 * GraphQLStory$Builder from an existing story, field by field, so a caller can change a few
 * properties and rebuild. The setters assign one field each and return the same builder, cast to
 * GraphQLStory$Builder, so calls can be chained. build hands the builder itself to the
 * GraphQLStory constructor and then runs postprocess when the result implements Postprocessable.
 * The constructor's state check means only a GraphQLStory$Builder can be created, which every cast
 * back to that type depends on.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder whose fields are public, so callers may assign them directly as well as through
 * the setters; several fields, such as actions, debugInfo, tracking and substoryCount, have no
 * setter here and can only be changed that way or copied in by fromStory. Nothing is validated on
 * assignment, so any combination of values reaches the GraphQLStory constructor as it stands.
 */
public class GeneratedGraphQLStory$Builder {
    @Nullable
    public ImmutableList<GraphQLStoryActionLink> actionLinks;
    @Nullable
    public ImmutableList<GraphQLOpenGraphAction> actions;
    @Nullable
    public ImmutableList<GraphQLActor> actors;
    @Nullable
    public GraphQLSubstoriesConnection allSubstories;
    @Nullable
    public ImmutableList<String> androidUrlsString;
    @Nullable
    public GraphQLApplication application;
    @Nullable
    public GraphQLTextWithEntities articleChainingTitle;
    @Nullable
    public ImmutableList<GraphQLStoryActionLink> attachedActionLinks;
    @Nullable
    public GraphQLStory attachedStory;
    @Nullable
    public ImmutableList<GraphQLStoryAttachment> attachments;
    @Nullable
    public String cacheId;
    /**
     * The four viewer permission flags are primitives and default to false, so a builder made with
     * new and never touched reports that the viewer may do none of these things rather than
     * leaving the value unknown.
     */
    public boolean canViewerAppendPhotos;
    public boolean canViewerDelete;
    public boolean canViewerEdit;
    public boolean canViewerEditTag;
    @Nullable
    public GraphQLTextWithEntities celebsTitle;
    @Nullable
    public GraphQLTextWithEntities collectionsRatingTitle;
    /**
     * Primitive long that defaults to 0 when not set; setCreationTime accepts any value, including
     * negative ones, without a range check. discoveryCreationTime and friendsNearbyCreationTime
     * below behave the same way but have no setter.
     */
    public long creationTime;
    @Nullable
    public GraphQLTextWithEntities creativeDiscoveryTitle;
    @Nullable
    public GraphQLTextWithEntities creativePssTitle;
    @Nullable
    public GraphQLTextWithEntities creativePymlTitle;
    @Nullable
    public String customThirdPartyUrl;
    @Nullable
    public String debugInfo;
    @Nullable
    public ImmutableList<GraphQLStoryActionLink> discoveryActionLinks;
    public long discoveryCreationTime;
    @Nullable
    public GraphQLTextWithEntities displayExplanation;
    @Nullable
    public GraphQLEditHistoryConnection editHistory;
    @Nullable
    public GraphQLPlace explicitPlace;
    @Nullable
    public GraphQLFeedback feedback;
    @Nullable
    public GraphQLFeedbackContext feedbackContext;
    @Nullable
    public GraphQLFollowUpFeedUnitsConnection followupFeedUnits;
    public long friendsNearbyCreationTime;
    @Nullable
    public GraphQLTextWithEntities friendsNearbyTitle;
    @Nullable
    public String friendsNearbyTracking;
    @Nullable
    public GraphQLTextWithEntities gysjTitle;
    public boolean hasComprehensiveTitle;
    @Nullable
    public String hideableToken;
    @Nullable
    public GraphQLIcon icon;
    /**
     * Receives the story's id field in fromStory, the one field whose name differs between the
     * story and the builder; setStoryId is the setter for it.
     */
    @Nullable
    public String storyId;
    @Nullable
    public GraphQLPlace implicitPlace;
    @Nullable
    public GraphQLInlineActivitiesConnection inlineActivities;
    @Nullable
    public GraphQLStoryInsights insights;
    @Nullable
    public String legacyApiStoryId;
    @Nullable
    public GraphQLTextWithEntities message;
    @Nullable
    public GraphQLTextWithEntities mobileZeroUpsellTitle;
    @Nullable
    public GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions;
    @Nullable
    public GraphQLPlace place;
    @Nullable
    public GraphQLPrivacyScope privacyScope;
    @Nullable
    public GraphQLPagePostPromotionInfo promotionInfo;
    @Nullable
    public GraphQLTextWithEntities pymlTitle;
    @Nullable
    public GraphQLTextWithEntities pymlWithLargeImageTitle;
    @Nullable
    public GraphQLReportInfo reportInfo;
    @Nullable
    public GraphQLStorySaveInfo saveInfo;
    @Nullable
    public ImmutableList<GraphQLStoryActionLink> savedActionLinks;
    @Nullable
    public GraphQLTextWithEntities savedTitle;
    @Nullable
    public ImmutableList<GraphQLStoryActionLink> secondaryActions;
    /**
     * Unlike the other object fields this one starts at a real enum constant, not null, so a new
     * builder carries UNSET_OR_UNRECOGNIZED_ENUM_VALUE unless setSeenState or fromStory replaces
     * it. Both of those can still store null, since neither checks its input.
     */
    public GraphQLStorySeenState seenState = GraphQLStorySeenState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    @Nullable
    public GraphQLEntity shareable;
    @Nullable
    public GraphQLTextWithEntities shortSummary;
    @Nullable
    public GraphQLTextWithEntities socialWifiTitle;
    @Nullable
    public GraphQLSponsoredData sponsoredData;
    @Nullable
    public ImmutableList<GraphQLStory> substories;
    /**
     * Kept apart from the substories list: setSubstories does not update this count and nothing
     * here computes it, so a list of three stories can sit beside a count of 0 unless the field is
     * assigned directly or copied in by fromStory.
     */
    public int substoryCount;
    @Nullable
    public GraphQLTextWithEntities suffix;
    @Nullable
    public GraphQLPlace suggestedPlace;
    @Nullable
    public GraphQLTextWithEntities summary;
    @Nullable
    public GraphQLStory supplementalSocialStory;
    @Nullable
    public String surveyHideableToken;
    @Nullable
    public GraphQLSponsoredData surveySponsoredData;
    @Nullable
    public GraphQLTextWithEntities surveyTitle;
    @Nullable
    public String surveyTracking;
    @Nullable
    public GraphQLTextWithEntities title;
    @Nullable
    public GraphQLProfile to;
    @Nullable
    public GraphQLStoryTopicsContext topicsContext;
    @Nullable
    public String tracking;
    @Nullable
    public GraphQLProfile underlyingAdminCreator;
    @Nullable
    public String urlString;
    @Nullable
    public GraphQLActor via;
    @Nullable
    public GraphQLTextWithEntities videoChainingTitle;
    @Nullable
    public GraphQLNegativeFeedbackActionsConnection videoNegativeFeedbackActions;
    @Nullable
    public ImmutableList<GraphQLProfile> with;

    /**
     * checkState throws IllegalStateException when the object being built is not a
     * GraphQLStory$Builder, so a plain GeneratedGraphQLStory$Builder or another subclass fails at
     * construction. That guarantee is what lets each setter and build cast this to
     * GraphQLStory$Builder without a ClassCastException.
     */
    public GeneratedGraphQLStory$Builder() {
        Preconditions.checkState(this instanceof GraphQLStory$Builder);
    }

    /**
     * Copies every field of the given story into a new builder by plain assignment, so the result
     * is shallow: reassigning builder.title afterwards leaves the story untouched, but the builder
     * and the story share the same list and nested objects. A null story throws
     * NullPointerException at the first field read. Because all fields are copied, values such as
     * seenState keep whatever the story held, null included, rather than the builder's defaults.
     */
    public static GraphQLStory$Builder fromStory(GraphQLStory graphQLStory) {
        GraphQLStory$Builder builder = new GraphQLStory$Builder();
        builder.actionLinks = graphQLStory.actionLinks;
        builder.actions = graphQLStory.actions;
        builder.actors = graphQLStory.actors;
        builder.allSubstories = graphQLStory.allSubstories;
        builder.androidUrlsString = graphQLStory.androidUrlsString;
        builder.application = graphQLStory.application;
        builder.articleChainingTitle = graphQLStory.articleChainingTitle;
        builder.attachedActionLinks = graphQLStory.attachedActionLinks;
        builder.attachedStory = graphQLStory.attachedStory;
        builder.attachments = graphQLStory.attachments;
        builder.cacheId = graphQLStory.cacheId;
        builder.canViewerAppendPhotos = graphQLStory.canViewerAppendPhotos;
        builder.canViewerDelete = graphQLStory.canViewerDelete;
        builder.canViewerEdit = graphQLStory.canViewerEdit;
        builder.canViewerEditTag = graphQLStory.canViewerEditTag;
        builder.celebsTitle = graphQLStory.celebsTitle;
        builder.collectionsRatingTitle = graphQLStory.collectionsRatingTitle;
        builder.creationTime = graphQLStory.creationTime;
        builder.creativeDiscoveryTitle = graphQLStory.creativeDiscoveryTitle;
        builder.creativePssTitle = graphQLStory.creativePssTitle;
        builder.creativePymlTitle = graphQLStory.creativePymlTitle;
        builder.customThirdPartyUrl = graphQLStory.customThirdPartyUrl;
        builder.debugInfo = graphQLStory.debugInfo;
        builder.discoveryActionLinks = graphQLStory.discoveryActionLinks;
        builder.discoveryCreationTime = graphQLStory.discoveryCreationTime;
        builder.displayExplanation = graphQLStory.displayExplanation;
        builder.editHistory = graphQLStory.editHistory;
        builder.explicitPlace = graphQLStory.explicitPlace;
        builder.feedback = graphQLStory.feedback;
        builder.feedbackContext = graphQLStory.feedbackContext;
        builder.followupFeedUnits = graphQLStory.followupFeedUnits;
        builder.friendsNearbyCreationTime = graphQLStory.friendsNearbyCreationTime;
        builder.friendsNearbyTitle = graphQLStory.friendsNearbyTitle;
        builder.friendsNearbyTracking = graphQLStory.friendsNearbyTracking;
        builder.gysjTitle = graphQLStory.gysjTitle;
        builder.hasComprehensiveTitle = graphQLStory.hasComprehensiveTitle;
        builder.hideableToken = graphQLStory.hideableToken;
        builder.icon = graphQLStory.icon;
        // The story's id lands in storyId; this is the only place where the source and target
        // names differ, so a new property added to both classes must be added to this method by
        // hand or it will be lost on every copy.
        builder.storyId = graphQLStory.id;
        builder.implicitPlace = graphQLStory.implicitPlace;
        builder.inlineActivities = graphQLStory.inlineActivities;
        builder.insights = graphQLStory.insights;
        builder.legacyApiStoryId = graphQLStory.legacyApiStoryId;
        builder.message = graphQLStory.message;
        builder.mobileZeroUpsellTitle = graphQLStory.mobileZeroUpsellTitle;
        builder.negativeFeedbackActions = graphQLStory.negativeFeedbackActions;
        builder.place = graphQLStory.place;
        builder.privacyScope = graphQLStory.privacyScope;
        builder.promotionInfo = graphQLStory.promotionInfo;
        builder.pymlTitle = graphQLStory.pymlTitle;
        builder.pymlWithLargeImageTitle = graphQLStory.pymlWithLargeImageTitle;
        builder.reportInfo = graphQLStory.reportInfo;
        builder.saveInfo = graphQLStory.saveInfo;
        builder.savedActionLinks = graphQLStory.savedActionLinks;
        builder.savedTitle = graphQLStory.savedTitle;
        builder.secondaryActions = graphQLStory.secondaryActions;
        // Overwrites the builder's default of UNSET_OR_UNRECOGNIZED_ENUM_VALUE with the story's
        // own value, so a story carrying null passes null on to the builder.
        builder.seenState = graphQLStory.seenState;
        builder.shareable = graphQLStory.shareable;
        builder.shortSummary = graphQLStory.shortSummary;
        builder.socialWifiTitle = graphQLStory.socialWifiTitle;
        builder.sponsoredData = graphQLStory.sponsoredData;
        builder.substories = graphQLStory.substories;
        // Copied separately from substories on the line above, so a story whose count and list
        // disagree keeps that disagreement in the builder.
        builder.substoryCount = graphQLStory.substoryCount;
        builder.suffix = graphQLStory.suffix;
        builder.suggestedPlace = graphQLStory.suggestedPlace;
        builder.summary = graphQLStory.summary;
        builder.supplementalSocialStory = graphQLStory.supplementalSocialStory;
        builder.surveyHideableToken = graphQLStory.surveyHideableToken;
        builder.surveySponsoredData = graphQLStory.surveySponsoredData;
        builder.surveyTitle = graphQLStory.surveyTitle;
        builder.surveyTracking = graphQLStory.surveyTracking;
        builder.title = graphQLStory.title;
        builder.to = graphQLStory.to;
        builder.topicsContext = graphQLStory.topicsContext;
        builder.tracking = graphQLStory.tracking;
        builder.underlyingAdminCreator = graphQLStory.underlyingAdminCreator;
        builder.urlString = graphQLStory.urlString;
        builder.via = graphQLStory.via;
        builder.videoChainingTitle = graphQLStory.videoChainingTitle;
        builder.videoNegativeFeedbackActions = graphQLStory.videoNegativeFeedbackActions;
        builder.with = graphQLStory.with;
        return builder;
    }

    /**
     * Each setter from here on follows the same pattern: store the argument unchanged, null
     * included, and return this cast to GraphQLStory$Builder so calls chain, for example
     * fromStory(story).setTitle(t).setCreationTime(0).build(). The cast is safe only because of
     * the constructor's check.
     */
    public GraphQLStory$Builder setActionLinks(@Nullable ImmutableList<GraphQLStoryActionLink> immutableList) {
        this.actionLinks = immutableList;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setActors(@Nullable ImmutableList<GraphQLActor> immutableList) {
        this.actors = immutableList;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setAllSubstories(@Nullable GraphQLSubstoriesConnection graphQLSubstoriesConnection) {
        this.allSubstories = graphQLSubstoriesConnection;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setAttachedActionLinks(@Nullable ImmutableList<GraphQLStoryActionLink> immutableList) {
        this.attachedActionLinks = immutableList;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setAttachedStory(@Nullable GraphQLStory graphQLStory) {
        this.attachedStory = graphQLStory;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setAttachments(@Nullable ImmutableList<GraphQLStoryAttachment> immutableList) {
        this.attachments = immutableList;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setCacheId(@Nullable String str) {
        this.cacheId = str;
        return (GraphQLStory$Builder) this;
    }

    /**
     * Sets only the delete flag; canViewerEdit, canViewerEditTag and canViewerAppendPhotos keep
     * their current values and must be set on their own.
     */
    public GraphQLStory$Builder setCanViewerDelete(boolean canViewerDelete) {
        this.canViewerDelete = canViewerDelete;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setCanViewerEdit(boolean canViewerEdit) {
        this.canViewerEdit = canViewerEdit;
        return (GraphQLStory$Builder) this;
    }

    /**
     * Stores the value as given with no range or unit check, so 0 is indistinguishable from a
     * builder whose time was never set.
     */
    public GraphQLStory$Builder setCreationTime(long creationTime) {
        this.creationTime = creationTime;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setEditHistory(@Nullable GraphQLEditHistoryConnection graphQLEditHistoryConnection) {
        this.editHistory = graphQLEditHistoryConnection;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setExplicitPlace(@Nullable GraphQLPlace graphQLPlace) {
        this.explicitPlace = graphQLPlace;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setFeedback(@Nullable GraphQLFeedback graphQLFeedback) {
        this.feedback = graphQLFeedback;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setIcon(@Nullable GraphQLIcon graphQLIcon) {
        this.icon = graphQLIcon;
        return (GraphQLStory$Builder) this;
    }

    /**
     * Sets the field that fromStory fills from the story's id, so calling this after fromStory
     * replaces the copied identifier for the next story built.
     */
    public GraphQLStory$Builder setStoryId(@Nullable String str) {
        this.storyId = str;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setImplicitPlace(@Nullable GraphQLPlace graphQLPlace) {
        this.implicitPlace = graphQLPlace;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setInlineActivities(@Nullable GraphQLInlineActivitiesConnection graphQLInlineActivitiesConnection) {
        this.inlineActivities = graphQLInlineActivitiesConnection;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setLegacyApiStoryId(@Nullable String str) {
        this.legacyApiStoryId = str;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setMessage(@Nullable GraphQLTextWithEntities graphQLTextWithEntities) {
        this.message = graphQLTextWithEntities;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setPrivacyScope(@Nullable GraphQLPrivacyScope graphQLPrivacyScope) {
        this.privacyScope = graphQLPrivacyScope;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setPromotionInfo(@Nullable GraphQLPagePostPromotionInfo graphQLPagePostPromotionInfo) {
        this.promotionInfo = graphQLPagePostPromotionInfo;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setSaveInfo(@Nullable GraphQLStorySaveInfo graphQLStorySaveInfo) {
        this.saveInfo = graphQLStorySaveInfo;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setSeenState(GraphQLStorySeenState graphQLStorySeenState) {
        this.seenState = graphQLStorySeenState;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setShareable(@Nullable GraphQLEntity graphQLEntity) {
        this.shareable = graphQLEntity;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setSponsoredData(@Nullable GraphQLSponsoredData graphQLSponsoredData) {
        this.sponsoredData = graphQLSponsoredData;
        return (GraphQLStory$Builder) this;
    }

    /**
     * Replaces the list only; substoryCount and allSubstories are left as they were, so a caller
     * changing the substories must keep those fields consistent itself.
     */
    public GraphQLStory$Builder setSubstories(@Nullable ImmutableList<GraphQLStory> immutableList) {
        this.substories = immutableList;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setSuffix(@Nullable GraphQLTextWithEntities graphQLTextWithEntities) {
        this.suffix = graphQLTextWithEntities;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setSummary(@Nullable GraphQLTextWithEntities graphQLTextWithEntities) {
        this.summary = graphQLTextWithEntities;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setTitle(@Nullable GraphQLTextWithEntities graphQLTextWithEntities) {
        this.title = graphQLTextWithEntities;
        return (GraphQLStory$Builder) this;
    }

    public GraphQLStory$Builder setTo(@Nullable GraphQLProfile graphQLProfile) {
        this.to = graphQLProfile;
        return (GraphQLStory$Builder) this;
    }

    /**
     * Stores the list reference; an empty list and null remain different values in the built
     * story, since neither this nor build normalizes one into the other.
     */
    public GraphQLStory$Builder setWith(@Nullable ImmutableList<GraphQLProfile> immutableList) {
        this.with = immutableList;
        return (GraphQLStory$Builder) this;
    }

    /**
     * Each call creates a new GraphQLStory from the builder's current fields and leaves the
     * builder unchanged, so it can be called again after further setters to produce a second,
     * different story. The builder is passed in whole, so every public field, including ones with
     * no setter, reaches the constructor.
     */
    public GraphQLStory build() {
        GraphQLStory graphQLStory = new GraphQLStory((GraphQLStory$Builder) this);
        // The check is on the runtime type of the new story, so postprocess runs only when
        // GraphQLStory implements Postprocessable; otherwise the story is returned as the
        // constructor left it. Postprocessing happens after construction and before the caller
        // sees the object.
        if (graphQLStory instanceof Postprocessable) {
            ((Postprocessable) graphQLStory).postprocess();
        }
        // The story returned is the instance postprocess worked on, not a copy, so any changes
        // that call made to it are visible to the caller.
        return graphQLStory;
    }
}
