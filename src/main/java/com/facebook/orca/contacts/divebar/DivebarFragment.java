/*
 * onFragmentCreate sets up a loader of its own for the favorite and online lists. Each onResume
 * attaches a fresh callback and restarts the load, and onPause cancels it and detaches the
 * callback, so results reach the list only while the fragment is resumed. A successful result is
 * merged by user id into shownUsers, which is kept in the same order as the adapter's name
 * strings. That shared order lets a clicked position be mapped back to a User.
 */
package com.facebook.orca.contacts.divebar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.chatheads.ipc.ChatHeadsBroadcaster;
import com.facebook.common.loader.FbLoader;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.threadkey.ThreadKeyFactory;
import com.facebook.orca.contacts.data.ContactsLoader;
import com.facebook.orca.contacts.data.ContactsLoader$FriendLists;
import com.facebook.orca.contacts.data.ContactsLoader$InitParams;
import com.facebook.orca.contacts.data.ContactsLoader$Result;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * The divebar with the viewer's favorites: the favorite friends first, then the other friends who
 * are online. Picking one opens the thread with that person in a chat head.
 */
public class DivebarFragment extends FbFragment {
  /**
   * A separate instance, since ContactsLoader.getInstance builds a new loader on each call.
   */
  private ContactsLoader contactsLoader;
  private ThreadKeyFactory threadKeyFactory;
  private ChatHeadsBroadcaster chatHeadsBroadcaster;

  /**
   * Parallel to the adapter rows. Index i here is the user behind row i.
   */
  private final List<User> shownUsers = new ArrayList<User>();
  /**
   * Null until onCreateView, so a result that arrives earlier updates shownUsers only.
   */
  @Nullable private ArrayAdapter<String> adapter;
  @Nullable private TextView emptyView;

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    FbInjector injector = getInjector();
    contactsLoader = ContactsLoader.getInstance(injector);
    threadKeyFactory = ThreadKeyFactory.getInstance(injector);
    chatHeadsBroadcaster = ChatHeadsBroadcaster.getInstance(injector);
    // Set once. Every startLoad on resume reuses these two lists.
    contactsLoader.init(new ContactsLoader$InitParams(EnumSet.of(
        ContactsLoader$FriendLists.FAVORITE_FRIENDS, ContactsLoader$FriendLists.ONLINE_FRIENDS)));
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    FrameLayout root = new FrameLayout(getContext());
    ListView listView = new ListView(getContext());
    adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Depends on shownUsers and the adapter holding the same users in the same order.
        openThreadWith(shownUsers.get(position));
      }
    });
    emptyView = new TextView(getContext());
    // Visible while the adapter is empty, which covers the time before the first result.
    emptyView.setText(R.string.generic_loading);
    root.addView(listView);
    root.addView(emptyView);
    listView.setEmptyView(emptyView);
    return root;
  }

  @Override
  public void onResume() {
    super.onResume();
    contactsLoader.setCallback(new FbLoader.Callback<Void, ContactsLoader$Result, Throwable>() {
      @Override
      public void onLoadStarted(Void params, ListenableFuture<?> future) {
      }

      @Override
      public void onLoadSucceeded(Void params, ContactsLoader$Result result) {
        showUsers(result);
      }

      @Override
      public void onLoadFailed(Void params, Throwable error) {
        // The error text is seen only while the list is empty. Rows shown by an earlier success
        // stay as they were.
        if (emptyView != null) {
          emptyView.setText(R.string.generic_error_message);
        }
      }
    });
    // A new load on every resume, cancelling any load that is still running.
    contactsLoader.startLoad();
  }

  @Override
  public void onPause() {
    // Cancelling clears the loader's pending load, so an in-flight result is dropped instead of
    // updating a paused fragment.
    contactsLoader.cancelLoad();
    contactsLoader.setCallback(null);
    super.onPause();
  }

  /** Favorites first; an online friend who is also a favorite is shown once. */
  private void showUsers(ContactsLoader$Result result) {
    // A LinkedHashMap keyed by user id keeps first-insertion order. For example, favorites [A, B]
    // and online [B, C] give A, B, C.
    Map<String, User> users = new LinkedHashMap<String, User>();
    addAll(users, result.get(ContactsLoader$FriendLists.FAVORITE_FRIENDS));
    addAll(users, result.get(ContactsLoader$FriendLists.ONLINE_FRIENDS));
    // Replaced before the adapter check, so shownUsers always reflects the last result.
    shownUsers.clear();
    shownUsers.addAll(users.values());
    if (adapter == null) {
      return;
    }
    adapter.clear();
    for (User user : shownUsers) {
      adapter.add(user.getDisplayName());
    }
    // Switches the empty view from the loading text only when there is nothing to show.
    if (shownUsers.isEmpty() && emptyView != null) {
      emptyView.setText(R.string.divebar_no_contacts);
    }
  }

  private static void addAll(Map<String, User> users, @Nullable ImmutableList<User> list) {
    if (list == null) {
      return;
    }
    for (User user : list) {
      // The first occurrence wins, so a favorite's position and User object are kept over its
      // online entry.
      if (!users.containsKey(user.getId())) {
        users.put(user.getId(), user);
      }
    }
  }

  private void openThreadWith(User user) {
    // Opens the one-to-one thread with the picked user, keyed by that user's key, in a chat head.
    chatHeadsBroadcaster.openThread(threadKeyFactory.forUserKey(user.getUserKey()));
  }
}
