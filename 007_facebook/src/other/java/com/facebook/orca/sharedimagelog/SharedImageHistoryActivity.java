/*
 * Screen that shows a grid of the images shared in one message thread. It is launched with a
 * thread key stored as an intent extra; before creation it injects its dependencies, optionally
 * installs an action-bar overrider, and passes that key to the grid adapter. Creation wires the
 * adapter to the grid and starts loading the first page, showing a progress message in the empty
 * view meanwhile. It also registers a local broadcast receiver for cache invalidation and sets up
 * either an action-bar title or a classic title bar. The receiver is registered in onResume and
 * unregistered in onPause. When a photo id extra is present, openSelectedPhoto opens that image in
 * the photo viewer.
 */
package com.facebook.orca.sharedimagelog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.GridView;

import com.facebook.R;
import com.facebook.actionbar.ActionBarActivityOverrider;
import com.facebook.actionbar.FragmentActivityActionBarActivityOverriderHost;
import com.facebook.analytics.tagging.AnalyticsActivity;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.threadkey.ThreadKey;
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

  private GridView gridView;
  EmptyListViewItem emptyView;
  private FbActionBarUtil fbActionBarUtil;
  private ActionBarActivityOverrider actionBarActivityOverrider;
  private Provider<ActionBarActivityOverrider> actionBarOverriderProvider;
  private boolean useActionBar;
  private ActionBarBasedFbTitleBar actionBarTitleBar;
  private FbBroadcastManager.SelfRegistrableReceiver receiver;
  private FbBroadcastManager broadcastManager;
  ImageGridAdapter adapter;
  SecureContextHelper secureContextHelper;
  private MessagingAnalyticsLogger analyticsLogger;
  private AnalyticsTagger analyticsTagger;

  /**
   * Both arguments are checked with checkNotNull, so a null context or thread key throws
   * NullPointerException before any Intent is built.
   */
  public static Intent createIntent(Context context, ThreadKey threadKey) {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(threadKey);
    Intent intent = new Intent(context, SharedImageHistoryActivity.class);
    // This extra key must match the one onBeforeActivityCreate reads, or the adapter would get a
    // null thread key.
    intent.putExtra("shared_image_history_thread_key", threadKey);
    return intent;
  }

  @Inject
  private void injectDependencies(
      FbActionBarUtil fbActionBarUtil,
      Provider<ActionBarActivityOverrider> actionBarOverriderProvider,
      ImageGridAdapter adapter,
      MessagingAnalyticsLogger analyticsLogger,
      @LocalBroadcast FbBroadcastManager broadcastManager,
      SecureContextHelper secureContextHelper,
      AnalyticsTagger analyticsTagger) {
    this.fbActionBarUtil = fbActionBarUtil;
    this.actionBarOverriderProvider = actionBarOverriderProvider;
    this.adapter = adapter;
    this.analyticsLogger = analyticsLogger;
    this.broadcastManager = broadcastManager;
    this.secureContextHelper = secureContextHelper;
    this.analyticsTagger = analyticsTagger;
  }

  @Override
  protected final void onBeforeActivityCreate(Bundle savedInstanceState) {
    super.onBeforeActivityCreate(savedInstanceState);
    // Injection must run before the lines below, which read fbActionBarUtil,
    // actionBarOverriderProvider and adapter.
    SharedImageHistoryActivity.injectMembers((Context) this);

    this.useActionBar = fbActionBarUtil.shouldUseActionBar();

    // The overrider is added before creation so onActivityCreate can take the ActionBar from it;
    // the same useActionBar flag later picks the title bar style.
    if (useActionBar) {
      actionBarActivityOverrider = actionBarOverriderProvider.get();
      actionBarActivityOverrider.setHost(new FragmentActivityActionBarActivityOverriderHost(this));
      addOverrider(actionBarActivityOverrider);
    }
    // Expects an Intent built by createIntent; the thread key tells the adapter which thread's
    // images to load.
    adapter.setThreadKey(getIntent().getExtras().<ThreadKey>getParcelable(
        "shared_image_history_thread_key"));
  }

  @Override
  protected final void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);

    setContentView(R.layout.orca_group_image_history);
    gridView = (GridView) findViewById(R.id.group_images_gridview);
    gridView.setAdapter(adapter);
    // Loading starts before the empty view and the fetch listener are attached below.
    adapter.loadFirstPage();

    this.emptyView = (EmptyListViewItem) findViewById(R.id.group_images_empty_item);
    gridView.setEmptyView(emptyView);
    // Until a fetch result arrives, the empty grid shows a spinner with the loading message rather
    // than an empty state.
    this.emptyView.showProgress(true);
    this.emptyView.setMessage(getString(R.string.view_shared_image_history_loading));

    adapter.setFetchResultListener(new SharedImageHistoryActivity$1(this));

    // Listens on the local broadcast manager for the cache-invalidated action of this activity.
    receiver = broadcastManager.obtainReceiverBuilder()
        .addAction("com.facebook.orca.sharedimagelog.SharedImageHistoryActivity.CACHE_INVALIDATED",
            new SharedImageHistoryActivity$2(this))
        .build();

    receiver.register();

    final FbTitleBar titleBar;
    if (useActionBar) {
      ActionBar actionBar = actionBarActivityOverrider.getActionBar();
      actionBarTitleBar = new ActionBarBasedFbTitleBar(this, actionBar);
      titleBar = actionBarTitleBar;
    } else {
      FbTitleBarUtil.setUpTitleBar(this);
      titleBar = (FbTitleBar) findTypedView(R.id.titlebar);
    }

    titleBar.setTitle(R.string.view_shared_image_history_activity_title);

    gridView.setOnItemClickListener(new SharedImageHistoryActivity$3(this));
    analyticsLogger.logViewOpened(AnalyticsTag.ORCA_GROUP_IMAGE_HISTORY);
    AnalyticsTagger.tagView(gridView, AnalyticsTag.THREAD_PHOTOS_HISTORY_VIEW, this.getClass());
  }

  /**
   * Opens the image whose photo id came in the "shared_image_history_photo_id" extra, using a
   * snapshot of the adapter's current images. A linear search gives its index: for images [a, b,
   * c], selecting b gives index 1, while an unknown id runs the index to 3, equal to the size, and
   * the method returns without opening anything.
   */
  final void openSelectedPhoto() {
    String selectedPhotoId = getIntent().getExtras().getString(
        "shared_image_history_photo_id");
    if (selectedPhotoId != null) {
      ArrayList<SharedImage> sharedImages = adapter.copySharedImages();
      // look for the index of the selected image
      int index = 0;
      for (SharedImage image : sharedImages) {
        if (image.getPhotoId().equals(selectedPhotoId)) {
          break;
        }
        index++;
      }
      if (index >= sharedImages.size()) {
        return;
      }
      // The whole image list and the index are passed, so the viewer starts on the selected image.
      Intent intent = PhotoViewActivity.createIntent(getApplicationContext(), sharedImages, index);
      secureContextHelper.startFacebookActivity(intent, this);
      // The extra is removed after opening, so a later call opens nothing and the same photo is
      // not reopened.
      getIntent().removeExtra("shared_image_history_photo_id");
      logThumbnailTap();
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
    // The receiver is registered only between onResume and onPause, so broadcasts are not handled
    // while the screen is paused.
    receiver.unregister();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaches the adapter, and logs the view as closed to pair with the open event logged in
    // onActivityCreate.
    adapter.detach();
    analyticsLogger.logViewClosed(AnalyticsTag.ORCA_GROUP_IMAGE_HISTORY);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    // The home/up item closes this screen; every other item goes to the superclass.
    if (item.getItemId() == android.R.id.home) {
      finish();
      handled = true;
    } else {
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  final void logThumbnailTap() {
    analyticsLogger.logClickEvent("shared_image_history_thumbnail_tapped");
  }

  @Override
  public final AnalyticsTag getAnalyticsTag() {
    return AnalyticsTag.THREAD_PHOTOS_HISTORY_VIEW;
  }

  private static <T extends Context> void injectMembers(T context) {
    SharedImageHistoryActivity.injectFromContext(context, context);
  }

  /**
   * Resolves each dependency from the injector of the given context and passes them to
   * injectDependencies in its parameter order.
   */
  private static void injectFromContext(Object component, Context context) {
    FbInjector fbInjector = FbInjector.get(context);
    ((SharedImageHistoryActivity) component).injectDependencies(FbActionBarUtil.getInstance(fbInjector),
        ActionBarActivityOverrider.getProvider(fbInjector),
        ImageGridAdapter.getInstance(fbInjector),
        MessagingAnalyticsLogger.getInstance(fbInjector),
        LocalFbBroadcastManager.getInstance(fbInjector),
        DefaultSecureContextHelper.getInstance(fbInjector),
        AnalyticsTagger.getInstance(fbInjector));
  }
}
