package com.facebook.composer.privacy;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.facebook.composer.ui.AudienceSelectorListener;
import com.facebook.composer.ui.AudienceTypeaheadFragment;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Keeps the composer's audience and opens the audience selector when the user may choose one.
 * The audience comes from the privacy controller of the post's target ({@link #init}) and from
 * the selector; each new one is handed to the composer's {@link
 * ComposerPrivacyControllerImpl$PrivacyUpdatedHandler}.
 */
public class ComposerPrivacyController {
  static final String SELECTOR_TAG = "composer_audience_selector";

  private final Provider<? extends Fragment> selectorFragmentProvider;
  private final int selectorContainerId;
  @Nullable private ComposerPrivacyData privacyData;
  @Nullable private ComposerPrivacyControllerImpl$PrivacyUpdatedHandler privacyUpdatedHandler;
  @Nullable private AudienceTypeaheadFragment.AudienceTypeaheadPrivacyUpdater selectorUpdater;
  @Nullable private AudienceSelectorListener selectorListener;

  public ComposerPrivacyController(
      Provider<? extends Fragment> selectorFragmentProvider, int selectorContainerId) {
    this.selectorFragmentProvider = selectorFragmentProvider;
    this.selectorContainerId = selectorContainerId;
  }

  /**
   * @param privacyUpdatedHandler told of each new audience
   * @param selectorUpdater given the selector's pick
   * @param selectorListener told when the selector opens and closes
   */
  public void setCallbacks(
      ComposerPrivacyControllerImpl$PrivacyUpdatedHandler privacyUpdatedHandler,
      AudienceTypeaheadFragment.AudienceTypeaheadPrivacyUpdater selectorUpdater,
      AudienceSelectorListener selectorListener) {
    this.privacyUpdatedHandler = privacyUpdatedHandler;
    this.selectorUpdater = selectorUpdater;
    this.selectorListener = selectorListener;
  }

  /** Starts the privacy controller of the post's target, which publishes through this one. */
  public void init(ComposerPrivacyControllerImpl targetPrivacyController) {
    targetPrivacyController.init();
  }

  @Nullable
  public ComposerPrivacyData getPrivacyData() {
    return privacyData;
  }

  public void setPrivacyData(ComposerPrivacyData privacyData) {
    this.privacyData = privacyData;
    if (privacyUpdatedHandler != null) {
      privacyUpdatedHandler.onPrivacyUpdated(privacyData);
    }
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
      typeahead.setPrivacyUpdater(selectorUpdater);
    }
    fragmentManager.beginTransaction()
        .add(selectorContainerId, selector, SELECTOR_TAG)
        .addToBackStack(SELECTOR_TAG)
        .commit();
    if (selectorListener != null) {
      selectorListener.notifyStarted();
    }
  }

  /** Closes the audience selector, keeping the audience picked in it. */
  public void closeSelector(FragmentManager fragmentManager) {
    if (fragmentManager.findFragmentByTag(SELECTOR_TAG) == null) {
      return;
    }
    fragmentManager.popBackStack(SELECTOR_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    if (selectorListener != null) {
      selectorListener.notifyFinished();
    }
  }
}
