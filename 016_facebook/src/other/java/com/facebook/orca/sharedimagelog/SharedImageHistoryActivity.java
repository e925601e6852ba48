/*
 * Shows the shared images of a message thread as a grid. The thread key travels as an intent extra
 * made by createIntent. Dependencies are injected and the key is handed to the adapter before the
 * layout exists. onActivityCreate then binds the adapter, starts loading, shows a loading empty
 * view and registers a cache-invalidation receiver, which onResume and onPause toggle and
 * onDestroy follows by tearing down the adapter. openPhotoView opens the viewer on a photo named
 * by an optional extra and consumes that extra.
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
import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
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

public class SharedImageHistoryActivity
    extends FbFragmentActivity
    implements AnalyticsActivity {
  SecureContextHelper secureContextHelper;
  private AnalyticsTagger analyticsTagger;
  private MessagingAnalyticsLogger analyticsLogger;
  ImageGridAdapter adapter;
  private GridView gridView;
  EmptyListViewItem emptyView;

  private Provider<ActionBarActivityOverrider> actionBarOverriderProvider;
  private FbActionBarUtil actionBarUtil;
  private ActionBarBasedFbTitleBar actionBarTitleBar;
  private ActionBarActivityOverrider actionBarOverrider;
  /**
   * Set in onBeforeActivityCreate; it chooses whether the title bar comes from the action bar or
   * from the layout.
   */
  private boolean hasActionBar;

  /**
   * Built once in onActivityCreate; onResume and onPause only register and unregister this same
   * instance.
   */
  private FbBroadcastManager.SelfRegistrableReceiver receiver;
  private FbBroadcastManager broadcastManager;

  /**
   * Both arguments must be non-null, or Preconditions throws NullPointerException; the key goes
   * under the extra that onBeforeActivityCreate reads back.
   */
  public static Intent createIntent(final Context packageContext, final ThreadKey threadKey) {
    Preconditions.checkNotNull(packageContext);
    Preconditions.checkNotNull(threadKey);

    final Intent intent = new Intent(packageContext, SharedImageHistoryActivity.class);
    intent.putExtra("shared_image_history_thread_key", threadKey);
    return intent;
  }

  @Inject
  final void inject(
      final FbActionBarUtil actionBarUtil_,
      final Provider<ActionBarActivityOverrider> actionBarOverriderProvider_,
      final ImageGridAdapter adapter_,
      final MessagingAnalyticsLogger analyticsLogger_,
      @LocalBroadcast final FbBroadcastManager broadcastManager,
      final SecureContextHelper secureContextHelper_,
      final AnalyticsTagger analyticsTagger) {
    actionBarUtil = actionBarUtil_;
    actionBarOverriderProvider = actionBarOverriderProvider_;
    adapter = adapter_;
    analyticsLogger = analyticsLogger_;
    this.broadcastManager = broadcastManager;
    secureContextHelper = secureContextHelper_;
    this.analyticsTagger = analyticsTagger;
  }

  @Override
  protected void onBeforeActivityCreate(final Bundle savedInstanceState) {
    super.onBeforeActivityCreate(savedInstanceState);

    // Injection has to come first because the lines after it use actionBarUtil and adapter.
    injectFromContext(SharedImageHistoryActivity.class, this);
    hasActionBar = actionBarUtil.isActionBarEnabled();
    if (hasActionBar) {
      actionBarOverrider = actionBarOverriderProvider.get();
      // onActivityCreate reads actionBarOverrider only when hasActionBar is true, which matches
      // this branch.
      actionBarOverrider.attachHost(new FragmentActivityActionBarActivityOverriderHost(this));
      addActivityOverrider(actionBarOverrider);
    }

    // The launch intent must carry extras holding the thread key, as createIntent provides; with
    // no extras, getExtras returns null and this throws.
    adapter.setThreadKey((ThreadKey) getIntent().getExtras()
        .getParcelable("shared_image_history_thread_key"));
  }

  @Override
  protected void onActivityCreate(final Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    setContentView(R.layout.orca_group_image_history);

    gridView = (GridView) findViewById(R.id.group_images_gridview);
    gridView.setAdapter(adapter);
    adapter.startLoading();

    // The grid shows this view while the adapter is empty, so the progress indicator and loading
    // message stand in until images arrive.
    emptyView = (EmptyListViewItem) findViewById(R.id.group_images_empty_item);
    gridView.setEmptyView(emptyView);
    emptyView.showProgress(true);
    emptyView.setMessage(getString(R.string.view_shared_image_history_loading));

    adapter.setLoadListener(new SharedImageHistoryActivity$1(this));

    receiver =
        broadcastManager
            .createReceiverBuilder()
            .addAction(
                "com.facebook.orca.sharedimagelog.SharedImageHistoryActivity.CACHE_INVALIDATED",
                new SharedImageHistoryActivity$2(this)).build();
    receiver.register();

    final FbTitleBar titleBar;
    // Both branches yield an FbTitleBar, so the title is set the same way; the non-action-bar path
    // needs a view with id titlebar in the layout.
    if (hasActionBar) {
      final ActionBar actionBar = actionBarOverrider.getActionBar();
      actionBarTitleBar = new ActionBarBasedFbTitleBar(this, actionBar);
      titleBar = actionBarTitleBar;
    } else {
      FbTitleBarUtil.setUpTitleBar(this);
      titleBar = (FbTitleBar) findTypedView(R.id.titlebar);
    }

    titleBar.setTitle(R.string.view_shared_image_history_activity_title);

    gridView.setOnItemClickListener(new SharedImageHistoryActivity$3(this));

    analyticsLogger.logScreenEnter(AnalyticsTag.ORCA_GROUP_IMAGE_HISTORY);
    analyticsTagger.tagView(
        gridView,
        AnalyticsTag.THREAD_PHOTOS_HISTORY_VIEW,
        getClass());
  }

  /**
   * If the photo id extra is absent or not yet among the loaded images, nothing happens and the
   * extra is kept, so a later call can still succeed.
   */
  final void openPhotoView() {
    final String sharedImageId =
        getIntent().getExtras().getString("shared_image_history_photo_id");
    if (sharedImageId != null) {
      final ArrayList<SharedImage> sharedImages = adapter.getImages();

      // Position of the requested photo; equals the list size when it is not present.
      int sharedImageIndex = 0;
      // Linear scan by id: with images a, b, c and id b the loop stops at 1; with id d it ends at
      // 3 and the method returns.
      for (final SharedImage sharedImage : sharedImages) {
        if (sharedImage.getId().equals(sharedImageId)) {
          break;
        }
        sharedImageIndex++;
      }
      if (sharedImageIndex >= sharedImages.size()) {
        return;
      }

      // The viewer receives the whole loaded list and starts at the matched photo.
      final Intent intent = PhotoViewActivity.createIntent(
          getApplicationContext(),
          sharedImages,
          sharedImageIndex);
      secureContextHelper.launchActivity(intent, this);
      // Removing the extra keeps later calls from opening the viewer again for the same photo.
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
    receiver.unregister();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The screen-exit log here pairs with the screen-enter logged in onActivityCreate.
    adapter.destroy();
    analyticsLogger.logScreenExit(AnalyticsTag.ORCA_GROUP_IMAGE_HISTORY);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    final boolean handled;
    // The home (up) item finishes the activity; every other item goes to the superclass.
    if (item.getItemId() == android.R.id.home) {
        finish();
        handled= true;
      } else {
        handled = super.onOptionsItemSelected(item);
      }
    return handled;
  }

  /**
   * Called after openPhotoView launches the viewer; only a fixed action name is logged, with no
   * image id.
   */
  final void logThumbnailTap() {
	analyticsLogger.logAction("shared_image_history_thumbnail_tapped");
  }

  @Override
  public AnalyticsTag getAnalyticsTag() {
    return AnalyticsTag.THREAD_PHOTOS_HISTORY_VIEW;
  }

  private static <T extends Context> void injectFromContext(final Class<T> context, final T instance) {
    injectInto(context, instance, instance);
  }

  /**
   * Takes each dependency from the injector found for appContext and passes them to inject in its
   * parameter order; instance must be a SharedImageHistoryActivity, or the cast throws
   * ClassCastException.
   */
  private static void injectInto(Class<?> context, Object instance, Context appContext) {
    final FbInjector injector = FbInjector.get(appContext);
    ((SharedImageHistoryActivity) instance).inject(
        (FbActionBarUtil) FbActionBarUtil.getInstance(injector),
        ActionBarActivityOverrider.getProvider(injector),
        (ImageGridAdapter) ImageGridAdapter.getInstance(injector),
        (MessagingAnalyticsLogger) MessagingAnalyticsLogger.getInstance(injector),
        (FbBroadcastManager) LocalFbBroadcastManager.getInstance(injector),
        (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector),
        (AnalyticsTagger) AnalyticsTagger.getInstance(injector));
  }
}
