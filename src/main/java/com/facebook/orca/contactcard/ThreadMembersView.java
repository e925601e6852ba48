/*
 * Every setter that changes what is shown clears rowsContainer and builds all rows again from
 * threadSummary, selectionMode and excludeLoggedInUser. Each participant becomes a User, taken
 * from DataCache when it has one and otherwise built from the participant's key and name.
 * Selection mode is a flag that showActionButton only ever sets. It changes how rows are built:
 * checkboxes in place of text rows, and no group row. selectedUsers persists across rebuilds and
 * is emptied only by setThreadSummary, so a rebuild restores the checks.
 */
package com.facebook.orca.contactcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.auth.module.UserKey_ViewerContextUserKeyMethodAutoProvider;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.cache.DataCache;
import com.facebook.user.model.User;
import com.facebook.user.model.UserBuilder;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The people in a thread, one row each, under a row for a named group itself. A tap on a person or
 * on the group goes to the listener. With the action button shown, the rows can be selected
 * instead (each change goes to the listener) and the button acts on the selection.
 */
public class ThreadMembersView extends LinearLayout {

  /** Hears the taps on the view; each method does nothing unless overridden. */
  public interface Listener {
    default void onUserClicked(User user) {
    }

    default void onThreadClicked() {
    }

    default void onUserSelectionChanged(User user) {
    }

    default void onActionButtonClicked() {
    }
  }

  /**
   * Gives the full User for a participant's key. toUser reads it once per row on every rebuild.
   */
  private final DataCache dataCache;
  /**
   * Read on every rebuild, so the exclusion compares against whoever is the viewer at that moment.
   */
  private final Provider<UserKey> loggedInUserKeyProvider;
  /**
   * Holds every row inside the scroll view. Only rebuildRows adds views to it or removes them.
   */
  private final LinearLayout rowsContainer;
  private final Button actionButton;
  @Nullable private Listener listener;
  @Nullable private ThreadSummary threadSummary;
  private boolean excludeLoggedInUser;
  /**
   * When true, rows are CheckBoxes that add to or remove from selectedUsers, and the named group
   * row is left out.
   */
  private boolean selectionMode;
  /**
   * Matched by User equality. A rebuild caused by setExcludeLoggedInUser does not clear it, so a
   * user selected before being hidden stays in the selection.
   */
  private final List<User> selectedUsers = Lists.newArrayList();

  public ThreadMembersView(Context context) {
    this(context, null);
  }

  public ThreadMembersView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    FbInjector injector = FbInjector.get(context);
    dataCache = DataCache.getInstance(injector);
    loggedInUserKeyProvider = UserKey_ViewerContextUserKeyMethodAutoProvider.getProvider(injector);

    ScrollView scrollView = new ScrollView(context);
    rowsContainer = new LinearLayout(context);
    rowsContainer.setOrientation(VERTICAL);
    scrollView.addView(rowsContainer);
    // A height of 0 with weight 1 makes the scroll view take all the height left after the action
    // button.
    addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

    actionButton = new Button(context);
    actionButton.setVisibility(GONE);
    actionButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onActionButtonClicked();
        }
      }
    });
    addView(actionButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public void setListener(@Nullable Listener listener) {
    this.listener = listener;
  }

  public void setThreadSummary(ThreadSummary threadSummary) {
    this.threadSummary = threadSummary;
    // Emptied before the rebuild, so no checks carry over from the previous thread's rows.
    selectedUsers.clear();
    rebuildRows();
  }

  /** Leaves the viewer out of the list (for instance when the list picks people to remove). */
  public void setExcludeLoggedInUser(boolean excludeLoggedInUser) {
    this.excludeLoggedInUser = excludeLoggedInUser;
    rebuildRows();
  }

  public void setActionCaption(String caption) {
    actionButton.setText(caption);
  }

  /** Shows the action button; the rows are then selected by a tap. */
  public void showActionButton() {
    selectionMode = true;
    actionButton.setVisibility(VISIBLE);
    rebuildRows();
  }

  public void setActionButtonEnabled(boolean enabled) {
    actionButton.setEnabled(enabled);
  }

  public ImmutableList<User> getSelectedUsers() {
    // A copy, so later taps do not change a list that was already returned.
    return ImmutableList.copyOf(selectedUsers);
  }

  private void rebuildRows() {
    // Cleared before the null check, so a null summary leaves the view with no rows.
    rowsContainer.removeAllViews();
    if (threadSummary == null) {
      return;
    }
    if (!selectionMode && threadSummary.hasName()) {
      TextView threadRow = newRow(threadSummary.name);
      threadRow.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          if (listener != null) {
            listener.onThreadClicked();
          }
        }
      });
      rowsContainer.addView(threadRow);
    }
    // A null viewer key makes userKey.equals return false, so no one is excluded.
    UserKey loggedInUserKey = loggedInUserKeyProvider.get();
    for (ThreadParticipant participant : threadSummary.participants) {
      UserKey userKey = participant.getUserKey();
      // A participant with no user key is always listed, even when excludeLoggedInUser is set.
      if (excludeLoggedInUser && userKey != null && userKey.equals(loggedInUserKey)) {
        continue;
      }
      rowsContainer.addView(newUserRow(toUser(participant)));
    }
  }

  private View newUserRow(final User user) {
    if (!selectionMode) {
      TextView row = newRow(user.getDisplayName());
      row.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          if (listener != null) {
            listener.onUserClicked(user);
          }
        }
      });
      return row;
    }
    // A CheckBox toggles itself before its click listener runs, so isChecked below already gives
    // the new state.
    final CheckBox row = new CheckBox(getContext());
    row.setText(user.getDisplayName());
    // Restores the check after a rebuild, using the same User equality as selectedUsers.
    row.setChecked(selectedUsers.contains(user));
    row.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (row.isChecked()) {
          selectedUsers.add(user);
        } else {
          selectedUsers.remove(user);
        }
        if (listener != null) {
          listener.onUserSelectionChanged(user);
        }
      }
    });
    return row;
  }

  private TextView newRow(@Nullable String text) {
    TextView row = new TextView(getContext());
    row.setText(text);
    // Padding of 12 dp converted to pixels and truncated. For example, a density of 1.5 gives 18
    // px and a density of 2.0 gives 24 px.
    int padding = (int) (12 * getResources().getDisplayMetrics().density);
    row.setPadding(padding, padding, padding, padding);
    return row;
  }

  /** The cached user of the participant, else one made from the participant's key and name. */
  private User toUser(ThreadParticipant participant) {
    UserKey userKey = participant.getUserKey();
    User cached = dataCache.getUser(userKey);
    if (cached != null) {
      return cached;
    }
    ParticipantInfo info = participant.getParticipantInfo();
    // Built from the key's type and id. The name is null when the participant has no
    // ParticipantInfo.
    return new UserBuilder()
        .setId(userKey.getType(), userKey.getId())
        .setName(info == null ? null : info.getName())
        .build();
  }
}
