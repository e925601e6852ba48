/*
 * Shows the images shared in a thread as a grid and opens the full-screen photo viewer from it.
 * createIntent packs the thread key and viewer context. onBeforeActivityCreate injects
 * dependencies and hands the thread key to the adapter, which must happen before onActivityCreate
 * starts loading the first page. Fetch results switch the empty view from progress to a message
 * or, when a photo id extra is present, open the viewer at that photo. A cache-invalidation
 * broadcast clears and reloads the grid, a tap opens the viewer at the tapped image, and onDestroy
 * detaches the adapter.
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
import com.facebook.auth.module.ViewerContextMethodAutoProvider;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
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

public class SharedImageHistoryActivity extends FbFragmentActivity
        implements AnalyticsActivity {
    /**
     * Shown by the grid in place of the cells while the adapter has no items, first with a
     * progress indicator and then with a no-results or error message.
     */
    EmptyListViewItem emptyView;

    ImageGridAdapter adapter;
    SecureContextHelper secureContextHelper;

    private ActionBarBasedFbTitleBar titleBar;
    private Provider<ActionBarActivityOverrider> actionBarOverriderProvider;
    private ActionBarActivityOverrider actionBarOverrider;
    private FbActionBarUtil actionBarUtil;
    /**
     * Chosen once from actionBarUtil; it decides whether the action bar overrider is installed and
     * which title bar onActivityCreate uses.
     */
    private boolean hasActionBarOverrider;
    private MessagingAnalyticsLogger analyticsLogger;
    private FbBroadcastManager broadcastManager;
    /**
     * Listens for the cache-invalidation action; it is registered when the screen is created and
     * on each resume, and unregistered on each pause.
     */
    private FbBroadcastManager.SelfRegistrableReceiver cacheReceiver;
    private GridView gridView;
    private AnalyticsTagger analyticsTagger;

    public static Intent createIntent(Context context, ThreadKey threadKey,
            ViewerContext viewerContext) {
        // Only the context and thread key are required; the viewer context is stored as given.
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(threadKey);

        Intent intent = new Intent(context, SharedImageHistoryActivity.class);
        intent.putExtra("shared_image_history_thread_key", threadKey);
        intent.putExtra("com.facebook.orca.auth.OVERRIDDEN_VIEWER_CONTEXT", viewerContext);

        return intent;
    }

    /**
     * Filled by injectMembers from the injector found for this activity.
     */
    @Inject
    private void injectFields(FbActionBarUtil actionBarUtil,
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
    protected final void onBeforeActivityCreate(Bundle savedInstanceState) {
        super.onBeforeActivityCreate(savedInstanceState);

        // Must run first, since the lines below read actionBarUtil, the overrider provider and the
        // adapter that injection sets.
        injectActivity(this);

        hasActionBarOverrider = actionBarUtil.isActionBarEnabled();
        if (hasActionBarOverrider) {
            actionBarOverrider = actionBarOverriderProvider.get();
            actionBarOverrider.setHost(
                    new FragmentActivityActionBarActivityOverriderHost(this));
            addOverrider(actionBarOverrider);
        }

        // Reads the thread key put in by createIntent; the adapter needs it before loadFirstPage
        // runs in onActivityCreate.
        adapter.setThreadKey((ThreadKey) getIntent().getExtras()
                .getParcelable("shared_image_history_thread_key"));
    }

    @Override
    protected final void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        setContentView(R.layout.orca_group_image_history);

        gridView = (GridView) findViewById(R.id.group_images_gridview);
        gridView.setAdapter(adapter);
        // The request starts before the fetch-result listener is attached below; the adapter
        // checks that listener for null when results arrive.
        adapter.loadFirstPage();

        emptyView = (EmptyListViewItem) findViewById(R.id.group_images_empty_item);
        gridView.setEmptyView(emptyView);
        // Progress stays visible until the first result or error replaces it with a message.
        emptyView.showProgress(true);
        emptyView.setMessage(getString(R.string.view_shared_image_history_loading));

        adapter.setFetchResultListener(new ImageGridAdapter$FetchResultListener() {
            @Override
            public final void onResultsAvailable() {
                // Called after every page, including next pages and reloads, so openPhotoViewer
                // runs each time the grid is non-empty; it removes its extra once it opens the
                // viewer.
                if (adapter.getCount() == 0) {
                    // empty result
                    emptyView.showProgress(false);
                    emptyView.setMessage(R.string.view_shared_image_history_no_results);
                } else {
                    openPhotoViewer();
                }
            }

            @Override
            public final void onFetchError() {
                emptyView.showProgress(false);
                emptyView.setMessage(R.string.view_shared_image_history_download_error);
            }
        });

        // On invalidation the grid is emptied and loading starts again from the first page.
        cacheReceiver = broadcastManager.obtainReceiverBuilder()
                .addActionReceiver("com.facebook.orca.sharedimagelog.SharedImageHistoryActivity.CACHE_INVALIDATED",
                        new ActionReceiver() {
                            public void onReceive(Context context, Intent intent,
                                    BroadcastReceiverLike broadcastReceiverLike) {
                                if (adapter != null) {
                                    adapter.clearImages();
                                    adapter.loadFirstPage();
                                }
                            }
                        })
                .build();
        cacheReceiver.register();

        FbTitleBar titleBar;
        // With the overrider, the title bar wraps its action bar; otherwise the layout's title bar
        // view is set up and looked up, and either one gets the same title.
        if (hasActionBarOverrider) {
            ActionBar actionBar = actionBarOverrider.getActionBar();
            this.titleBar = new ActionBarBasedFbTitleBar(this, actionBar);
            titleBar = this.titleBar;
        } else {
            FbTitleBarUtil.setUpTitleBar(this);
            titleBar = (FbTitleBar) findRequiredView(R.id.titlebar);
        }

        titleBar.setTitle(R.string.view_shared_image_history_activity_title);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                    int position, long id) {
                // The viewer receives a copy of all loaded images and starts at the tapped
                // position.
                @SuppressWarnings("unchecked")
                Intent intent = PhotoViewActivity.createIntent(getApplicationContext(),
                        adapter.getSharedImageList(), position);
                secureContextHelper.startFacebookActivity(intent, SharedImageHistoryActivity.this);
                logThumbnailTap();
            }
        });

        // Pairs with logViewExit in onDestroy.
        analyticsLogger.logViewEnter(AnalyticsTag.ORCA_GROUP_IMAGE_HISTORY);
        AnalyticsTagger analyticsTagger = this.analyticsTagger;
        AnalyticsTagger.tagView(gridView, AnalyticsTag.THREAD_PHOTOS_HISTORY_VIEW,
                getClass());
    }

    /**
     * Does nothing without a photo id extra, nor while no loaded image matches it (a later page
     * may hold it).
     */
    final void openPhotoViewer() {
        // Example: with loaded photo ids a, b, c and extra b, the loop stops with startIndex 1 and
        // the viewer opens there; with extra d it ends at 3, equal to the size, and nothing opens
        // yet.
        String photoId = getIntent().getExtras().getString(
                "shared_image_history_photo_id");

        if (photoId != null) {
            ArrayList<SharedImage> sharedImages = adapter.getSharedImageList();
            int startIndex = 0;
            for (SharedImage sharedImage : sharedImages) {
                if (sharedImage.getPhotoId().equals(photoId)) {
                    break;
                }
                ++startIndex;
            }
            if (startIndex >= sharedImages.size()) {
                return;
            }

            Intent intent = PhotoViewActivity.createIntent(getApplicationContext(), sharedImages,
                    startIndex);
            secureContextHelper.startFacebookActivity(intent, SharedImageHistoryActivity.this);
            // Removing the extra stops later page loads from opening the viewer again.
            getIntent().removeExtra("shared_image_history_photo_id");

            logThumbnailTap();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the unregister in onPause, so invalidation broadcasts are only handled while
        // the screen is in the foreground.
        cacheReceiver.register();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cacheReceiver.unregister();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching makes the adapter drop pending page results and stop notifying the listener,
        // which refers to this activity's views.
        adapter.detach();
        analyticsLogger.logViewExit(AnalyticsTag.ORCA_GROUP_IMAGE_HISTORY);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    final void logThumbnailTap() {
        analyticsLogger.logEvent("shared_image_history_thumbnail_tapped");
    }

    @Override
    public final AnalyticsTag getAnalyticsTag() {
        return AnalyticsTag.THREAD_PHOTOS_HISTORY_VIEW;
    }

    private static <T extends Context> void injectActivity(T context) {
        injectMembers(context, context);
    }

    @SuppressWarnings("unchecked")
    private static void injectMembers(Object context, Context arg) {
        // All dependencies come from the injector for the activity's own context.
        FbInjector injector = FbInjector.get(arg);
        SharedImageHistoryActivity activity = (SharedImageHistoryActivity)context;
        activity.injectFields(FbActionBarUtil.getInstance(injector),
                ActionBarActivityOverrider.getProvider(injector),
                ImageGridAdapter.getInstance(injector),
                MessagingAnalyticsLogger.getInstance(injector),
                LocalFbBroadcastManager.getInstance(injector),
                DefaultSecureContextHelper.getInstance(injector),
                AnalyticsTagger.getInstance(injector));

        ViewerContextMethodAutoProvider.getInstance(injector);
    }
}
