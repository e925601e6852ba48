/*
 * Shows the like, comment and optional view counts for a story in the full-screen video player,
 * and lets the viewer like, comment on or share it. Every constructor runs initView, which injects
 * services, inflates the layout, subscribes to like events and wires the buttons. The visible
 * buttons forward their taps to containers inside an embedded FeedbackActionButtonBar. bindStory
 * must run before bindCounts, because it sets the play count config that bindCounts reads. It then
 * calls updateStory, which builds logging params, binds the action bar and refreshes the counts;
 * like events for the bound story update the model and rebind the counts.
 */
package com.facebook.feed.ui.fullscreenvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feed.mutators.FeedbackableMutator;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.api.ufiservices.common.TogglePostLikeParams;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.ui.FlyoutLauncher;
import com.facebook.feed.ui.footer.FeedbackActionButtonBar;
import com.facebook.feed.ui.fullscreenvideoplayer.abtest.FullScreenPlayerUfiExperiment;
import com.facebook.feed.ui.fullscreenvideoplayer.abtest.FullScreenPlayerUfiExperiment$Config;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.Feedbackable;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.pages.app.PagesManagerGraphQLActorCache;
import com.facebook.resources.ui.FbTextView;
import com.facebook.ufiservices.UFIService;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.event.FlyoutEvents$FlyoutOnDismissEvent;
import com.facebook.ufiservices.event.FlyoutEvents$FlyoutOnDismissEventSubscriber;
import com.facebook.ui.animations.BaseAnimatorListener;
import com.facebook.video.abtest.VideoPlayCountExperiment;
import com.facebook.video.abtest.VideoPlayCountExperiment$Config;
import com.facebook.video.player.FullScreenChromeInteractionListener;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.PhotoButton;
import com.facebook.widget.PhotoToggleButton;
import com.google.common.base.Strings;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;

import javax.inject.Inject;

/**
 * View for viewing likes/count status and interacting with a video
 */
public class FullScreenVideoFeedbackView extends CustomLinearLayout {
  /**
   * getEventBus returns this bus, so it must be set by injection, which initView does before
   * adding the two subscribers.
   */
  private FeedEventBus feedEventBus;

  /**
   * Set by updateStory and still null before the first bindStory; the like subscribers check for
   * null before using it.
   */
  GraphQLStory story;
  private PhotoToggleButton likeButton;
  private PhotoButton commentButton;
  private PhotoButton shareButton;
  private TextView likeText;
  private TextView commentText;
  private FbTextView viewCountText;
  /**
   * Count to display, kept at zero when the experiment does not place it top right; zero produces
   * no text, so the count is hidden.
   */
  private int videoViewCount = 0;
  FullScreenChromeInteractionListener chromeInteractionListener;
  UFIService ufiService;
  FlyoutLauncher flyoutLauncher;
  FlyoutEventBus flyoutEventBus;
  View feedbackText;
  /**
   * Null when the bound story has no tracking data; it is passed as is to togglePostLike.
   */
  FeedbackLoggingParams feedbackLoggingParams;
  private FullScreenPlayerUfiExperiment fullScreenPlayerUfiExperiment;

  private VideoPlayCountExperiment$Config videoPlayCountConfig;
  private VideoPlayCountExperiment videoPlayCountExperiment;
  private QuickExperimentController quickExperimentController;

  /**
   * Ignores events whose feedback id is null or differs from the bound story's feedback id. For a
   * match, it sets the liked state on the local model first, then asks the UFI service to toggle
   * the like with the event's new state.
   */
  private final UfiEvents.LikeClickedEventSubscriber likeClickedSubscriber =
      new UfiEvents.LikeClickedEventSubscriber() {
        @Override
        public void onEvent(UfiEvents.LikeClickedEvent event) {
          if (story != null && story.getFeedback() != null && event.feedbackId != null &&
              event.feedbackId.equals(story.getFeedback().getId())) {
            story.getFeedback().setLiked(event.newLikeState);
            ufiService.togglePostLike(TogglePostLikeParams.newBuilder()
                .setFeedback(story.getFeedback())
                .setLiked(event.newLikeState)
                .setFeedbackLoggingParams(feedbackLoggingParams).build());
          }
        }
      };

  /**
   * For an event matching the bound story's feedback id, it replaces the story's feedback with the
   * event's and rebinds the counts, so the button and texts follow the updated model.
   */
  private final UfiEvents.LikeUpdatedUIEventSubscriber likeUpdatedSubscriber =
      new UfiEvents.LikeUpdatedUIEventSubscriber() {
        @Override
        public void onEvent(UfiEvents.LikeUpdatedUIEvent event) {
          if (story != null && story.getFeedback() != null && event.feedbackId != null &&
              event.feedbackId.equals(story.getFeedback().getId())) {
            story.setFeedback(event.feedback);
            bindCounts(story);
          }
        }
      };

  private FeedbackActionButtonBar feedbackActionBar;
  /**
   * True only while bindCounts sets the like button's checked state, so the button's listener can
   * tell a model change from a tap.
   */
  private boolean bindingLikeState = false;
  /**
   * These three containers sit inside the action bar; the visible buttons call performClick on
   * them, so the bar's own handlers do the work.
   */
  View likeContainer;
  View commentContainer;
  View shareContainer;

  FeedFullScreenVideoDialogShownListener videoDialogShownListener;
  /**
   * On a flyout dismiss it tells the dialog listener the dialog is hidden and unregisters itself,
   * so it fires once per registration; with no listener set it does nothing and stays registered.
   */
  final FlyoutEvents$FlyoutOnDismissEventSubscriber flyoutDismissSubscriber
      = new FlyoutEvents$FlyoutOnDismissEventSubscriber() {
    @Override
    public void onEvent(FlyoutEvents$FlyoutOnDismissEvent event) {
      if (videoDialogShownListener != null) {
        videoDialogShownListener.onDialogHidden();
        flyoutEventBus.unregister(this);
      }
    }
  };

  public FullScreenVideoFeedbackView(Context context) {
    super(context);
    initView();
  }

  public FullScreenVideoFeedbackView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public FullScreenVideoFeedbackView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  public void setVideoDialogShownListener(
      FeedFullScreenVideoDialogShownListener videoDialogShownListener) {
    this.videoDialogShownListener = videoDialogShownListener;
  }

  /**
   * Only stores services; it must run before the rest of initView, which uses the experiment
   * controller and builds listeners that call the UFI service.
   */
  @Inject
  final void injectServices(
      UFIService ufiService,
      FeedEventBus feedEventBus,
      GraphQLActorCache graphQLActorCache,
      FeedbackableMutator feedbackableMutator,
      FlyoutLauncher flyoutLauncher,
      FlyoutEventBus flyoutEventBus,
      QuickExperimentController quickExperimentController,
      VideoPlayCountExperiment videoPlayCountExperiment,
      FullScreenPlayerUfiExperiment fullScreenPlayerUfiExperiment) {
    this.ufiService = ufiService;
    this.feedEventBus = feedEventBus;
    this.flyoutLauncher = flyoutLauncher;
    this.flyoutEventBus = flyoutEventBus;
    this.quickExperimentController = quickExperimentController;
    this.videoPlayCountExperiment = videoPlayCountExperiment;
    this.fullScreenPlayerUfiExperiment = fullScreenPlayerUfiExperiment;
  }

  /**
   * Injection comes first and the layout is set before any getView lookup, because every lookup
   * below depends on the inflated content.
   */
  public void initView() {
    injectView(FullScreenVideoFeedbackView.class, this);

    setContentView(R.layout.fullscreen_video_feedback);
    setOrientation(HORIZONTAL);

    addEventSubscriber(likeClickedSubscriber);
    addEventSubscriber(likeUpdatedSubscriber);

    likeButton = (PhotoToggleButton) getView(R.id.like_button);
    commentButton = (PhotoButton) getView(R.id.comment_button);
    shareButton = (PhotoButton) getView(R.id.share_button);
    feedbackActionBar = (FeedbackActionButtonBar) getView(R.id.feed_feedback_container);

    feedbackText = getView(R.id.feedback_text);
    likeText = (TextView) getView(R.id.like_text);
    commentText = (TextView) getView(R.id.comment_text);
    viewCountText = (FbTextView) getView(R.id.fullscreen_view_count);

    // Looked up within the action bar rather than this view, since the containers belong to the
    // bar's layout.
    likeContainer = feedbackActionBar.findViewById(R.id.feed_feedback_like_container);
    commentContainer = feedbackActionBar.findViewById(R.id.feed_feedback_comment_container);
    shareContainer = feedbackActionBar.findViewById(R.id.feed_feedback_share_container);

    // A tap clicks the like container and then reports a user interaction with false; changes made
    // by bindCounts return early and do neither.
    likeButton.setOnCheckedChangeListener(new PhotoToggleButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(PhotoToggleButton photoToggleButton, boolean isChecked) {
        if (bindingLikeState) {
          return;
        }
        likeContainer.performClick();
        if (chromeInteractionListener != null) {
          chromeInteractionListener.onUserInteraction(false);
        }
      }
    });

    commentButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        commentContainer.performClick();
      }
    });

    // Exposure is logged before the config is read; when the config hides the share button it is
    // removed from layout and never gets a click listener.
    quickExperimentController.logExposure(fullScreenPlayerUfiExperiment);
    if (((FullScreenPlayerUfiExperiment$Config)
        quickExperimentController.getConfig(fullScreenPlayerUfiExperiment)).hideShareButton) {
      shareButton.setVisibility(View.GONE);
    } else {
      shareButton.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          shareContainer.performClick();
        }
      });
    }

    // Opens the feedback UI for whatever story is bound when tapped, not the one bound when the
    // listener was made.
    feedbackText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ufiService.showFeedback(story);
      }
    });
  }

  /**
   * Reads the play count config and logs exposure on every bind. With top-right enabled, a
   * viewCount of 1200 is stored as 1200; with it disabled, 0 is stored.
   */
  public void bindStory(GraphQLStory story, int viewCount) {
    videoPlayCountConfig = quickExperimentController.getConfig(videoPlayCountExperiment);
    quickExperimentController.logExposure(videoPlayCountExperiment);

    // Check if view count is to be shown in top right of full screen interface
    // and set accordingly for update story binding
    videoViewCount = (videoPlayCountConfig.isFullScreenUfiTopRight()) ? viewCount : 0;

    updateStory(story);
  }

  /**
   * Stores the story, rebuilds or clears the logging params, binds the action bar in the
   * full-screen player context, then refreshes the counts.
   */
  private void updateStory(GraphQLStory story) {
    this.story = story;

    if (story.getTracking() != null) {
      this.feedbackLoggingParams = new FeedbackLoggingParams(
          story.getTracking(), "newsfeed_ufi", AnalyticsTag.MODULE_VIDEO);
    } else {
      this.feedbackLoggingParams = null;
    }

    feedbackActionBar.bind(story, FeedUnitViewStyle.NEWSFEED_STORY,
        StoryRenderContext.FULLSCREEN_VIDEO_PLAYER);

    bindCounts(story);
  }

  /**
   * Returns an empty string for zero likes, which makes bindCounts hide the like text; for 3 likes
   * it returns the plural resource formatted with 3.
   */
  private String getLikesText(Feedbackable feedbackable) {
    if (feedbackable.getLikeCount() == 0) {
      return "";
    }

    int likeCount = feedbackable.getLikeCount();
    return getResources().getQuantityString(R.plurals.photo_num_likes, likeCount, likeCount);
  }

  private String getCommentsText(Feedbackable feedbackable) {
    if (feedbackable.getCommentCount() == 0) {
      return "";
    }

    int commentCount = feedbackable.getCommentCount();
    return getResources().getQuantityString(R.plurals.photo_num_comments, commentCount,
        commentCount);
  }

  /**
   * Any count that is not positive gives an empty string, so the view count text is hidden.
   */
  private String getVideoViewCountText() {
    return (videoViewCount > 0) ? getResources().getQuantityString(R.plurals.feed_video_view_count,
        videoViewCount, videoViewCount) : "";
  }

  /**
   * Each text is shown only when non-empty, so a liked story with 5 likes and 0 comments shows the
   * like text and hides the comment text.
   */
  final void bindCounts(Feedbackable feedbackable) {
    // The checked state is set from the model here. The like button's listener ignores this
    // change, so the like container is not clicked.
    bindingLikeState = true;
    likeButton.setChecked(feedbackable.isLikedByViewer());
    bindingLikeState = false;

    String likesText = getLikesText(feedbackable);
    if (!Strings.isNullOrEmpty(likesText)) {
      likeText.setText(likesText);
      likeText.setVisibility(View.VISIBLE);
    } else {
      likeText.setVisibility(View.GONE);
    }

    String commentText = getCommentsText(feedbackable);
    if (!Strings.isNullOrEmpty(commentText)) {
      this.commentText.setText(commentText);
      this.commentText.setVisibility(View.VISIBLE);
    } else {
      this.commentText.setVisibility(View.GONE);
    }

    // The view count is shown only when the experiment enables it
    if (videoPlayCountConfig.isFullScreenUfiTopRight()) {
      String countText = getVideoViewCountText();
      if (!Strings.isNullOrEmpty(countText)) {
        viewCountText.setText(countText);
        viewCountText.setVisibility(View.VISIBLE);
      } else {
        viewCountText.setVisibility(GONE);
      }
    } else {
      viewCountText.setVisibility(GONE);
    }
  }

  /**
   * Supplies the injected feed bus to the base layout.
   */
  @Override
  protected FeedEventBus getEventBus() {
    return feedEventBus;
  }

  public void setChromeInteractionListener(FullScreenChromeInteractionListener listener) {
    chromeInteractionListener = listener;
  }

  /**
   * Made visible at once, then faded to opaque over 250 ms; the null listener replaces the one
   * hide sets, so this fade does not end with the view made invisible.
   */
  public void show() {
    setVisibility(View.VISIBLE);
    ViewPropertyAnimator.animate(this)
        .alpha(1f)
        .setDuration(250l)
        .setListener((Animator.AnimatorListener) null);
  }

  /**
   * Fades to transparent over 250 ms and only then sets INVISIBLE, which keeps the view's layout
   * space.
   */
  public void hide() {
    ViewPropertyAnimator.animate(this)
        .alpha(0f)
        .setDuration(250l)
        .setListener(new BaseAnimatorListener() {
          @Override
          public void onAnimationEnd(Animator animation) {
            FullScreenVideoFeedbackView.this.setVisibility(View.INVISIBLE);
          }
        });
  }

  /**
   * Injects using the instance's own context.
   */
  private static <T extends View> void injectView(Class<T> clazz, T instance) {
     FullScreenVideoFeedbackView.injectComponents(
        clazz,
        instance,
        instance.getContext());
  }

  /**
   * Resolves every dependency from the FbInjector for the context and passes them to
   * injectServices; the actor cache supplied is the PagesManagerGraphQLActorCache instance, and
   * the view is cast to this class.
   */
  private static void injectComponents(
    Class clazz,
    Object view,
    Context context) {
        final FbInjector injector = FbInjector.get(context);
        ((FullScreenVideoFeedbackView) view).injectServices(
          UFIService.getInstance(injector),
          FeedEventBus.getInstance(injector),
          PagesManagerGraphQLActorCache.getInstance(injector),
          FeedbackableMutator.getInstance(injector),
          ((FlyoutLauncher) (FlyoutLauncher.getInstance(injector))),
          FlyoutEventBus.getInstance(injector),
          (QuickExperimentController) injector.getInstance(QuickExperimentController.class),
          VideoPlayCountExperiment.getInstance(injector),
          FullScreenPlayerUfiExperiment.getInstance(injector)
      );
    }
}
