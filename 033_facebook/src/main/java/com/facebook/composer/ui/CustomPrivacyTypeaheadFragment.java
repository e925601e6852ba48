/*
 * Lets the user pick friends and friend lists to exclude from a custom privacy audience, and
 * reports the picks as GraphQLPrivacyAudienceMember lists. onCreateView styles the input red and
 * puts it into a disabled loading state. showInput adds the friend-list section when the gate is
 * on and starts an off-thread friend load. The load's UI-thread callback fills the FRIENDS section
 * and calls onFriendsLoaded. The loading indicator's visibility acts as the loaded flag, and until
 * it is GONE, updateExcludedMembers does nothing. Each later pick or count change goes through
 * updateExcludedMembers, which sends the members to the updater and the header text.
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
import com.facebook.common.util.TriState;
import com.facebook.composer.TriState_IsFriendsExceptListsEnabledGatekeeperAutoProvider;
import com.facebook.composer.gating.IsFriendsExceptListsEnabled;
import com.facebook.composer.privacy.UserAndFriendlistTokenMatcher;
import com.facebook.composer.ui.audience.AudienceTypeaheadUtil;
import com.facebook.composer.ui.audience.FriendlistOptionsSection;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLPrivacyAudienceMember;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.listview.ExpandableSectionedListSection;
import com.facebook.widget.tokenizedtypeahead.TokenizedAutoCompleteTextView;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.facebook.widget.tokenizedtypeahead.model.BaseTokenMatcher;
import com.facebook.widget.tokenizedtypeahead.model.SimpleFriendlistToken;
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
import javax.inject.Provider;
import com.facebook.graphql.model.GraphQLPrivacyAudienceMember$Builder;

public class CustomPrivacyTypeaheadFragment extends PrivacyTypeaheadFragmentBase {
  /**
   * Package-visible so the friend-loading task can create its iterator.
   */
  UserIterators userIterators;

  private AudienceTypeaheadUtil audienceTypeaheadUtil;

  /**
   * Package-visible so the load callback can choose the section title.
   */
  Provider<TriState> isFriendsExceptListsEnabled;

  private AndroidThreadUtil threadUtil;
  private ListeningExecutorService executorService;
  /**
   * Kept so that onDestroy can cancel a load that is still running.
   */
  private ListenableFuture<ImmutableList<SimpleUserToken>> friendsLoadFuture;

  private UserAndFriendlistTokenMatcher tokenMatcher;

  /**
   * Its simple name is used as the category of soft errors from onTokenSelected.
   */
  private static final Class<?> errorClass = CustomPrivacyTypeaheadFragment.class;

  /**
   * Pointer to the view displaying the currently excluded places/tokens
   */
  private FbTextView excludedHeaderText;

  /**
   * Updates the list of audience members excluded from the final result
   */
  private CustomPrivacyTypeaheadFragment$ExcludedMembersSelectionUpdater excludedMembersUpdater;

  /**
   * Provides a way to get the previously excluded audience members
   */
  private AbstractProvider<List<GraphQLPrivacyAudienceMember>> excludedMembersProvider;

  /**
   * Provides a way to get previously excluded audience options
   */
  private AbstractProvider<List<GraphQLPrivacyOption>> excludedOptionsProvider;

  /**
   * Pointer to the view that should display while we are asynchronously loading the friendlist
   */
  private View loadingIndicator;

  public void setExcludedMembersUpdater(
      CustomPrivacyTypeaheadFragment$ExcludedMembersSelectionUpdater excludedMembersUpdater) {
    // Rejects null at once by throwing. The other two setters accept null.
    Preconditions.checkNotNull(excludedMembersUpdater);
    this.excludedMembersUpdater = excludedMembersUpdater;
  }

  public void setExcludedMembersProvider(
      AbstractProvider<List<GraphQLPrivacyAudienceMember>> excludedMembersProvider) {
    this.excludedMembersProvider = excludedMembersProvider;
  }

  public void setExcludedOptionsProvider(
      AbstractProvider<List<GraphQLPrivacyOption>> excludedOptionsProvider) {
    this.excludedOptionsProvider = excludedOptionsProvider;
  }

  /**
   * Replaces all tokens with one LoadingToken, disables the input at half opacity and shows the
   * spinner. Showing the spinner also makes isLoaded false.
   */
  public void hideKeyboard() {
    autocompleteInput.clearTokens();
    autocompleteInput.addToken(new LoadingToken(getContext()));
    autocompleteInput.setEnabled(false);
    autocompleteInput.setVisibility(View.VISIBLE);
    ViewHelper.setAlpha(autocompleteInput, 0.5f);
    loadingIndicator.setVisibility(View.VISIBLE);
  }

  @Override
  protected void showInput() {
    super.showInput();
    // When the gate is on, addFriendlistSection calls get on both providers without a null check,
    // so both must be set before this runs.
    if (isFriendsExceptListsEnabled.get().asBoolean(false)) {
      addFriendlistSection();
    }
    // Once the spinner is GONE, friends are already in the adapter and no new load starts.
    if (!isLoaded()) {
      loadFriendsAsync();
    }
  }

  private void addFriendlistSection() {
    // The previously excluded options and members are handed to the util together with the new
    // section.
    ExpandableSectionedListSection<SimpleFriendlistToken> section =
        audienceTypeaheadUtil.createFriendlistSection(
            excludedOptionsProvider.get(),
            excludedMembersProvider.get());
    adapter.setSection(CustomPrivacyTypeaheadFragment$ExclusionSectionIndices.FRIENDLISTS, section);
  }

  private void loadFriendsAsync() {

    // The result is stored so that onDestroy can cancel it.
    friendsLoadFuture =
        executorService.submit(new CustomPrivacyTypeaheadFragment$1(this));

    // The callback touches views and the adapter, so it is delivered on the UI thread.
    threadUtil.addUiThreadCallback(
        friendsLoadFuture,
        new CustomPrivacyTypeaheadFragment$2(this));
  }

  final void onFriendsLoaded() {
    // Removes the LoadingToken placed by hideKeyboard before the saved exclusions are added back.
    autocompleteInput.clearTokens();
    autocompleteInput.setEnabled(true);
    ViewHelper.setAlpha(autocompleteInput, 1.0f);
    if (excludedMembersProvider != null) {
      List<GraphQLPrivacyAudienceMember> omittedMembers =
          excludedMembersProvider.get();
      // A saved member whose token is not found in the loaded sections is skipped.
      for (GraphQLPrivacyAudienceMember member : omittedMembers) {
        BaseToken token = toToken(member);
        if (token != null) {
          autocompleteInput.addToken(token);
        }
      }
    }
    // This must come before updateExcludedMembers, which is a no-op while the spinner is visible.
    loadingIndicator.setVisibility(View.GONE);
    updateExcludedMembers();
  }

  @Override
  protected void onTokenSelected(BaseToken token, TokenizedAutoCompleteTextView input) {
    List<BaseToken> selectedTokens = getPickedTokens(input);

    // Any other token type is only reported and leaves the input unchanged.
    if (token.type != BaseToken.Type.USER && token.type != BaseToken.Type.FRIENDLIST) {
      SoftError error = SoftError.newBuilder(
          errorClass.getSimpleName(),
          StringLocaleUtil.format(
              "Unexpected selected option token of type %s", new Object[] {token.type.name()}))
          .build();
      errorReporter.softReport(error);
    } else {
      // Picking a token that is already picked removes it again
      if (!selectedTokens.contains(token)) {
        input.addToken(token);
      } else {
        input.minusTokenWithValue(token);
      }
      input.refreshTokens();
      updateExcludedMembers();
    }
  }

  final void updateExcludedMembers() {
    List<BaseToken> pickedTokens = getPickedTokens(autocompleteInput);

    // Before loading ends, the input holds only the LoadingToken, so nothing is reported.
    if (isLoaded()) {
      List<GraphQLPrivacyAudienceMember> members = Lists.newArrayList();
      // Tokens of other types, and friend lists without an ID, become null and are dropped.
      for (BaseToken token : pickedTokens) {
        GraphQLPrivacyAudienceMember audienceMember = null;
        if (token.type == BaseToken.Type.USER) {
          audienceMember = toAudienceMember((SimpleUserToken) token);
        } else if (token.type == BaseToken.Type.FRIENDLIST) {
          audienceMember = friendlistToAudienceMember((SimpleFriendlistToken) token);
        }
        if (audienceMember != null) {
          members.add(audienceMember);
        }
      }

      // The updater is optional, but the header text is always set, even for an empty list.
      if (excludedMembersUpdater != null) {
        excludedMembersUpdater.update(members);
      }
      excludedHeaderText.setText(audienceTypeaheadUtil.getAudienceNamesText(getResources(), members));
    }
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
  protected AdapterView.OnItemClickListener getItemClickListener() {
    return new CustomPrivacyTypeaheadFragment$4(this);
  }

  private BaseToken toToken(GraphQLPrivacyAudienceMember member) {
    // Returns null when the type is missing or unknown, when the section is absent, or when the ID
    // is not in that section.
    if (member.getObjectType() == null) {
      return null;
    }
    if (member.getObjectType().getObjectType() == GraphQLObjectType.ObjectType.User) {
      UserSectionedListSection section =
          (UserSectionedListSection) adapter.getSection(
              CustomPrivacyTypeaheadFragment$ExclusionSectionIndices.FRIENDS);
      // A User member is matched by ID against the loaded friends. A FriendList member is matched
      // against the friend-list section.
      return section != null ? section.getTokenByKey(member.getId()) : null;
    } else if (member.getObjectType().getObjectType() == GraphQLObjectType.ObjectType.FriendList) {
      FriendlistOptionsSection section =
          (FriendlistOptionsSection) adapter.getSection(
              CustomPrivacyTypeaheadFragment$ExclusionSectionIndices.FRIENDLISTS);
      return section != null ? section.findFriendlistToken(member.getId()) : null;
    }
    return null;
  }

  protected GraphQLPrivacyAudienceMember toAudienceMember(final SimpleUserToken token) {
    if (token == null) {
      return null;
    }
    // Builds a User member from the token's user key ID and display name.
    return new GraphQLPrivacyAudienceMember$Builder()
        .setId(token.getUserKey().getId())
        .setName(token.getDisplayName())
        .setObjectType(new GraphQLObjectType(GraphQLObjectType.ObjectType.User))
        .build();
  }

  protected GraphQLPrivacyAudienceMember friendlistToAudienceMember(final SimpleFriendlistToken token) {
    // Returns null both for a null token and for a list without an ID, so callers must skip null.
    if (token == null || token.getFriendlistId() == null) {
      return null;
    }
    return new GraphQLPrivacyAudienceMember$Builder()
        .setId(token.getFriendlistId())
        .setName(token.getDisplayName())
        .setObjectType(new GraphQLObjectType(GraphQLObjectType.ObjectType.FriendList))
        .build();
  }

  @Override
  protected BaseTokenMatcher getTokenMatcher() {
    return tokenMatcher;
  }

  @Override
  protected TypeaheadAdapter.ViewFactory getViewFactory() {
    // Each call returns a new factory.
    return new CustomPrivacyTypeaheadFragment$ExcludedItemViewFactory();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Fills the injected fields through FbInjector, using the fragment's context.
    CustomPrivacyTypeaheadFragment.injectComponent(CustomPrivacyTypeaheadFragment.class, this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);

    // Relies on the base view created by super.onCreateView, including autocompleteInput.
    excludedHeaderText = (FbTextView) rootView.findViewById(R.id.exclusion_to_header_text);
    autocompleteInput.setTokenTextColor(getResources().getColor(R.color.fbui_red));
    autocompleteInput.setTokenIconColor(getResources().getColor(R.color.fbui_red));
    autocompleteInput.setSelectedTokenHighlightColor(
        TokenizedAutoCompleteTextView.SelectedTokenHighlightColor.RED);
    // Must be looked up before hideKeyboard, which shows this view.
    loadingIndicator = rootView.findViewById(R.id.audience_picker_loading_indicator);

    // Keeps the input disabled and the spinner visible until the friend load finishes.
    hideKeyboard();

    return rootView;
  }

  @Override
  public void onDestroy() {
    if (friendsLoadFuture != null) {
      // Passing true allows the running load to be interrupted. The field is then cleared so the
      // cancel happens only once.
      friendsLoadFuture.cancel(true);
      friendsLoadFuture = null;
    }
    super.onDestroy();
  }

  @Inject
  public final void injectDependencies(
      AndroidThreadUtil threadUtil,
      @DefaultExecutorService ListeningExecutorService executorService,
      UserIterators userIterators,
      UserAndFriendlistTokenMatcher tokenMatcher,
      AudienceTypeaheadUtil audienceTypeaheadUtil,
      @IsFriendsExceptListsEnabled Provider<TriState> isFriendsExceptListsEnabled) {
    this.threadUtil = threadUtil;
    this.executorService = executorService;
    this.userIterators = userIterators;
    this.audienceTypeaheadUtil = audienceTypeaheadUtil;
    this.isFriendsExceptListsEnabled = isFriendsExceptListsEnabled;
    this.tokenMatcher = tokenMatcher;
  }

  private boolean isLoaded() {
    // False before onCreateView, while the view is still null.
    return loadingIndicator != null && loadingIndicator.getVisibility() == View.GONE;
  }

  private static <T extends InjectableComponentWithContext> void injectComponent(Class<T> clazz, T instance) {
    injectComponentFields(clazz, instance, instance.getContext());
  }

  private static void injectComponentFields(Class clazz, Object instance, Context component) {
    // Pulls each dependency from the injector tied to the context and passes all of them to
    // injectDependencies.
    FbInjector injector = FbInjector.get(component);
    ((CustomPrivacyTypeaheadFragment) instance).injectDependencies(
        (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        UserIterators.getInstance(injector),
        UserAndFriendlistTokenMatcher.getInstance(injector),
        AudienceTypeaheadUtil.getInstance(injector),
        (TriState_IsFriendsExceptListsEnabledGatekeeperAutoProvider.getProvider(injector)));
  }
}
