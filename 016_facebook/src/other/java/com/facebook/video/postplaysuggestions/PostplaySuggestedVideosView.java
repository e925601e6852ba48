/*
 * Shows a list of suggested videos after playback. Every constructor inflates the layout and pulls
 * a thread helper, data fetcher, list animator and zero dialog controller from the injector.
 * loadSuggestions fetches suggestions for a video id asynchronously, and bindSuggestions turns the
 * result into SuggestedVideo items behind a new adapter, reporting each outcome to the
 * load-finished handler with a cause and a count. show and hide toggle visibility and start or
 * stop the animator. The adapter reads shadow sizes, context, the animator and the shown handler
 * straight from this view's package-private fields.
 */
package com.facebook.video.postplaysuggestions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLVideoChainingFeedUnit;
import com.facebook.inject.FbInjector;
import com.facebook.resources.ui.FbTextView;
import com.facebook.ui.animations.ListViewEntryAnimator;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.listview.BetterListView;
import com.facebook.zero.common.constants.ZeroFeatureKey;
import com.facebook.zero.ui.FbZeroDialogController;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import javax.inject.Inject;

public class PostplaySuggestedVideosView extends CustomLinearLayout {
  /**
   * These are package-private so the adapter can read them. Each is used as the shadow radius and
   * as both the x and y offset of the matching row text.
   */
  float titleTextShadow;
  float authorTextShadow;
  float likesViewsTextShadow;
  private float titleShadowRadius;
  Context context;
  private ListView listView;
  private AndroidThreadUtil threadUtil;
  private ArrayAdapter<SuggestedVideo> adapter;
  private PostplaySuggestionsDataFetcher dataFetcher;
  ListViewEntryAnimator listAnimator;
  /**
   * Stays false from the start of each load until a current, non-empty result is bound.
   */
  boolean suggestionsLoaded;
  FbZeroDialogController zeroDialogController;
  PostplaySuggestedVideosView$OnPostplaySuggestionsLoadFinishedHandler onLoadFinishedHandler;
  PostplaySuggestedVideosView$OnSuggestedVideoClickHandler onClickHandler;
  PostplaySuggestedVideosView$OnPostplaySuggestionShownHandler onShownHandler;

  /**
   * Holds the latest id passed to loadSuggestions. A result whose captured id doesn't match it is
   * dropped as stale.
   */
  private String fetchedVideoId;

  public boolean isLoaded() {
    return this.suggestionsLoaded;
  }

  public PostplaySuggestedVideosView(Context context) {
    super(context);
    initView(context);
  }

  public PostplaySuggestedVideosView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public PostplaySuggestedVideosView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
  }

  @Inject
  public final void injectDependencies (AndroidThreadUtil threadUtil,
      PostplaySuggestionsDataFetcher dataFetcher,
      ListViewEntryAnimator listAnimator,
      FbZeroDialogController zeroDialogController) {
    this.threadUtil = threadUtil;
    this.dataFetcher = dataFetcher;
    this.listAnimator = listAnimator;
    this.zeroDialogController = zeroDialogController;
  }
  
  public void initView(Context context) {
    // Injection runs first so the dependency fields are set before anything else uses them. Every
    // constructor goes through this method.
    PostplaySuggestedVideosView.inject(PostplaySuggestedVideosView.class, this);
    setContentView(R.layout.video_postplay_suggestions);
    this.context = context;
    titleShadowRadius = getResources().getDimension(R.dimen.video_postplay_suggestions_title_shadow);
    titleTextShadow = getResources().getDimension(R.dimen.video_suggestion_title_shadow);
    authorTextShadow = getResources().getDimension(R.dimen.video_suggestion_author_shadow);
    likesViewsTextShadow = getResources().getDimension(R.dimen.video_suggestion_likes_views_shadow);
    FbTextView title = (FbTextView) findViewById(R.id.suggested_videos_title);
    // The section title's shadow uses one dimension for radius and both offsets, colored with the
    // title's own text color.
    title.setShadowLayer(titleShadowRadius, titleShadowRadius, titleShadowRadius, title.getCurrentTextColor());
    this.listView = (BetterListView) findViewById(R.id.suggested_videos_list);
  }

  public void loadSuggestions(final String videoId) {
    // Clearing this before the fetch keeps isLoaded false while a request is pending and after it
    // fails.
    suggestionsLoaded = false;
    fetchedVideoId = videoId;
    ListenableFuture<PostplaySuggestionsDataFetcher$SuggestedVideosFetchResult> result =
        this.dataFetcher.fetchSuggestedVideos(videoId);
    threadUtil.addResultCallback(result,
        new FutureCallback<PostplaySuggestionsDataFetcher$SuggestedVideosFetchResult>() {
      @Override
      public void onSuccess(final PostplaySuggestionsDataFetcher$SuggestedVideosFetchResult result) {
        // Each callback carries the videoId of its own request, which bindSuggestions compares
        // with fetchedVideoId. For example, loading "a" then "b" before "a" returns makes the "a"
        // result report USER_EXITED_PLAYER with a count of 0.
        bindSuggestions(result.feedUnit, videoId);
      }

      @Override
      public void onFailure(Throwable throwable) {
        // Failures are reported without comparing video ids, so a superseded request that fails
        // still reports BACKEND_ERROR.
        if (onLoadFinishedHandler != null) {
          onLoadFinishedHandler.onLoadFinished(VideoAnalytics.VideoChainingFailureCause.BACKEND_ERROR, 0);
        }
      }
    });
  }

  private void bindSuggestions(GraphQLVideoChainingFeedUnit feedUnit, String videoId) {
    List<GraphQLStoryAttachment> attachments = feedUnit.getVideoAttachments();
    // The empty check comes before the staleness check, so a stale request with no attachments
    // reports NO_RELATED_VIDEOS rather than USER_EXITED_PLAYER.
    if (attachments.isEmpty()) {
      // No related videos returned
      if (onLoadFinishedHandler != null) {
        onLoadFinishedHandler.onLoadFinished(VideoAnalytics.VideoChainingFailureCause.NO_RELATED_VIDEOS, 0);
      }
      return;
    }

    // Attachments are converted in the order returned, so list positions follow that order.
    List<SuggestedVideo> suggestedVideos = Lists.newArrayListWithExpectedSize(attachments.size());
    for (GraphQLStoryAttachment attachment : attachments) {
      suggestedVideos.add(new SuggestedVideo(attachment));
    }

    // Reference check against the most recently requested video id
    if (videoId != fetchedVideoId) {
      if (onLoadFinishedHandler != null) {
        onLoadFinishedHandler.onLoadFinished(VideoAnalytics.VideoChainingFailureCause.USER_EXITED_PLAYER, 0);
      }
      return;
    }

    // Every current non-empty result builds a new adapter, which replaces the previous list contents.
    suggestionsLoaded = true;
    adapter = new PostplaySuggestedVideosView$PostplaySuggestedVideosAdapter(this, context, R.layout.video_suggestion,
        suggestedVideos);
    listView.setAdapter(adapter);
    // This is reported with the suggestion count only for the current load.
    if (onLoadFinishedHandler != null) {
      onLoadFinishedHandler.onLoadFinished(VideoAnalytics.VideoChainingFailureCause.NOT_APPLICABLE,
          suggestedVideos.size());
    }
  }

  public void show() {
    this.setVisibility(View.VISIBLE);
    animateIn();
  }

  private void animateIn() {
    if (listAnimator != null) {
      // Starts the animator whose animateEntry the adapter calls per row. This is skipped when no
      // animator was injected.
      listAnimator.start();
    }
  }

  public void hide() {
    this.setVisibility(View.GONE);
    animateOut();
  }
  
 /**
  * adapter is only assigned in bindSuggestions, so it stays null until a non-empty load has
  * completed.
  */
 private void animateOut() {
   if (listAnimator != null) {
     listAnimator.stop();
   }
   if (adapter != null) {
     // Notifying the adapter makes the list rebind its rows through the adapter's getView.
     adapter.notifyDataSetChanged();
   }
 }

  public void setOnPostplaySuggestionsLoadFinishedHandler(PostplaySuggestedVideosView$OnPostplaySuggestionsLoadFinishedHandler handler) {
    onLoadFinishedHandler = handler;
  }

  public void setOnSuggestedVideoClickHandler(PostplaySuggestedVideosView$OnSuggestedVideoClickHandler handler) {
    onClickHandler = handler;
    // Each call also registers a dialog for ZeroFeatureKey.VIDEO_PLAY with its content string and
    // a listener whose onClick does nothing.
    zeroDialogController.setUpDialog(
        ZeroFeatureKey.VIDEO_PLAY,
        getContext().getString(R.string.zero_play_video_dialog_content),
        new FbZeroDialogController.OnClickListener() {
          @Override
          public void onClick() {}
        });
  }
  
  public void setOnPostplaySuggestionShownHandler(PostplaySuggestedVideosView$OnPostplaySuggestionShownHandler handler) {
    // This handler should be set before suggestions bind, since the adapter calls it for every
    // newly inflated row without a null check.
    onShownHandler = handler;
  }
  
  /**
   * The injector is resolved from the view's own context, which the superclass constructor has
   * already set by the time initView runs.
   */
  private static <T extends View> void inject(Class<T> clazz, T instance) {
    Context context = instance.getContext();
    injectMe(clazz, instance, context);
  }

  private static void injectMe(Class<?> clazz, Object instance, Context context) {
    // Casting instance to this class limits this helper to PostplaySuggestedVideosView. Each
    // dependency is obtained from the injector through its getInstance.
    com.facebook.inject.FbInjector injector = FbInjector.get(context);
    ((PostplaySuggestedVideosView) instance).injectDependencies(
      (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector),
      (PostplaySuggestionsDataFetcher) PostplaySuggestionsDataFetcher.getInstance(injector),
      (ListViewEntryAnimator) ListViewEntryAnimator.getInstance(injector),
      (FbZeroDialogController) FbZeroDialogController.getInstance(injector));
  }
}
