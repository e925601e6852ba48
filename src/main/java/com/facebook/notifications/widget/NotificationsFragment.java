/*
 * Shows the viewer's kept notification edges in a list and keeps the list current. onCreateView
 * builds the view, starts reading the kept edges and starts a sync at once. A successful sync
 * reloads the kept edges. A tapped row opens its story, marks it seen and read, and reloads once
 * the device copy has changed. Work runs off the UI thread and results are posted back to it,
 * where notificationsView is checked for null because the view may be gone by then.
 */
package com.facebook.notifications.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.facebook.R;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.model.GraphQLNotificationStoriesEdge;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.feed.PermalinkStoryIdParams;
import com.facebook.ipc.feed.ViewPermalinkIntentFactory;
import com.facebook.notifications.provider.GraphQLNotificationsContentProviderHelper;
import com.facebook.notifications.util.NotificationsUtils;
import com.facebook.notifications.util.NotificationsUtils$SyncSource;
import com.facebook.notifications.util.NotificationsUtils$SyncType;
import com.facebook.widget.refreshableview.RefreshableViewContainerLike;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The notifications list: the viewer's notifications kept on the device, newest first. Pulling the
 * list fetches new ones; tapping one opens its story and marks it seen and read.
 */
public class NotificationsFragment extends FbFragment {
  /**
   * These fields are filled by inject, which runs from onFragmentCreate; before that they are
   * null.
   */
  private NotificationsAdapter adapter;
  private GraphQLNotificationsContentProviderHelper contentProviderHelper;
  private NotificationsUtils notificationsUtils;
  private Provider<ViewerContext> viewerContextProvider;
  private ListeningExecutorService backgroundExecutor;
  private AndroidThreadUtil threadUtil;
  private ViewPermalinkIntentFactory permalinkIntentFactory;
  private SecureContextHelper secureContextHelper;
  /**
   * Set in onCreateView and cleared in onDestroyView. The UI-thread callbacks check it because
   * they can arrive after the view has been destroyed.
   */
  @Nullable private NotificationsView notificationsView;

  @Inject
  public final void inject(
      NotificationsAdapter adapter,
      GraphQLNotificationsContentProviderHelper contentProviderHelper,
      NotificationsUtils notificationsUtils,
      Provider<ViewerContext> viewerContextProvider,
      @DefaultExecutorService ListeningExecutorService backgroundExecutor,
      AndroidThreadUtil threadUtil,
      ViewPermalinkIntentFactory permalinkIntentFactory,
      SecureContextHelper secureContextHelper) {
    this.adapter = adapter;
    this.contentProviderHelper = contentProviderHelper;
    this.notificationsUtils = notificationsUtils;
    this.viewerContextProvider = viewerContextProvider;
    this.backgroundExecutor = backgroundExecutor;
    this.threadUtil = threadUtil;
    this.permalinkIntentFactory = permalinkIntentFactory;
    this.secureContextHelper = secureContextHelper;
  }

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Fills the fields through inject. onCreateView and every later method use them, so this must
    // come first.
    FbInjector.inject(NotificationsFragment.class, this);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    DefaultNotificationsView view = new DefaultNotificationsView(getContext());
    this.notificationsView = view;
    view.getListView().setAdapter(this.adapter);
    view.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        // Rows that aren't notification edges are ignored. The edge's node may be null, and
        // openStory handles that case.
        Object item = adapter.getItem(position);
        if (item instanceof GraphQLNotificationStoriesEdge) {
          openStory(((GraphQLNotificationStoriesEdge) item).node);
        }
      }
    });
    view.getRefreshableContainerLike().setOnRefreshListener(
        new RefreshableViewContainerLike.OnRefreshListener() {
          @Override
          public void onRefresh(boolean shouldRefresh) {
            // Only a refresh that the container flags as wanted starts a sync.
            if (shouldRefresh) {
              syncNotifications();
            }
          }
        });
    // A tap on the empty list fetches as a pull would.
    view.setEmptyViewOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        // Puts the container into its refreshing state for a fetch that no pull started.
        // finishRefresh later ends that state.
        if (notificationsView != null) {
          notificationsView.getRefreshableContainerLike().startRefresh();
        }
        syncNotifications();
      }
    });
    // The empty view shows its loading state until loadKeptNotifications completes. Completion
    // turns loading off, and the empty view stays visible only if no edges came back.
    view.setEmptyLoading(true);
    view.setEmptyViewVisible(true);
    // The local read and the server sync start together. A successful sync reads the kept edges
    // again, so the adapter may be set twice.
    loadKeptNotifications();
    // Opening the screen fetches the new notifications too, as a pull would.
    syncNotifications();
    return view;
  }

  @Override
  public void onDestroyView() {
    // Cleared so that callbacks arriving after the view is gone skip their view updates. Adapter
    // updates still happen.
    this.notificationsView = null;
    super.onDestroyView();
  }

  /** Reads the kept notifications off the UI thread and shows them. */
  final void loadKeptNotifications() {
    // The read runs on the background executor. If it throws, the failure reaches onFailure.
    ListenableFuture<ImmutableList<GraphQLNotificationStoriesEdge>> edges =
        this.backgroundExecutor.submit(new Callable<ImmutableList<GraphQLNotificationStoriesEdge>>() {
          @Override
          public ImmutableList<GraphQLNotificationStoriesEdge> call() {
            return contentProviderHelper.getCachedEdges();
          }
        });
    // directExecutor runs the callback on whichever thread completes the future, so the UI work is
    // posted with runOnUiThread.
    Futures.addCallback(edges, new FutureCallback<ImmutableList<GraphQLNotificationStoriesEdge>>() {
      @Override
      public void onSuccess(final ImmutableList<GraphQLNotificationStoriesEdge> result) {
        threadUtil.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // The adapter is updated even when the view is gone; only the view calls are skipped.
            adapter.setCachedEdges(result);
            if (notificationsView != null) {
              notificationsView.setEmptyLoading(false);
              // For example, zero edges leave the empty view showing without its loading state,
              // while one or more edges hide it.
              notificationsView.setEmptyViewVisible(adapter.getEdgeCount() == 0);
            }
          }
        });
      }

      @Override
      public void onFailure(Throwable throwable) {
        threadUtil.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // On failure the empty view only stops loading and keeps its visibility, and the list
            // keeps whatever it last held.
            if (notificationsView != null) {
              notificationsView.setEmptyLoading(false);
            }
          }
        });
      }
    }, MoreExecutors.directExecutor());
  }

  /** Fetches new notifications, then shows the kept ones again. */
  final void syncNotifications() {
    // With no viewer there is nothing to fetch, so the refresh ends at once and shows no error.
    ViewerContext viewerContext = this.viewerContextProvider.get();
    if (viewerContext == null) {
      finishRefresh(null);
      return;
    }
    // Every sync from this screen is reported as PULL_TO_REFRESH. That includes the one started
    // when the view opens and the one started by a tap on the empty view.
    ListenableFuture<OperationResult> sync = this.notificationsUtils.syncNotifications(
        viewerContext,
        NotificationsUtils$SyncType.NEW_NOTIFICATIONS,
        NotificationsUtils$SyncSource.PULL_TO_REFRESH);
    Futures.addCallback(sync, new FutureCallback<OperationResult>() {
      @Override
      public void onSuccess(OperationResult result) {
        // The refresh ends before the reload, so the refreshing state stops as soon as the server
        // answers rather than after the device read.
        finishRefresh(null);
        loadKeptNotifications();
      }

      @Override
      public void onFailure(Throwable throwable) {
        // A failed sync shows the error message and leaves the list as it was; nothing is
        // reloaded.
        finishRefresh(getString(R.string.notifications_refresh_failed));
      }
    }, MoreExecutors.directExecutor());
  }

  /**
   * Runs on the UI thread. A null error only ends the refreshing state, while a message is shown
   * through showError instead.
   */
  private void finishRefresh(@Nullable final String error) {
    this.threadUtil.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (notificationsView == null) {
          return;
        }
        if (error == null) {
          notificationsView.getRefreshableContainerLike().finishRefresh();
        } else {
          notificationsView.getRefreshableContainerLike().showError(error);
        }
      }
    });
  }

  /**
   * A tapped edge with no node opens nothing.
   */
  private void openStory(@Nullable GraphQLStory story) {
    if (story == null) {
      return;
    }
    // The permalink starts before the seen-state write, so the screen opens without waiting on the
    // device update.
    this.secureContextHelper.startFacebookActivity(
        this.permalinkIntentFactory.createIntent(
            new PermalinkStoryIdParams(story.getId(), story.getCacheId())),
        getContext());
    // Marks the story seen and read on the device and on the server, the same way the launcher
    // does.
    ListenableFuture<?> seen = this.notificationsUtils.updateSeenState(
        ImmutableList.of(story.getId()), GraphQLStorySeenState.SEEN_AND_READ, true);
    // The row shows as read once the kept copy is updated.
    seen.addListener(new Runnable() {
      @Override
      public void run() {
        // addListener ignores the outcome, so this runs when the local write finishes, whether it
        // failed or not. The reload then picks up the new state.
        loadKeptNotifications();
      }
    }, MoreExecutors.directExecutor());
  }
}
