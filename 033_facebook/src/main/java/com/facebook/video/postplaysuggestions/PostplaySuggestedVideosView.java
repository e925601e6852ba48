/*
 * Shows a list of suggested videos after playback. fetchSuggestions asks the data fetcher for the
 * follow-up unit of a video id, and bindSuggestions turns that unit's attachments into
 * SuggestedVideo items behind a fresh adapter. Every outcome goes to the load-finished handler
 * when one is set: success with the item count, or a failure cause with 0. The adapter reads this
 * view's package-private fields (context, shadow sizes, entry animator, handlers, dialog
 * controller), so init must have run before any rows are built. show and hide toggle visibility
 * and notify the entry animator.
 */
package com.facebook.video.postplaysuggestions;

import android.content.Context;
import android.os.Parcelable;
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
import com.facebook.zero.common.ui.ZeroDialogController;
import com.facebook.zero.ui.FbZeroDialogController;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;

import java.util.List;

import javax.inject.Inject;

public class PostplaySuggestedVideosView extends CustomLinearLayout {
    private ArrayAdapter<SuggestedVideo> adapter;
    private PostplaySuggestionsDataFetcher dataFetcher;
    private AndroidThreadUtil threadUtil;
    /**
     * Id of the latest request. bindSuggestions compares against it to drop the results of
     * superseded fetches.
     */
    private String currentVideoId;
    PostplaySuggestedVideosView$OnPostplaySuggestionsLoadFinishedHandler loadFinishedHandler;
    PostplaySuggestedVideosView$OnSuggestedVideoClickHandler suggestedVideoClickHandler;
    PostplaySuggestedVideosView$OnPostplaySuggestionShownHandler suggestionShownHandler;
    private float titleShadow;
    float videoTitleShadow;
    float videoAuthorShadow;
    float likesViewsShadow;
    ListViewEntryAnimator entryAnimator;
    /**
     * Set false when a fetch starts, and true only once a current result is bound; failures leave
     * it false.
     */
    boolean loaded = false;
    private ListView listView;
    Context viewContext;
    /**
     * Shows the zero-rating dialog. setOnSuggestedVideoClickHandler registers the VIDEO_PLAY
     * dialog that row clicks open.
     */
    FbZeroDialogController zeroDialogController;

    public boolean isLoaded() {
        return this.loaded;
    }

    public PostplaySuggestedVideosView(Context context) {
        super(context);
        init(context);
    }

    public PostplaySuggestedVideosView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PostplaySuggestedVideosView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Pulls the four dependencies from the context's injector and passes them to inject. The cast
     * assumes obj is this view type.
     */
    private static void injectFromContext(Class cls, Object obj, Context context) {
        FbInjector injector = FbInjector.get(context);
        ((PostplaySuggestedVideosView) obj).inject((AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector), (PostplaySuggestionsDataFetcher) PostplaySuggestionsDataFetcher.getInstance(injector), (ListViewEntryAnimator) ListViewEntryAnimator.getInstance(injector), (FbZeroDialogController) FbZeroDialogController.getInstance(injector));
    }

    @Inject
    public final void inject(AndroidThreadUtil androidThreadUtil, PostplaySuggestionsDataFetcher postplaySuggestionsDataFetcher, ListViewEntryAnimator listViewEntryAnimator, FbZeroDialogController fbZeroDialogController) {
        this.threadUtil = androidThreadUtil;
        this.dataFetcher = postplaySuggestionsDataFetcher;
        this.entryAnimator = listViewEntryAnimator;
        this.zeroDialogController = fbZeroDialogController;
    }

    /**
     * Every constructor calls this. Injection runs first so the fetcher, thread util, animator and
     * dialog controller are set before any fetch or click. setContentView then inflates the layout
     * whose title and list are looked up below.
     */
    public void init(Context context) {
        injectView(PostplaySuggestedVideosView.class, this);
        setContentView(R.layout.video_postplay_suggestions);
        this.viewContext = context;
        this.titleShadow = getResources().getDimension(R.dimen.video_postplay_suggestions_title_shadow);
        this.videoTitleShadow = getResources().getDimension(R.dimen.video_suggestion_title_shadow);
        this.videoAuthorShadow = getResources().getDimension(R.dimen.video_suggestion_author_shadow);
        this.likesViewsShadow = getResources().getDimension(R.dimen.video_suggestion_likes_views_shadow);
        FbTextView fbTextView = (FbTextView) findViewById(R.id.suggested_videos_title);
        fbTextView.setShadowLayer(this.titleShadow, this.titleShadow, this.titleShadow, fbTextView.getCurrentTextColor());
        this.listView = (BetterListView) findViewById(R.id.suggested_videos_list);
    }

    /**
     * Resets loaded and records the id before fetching, so a result for an earlier id is later
     * recognised as stale.
     */
    public void fetchSuggestions(String inputVideoId) {
        this.loaded = false;
        this.currentVideoId = inputVideoId;
        final String videoId = inputVideoId;
        // The callback keeps the id it was started for, and bindSuggestions checks that id against
        // currentVideoId.
        this.threadUtil.addUiThreadCallback(this.dataFetcher.fetchSuggestedVideos(videoId), new FutureCallback<PostplaySuggestionsDataFetcher$SuggestedVideosFetchResult>() {
            @Override
            public void onSuccess(PostplaySuggestionsDataFetcher$SuggestedVideosFetchResult fetchResult) {
                // NOT_APPLICABLE marks a usable unit. Any other cause, such as RESULT_MALFORMED
                // from the fetcher, goes straight to the handler with a count of 0.
                if (fetchResult.failureCause == VideoAnalytics.VideoChainingFailureCause.NOT_APPLICABLE) {
                    PostplaySuggestedVideosView.this.bindSuggestions(fetchResult.feedUnit, videoId);
                    return;
                }
                if (PostplaySuggestedVideosView.this.loadFinishedHandler != null) {
                    PostplaySuggestedVideosView.this.loadFinishedHandler.onLoadFinished(fetchResult.failureCause, 0);
                }
            }

            @Override
            public void onFailure(Throwable result) {
                // A failed future carries no specific cause, so it is reported as UNKNOWN.
                if (PostplaySuggestedVideosView.this.loadFinishedHandler != null) {
                    PostplaySuggestedVideosView.this.loadFinishedHandler.onLoadFinished(VideoAnalytics.VideoChainingFailureCause.UNKNOWN, 0);
                }
            }
        });
    }

    /**
     * An empty attachment list is reported as NO_RELATED_VIDEOS and leaves the list and adapter
     * untouched. A stale id is reported as USER_EXITED_PLAYER only, and binds nothing.
     */
    private void bindSuggestions(GraphQLVideoChainingFeedUnit feedUnit, String videoId) {
        List<GraphQLStoryAttachment> suggestedVideosJson = feedUnit.getAttachments();
        if (suggestedVideosJson.isEmpty()) {
            if (this.loadFinishedHandler != null) {
                this.loadFinishedHandler.onLoadFinished(VideoAnalytics.VideoChainingFailureCause.NO_RELATED_VIDEOS, 0);
                return;
            }
            return;
        }
        // Each attachment becomes one SuggestedVideo, in the order the unit lists them.
        List<SuggestedVideo> suggestedVideos = Lists.newArrayListWithExpectedSize(suggestedVideosJson.size());
        for (GraphQLStoryAttachment suggestion : suggestedVideosJson) {
            suggestedVideos.add(new SuggestedVideo(suggestion));
        }
        // A different reference means a newer request replaced this one.
        if (videoId != this.currentVideoId) {
            if (this.loadFinishedHandler != null) {
                this.loadFinishedHandler.onLoadFinished(VideoAnalytics.VideoChainingFailureCause.USER_EXITED_PLAYER, 0);
            }
            return;
        }
        // A new adapter replaces any earlier one, so the list shows only this result.
        this.loaded = true;
        // Rows use the video_suggestion layout, and building them calls suggestionShownHandler
        // without a null check.
        this.adapter = new PostplaySuggestedVideosView$PostplaySuggestedVideosAdapter(this, this.viewContext, R.layout.video_suggestion, suggestedVideos);
        this.listView.setAdapter(this.adapter);
        if (this.loadFinishedHandler != null) {
            this.loadFinishedHandler.onLoadFinished(VideoAnalytics.VideoChainingFailureCause.NOT_APPLICABLE, suggestedVideos.size());
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
        afterShow();
    }

    private void afterShow() {
        if (this.entryAnimator != null) {
            this.entryAnimator.onViewShown();
        }
    }

    public void hide() {
        setVisibility(View.GONE);
        afterHide();
    }

    /**
     * Resets the animator, then asks the list to rebind its rows from the current adapter.
     */
    private void afterHide() {
        if (this.entryAnimator != null) {
            this.entryAnimator.onViewHidden();
        }
        // adapter stays null until bindSuggestions sets it.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The handler may stay null; every report checks for it first.
     */
    public void setOnPostplaySuggestionsLoadFinishedHandler(PostplaySuggestedVideosView$OnPostplaySuggestionsLoadFinishedHandler handler) {
        this.loadFinishedHandler = handler;
    }

    /**
     * Registers the VIDEO_PLAY dialog together with the handler. A row click only shows the
     * dialog, and the handler runs from the dialog's confirm callback.
     */
    public void setOnSuggestedVideoClickHandler(PostplaySuggestedVideosView$OnSuggestedVideoClickHandler handler) {
        this.suggestedVideoClickHandler = handler;
        this.zeroDialogController.setupDialog(ZeroFeatureKey.VIDEO_PLAY, getContext().getString(R.string.zero_play_video_dialog_content), new ZeroDialogController.Listener() {
            public void onDialogConfirmed(Parcelable liveData) {
                // liveData is the SuggestedVideo that the row listener passed to showDialog, cast
                // back here; the cancel callback does nothing.
                PostplaySuggestedVideosView.this.suggestedVideoClickHandler.onSuggestedVideoClicked((SuggestedVideo) liveData);
            }

            public void onDialogCancelled(Parcelable liveData) {
            }
        });
    }

    /**
     * Set this before the list inflates rows, because the adapter calls it unconditionally.
     */
    public void setOnPostplaySuggestionShownHandler(PostplaySuggestedVideosView$OnPostplaySuggestionShownHandler handler) {
        this.suggestionShownHandler = handler;
    }

    /**
     * Hands a view and its own context to injectFromContext.
     */
    private static <T extends View> void injectView(Class<T> cls, T view) {
        injectFromContext(cls, view, view.getContext());
    }
}
