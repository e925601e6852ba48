package com.facebook.api.feedcache.memory;

import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.composer.sell.ProductItemAttachment;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.executor.Boolean_IsConsistencyVisitorUpdateEnabledGatekeeperAutoProvider;
import com.facebook.graphql.executor.cache.IsConsistencyVisitorUpdateEnabled;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;
import com.facebook.graphql.model.GraphQLStory$ChainingSectionViewState;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLNegativeFeedbackAction;
import com.facebook.graphql.model.GraphQLPrivacyScope;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySet;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.story.UpdateTimelineAppCollectionParams$Action;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class FeedStoryCacheAdapter {
  final Clock clock;
  final FeedStoryMutator mutator;
  final boolean consistencyVisitorUpdateEnabled;

  /**
   * Argument order must match the constructor: mutator, clock, then the gatekeeper flag.
   */
  private static FeedStoryCacheAdapter createInstance(InjectorLike injectorLike) {
    return new FeedStoryCacheAdapter(FeedStoryMutator.getInstance(injectorLike),
        SystemClockMethodAutoProvider.getInstance(injectorLike),
        Boolean_IsConsistencyVisitorUpdateEnabledGatekeeperAutoProvider.getInstance(injectorLike));
  }

  /**
   * Each call builds a new adapter. No instance is cached or shared.
   */
  public static FeedStoryCacheAdapter getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  @Inject
  public FeedStoryCacheAdapter(
      FeedStoryMutator mutator,
      Clock clock,
      @IsConsistencyVisitorUpdateEnabled Boolean consistencyVisitorUpdateEnabled) {
    this.mutator = mutator;
    this.clock = clock;
    // The boxed flag is unboxed here, so a null value throws NullPointerException. Every visitor
    // this adapter creates later receives this same value.
    this.consistencyVisitorUpdateEnabled = consistencyVisitorUpdateEnabled;
  }

  /**
   * $1 stores visibleHeight in its field named position and writes it to the story's visible
   * height.
   */
  final FeedStoryCacheAdapter$StoryVisitor visitStoryVisibility(
      String storyCacheId,
      HideableUnit$StoryVisibility storyVisibility,
      int visibleHeight) {
    return new FeedStoryCacheAdapter$1(this, storyCacheId, consistencyVisitorUpdateEnabled,
        storyVisibility, visibleHeight);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitNegativeFeedback(
      String storyCacheId,
      GraphQLNegativeFeedbackAction feedbackAction) {
    // Unlike the other factories, a null id returns a null visitor rather than throwing, so
    // callers must check the result.
    if (storyCacheId == null) {
      return null;
    }
    return new FeedStoryCacheAdapter$2(this, storyCacheId, consistencyVisitorUpdateEnabled,
        feedbackAction);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitPrivacyScope(
      String storyCacheId,
      GraphQLPrivacyScope privacyScope) {
    return new FeedStoryCacheAdapter$3(this, storyCacheId, consistencyVisitorUpdateEnabled,
        privacyScope);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitStory(String storyCacheId, GraphQLStory story) {
    return new FeedStoryCacheAdapter$4(this, storyCacheId, consistencyVisitorUpdateEnabled, story);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitTextWithEntities(
      String storyCacheId,
      GraphQLTextWithEntities msg) {
    // A null id fails here, before the visitor is built. The StoryVisitor constructor would reject
    // it anyway.
    Preconditions.checkNotNull(storyCacheId);
    return new FeedStoryCacheAdapter$5(this, storyCacheId, consistencyVisitorUpdateEnabled, msg);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitProductItemAttachment(
      String storyCacheId,
      ProductItemAttachment attachment) {
    // The attachment is checked first, so when both values are null the failure concerns the
    // attachment.
    Preconditions.checkNotNull(attachment);
    Preconditions.checkNotNull(storyCacheId);
    return new FeedStoryCacheAdapter$6(this, storyCacheId, consistencyVisitorUpdateEnabled,
        attachment);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitStoryFlag(String storyCacheId, boolean valueToSet) {
    Preconditions.checkNotNull(storyCacheId);
    return new FeedStoryCacheAdapter$7(this, storyCacheId, consistencyVisitorUpdateEnabled,
        valueToSet);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitSavedState(
      String storyCacheId,
      GraphQLSavedState savedState) {
    return new FeedStoryCacheAdapter$8(this, storyCacheId, consistencyVisitorUpdateEnabled,
        savedState);
  }

  /**
   * This returns a plain CacheVisitor that updates places and nodes, not stories. $9 reads the
   * flag from this adapter instead of taking it as an argument. cacheId is not checked here, but
   * $9 calls equals on it for every non-null place or node.
   */
  final CacheVisitor visitSavedStateCache(
      String cacheId,
      GraphQLSavedState savedState) {
    return new FeedStoryCacheAdapter$9(this, cacheId, savedState);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitChainingSectionForUnit(
      String storyCacheId,
      @Nullable FeedUnit unit,
      GraphQLStory$ChainingSectionViewState viewState) {
    return new FeedStoryCacheAdapter$10(this, storyCacheId, consistencyVisitorUpdateEnabled, unit,
        viewState);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitChainingSection(
      String storyCacheId,
      GraphQLStory$ChainingSectionViewState viewState) {
    return new FeedStoryCacheAdapter$11(this, storyCacheId, consistencyVisitorUpdateEnabled,
        viewState);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitStorySet(
      String storyCacheId,
      GraphQLStorySet storySet) {
    return new FeedStoryCacheAdapter$12(this, storyCacheId, consistencyVisitorUpdateEnabled,
        storySet);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitViewerLikeState(
      String storyCacheId,
      boolean viewerIsLikingPage) {
    return new FeedStoryCacheAdapter$13(this, storyCacheId, consistencyVisitorUpdateEnabled,
        viewerIsLikingPage);
  }

  /**
   * This visitor is keyed by a page id, not a story id. visitViewerLikeState reaches the like
   * state through a story's primary action link instead.
   */
  final FeedStoryCacheAdapter$PageVisitor visitPageLike(
      String pageCacheId,
      boolean viewerIsLikingPage) {
    return new FeedStoryCacheAdapter$14(this, pageCacheId, consistencyVisitorUpdateEnabled,
        viewerIsLikingPage);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitAppCollection(
      String storyCacheId,
      String collectionId,
      String collectionTag,
      UpdateTimelineAppCollectionParams$Action action) {
    return new FeedStoryCacheAdapter$15(this, storyCacheId, consistencyVisitorUpdateEnabled,
        collectionId, collectionTag, action);
  }
}
