package com.facebook.composer.privacy;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.facebook.composer.ui.AudienceTypeaheadFragment;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Keeps the composer's audience and opens the audience selector when the user may choose one.
 */
public class ComposerPrivacyController {
  static final String SELECTOR_TAG = "composer_audience_selector";

  private final Provider<? extends Fragment> selectorFragmentProvider;
  private final int selectorContainerId;
  @Nullable private ComposerPrivacyData privacyData;

  public ComposerPrivacyController(
      Provider<? extends Fragment> selectorFragmentProvider, int selectorContainerId) {
    this.selectorFragmentProvider = selectorFragmentProvider;
    this.selectorContainerId = selectorContainerId;
  }

  @Nullable
  public ComposerPrivacyData getPrivacyData() {
    return privacyData;
  }

  public void setPrivacyData(ComposerPrivacyData privacyData) {
    this.privacyData = privacyData;
  }

  /** Takes the audience again after the post changed, e.g. when people were mentioned. */
  public void refresh(Context context, ComposerPrivacyData privacyData) {
    setPrivacyData(privacyData);
  }

  /** Whether the user may choose the audience now: not fixed and not loading. */
  public boolean isSelectable() {
    return privacyData != null
        && !privacyData.hasFixedPrivacy
        && !privacyData.isLoading
        && privacyData.selectablePrivacyData != null;
  }

  /** Shows the audience selector over the composer, unless it is open already. */
  public void openSelector(FragmentManager fragmentManager) {
    if (!isSelectable() || fragmentManager.findFragmentByTag(SELECTOR_TAG) != null) {
      return;
    }
    Fragment selector = selectorFragmentProvider.get();
    if (selector instanceof AudienceTypeaheadFragment) {
      AudienceTypeaheadFragment typeahead = (AudienceTypeaheadFragment) selector;
      typeahead.setPrivacyData(privacyData.selectablePrivacyData);
      typeahead.setPrivacyUpdater(new AudienceTypeaheadFragment.AudienceTypeaheadPrivacyUpdater() {
        @Override
        public void onAudiencePrivacyUpdated(ComposerSelectablePrivacyData selectablePrivacyData) {
          setPrivacyData(new ComposerPrivacyData$Builder(privacyData)
              .setSelectablePrivacyData(selectablePrivacyData)
              .build());
        }
      });
    }
    fragmentManager.beginTransaction()
        .add(selectorContainerId, selector, SELECTOR_TAG)
        .addToBackStack(SELECTOR_TAG)
        .commit();
  }
}
