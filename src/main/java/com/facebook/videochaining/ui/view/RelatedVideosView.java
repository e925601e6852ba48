package com.facebook.videochaining.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.facebook.R;
import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.api.feed.FetchFollowUpFeedUnitParams;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLVideoChainingFeedUnit;
import com.facebook.inject.FbInjector;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.videochaining.ui.model.RelatedVideo;
import com.facebook.widget.CustomFrameLayout;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The related videos under a playing video: fetches the videos that follow it (the video's
 * follow-up feed unit) and shows them in a carousel that slides between hidden, its title bar
 * only (a clue) and fully visible.
 */
public class RelatedVideosView extends CustomFrameLayout {
  /** The share of an item's width that must show before the item counts as seen. */
  private static final float ITEM_VISIBLE_FRACTION = 0.5f;
  private static final long STATE_ANIMATION_DURATION_MS = 250L;

  private final BlueServiceOperationFactory operationFactory;
  private final RelatedVideosCarousel carousel;

  /** The videos of the last successful fetch, in the carousel's order. */
  List<RelatedVideo> relatedVideos = ImmutableList.of();
  /** The id of the video whose related videos are fetched; the fetch's result is kept under it. */
  String resultKey;
  /** The running state animation; a newer one replaces it and the old one's end does nothing. */
  @Nullable Animator stateAnimator;

  private RelatedVideosView$State state = RelatedVideosView$State.HIDDEN;
  private boolean carouselToggleEnabled = true;
  private Optional<RelatedVideosView$OnRelatedVideoVisibleListener> visibleListener =
      Optional.absent();

  public RelatedVideosView(Context context) {
    super(context);
    operationFactory = DefaultBlueServiceOperationFactory.getInstance(FbInjector.get(context));
    carousel = new RelatedVideosCarousel(context);
    addView(carousel);
    carousel.setTitle(getResources().getString(R.string.related_videos_title));
    carousel.setOnRelatedVideoVisibleListener(
        new RelatedVideosView$1(this), ITEM_VISIBLE_FRACTION);
    carousel.setOnToggleClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (carouselToggleEnabled) {
          animateToState(state == RelatedVideosView$State.CAROUSEL_FULLY_VISIBLE
              ? RelatedVideosView$State.CAROUSEL_CLUE_VISIBLE
              : RelatedVideosView$State.CAROUSEL_FULLY_VISIBLE);
        }
      }
    });
  }

  static void notifyVideoVisible(RelatedVideosView view, int index, RelatedVideo relatedVideo) {
    if (view.visibleListener.isPresent()) {
      view.visibleListener.get()
          .onRelatedVideoVisible(relatedVideo, index, view.relatedVideos.size());
    }
  }

  /**
   * Keeps the videos of the fetched unit for the carousel. A unit that is not a video chaining
   * unit is a malformed result; one without videos that can be played means there are none.
   */
  static RelatedVideosView$FetchResponse createFetchResponse(
      RelatedVideosView view,
      @Nullable FeedUnit feedUnit) {
    if (!(feedUnit instanceof GraphQLVideoChainingFeedUnit)) {
      return new RelatedVideosView$FetchResponse(
          false, VideoAnalytics.VideoChainingFailureCause.RESULT_MALFORMED);
    }
    GraphQLVideoChainingFeedUnit chainingUnit = (GraphQLVideoChainingFeedUnit) feedUnit;
    ImmutableList.Builder<RelatedVideo> videos = ImmutableList.builder();
    if (chainingUnit.getSuggestedVideos() != null
        && chainingUnit.getSuggestedVideos().getNodes() != null) {
      for (GraphQLStoryAttachment attachment : chainingUnit.getSuggestedVideos().getNodes()) {
        if (isPlayable(attachment)) {
          videos.add(new RelatedVideo(getStoryId(attachment), attachment));
        }
      }
    }
    view.relatedVideos = videos.build();
    if (view.relatedVideos.isEmpty()) {
      return new RelatedVideosView$FetchResponse(
          false, VideoAnalytics.VideoChainingFailureCause.NO_RELATED_VIDEOS);
    }
    return new RelatedVideosView$FetchResponse(
        true, VideoAnalytics.VideoChainingFailureCause.NOT_APPLICABLE);
  }

  static void setState(RelatedVideosView view, RelatedVideosView$State state) {
    view.state = state;
    view.stateAnimator = null;
    ViewHelper.setTranslationY(view, view.getTranslationForState(state));
    if (state == RelatedVideosView$State.CAROUSEL_FULLY_VISIBLE) {
      view.carousel.showCollapseArrow();
    } else {
      view.carousel.showExpandArrow();
    }
  }

  /** What RelatedVideo needs of an attachment: media that can be played, and its target. */
  private static boolean isPlayable(GraphQLStoryAttachment attachment) {
    GraphQLMedia media = attachment.getMedia();
    return media != null
        && media.getPlayableUrlString() != null
        && attachment.getTarget() != null;
  }

  @Nullable
  private static String getStoryId(GraphQLStoryAttachment attachment) {
    return attachment.getTarget().getCreationStory() == null
        ? null
        : attachment.getTarget().getCreationStory().getId();
  }

  /**
   * Fetches the videos related to the given one. The carousel shows its loading state until
   * showRelatedVideos is called with the result.
   */
  public ListenableFuture<RelatedVideosView$FetchResponse> fetchRelatedVideos(String videoId) {
    resultKey = videoId;
    relatedVideos = ImmutableList.of();
    carousel.showLoading();
    SettableFuture<RelatedVideosView$FetchResponse> future = SettableFuture.create();
    Bundle params = new Bundle();
    params.putParcelable(
        "fetchFollowUpFeedUnitParamsKey",
        new FetchFollowUpFeedUnitParams(
            videoId, null, GraphQLFollowUpFeedUnitActionType.VIDEO_PLAY));
    Futures.addCallback(
        operationFactory.newInstance(FeedOperationTypes.FETCH_FOLLOW_UP_FEED_UNIT, params).start(),
        new RelatedVideosView$4(this, future),
        MoreExecutors.directExecutor());
    return future;
  }

  /** Puts the videos of the last successful fetch into the carousel. */
  public void showRelatedVideos() {
    carousel.bind(relatedVideos).showItems();
  }

  public List<RelatedVideo> getRelatedVideos() {
    return relatedVideos;
  }

  public RelatedVideosView$State getState() {
    return state;
  }

  public RelatedVideosCarousel getCarousel() {
    return carousel;
  }

  public void setCarouselToggleEnabled(boolean enabled) {
    carouselToggleEnabled = enabled;
    carousel.setToggleEnabled(enabled);
  }

  public void setOnRelatedVideoVisibleListener(RelatedVideosView$OnRelatedVideoVisibleListener listener) {
    visibleListener = Optional.of(listener);
  }

  public void setOnRelatedVideoClickListener(RelatedVideosView$OnRelatedVideoClickListener listener) {
    carousel.setOnRelatedVideoClickListener(listener);
  }

  /** How much of this view's height shows in the state. */
  public int getHeightForState(RelatedVideosView$State state) {
    switch (state) {
      case CAROUSEL_FULLY_VISIBLE:
        return getHeight();
      case CAROUSEL_CLUE_VISIBLE:
        return getHeight() - carousel.getScroll().getHeight();
      default:
        return 0;
    }
  }

  private float getTranslationForState(RelatedVideosView$State state) {
    return getHeight() - getHeightForState(state);
  }

  /** Slides to the state; the state is taken when the slide ends. */
  public void animateToState(RelatedVideosView$State newState) {
    if (stateAnimator != null) {
      stateAnimator.cancel();
    }
    ObjectAnimator animator = ObjectAnimator.ofFloat(
        this, "translationY", ViewHelper.getTranslationY(this), getTranslationForState(newState));
    animator.setDuration(STATE_ANIMATION_DURATION_MS);
    animator.addListener(new RelatedVideosView$ResetStateAnimationListener(this, newState));
    stateAnimator = animator;
    animator.start();
  }
}
