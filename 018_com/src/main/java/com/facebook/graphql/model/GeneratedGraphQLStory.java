/*
 * Holds one story's data in one of several forms: a flatbuffer table bound by init, fields
 * restored from a parcel or a builder, or fields that Jackson fills from JSON. When a buffer is
 * bound, init copies the eleven scalar slots at once. Every object, string, list and enum field is
 * read from its numbered slot on the first getter call and cached in its field, so a value set
 * before that call hides the buffer's value. pack, writeToParcel, the parcel constructor and
 * accept all reach the fields through the getters, so the slot numbers in the getters, init and
 * pack must agree, and the field order in writeToParcel and the parcel constructor must match.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLStory implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable 
{
  /**
   * Parcel factory the platform calls to rebuild stories from a parcel. It is typed to the
   * concrete GraphQLStory because this class is abstract and cannot be instantiated directly.
   */
  public static final Parcelable.Creator<GraphQLStory> CREATOR = new Parcelable.Creator<GraphQLStory>()
  {
    public GraphQLStory createFromParcel(Parcel p)
    {
      return new GraphQLStory(p);
    }

    // Returns an array of the requested length with every element null; no story objects are
    // created here, and a size of 0 gives an empty array.
    public GraphQLStory[] newArray(int size) {
      return new GraphQLStory[size];
    }
  };

  /**
   * Backs slot 0 of the flatbuffer table. It stays null until Jackson, a builder, a parcel or the
   * first getActionLinks call on a buffer-backed story fills it; once that getter has run, the
   * field is never null again.
   */
  @JsonProperty("action_links")
  @Nullable
  private ImmutableList<GraphQLStoryActionLink> actionLinks;

  @JsonProperty("actions")
  @Nullable
  private ImmutableList<GraphQLOpenGraphAction> actions;

  @JsonProperty("actors")
  @Nullable
  private ImmutableList<GraphQLActor> actors;

  /**
   * Single nested model in slot 3. Unlike the list fields it has no empty fallback, so it stays
   * null when neither the buffer nor any other source supplies a value, and every caller must
   * handle null.
   */
  @JsonProperty("all_substories")
  @Nullable
  private GraphQLSubstoriesConnection allSubstories;

  /**
   * Plain strings from slot 4 rather than models, so accept does not visit them and pack
   * serializes them with createStringListOffsets instead of createModelOffsets.
   */
  @JsonProperty("android_urls")
  @Nullable
  private ImmutableList<String> androidUrlsString;

  @JsonProperty("application")
  @Nullable
  private GraphQLApplication application;

  @JsonProperty("articleChainingTitle")
  @Nullable
  private GraphQLTextWithEntities articleChainingTitle;

  @JsonProperty("attached_action_links")
  @Nullable
  private ImmutableList<GraphQLStoryActionLink> attachedActionLinks;

  /**
   * Another story nested in slot 8. accept descends into it, so visiting a story also visits its
   * attached story, and pack and writeToParcel serialize it through its own methods, one level per
   * nesting.
   */
  @JsonProperty("attached_story")
  @Nullable
  private GraphQLStory attachedStory;

  @JsonProperty("attachments")
  @Nullable
  private ImmutableList<GraphQLStoryAttachment> attachments;

  /**
   * String in slot 10. Like every string field it is loaded lazily and has no fallback value, so
   * it can stay null.
   */
  @JsonProperty("cache_id")
  @Nullable
  private String cacheId;

  /**
   * First of the eagerly read scalars. init copies slots 11 to 15 into these booleans as soon as a
   * buffer is bound, because a primitive field has no null to mean that the value is not loaded
   * yet.
   */
  @JsonProperty("can_viewer_append_photos")
  private boolean canViewerAppendPhotos;

  @JsonProperty("can_viewer_delete")
  private boolean canViewerDelete;

  @JsonProperty("can_viewer_edit")
  private boolean canViewerEdit;

  @JsonProperty("can_viewer_edit_post_privacy")
  private boolean canViewerEditPostPrivacy;

  @JsonProperty("can_viewer_edit_tag")
  private boolean canViewerEditTag;

  @JsonProperty("celebsTitle")
  @Nullable
  private GraphQLTextWithEntities celebsTitle;

  /**
   * Slot 17, read eagerly by init with 0 as the default. pack writes it back with the same 0
   * default, so a stored 0 and an absent slot both read back as 0.
   */
  @JsonProperty("creation_time")
  private long creationTime;

  @JsonProperty("creativePymlTitle")
  @Nullable
  private GraphQLTextWithEntities creativePymlTitle;

  @Deprecated
  @JsonProperty("custom_third_party_url")
  @Nullable
  private String customThirdPartyUrl;

  @JsonProperty("debug_info")
  @Nullable
  private String debugInfo;

  @Deprecated
  @JsonProperty("display_explanation")
  @Nullable
  private GraphQLTextWithEntities displayExplanation;

  @JsonProperty("edit_history")
  @Nullable
  private GraphQLEditHistoryConnection editHistory;

  @JsonProperty("expiration_time")
  private long expirationTime;

  @JsonProperty("explicit_place")
  @Nullable
  private GraphQLPlace explicitPlace;

  /**
   * Slot 25. setLiked reaches this field through getFeedback, so calling setLiked loads and caches
   * the feedback; pack, writeToParcel and accept later see that same instance.
   */
  @JsonProperty("feedback")
  @Nullable
  private GraphQLFeedback feedback;

  @JsonProperty("feedback_context")
  @Nullable
  private GraphQLFeedbackContext feedbackContext;

  @JsonProperty("followup_feed_units")
  @Nullable
  private GraphQLFollowUpFeedUnitsConnection followupFeedUnits;

  @JsonProperty("friendsNearbyCreationTime")
  private long friendsNearbyCreationTime;

  @JsonProperty("friendsNearbyTitle")
  @Nullable
  private GraphQLTextWithEntities friendsNearbyTitle;

  @JsonProperty("friendsNearbyTracking")
  @Nullable
  private String friendsNearbyTracking;

  @JsonProperty("gysjTitle")
  @Nullable
  private GraphQLTextWithEntities gysjTitle;

  @JsonProperty("has_comprehensive_title")
  private boolean hasComprehensiveTitle;

  @JsonProperty("hideable_token")
  @Nullable
  private String hideableToken;

  @Deprecated
  @JsonProperty("icon")
  @Nullable
  private GraphQLIcon icon;

  /**
   * Slot 35. getPrimaryKey also returns this value, so a story without an id has a null key.
   */
  @JsonProperty("id")
  @Nullable
  private String id;

  @JsonProperty("implicit_place")
  @Nullable
  private GraphQLPlace implicitPlace;

  @JsonProperty("inline_activities")
  @Nullable
  private GraphQLInlineActivitiesConnection inlineActivities;

  @JsonProperty("insights")
  @Nullable
  private GraphQLStoryInsights insights;

  @Deprecated
  @JsonProperty("legacy_api_story_id")
  @Nullable
  private String legacyApiStoryId;

  @JsonProperty("message")
  @Nullable
  private GraphQLTextWithEntities message;

  @JsonProperty("mobileZeroUpsellTitle")
  @Nullable
  private GraphQLTextWithEntities mobileZeroUpsellTitle;

  @JsonProperty("negative_feedback_actions")
  @Nullable
  private GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions;

  @Deprecated
  @JsonProperty("place")
  @Nullable
  private GraphQLPlace place;

  @JsonProperty("prefetch_info")
  @Nullable
  private GraphQLPrefetchInfo prefetchInfo;

  /**
   * Slot 45, the one object field with a public setter. A non-null value set here hides the
   * buffer's value; setting null lets the next getPrivacyScope call read slot 45 again.
   */
  @JsonProperty("privacy_scope")
  @Nullable
  private GraphQLPrivacyScope privacyScope;

  @JsonProperty("promotion_info")
  @Nullable
  private GraphQLPagePostPromotionInfo promotionInfo;

  @JsonProperty("pymlTitle")
  @Nullable
  private GraphQLTextWithEntities pymlTitle;

  @JsonProperty("pymlWithLargeImageTitle")
  @Nullable
  private GraphQLTextWithEntities pymlWithLargeImageTitle;

  @JsonProperty("report_info")
  @Nullable
  private GraphQLReportInfo reportInfo;

  @JsonProperty("save_info")
  @Nullable
  private GraphQLStorySaveInfo saveInfo;

  @JsonProperty("savedActionLinks")
  @Nullable
  private ImmutableList<GraphQLStoryActionLink> savedActionLinks;

  @JsonProperty("savedTitle")
  @Nullable
  private GraphQLTextWithEntities savedTitle;

  @Deprecated
  @JsonProperty("secondary_actions")
  @Nullable
  private ImmutableList<GraphQLStoryActionLink> secondaryActions;

  /**
   * Enum from slot 54. It carries no nullable mark because getSeenState replaces a missing value
   * with UNSET_OR_UNRECOGNIZED_ENUM_VALUE before returning it.
   */
  @JsonProperty("seen_state")
  private GraphQLStorySeenState seenState;

  @JsonProperty("shareable")
  @Nullable
  private GraphQLEntity shareable;

  @JsonProperty("shortSummary")
  @Nullable
  private GraphQLTextWithEntities shortSummary;

  @JsonProperty("socialWifiTitle")
  @Nullable
  private GraphQLTextWithEntities socialWifiTitle;

  @JsonProperty("sponsored_data")
  @Nullable
  private GraphQLSponsoredData sponsoredData;

  @JsonProperty("storyAttachment")
  @Nullable
  private ImmutableList<GraphQLStoryAttachment> storyAttachment;

  @JsonProperty("story_reaction_units")
  @Nullable
  private GraphQLStoryReactionUnitsConnection storyReactionUnits;

  /**
   * Slot 61, read eagerly by init through getInt and written back by pack with addInt.
   */
  @JsonProperty("substory_count")
  private int substoryCount;

  @JsonProperty("suffix")
  @Nullable
  private GraphQLTextWithEntities suffix;

  @JsonProperty("suggested_place")
  @Nullable
  private GraphQLPlace suggestedPlace;

  @JsonProperty("summary")
  @Nullable
  private GraphQLTextWithEntities summary;

  /**
   * A second story nested in slot 65. It is visited, packed and parceled through its own methods,
   * just as attachedStory is.
   */
  @JsonProperty("supplemental_social_story")
  @Nullable
  private GraphQLStory supplementalSocialStory;

  @JsonProperty("surveyHideableToken")
  @Nullable
  private String surveyHideableToken;

  @JsonProperty("surveySponsoredData")
  @Nullable
  private GraphQLSponsoredData surveySponsoredData;

  @JsonProperty("surveyTitle")
  @Nullable
  private GraphQLTextWithEntities surveyTitle;

  @JsonProperty("surveyTracking")
  @Nullable
  private String surveyTracking;

  @JsonProperty("title")
  @Nullable
  private GraphQLTextWithEntities title;

  @JsonProperty("to")
  @Nullable
  private GraphQLProfile to;

  @JsonProperty("topics_context")
  @Nullable
  private GraphQLStoryTopicsContext topicsContext;

  @JsonProperty("tracking")
  @Nullable
  private String tracking;

  @JsonProperty("translated_message_for_viewer")
  @Nullable
  private GraphQLTextWithEntities translatedMessageForViewer;

  @JsonProperty("translation_available_for_viewer")
  private boolean translationAvailableForViewer;

  @JsonProperty("underlying_admin_creator")
  @Nullable
  private GraphQLProfile underlyingAdminCreator;

  /**
   * Mapped to the JSON key url even though the Java name ends in String; the getter reads it from
   * slot 77.
   */
  @JsonProperty("url")
  @Nullable
  private String urlString;

  @JsonProperty("via")
  @Nullable
  private GraphQLActor via;

  @JsonProperty("videoChainingTitle")
  @Nullable
  private GraphQLTextWithEntities videoChainingTitle;

  @JsonProperty("videoNegativeFeedbackActions")
  @Nullable
  private GraphQLNegativeFeedbackActionsConnection videoNegativeFeedbackActions;

  @Deprecated
  @JsonProperty("with")
  @Nullable
  private ImmutableList<GraphQLProfile> with;

  @JsonProperty("with_tags")
  @Nullable
  private GraphQLWithTagsConnection withTags;

  /**
   * The flatbuffer this story reads from, set only by init. While it is null every lazy getter
   * returns its stored field directly. That holds for stories built from a parcel or a builder,
   * and for the no-argument constructor before init runs.
   */
  private ByteBuffer buffer;
  /**
   * Position of this story's table inside buffer. Every slot read passes it together with the slot
   * index to locate a field.
   */
  private int offset;
  @Nullable private GraphQLNode node;
  @Nullable private GraphQLEntity entity;
  /**
   * Public and set to 0 by each of the three constructors; getTrackingId returns it unchanged, and
   * callers may assign it directly.
   */
  public int trackingId;

  /**
   * Reads slot 0 once, while a buffer is bound and the field is still null, then replaces a null
   * result with an empty immutable list. The method therefore never returns null, and later calls
   * do not touch the buffer. For example, a buffer with no action links yields an empty list, and
   * pack then passes that empty list to createModelOffsets.
   */
  @Nullable
  @JsonGetter("action_links")
  public ImmutableList<GraphQLStoryActionLink> getActionLinks()
  {
    if ((this.buffer != null) && (this.actionLinks == null)) {
      this.actionLinks = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(this.buffer, this.offset, 0, GraphQLStoryActionLink.class));
    }
    if (this.actionLinks == null) {
      this.actionLinks = ImmutableList.of();
    }
    return this.actionLinks;
  }

  /**
   * Same lazy-list pattern as getActionLinks, reading slot 1. The result is never null, and an
   * empty result is cached like any other.
   */
  @Nullable
  @JsonGetter("actions")
  public ImmutableList<GraphQLOpenGraphAction> getActions()
  {
    if ((this.buffer != null) && (this.actions == null)) {
      this.actions = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(this.buffer, this.offset, 1, GraphQLOpenGraphAction.class));
    }
    if (this.actions == null) {
      this.actions = ImmutableList.of();
    }
    return this.actions;
  }

  /**
   * Reads the actor list from slot 2 once. An absent list becomes an empty one and is cached, so
   * the buffer is not consulted again for this field.
   */
  @Nullable
  @JsonGetter("actors")
  public ImmutableList<GraphQLActor> getActors()
  {
    if ((this.buffer != null) && (this.actors == null)) {
      this.actors = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(this.buffer, this.offset, 2, GraphQLActor.class));
    }
    if (this.actors == null) {
      this.actors = ImmutableList.of();
    }
    return this.actors;
  }

  /**
   * Reads a single model from slot 3 while the field is null. The field itself is the cache, so if
   * the buffer yields null the next call reads the buffer again, and the caller may receive null.
   */
  @Nullable
  @JsonGetter("all_substories")
  public GraphQLSubstoriesConnection getAllSubstories()
  {
    if ((this.buffer != null) && (this.allSubstories == null)) {
      this.allSubstories = (FlatBuffer.getModel(this.buffer, this.offset, 3, GraphQLSubstoriesConnection.class));
    }
    return this.allSubstories;
  }

  /**
   * Reads slot 4 with getStringList instead of getModelList because the elements are strings. It
   * falls back to an empty list just as the model lists do.
   */
  @Nullable
  @JsonGetter("android_urls")
  public ImmutableList<String> getAndroidUrlsString()
  {
    if ((this.buffer != null) && (this.androidUrlsString == null)) {
      this.androidUrlsString = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(this.buffer, this.offset, 4));
    }
    if (this.androidUrlsString == null) {
      this.androidUrlsString = ImmutableList.of();
    }
    return this.androidUrlsString;
  }

  /**
   * Lazy single model from slot 5. It returns null when neither the field nor the buffer holds a
   * value.
   */
  @Nullable
  @JsonGetter("application")
  public GraphQLApplication getApplication()
  {
    if ((this.buffer != null) && (this.application == null)) {
      this.application = (FlatBuffer.getModel(this.buffer, this.offset, 5, GraphQLApplication.class));
    }
    return this.application;
  }

  /**
   * Text model in slot 6, loaded on the first call while a buffer is bound. It may return null.
   */
  @Nullable
  @JsonGetter("articleChainingTitle")
  public GraphQLTextWithEntities getArticleChainingTitle()
  {
    if ((this.buffer != null) && (this.articleChainingTitle == null)) {
      this.articleChainingTitle = (FlatBuffer.getModel(this.buffer, this.offset, 6, GraphQLTextWithEntities.class));
    }
    return this.articleChainingTitle;
  }

  /**
   * Lazy list from slot 7 with the empty-list fallback. It has the same element type as the action
   * links but its own slot, and the two lists are never merged.
   */
  @Nullable
  @JsonGetter("attached_action_links")
  public ImmutableList<GraphQLStoryActionLink> getAttachedActionLinks()
  {
    if ((this.buffer != null) && (this.attachedActionLinks == null)) {
      this.attachedActionLinks = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(this.buffer, this.offset, 7, GraphQLStoryActionLink.class));
    }
    if (this.attachedActionLinks == null) {
      this.attachedActionLinks = ImmutableList.of();
    }
    return this.attachedActionLinks;
  }

  /**
   * Reads a nested story from slot 8 on demand, so a chain of attached stories is built only as
   * far as callers follow it. accept, pack and writeToParcel follow it all the way.
   */
  @Nullable
  @JsonGetter("attached_story")
  public GraphQLStory getAttachedStory()
  {
    if ((this.buffer != null) && (this.attachedStory == null)) {
      this.attachedStory = (FlatBuffer.getModel(this.buffer, this.offset, 8, GraphQLStory.class));
    }
    return this.attachedStory;
  }

  /**
   * Attachment list from slot 9, never null after the call. It is separate from the list
   * getStoryAttachment reads from slot 59.
   */
  @Nullable
  @JsonGetter("attachments")
  public ImmutableList<GraphQLStoryAttachment> getAttachments()
  {
    if ((this.buffer != null) && (this.attachments == null)) {
      this.attachments = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(this.buffer, this.offset, 9, GraphQLStoryAttachment.class));
    }
    if (this.attachments == null) {
      this.attachments = ImmutableList.of();
    }
    return this.attachments;
  }

  /**
   * String from slot 10, read with getString. A non-null value is cached; a null one causes
   * another lookup on the next call.
   */
  @Nullable
  @JsonGetter("cache_id")
  public String getCacheId()
  {
    if ((this.buffer != null) && (this.cacheId == null)) {
      this.cacheId = FlatBuffer.getString(this.buffer, this.offset, 10);
    }
    return this.cacheId;
  }

  /**
   * Returns the value init copied from slot 11, or the value that a parcel, a builder or Jackson
   * set; this getter never touches the buffer.
   */
  @JsonGetter("can_viewer_append_photos")
  public boolean getCanViewerAppendPhotos()
  {
    return this.canViewerAppendPhotos;
  }

  /**
   * Eager boolean from slot 12; it is false on a story that has no buffer and no other source.
   */
  @JsonGetter("can_viewer_delete")
  public boolean getCanViewerDelete()
  {
    return this.canViewerDelete;
  }

  /**
   * Eager boolean from slot 13, set by init or by the other construction paths.
   */
  @JsonGetter("can_viewer_edit")
  public boolean getCanViewerEdit()
  {
    return this.canViewerEdit;
  }

  /**
   * Eager boolean from slot 14, written back by pack as the byte 1 or 0.
   */
  @JsonGetter("can_viewer_edit_post_privacy")
  public boolean getCanViewerEditPostPrivacy()
  {
    return this.canViewerEditPostPrivacy;
  }

  /**
   * Eager boolean from slot 15, the last of the five consecutive boolean slots init reads.
   */
  @JsonGetter("can_viewer_edit_tag")
  public boolean getCanViewerEditTag()
  {
    return this.canViewerEditTag;
  }

  /**
   * Text model from slot 16, loaded on the first call. Slot 17, between this field and
   * getCreativePymlTitle, holds the eagerly read creation time.
   */
  @Nullable
  @JsonGetter("celebsTitle")
  public GraphQLTextWithEntities getCelebsTitle()
  {
    if ((this.buffer != null) && (this.celebsTitle == null)) {
      this.celebsTitle = (FlatBuffer.getModel(this.buffer, this.offset, 16, GraphQLTextWithEntities.class));
    }
    return this.celebsTitle;
  }

  /**
   * Plain field read. On a buffer-backed story the value came from slot 17 in init, which gives 0
   * when the slot holds nothing.
   */
  @JsonGetter("creation_time")
  public long getCreationTime()
  {
    return this.creationTime;
  }

  /**
   * Lazy text model from slot 18; it may be null.
   */
  @Nullable
  @JsonGetter("creativePymlTitle")
  public GraphQLTextWithEntities getCreativePymlTitle()
  {
    if ((this.buffer != null) && (this.creativePymlTitle == null)) {
      this.creativePymlTitle = (FlatBuffer.getModel(this.buffer, this.offset, 18, GraphQLTextWithEntities.class));
    }
    return this.creativePymlTitle;
  }

  /**
   * Lazy string from slot 19; it is null when the buffer holds nothing there, and the next call
   * then checks the buffer again.
   */
  @Nullable
  @JsonGetter("custom_third_party_url")
  public String getCustomThirdPartyUrl()
  {
    if ((this.buffer != null) && (this.customThirdPartyUrl == null)) {
      this.customThirdPartyUrl = FlatBuffer.getString(this.buffer, this.offset, 19);
    }
    return this.customThirdPartyUrl;
  }

  /**
   * Lazy string from slot 20, cached once non-null.
   */
  @Nullable
  @JsonGetter("debug_info")
  public String getDebugInfo()
  {
    if ((this.buffer != null) && (this.debugInfo == null)) {
      this.debugInfo = FlatBuffer.getString(this.buffer, this.offset, 20);
    }
    return this.debugInfo;
  }

  /**
   * Lazy text model from slot 21, visited by accept when present.
   */
  @Nullable
  @JsonGetter("display_explanation")
  public GraphQLTextWithEntities getDisplayExplanation()
  {
    if ((this.buffer != null) && (this.displayExplanation == null)) {
      this.displayExplanation = (FlatBuffer.getModel(this.buffer, this.offset, 21, GraphQLTextWithEntities.class));
    }
    return this.displayExplanation;
  }

  /**
   * Lazy connection model from slot 22.
   */
  @Nullable
  @JsonGetter("edit_history")
  public GraphQLEditHistoryConnection getEditHistory()
  {
    if ((this.buffer != null) && (this.editHistory == null)) {
      this.editHistory = (FlatBuffer.getModel(this.buffer, this.offset, 22, GraphQLEditHistoryConnection.class));
    }
    return this.editHistory;
  }

  /**
   * Eager long from slot 23, read by init with a 0 default and written back by pack with the same
   * default.
   */
  @JsonGetter("expiration_time")
  public long getExpirationTime()
  {
    return this.expirationTime;
  }

  /**
   * Lazy place model from slot 24. The implicit, plain and suggested places live in slots 36, 43
   * and 63, and each is loaded on its own.
   */
  @Nullable
  @JsonGetter("explicit_place")
  public GraphQLPlace getExplicitPlace()
  {
    if ((this.buffer != null) && (this.explicitPlace == null)) {
      this.explicitPlace = (FlatBuffer.getModel(this.buffer, this.offset, 24, GraphQLPlace.class));
    }
    return this.explicitPlace;
  }

  /**
   * Lazy model from slot 25. setLiked goes through this getter, so calling it also loads and
   * caches the feedback.
   */
  @Nullable
  @JsonGetter("feedback")
  public GraphQLFeedback getFeedback()
  {
    if ((this.buffer != null) && (this.feedback == null)) {
      this.feedback = (FlatBuffer.getModel(this.buffer, this.offset, 25, GraphQLFeedback.class));
    }
    return this.feedback;
  }

  /**
   * Lazy model from slot 26.
   */
  @Nullable
  @JsonGetter("feedback_context")
  public GraphQLFeedbackContext getFeedbackContext()
  {
    if ((this.buffer != null) && (this.feedbackContext == null)) {
      this.feedbackContext = (FlatBuffer.getModel(this.buffer, this.offset, 26, GraphQLFeedbackContext.class));
    }
    return this.feedbackContext;
  }

  /**
   * Lazy connection from slot 27.
   */
  @Nullable
  @JsonGetter("followup_feed_units")
  public GraphQLFollowUpFeedUnitsConnection getFollowupFeedUnits()
  {
    if ((this.buffer != null) && (this.followupFeedUnits == null)) {
      this.followupFeedUnits = (FlatBuffer.getModel(this.buffer, this.offset, 27, GraphQLFollowUpFeedUnitsConnection.class));
    }
    return this.followupFeedUnits;
  }

  /**
   * Eager long from slot 28, read by init and not by this getter.
   */
  @JsonGetter("friendsNearbyCreationTime")
  public long getFriendsNearbyCreationTime()
  {
    return this.friendsNearbyCreationTime;
  }

  /**
   * Lazy text model from slot 29.
   */
  @Nullable
  @JsonGetter("friendsNearbyTitle")
  public GraphQLTextWithEntities getFriendsNearbyTitle()
  {
    if ((this.buffer != null) && (this.friendsNearbyTitle == null)) {
      this.friendsNearbyTitle = (FlatBuffer.getModel(this.buffer, this.offset, 29, GraphQLTextWithEntities.class));
    }
    return this.friendsNearbyTitle;
  }

  /**
   * Lazy string from slot 30.
   */
  @Nullable
  @JsonGetter("friendsNearbyTracking")
  public String getFriendsNearbyTracking()
  {
    if ((this.buffer != null) && (this.friendsNearbyTracking == null)) {
      this.friendsNearbyTracking = FlatBuffer.getString(this.buffer, this.offset, 30);
    }
    return this.friendsNearbyTracking;
  }

  /**
   * Lazy text model from slot 31, returned as stored.
   */
  @Nullable
  @JsonGetter("gysjTitle")
  public GraphQLTextWithEntities getGysjTitle()
  {
    if ((this.buffer != null) && (this.gysjTitle == null)) {
      this.gysjTitle = (FlatBuffer.getModel(this.buffer, this.offset, 31, GraphQLTextWithEntities.class));
    }
    return this.gysjTitle;
  }

  /**
   * Eager boolean from slot 32. init treats only the byte 1 as true.
   */
  @JsonGetter("has_comprehensive_title")
  public boolean getHasComprehensiveTitle()
  {
    return this.hasComprehensiveTitle;
  }

  /**
   * Lazy string from slot 33.
   */
  @Nullable
  @JsonGetter("hideable_token")
  public String getHideableToken()
  {
    if ((this.buffer != null) && (this.hideableToken == null)) {
      this.hideableToken = FlatBuffer.getString(this.buffer, this.offset, 33);
    }
    return this.hideableToken;
  }

  /**
   * Lazy model from slot 34.
   */
  @Nullable
  @JsonGetter("icon")
  public GraphQLIcon getIcon()
  {
    if ((this.buffer != null) && (this.icon == null)) {
      this.icon = (FlatBuffer.getModel(this.buffer, this.offset, 34, GraphQLIcon.class));
    }
    return this.icon;
  }

  /**
   * Lazy string from slot 35. getPrimaryKey returns exactly this value, so loading the key also
   * caches the id.
   */
  @Nullable
  @JsonGetter("id")
  public String getId()
  {
    if ((this.buffer != null) && (this.id == null)) {
      this.id = FlatBuffer.getString(this.buffer, this.offset, 35);
    }
    return this.id;
  }

  /**
   * Lazy place from slot 36.
   */
  @Nullable
  @JsonGetter("implicit_place")
  public GraphQLPlace getImplicitPlace()
  {
    if ((this.buffer != null) && (this.implicitPlace == null)) {
      this.implicitPlace = (FlatBuffer.getModel(this.buffer, this.offset, 36, GraphQLPlace.class));
    }
    return this.implicitPlace;
  }

  /**
   * Lazy connection from slot 37.
   */
  @Nullable
  @JsonGetter("inline_activities")
  public GraphQLInlineActivitiesConnection getInlineActivities()
  {
    if ((this.buffer != null) && (this.inlineActivities == null)) {
      this.inlineActivities = (FlatBuffer.getModel(this.buffer, this.offset, 37, GraphQLInlineActivitiesConnection.class));
    }
    return this.inlineActivities;
  }

  /**
   * Lazy model from slot 38.
   */
  @Nullable
  @JsonGetter("insights")
  public GraphQLStoryInsights getInsights()
  {
    if ((this.buffer != null) && (this.insights == null)) {
      this.insights = (FlatBuffer.getModel(this.buffer, this.offset, 38, GraphQLStoryInsights.class));
    }
    return this.insights;
  }

  /**
   * Lazy string from slot 39.
   */
  @Nullable
  @JsonGetter("legacy_api_story_id")
  public String getLegacyApiStoryId()
  {
    if ((this.buffer != null) && (this.legacyApiStoryId == null)) {
      this.legacyApiStoryId = FlatBuffer.getString(this.buffer, this.offset, 39);
    }
    return this.legacyApiStoryId;
  }

  /**
   * Lazy text model from slot 40.
   */
  @Nullable
  @JsonGetter("message")
  public GraphQLTextWithEntities getMessage()
  {
    if ((this.buffer != null) && (this.message == null)) {
      this.message = (FlatBuffer.getModel(this.buffer, this.offset, 40, GraphQLTextWithEntities.class));
    }
    return this.message;
  }

  /**
   * Lazy text model from slot 41.
   */
  @Nullable
  @JsonGetter("mobileZeroUpsellTitle")
  public GraphQLTextWithEntities getMobileZeroUpsellTitle()
  {
    if ((this.buffer != null) && (this.mobileZeroUpsellTitle == null)) {
      this.mobileZeroUpsellTitle = (FlatBuffer.getModel(this.buffer, this.offset, 41, GraphQLTextWithEntities.class));
    }
    return this.mobileZeroUpsellTitle;
  }

  /**
   * Lazy connection from slot 42. getVideoNegativeFeedbackActions holds the same type in slot 80.
   */
  @Nullable
  @JsonGetter("negative_feedback_actions")
  public GraphQLNegativeFeedbackActionsConnection getNegativeFeedbackActions()
  {
    if ((this.buffer != null) && (this.negativeFeedbackActions == null)) {
      this.negativeFeedbackActions = (FlatBuffer.getModel(this.buffer, this.offset, 42, GraphQLNegativeFeedbackActionsConnection.class));
    }
    return this.negativeFeedbackActions;
  }

  /**
   * Lazy place from slot 43.
   */
  @Nullable
  @JsonGetter("place")
  public GraphQLPlace getPlace()
  {
    if ((this.buffer != null) && (this.place == null)) {
      this.place = (FlatBuffer.getModel(this.buffer, this.offset, 43, GraphQLPlace.class));
    }
    return this.place;
  }

  /**
   * Lazy model from slot 44.
   */
  @Nullable
  @JsonGetter("prefetch_info")
  public GraphQLPrefetchInfo getPrefetchInfo()
  {
    if ((this.buffer != null) && (this.prefetchInfo == null)) {
      this.prefetchInfo = (FlatBuffer.getModel(this.buffer, this.offset, 44, GraphQLPrefetchInfo.class));
    }
    return this.prefetchInfo;
  }

  /**
   * Replaces the stored scope. getPrivacyScope reads the buffer only while the field is null, so a
   * non-null value set here wins over slot 45 for every later read, pack and parcel write. Passing
   * null brings the buffer's value back when a buffer is bound.
   */
  public void setPrivacyScope(@Nullable GraphQLPrivacyScope privacyScope)
  {
    this.privacyScope = privacyScope;
  }

  /**
   * The story's place in the feed that shows it, as the feed last ranked it; kept on the device.
   */
  private int position = -1;

  /**
   * Stores the value as given, with no range check. The value is not part of pack, writeToParcel
   * or the parcel constructor, so it does not survive either round trip, while clone does carry it
   * over.
   */
  public void setPosition(int position)
  {
    this.position = position;
  }

  /**
   * Sets in place whether the viewer likes the story, on the feedback the story holds.
   */
  public void setLiked(boolean liked)
  {
    // With no feedback the call does nothing. Otherwise the first getFeedback call may load and
    // cache the feedback from slot 25, and the second call returns that same cached instance,
    // which then receives the flag.
    if (getFeedback() != null) {
      getFeedback().setDoesViewerLike(liked);
    }
  }

  /**
   * Lazy model from slot 45. A value passed to setPrivacyScope takes precedence over the buffer.
   */
  @Nullable
  @JsonGetter("privacy_scope")
  public GraphQLPrivacyScope getPrivacyScope()
  {
    if ((this.buffer != null) && (this.privacyScope == null)) {
      this.privacyScope = (FlatBuffer.getModel(this.buffer, this.offset, 45, GraphQLPrivacyScope.class));
    }
    return this.privacyScope;
  }

  /**
   * Lazy model from slot 46.
   */
  @Nullable
  @JsonGetter("promotion_info")
  public GraphQLPagePostPromotionInfo getPromotionInfo()
  {
    if ((this.buffer != null) && (this.promotionInfo == null)) {
      this.promotionInfo = (FlatBuffer.getModel(this.buffer, this.offset, 46, GraphQLPagePostPromotionInfo.class));
    }
    return this.promotionInfo;
  }

  /**
   * Lazy text model from slot 47.
   */
  @Nullable
  @JsonGetter("pymlTitle")
  public GraphQLTextWithEntities getPymlTitle()
  {
    if ((this.buffer != null) && (this.pymlTitle == null)) {
      this.pymlTitle = (FlatBuffer.getModel(this.buffer, this.offset, 47, GraphQLTextWithEntities.class));
    }
    return this.pymlTitle;
  }

  /**
   * Lazy text model from slot 48.
   */
  @Nullable
  @JsonGetter("pymlWithLargeImageTitle")
  public GraphQLTextWithEntities getPymlWithLargeImageTitle()
  {
    if ((this.buffer != null) && (this.pymlWithLargeImageTitle == null)) {
      this.pymlWithLargeImageTitle = (FlatBuffer.getModel(this.buffer, this.offset, 48, GraphQLTextWithEntities.class));
    }
    return this.pymlWithLargeImageTitle;
  }

  /**
   * Lazy model from slot 49.
   */
  @Nullable
  @JsonGetter("report_info")
  public GraphQLReportInfo getReportInfo()
  {
    if ((this.buffer != null) && (this.reportInfo == null)) {
      this.reportInfo = (FlatBuffer.getModel(this.buffer, this.offset, 49, GraphQLReportInfo.class));
    }
    return this.reportInfo;
  }

  /**
   * Lazy model from slot 50.
   */
  @Nullable
  @JsonGetter("save_info")
  public GraphQLStorySaveInfo getSaveInfo()
  {
    if ((this.buffer != null) && (this.saveInfo == null)) {
      this.saveInfo = (FlatBuffer.getModel(this.buffer, this.offset, 50, GraphQLStorySaveInfo.class));
    }
    return this.saveInfo;
  }

  /**
   * Lazy list from slot 51 with the empty-list fallback; it is never null.
   */
  @Nullable
  @JsonGetter("savedActionLinks")
  public ImmutableList<GraphQLStoryActionLink> getSavedActionLinks()
  {
    if ((this.buffer != null) && (this.savedActionLinks == null)) {
      this.savedActionLinks = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(this.buffer, this.offset, 51, GraphQLStoryActionLink.class));
    }
    if (this.savedActionLinks == null) {
      this.savedActionLinks = ImmutableList.of();
    }
    return this.savedActionLinks;
  }

  /**
   * Lazy text model from slot 52.
   */
  @Nullable
  @JsonGetter("savedTitle")
  public GraphQLTextWithEntities getSavedTitle()
  {
    if ((this.buffer != null) && (this.savedTitle == null)) {
      this.savedTitle = (FlatBuffer.getModel(this.buffer, this.offset, 52, GraphQLTextWithEntities.class));
    }
    return this.savedTitle;
  }

  /**
   * Lazy list from slot 53 with the empty-list fallback; it is never null, and accept visits each
   * element.
   */
  @Nullable
  @JsonGetter("secondary_actions")
  public ImmutableList<GraphQLStoryActionLink> getSecondaryActions()
  {
    if ((this.buffer != null) && (this.secondaryActions == null)) {
      this.secondaryActions = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(this.buffer, this.offset, 53, GraphQLStoryActionLink.class));
    }
    if (this.secondaryActions == null) {
      this.secondaryActions = ImmutableList.of();
    }
    return this.secondaryActions;
  }

  /**
   * Reads the enum from slot 54 with getEnum on the first call and substitutes
   * UNSET_OR_UNRECOGNIZED_ENUM_VALUE when nothing is found. Either result is cached, so the method
   * never returns null, and pack and writeToParcel always receive a value.
   */
  @JsonGetter("seen_state")
  public GraphQLStorySeenState getSeenState()
  {
    if ((this.buffer != null) && (this.seenState == null)) {
      this.seenState = (FlatBuffer.getEnum(this.buffer, this.offset, 54, GraphQLStorySeenState.class));
    }
    if (this.seenState == null) {
      this.seenState = GraphQLStorySeenState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    return this.seenState;
  }

  /**
   * Lazy entity model from slot 55.
   */
  @Nullable
  @JsonGetter("shareable")
  public GraphQLEntity getShareable()
  {
    if ((this.buffer != null) && (this.shareable == null)) {
      this.shareable = (FlatBuffer.getModel(this.buffer, this.offset, 55, GraphQLEntity.class));
    }
    return this.shareable;
  }

  /**
   * Lazy text model from slot 56.
   */
  @Nullable
  @JsonGetter("shortSummary")
  public GraphQLTextWithEntities getShortSummary()
  {
    if ((this.buffer != null) && (this.shortSummary == null)) {
      this.shortSummary = (FlatBuffer.getModel(this.buffer, this.offset, 56, GraphQLTextWithEntities.class));
    }
    return this.shortSummary;
  }

  /**
   * Lazy text model from slot 57.
   */
  @Nullable
  @JsonGetter("socialWifiTitle")
  public GraphQLTextWithEntities getSocialWifiTitle()
  {
    if ((this.buffer != null) && (this.socialWifiTitle == null)) {
      this.socialWifiTitle = (FlatBuffer.getModel(this.buffer, this.offset, 57, GraphQLTextWithEntities.class));
    }
    return this.socialWifiTitle;
  }

  /**
   * Lazy model from slot 58. getSurveySponsoredData uses the same type in slot 67.
   */
  @Nullable
  @JsonGetter("sponsored_data")
  public GraphQLSponsoredData getSponsoredData()
  {
    if ((this.buffer != null) && (this.sponsoredData == null)) {
      this.sponsoredData = (FlatBuffer.getModel(this.buffer, this.offset, 58, GraphQLSponsoredData.class));
    }
    return this.sponsoredData;
  }

  /**
   * Lazy attachment list from slot 59, kept apart from getAttachments in slot 9. It is never null.
   */
  @Nullable
  @JsonGetter("storyAttachment")
  public ImmutableList<GraphQLStoryAttachment> getStoryAttachment()
  {
    if ((this.buffer != null) && (this.storyAttachment == null)) {
      this.storyAttachment = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(this.buffer, this.offset, 59, GraphQLStoryAttachment.class));
    }
    if (this.storyAttachment == null) {
      this.storyAttachment = ImmutableList.of();
    }
    return this.storyAttachment;
  }

  /**
   * Lazy connection from slot 60.
   */
  @Nullable
  @JsonGetter("story_reaction_units")
  public GraphQLStoryReactionUnitsConnection getStoryReactionUnits()
  {
    if ((this.buffer != null) && (this.storyReactionUnits == null)) {
      this.storyReactionUnits = (FlatBuffer.getModel(this.buffer, this.offset, 60, GraphQLStoryReactionUnitsConnection.class));
    }
    return this.storyReactionUnits;
  }

  /**
   * Eager int that init reads from slot 61; this getter only returns the field.
   */
  @JsonGetter("substory_count")
  public int getSubstoryCount()
  {
    return this.substoryCount;
  }

  /**
   * Lazy text model from slot 62.
   */
  @Nullable
  @JsonGetter("suffix")
  public GraphQLTextWithEntities getSuffix()
  {
    if ((this.buffer != null) && (this.suffix == null)) {
      this.suffix = (FlatBuffer.getModel(this.buffer, this.offset, 62, GraphQLTextWithEntities.class));
    }
    return this.suffix;
  }

  /**
   * Lazy place from slot 63.
   */
  @Nullable
  @JsonGetter("suggested_place")
  public GraphQLPlace getSuggestedPlace()
  {
    if ((this.buffer != null) && (this.suggestedPlace == null)) {
      this.suggestedPlace = (FlatBuffer.getModel(this.buffer, this.offset, 63, GraphQLPlace.class));
    }
    return this.suggestedPlace;
  }

  /**
   * Lazy text model from slot 64.
   */
  @Nullable
  @JsonGetter("summary")
  public GraphQLTextWithEntities getSummary()
  {
    if ((this.buffer != null) && (this.summary == null)) {
      this.summary = (FlatBuffer.getModel(this.buffer, this.offset, 64, GraphQLTextWithEntities.class));
    }
    return this.summary;
  }

  /**
   * Lazy nested story from slot 65. Its own getters read lazily in turn, so nothing below it is
   * loaded until asked for.
   */
  @Nullable
  @JsonGetter("supplemental_social_story")
  public GraphQLStory getSupplementalSocialStory()
  {
    if ((this.buffer != null) && (this.supplementalSocialStory == null)) {
      this.supplementalSocialStory = (FlatBuffer.getModel(this.buffer, this.offset, 65, GraphQLStory.class));
    }
    return this.supplementalSocialStory;
  }

  /**
   * Lazy string from slot 66.
   */
  @Nullable
  @JsonGetter("surveyHideableToken")
  public String getSurveyHideableToken()
  {
    if ((this.buffer != null) && (this.surveyHideableToken == null)) {
      this.surveyHideableToken = FlatBuffer.getString(this.buffer, this.offset, 66);
    }
    return this.surveyHideableToken;
  }

  /**
   * Lazy model from slot 67, the same type as getSponsoredData in slot 58.
   */
  @Nullable
  @JsonGetter("surveySponsoredData")
  public GraphQLSponsoredData getSurveySponsoredData()
  {
    if ((this.buffer != null) && (this.surveySponsoredData == null)) {
      this.surveySponsoredData = (FlatBuffer.getModel(this.buffer, this.offset, 67, GraphQLSponsoredData.class));
    }
    return this.surveySponsoredData;
  }

  /**
   * Lazy text model from slot 68.
   */
  @Nullable
  @JsonGetter("surveyTitle")
  public GraphQLTextWithEntities getSurveyTitle()
  {
    if ((this.buffer != null) && (this.surveyTitle == null)) {
      this.surveyTitle = (FlatBuffer.getModel(this.buffer, this.offset, 68, GraphQLTextWithEntities.class));
    }
    return this.surveyTitle;
  }

  /**
   * Lazy string from slot 69.
   */
  @Nullable
  @JsonGetter("surveyTracking")
  public String getSurveyTracking()
  {
    if ((this.buffer != null) && (this.surveyTracking == null)) {
      this.surveyTracking = FlatBuffer.getString(this.buffer, this.offset, 69);
    }
    return this.surveyTracking;
  }

  /**
   * Lazy text model from slot 70.
   */
  @Nullable
  @JsonGetter("title")
  public GraphQLTextWithEntities getTitle()
  {
    if ((this.buffer != null) && (this.title == null)) {
      this.title = (FlatBuffer.getModel(this.buffer, this.offset, 70, GraphQLTextWithEntities.class));
    }
    return this.title;
  }

  /**
   * Lazy profile from slot 71. getUnderlyingAdminCreator holds the same type in slot 76.
   */
  @Nullable
  @JsonGetter("to")
  public GraphQLProfile getTo()
  {
    if ((this.buffer != null) && (this.to == null)) {
      this.to = (FlatBuffer.getModel(this.buffer, this.offset, 71, GraphQLProfile.class));
    }
    return this.to;
  }

  /**
   * Lazy model from slot 72.
   */
  @Nullable
  @JsonGetter("topics_context")
  public GraphQLStoryTopicsContext getTopicsContext()
  {
    if ((this.buffer != null) && (this.topicsContext == null)) {
      this.topicsContext = (FlatBuffer.getModel(this.buffer, this.offset, 72, GraphQLStoryTopicsContext.class));
    }
    return this.topicsContext;
  }

  /**
   * Lazy string from slot 73.
   */
  @Nullable
  @JsonGetter("tracking")
  public String getTracking()
  {
    if ((this.buffer != null) && (this.tracking == null)) {
      this.tracking = FlatBuffer.getString(this.buffer, this.offset, 73);
    }
    return this.tracking;
  }

  /**
   * Lazy text model from slot 74.
   */
  @Nullable
  @JsonGetter("translated_message_for_viewer")
  public GraphQLTextWithEntities getTranslatedMessageForViewer()
  {
    if ((this.buffer != null) && (this.translatedMessageForViewer == null)) {
      this.translatedMessageForViewer = (FlatBuffer.getModel(this.buffer, this.offset, 74, GraphQLTextWithEntities.class));
    }
    return this.translatedMessageForViewer;
  }

  /**
   * Eager boolean from slot 75, read by init and written back by pack as the byte 1 or 0.
   */
  @JsonGetter("translation_available_for_viewer")
  public boolean getTranslationAvailableForViewer()
  {
    return this.translationAvailableForViewer;
  }

  /**
   * Lazy profile from slot 76.
   */
  @Nullable
  @JsonGetter("underlying_admin_creator")
  public GraphQLProfile getUnderlyingAdminCreator()
  {
    if ((this.buffer != null) && (this.underlyingAdminCreator == null)) {
      this.underlyingAdminCreator = (FlatBuffer.getModel(this.buffer, this.offset, 76, GraphQLProfile.class));
    }
    return this.underlyingAdminCreator;
  }

  /**
   * Lazy string from slot 77, exposed to JSON under the key url.
   */
  @Nullable
  @JsonGetter("url")
  public String getUrlString()
  {
    if ((this.buffer != null) && (this.urlString == null)) {
      this.urlString = FlatBuffer.getString(this.buffer, this.offset, 77);
    }
    return this.urlString;
  }

  /**
   * Lazy actor from slot 78.
   */
  @Nullable
  @JsonGetter("via")
  public GraphQLActor getVia()
  {
    if ((this.buffer != null) && (this.via == null)) {
      this.via = (FlatBuffer.getModel(this.buffer, this.offset, 78, GraphQLActor.class));
    }
    return this.via;
  }

  /**
   * Lazy text model from slot 79.
   */
  @Nullable
  @JsonGetter("videoChainingTitle")
  public GraphQLTextWithEntities getVideoChainingTitle()
  {
    if ((this.buffer != null) && (this.videoChainingTitle == null)) {
      this.videoChainingTitle = (FlatBuffer.getModel(this.buffer, this.offset, 79, GraphQLTextWithEntities.class));
    }
    return this.videoChainingTitle;
  }

  /**
   * Lazy connection from slot 80.
   */
  @Nullable
  @JsonGetter("videoNegativeFeedbackActions")
  public GraphQLNegativeFeedbackActionsConnection getVideoNegativeFeedbackActions()
  {
    if ((this.buffer != null) && (this.videoNegativeFeedbackActions == null)) {
      this.videoNegativeFeedbackActions = (FlatBuffer.getModel(this.buffer, this.offset, 80, GraphQLNegativeFeedbackActionsConnection.class));
    }
    return this.videoNegativeFeedbackActions;
  }

  /**
   * Lazy profile list from slot 81 with the empty-list fallback; it is never null.
   */
  @Nullable
  @JsonGetter("with")
  public ImmutableList<GraphQLProfile> getWith()
  {
    if ((this.buffer != null) && (this.with == null)) {
      this.with = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(this.buffer, this.offset, 81, GraphQLProfile.class));
    }
    if (this.with == null) {
      this.with = ImmutableList.of();
    }
    return this.with;
  }

  /**
   * Lazy connection from slot 82, the highest of the 83 slots that pack declares.
   */
  @Nullable
  @JsonGetter("with_tags")
  public GraphQLWithTagsConnection getWithTags()
  {
    if ((this.buffer != null) && (this.withTags == null)) {
      this.withTags = (FlatBuffer.getModel(this.buffer, this.offset, 82, GraphQLWithTagsConnection.class));
    }
    return this.withTags;
  }

  /**
   * Uses the story id as the persistence key. On a buffer-backed story this triggers the lazy load
   * of slot 35, and the result is null when there is no id.
   */
  @Nullable
  public String getPrimaryKey()
  {
    return getId();
  }

  /**
   * Returns the static map held by GraphQLStoryDeserializer, the same instance on every call and
   * for every story.
   */
  @Nonnull
  public Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap()
  {
    return GraphQLStoryDeserializer.fieldNameToJsonFieldMap;
  }

  /**
   * Returns a fixed type code that does not depend on any field, so every story instance reports
   * the same value.
   */
  public int getGraphQLType()
  {
    return 873;
  }

  /**
   * Offers this story to the visitor first and descends only when visitModel returns true.
   * Children are visited in field order: model lists element by element, single models only when
   * non-null. The getters do the fetching, so buffer-backed children are loaded and cached along
   * the way. Strings, scalars, the seen-state enum and the URL string list are never visited.
   * attachedStory and supplementalSocialStory go through their own accept, so the walk recurses
   * into nested stories.
   */
  @Override
  public final void accept(GraphQLModelVisitor graphQLModelVisitor)
  {
    // A false result ends the walk here, and none of this story's children are offered to the
    // visitor.
    if (graphQLModelVisitor.visitModel(this))
    {
      if (getActionLinks() != null) {
        for (Iterator iterator = getActionLinks().iterator(); iterator.hasNext(); ) {
          // Each element is cast to GraphQLVisitableModel and given the same visitor, so the
          // visitor sees the list in its stored order.
          GraphQLVisitableModel model = (GraphQLVisitableModel)iterator.next();
          model.accept(graphQLModelVisitor);
        }
      }

      if (getActions() != null) {
        for (Iterator iterator = getActions().iterator(); iterator.hasNext(); ) {
          GraphQLVisitableModel model = (GraphQLVisitableModel)iterator.next();
          model.accept(graphQLModelVisitor);
        }
      }

      if (getActors() != null) {
        for (Iterator iterator = getActors().iterator(); iterator.hasNext(); ) {
          GraphQLVisitableModel model = (GraphQLVisitableModel)iterator.next();
          model.accept(graphQLModelVisitor);
        }
      }

      // Single children are fetched twice, once for the null test and once for the call. After the
      // first fetch the value sits in its field, so the buffer is read at most once.
      if (getAllSubstories() != null) {
        GraphQLSubstoriesConnection child = getAllSubstories();
        child.accept(graphQLModelVisitor);
      }
      if (getApplication() != null) {
        GraphQLApplication child = getApplication();
        child.accept(graphQLModelVisitor);
      }
      if (getArticleChainingTitle() != null) {
        GraphQLTextWithEntities child = getArticleChainingTitle();
        child.accept(graphQLModelVisitor);
      }
      if (getAttachedActionLinks() != null) {
        for (Iterator iterator = getAttachedActionLinks().iterator(); iterator.hasNext(); ) {
          GraphQLVisitableModel model = (GraphQLVisitableModel)iterator.next();
          model.accept(graphQLModelVisitor);
        }
      }

      // An attached story runs its own accept, which asks the visitor about that story and then
      // about its children.
      if (getAttachedStory() != null) {
        GraphQLStory child = getAttachedStory();
        child.accept(graphQLModelVisitor);
      }
      if (getAttachments() != null) {
        for (Iterator iterator = getAttachments().iterator(); iterator.hasNext(); ) {
          GraphQLVisitableModel model = (GraphQLVisitableModel)iterator.next();
          model.accept(graphQLModelVisitor);
        }
      }

      if (getCelebsTitle() != null) {
        GraphQLTextWithEntities child = getCelebsTitle();
        child.accept(graphQLModelVisitor);
      }
      if (getCreativePymlTitle() != null) {
        GraphQLTextWithEntities child = getCreativePymlTitle();
        child.accept(graphQLModelVisitor);
      }
      if (getDisplayExplanation() != null) {
        GraphQLTextWithEntities child = getDisplayExplanation();
        child.accept(graphQLModelVisitor);
      }
      if (getEditHistory() != null) {
        GraphQLEditHistoryConnection child = getEditHistory();
        child.accept(graphQLModelVisitor);
      }
      if (getExplicitPlace() != null) {
        GraphQLPlace child = getExplicitPlace();
        child.accept(graphQLModelVisitor);
      }
      if (getFeedback() != null) {
        GraphQLFeedback child = getFeedback();
        child.accept(graphQLModelVisitor);
      }
      if (getFeedbackContext() != null) {
        GraphQLFeedbackContext child = getFeedbackContext();
        child.accept(graphQLModelVisitor);
      }
      if (getFollowupFeedUnits() != null) {
        GraphQLFollowUpFeedUnitsConnection child = getFollowupFeedUnits();
        child.accept(graphQLModelVisitor);
      }
      if (getFriendsNearbyTitle() != null) {
        GraphQLTextWithEntities child = getFriendsNearbyTitle();
        child.accept(graphQLModelVisitor);
      }
      if (getGysjTitle() != null) {
        GraphQLTextWithEntities child = getGysjTitle();
        child.accept(graphQLModelVisitor);
      }
      if (getIcon() != null) {
        GraphQLIcon child = getIcon();
        child.accept(graphQLModelVisitor);
      }
      if (getImplicitPlace() != null) {
        GraphQLPlace child = getImplicitPlace();
        child.accept(graphQLModelVisitor);
      }
      if (getInlineActivities() != null) {
        GraphQLInlineActivitiesConnection child = getInlineActivities();
        child.accept(graphQLModelVisitor);
      }
      if (getInsights() != null) {
        GraphQLStoryInsights child = getInsights();
        child.accept(graphQLModelVisitor);
      }
      if (getMessage() != null) {
        GraphQLTextWithEntities child = getMessage();
        child.accept(graphQLModelVisitor);
      }
      if (getMobileZeroUpsellTitle() != null) {
        GraphQLTextWithEntities child = getMobileZeroUpsellTitle();
        child.accept(graphQLModelVisitor);
      }
      if (getNegativeFeedbackActions() != null) {
        GraphQLNegativeFeedbackActionsConnection child = getNegativeFeedbackActions();
        child.accept(graphQLModelVisitor);
      }
      if (getPlace() != null) {
        GraphQLPlace child = getPlace();
        child.accept(graphQLModelVisitor);
      }
      if (getPrefetchInfo() != null) {
        GraphQLPrefetchInfo child = getPrefetchInfo();
        child.accept(graphQLModelVisitor);
      }
      if (getPrivacyScope() != null) {
        GraphQLPrivacyScope child = getPrivacyScope();
        child.accept(graphQLModelVisitor);
      }
      if (getPromotionInfo() != null) {
        GraphQLPagePostPromotionInfo child = getPromotionInfo();
        child.accept(graphQLModelVisitor);
      }
      if (getPymlTitle() != null) {
        GraphQLTextWithEntities child = getPymlTitle();
        child.accept(graphQLModelVisitor);
      }
      if (getPymlWithLargeImageTitle() != null) {
        GraphQLTextWithEntities child = getPymlWithLargeImageTitle();
        child.accept(graphQLModelVisitor);
      }
      if (getReportInfo() != null) {
        GraphQLReportInfo child = getReportInfo();
        child.accept(graphQLModelVisitor);
      }
      if (getSaveInfo() != null) {
        GraphQLStorySaveInfo child = getSaveInfo();
        child.accept(graphQLModelVisitor);
      }
      if (getSavedActionLinks() != null) {
        for (Iterator iterator = getSavedActionLinks().iterator(); iterator.hasNext(); ) {
          GraphQLVisitableModel model = (GraphQLVisitableModel)iterator.next();
          model.accept(graphQLModelVisitor);
        }
      }

      if (getSavedTitle() != null) {
        GraphQLTextWithEntities child = getSavedTitle();
        child.accept(graphQLModelVisitor);
      }
      if (getSecondaryActions() != null) {
        for (Iterator iterator = getSecondaryActions().iterator(); iterator.hasNext(); ) {
          GraphQLVisitableModel model = (GraphQLVisitableModel)iterator.next();
          model.accept(graphQLModelVisitor);
        }
      }

      if (getShareable() != null) {
        GraphQLEntity child = getShareable();
        child.accept(graphQLModelVisitor);
      }
      if (getShortSummary() != null) {
        GraphQLTextWithEntities child = getShortSummary();
        child.accept(graphQLModelVisitor);
      }
      if (getSocialWifiTitle() != null) {
        GraphQLTextWithEntities child = getSocialWifiTitle();
        child.accept(graphQLModelVisitor);
      }
      if (getSponsoredData() != null) {
        GraphQLSponsoredData child = getSponsoredData();
        child.accept(graphQLModelVisitor);
      }
      if (getStoryAttachment() != null) {
        for (Iterator iterator = getStoryAttachment().iterator(); iterator.hasNext(); ) {
          GraphQLVisitableModel model = (GraphQLVisitableModel)iterator.next();
          model.accept(graphQLModelVisitor);
        }
      }

      if (getStoryReactionUnits() != null) {
        GraphQLStoryReactionUnitsConnection child = getStoryReactionUnits();
        child.accept(graphQLModelVisitor);
      }
      if (getSuffix() != null) {
        GraphQLTextWithEntities child = getSuffix();
        child.accept(graphQLModelVisitor);
      }
      if (getSuggestedPlace() != null) {
        GraphQLPlace child = getSuggestedPlace();
        child.accept(graphQLModelVisitor);
      }
      if (getSummary() != null) {
        GraphQLTextWithEntities child = getSummary();
        child.accept(graphQLModelVisitor);
      }
      // Second recursive entry into a nested story; as with the attached story, the visitor can
      // stop it by returning false from visitModel.
      if (getSupplementalSocialStory() != null) {
        GraphQLStory child = getSupplementalSocialStory();
        child.accept(graphQLModelVisitor);
      }
      if (getSurveySponsoredData() != null) {
        GraphQLSponsoredData child = getSurveySponsoredData();
        child.accept(graphQLModelVisitor);
      }
      if (getSurveyTitle() != null) {
        GraphQLTextWithEntities child = getSurveyTitle();
        child.accept(graphQLModelVisitor);
      }
      if (getTitle() != null) {
        GraphQLTextWithEntities child = getTitle();
        child.accept(graphQLModelVisitor);
      }
      if (getTo() != null) {
        GraphQLProfile child = getTo();
        child.accept(graphQLModelVisitor);
      }
      if (getTopicsContext() != null) {
        GraphQLStoryTopicsContext child = getTopicsContext();
        child.accept(graphQLModelVisitor);
      }
      if (getTranslatedMessageForViewer() != null) {
        GraphQLTextWithEntities child = getTranslatedMessageForViewer();
        child.accept(graphQLModelVisitor);
      }
      if (getUnderlyingAdminCreator() != null) {
        GraphQLProfile child = getUnderlyingAdminCreator();
        child.accept(graphQLModelVisitor);
      }
      if (getVia() != null) {
        GraphQLActor child = getVia();
        child.accept(graphQLModelVisitor);
      }
      if (getVideoChainingTitle() != null) {
        GraphQLTextWithEntities child = getVideoChainingTitle();
        child.accept(graphQLModelVisitor);
      }
      if (getVideoNegativeFeedbackActions() != null) {
        GraphQLNegativeFeedbackActionsConnection child = getVideoNegativeFeedbackActions();
        child.accept(graphQLModelVisitor);
      }
      if (getWith() != null) {
        for (Iterator iterator = getWith().iterator(); iterator.hasNext(); ) {
          GraphQLVisitableModel model = (GraphQLVisitableModel)iterator.next();
          model.accept(graphQLModelVisitor);
        }
      }

      if (getWithTags() != null) {
        GraphQLWithTagsConnection child = getWithTags();
        child.accept(graphQLModelVisitor);
      }
    }
  }

  /**
   * Creates an empty story with no buffer. Until init binds one or fields are set by Jackson,
   * every getter returns its field: lists come back empty, the seen state comes back unset, single
   * models and strings come back null, booleans false and numbers 0.
   */
  public GeneratedGraphQLStory()
  {
    this.node = null; this.entity = null;

    this.trackingId = 0;
  }

  /**
   * Returns a shallow copy from Object.clone that shares the buffer, the offset and every cached
   * child with this story. Implementing Cloneable lets that call succeed.
   */
  @Override
  public Object clone()
  {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      // Any throwable is rethrown unchanged without being declared. The throw keyword is there
      // only so the compiler sees the method end; sneakyThrow itself never returns.
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Binds the story to a table in a flatbuffer. It copies the eleven scalar slots at once and
   * leaves object, string, list and enum fields to the lazy getters. Fields that already hold a
   * value keep it and hide the buffer's version, because the getters read only while a field is
   * null.
   */
  public void init(ByteBuffer buffer, int offset)
  {
    this.buffer = buffer;
    this.offset = offset;
    // A byte of 1 means true and any other byte means false, which matches pack writing only 0 or
    // 1.
    this.canViewerAppendPhotos = (FlatBuffer.getByte(buffer, offset, 11) == 1);
    this.canViewerDelete = (FlatBuffer.getByte(buffer, offset, 12) == 1);
    this.canViewerEdit = (FlatBuffer.getByte(buffer, offset, 13) == 1);
    this.canViewerEditPostPrivacy = (FlatBuffer.getByte(buffer, offset, 14) == 1);
    this.canViewerEditTag = (FlatBuffer.getByte(buffer, offset, 15) == 1);
    // Longs default to 0 when the slot holds nothing, the same default pack passes to addLong. A
    // stored creation time of 0 and a missing one therefore look the same.
    this.creationTime = FlatBuffer.getLong(buffer, offset, 17, 0L);
    this.expirationTime = FlatBuffer.getLong(buffer, offset, 23, 0L);
    this.friendsNearbyCreationTime = FlatBuffer.getLong(buffer, offset, 28, 0L);
    this.hasComprehensiveTitle = (FlatBuffer.getByte(buffer, offset, 32) == 1);
    // substoryCount is read with getInt and no explicit default, unlike the longs above; pack
    // writes it with addInt, also without one.
    this.substoryCount = FlatBuffer.getInt(buffer, offset, 61);
    this.translationAvailableForViewer = (FlatBuffer.getByte(buffer, offset, 75) == 1);
  }

  /**
   * Serializes this story into builder and returns the offset of the finished table from
   * endObject. Every string, list and nested model is written first, keeping only its offset. Then
   * startObject opens an 83-slot table, and each value goes to the index the getters and init read
   * from. Everything goes through the getters, so packing a buffer-backed story loads and caches
   * every field.
   */
  public int pack(FlatBufferBuilder builder)
  {
    // Lists become offset arrays through createModelOffsets. The list getters never return null,
    // so an absent list reaches the builder as an empty list.
    int[] actionLinksOffset = builder.createModelOffsets(getActionLinks());
    int[] actionsOffset = builder.createModelOffsets(getActions());
    int[] actorsOffset = builder.createModelOffsets(getActors());
    // Single models go through createFlattenable and strings through createString. Each resulting
    // offset is later stored in the matching slot with addReference.
    int allSubstoriesOffset = builder.createFlattenable(getAllSubstories());
    // The URL list holds strings, so it goes through createStringListOffsets, and its offsets are
    // stored in slot 4 with addReferences like the model lists.
    int[] androidUrlsStringOffset = builder.createStringListOffsets(getAndroidUrlsString());
    int applicationOffset = builder.createFlattenable(getApplication());
    int articleChainingTitleOffset = builder.createFlattenable(getArticleChainingTitle());
    int[] attachedActionLinksOffset = builder.createModelOffsets(getAttachedActionLinks());
    int attachedStoryOffset = builder.createFlattenable(getAttachedStory());
    int[] attachmentsOffset = builder.createModelOffsets(getAttachments());
    int cacheIdOffset = builder.createString(getCacheId());
    int celebsTitleOffset = builder.createFlattenable(getCelebsTitle());
    int creativePymlTitleOffset = builder.createFlattenable(getCreativePymlTitle());
    int customThirdPartyUrlOffset = builder.createString(getCustomThirdPartyUrl());
    int debugInfoOffset = builder.createString(getDebugInfo());
    int displayExplanationOffset = builder.createFlattenable(getDisplayExplanation());
    int editHistoryOffset = builder.createFlattenable(getEditHistory());
    int explicitPlaceOffset = builder.createFlattenable(getExplicitPlace());
    int feedbackOffset = builder.createFlattenable(getFeedback());
    int feedbackContextOffset = builder.createFlattenable(getFeedbackContext());
    int followupFeedUnitsOffset = builder.createFlattenable(getFollowupFeedUnits());
    int friendsNearbyTitleOffset = builder.createFlattenable(getFriendsNearbyTitle());
    int friendsNearbyTrackingOffset = builder.createString(getFriendsNearbyTracking());
    int gysjTitleOffset = builder.createFlattenable(getGysjTitle());
    int hideableTokenOffset = builder.createString(getHideableToken());
    int iconOffset = builder.createFlattenable(getIcon());
    int idOffset = builder.createString(getId());
    int implicitPlaceOffset = builder.createFlattenable(getImplicitPlace());
    int inlineActivitiesOffset = builder.createFlattenable(getInlineActivities());
    int insightsOffset = builder.createFlattenable(getInsights());
    int legacyApiStoryIdOffset = builder.createString(getLegacyApiStoryId());
    int messageOffset = builder.createFlattenable(getMessage());
    int mobileZeroUpsellTitleOffset = builder.createFlattenable(getMobileZeroUpsellTitle());
    int negativeFeedbackActionsOffset = builder.createFlattenable(getNegativeFeedbackActions());
    int placeOffset = builder.createFlattenable(getPlace());
    int prefetchInfoOffset = builder.createFlattenable(getPrefetchInfo());
    int privacyScopeOffset = builder.createFlattenable(getPrivacyScope());
    int promotionInfoOffset = builder.createFlattenable(getPromotionInfo());
    int pymlTitleOffset = builder.createFlattenable(getPymlTitle());
    int pymlWithLargeImageTitleOffset = builder.createFlattenable(getPymlWithLargeImageTitle());
    int reportInfoOffset = builder.createFlattenable(getReportInfo());
    int saveInfoOffset = builder.createFlattenable(getSaveInfo());
    int[] savedActionLinksOffset = builder.createModelOffsets(getSavedActionLinks());
    int savedTitleOffset = builder.createFlattenable(getSavedTitle());
    int[] secondaryActionsOffset = builder.createModelOffsets(getSecondaryActions());
    int shareableOffset = builder.createFlattenable(getShareable());
    int shortSummaryOffset = builder.createFlattenable(getShortSummary());
    int socialWifiTitleOffset = builder.createFlattenable(getSocialWifiTitle());
    int sponsoredDataOffset = builder.createFlattenable(getSponsoredData());
    int[] storyAttachmentOffset = builder.createModelOffsets(getStoryAttachment());
    int storyReactionUnitsOffset = builder.createFlattenable(getStoryReactionUnits());
    int suffixOffset = builder.createFlattenable(getSuffix());
    int suggestedPlaceOffset = builder.createFlattenable(getSuggestedPlace());
    int summaryOffset = builder.createFlattenable(getSummary());
    int supplementalSocialStoryOffset = builder.createFlattenable(getSupplementalSocialStory());
    int surveyHideableTokenOffset = builder.createString(getSurveyHideableToken());
    int surveySponsoredDataOffset = builder.createFlattenable(getSurveySponsoredData());
    int surveyTitleOffset = builder.createFlattenable(getSurveyTitle());
    int surveyTrackingOffset = builder.createString(getSurveyTracking());
    int titleOffset = builder.createFlattenable(getTitle());
    int toOffset = builder.createFlattenable(getTo());
    int topicsContextOffset = builder.createFlattenable(getTopicsContext());
    int trackingOffset = builder.createString(getTracking());
    int translatedMessageForViewerOffset = builder.createFlattenable(getTranslatedMessageForViewer());
    int underlyingAdminCreatorOffset = builder.createFlattenable(getUnderlyingAdminCreator());
    int urlStringOffset = builder.createString(getUrlString());
    int viaOffset = builder.createFlattenable(getVia());
    int videoChainingTitleOffset = builder.createFlattenable(getVideoChainingTitle());
    int videoNegativeFeedbackActionsOffset = builder.createFlattenable(getVideoNegativeFeedbackActions());
    int[] withOffset = builder.createModelOffsets(getWith());
    int withTagsOffset = builder.createFlattenable(getWithTags());
    // 83 is the highest slot index, 82, plus one. A new field needs a new index here, in its
    // getter, and in init if it is a scalar.
    builder.startObject(83);
    // Lists use addReferences with the offset array; single models and strings use addReference
    // with one offset. Each index must match the slot its getter reads.
    builder.addReferences(0, actionLinksOffset);
    builder.addReferences(1, actionsOffset);
    builder.addReferences(2, actorsOffset);
    builder.addReference(3, allSubstoriesOffset);
    builder.addReferences(4, androidUrlsStringOffset);
    builder.addReference(5, applicationOffset);
    builder.addReference(6, articleChainingTitleOffset);
    builder.addReferences(7, attachedActionLinksOffset);
    builder.addReference(8, attachedStoryOffset);
    builder.addReferences(9, attachmentsOffset);
    builder.addReference(10, cacheIdOffset);
    // Booleans are stored as the byte 1 or 0, and init turns back to true only a 1.
    builder.addByte(11, (byte)(getCanViewerAppendPhotos() ? 1 : 0));
    builder.addByte(12, (byte)(getCanViewerDelete() ? 1 : 0));
    builder.addByte(13, (byte)(getCanViewerEdit() ? 1 : 0));
    builder.addByte(14, (byte)(getCanViewerEditPostPrivacy() ? 1 : 0));
    builder.addByte(15, (byte)(getCanViewerEditTag() ? 1 : 0));
    builder.addReference(16, celebsTitleOffset);
    // For example, a creation time of 1500 goes to slot 17 and init reads 1500 back. A creation
    // time of 0 equals the 0L default, and init's 0L default returns 0 either way.
    builder.addLong(17, getCreationTime(), 0L);
    builder.addReference(18, creativePymlTitleOffset);
    builder.addReference(19, customThirdPartyUrlOffset);
    builder.addReference(20, debugInfoOffset);
    builder.addReference(21, displayExplanationOffset);
    builder.addReference(22, editHistoryOffset);
    builder.addLong(23, getExpirationTime(), 0L);
    builder.addReference(24, explicitPlaceOffset);
    builder.addReference(25, feedbackOffset);
    builder.addReference(26, feedbackContextOffset);
    builder.addReference(27, followupFeedUnitsOffset);
    builder.addLong(28, getFriendsNearbyCreationTime(), 0L);
    builder.addReference(29, friendsNearbyTitleOffset);
    builder.addReference(30, friendsNearbyTrackingOffset);
    builder.addReference(31, gysjTitleOffset);
    builder.addByte(32, (byte)(getHasComprehensiveTitle() ? 1 : 0));
    builder.addReference(33, hideableTokenOffset);
    builder.addReference(34, iconOffset);
    builder.addReference(35, idOffset);
    builder.addReference(36, implicitPlaceOffset);
    builder.addReference(37, inlineActivitiesOffset);
    builder.addReference(38, insightsOffset);
    builder.addReference(39, legacyApiStoryIdOffset);
    builder.addReference(40, messageOffset);
    builder.addReference(41, mobileZeroUpsellTitleOffset);
    builder.addReference(42, negativeFeedbackActionsOffset);
    builder.addReference(43, placeOffset);
    builder.addReference(44, prefetchInfoOffset);
    builder.addReference(45, privacyScopeOffset);
    builder.addReference(46, promotionInfoOffset);
    builder.addReference(47, pymlTitleOffset);
    builder.addReference(48, pymlWithLargeImageTitleOffset);
    builder.addReference(49, reportInfoOffset);
    builder.addReference(50, saveInfoOffset);
    builder.addReferences(51, savedActionLinksOffset);
    builder.addReference(52, savedTitleOffset);
    builder.addReferences(53, secondaryActionsOffset);
    // Enum slot 54. getSeenState has already replaced null with the unset value, so addEnum always
    // receives a value.
    builder.addEnum(54, getSeenState());
    builder.addReference(55, shareableOffset);
    builder.addReference(56, shortSummaryOffset);
    builder.addReference(57, socialWifiTitleOffset);
    builder.addReference(58, sponsoredDataOffset);
    builder.addReferences(59, storyAttachmentOffset);
    builder.addReference(60, storyReactionUnitsOffset);
    // The int slot 61 is written with no default argument, mirroring init's getInt call.
    builder.addInt(61, getSubstoryCount());
    builder.addReference(62, suffixOffset);
    builder.addReference(63, suggestedPlaceOffset);
    builder.addReference(64, summaryOffset);
    builder.addReference(65, supplementalSocialStoryOffset);
    builder.addReference(66, surveyHideableTokenOffset);
    builder.addReference(67, surveySponsoredDataOffset);
    builder.addReference(68, surveyTitleOffset);
    builder.addReference(69, surveyTrackingOffset);
    builder.addReference(70, titleOffset);
    builder.addReference(71, toOffset);
    builder.addReference(72, topicsContextOffset);
    builder.addReference(73, trackingOffset);
    builder.addReference(74, translatedMessageForViewerOffset);
    builder.addByte(75, (byte)(getTranslationAvailableForViewer() ? 1 : 0));
    builder.addReference(76, underlyingAdminCreatorOffset);
    builder.addReference(77, urlStringOffset);
    builder.addReference(78, viaOffset);
    builder.addReference(79, videoChainingTitleOffset);
    builder.addReference(80, videoNegativeFeedbackActionsOffset);
    builder.addReferences(81, withOffset);
    builder.addReference(82, withTagsOffset);
    // The returned value is the offset of this story's table in the builder; the other offsets
    // made above were only inputs to it.
    return builder.endObject();
  }

  /**
   * Rebuilds a story from a parcel that writeToParcel wrote. The reads must follow writeToParcel
   * field for field, in the same order and with the same primitive types, because a parcel carries
   * no field names; a single mismatch shifts every later read. No buffer is bound, so afterwards
   * the getters return these fields, and position keeps its initial -1.
   */
  protected GeneratedGraphQLStory(Parcel p)
  {
    this.node = null; this.entity = null;

    this.trackingId = 0;
    // Lists come back through readArrayList with the element class's loader and are then wrapped
    // as immutable lists.
    this.actionLinks = ImmutableListHelper.toImmutableList(p.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
    this.actions = ImmutableListHelper.toImmutableList(p.readArrayList(GraphQLOpenGraphAction.class.getClassLoader()));
    this.actors = ImmutableListHelper.toImmutableList(p.readArrayList(GraphQLActor.class.getClassLoader()));
    this.allSubstories = ((GraphQLSubstoriesConnection)p.readParcelable(GraphQLSubstoriesConnection.class.getClassLoader()));
    // The string list also goes through readArrayList, with the String class's loader.
    this.androidUrlsString = ImmutableListHelper.toImmutableList(p.readArrayList(String.class.getClassLoader()));
    this.application = ((GraphQLApplication)p.readParcelable(GraphQLApplication.class.getClassLoader()));
    this.articleChainingTitle = ((GraphQLTextWithEntities)p.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.attachedActionLinks = ImmutableListHelper.toImmutableList(p.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
    this.attachedStory = ((GraphQLStory)p.readParcelable(GraphQLStory.class.getClassLoader()));
    this.attachments = ImmutableListHelper.toImmutableList(p.readArrayList(GraphQLStoryAttachment.class.getClassLoader()));
    // Strings and parcelables may be null. writeString and writeParcelable record a null, and the
    // matching read returns null.
    this.cacheId = p.readString();
    // Booleans travel as bytes, and only a 1 reads back as true.
    this.canViewerAppendPhotos = (p.readByte() == 1);
    this.canViewerDelete = (p.readByte() == 1);
    this.canViewerEdit = (p.readByte() == 1);
    this.canViewerEditPostPrivacy = (p.readByte() == 1);
    this.canViewerEditTag = (p.readByte() == 1);
    this.celebsTitle = ((GraphQLTextWithEntities)p.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.creationTime = p.readLong();
    this.creativePymlTitle = ((GraphQLTextWithEntities)p.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.customThirdPartyUrl = p.readString();
    this.debugInfo = p.readString();
    this.displayExplanation = ((GraphQLTextWithEntities)p.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.editHistory = ((GraphQLEditHistoryConnection)p.readParcelable(GraphQLEditHistoryConnection.class.getClassLoader()));
    this.expirationTime = p.readLong();
    this.explicitPlace = ((GraphQLPlace)p.readParcelable(GraphQLPlace.class.getClassLoader()));
    this.feedback = ((GraphQLFeedback)p.readParcelable(GraphQLFeedback.class.getClassLoader()));
    this.feedbackContext = ((GraphQLFeedbackContext)p.readParcelable(GraphQLFeedbackContext.class.getClassLoader()));
    this.followupFeedUnits = ((GraphQLFollowUpFeedUnitsConnection)p.readParcelable(GraphQLFollowUpFeedUnitsConnection.class.getClassLoader()));
    this.friendsNearbyCreationTime = p.readLong();
    this.friendsNearbyTitle = ((GraphQLTextWithEntities)p.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.friendsNearbyTracking = p.readString();
    this.gysjTitle = ((GraphQLTextWithEntities)p.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.hasComprehensiveTitle = (p.readByte() == 1);
    this.hideableToken = p.readString();
    this.icon = ((GraphQLIcon)p.readParcelable(GraphQLIcon.class.getClassLoader()));
    this.id = p.readString();
    this.implicitPlace = ((GraphQLPlace)p.readParcelable(GraphQLPlace.class.getClassLoader()));
    this.inlineActivities = ((GraphQLInlineActivitiesConnection)p.readParcelable(GraphQLInlineActivitiesConnection.class.getClassLoader()));
    this.insights = ((GraphQLStoryInsights)p.readParcelable(GraphQLStoryInsights.class.getClassLoader()));
    this.legacyApiStoryId = p.readString();
    this.message = ((GraphQLTextWithEntities)p.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.mobileZeroUpsellTitle = ((GraphQLTextWithEntities)p.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.negativeFeedbackActions = ((GraphQLNegativeFeedbackActionsConnection)p.readParcelable(GraphQLNegativeFeedbackActionsConnection.class.getClassLoader()));
    this.place = ((GraphQLPlace)p.readParcelable(GraphQLPlace.class.getClassLoader()));
    this.prefetchInfo = ((GraphQLPrefetchInfo)p.readParcelable(GraphQLPrefetchInfo.class.getClassLoader()));
    this.privacyScope = ((GraphQLPrivacyScope)p.readParcelable(GraphQLPrivacyScope.class.getClassLoader()));
    this.promotionInfo = ((GraphQLPagePostPromotionInfo)p.readParcelable(GraphQLPagePostPromotionInfo.class.getClassLoader()));
    this.pymlTitle = ((GraphQLTextWithEntities)p.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.pymlWithLargeImageTitle = ((GraphQLTextWithEntities)p.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.reportInfo = ((GraphQLReportInfo)p.readParcelable(GraphQLReportInfo.class.getClassLoader()));
    this.saveInfo = ((GraphQLStorySaveInfo)p.readParcelable(GraphQLStorySaveInfo.class.getClassLoader()));
    this.savedActionLinks = ImmutableListHelper.toImmutableList(p.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
    this.savedTitle = ((GraphQLTextWithEntities)p.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.secondaryActions = ImmutableListHelper.toImmutableList(p.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
    // The enum is read with readSerializable, matching writeSerializable on the write side.
    this.seenState = ((GraphQLStorySeenState)p.readSerializable());
    this.shareable = ((GraphQLEntity)p.readParcelable(GraphQLEntity.class.getClassLoader()));
    this.shortSummary = ((GraphQLTextWithEntities)p.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.socialWifiTitle = ((GraphQLTextWithEntities)p.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.sponsoredData = ((GraphQLSponsoredData)p.readParcelable(GraphQLSponsoredData.class.getClassLoader()));
    this.storyAttachment = ImmutableListHelper.toImmutableList(p.readArrayList(GraphQLStoryAttachment.class.getClassLoader()));
    this.storyReactionUnits = ((GraphQLStoryReactionUnitsConnection)p.readParcelable(GraphQLStoryReactionUnitsConnection.class.getClassLoader()));
    // The int and long fields use readInt and readLong, matching the writeInt and writeLong calls
    // at the same positions.
    this.substoryCount = p.readInt();
    this.suffix = ((GraphQLTextWithEntities)p.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.suggestedPlace = ((GraphQLPlace)p.readParcelable(GraphQLPlace.class.getClassLoader()));
    this.summary = ((GraphQLTextWithEntities)p.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.supplementalSocialStory = ((GraphQLStory)p.readParcelable(GraphQLStory.class.getClassLoader()));
    this.surveyHideableToken = p.readString();
    this.surveySponsoredData = ((GraphQLSponsoredData)p.readParcelable(GraphQLSponsoredData.class.getClassLoader()));
    this.surveyTitle = ((GraphQLTextWithEntities)p.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.surveyTracking = p.readString();
    this.title = ((GraphQLTextWithEntities)p.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.to = ((GraphQLProfile)p.readParcelable(GraphQLProfile.class.getClassLoader()));
    this.topicsContext = ((GraphQLStoryTopicsContext)p.readParcelable(GraphQLStoryTopicsContext.class.getClassLoader()));
    this.tracking = p.readString();
    this.translatedMessageForViewer = ((GraphQLTextWithEntities)p.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.translationAvailableForViewer = (p.readByte() == 1);
    this.underlyingAdminCreator = ((GraphQLProfile)p.readParcelable(GraphQLProfile.class.getClassLoader()));
    this.urlString = p.readString();
    this.via = ((GraphQLActor)p.readParcelable(GraphQLActor.class.getClassLoader()));
    this.videoChainingTitle = ((GraphQLTextWithEntities)p.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.videoNegativeFeedbackActions = ((GraphQLNegativeFeedbackActionsConnection)p.readParcelable(GraphQLNegativeFeedbackActionsConnection.class.getClassLoader()));
    this.with = ImmutableListHelper.toImmutableList(p.readArrayList(GraphQLProfile.class.getClassLoader()));
    this.withTags = ((GraphQLWithTagsConnection)p.readParcelable(GraphQLWithTagsConnection.class.getClassLoader()));
  }

  /**
   * Returns 0, declaring that the parcel contents include no file descriptors.
   */
  @Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * Writes every field through its getter, in the fixed order the protected parcel constructor
   * reads them back; on a buffer-backed story this loads the whole story from the buffer. The
   * buffer, offset, trackingId and position are not written, so the rebuilt story has no buffer, a
   * trackingId of 0 and a position of -1.
   */
  @Override
  public void writeToParcel(Parcel destination, int flags)
  {
    // The list getters never return null, so writeList always receives a list, and the reader gets
    // back a list that may be empty.
    destination.writeList(getActionLinks());
    destination.writeList(getActions());
    destination.writeList(getActors());
    // flags are passed unchanged to each nested parcelable.
    destination.writeParcelable(getAllSubstories(), flags);
    destination.writeList(getAndroidUrlsString());
    destination.writeParcelable(getApplication(), flags);
    destination.writeParcelable(getArticleChainingTitle(), flags);
    destination.writeList(getAttachedActionLinks());
    destination.writeParcelable(getAttachedStory(), flags);
    destination.writeList(getAttachments());
    destination.writeString(getCacheId());
    // Booleans are written as the byte 1 or 0, and the parcel constructor reads back true only for
    // 1.
    destination.writeByte((byte)(getCanViewerAppendPhotos() ? 1 : 0));
    destination.writeByte((byte)(getCanViewerDelete() ? 1 : 0));
    destination.writeByte((byte)(getCanViewerEdit() ? 1 : 0));
    destination.writeByte((byte)(getCanViewerEditPostPrivacy() ? 1 : 0));
    destination.writeByte((byte)(getCanViewerEditTag() ? 1 : 0));
    destination.writeParcelable(getCelebsTitle(), flags);
    destination.writeLong(getCreationTime());
    destination.writeParcelable(getCreativePymlTitle(), flags);
    destination.writeString(getCustomThirdPartyUrl());
    destination.writeString(getDebugInfo());
    destination.writeParcelable(getDisplayExplanation(), flags);
    destination.writeParcelable(getEditHistory(), flags);
    destination.writeLong(getExpirationTime());
    destination.writeParcelable(getExplicitPlace(), flags);
    destination.writeParcelable(getFeedback(), flags);
    destination.writeParcelable(getFeedbackContext(), flags);
    destination.writeParcelable(getFollowupFeedUnits(), flags);
    destination.writeLong(getFriendsNearbyCreationTime());
    destination.writeParcelable(getFriendsNearbyTitle(), flags);
    destination.writeString(getFriendsNearbyTracking());
    destination.writeParcelable(getGysjTitle(), flags);
    destination.writeByte((byte)(getHasComprehensiveTitle() ? 1 : 0));
    destination.writeString(getHideableToken());
    destination.writeParcelable(getIcon(), flags);
    destination.writeString(getId());
    destination.writeParcelable(getImplicitPlace(), flags);
    destination.writeParcelable(getInlineActivities(), flags);
    destination.writeParcelable(getInsights(), flags);
    destination.writeString(getLegacyApiStoryId());
    destination.writeParcelable(getMessage(), flags);
    destination.writeParcelable(getMobileZeroUpsellTitle(), flags);
    destination.writeParcelable(getNegativeFeedbackActions(), flags);
    destination.writeParcelable(getPlace(), flags);
    destination.writeParcelable(getPrefetchInfo(), flags);
    destination.writeParcelable(getPrivacyScope(), flags);
    destination.writeParcelable(getPromotionInfo(), flags);
    destination.writeParcelable(getPymlTitle(), flags);
    destination.writeParcelable(getPymlWithLargeImageTitle(), flags);
    destination.writeParcelable(getReportInfo(), flags);
    destination.writeParcelable(getSaveInfo(), flags);
    destination.writeList(getSavedActionLinks());
    destination.writeParcelable(getSavedTitle(), flags);
    destination.writeList(getSecondaryActions());
    // seenState is written as a Serializable, and getSeenState guarantees it is not null.
    destination.writeSerializable(getSeenState());
    destination.writeParcelable(getShareable(), flags);
    destination.writeParcelable(getShortSummary(), flags);
    destination.writeParcelable(getSocialWifiTitle(), flags);
    destination.writeParcelable(getSponsoredData(), flags);
    destination.writeList(getStoryAttachment());
    destination.writeParcelable(getStoryReactionUnits(), flags);
    destination.writeInt(getSubstoryCount());
    destination.writeParcelable(getSuffix(), flags);
    destination.writeParcelable(getSuggestedPlace(), flags);
    destination.writeParcelable(getSummary(), flags);
    destination.writeParcelable(getSupplementalSocialStory(), flags);
    destination.writeString(getSurveyHideableToken());
    destination.writeParcelable(getSurveySponsoredData(), flags);
    destination.writeParcelable(getSurveyTitle(), flags);
    destination.writeString(getSurveyTracking());
    destination.writeParcelable(getTitle(), flags);
    destination.writeParcelable(getTo(), flags);
    destination.writeParcelable(getTopicsContext(), flags);
    destination.writeString(getTracking());
    destination.writeParcelable(getTranslatedMessageForViewer(), flags);
    destination.writeByte((byte)(getTranslationAvailableForViewer() ? 1 : 0));
    destination.writeParcelable(getUnderlyingAdminCreator(), flags);
    destination.writeString(getUrlString());
    destination.writeParcelable(getVia(), flags);
    destination.writeParcelable(getVideoChainingTitle(), flags);
    destination.writeParcelable(getVideoNegativeFeedbackActions(), flags);
    destination.writeList(getWith());
    destination.writeParcelable(getWithTags(), flags);
  }

  /**
   * Copies every field reference from the builder without conversion, so lists and models are
   * shared with the builder rather than copied. No buffer is bound, so builder lists left null
   * show up as empty lists through the getters.
   */
  protected GeneratedGraphQLStory(GeneratedGraphQLStory$Builder builder)
  {
    this.node = null; this.entity = null;

    this.trackingId = 0;
    this.actionLinks = builder.actionLinks;
    this.actions = builder.actions;
    this.actors = builder.actors;
    this.allSubstories = builder.allSubstories;
    this.androidUrlsString = builder.androidUrlsString;
    this.application = builder.application;
    this.articleChainingTitle = builder.articleChainingTitle;
    this.attachedActionLinks = builder.attachedActionLinks;
    this.attachedStory = builder.attachedStory;
    this.attachments = builder.attachments;
    this.cacheId = builder.cacheId;
    this.canViewerAppendPhotos = builder.canViewerAppendPhotos;
    this.canViewerDelete = builder.canViewerDelete;
    this.canViewerEdit = builder.canViewerEdit;
    this.canViewerEditPostPrivacy = builder.canViewerEditPostPrivacy;
    this.canViewerEditTag = builder.canViewerEditTag;
    this.celebsTitle = builder.celebsTitle;
    this.creationTime = builder.creationTime;
    this.creativePymlTitle = builder.creativePymlTitle;
    this.customThirdPartyUrl = builder.customThirdPartyUrl;
    this.debugInfo = builder.debugInfo;
    this.displayExplanation = builder.displayExplanation;
    this.editHistory = builder.editHistory;
    this.expirationTime = builder.expirationTime;
    this.explicitPlace = builder.explicitPlace;
    this.feedback = builder.feedback;
    this.feedbackContext = builder.feedbackContext;
    this.followupFeedUnits = builder.followupFeedUnits;
    this.friendsNearbyCreationTime = builder.friendsNearbyCreationTime;
    this.friendsNearbyTitle = builder.friendsNearbyTitle;
    this.friendsNearbyTracking = builder.friendsNearbyTracking;
    this.gysjTitle = builder.gysjTitle;
    this.hasComprehensiveTitle = builder.hasComprehensiveTitle;
    this.hideableToken = builder.hideableToken;
    this.icon = builder.icon;
    this.id = builder.id;
    this.implicitPlace = builder.implicitPlace;
    this.inlineActivities = builder.inlineActivities;
    this.insights = builder.insights;
    this.legacyApiStoryId = builder.legacyApiStoryId;
    this.message = builder.message;
    this.mobileZeroUpsellTitle = builder.mobileZeroUpsellTitle;
    this.negativeFeedbackActions = builder.negativeFeedbackActions;
    this.place = builder.place;
    this.prefetchInfo = builder.prefetchInfo;
    this.privacyScope = builder.privacyScope;
    this.promotionInfo = builder.promotionInfo;
    this.pymlTitle = builder.pymlTitle;
    this.pymlWithLargeImageTitle = builder.pymlWithLargeImageTitle;
    this.reportInfo = builder.reportInfo;
    this.saveInfo = builder.saveInfo;
    this.savedActionLinks = builder.savedActionLinks;
    this.savedTitle = builder.savedTitle;
    this.secondaryActions = builder.secondaryActions;
    this.seenState = builder.seenState;
    this.shareable = builder.shareable;
    this.shortSummary = builder.shortSummary;
    this.socialWifiTitle = builder.socialWifiTitle;
    this.sponsoredData = builder.sponsoredData;
    this.storyAttachment = builder.storyAttachment;
    this.storyReactionUnits = builder.storyReactionUnits;
    this.substoryCount = builder.substoryCount;
    this.suffix = builder.suffix;
    this.suggestedPlace = builder.suggestedPlace;
    this.summary = builder.summary;
    this.supplementalSocialStory = builder.supplementalSocialStory;
    this.surveyHideableToken = builder.surveyHideableToken;
    this.surveySponsoredData = builder.surveySponsoredData;
    this.surveyTitle = builder.surveyTitle;
    this.surveyTracking = builder.surveyTracking;
    this.title = builder.title;
    this.to = builder.to;
    this.topicsContext = builder.topicsContext;
    this.tracking = builder.tracking;
    this.translatedMessageForViewer = builder.translatedMessageForViewer;
    this.translationAvailableForViewer = builder.translationAvailableForViewer;
    this.underlyingAdminCreator = builder.underlyingAdminCreator;
    this.urlString = builder.urlString;
    this.via = builder.via;
    this.videoChainingTitle = builder.videoChainingTitle;
    this.videoNegativeFeedbackActions = builder.videoNegativeFeedbackActions;
    this.with = builder.with;
    this.withTags = builder.withTags;
  }

  /**
   * Returns the public trackingId field, which each constructor sets to 0 unless a caller assigns
   * it later.
   */
  public int getTrackingId()
  {
    return this.trackingId;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The unchecked cast to T is erased at run time, so the original throwable is thrown as it is,
    // checked or not.
    throw (T) thrown;
  }
}
