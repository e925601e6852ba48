/*
 * Screen that shows a grid of images shared in one thread, using ImageGridAdapter to load pages
 * and PhotoViewActivity to open a tapped image. createIntent stores the thread key in the extras.
 * onActivityCreate injects dependencies and gives the key to the adapter before setUpViews
 * attaches the grid and starts the first fetch. An empty-view item shows loading, no-results or
 * error text based on the adapter's fetch listener, and a local cache-invalidation broadcast
 * clears and reloads the grid. If the intent also carries a photo id, the first loaded page that
 * contains that photo opens it in the viewer.
 */
package com.facebook.orca.sharedimagelog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.facebook.R;
import com.facebook.actionbar.ActionBarActivityOverrider;
import com.facebook.actionbar.FragmentActivityActionBarActivityOverriderHost;
import com.facebook.analytics.tagging.AnalyticsActivity;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.orca.analytics.MessagingAnalyticsLogger;
import com.facebook.orca.photos.view.PhotoViewActivity;
import com.facebook.widget.listview.EmptyListViewItem;
import com.facebook.widget.titlebar.ActionBarBasedFbTitleBar;
import com.facebook.widget.titlebar.FbActionBarUtil;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.FbTitleBarUtil;
import com.google.common.base.Preconditions;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

public class SharedImageHistoryActivity extends FbFragmentActivity implements AnalyticsActivity {
  private FbActionBarUtil actionBarUtil;
  private ActionBarActivityOverrider actionBarOverrider;
  private Provider<ActionBarActivityOverrider> actionBarOverriderProvider;
  private AnalyticsTagger analyticsTagger;
  private ActionBarBasedFbTitleBar titleBar;
  /**
   * Created and registered in setUpViews, registered again on each onResume, and unregistered on
   * onPause.
   */
  private FbBroadcastManager.SelfRegistrableReceiver receiver;
  private FbBroadcastManager broadcastManager;
  SecureContextHelper secureContextHelper;
  private MessagingAnalyticsLogger analyticsLogger;

  ImageGridAdapter adapter;
  EmptyListViewItem emptyView;
  private GridView photosGridView;
  /**
   * Decided once in onActivityCreate; it also controls whether the title bar comes from the action
   * bar overrider or from the layout.
   */
  private boolean hasActionBar;

  /**
   * Both arguments are required. The photo-id extra that openPhotoForId reads is not set here.
   */
  public static Intent createIntent(Context context, ThreadKey threadKey) {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(threadKey);
    Intent intent = new Intent(context, SharedImageHistoryActivity.class);
    intent.putExtra("shared_image_history_thread_key", threadKey);
    return intent;
  }

  @Inject
  final void inject(
      FbActionBarUtil actionBarUtil,
      Provider<ActionBarActivityOverrider> actionBarOverriderProvider,
      ImageGridAdapter adapter,
      MessagingAnalyticsLogger analyticsLogger,
      @LocalBroadcast FbBroadcastManager broadcastManager,
      SecureContextHelper secureContextHelper,
      AnalyticsTagger analyticsTagger) {
    this.actionBarUtil = actionBarUtil;
    this.actionBarOverriderProvider = actionBarOverriderProvider;
    this.adapter = adapter;
    this.analyticsLogger = analyticsLogger;
    this.broadcastManager = broadcastManager;
    this.secureContextHelper = secureContextHelper;
    this.analyticsTagger = analyticsTagger;
  }

  @Override
  protected void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    // Injection has to run before any injected field below is used.
    injectMe(SharedImageHistoryActivity.class, this);

    hasActionBar = actionBarUtil.isActionBarEnabled();
    if (hasActionBar) {
      actionBarOverrider = actionBarOverriderProvider.get();
      // The overrider is attached and registered as an activity listener only when the action bar
      // is enabled; otherwise actionBarOverrider stays null.
      actionBarOverrider.attachHost(new FragmentActivityActionBarActivityOverriderHost(this));
      addActivityListener(actionBarOverrider);
    }

    // The adapter needs the thread key before setUpViews calls refresh.
    adapter.setThreadKey(
        (ThreadKey) getIntent().getExtras().getParcelable("shared_image_history_thread_key"));
  }

  @Override
  protected void setUpViews(Bundle savedInstanceState) {
    super.setUpViews(savedInstanceState);

    setContentView(R.layout.orca_group_image_history);

    photosGridView = (GridView) findViewById(R.id.group_images_gridview);
    photosGridView.setAdapter(adapter);

    adapter.refresh();

    emptyView = (EmptyListViewItem) findViewById(R.id.group_images_empty_item);
    photosGridView.setEmptyView(emptyView);
    // The spinner and loading text stay until the adapter reports a result or a failure.
    emptyView.showProgress(true);
    emptyView.setMessage(getString(R.string.view_shared_image_history_loading));
    adapter.setFetchResultListener(new ImageGridAdapter$FetchResultListener() {
      @Override
      public void onResultsReady() {
        // An empty result swaps the spinner for the no-results text. Otherwise the grid replaces
        // the empty view, and a requested photo may be opened.
        if (adapter.getCount() == 0) {
          emptyView.showProgress(false);
          emptyView.setMessage(R.string.view_shared_image_history_no_results);
        } else {
          // This also runs after every later page load, but does nothing once the photo-id extra
          // has been consumed.
          openPhotoForId();
        }
      }

      @Override
      public void onResultsFailed() {
        emptyView.showProgress(false);
        emptyView.setMessage(R.string.view_shared_image_history_download_error);
      }
    });

    // The receiver clears the images before refreshing, so the reload starts from an empty list
    // instead of appending to stale images.
    receiver = broadcastManager
        .newReceiverBuilder()
        .addActionReceiver("com.facebook.orca.sharedimagelog.SharedImageHistoryActivity.CACHE_INVALIDATED",
            new ActionReceiver() {
              public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiverLike) {
                if (adapter != null) {
                  adapter.clearImages();
                  adapter.refresh();
                }
              }
            }
        )
        .build();
    receiver.register();

    FbTitleBar titleBar;
    // With an action bar the title bar wraps it; without one the title bar is set up from the
    // layout and looked up by id.
    if (hasActionBar) {
      ActionBar actionBar = actionBarOverrider.getActionBar();
      this.titleBar = new ActionBarBasedFbTitleBar(this, actionBar);
      titleBar = this.titleBar;
    } else {
      FbTitleBarUtil.setUpTitleBar(this);
      titleBar = (FbTitleBar) getView(R.id.titlebar);
    }
    titleBar.setTitle(R.string.view_shared_image_history_activity_title);

    photosGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The viewer gets a snapshot copy of every loaded image plus the tapped position, so
            // later page loads do not shift what it shows.
            Intent intent = PhotoViewActivity.createIntent(getApplicationContext(),
                adapter.copyImages(),
                position);
            secureContextHelper.startInternalActivity(intent, SharedImageHistoryActivity.this);
            logThumbnailTapped();
          }
        }
    );

    analyticsLogger.startTracking(AnalyticsTag.ORCA_GROUP_IMAGE_HISTORY);
    analyticsTagger.tagView(photosGridView, AnalyticsTag.THREAD_PHOTOS_HISTORY_VIEW, getClass());
  }

  final void openPhotoForId() {
    // This extra is optional; when it is absent the method does nothing.
    String photoId = getIntent().getExtras().getString("shared_image_history_photo_id");
    if (photoId != null) {
      ArrayList<SharedImage> sharedImages = adapter.copyImages();
      int photoIndex = 0;
      // Linear search: photoIndex stops at the match, or reaches the list size if nothing matches.
      // With three images and the id at the second, photoIndex is 1. With no match it reaches 3
      // and the method returns, keeping the extra so a later page can still match.
      for (SharedImage image : sharedImages) {
        if (image.getPhotoId().equals(photoId)) {
          break;
        }
        photoIndex++;
      }
      if (photoIndex >= sharedImages.size()) {
        return;
      }
      Intent intent = PhotoViewActivity.createIntent(getApplicationContext(), sharedImages, photoIndex);
      secureContextHelper.startInternalActivity(intent, this);
      // Removing the extra makes the photo open only once, even though onResultsReady calls this
      // after each page.
      getIntent().removeExtra("shared_image_history_photo_id");
      logThumbnailTapped();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    receiver.register();
  }

  @Override
  protected void onPause() {
    super.onPause();
    receiver.unregister();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaching stops the adapter from appending results or calling this activity's listener after
    // destruction.
    adapter.detach();
    analyticsLogger.stopTracking(AnalyticsTag.ORCA_GROUP_IMAGE_HISTORY);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The home/up button simply closes this screen.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  final void logThumbnailTapped() {
    analyticsLogger.logEvent("shared_image_history_thumbnail_tapped");
  }

  @Override
  public AnalyticsTag getAnalyticsTag() {
    return AnalyticsTag.THREAD_PHOTOS_HISTORY_VIEW;
  }

  private static <T extends Context> void injectMe(Class<T> clazz, T instance) {
    injectDependencies(clazz, instance, instance);
  }

  /**
   * Gets the FbInjector for this activity's context, resolves each dependency through its
   * getInstance or provider, and passes them to inject.
   */
  private static void injectDependencies(Class clazz, Object instance, Context context) {
    SharedImageHistoryActivity target = (SharedImageHistoryActivity) instance;
    FbInjector injector = FbInjector.get(context);
    target.inject(
        (FbActionBarUtil) FbActionBarUtil.getInstance(injector),
        ActionBarActivityOverrider.getProvider(injector),
        (ImageGridAdapter) ImageGridAdapter.getInstance(injector),
        (MessagingAnalyticsLogger) MessagingAnalyticsLogger.getInstance(injector),
        (FbBroadcastManager) LocalFbBroadcastManager.getInstance(injector),
        (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector),
        (AnalyticsTagger) AnalyticsTagger.getInstance(injector));
  }
}
