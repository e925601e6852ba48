/*
 * Shows the viewer's friends in a list the search box filters and keeps the friends the user has
 * picked. Dependencies are fetched once in onFragmentCreate; the views are found in onViewCreated,
 * which also wires the adapter, row clicks and the search box and starts the friend load off the
 * UI thread. selectedTokens outlives the views: toggleToken changes it, redraws the picked-token
 * strip from it and refreshes the adapter. onDestroyView cancels the load and drops the views, so
 * late callbacks and redraws find null views and do nothing.
 */
package com.facebook.widget.friendselector;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.android.InputMethodManagerMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.UserIterator;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.inject.FbInjector;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.ImmutableSectionedListSection;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.facebook.widget.tokenizedtypeahead.model.BaseTokenMatcher;
import com.facebook.widget.tokenizedtypeahead.model.SimpleUserToken;
import com.facebook.widget.tokenizedtypeahead.ui.listview.DefaultViewFactory;
import com.facebook.widget.tokenizedtypeahead.ui.listview.TypeaheadAdapter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * A screen that picks friends: a search box over the viewer's friends, a list with sticky
 * section headers, and the picked friends shown as round tokens above the search box. Tapping a
 * friend picks or unpicks it. Subclasses decide what the picks are for.
 */
public abstract class GenericFriendsSelectorFragment extends FbFragment {

  /**
   * Picks in the order they were made; it stays when the view is destroyed and rebuilt, since only
   * onDestroyView's view fields are cleared.
   */
  private final List<BaseToken> selectedTokens = Lists.newArrayList();

  private TypeaheadAdapterWithStickyHeader adapter;
  private final NameTokenMatcher tokenMatcher = new NameTokenMatcher();
  private UserIterators userIterators;
  private ListeningExecutorService backgroundExecutor;
  private Executor uiExecutor;
  private InputMethodManager inputMethodManager;

  /**
   * These four are set only between onViewCreated and onDestroyView; code that may run outside
   * that span checks them for null.
   */
  @Nullable private BetterListView listView;
  @Nullable private EditText searchInput;
  @Nullable private LinearLayout selectedTokensView;
  @Nullable private ListenableFuture<List<SimpleUserToken>> friendsFuture;

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    FbInjector injector = getInjector();
    adapter = TypeaheadAdapterWithStickyHeader.getInstance(injector);
    userIterators = UserIterators.getInstance(injector);
    backgroundExecutor = ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector);
    uiExecutor = injector.getInstanceWithAnnotation(Executor.class, ForUiThread.class);
    inputMethodManager = InputMethodManagerMethodAutoProvider.getInputMethodManager(injector);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.friends_selector_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    selectedTokensView = (LinearLayout) view.findViewById(R.id.friends_selector_selected_tokens);
    searchInput = (EditText) view.findViewById(R.id.friends_selector_search);
    listView = (BetterListView) view.findViewById(R.id.friends_selector_list);
    // Null as the added token, so no token springs in when the strip is rebuilt for a new view.
    updateSelectedTokensView(null);

    adapter.init(tokenMatcher, getViewFactory());
    adapter.setSelectedTokens(selectedTokens);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        // Only BaseToken items can be toggled; a click on any other item does nothing.
        Object item = adapter.getItem(position);
        if (item instanceof BaseToken) {
          toggleToken((BaseToken) item);
        }
      }
    });
    searchInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs on every edit, including the clearing done by handleBackNavigation, which filters
        // by the empty query.
        adapter.getTokenFilter().filter(s.toString());
      }
    });
    loadFriends();
  }

  /** The rows of the list; subclasses may show more than the default rows. */
  protected TypeaheadAdapter.ViewFactory getViewFactory() {
    return new DefaultViewFactory(true);
  }

  /** The picked friends, in the order they were picked. */
  protected final List<BaseToken> getSelectedTokens() {
    // A copy, so later toggles do not change a list already handed out.
    return ImmutableList.copyOf(selectedTokens);
  }

  /** Picks the token if it is not picked yet, unpicks it otherwise. */
  protected void toggleToken(BaseToken token) {
    // contains and remove go by equals. Unpicking is always allowed; only picking requires the
    // token to be pickable and enabled.
    if (selectedTokens.contains(token)) {
      selectedTokens.remove(token);
      updateSelectedTokensView(null);
    } else if (token.isPickable() && token.isEnabled()) {
      selectedTokens.add(token);
      updateSelectedTokensView(token);
    }
    // Called on both paths (and when nothing changed) so the rows redraw their picked state.
    adapter.notifyDataSetChanged();
  }

  private void updateSelectedTokensView(@Nullable BaseToken added) {
    // Null before onViewCreated and after onDestroyView; the list still changes, and the next
    // onViewCreated draws it.
    if (selectedTokensView == null) {
      return;
    }
    // Rebuilds every token view from the list, so removals and order need no bookkeeping here.
    selectedTokensView.removeAllViews();
    for (BaseToken token : selectedTokens) {
      SelectedFriendItemView tokenView = new SelectedFriendItemView(getContext());
      tokenView.setToken(token);
      if (token == added) {
        // Only the token just picked springs in; the others are shown at full size.
        tokenView.resetScale();
      }
      selectedTokensView.addView(tokenView);
    }
    // With no picks the strip takes no space at all.
    selectedTokensView.setVisibility(selectedTokens.isEmpty() ? View.GONE : View.VISIBLE);
  }

  /**
   * Back on this screen first clears the search, then leaves the screen without a result.
   */
  public void handleBackNavigation() {
    if (searchInput != null) {
      inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
      // Two presses with text in the box: the first hides the keyboard and clears the text, the
      // second finishes the activity as cancelled.
      if (searchInput.length() > 0) {
        searchInput.setText("");
        return;
      }
    }
    // The activity is null once the fragment is detached; then back does nothing more.
    Activity activity = getActivity();
    if (activity != null) {
      activity.setResult(Activity.RESULT_CANCELED);
      activity.finish();
    }
  }

  /** Reads the viewer's friends from the contacts store off the UI thread, sorted by name. */
  private void loadFriends() {
    friendsFuture = backgroundExecutor.submit(new Callable<List<SimpleUserToken>>() {
      @Override
      public List<SimpleUserToken> call() {
        List<SimpleUserToken> friends = Lists.newArrayList();
        UserIterator iterator = userIterators.createIterator(
            ContactCursorsQuery.create()
                .setLinkTypes(ContactLinkType.FRIENDS)
                .setSortKey("sort_name_key"));
        // The iterator is closed even when reading fails or the thread is interrupted by
        // cancel(true) in onDestroyView.
        try {
          while (iterator.hasNext()) {
            friends.add(new SimpleUserToken(iterator.next()));
          }
        } finally {
          iterator.close();
        }
        return friends;
      }
    });
    // The callback runs on the UI thread, where the adapter and the views are used.
    Futures.addCallback(friendsFuture, new FutureCallback<List<SimpleUserToken>>() {
      @Override
      public void onSuccess(List<SimpleUserToken> friends) {
        // A load that finishes after onDestroyView must not touch the adapter; the null view is
        // the sign that the screen is gone.
        if (listView == null) {
          return;
        }
        adapter.setSections(ImmutableList.of(new ImmutableSectionedListSection<SimpleUserToken>(
            getString(R.string.friends_selector_friends_section), friends)));
      }

      @Override
      public void onFailure(Throwable throwable) {
        // The list stays empty.
      }
    }, uiExecutor);
  }

  /**
   * Matches the friends already loaded by the words of their names, so it never reads the
   * contacts store and may run on any thread: "jo sm" matches "John Smith".
   */
  private static class NameTokenMatcher implements BaseTokenMatcher {
    /**
     * Written by setQuery and read by matches, which may run on different threads; volatile makes
     * each call see the newest array, which is replaced whole and never changed in place.
     */
    private volatile String[] queryWords = new String[0];

    @Override
    public void setQuery(String query) {
      // Trimming first keeps a leading space from making an empty first word. The empty query
      // gives the single word "", which every name word starts with, so every named friend
      // matches.
      queryWords = query.trim().toLowerCase(Locale.getDefault()).split("\\s+");
    }

    @Override
    public boolean matches(BaseToken token) {
      String displayName = token.getDisplayName();
      if (displayName == null) {
        return false;
      }
      // Each query word needs some name word starting with it, in any order: "sm jo" matches "John
      // Smith" too, and two query words may match the same name word.
      String[] nameWords = displayName.toLowerCase(Locale.getDefault()).split("\\s+");
      for (String queryWord : queryWords) {
        boolean found = false;
        for (String nameWord : nameWords) {
          if (nameWord.startsWith(queryWord)) {
            found = true;
            break;
          }
        }
        if (!found) {
          return false;
        }
      }
      return true;
    }
  }

  @Override
  public void onDestroyView() {
    if (friendsFuture != null) {
      // Cancelling fails the future, so the onFailure callback runs and leaves the list as it is;
      // cancel(true) also interrupts the load if it is running.
      friendsFuture.cancel(true);
      friendsFuture = null;
    }
    if (listView != null) {
      listView.setOnItemClickListener(null);
    }
    // Nulling the views makes later load callbacks and token redraws stop early instead of using
    // views of a destroyed layout.
    listView = null;
    searchInput = null;
    selectedTokensView = null;
    super.onDestroyView();
  }
}
