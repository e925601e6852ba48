/*
 * Fills the base typeahead's adapter with one section of privacy options built from the composer's
 * privacy data, marks the selected option as the chosen token, and filters the list as the user
 * types. Data can arrive through setPrivacyData before or after the views exist: it is bound at
 * once if the adapter and input are ready, otherwise in onActivityCreated. A tapped privacy token
 * yields a copy of the data with that option selected. That copy is kept and passed to the privacy
 * updater, and the typed text is cleared after each tap.
 */
package com.facebook.composer.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.facebook.R;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.userinteraction.UserInteractionController;
import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.composer.event.ComposerEventBus;
import com.facebook.composer.privacy.ComposerSelectablePrivacyData;
import com.facebook.composer.privacy.ComposerSelectablePrivacyData$Builder;
import com.facebook.composer.privacy.PrivacyAndUserTokenMatcher;
import com.facebook.composer.ui.audience.AudienceTypeaheadUtil;
import com.facebook.composer.ui.audience.PrivacyOptionsSection;
import com.facebook.contacts.database.AddressBookPeriodicRunner;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.facerec.abtest.PreFilledTagQEManager;
import com.facebook.graphql.model.GraphQLPrivacyAudienceMember;
import com.facebook.inject.FbInjector;
import com.facebook.privacy.model.PrivacyToken;
import com.facebook.widget.tokenizedtypeahead.TokenPickerTokenUtil;
import com.facebook.widget.tokenizedtypeahead.TokenizedAutoCompleteTextView;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.facebook.widget.tokenizedtypeahead.model.BaseTokenMatcher;
import com.facebook.widget.tokenizedtypeahead.ui.listview.DefaultViewFactory;
import com.facebook.widget.tokenizedtypeahead.ui.listview.TypeaheadAdapter;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.annotation.Nullable;

/**
 * The composer's audience selector: the audiences the viewer may post to, filtered as the user
 * types. Picking one hands the composer privacy data with that audience selected.
 */
public class AudienceTypeaheadFragment extends PrivacyTypeaheadFragmentBase {

  /** Told of the privacy data the user's pick made. */
  public interface AudienceTypeaheadPrivacyUpdater {
    void onAudiencePrivacyUpdated(ComposerSelectablePrivacyData privacyData);
  }

  /** The adapter's sections: the audiences first, then people (left empty here). */
  private static final int PRIVACY_SECTION = 0;

  AddressBookPeriodicRunner addressBookPeriodicRunner;
  ComposerEventBus eventBus;
  ComposerAnalyticsLogger analyticsLogger;
  ListeningExecutorService executorService;
  AudienceTypeaheadUtil audienceTypeaheadUtil;
  UserIterators userIterators;
  AndroidThreadUtil threadUtil;
  PrivacyAndUserTokenMatcher tokenMatcher;
  PreFilledTagQEManager preFilledTagQEManager;

  @Nullable private ComposerSelectablePrivacyData privacyData;
  @Nullable private AudienceTypeaheadPrivacyUpdater privacyUpdater;
  @Nullable private PrivacyOptionsSection privacySection;

  /**
   * Besides this class's own fields, it also sets inputMethodManager, interactionController,
   * tokenUtil and adapter, which are not declared here.
   */
  public void inject(
      AddressBookPeriodicRunner addressBookPeriodicRunner,
      ComposerEventBus eventBus,
      ComposerAnalyticsLogger analyticsLogger,
      InputMethodManager inputMethodManager,
      ListeningExecutorService executorService,
      UserInteractionController interactionController,
      AudienceTypeaheadUtil audienceTypeaheadUtil,
      TokenPickerTokenUtil tokenUtil,
      UserIterators userIterators,
      AndroidThreadUtil threadUtil,
      PrivacyAndUserTokenMatcher tokenMatcher,
      TypeaheadAdapter adapter,
      PreFilledTagQEManager preFilledTagQEManager) {
    this.addressBookPeriodicRunner = addressBookPeriodicRunner;
    this.eventBus = eventBus;
    this.analyticsLogger = analyticsLogger;
    this.inputMethodManager = inputMethodManager;
    this.executorService = executorService;
    this.interactionController = interactionController;
    this.audienceTypeaheadUtil = audienceTypeaheadUtil;
    this.tokenUtil = tokenUtil;
    this.userIterators = userIterators;
    this.threadUtil = threadUtil;
    this.tokenMatcher = tokenMatcher;
    this.adapter = adapter;
    this.preFilledTagQEManager = preFilledTagQEManager;
  }

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Runs after the base create step and before onActivityCreated, which needs adapter and
    // audienceTypeaheadUtil.
    FbInjector.inject(AudienceTypeaheadFragment.class, this);
  }

  public void setPrivacyUpdater(@Nullable AudienceTypeaheadPrivacyUpdater privacyUpdater) {
    this.privacyUpdater = privacyUpdater;
  }

  /** The composer's privacy data; its options fill the list, its selection shows as picked. */
  public void setPrivacyData(@Nullable ComposerSelectablePrivacyData privacyData) {
    this.privacyData = privacyData;
    // Before the views exist the data is only stored and onActivityCreated binds it later, so
    // calls in either order end up shown.
    if (adapter != null && autocompleteInput != null) {
      bindPrivacyData();
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    bindPrivacyData();
  }

  private void bindPrivacyData() {
    // With no data or no options result nothing is bound, and the list keeps whatever section it
    // had.
    if (privacyData == null || privacyData.optionsResult == null) {
      return;
    }
    // Each bind builds a new section from the options and the selected option's excluded members,
    // and that section replaces the adapter's section 0.
    privacySection = audienceTypeaheadUtil.createPrivacySection(
        privacyData.optionsResult, null, getResources(), true, getExcludedMembers(privacyData));
    adapter.setSection(PRIVACY_SECTION, privacySection);
    // The selected option id is looked up as a position in the section, the same value
    // onTokenSelected stores from a token's option position. For example, id 2 selects the token
    // at position 2, and a null token clears the selection.
    PrivacyToken selectedToken = privacySection.getTokenAt(privacyData.getSelectedOptionId());
    adapter.setSelectedTokens(selectedToken != null
        ? ImmutableList.of(selectedToken)
        : ImmutableList.<PrivacyToken>of());
  }

  /** The members the selected audience leaves out; empty when it leaves out none. */
  private static ImmutableList<GraphQLPrivacyAudienceMember> getExcludedMembers(
      ComposerSelectablePrivacyData privacyData) {
    // Calls getSelectedOption twice. A null option or a null excluded list becomes an empty list,
    // so the section builder never gets null.
    ImmutableList<GraphQLPrivacyAudienceMember> members = privacyData.getSelectedOption() != null
        ? privacyData.getSelectedOption().getExcludedMembers()
        : null;
    return members != null ? members : ImmutableList.<GraphQLPrivacyAudienceMember>of();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.composer_audience_typeahead_fragment;
  }

  /** A picked audience replaces the selected one; people and other tokens change nothing here. */
  @Override
  protected void onTokenSelected(BaseToken token, TokenizedAutoCompleteTextView autocompleteInput) {
    // Non-privacy tokens, and a pick made before any data was set, are ignored and leave the
    // selection and the updater untouched.
    if (!(token instanceof PrivacyToken) || privacyData == null) {
      return;
    }
    // Builds a copy of the current data in which only the selected option id changes, to the
    // token's option position.
    ComposerSelectablePrivacyData updated = new ComposerSelectablePrivacyData$Builder(privacyData)
        .setSelectedOptionId(((PrivacyToken) token).getOptionPosition())
        .build();
    // Stored so that a later bind or pick starts from this selection rather than the old one.
    privacyData = updated;
    // Exactly one token is shown as picked, replacing any earlier one.
    adapter.setSelectedTokens(ImmutableList.of(token));
    if (privacyUpdater != null) {
      privacyUpdater.onAudiencePrivacyUpdated(updated);
    }
  }

  @Override
  protected AdapterView.OnItemClickListener getItemClickListener() {
    return new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows that are not tokens are skipped. A token tap selects the token, and then the typed
        // query is cleared.
        Object item = adapter.getItem(position);
        if (item instanceof BaseToken) {
          onTokenSelected((BaseToken) item, autocompleteInput);
          autocompleteInput.clearUserEnteredText();
        }
      }
    };
  }

  @Override
  protected BaseTokenMatcher getTokenMatcher() {
    return tokenMatcher;
  }

  @Override
  protected TypeaheadAdapter.ViewFactory getViewFactory() {
    return new DefaultViewFactory(false);
  }

  @Override
  protected TextWatcher createTextWatcher() {
    return new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Filters the adapter on the user-entered plain text after every edit; the before-change
        // and on-change hooks do nothing.
        adapter.getTokenFilter().filter(autocompleteInput.getUserEnteredPlainText());
      }
    };
  }
}
