/*
 * Lets the user pick friends for a custom audience through a tokenized typeahead and reports the
 * picks as audience members. Friends load once on a background executor through the $1 task and
 * arrive in the $2 callback, which fills the friends section and calls onFriendsLoaded. That
 * method preselects existing audience members, hides the loading view and refreshes the summary.
 * The $3 watcher and $4 listener, returned from createTextWatcher and createItemClickListener,
 * route typing and taps into onTokenSelected and updateSelectionSummary. updateSelectionSummary
 * acts only once the loading view is gone; it then notifies the selection updater and sets the
 * header text.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.facebook.R;
import com.facebook.common.errorreporting.SoftError;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLPrivacyAudienceMember;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.tokenizedtypeahead.TokenizedAutoCompleteTextView;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.facebook.widget.tokenizedtypeahead.model.SimpleUserToken;
import com.facebook.widget.tokenizedtypeahead.ui.listview.TypeaheadAdapter;
import com.facebook.widget.tokenizedtypeahead.ui.listview.UserSectionedListSection;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import javax.inject.Inject;

public class CustomPrivacyTypeaheadFragment extends PrivacyTypeaheadFragmentBase {

  private static final Class<?> logTag = CustomPrivacyTypeaheadFragment.class;

  /**
   * Package-visible because the $1 loading task reads it to create the friends iterator.
   */
  UserIterators userIterators;
  private AndroidThreadUtil androidThreadUtil;
  private ListeningExecutorService listeningExecutorService;
  /**
   * Optional source of members already in the audience; when it is null, onFriendsLoaded
   * preselects nothing.
   */
  private AbstractProvider<List<GraphQLPrivacyAudienceMember>> audienceProvider;
  private CustomPrivacyTypeaheadFragment$CustomPrivacySelectionUpdater selectionUpdater;
  private FbTextView exclusionHeaderText;
  /**
   * The pending friend load, kept so onDestroyView can cancel it; null before loading starts and
   * after the view is destroyed.
   */
  private ListenableFuture<ImmutableList<SimpleUserToken>> friendsFuture;

  /**
   * A null updater throws NullPointerException here, whereas setAudienceProvider accepts null.
   */
  public void setSelectionUpdater(CustomPrivacyTypeaheadFragment$CustomPrivacySelectionUpdater updater) {
    Preconditions.checkNotNull(updater);

    selectionUpdater = updater;
  }

  public void setAudienceProvider(AbstractProvider<List<GraphQLPrivacyAudienceMember>> provider) {
    audienceProvider = provider;
  }

  @Override
  protected void loadFriendsIfNeeded() {
    super.loadFriendsIfNeeded();
    if (!isExclusionListHidden()) {
      loadFriends();
    }
  }

  private void loadFriends() {
    // Relies on the executor and thread util injected in onCreate, so it must run after that; the
    // result comes back through the $2 callback.
    friendsFuture = listeningExecutorService.submit(new CustomPrivacyTypeaheadFragment$1(this));
    androidThreadUtil.addCallback(friendsFuture, new CustomPrivacyTypeaheadFragment$2(this));
  }

  final void onFriendsLoaded() {
    // Existing tokens are cleared first so a repeated load does not add preselected members twice;
    // the view is then enabled and made fully opaque.
    tokenView.clearTokens();
    tokenView.setEnabled(true);
    ViewHelper.setAlpha(tokenView, 1f);

    // Preselect the members that are already part of the audience
    if (audienceProvider != null) {
      // Members are matched to friend tokens by id; a member with no matching friend token is
      // skipped.
      for (GraphQLPrivacyAudienceMember existingMember : audienceProvider.get()) {
        SimpleUserToken friendToken = findFriendToken(existingMember.id);
        if (friendToken != null) {
          tokenView.addToken((BaseToken) friendToken);
        }
      }
    }
    // Hiding the loading view has to come before updateSelectionSummary, which does nothing while
    // the loading view is visible.
    loadingView.setVisibility(View.GONE);
    updateSelectionSummary();
  }

  /**
   * Returns null when the friends section has not been installed yet, i.e. before the $2 callback
   * has run.
   */
  private SimpleUserToken findFriendToken(String id) {
    UserSectionedListSection searchSection =
        (UserSectionedListSection) typeaheadAdapter.getSection(PrivacyTypeaheadFragmentBase$PrivacyIndices.FRIENDS);
    if (searchSection == null) {
      return null;
    }
    return searchSection.findTokenById(id);
  }

  @Override
  protected void onTokenSelected(BaseToken token, TokenizedAutoCompleteTextView tokensView) {
    // Only user tokens are expected here
    List<BaseToken> tokens = getSelectedTokens(tokensView);

    // Non-user tokens are reported as a soft error naming the token's type and are otherwise
    // ignored, leaving the selection and typed text unchanged.
    if (token.type != BaseToken.Type.USER) {
      errorReporter.softReport(SoftError.newBuilder(
          logTag.getSimpleName(),
          StringLocaleUtil.format(
              "Unexpected selected option token of type %s",
              new Object[]{token.type.name()})).build());
      return;
    }
    // Toggles the token: one not yet selected is added, one already selected is removed.
    if (!tokens.contains(token)) {
      tokensView.addToken(token);
    } else {
      tokensView.removeToken(token, true);
    }
    // Typed text is cleared after each toggle so the next search starts empty, and the summary is
    // recomputed from the updated tokens.
    tokensView.clearUserEnteredText();
    updateSelectionSummary();
  }

  final void updateSelectionSummary() {
    List<BaseToken> tokens = getSelectedTokens(tokenView);

    // Before the loading view is gone, the updater is not called and the header text is left
    // unchanged.
    if (isExclusionListHidden()) {
      List<GraphQLPrivacyAudienceMember> currentMembers =
          Lists.newArrayList();
      for (BaseToken excludedFriendToken : tokens) {
        SimpleUserToken excludedFriend = (SimpleUserToken) excludedFriendToken;
        // Each selected token is cast to SimpleUserToken; toAudienceMember returns null only for a
        // null token, so only null entries are dropped.
        if (toAudienceMember(excludedFriend) != null) {
          currentMembers.add(toAudienceMember(excludedFriend));
        }
      }

      if (selectionUpdater != null) {
        // The updater gets a new list on every call, including an empty one when nothing is
        // selected.
        selectionUpdater.onSelectionChanged(currentMembers);
      }
      // With at least one member the header uses the count format, e.g. three selected tokens give
      // the string formatted with 3; otherwise it shows the plain friends string.
      if (!currentMembers.isEmpty()) {
        exclusionHeaderText.setText(getString(R.string.custom_audience_friends_except_n, new Object[]{currentMembers.size()}));
      } else {
        exclusionHeaderText.setText(getString(R.string.privacy_friends));
      }
    }
  }

  /**
   * Builds a member from the token's user key id and name, typed as a User object; a null token
   * gives null.
   */
  protected GraphQLPrivacyAudienceMember toAudienceMember(SimpleUserToken token) {
    if (token == null) {
      return null;
    }
    return new GraphQLPrivacyAudienceMember.Builder()
        .setId(token.getUserKey().getId())
        .setName(token.getName())
        .setObjectType(new GraphQLObjectType(GraphQLObjectType.ObjectType.User))
        .build();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.composer_audience_exclusion_typeahead_fragment;
  }

  @Override
  protected TextWatcher createTextWatcher() {
    return new CustomPrivacyTypeaheadFragment$3(this);
  }

  @Override
  protected AdapterView.OnItemClickListener createItemClickListener() {
    return new CustomPrivacyTypeaheadFragment$4(this);
  }

  @Override
  protected TypeaheadAdapter.ViewFactory createExcludedItemViewFactory() {
    return new CustomPrivacyTypeaheadFragment$ExcludedItemViewFactory();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection follows super.onCreate, so the injected fields are still unset during the base
    // class's onCreate.
    inject(CustomPrivacyTypeaheadFragment.class, this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);

    // Looked up in the root view returned by the base class, which has to contain this id.
    exclusionHeaderText = (FbTextView) rootView.findViewById(R.id.exclusion_to_header_text);

    // Set the color of the tokens to be red
    tokenView.setTokenTextColor(getResources().getColor(R.color.fbui_red));

    return rootView;
  }

  @Override
  public void onDestroyView() {
    // Cancels a load still in progress, with interruption, before the base class tears the view
    // down; the field is then cleared so no finished or cancelled future is held.
    if (friendsFuture != null) {
      friendsFuture.cancel(true);
      friendsFuture = null;
    }
    super.onDestroyView();
  }

  @Inject
  public final void injectDependencies(
      AndroidThreadUtil androidThreadUtil,
      @DefaultExecutorService ListeningExecutorService listeningExecutorService,
      UserIterators userIterators) {
    // Only these three are injected; the audience provider and selection updater come from their
    // setters.
    this.androidThreadUtil = androidThreadUtil;
    this.listeningExecutorService = listeningExecutorService;
    this.userIterators = userIterators;
  }

  private static <T extends InjectableComponentWithContext> void inject(Class<T> clazz, T instance) {
    Context context = instance.getContext();
    injectWithContext(clazz, instance, context);
  }

  private static void injectWithContext(Class clazz, Object instance, Context context) {
    // Each dependency is fetched from the injector for the fragment's context and passed to
    // injectDependencies in one call.
    FbInjector injector = FbInjector.get(context);
    CustomPrivacyTypeaheadFragment fragment = (CustomPrivacyTypeaheadFragment) instance;
    fragment.injectDependencies(
        (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector),
        (ListeningExecutorService) ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        (UserIterators) UserIterators.getInstance(injector));
  }

  private boolean isExclusionListHidden() {
    // False when loadingView is null; true only once it exists and is GONE, which onFriendsLoaded
    // sets.
    return loadingView != null && loadingView.getVisibility() == View.GONE;
  }
}
