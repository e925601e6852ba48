package com.facebook.graphql.model;

import android.os.Parcel;
import android.text.Spannable;

import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.graphql.enums.GraphQLBoostedPostStatus;
import com.facebook.graphql.enums.GraphQLFeedOptimisticPublishState;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * A feed story. Besides the generated fields it carries client state: where it sits (its parent
 * story and story set), what the feed has rendered of it (spannables, visibility, height,
 * impressions) and local edits in flight. That state comes from {@link GraphQLStory$Builder}
 * and is neither parceled nor sent to the server.
 */
public class GraphQLStory extends GeneratedGraphQLStory
    implements NegativeFeedbackActionsUnit, FeedAttachable, Feedbackable {

  /**
   * Writes the story out for error reports ({@link #getSerialized()}).
   */
  private static final ObjectMapper objectMapper = new FbObjectMapper(null);

  /**
   * How the info line under the story (time, via, place) and its footer are shown, as the server
   * sends it. Read from JSON and carried through parcels after the generated fields.
   */
  @JsonProperty("has_own_info")
  private boolean hasOwnInfo;
  @JsonProperty("hides_implicit_place")
  private boolean hidesImplicitPlace;
  @JsonProperty("should_hide_info")
  private boolean shouldHideInfo;
  @JsonProperty("should_hide_via")
  private boolean shouldHideVia;
  @JsonProperty("shows_time")
  private boolean showsTime;
  @JsonProperty("hides_footer")
  private boolean hidesFooter;
  @JsonProperty("is_standalone_story")
  private boolean isStandaloneStory;
  /**
   * The composer session that posted the story on this device; null for stories from the server.
   */
  @JsonProperty("composer_session_id")
  @Nullable
  private String composerSessionId;
  /**
   * The album the story's photos were posted to.
   */
  @JsonProperty("album")
  @Nullable
  private GraphQLAlbum album;
  /**
   * For a review story: the page reviewed and the rating given.
   */
  @JsonProperty("page_review_target")
  @Nullable
  private GraphQLNode pageReviewTarget;
  @JsonProperty("page_rating")
  private int pageRating;
  /** The profile that owns the story; for a page's post, the page. */
  @JsonProperty("owner_profile")
  @Nullable
  private GraphQLStoryOwnerProfile ownerProfile;
  @JsonProperty("primary_target")
  @Nullable
  private GraphQLStoryPrimaryTarget primaryTarget;
  @JsonProperty("media_info")
  @Nullable
  private GraphQLStoryMediaInfo mediaInfo;
  /**
   * The places set on the story's photos and on its videos; the menu offers to remove the story's
   * own place when one of them (or its implicit place) stays.
   */
  @JsonProperty("photo_places")
  @Nullable
  private ImmutableList<GraphQLPlace> photoPlaces;
  @JsonProperty("video_places")
  @Nullable
  private ImmutableList<GraphQLPlace> videoPlaces;
  /** Set by the server on a story that takes no negative feedback (no hide or report items). */
  @JsonProperty("negative_feedback_disabled")
  private boolean negativeFeedbackDisabled;

  @JsonIgnore Optional<ArrayNode> attachmentsNode = Optional.absent();
  @JsonIgnore private boolean commentsDisabled;
  @JsonIgnore private boolean crossPosted;
  @JsonIgnore private boolean dismissedFollowUp;
  @JsonIgnore private boolean editPending;
  @JsonIgnore private boolean expanded;
  /**
   * Taken from the builder; not read from JSON.
   */
  @JsonIgnore private boolean flagged;
  @JsonIgnore @Nullable private FeedUnit followUpFeedUnit;
  @JsonIgnore private boolean hasBeenShown;
  /** How long the story has been in the viewport, in ms; kept on the device only. */
  @JsonIgnore private long vpvDuration;
  /** Whether its viewport view was logged on this device. */
  @JsonIgnore private boolean seen;
  @JsonIgnore private boolean hasCallToAction;
  @JsonIgnore private int impressionCount;
  @JsonIgnore private final OrganicImpression organicImpression = new OrganicImpression();
  @JsonIgnore @Nullable private GraphQLNegativeFeedbackAction lastNegativeFeedbackAction;
  /** Made from the sponsored data on first use; see {@link #getSponsoredImpression()}. */
  @JsonIgnore @Nullable private SponsoredImpression sponsoredImpression;
  @JsonIgnore @Nullable private OfflinePostConfig offlinePostConfig;
  /**
   * The publish state of a story the device has posted and the server not yet confirmed.
   */
  @JsonIgnore @Nullable private GraphQLFeedOptimisticPublishState optimisticPublishState;
  @JsonIgnore @Nullable private GraphQLStorySet parentStorySet;
  @JsonIgnore @Nullable private GraphQLStoryActionLink primaryActionLink;
  @JsonIgnore @Nullable private GraphQLStorySet relatedStorySet;
  @JsonIgnore private Set<String> renderedAttachmentKeys = Sets.newHashSet();
  @JsonIgnore private boolean showingInstagramPivot;
  @JsonIgnore private boolean showingRelatedStory;
  @JsonIgnore @Nullable private GraphQLGraphSearchResultDecoration searchResultDecoration;
  @JsonIgnore @Nullable private Spannable spannableHeader;
  @JsonIgnore @Nullable private Spannable spannableMessage;
  @JsonIgnore @Nullable private Spannable spannableSocialContext;
  @JsonIgnore @Nullable private Spannable spannableStoryInfo;
  @JsonIgnore @Nullable private Spannable spannableTruncatedMessage;
  @JsonIgnore @Nullable private CharSequence cachedSubtitle;
  @JsonIgnore private GraphQLStory$ChainingSectionViewState chainingSectionViewState =
      GraphQLStory$ChainingSectionViewState.GONE;
  @JsonIgnore private GraphQLFollowUpFeedUnitActionType followUpFeedUnitActionType =
      GraphQLFollowUpFeedUnitActionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  @JsonIgnore @Nullable private GraphQLStory parent;
  @JsonIgnore private GraphQLStory$PageStoryType pageStoryType = GraphQLStory$PageStoryType.UNSET;
  @JsonIgnore private HideableUnit$StoryVisibility storyVisibility =
      HideableUnit$StoryVisibility.VISIBLE;
  @JsonIgnore private boolean visibleContent;
  /**
   * -1 while unset, so that an unset height is told apart from a real height of 0.
   */
  @JsonIgnore private int visibleHeight = -1;
  /**
   * The place of a story injected on the client among the stories injected before it.
   */
  @JsonIgnore private int offset;
  /**
   * Long.MAX_VALUE while the story has not been viewed.
   */
  @JsonIgnore private long viewTime = Long.MAX_VALUE;
  @JsonIgnore private boolean relatedStoriesHidden;
  @JsonIgnore private boolean hasAutoplay;
  /**
   * Created on first use by {@link #getExtra()}.
   */
  @JsonIgnore @Nullable private GraphQLStory$StoryExtra extra;
  /**
   * When the story was fetched; -1 while unknown.
   */
  @JsonIgnore private long fetchTimeMs = -1;
  /** Whether the product item the story offers is available; see {@link #isAvailable()}. */
  @JsonIgnore private boolean productAvailable = true;

  public GraphQLStory() {
    super();
  }

  public GraphQLStory(Parcel parcel) {
    super(parcel);
    // Written by writeToParcel after the generated fields, in this order.
    this.hasOwnInfo = parcel.readByte() == 1;
    this.hidesImplicitPlace = parcel.readByte() == 1;
    this.shouldHideInfo = parcel.readByte() == 1;
    this.shouldHideVia = parcel.readByte() == 1;
    this.showsTime = parcel.readByte() == 1;
    this.hidesFooter = parcel.readByte() == 1;
    this.isStandaloneStory = parcel.readByte() == 1;
    this.composerSessionId = parcel.readString();
    this.album = parcel.readParcelable(GraphQLAlbum.class.getClassLoader());
    this.pageReviewTarget = parcel.readParcelable(GraphQLNode.class.getClassLoader());
    this.pageRating = parcel.readInt();
    this.ownerProfile = parcel.readParcelable(GraphQLStoryOwnerProfile.class.getClassLoader());
    this.primaryTarget = parcel.readParcelable(GraphQLStoryPrimaryTarget.class.getClassLoader());
    this.mediaInfo = parcel.readParcelable(GraphQLStoryMediaInfo.class.getClassLoader());
    this.photoPlaces = readPlaces(parcel);
    this.videoPlaces = readPlaces(parcel);
    this.negativeFeedbackDisabled = parcel.readByte() == 1;
  }

  @Override
  public void writeToParcel(Parcel destination, int flags) {
    super.writeToParcel(destination, flags);
    destination.writeByte((byte) (hasOwnInfo ? 1 : 0));
    destination.writeByte((byte) (hidesImplicitPlace ? 1 : 0));
    destination.writeByte((byte) (shouldHideInfo ? 1 : 0));
    destination.writeByte((byte) (shouldHideVia ? 1 : 0));
    destination.writeByte((byte) (showsTime ? 1 : 0));
    destination.writeByte((byte) (hidesFooter ? 1 : 0));
    destination.writeByte((byte) (isStandaloneStory ? 1 : 0));
    destination.writeString(composerSessionId);
    destination.writeParcelable(album, flags);
    destination.writeParcelable(pageReviewTarget, flags);
    destination.writeInt(pageRating);
    destination.writeParcelable(ownerProfile, flags);
    destination.writeParcelable(primaryTarget, flags);
    destination.writeParcelable(mediaInfo, flags);
    destination.writeList(photoPlaces);
    destination.writeList(videoPlaces);
    destination.writeByte((byte) (negativeFeedbackDisabled ? 1 : 0));
  }

  /** A place list written by writeList; null when none was written. */
  @Nullable
  private static ImmutableList<GraphQLPlace> readPlaces(Parcel parcel) {
    java.util.ArrayList<GraphQLPlace> places =
        parcel.readArrayList(GraphQLPlace.class.getClassLoader());
    return places == null ? null : ImmutableList.copyOf(places);
  }

  /**
   * Takes the generated fields, and from a {@link GraphQLStory$Builder} also the client state
   * it holds.
   */
  public GraphQLStory(GeneratedGraphQLStory$Builder generatedBuilder) {
    super(generatedBuilder);
    this.flagged = generatedBuilder.flagged;
    if (!(generatedBuilder instanceof GraphQLStory$Builder)) {
      return;
    }
    GraphQLStory$Builder builder = (GraphQLStory$Builder) generatedBuilder;
    if (builder.attachmentsNode != null) {
      this.attachmentsNode = builder.attachmentsNode;
    }
    this.commentsDisabled = builder.commentsDisabled;
    this.hasOwnInfo = builder.hasOwnInfo;
    this.hidesImplicitPlace = builder.hidesImplicitPlace;
    this.shouldHideInfo = builder.shouldHideInfo;
    this.shouldHideVia = builder.shouldHideVia;
    this.showsTime = builder.showsTime;
    this.hidesFooter = builder.hidesFooter;
    this.isStandaloneStory = builder.isStandaloneStory;
    this.composerSessionId = builder.composerSessionId;
    this.album = builder.album;
    this.pageReviewTarget = builder.pageReviewTarget;
    this.pageRating = builder.pageRating;
    this.ownerProfile = builder.ownerProfile;
    this.primaryTarget = builder.primaryTarget;
    this.mediaInfo = builder.mediaInfo;
    this.photoPlaces = builder.photoPlaces;
    this.videoPlaces = builder.videoPlaces;
    this.negativeFeedbackDisabled = builder.negativeFeedbackDisabled;
    this.crossPosted = builder.crossPosted;
    this.dismissedFollowUp = builder.dismissedFollowUp;
    this.editPending = builder.editPending;
    this.fetchTimeMs = builder.fetchTimeMs;
    this.expanded = builder.expanded;
    this.followUpFeedUnit = builder.followUpFeedUnit;
    this.hasBeenShown = builder.hasBeenShown;
    this.hasCallToAction = builder.hasCallToAction;
    this.impressionCount = builder.impressionCount;
    this.lastNegativeFeedbackAction = builder.lastNegativeFeedbackAction;
    this.offlinePostConfig = builder.offlinePostConfig;
    this.optimisticPublishState = builder.optimisticPublishState;
    this.parentStorySet = builder.parentStorySet;
    this.primaryActionLink = builder.primaryActionLink;
    this.relatedStorySet = builder.relatedStorySet;
    if (builder.renderedAttachmentKeys != null) {
      this.renderedAttachmentKeys = builder.renderedAttachmentKeys;
    }
    this.showingInstagramPivot = builder.showingInstagramPivot;
    this.showingRelatedStory = builder.showingRelatedStory;
    this.searchResultDecoration = builder.searchResultDecoration;
    this.spannableHeader = builder.spannableHeader;
    this.spannableMessage = builder.spannableMessage;
    this.spannableSocialContext = builder.spannableSocialContext;
    this.spannableStoryInfo = builder.spannableStoryInfo;
    this.spannableTruncatedMessage = builder.spannableTruncatedMessage;
    if (builder.chainingSectionViewState != null) {
      this.chainingSectionViewState = builder.chainingSectionViewState;
    }
    if (builder.followUpFeedUnitActionType != null) {
      this.followUpFeedUnitActionType = builder.followUpFeedUnitActionType;
    }
    this.parent = builder.parent;
    if (builder.pageStoryType != null) {
      this.pageStoryType = builder.pageStoryType;
    }
    if (builder.storyVisibility != null) {
      this.storyVisibility = builder.storyVisibility;
    }
    this.visibleContent = builder.visibleContent;
    this.visibleHeight = builder.visibleHeight;
    this.offset = builder.offset;
    this.viewTime = builder.viewTime;
    this.relatedStoriesHidden = builder.relatedStoriesHidden;
  }

  /**
   * The attachments, each knowing this story as the story it is shown in.
   */
  @Override
  public ImmutableList<GraphQLStoryAttachment> getAttachments() {
    ImmutableList<GraphQLStoryAttachment> attachments = super.getAttachments();
    if (attachments == null) {
      return ImmutableList.of();
    }
    for (GraphQLStoryAttachment attachment : attachments) {
      if (attachment != null && attachment.getParentStory() == null) {
        attachment.setParentStory(this);
      }
    }
    return attachments;
  }

  /**
   * Whether the story has an expiration time (in seconds, as for flash posts) at or before
   * nowMs. A story without one never expires.
   */
  public boolean isExpired(long nowMs) {
    long expirationTime = getExpirationTime();
    return expirationTime > 0 && expirationTime * 1000 <= nowMs;
  }

  public boolean hasAttachments() {
    return !getAttachments().isEmpty();
  }

  /**
   * The photos of the story's attachments, in attachment order: what the title counts when the
   * actor "added N new photos".
   */
  @JsonIgnore
  public ImmutableList<GraphQLMedia> getPhotos() {
    ImmutableList.Builder<GraphQLMedia> photos = ImmutableList.builder();
    if (hasAttachments()) {
      for (GraphQLStoryAttachment attachment : getAttachments()) {
        if (attachment.hasMedia()
            && attachment.getMedia().getObjectType() != null
            && attachment.getMedia().getObjectType().getObjectType()
                == GraphQLObjectType.ObjectType.Photo) {
          photos.add(attachment.getMedia());
        }
      }
    }
    return photos.build();
  }

  /**
   * The key of a story that has no id yet (an optimistic post): its cache id, else a number fixed
   * for this object.
   */
  @JsonIgnore
  public String getFallbackId() {
    return getCacheId() != null ? getCacheId() : String.valueOf(System.identityHashCode(this));
  }

  @Nullable
  @JsonIgnore
  public GraphQLStoryAttachment getFirstAttachment() {
    return hasAttachments() ? getAttachments().get(0) : null;
  }

  /**
   * The first actor, who the story is shown as coming from; null when it has no actors.
   */
  @Nullable
  @JsonIgnore
  public GraphQLActor getPrimaryActor() {
    ImmutableList<GraphQLActor> actors = getActors();
    return actors == null || actors.isEmpty() ? null : actors.get(0);
  }

  public boolean hasAttachedStory() {
    return getAttachedStory() != null;
  }

  /**
   * The substories of an aggregated story, each knowing this story as its parent; empty when it
   * has none.
   */
  /** Whether it is an aggregated story with substories. */
  @JsonIgnore
  public boolean hasSubstories() {
    return !getSubstories().isEmpty();
  }

  @JsonIgnore
  public ImmutableList<GraphQLStory> getSubstories() {
    GraphQLSubstoriesConnection substories = getAllSubstories();
    if (substories == null || substories.getNodes() == null) {
      return ImmutableList.of();
    }
    for (GraphQLStory substory : substories.getNodes()) {
      if (substory != null && substory.getParent() == null && substory != this) {
        substory.setParentStory(this);
      }
    }
    return substories.getNodes();
  }

  /**
   * The shared story, knowing this story as its parent.
   */
  @Override
  public GraphQLStory getAttachedStory() {
    GraphQLStory attachedStory = super.getAttachedStory();
    if (attachedStory != null && attachedStory.getParent() == null && attachedStory != this) {
      attachedStory.setParentStory(this);
    }
    return attachedStory;
  }

  /**
   * Whether the story's topics context names topics to pivot to.
   */
  @JsonIgnore
  public boolean hasTopicPivots() {
    GraphQLStoryTopicsContext topicsContext = getTopicsContext();
    return topicsContext != null
        && topicsContext.pivotalTopics != null
        && !topicsContext.pivotalTopics.isEmpty();
  }

  /**
   * Whether the story's topics context names trending topics.
   */
  @JsonIgnore
  public boolean hasTrendingTopics() {
    GraphQLStoryTopicsContext topicsContext = getTopicsContext();
    return topicsContext != null
        && topicsContext.trendingTopics != null
        && !topicsContext.trendingTopics.isEmpty();
  }

  /**
   * How many substories the story has on the server, fetched or not: the count of its substories
   * connection, else the substory count it came with.
   */
  @JsonIgnore
  public int getSubstoryTotalCount() {
    GraphQLSubstoriesConnection substories = getAllSubstories();
    return substories != null ? substories.getCount() : getSubstoryCount();
  }

  @Nullable
  @JsonIgnore
  public String getMessageText() {
    return getMessage() != null ? getMessage().getText() : null;
  }

  /**
   * The story's tracking data as a JSON array, the form logging sends; empty when neither the
   * story nor its story set has any.
   */
  @Override
  @JsonIgnore
  public ArrayNode getTrackingCodes() {
    ArrayNode trackingCodes = new ArrayNode(JsonNodeFactory.instance);
    if (getTracking() != null) {
      trackingCodes.add(getTracking());
    } else if (parentStorySet != null && parentStorySet.tracking != null) {
      // A story of a set that has no tracking of its own carries the set's.
      trackingCodes.add(parentStorySet.tracking);
    }
    return trackingCodes;
  }

  /**
   * The tracking codes as JSON text, the form intents and logging params carry.
   */
  @JsonIgnore
  public String getTrackingCodesToString() {
    return getTrackingCodes().toString();
  }

  @JsonIgnore
  public boolean isFlagged() {
    return flagged;
  }

  @JsonIgnore
  public boolean isSponsored() {
    return getSponsoredData() != null;
  }

  /**
   * The story that holds this one (as a substory or as its shared story), or null at the top.
   */
  @Nullable
  @JsonIgnore
  public GraphQLStory getParent() {
    return parent;
  }

  @Nullable
  @JsonIgnore
  public GraphQLStory getParentStory() {
    return parent;
  }

  public void setParentStory(@Nullable GraphQLStory parent) {
    this.parent = parent;
  }

  /**
   * Whether this story is one of its parent story's substories (not its shared story).
   */
  @JsonIgnore
  public boolean isSubstory() {
    return parent != null && parent.getSubstories().contains(this);
  }

  /**
   * The outermost story of the chain of parents; this story when it has no parent.
   */
  @JsonIgnore
  public GraphQLStory getRootStory() {
    GraphQLStory root = this;
    while (root.getParent() != null) {
      root = root.getParent();
    }
    return root;
  }

  @Nullable
  @JsonIgnore
  public GraphQLStorySet getParentStorySet() {
    return parentStorySet;
  }

  public void setParentStorySet(@Nullable GraphQLStorySet parentStorySet) {
    this.parentStorySet = parentStorySet;
  }

  /**
   * The unit that holds this story in the feed: its story set or, failing that, its parent
   * story; null for a story that stands alone.
   */
  @Nullable
  @JsonIgnore
  public FeedUnit getParentFeedUnit() {
    if (parentStorySet != null) {
      return parentStorySet;
    }
    return parent;
  }

  /**
   * Stories are of the GraphQL type Story.
   */
  @Override
  @JsonIgnore
  public GraphQLObjectType getType() {
    return new GraphQLObjectType(GraphQLObjectType.ObjectType.Story);
  }

  /**
   * The story's attachments as fetched with their multi-share image fields (the square image of
   * each item). Those fields are parsed into the attachments themselves, so this is
   * {@link #getAttachments()}.
   */
  @JsonIgnore
  public ImmutableList<GraphQLStoryAttachment> getMultiShareAttachmentWithImageFields() {
    return getAttachments();
  }

  /**
   * What the feed keeps of this story while showing it, such as the page a pager of its
   * substories is on. Never null; it starts empty.
   */
  @JsonIgnore
  public synchronized GraphQLStory$StoryExtra getExtra() {
    if (extra == null) {
      extra = new GraphQLStory$StoryExtra();
    }
    return extra;
  }

  @Override
  @JsonIgnore
  public long getFetchTimeMs() {
    return fetchTimeMs;
  }

  @Override
  public void setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
  }

  @JsonIgnore
  public GraphQLStory$PageStoryType getPageStoryType() {
    return pageStoryType;
  }

  @JsonIgnore
  public boolean getHasCallToAction() {
    return hasCallToAction;
  }

  /**
   * The story's main action link: the first of the action links it came with (a page's like link
   * on a page's story), else the one it was built with.
   */
  @Nullable
  @JsonIgnore
  public GraphQLStoryActionLink getPrimaryActionLink() {
    return getActionLinks() != null && !getActionLinks().isEmpty()
        ? getActionLinks().get(0)
        : primaryActionLink;
  }

  @JsonIgnore
  public Set<String> getRenderedAttachmentKeys() {
    return renderedAttachmentKeys;
  }

  /**
   * Records the keys of the attachments this story renders (each one's deduplication key, or its
   * position when it has none), so its attachments are prepared once: afterwards
   * GraphQLStoryUtil.shouldPrepareForRender is false for it.
   */
  public void prepareAttachmentsForRender() {
    renderedAttachmentKeys.clear();
    ImmutableList<GraphQLStoryAttachment> attachments = getAttachments();
    for (int i = 0; i < attachments.size(); i++) {
      GraphQLStoryAttachment attachment = attachments.get(i);
      String key = attachment == null ? null : attachment.getDeduplicationKey();
      renderedAttachmentKeys.add(key != null ? key : String.valueOf(i));
    }
  }

  @Nullable
  @JsonIgnore
  public Spannable getSpannableSocialContext() {
    return spannableSocialContext;
  }

  @Nullable
  @JsonIgnore
  public Spannable getSpannableHeader() {
    return spannableHeader;
  }

  @Nullable
  @JsonIgnore
  public Spannable getSpannableMessage() {
    return spannableMessage;
  }

  @Nullable
  @JsonIgnore
  public Spannable getSpannableTruncatedMessage() {
    return spannableTruncatedMessage;
  }

  @Nullable
  @JsonIgnore
  public Spannable getSpannableStoryInfo() {
    return spannableStoryInfo;
  }

  /** Set by the linkifier: the story's title line with its links. */
  public void setSpannableHeader(@Nullable Spannable spannableHeader) {
    this.spannableHeader = spannableHeader;
  }

  /** Set by the linkifier: the message with its links, and the suffix after it. */
  public void setSpannableMessage(@Nullable Spannable spannableMessage) {
    this.spannableMessage = spannableMessage;
  }

  /** Set by the linkifier: the shortened message with its "continue reading" link. */
  public void setSpannableTruncatedMessage(@Nullable Spannable spannableTruncatedMessage) {
    this.spannableTruncatedMessage = spannableTruncatedMessage;
  }

  /** Set by the linkifier: the info line (time, via, place, edited). */
  public void setSpannableStoryInfo(@Nullable Spannable spannableStoryInfo) {
    this.spannableStoryInfo = spannableStoryInfo;
  }

  /** The header subtitle as its formatter last built it; null until built, or once cleared. */
  @Nullable
  @JsonIgnore
  public CharSequence getCachedSubtitle() {
    return cachedSubtitle;
  }

  public void setCachedSubtitle(@Nullable CharSequence cachedSubtitle) {
    this.cachedSubtitle = cachedSubtitle;
  }

  @JsonIgnore
  public boolean isVisibleContent() {
    return visibleContent;
  }

  @JsonIgnore
  public boolean isExpanded() {
    return expanded;
  }

  public boolean areCommentsDisabled() {
    return commentsDisabled;
  }

  @Override
  @JsonIgnore
  public HideableUnit$StoryVisibility getStoryVisibility() {
    return storyVisibility;
  }

  @Override
  public void setStoryVisibility(HideableUnit$StoryVisibility storyVisibility) {
    this.storyVisibility = storyVisibility;
  }

  @Override
  @JsonIgnore
  public int getVisibleHeight() {
    return visibleHeight;
  }

  @Override
  public void setVisibleHeight(int visibleHeight) {
    this.visibleHeight = visibleHeight;
  }

  @JsonIgnore
  public int getOffset() {
    return offset;
  }

  /**
   * Sets visibility and visible height together with the time of the change, kept as the
   * story's fetch time.
   */
  @Override
  public void setVisibilityWithTime(
      long time, HideableUnit$StoryVisibility storyVisibility, int visibleHeight) {
    this.fetchTimeMs = time;
    this.storyVisibility = storyVisibility;
    this.visibleHeight = visibleHeight;
  }

  @JsonIgnore
  public int getImpressionCount() {
    return impressionCount;
  }

  /**
   * The impression state of this story as one that is no ad; client state.
   */
  @JsonIgnore
  public OrganicImpression getOrganicImpression() {
    return organicImpression;
  }

  @JsonIgnore
  public boolean getEditPending() {
    return editPending;
  }

  @JsonIgnore
  public long getViewTime() {
    return viewTime;
  }

  @Nullable
  @JsonIgnore
  public GraphQLNegativeFeedbackAction getLastNegativeFeedbackAction() {
    return lastNegativeFeedbackAction;
  }

  /** Records the negative feedback action taken on this story, in place. */
  @Override
  public void setLastNegativeFeedbackAction(@Nullable GraphQLNegativeFeedbackAction negativeFeedbackAction) {
    this.lastNegativeFeedbackAction = negativeFeedbackAction;
  }

  /** The story is named to the negative feedback and curation calls by its hideable token. */
  @Override
  @JsonIgnore
  @Nullable
  public String getNegativeFeedbackToken() {
    return getHideableToken();
  }

  /**
   * The ad impression of the story, made once from its sponsored data; NONE when it is no ad.
   */
  @Override
  @JsonIgnore
  public SponsoredImpression getSponsoredImpression() {
    if (sponsoredImpression == null) {
      sponsoredImpression = SponsoredImpression.create(getSponsoredData());
    }
    return sponsoredImpression;
  }

  @JsonGetter("negative_feedback_disabled")
  public boolean isNegativeFeedbackDisabled() {
    return negativeFeedbackDisabled;
  }

  @JsonGetter("photo_places")
  @Nullable
  public ImmutableList<GraphQLPlace> getPhotoPlaces() {
    return photoPlaces;
  }

  @JsonGetter("video_places")
  @Nullable
  public ImmutableList<GraphQLPlace> getVideoPlaces() {
    return videoPlaces;
  }

  public boolean hasBeenShown() {
    return hasBeenShown;
  }

  @JsonIgnore
  public long getVpvDuration() {
    return vpvDuration;
  }

  public void setVpvDuration(long vpvDuration) {
    this.vpvDuration = vpvDuration;
  }

  /** Whether the story was marked seen on this device, when its viewport view was logged. */
  @JsonIgnore
  public boolean isSeen() {
    return seen;
  }

  public void markSeen() {
    this.seen = true;
  }

  /** Whether its viewport view was logged: the story is marked seen when it is. */
  @JsonIgnore
  public boolean isVpvLogged() {
    return isSeen();
  }

  @JsonIgnore
  public GraphQLStory$ChainingSectionViewState getChainingSectionViewState() {
    return chainingSectionViewState;
  }

  public void setChainingSectionViewState(
      GraphQLStory$ChainingSectionViewState chainingSectionViewState) {
    this.chainingSectionViewState = chainingSectionViewState;
  }

  @JsonIgnore
  public GraphQLFollowUpFeedUnitActionType getFollowUpFeedUnitActionType() {
    return followUpFeedUnitActionType;
  }

  @Nullable
  @JsonIgnore
  public FeedUnit getFollowUpFeedUnit() {
    return followUpFeedUnit;
  }

  public boolean hasDismissedFollowUp() {
    return dismissedFollowUp;
  }

  public boolean areRelatedStoriesHidden() {
    return relatedStoriesHidden;
  }

  @Nullable
  @JsonIgnore
  public GraphQLStorySet getRelatedStorySet() {
    return relatedStorySet;
  }

  @JsonIgnore
  public boolean getShowingRelatedStory() {
    return showingRelatedStory;
  }

  @JsonIgnore
  public boolean getShowingInstagramPivot() {
    return showingInstagramPivot;
  }

  @Nullable
  @JsonIgnore
  public GraphQLGraphSearchResultDecoration getSearchResultDecoration() {
    return searchResultDecoration;
  }

  @JsonIgnore
  public boolean isCrossPosted() {
    return crossPosted;
  }

  @Nullable
  @JsonIgnore
  public OfflinePostConfig getOfflinePostConfig() {
    return offlinePostConfig;
  }

  @Nullable
  @JsonIgnore
  public GraphQLFeedOptimisticPublishState getOptimisticPublishState() {
    return optimisticPublishState;
  }

  /**
   * The target of the first attachment, or null without attachments.
   */
  @Nullable
  @JsonIgnore
  public GraphQLNode getAttachmentTarget() {
    GraphQLStoryAttachment attachment = getFirstAttachment();
    return attachment != null ? attachment.getTarget() : null;
  }

  /**
   * This story, its attached story or one of its substories (at any depth) whose id or cache id
   * is the given one; null when none is.
   */
  @Nullable
  @JsonIgnore
  public GraphQLStory findStory(@Nullable String id) {
    if (id == null) {
      return null;
    }
    if (id.equals(getId()) || id.equals(getCacheId())) {
      return this;
    }
    GraphQLStory attachedStory = getAttachedStory();
    GraphQLStory found = attachedStory == null ? null : attachedStory.findStory(id);
    if (found != null) {
      return found;
    }
    for (GraphQLStory substory : getSubstories()) {
      found = substory == null ? null : substory.findStory(id);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** Whether the viewer may like the story, as its feedback says; false without feedback. */
  @Override
  @JsonIgnore
  public boolean canLike() {
    return getFeedback() != null && getFeedback().getCanViewerLike();
  }

  /** The Feedbackable form of {@link #canViewerComment()}. */
  @Override
  @JsonIgnore
  public boolean canComment() {
    return canViewerComment();
  }

  /** Whether the story has something to share. */
  @Override
  @JsonIgnore
  public boolean canShare() {
    return getShareable() != null;
  }

  /** Whether the story can be sent in a message: it can be shared and has a link to send. */
  @JsonIgnore
  public boolean canSend() {
    return canShare() && getUrlString() != null;
  }

  /** How often the story was shared, as its feedback says; 0 without feedback. */
  @Override
  @JsonIgnore
  public int getShareCount() {
    return getFeedback() == null || getFeedback().getReshares() == null
        ? 0 : getFeedback().getReshares().getCount();
  }

  /** The story is its own feed unit. */
  @Override
  @JsonIgnore
  public FeedUnit getFeedUnit() {
    return this;
  }

  @Override
  @JsonIgnore
  public GraphQLStory getStory() {
    return this;
  }

  /**
   * Whether the story shows the feedback of its attached story: a story that shares another and
   * has no feedback of its own.
   */
  @JsonIgnore
  public boolean usesAttachedStoryFeedback() {
    return hasAttachedStory() && getFeedback() == null;
  }

  /**
   * Whether the product item the story offers is still available (not marked sold); kept on the
   * device, as the viewer last set it.
   */
  @JsonIgnore
  public boolean isAvailable() {
    return productAvailable;
  }

  public void setAvailable(boolean available) {
    this.productAvailable = available;
  }

  /**
   * Whether the viewer may comment, as the story's feedback says; false without feedback.
   */
  @JsonIgnore
  public boolean canViewerComment() {
    return getFeedback() != null && getFeedback().getCanViewerComment();
  }

  /**
   * The first action link whose type is one of the given ones, or null.
   */
  @Nullable
  @JsonIgnore
  public GraphQLStoryActionLink getActionLinkOfType(GraphQLObjectType.ObjectType... types) {
    if (getActionLinks() == null) {
      return null;
    }
    for (GraphQLStoryActionLink actionLink : getActionLinks()) {
      if (actionLink == null || actionLink.getObjectType() == null) {
        continue;
      }
      for (GraphQLObjectType.ObjectType type : types) {
        if (actionLink.getObjectType().getType() == type) {
          return actionLink;
        }
      }
    }
    return null;
  }

  /**
   * Whether a hover (the preview of the story's comments) may be shown for the story: it has an
   * id and feedback, and the viewer has not hidden it.
   */
  @JsonIgnore
  public boolean canShowHover() {
    return getId() != null && getFeedback() != null && !isHidden();
  }

  /**
   * Whether the viewer has hidden the story, so it is on its way out of the feed or gone.
   */
  @JsonIgnore
  public boolean isHidden() {
    return storyVisibility != HideableUnit$StoryVisibility.VISIBLE;
  }

  /**
   * Whether one of the story's attachments has this deduplication key.
   */
  public boolean containsAttachment(@Nullable String deduplicationKey) {
    if (deduplicationKey == null) {
      return false;
    }
    for (GraphQLStoryAttachment attachment : getAttachments()) {
      if (attachment != null && deduplicationKey.equals(attachment.getDeduplicationKey())) {
        return true;
      }
    }
    return false;
  }

  /**
   * How many people like the story; 0 without feedback.
   */
  @JsonIgnore
  public int getLikeCount() {
    return getFeedback() != null ? getFeedback().getLikeCount() : 0;
  }

  /**
   * How many comments the story has; 0 without feedback.
   */
  @JsonIgnore
  public int getCommentCount() {
    return getFeedback() != null ? getFeedback().getCommentCount() : 0;
  }

  /**
   * Likes and comments together; 0 without feedback.
   */
  @JsonIgnore
  public int getFeedbackCount() {
    return getFeedback() != null
        ? getFeedback().getLikeCount() + getFeedback().getCommentCount()
        : 0;
  }

  @JsonIgnore
  public boolean hasFeedbackSignal() {
    return getLikeCount() > 0;
  }

  @JsonIgnore
  public boolean hasShareSignal() {
    return getFeedback() != null
        && getFeedback().getReshares() != null
        && getFeedback().getReshares().getCount() > 0;
  }

  @JsonIgnore
  public boolean hasCommentSignal() {
    return getFeedback() != null && getFeedback().getCommentCount() > 0;
  }

  /**
   * Whether the feed has cut the message short, so that it can be expanded.
   */
  @JsonIgnore
  public boolean hasExpandableBody() {
    return spannableTruncatedMessage != null;
  }

  /**
   * The stories of the related story set; empty without one.
   */
  @JsonIgnore
  public ImmutableList<GraphQLStory> getRelatedStories() {
    return relatedStorySet != null && relatedStorySet.stories != null
        ? relatedStorySet.stories
        : ImmutableList.<GraphQLStory>of();
  }

  /**
   * Whether this story or one it holds plays a video by itself; set by the feed, never cleared.
   */
  @JsonIgnore
  public boolean hasAutoplay() {
    return hasAutoplay;
  }

  public void setHasAutoplay(boolean hasAutoplay) {
    this.hasAutoplay = hasAutoplay;
  }

  /**
   * Whether the story shows no info line at all.
   */
  @JsonGetter("should_hide_info")
  public boolean shouldHideInfo() {
    return shouldHideInfo;
  }

  /**
   * Whether an aggregated story shows an info line of its own besides its substories' lines.
   */
  @JsonGetter("has_own_info")
  public boolean hasOwnInfo() {
    return hasOwnInfo;
  }

  /**
   * Whether the info line leaves out the application the story was posted "via".
   */
  @JsonGetter("should_hide_via")
  public boolean shouldHideVia() {
    return shouldHideVia;
  }

  /**
   * Whether the info line starts with a slot for the story's time.
   */
  @JsonGetter("shows_time")
  public boolean showsTime() {
    return showsTime;
  }

  /**
   * Whether the info line leaves out the implicit place ("near ...").
   */
  @JsonGetter("hides_implicit_place")
  public boolean hidesImplicitPlace() {
    return hidesImplicitPlace;
  }

  /**
   * Whether the story is shown without its action footer.
   */
  @JsonGetter("hides_footer")
  public boolean hidesFooter() {
    return hidesFooter;
  }

  /**
   * Whether the story stands on its own in the feed: its row follows hidesFooter rather than its
   * feedback.
   */
  @JsonGetter("is_standalone_story")
  public boolean isStandaloneStory() {
    return isStandaloneStory;
  }

  /**
   * An edge story is a story about another story: the one it holds as its attached story.
   */
  @JsonIgnore
  public boolean isEdgeStory() {
    return getAttachedStory() != null;
  }

  /**
   * Whether the story's substories are drawn as the pages of a pager rather than one under the
   * other: each page shows its substory's first attachment, so every substory must have one.
   */
  @JsonIgnore
  public boolean showsSubstoriesInPager() {
    if (!hasSubstories()) {
      return false;
    }
    for (GraphQLStory substory : getSubstories()) {
      if (substory == null || substory.getFirstAttachment() == null) {
        return false;
      }
    }
    return true;
  }

  /**
   * The state of the story's promotion (boosted post) as its promotion info says; unset when the
   * story was never promoted.
   */
  @JsonIgnore
  public GraphQLBoostedPostStatus getPromotionStatus() {
    GraphQLPagePostPromotionInfo promotionInfo = getPromotionInfo();
    return promotionInfo == null || promotionInfo.getStatus() == null
        ? GraphQLBoostedPostStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE
        : promotionInfo.getStatus();
  }

  /**
   * A shared story holds the story it shares as its attached story and has feedback of its own
   * (the likes and comments on the share); an edge story about another story uses that story's
   * feedback instead.
   */
  @JsonIgnore
  public boolean isSharedStory() {
    return hasAttachedStory() && getFeedback() != null;
  }

  /**
   * Whether a shared story is drawn without the shared layout: when the story it shares is itself
   * a share, the layout would nest one shared story in another.
   */
  @JsonIgnore
  public boolean isExcludedFromSharedLayout() {
    GraphQLStory attachedStory = getAttachedStory();
    return attachedStory != null && attachedStory.isSharedStory();
  }

  /**
   * The story as JSON, for error reports; null when it cannot be written.
   */
  @Nullable
  @JsonIgnore
  public String getSerialized() {
    try {
      return objectMapper.writeValueAsString(this);
    } catch (Exception e) {
      return null;
    }
  }

  @JsonGetter("composer_session_id")
  @Nullable
  public String getComposerSessionId() {
    return composerSessionId;
  }

  @JsonGetter("album")
  @Nullable
  public GraphQLAlbum getAlbum() {
    return album;
  }

  @JsonGetter("page_review_target")
  @Nullable
  public GraphQLNode getPageReviewTarget() {
    return pageReviewTarget;
  }

  @JsonGetter("page_rating")
  public int getPageRating() {
    return pageRating;
  }

  @JsonGetter("owner_profile")
  @Nullable
  public GraphQLStoryOwnerProfile getOwnerProfile() {
    return ownerProfile;
  }

  @JsonGetter("primary_target")
  @Nullable
  public GraphQLStoryPrimaryTarget getPrimaryTarget() {
    return primaryTarget;
  }

  /** Never null: a story without media info gives an empty one. */
  @JsonGetter("media_info")
  public GraphQLStoryMediaInfo getMediaInfo() {
    return mediaInfo != null ? mediaInfo : GraphQLStoryMediaInfo.EMPTY;
  }

  /**
   * Whether the story can be shared: it has an entity to share.
   */
  @JsonIgnore
  public boolean isShareable() {
    return getShareable() != null;
  }

  /**
   * The option currently selected among the privacy scope's options; null when none is.
   */
  @JsonIgnore
  @Nullable
  public GraphQLPrivacyOption getSelectedPrivacyOption() {
    if (getPrivacyScope() == null || getPrivacyScope().getPrivacyOptions() == null
        || getPrivacyScope().getPrivacyOptions().getEdges() == null) {
      return null;
    }
    for (GraphQLPrivacyOptionsContentEdge edge : getPrivacyScope().getPrivacyOptions().getEdges()) {
      if (edge != null && edge.isCurrentlySelected()) {
        return edge.getNode();
      }
    }
    return null;
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return getGraphQLFieldNameToJsonFieldMap();
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Story;
  }

  /**
   * The id of the page of the place the story is at (its explicit place, which a location edit
   * sets), or null when it is at none.
   */
  @Nullable
  public String getPageId() {
    GraphQLPlace place = getExplicitPlace();
    return place == null ? null : place.getId();
  }
}
