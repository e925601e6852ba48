package com.facebook.api.feed.mutators;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLAdditionalNekoAdItemsConnection;
import com.facebook.graphql.model.GraphQLAdditionalNekoAdItemsEdge;
import com.facebook.graphql.model.GraphQLDigitalGoodFeedUnitItem;
import com.facebook.graphql.model.GraphQLDigitalGoodsFeedUnit;
import com.facebook.graphql.model.GraphQLDigitalGoodsFeedUnit$Builder;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLFeedback$Builder;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLNode$Builder;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.model.GraphQLStory$ChainingSectionViewState;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLStoryAttachment$Builder;
import com.facebook.graphql.model.GraphQLStorySet;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.model.GraphQLDiscoveryFeedUnit;
import com.facebook.graphql.model.GraphQLPeopleYouMayKnowFeedUnit;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.model.PageReviewSurveyFeedUnit;
import com.facebook.graphql.model.PageReviewSurveyFeedUnitItemViewModel;
import com.facebook.graphql.model.ScrollableItemListFeedUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.story.UpdateTimelineAppCollectionParams$Action;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Makes the optimistic copies of a story that the feed shows while a change (a like, a page
 * like, a comment like) is sent to the server. The story given is never changed; each call
 * returns a rebuilt copy, fetched now.
 */
public class FeedStoryMutator {
  private static final String TAG = "FeedStoryMutator";

  private final FeedbackMutator feedbackMutator;
  private final AttachmentMutator attachmentMutator;
  private final AttachmentListMutator attachmentListMutator;
  private final ActionLinkMutator actionLinkMutator;
  private final StorySaveInfoMutator storySaveInfoMutator;
  private final ActionLinkListMutator actionLinkListMutator;
  private final AttachmentTargetMutator attachmentTargetMutator;
  private final FbErrorReporter errorReporter;
  private final Clock clock;

  @Inject
  public FeedStoryMutator(
      FeedbackMutator feedbackMutator,
      AttachmentMutator attachmentMutator,
      AttachmentListMutator attachmentListMutator,
      ActionLinkMutator actionLinkMutator,
      StorySaveInfoMutator storySaveInfoMutator,
      ActionLinkListMutator actionLinkListMutator,
      AttachmentTargetMutator attachmentTargetMutator,
      FbErrorReporter errorReporter,
      Clock clock) {
    this.feedbackMutator = feedbackMutator;
    this.attachmentMutator = attachmentMutator;
    this.attachmentListMutator = attachmentListMutator;
    this.actionLinkMutator = actionLinkMutator;
    this.storySaveInfoMutator = storySaveInfoMutator;
    this.actionLinkListMutator = actionLinkListMutator;
    this.attachmentTargetMutator = attachmentTargetMutator;
    this.errorReporter = errorReporter;
    this.clock = clock;
  }

  /**
   * A new mutator on each call; it holds no state of its own.
   */
  public static FeedStoryMutator getInstance(InjectorLike injector) {
    return new FeedStoryMutator(
        FeedbackMutator.getInstance(injector),
        AttachmentMutator.getInstance(injector),
        AttachmentListMutator.getInstance(injector),
        ActionLinkMutator.getInstance(injector),
        new StorySaveInfoMutator(),
        ActionLinkListMutator.getInstance(),
        new AttachmentTargetMutator(),
        FbErrorReporterImpl.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector));
  }

  /**
   * The outcome of a change: the story as it was, the changed copy, and the feed unit the feed
   * holds it in (the copy itself, or the root story of a sub-story).
   */
  public static class Result {
    @Nullable private final GraphQLStory originalStory;
    @Nullable private final GraphQLStory updatedStory;

    public Result(@Nullable GraphQLStory originalStory, @Nullable GraphQLStory updatedStory) {
      this.originalStory = originalStory;
      this.updatedStory = updatedStory;
    }

    @Nullable
    public GraphQLStory getOriginalStory() {
      return originalStory;
    }

    @Nullable
    public GraphQLStory getUpdatedStory() {
      return updatedStory;
    }

    /**
     * The unit the feed holds the changed story in; null when there is no changed story.
     */
    @Nullable
    public FeedUnit getFeedUnit() {
      return updatedStory == null ? null : updatedStory.getRootStory();
    }
  }

  private GraphQLStory rebuild(GraphQLStory$Builder builder) {
    GraphQLStory story = builder.build();
    story.setFetchTimeMs(clock.now());
    return story;
  }

  private Result withFeedback(GraphQLStory story, @Nullable GraphQLFeedback feedback) {
    GraphQLStory$Builder builder = GraphQLStory$Builder.fromStory(story);
    builder.setFeedback(feedback);
    return new Result(story, rebuild(builder));
  }

  /**
   * Toggles the viewer's like of the story.
   */
  public Result toggleLike(GraphQLStory story, GraphQLActor viewer) {
    return withFeedback(story, feedbackMutator.toggleLike(story.getFeedback(), viewer));
  }

  /**
   * Sets whether the actor likes the story (FeedbackableMutator's story case).
   */
  public FeedbackableMutatorResult updateStoryFeedback(
      GraphQLStory story, GraphQLActor actor, boolean isNowLiked) {
    Result result =
        withFeedback(story, feedbackMutator.setViewerLike(story.getFeedback(), actor, isNowLiked));
    return new FeedbackableMutatorResult(result.getUpdatedStory());
  }

  /**
   * Turns the viewer's notifications for the story on or off (the feedback's subscription).
   */
  public Result setNotifyMe(GraphQLStory story, boolean notifyMe) {
    if (story.getFeedback() == null) {
      return new Result(story, story);
    }
    GraphQLFeedback$Builder feedback = GraphQLFeedback$Builder.from(story.getFeedback());
    feedback.isViewerSubscribed = notifyMe;
    return withFeedback(story, feedback.build());
  }

  /**
   * Toggles the viewer's like of one of the story's comments.
   */
  public Result toggleCommentLike(GraphQLStory story, GraphQLComment comment, GraphQLActor viewer) {
    if (story.getFeedback() == null) {
      errorReporter.softReport(TAG, "Comment like on a story without feedback: " + story.getCacheId());
      return new Result(story, story);
    }
    FeedbackMutator.Result result = feedbackMutator.setCommentLike(story.getFeedback(), comment, viewer);
    return withFeedback(story, result.commentFeedback);
  }

  /**
   * Toggles the like of the page that the action link names, in the story's action links and in
   * every attachment that carries a link to that page.
   */
  public Result togglePageLike(GraphQLStory story, GraphQLStoryActionLink actionLink) {
    ImmutableList.Builder<GraphQLStoryAttachment> attachments = ImmutableList.builder();
    for (GraphQLStoryAttachment attachment : story.getAttachments()) {
      attachments.add(attachment.getActionLinks() == null
          ? attachment
          : attachmentMutator.replaceActionLink(attachment, actionLink));
    }
    GraphQLStory$Builder builder = GraphQLStory$Builder.fromStory(story);
    builder.attachments = attachments.build();
    if (story.getActionLinks() != null) {
      builder.actionLinks = ActionLinkListMutator.replaceMatchingLinks(
          story.getActionLinks(), actionLinkMutator.togglePageLike(actionLink));
    }
    return new Result(story, rebuild(builder));
  }

  /**
   * A copy of the story that carries the given set of related stories.
   */
  public GraphQLStory setStorySet(GraphQLStory story, @Nullable GraphQLStorySet storySet) {
    return rebuild(GraphQLStory$Builder.fromStory(story).setRelatedStorySet(storySet));
  }

  /**
   * A copy of the story whose related-stories (chaining) section is in the given state.
   */
  public GraphQLStory setChainingSectionViewState(
      GraphQLStory story, GraphQLStory$ChainingSectionViewState state) {
    GraphQLStory updated = rebuild(GraphQLStory$Builder.fromStory(story));
    updated.setChainingSectionViewState(state);
    return updated;
  }

  /**
   * A copy of the story whose product item shows as available or sold.
   */
  public GraphQLStory setProductAvailability(GraphQLStory story, boolean available) {
    GraphQLStory updated = rebuild(GraphQLStory$Builder.fromStory(story));
    updated.setAvailable(available);
    return updated;
  }

  /**
   * A fresh copy of the story, fetched now, that the caller may change without touching the
   * story it was given.
   */
  public GraphQLStory mutate(GraphQLStory story) {
    return rebuild(GraphQLStory$Builder.fromStory(story));
  }

  /**
   * A copy of the story in the given saved state: its save info, its action links and those of
   * its attachments.
   */
  public GraphQLStory setSavedState(GraphQLStory story, GraphQLSavedState savedState) {
    GraphQLStory$Builder builder = GraphQLStory$Builder.fromStory(story);
    if (story.getSaveInfo() != null) {
      builder.saveInfo = StorySaveInfoMutator.withSavedState(story.getSaveInfo(), savedState);
    }
    if (story.getActionLinks() != null) {
      builder.actionLinks = ActionLinkListMutator.setSavedState(story.getActionLinks(), savedState);
    }
    boolean attachmentsHaveLinks = true;
    for (GraphQLStoryAttachment attachment : story.getAttachments()) {
      attachmentsHaveLinks &= attachment.getActionLinks() != null;
    }
    if (attachmentsHaveLinks) {
      builder.attachments = attachmentListMutator.setSavedState(story.getAttachments(), savedState);
    }
    return rebuild(builder);
  }

  /**
   * The story with its message replaced by the edited text (the old text's prepared links are
   * dropped), marked as waiting for the edit to reach the server or not.
   */
  public Result editStory(GraphQLStory story, String message, boolean editPending) {
    GraphQLStory$Builder builder = GraphQLStory$Builder.fromStory(story).clearSpannableMessage();
    builder.message = new GraphQLTextWithEntities(message);
    builder.setEditPending(editPending);
    return new Result(story, rebuild(builder));
  }

  /**
   * A copy of the story whose attachments show a friend request to their person as sent
   * (OUTGOING_REQUEST) or not (CAN_REQUEST). Only targets that can be friended (in one of those
   * two states) change; other attachments are kept as they are.
   */
  public GraphQLStory setFriendRequestSent(GraphQLStory story, boolean requestSent) {
    GraphQLFriendshipStatus status =
        requestSent ? GraphQLFriendshipStatus.OUTGOING_REQUEST : GraphQLFriendshipStatus.CAN_REQUEST;
    ImmutableList.Builder<GraphQLStoryAttachment> attachments = ImmutableList.builder();
    for (GraphQLStoryAttachment attachment : story.getAttachments()) {
      GraphQLNode target = attachment.getTarget();
      if (target == null
          || (target.getFriendshipStatus() != GraphQLFriendshipStatus.CAN_REQUEST
              && target.getFriendshipStatus() != GraphQLFriendshipStatus.OUTGOING_REQUEST)) {
        attachments.add(attachment);
        continue;
      }
      GraphQLNode$Builder targetBuilder = GraphQLNode$Builder.toBuilder(target);
      targetBuilder.friendshipStatus = status;
      attachments.add(GraphQLStoryAttachment$Builder.fromAttachment(attachment)
          .setTarget(targetBuilder.build())
          .build());
    }
    GraphQLStory$Builder builder = GraphQLStory$Builder.fromStory(story);
    builder.attachments = attachments.build();
    return rebuild(builder);
  }

  /**
   * A copy of the story that carries the given unit in its chaining (follow-up) section; null
   * clears it.
   */
  public GraphQLStory setChainingUnit(GraphQLStory story, @Nullable FeedUnit unit) {
    return rebuild(GraphQLStory$Builder.fromStory(story).setFeedUnit(unit));
  }

  /**
   * The story with one of the viewer's boolean states of it set, by name: "notify_me",
   * "friend_request_sent" or "product_available"; the story itself for any other name.
   */
  public GraphQLStory applyStoryAction(GraphQLStory story, String actionName, boolean value) {
    if ("notify_me".equals(actionName)) {
      return setNotifyMe(story, value).getUpdatedStory();
    } else if ("friend_request_sent".equals(actionName)) {
      return setFriendRequestSent(story, value);
    } else if ("product_available".equals(actionName)) {
      return setProductAvailability(story, value);
    }
    return story;
  }

  /**
   * The discovery unit as it is: the kept discovery unit holds no per-action state of the viewer.
   */
  public GraphQLDiscoveryFeedUnit setActionState(
      GraphQLDiscoveryFeedUnit unit, String actionName, boolean value) {
    return unit;
  }

  /**
   * The survey unit scrolled to the item at the position, as the feed last showed it.
   */
  public PageReviewSurveyFeedUnit setReviewRating(PageReviewSurveyFeedUnit unit, int position) {
    if (unit instanceof ScrollableItemListFeedUnit) {
      ((ScrollableItemListFeedUnit) unit).setVisibleItemPosition(position);
    }
    return unit;
  }

  /**
   * The survey unit after the viewer saved a review with this audience: each rated page keeps
   * the time the review was last saved.
   */
  public PageReviewSurveyFeedUnit setReviewPrivacy(
      PageReviewSurveyFeedUnit unit,
      String audienceLabel,
      int icon,
      String privacyRowInputData,
      GraphQLPrivacyOption privacyOption,
      Long lastSavedTimestamp,
      boolean isUserFeedback) {
    if (lastSavedTimestamp != null && unit.getItems() != null) {
      for (Object item : unit.getItems()) {
        ((PageReviewSurveyFeedUnitItemViewModel) item).setRatedTime(lastSavedTimestamp);
      }
    }
    return unit;
  }

  /**
   * The people-you-may-know unit scrolled to the person at the position.
   */
  public GraphQLPeopleYouMayKnowFeedUnit setPymkRank(GraphQLPeopleYouMayKnowFeedUnit unit, int rank) {
    unit.setCurrentPosition(rank);
    return unit;
  }

  /**
   * The supplied story in place of the cached one: a copy of it, fetched now, that keeps the
   * cached story's parent.
   */
  public Result updateStory(GraphQLStory originalStory, GraphQLStory story) {
    GraphQLStory updated = rebuild(GraphQLStory$Builder.fromStory(story));
    updated.setParentStory(originalStory.getParentStory());
    return new Result(originalStory, updated);
  }

  /**
   * A copy of the story in which the attachment targets with the item id (every target, for a
   * null id) are added to or removed from the timeline app collection; the story itself when no
   * target changes.
   */
  public GraphQLStory updateAppCollection(
      GraphQLStory story,
      String collectionId,
      @Nullable String itemId,
      UpdateTimelineAppCollectionParams$Action action) {
    ImmutableList.Builder<GraphQLStoryAttachment> attachments = ImmutableList.builder();
    boolean changed = false;
    for (GraphQLStoryAttachment attachment : story.getAttachments()) {
      GraphQLNode target = attachment.getTarget();
      if (target != null && (itemId == null || itemId.equals(target.getId()))) {
        GraphQLNode newTarget = action == UpdateTimelineAppCollectionParams$Action.ADD
            ? attachmentTargetMutator.addToTimelineCollection(target, collectionId)
            : attachmentTargetMutator.removeFromTimelineCollection(target, collectionId);
        if (newTarget != target) {
          attachment = GraphQLStoryAttachment$Builder.fromAttachment(attachment).setTarget(newTarget).build();
          changed = true;
        }
      }
      attachments.add(attachment);
    }
    if (!changed) {
      return story;
    }
    GraphQLStory$Builder builder = GraphQLStory$Builder.fromStory(story);
    builder.attachments = attachments.build();
    return rebuild(builder);
  }

  /**
   * A copy of the digital goods unit with the items of the fetched page added after its own, in
   * order; edges without an item are skipped.
   */
  public GraphQLDigitalGoodsFeedUnit appendItems(
      GraphQLAdditionalNekoAdItemsConnection connection, GraphQLDigitalGoodsFeedUnit unit) {
    ImmutableList.Builder<GraphQLDigitalGoodFeedUnitItem> items = ImmutableList.builder();
    if (unit.getItems() != null) {
      items.addAll(unit.getItems());
    }
    if (connection.getEdges() != null) {
      for (GraphQLAdditionalNekoAdItemsEdge edge : connection.getEdges()) {
        if (edge != null && edge.getNode() != null) {
          items.add(edge.getNode());
        }
      }
    }
    GraphQLDigitalGoodsFeedUnit$Builder builder = new GraphQLDigitalGoodsFeedUnit$Builder(unit);
    builder.setDigitalGoodsItems(items.build());
    GraphQLDigitalGoodsFeedUnit appended = builder.build();
    appended.postProcess();
    return appended;
  }
}
