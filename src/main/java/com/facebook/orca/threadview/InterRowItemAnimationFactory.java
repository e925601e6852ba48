package com.facebook.orca.threadview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.facebook.orca.users.MessengerUserCheckHelper;

import javax.inject.Provider;

/**
 * What the thread view's animations of an item moving from one row to another (drawn in the
 * parent layout, above the message list) are made from: the message list, the layout they are
 * drawn in, the inflater of their views, and the checks of who the thread's users are. One per
 * message list, handed to its ThreadViewMessagesAdapterUpdater.
 */
public class InterRowItemAnimationFactory {
  private final Context context;
  private final MessengerUserCheckHelper messengerUserCheckHelper;
  private final ThreadViewMessagesListView listView;
  private final FrameLayout parentLayout;
  private final LayoutInflater layoutInflater;
  private final Provider<Boolean> isPartialAccountProvider;

  public InterRowItemAnimationFactory(
      Context context,
      MessengerUserCheckHelper messengerUserCheckHelper,
      ThreadViewMessagesListView listView,
      FrameLayout parentLayout,
      LayoutInflater layoutInflater,
      Provider<Boolean> isPartialAccountProvider) {
    this.context = context;
    this.messengerUserCheckHelper = messengerUserCheckHelper;
    this.listView = listView;
    this.parentLayout = parentLayout;
    this.layoutInflater = layoutInflater;
    this.isPartialAccountProvider = isPartialAccountProvider;
  }
}
