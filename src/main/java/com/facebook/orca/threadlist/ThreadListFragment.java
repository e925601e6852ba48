package com.facebook.orca.threadlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.facebook.base.fragment.FbFragment;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.threadlist.promo.ThreadListPromoManager;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The list of the user's threads. The promos of the list (a header above the threads or a
 * dialog) are chosen and shown by the {@link ThreadListPromoManager} once the list exists, and
 * they get the results of the activities they start.
 */
public class ThreadListFragment extends FbFragment {
  ThreadListAdapter adapter;
  @Nullable ThreadListPromoManager promoManager;
  @Nullable private ListView listView;
  @Nullable private ThreadListFragment$MessagingButtonsListener messagingButtonsListener;

  @Inject
  public final void inject(ThreadListAdapter adapter, @Nullable ThreadListPromoManager promoManager) {
    this.adapter = adapter;
    this.promoManager = promoManager;
  }

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    FbInjector.inject(ThreadListFragment.class, this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    listView = new ListView(getContext());
    return listView;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (promoManager != null) {
      // Before the adapter is set, so a promo header sits above the threads.
      promoManager.setMessagingButtonsListener(messagingButtonsListener);
      promoManager.attach(this, listView);
    }
    listView.setAdapter(adapter);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (promoManager != null) {
      promoManager.refreshActiveController();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (promoManager != null) {
      promoManager.onActivityResult(requestCode, resultCode, data);
    }
  }

  public void setMessagingButtonsListener(
      @Nullable ThreadListFragment$MessagingButtonsListener messagingButtonsListener) {
    this.messagingButtonsListener = messagingButtonsListener;
    if (promoManager != null) {
      promoManager.setMessagingButtonsListener(messagingButtonsListener);
    }
  }

  /**
   * Shows the threads, most recent first as given.
   */
  public void setThreads(ImmutableList<ThreadSummary> threads) {
    adapter.setThreads(threads);
  }

  @Nullable
  public ListView getListView() {
    return listView;
  }
}
