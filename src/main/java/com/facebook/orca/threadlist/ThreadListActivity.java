/*
 * Hosts the thread list fragment and feeds it the inbox. On create it gets the operation factory
 * and the UI executor, and adds the fragment only if the fragment manager has not restored one. On
 * each start it sets row taps to open the thread view. It also fetches the inbox through a service
 * operation, with stale data allowed, and hands the threads to the fragment on the UI thread. A
 * failed fetch is only logged, so the list keeps what it showed before.
 */
package com.facebook.orca.threadlist;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;

import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.server.OperationTypes;
import com.facebook.orca.service.model.FetchThreadListParams;
import com.facebook.orca.service.model.FetchThreadListResult;
import com.facebook.orca.threadview.ThreadViewActivity;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * The screen of the user's threads (ThreadListFragment): the inbox is fetched (the cache
 * answers when it can), and a tapped thread opens in its thread view.
 */
public class ThreadListActivity extends FbFragmentActivity {
  private static final String TAG = "ThreadListActivity";
  private static final String THREAD_LIST_FRAGMENT_TAG = "thread_list";

  private BlueServiceOperationFactory operationFactory;
  private Executor uiThreadExecutor;
  private ThreadListFragment threadListFragment;

  @Override
  protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    FbInjector injector = FbInjector.get(this);
    operationFactory = DefaultBlueServiceOperationFactory.getInstance(injector);
    uiThreadExecutor =
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);

    FragmentManager fragmentManager = getSupportFragmentManager();
    // A lookup by tag finds a fragment restored after the activity was recreated, so a second copy
    // is not added.
    threadListFragment =
        (ThreadListFragment) fragmentManager.findFragmentByTag(THREAD_LIST_FRAGMENT_TAG);
    if (threadListFragment == null) {
      threadListFragment = new ThreadListFragment();
      fragmentManager.beginTransaction()
          .add(android.R.id.content, threadListFragment, THREAD_LIST_FRAGMENT_TAG)
          .commit();
      // Runs the add at once rather than leaving it queued, so the fragment is attached by the
      // time onStart uses it.
      fragmentManager.executePendingTransactions();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // The list view is null until the fragment has created it; then no tap listener is set on this
    // start.
    if (threadListFragment.getListView() != null) {
      threadListFragment.getListView().setOnItemClickListener(
          new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              Object item = parent.getItemAtPosition(position);
              // Only ThreadSummary rows open a thread; other kinds of row are ignored.
              if (item instanceof ThreadSummary) {
                openThread((ThreadSummary) item);
              }
            }
          });
    }
    // Fetched on every start, so coming back to the screen refreshes the list.
    fetchThreads();
  }

  void openThread(ThreadSummary threadSummary) {
    startActivity(ThreadViewActivity.createIntent(this, threadSummary.threadKey));
  }

  private void fetchThreads() {
    FetchThreadListParams params = FetchThreadListParams.newBuilder()
        .setFolder(FolderName.INBOX)
        .setFreshness(DataFreshnessParam.STALE_DATA_OKAY)
        .build();
    Bundle bundle = new Bundle();
    bundle.putParcelable("fetchThreadListParams", params);
    // The callback runs on the UI thread executor, so setThreads can touch the views directly.
    Futures.addCallback(
        operationFactory.newInstance(OperationTypes.FETCH_THREAD_LIST, bundle).start(),
        new FutureCallback<OperationResult>() {
          @Override
          public void onSuccess(OperationResult result) {
            FetchThreadListResult fetched =
                (FetchThreadListResult) result.getResultDataParcelable();
            // The result may arrive after the activity began finishing; the threads are then
            // dropped, as they are when the result holds no collection.
            if (fetched != null && fetched.threadsCollection != null && !isFinishing()) {
              threadListFragment.setThreads(fetched.threadsCollection.getThreads());
            }
          }

          @Override
          public void onFailure(Throwable throwable) {
            BLog.warn(TAG, "Fetching the thread list failed", throwable);
          }
        },
        uiThreadExecutor);
  }
}
