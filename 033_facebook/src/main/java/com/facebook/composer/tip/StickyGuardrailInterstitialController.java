/*
 * Shows a dialog in the composer offering to change the post audience from the current privacy
 * option to the suggested one held by StickyGuardrailManager. It shows only while default post
 * privacy is off, the composer type is status, photo or check-in, and the selected option matches
 * the stored config. setup supplies the context, privacy data, configuration and a callback. The
 * eligibility check refreshes the guardrailConfig snapshot that the message and logging read. On
 * accept, decline or a user cancel, the action is reported through PrivacyOptionsClient, the
 * stored config is cleared and the callback is notified. The dismissHandled flag stops any of
 * these from being handled twice.
 */
package com.facebook.composer.tip;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.style.StyleSpan;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.common.util.StyledStringBuilder;
import com.facebook.common.util.TriState;
import com.facebook.composer.ComposerDataProviders$ConfigurationProvider;
import com.facebook.composer.ComposerDataProviders$PrivacyDataProvider;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerInterstitialTip;
import com.facebook.composer.ComposerTip$Action;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.inject.InjectorLike;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.privacy.PrivacyOptionsClient;
import com.facebook.privacy.TriState_IsDefaultPostPrivacyEnabledMethodAutoProvider;
import com.facebook.privacy.audience.ComposerStickyGuardrailConfig;
import com.facebook.privacy.audience.StickyGuardrailManager;
import com.facebook.privacy.gating.IsDefaultPostPrivacyEnabled;
import com.facebook.privacy.protocol.ReportStickyGuardrailActionParams;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;
import javax.inject.Provider;

public class StickyGuardrailInterstitialController implements ComposerInterstitialTip {

  private final StickyGuardrailManager stickyGuardrailManager;
  /**
   * Package-private; it applies the accepted option and reports every dialog response.
   */
  final PrivacyOptionsClient privacyOptionsClient;
  private final Provider<TriState> privacyDefaultProvider;
  private Context context;

  private final Resources resources;
  /**
   * Kept between calls so show can avoid opening a second dialog while one is visible.
   */
  private AlertDialog alertDialog;

  private ComposerDataProviders$PrivacyDataProvider privacyDataProvider;
  private ComposerDataProviders$ConfigurationProvider configurationProvider;
  /**
   * Snapshot of the manager's config, taken in refreshConfig. buildMessage, getPrivacyOption and
   * logEvent all read this snapshot rather than the manager.
   */
  private ComposerStickyGuardrailConfig guardrailConfig;
  StickyGuardrailInterstitialController$StickyGuardrailCallback callback;
  /**
   * True once a response has been handled or hide has cancelled the dialog. cancelListener skips
   * its work while it is true.
   */
  boolean dismissHandled = false;

  private final Clock clock;

  @Inject
  public StickyGuardrailInterstitialController(
      Resources resources,
      StickyGuardrailManager stickyGuardrailManager,
      PrivacyOptionsClient privacyOptionsClient,
      Clock clock,
      @IsDefaultPostPrivacyEnabled Provider<TriState> privacyDefaultProvider) {
    this.resources = resources;
    this.stickyGuardrailManager = stickyGuardrailManager;
    this.privacyOptionsClient = privacyOptionsClient;
    this.clock = clock;
    this.privacyDefaultProvider = privacyDefaultProvider;
  }

  private static StickyGuardrailInterstitialController createInstance(final InjectorLike injector) {
    return new StickyGuardrailInterstitialController(
        ResourcesMethodAutoProvider.getInstance(injector),
        StickyGuardrailManager.getInstance(injector),
        PrivacyOptionsClient.getInstance(injector),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        TriState_IsDefaultPostPrivacyEnabledMethodAutoProvider.getProvider(injector));
  }

  public static StickyGuardrailInterstitialController getInstance(final InjectorLike injector) {
    return createInstance(injector);
  }

  public void setup(
      Context context,
      ComposerDataProviders$PrivacyDataProvider privacyDataProvider,
      ComposerDataProviders$ConfigurationProvider configurationProvider,
      StickyGuardrailInterstitialController$StickyGuardrailCallback callback) {
    this.context = context;
    this.privacyDataProvider = privacyDataProvider;
    this.configurationProvider = configurationProvider;
    this.callback = callback;
    // Reset so that a user cancel in the new session is reported as DISMISSED.
    this.dismissHandled = false;
  }

  @Override
  public void detach() {
    // Only the setup references are cleared; alertDialog and guardrailConfig stay as they were.
    context = null;
    privacyDataProvider = null;
    configurationProvider = null;
    callback = null;
  }

  private boolean hasRequiredDependencies() {
    // All four setup values are required. If any is missing, show and hide throw
    // IllegalStateException and getInterstitialState returns INELIGIBLE.
    return context != null && privacyDataProvider != null && configurationProvider != null &&
        callback != null;
  }

  @Override
  public ComposerTip$Action handleEvent(ComposerEvent composerEvent) {
    return ComposerTip$Action.NONE;
  }

  @Override
  public void show() {
    Preconditions.checkState(hasRequiredDependencies());
    // Keeps a second dialog from stacking on a visible one.
    if (alertDialog != null && alertDialog.isShowing()) {
      // Do not set up a dialog if one is currently visible
      return;
    }
    // Eligibility is checked again here. The check also refreshes guardrailConfig, which
    // buildMessage needs for the option names.
    if (shouldShowGuardrail()) {
      // Cleared so that a later user cancel of this dialog is logged and handled.
      dismissHandled = false;
      alertDialog = new AlertDialog.Builder(context)
          .setTitle(resources.getString(R.string.sticky_guardrail_title))
          .setMessage(buildMessage())
          .setNegativeButton(resources.getString(R.string.sticky_guardrail_decline), declineListener)
          .setPositiveButton(resources.getString(R.string.sticky_guardrail_accept), acceptListener)
          .setOnCancelListener(cancelListener)
          .create();
      alertDialog.show();
    }
  }

  @Override
  public void hide(boolean fromInterstitialSystem) {
    Preconditions.checkState(hasRequiredDependencies());
    // Setting the flag before cancel makes cancelListener skip logging and the callback. The
    // stored config is not cleared, so the guardrail can be offered again. The parameter does not
    // change what this method does.
    if (alertDialog != null && alertDialog.isShowing()) {
      dismissHandled = true;
      alertDialog.cancel();
      alertDialog = null;
    }
  }

  @Override
  public String getInterstitialId() {
    // Read from the per-class registry.
    return ComposerInterstitialControllers.forControllerClass(getClass()).interstitialId;
  }

  public ImmutableList<InterstitialTrigger> getTriggers() {
    // Eligible only for the composer trigger.
    return ImmutableList.of(
        new InterstitialTrigger(InterstitialTrigger.Action.COMPOSER));
  }

  public Class<? extends Parcelable> getStateClass() {
    // This is a stateless interstitial
    return null;
  }

  public void onRestoreState(Parcelable state) {
  }

  public InterstitialController.InterstitialControllerState getInterstitialState(
      InterstitialTrigger trigger) {
    // Without the setup values, the privacy checks below cannot read their providers.
    if (!hasRequiredDependencies()) {
      return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }

    if (shouldShowGuardrail()) {
      return InterstitialController.InterstitialControllerState.ELIGIBLE;
    } else {
      return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }
  }

  @Override
  public Intent getIntent(Context context) {
    return null;
  }

  public ImmutableMap<String, String> getLoggingParams() {
    return null;
  }

  public long getMinDelayMillis() {
    return 0;
  }

  /**
   * Besides answering, this may clear the manager's config through matchesUserPrivacy. When it
   * returns true it also refreshes the snapshot.
   */
  private boolean shouldShowGuardrail() {
    // A guardrail dialog can be shown if:
    // (1) Default post privacy is disabled
    // (2) The composer type is eligible (status, photo, checkin)
    // (3) The guardrail config is enabled and has a suggested option
    // (4) The current privacy matches the guardrail config
    boolean shouldShow = hasRequiredDependencies() &&
        isDefaultPrivacyDisabled() &&
        isComposerTypeEligible() &&
        isConfigApplicable();
    if (shouldShow) {
      // Refreshing only on success keeps the snapshot equal to the config that was just checked.
      refreshConfig();
    }
    return shouldShow;
  }

  /**
   * The body string gets the suggested option's name for %1$s in two passes and the current
   * option's name for %2$s. Each substitution is set in bold with an exclusive-exclusive span.
   */
  private CharSequence buildMessage() {
    return new StyledStringBuilder(resources)
        .append(R.string.sticky_guardrail_body)
        .replaceToken("%1$s", guardrailConfig.getSuggestedPrivacyOption().getName(),
            new StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        .replaceToken("%1$s", guardrailConfig.getSuggestedPrivacyOption().getName(),
            new StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        .replaceToken("%2$s", guardrailConfig.getCurrentPrivacyOption().getName(),
            new StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        .build();
  }

  final GraphQLPrivacyOption getPrivacyOption() {
    // Comes from the snapshot, so it is the option the dialog text named.
    return guardrailConfig.getSuggestedPrivacyOption();
  }

  /**
   * Returns whether the guardrail config is enabled, has a suggested option and
   * matches the current privacy state.
   */
  private boolean isConfigApplicable() {
    ComposerStickyGuardrailConfig config = stickyGuardrailManager.getConfig();
    // The config must be enabled and have a suggested option before its privacy is compared.
    return config.isEnabled() &&
        config.mSuggestedPrivacyOption != null &&
        matchesUserPrivacy(config);
  }

  /**
   * Returns whether the current privacy option matches the current option
   * in {@param config} and both option names are present.
   */
  private boolean matchesUserPrivacy(final ComposerStickyGuardrailConfig config) {
    // If the privacy data or the selected option is missing, this returns false and leaves the
    // stored config alone.
    if (privacyDataProvider.getPrivacyData() != null &&
        privacyDataProvider.getPrivacyData().selectablePrivacyData != null &&
        privacyDataProvider.getPrivacyData().selectablePrivacyData.getSelectedOption() != null) {
      // For example, if the selected id is "A" and the config's current id is "B", the check fails
      // and the config is cleared. It is also cleared when either option name is empty.
      if (StringUtil
          .equal(
              privacyDataProvider.getPrivacyData().selectablePrivacyData
                  .getSelectedOption().getId(),
              config.getCurrentPrivacyOption().getId())
          && !StringUtil.isAnyEmpty(new CharSequence[] {
              config.getCurrentPrivacyOption().getName(),
              config.getSuggestedPrivacyOption().getName()})) {
        return true;
      }
      // The privacy no longer fits the guardrail config, so stop showing the guardrail.
      stickyGuardrailManager.clearConfig();
      // The snapshot is refreshed so it reflects the cleared config.
      refreshConfig();
    }
    return false;
  }

  private boolean isDefaultPrivacyDisabled() {
    // The guardrail is allowed only when the default-privacy gate is off. Passing false as the
    // fallback means an unset gate also allows it.
    return !privacyDefaultProvider.get().asBoolean(false);
  }

  private boolean isComposerTypeEligible() {
    // Every other composer type, including SHARE, is ineligible.
    switch (configurationProvider.getConfiguration().composerType) {
      case STATUS:
      case PHOTO:
      case CHECK_IN:
        return true;
      default:
        return false;
    }
  }

  private void refreshConfig() {
    guardrailConfig = stickyGuardrailManager.getConfig();
  }

  /**
   * The flag is set first so that a cancel arriving afterwards is ignored. The stored config is
   * then cleared and the snapshot refreshed. The callback must still be set, which detach undoes.
   */
  final void onDismissed() {
    dismissHandled = true;
    stickyGuardrailManager.clearConfig();
    refreshConfig();
    callback.onGuardrailClosed();
  }

  /**
   * Reads ids and the timestamp from the snapshot, so callers log before onDismissed refreshes it.
   * The time is clock.now() integer-divided by 1000; for example, 1999 becomes 1.
   */
  private void logEvent(final ReportStickyGuardrailActionParams.StickyGuardrailEvent event) {
    privacyOptionsClient.reportStickyGuardrailAction(
        event,
        clock.now() / 1000,
        guardrailConfig.getTimestamp(),
        guardrailConfig.getCurrentPrivacyOption().getId(),
        guardrailConfig.getSuggestedPrivacyOption().getId());
  }

  private final DialogInterface.OnClickListener acceptListener =
      new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // The suggested option is applied through the client and then passed to the callback
          // before the response is logged and the dialog closed.
          GraphQLPrivacyOption option = getPrivacyOption();
          privacyOptionsClient.applyPrivacyOption(option);
          callback.onPrivacyOptionAccepted(option);
          logEvent(ReportStickyGuardrailActionParams.StickyGuardrailEvent.ACCEPTED);
          onDismissed();
      }
  };

  private final DialogInterface.OnClickListener declineListener =
      new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Declining changes no privacy setting; it only reports the response and closes the
          // guardrail.
          logEvent(ReportStickyGuardrailActionParams.StickyGuardrailEvent.DECLINED);
          onDismissed();
        }
      };

  private final DialogInterface.OnCancelListener cancelListener =
      new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
          // Only a cancel that was not already handled by a button, by onDismissed or by hide is
          // reported as DISMISSED.
          if (!dismissHandled) {
            logEvent(ReportStickyGuardrailActionParams.StickyGuardrailEvent.DISMISSED);
            onDismissed();
          }
        }
      };
}
