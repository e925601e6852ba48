/*
 * Adds friends to a cached group thread. On create it reads the thread key from the intent and
 * finishes at once if the cache has no summary or the summary has no thread id. Otherwise it
 * collects the user keys of the current participants. Friends outside that set are read from the
 * contacts store on a background executor. On the UI thread they are then appended to both the
 * candidates and the multiple-choice list, so list position i is candidates.get(i). The add button
 * sends the checked friends as one add_members operation and closes without waiting for its
 * result.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.UserIterator;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.cache.DataCache;
import com.facebook.orca.service.model.AddMembersParams;
import com.facebook.user.model.RecipientInfo;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Picks friends who are not yet in a group thread and adds them to it. The thread must be cached:
 * the add operation names it by the id its summary holds.
 */
public class AddMembersActivity extends FbFragmentActivity {
  private static final String TAG = "AddMembersActivity";
  private static final String EXTRA_THREAD_KEY = "thread_key";

  private BlueServiceOperationFactory operationFactory;
  private ThreadSummary threadSummary;
  private final List<User> candidates = Lists.newArrayList();
  private ListView listView;

  public static Intent createIntent(Context context, ThreadKey threadKey) {
    // A null key fails here, when the intent is built, rather than later when the screen is
    // created.
    Preconditions.checkNotNull(threadKey);
    Intent intent = new Intent(context, AddMembersActivity.class);
    intent.putExtra(EXTRA_THREAD_KEY, threadKey);
    return intent;
  }

  @Override
  protected void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    FbInjector injector = FbInjector.get(this);
    operationFactory = DefaultBlueServiceOperationFactory.getInstance(injector);
    ThreadKey threadKey = getIntent().getParcelableExtra(EXTRA_THREAD_KEY);
    // Only the cached summary is read and nothing is fetched, so a thread that is not cached
    // closes the screen.
    threadSummary = threadKey == null ? null : DataCache.getInstance(injector).getThreadSummary(threadKey);
    if (threadSummary == null || threadSummary.threadId == null) {
      finish();
      return;
    }
    setTitle(R.string.thread_settings_add_people);

    // Friends are matched against members by UserKey, so anyone already in the thread is left out.
    final Set<UserKey> members = Sets.newHashSet();
    for (ThreadParticipant participant : threadSummary.participants) {
      members.add(participant.getUserKey());
    }
    final UserIterators userIterators = UserIterators.getInstance(injector);
    final ArrayAdapter<String> names = new ArrayAdapter<String>(
        this, android.R.layout.simple_list_item_multiple_choice, Lists.<String>newArrayList());
    // The contacts store is read off the UI thread; the friends are listed once it answers.
    Futures.addCallback(
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector)
            .submit(new Callable<List<User>>() {
              @Override
              public List<User> call() {
                return friendsNotIn(members, userIterators);
              }
            }),
        new FutureCallback<List<User>>() {
          @Override
          public void onSuccess(List<User> friends) {
            for (User user : friends) {
              candidates.add(user);
              // Candidates and names are appended in step. The user id stands in when there is no
              // display name, so every candidate has a row.
              names.add(user.getDisplayName() != null ? user.getDisplayName() : user.getId());
            }
          }

          // On failure the list stays empty, and the button then only closes the screen.
          @Override
          public void onFailure(Throwable throwable) {
            BLog.warn(TAG, "Reading the friends failed", throwable);
          }
        },
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));

    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    listView = new ListView(this);
    listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    listView.setAdapter(names);
    // Height 0 with weight 1 lets the list take all the space the button leaves.
    root.addView(listView, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
    Button addButton = new Button(this);
    addButton.setText(R.string.thread_settings_add_people);
    addButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        addCheckedMembers();
      }
    });
    root.addView(addButton, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    setContentView(root);
  }

  private static List<User> friendsNotIn(Set<UserKey> members, UserIterators userIterators) {
    List<User> friends = Lists.newArrayList();
    UserIterator users = userIterators
        .createIterator(ContactCursorsQuery.create().setLinkTypes(ContactLinkType.FRIENDS));
    try {
      while (users.hasNext()) {
        User user = users.next();
        if (!members.contains(user.getUserKey())) {
          friends.add(user);
        }
      }
    } finally {
      // Closed in finally so the iterator is released even if reading a user throws.
      users.close();
    }
    return friends;
  }

  /**
   * Sends one add operation for all checked friends; with none checked, only closes.
   */
  void addCheckedMembers() {
    List<RecipientInfo> recipients = Lists.newArrayList();
    SparseBooleanArray checked = listView.getCheckedItemPositions();
    // Walks the candidates and checks each position in the checked array; e.g. with rows 0 and 2
    // checked out of three, two recipients are built.
    for (int i = 0; i < candidates.size(); i++) {
      if (checked.get(i)) {
        User user = candidates.get(i);
        recipients.add(new RecipientInfo(user.getUserFbidIdentifier(), user.getName()));
      }
    }
    if (!recipients.isEmpty()) {
      Bundle params = new Bundle();
      // The thread is named by the summary's thread id, which onActivityCreate checked is not
      // null.
      params.putParcelable("addMembersParams", new AddMembersParams(threadSummary.threadId, recipients));
      operationFactory.newInstance("add_members", params).start();
    }
    finish();
  }
}
