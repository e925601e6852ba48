package com.facebook.tagging.conversion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.facebook.R;
import com.facebook.auth.module.User_LoggedInUserMethodAutoProvider;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.model.FacebookProfile;
import com.facebook.ui.futures.FuturesManager;
import com.facebook.user.model.User;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.ImmutableSectionedListSection;
import com.facebook.widget.tokenizedtypeahead.TokenPickerTokenUtil;
import com.facebook.widget.tokenizedtypeahead.TokenSpan;
import com.facebook.widget.tokenizedtypeahead.TokenizedAutoCompleteTextView;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.facebook.widget.tokenizedtypeahead.model.SimpleUserToken;
import com.facebook.widget.tokenizedtypeahead.ui.listview.DefaultViewFactory;
import com.facebook.widget.tokenizedtypeahead.ui.listview.TypeaheadAdapter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Picks friends: a tokenized text field over a list with a suggestions section and an
 * all-friends section. Picked friends show as tokens in the field and as picked rows; tapping a
 * row picks or unpicks it, typing filters the rows. Subclasses fill the sections (setupViews) and
 * turn the picked tokens into their result (applyTokenSelection); the done button hands the media
 * items and the picked friends back to the hosting activity.
 */
public abstract class FriendSuggestionsAndSelectorFragment extends FbFragment {

  /** The sections of the list; a section's ordinal is its index in the adapter. */
  public enum SectionType {
    SUGGESTIONS,
    ALL_FRIENDS
  }

  /** Argument: the ids of the friends picked when the screen opens (a long array). */
  public static final String EXTRA_PRESELECTED_IDS = "extra_preselected_ids";
  /** Argument: whether the prefilled tags of the media items are loaded (a boolean). */
  public static final String EXTRA_PREFILLED_TAGS_LOADED = "extra_prefilled_tags_loaded";
  /** Argument and result: the media items being tagged. */
  public static final String EXTRA_MEDIA_ITEMS = "extra_media_items";
  /** Result: the picked friends, as FacebookProfiles. */
  public static final String EXTRA_FULL_PROFILES = "full_profiles";

  protected View rootView;
  protected TokenizedAutoCompleteTextView tokenizedTextView;
  protected TypeaheadAdapter adapter;
  /** Never null: empty when the arguments name no friend. */
  protected Set<Long> preselectedIds;
  /** Tokens of preselected friends, added while the friends load; picked once they are shown. */
  protected final List<SimpleUserToken> preselectedTokens =
      Collections.synchronizedList(Lists.<SimpleUserToken>newArrayList());
  protected ListeningExecutorService executorService;
  protected FuturesManager futureManager;
  protected UserIterators userIterators;
  protected TokenPickerTokenUtil userTransformer;

  private UserTokenMatcher tokenMatcher;
  private Provider<User> loggedInUserProvider;
  /** The picked tokens, each instance once; several instances may stand for the same user. */
  private final List<BaseToken> selectedTokens = Lists.newArrayList();
  @Nullable private BetterListView listView;

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    FbInjector injector = getInjector();
    adapter = TypeaheadAdapter.newInstance(injector);
    executorService = ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector);
    futureManager = FuturesManager.getInstance(injector);
    userIterators = UserIterators.getInstance(injector);
    userTransformer = TokenPickerTokenUtil.getInstance(injector);
    tokenMatcher = injector.getInstance(UserTokenMatcher.class);
    loggedInUserProvider = User_LoggedInUserMethodAutoProvider.getProvider(injector);
    preselectedIds = Sets.newHashSet();
    long[] ids = getArguments() == null ? null : getArguments().getLongArray(EXTRA_PRESELECTED_IDS);
    if (ids != null) {
      for (long id : ids) {
        preselectedIds.add(id);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.friend_suggestions_and_selector_fragment, container, false);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    tokenizedTextView = (TokenizedAutoCompleteTextView) view.findViewById(R.id.friend_suggestions_text);
    listView = (BetterListView) view.findViewById(R.id.friend_suggestions_list);

    adapter.init(tokenMatcher, new DefaultViewFactory(true));
    adapter.setSections(ImmutableList.of(
        new ImmutableSectionedListSection<SimpleUserToken>(),
        new ImmutableSectionedListSection<SimpleUserToken>()));
    adapter.setSelectedTokens(selectedTokens);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        Object item = adapter.getItem(position);
        if (!(item instanceof BaseToken)) {
          return;
        }
        BaseToken token = (BaseToken) item;
        if (indexOfInstance(token) >= 0) {
          setTokenSelected(token, tokenizedTextView, false);
        } else {
          onTokenAdded(token, tokenizedTextView);
        }
        // The row picked takes the place of what was typed to find it.
        tokenizedTextView.clearUserEnteredText();
      }
    });
    tokenizedTextView.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        adapter.getTokenFilter().filter(tokenizedTextView.getUserEnteredPlainText());
      }
    });
    view.findViewById(R.id.friend_suggestions_done).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finishWithSelection();
      }
    });

    setupViews(getArguments() != null && getArguments().getBoolean(EXTRA_PREFILLED_TAGS_LOADED));
  }

  /**
   * Fills the sections once the views are ready.
   *
   * @param isPrefilledTagsLoaded whether the media items' prefilled tags are to be applied too
   */
  public abstract void setupViews(boolean isPrefilledTagsLoaded);

  /**
   * Turns the picked tokens into the result: changes the media items' tags and adds the picked
   * friends to selectedFriends. removedPrefilledTagsIds starts empty.
   *
   * @return whether anything was added or removed
   */
  protected abstract boolean applyTokenSelection(
      @Nullable ArrayList<MediaItem> mediaItems,
      List<BaseToken> selectedTokens,
      Set<Long> removedPrefilledTagsIds,
      Set<FacebookProfile> selectedFriends);

  /** A row was tapped whose token is not picked: picks it. */
  protected void onTokenAdded(BaseToken addedToken, TokenizedAutoCompleteTextView textView) {
    setTokenSelected(addedToken, textView, true);
  }

  /**
   * Picks or unpicks this token. The field shows one token per user, for as long as any picked
   * token stands for that user.
   */
  protected void setTokenSelected(
      BaseToken token, TokenizedAutoCompleteTextView textView, boolean selected) {
    int index = indexOfInstance(token);
    if (selected && index < 0) {
      selectedTokens.add(token);
      textView.addToken(token);
    } else if (!selected && index >= 0) {
      selectedTokens.remove(index);
      if (!selectedTokens.contains(token)) {
        textView.minusTokenWithValue(token);
      }
    }
    adapter.setSelectedTokens(ImmutableList.copyOf(selectedTokens));
  }

  /** Unpicks every token. */
  protected void removeAllTags() {
    selectedTokens.clear();
    tokenizedTextView.clearTokens();
    adapter.setSelectedTokens(ImmutableList.<BaseToken>of());
  }

  protected SimpleUserToken getLoggedInUserToken() {
    return new SimpleUserToken(loggedInUserProvider.get());
  }

  /** Shows the friends in the all-friends section and picks the preselected ones. */
  protected void showAllFriends(ImmutableList<SimpleUserToken> friendTokens) {
    adapter.setSection(
        SectionType.ALL_FRIENDS.ordinal(),
        new ImmutableSectionedListSection<SimpleUserToken>(
            getString(R.string.friends_selector_friends_section), friendTokens));
    synchronized (preselectedTokens) {
      for (SimpleUserToken token : preselectedTokens) {
        setTokenSelected(token, tokenizedTextView, true);
      }
    }
  }

  private int indexOfInstance(BaseToken token) {
    for (int i = 0; i < selectedTokens.size(); i++) {
      if (selectedTokens.get(i) == token) {
        return i;
      }
    }
    return -1;
  }

  /**
   * The tokens in the field are the picked ones. The result is OK when the selection changed
   * anything, canceled otherwise; both carry the media items and the picked friends.
   */
  private void finishWithSelection() {
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    ArrayList<MediaItem> mediaItems =
        getArguments() == null ? null : getArguments().<MediaItem>getParcelableArrayList(EXTRA_MEDIA_ITEMS);
    List<BaseToken> pickedTokens = Lists.newArrayList();
    for (TokenSpan span : tokenizedTextView.getPickedTokenSpans()) {
      pickedTokens.add(span.getToken());
    }
    Set<FacebookProfile> selectedFriends = Sets.newLinkedHashSet();
    boolean changed = applyTokenSelection(
        mediaItems, pickedTokens, Sets.<Long>newHashSet(), selectedFriends);
    Intent result = new Intent();
    if (mediaItems != null) {
      result.putParcelableArrayListExtra(EXTRA_MEDIA_ITEMS, mediaItems);
    }
    result.putParcelableArrayListExtra(EXTRA_FULL_PROFILES, Lists.newArrayList(selectedFriends));
    activity.setResult(changed ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
    activity.finish();
  }

  @Override
  public void onDestroyView() {
    if (listView != null) {
      listView.setOnItemClickListener(null);
    }
    listView = null;
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    futureManager.cancelAll();
    super.onDestroy();
  }
}
