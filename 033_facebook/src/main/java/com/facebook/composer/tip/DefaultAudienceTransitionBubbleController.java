/*
 * Shows a blue tooltip once the composer finishes a default audience transition, and asks for it
 * to be hidden on user interaction or text edits. When the audience educator data has both a title
 * and a message, those are used as they are. Otherwise the text comes from experiment-configured
 * strings, with the body's audience token replaced by a bold audience name. The name is
 * data.audienceName, or if that is empty, the name of the option selected in the privacy data. If
 * no name resolves, title and message are both null, so the base show() displays nothing.
 */
package com.facebook.composer.tip;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.ViewGroup;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.util.StringUtil;
import com.facebook.common.util.StyledStringBuilder;
import com.facebook.composer.ComposerDataProviders$AudienceEducatorDataProvider;
import com.facebook.composer.ComposerDataProviders$PrivacyDataProvider;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerTip$Action;
import com.facebook.composer.LazyQEConfig;
import com.facebook.composer.audienceeducator.ComposerAudienceEducatorData;
import com.facebook.composer.privacy.ComposerPrivacyData;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.fbui.tooltip.Tooltip$Theme;
import com.facebook.inject.Assisted;
import com.facebook.inject.Lazy;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.privacy.abtest.DefaultPrivacyTransitionStringsQuickExperiment;
import com.facebook.privacy.abtest.DefaultPrivacyTransitionStringsQuickExperiment$Config;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class DefaultAudienceTransitionBubbleController extends BaseAudienceTooltipController {

  private final Lazy<Resources> resources;
  /**
   * Supplies tooltipTitle, tooltipBody and audienceToken for the fallback text.
   */
  private final LazyQEConfig<DefaultPrivacyTransitionStringsQuickExperiment$Config> qeConfig;
  private final Lazy<FbErrorReporter> errorReporter;
  /**
   * Weak like the base class's references; resolveAudience() returns absent once it is cleared.
   */
  private final WeakReference<ComposerDataProviders$PrivacyDataProvider> privacyProviderRef;

  @Inject
  public DefaultAudienceTransitionBubbleController(
      Lazy<Resources> resources,
      Lazy<TipSeenTracker> tipSeenTracker,
      Lazy<QuickExperimentController> qeController,
      Lazy<DefaultPrivacyTransitionStringsQuickExperiment> differentiatedExperiment,
      Lazy<FbErrorReporter> errorReporter,
      @Assisted @Nonnull ViewGroup group,
      @Assisted @Nonnull ComposerDataProviders$AudienceEducatorDataProvider audienceEducatorDataProvider,
      @Assisted @Nonnull ComposerDataProviders$PrivacyDataProvider privacyDataProvider) {
    super(tipSeenTracker, group, audienceEducatorDataProvider);
    this.resources = resources;
    this.qeConfig = LazyQEConfig.of(qeController, differentiatedExperiment);
    this.errorReporter = errorReporter;
    this.privacyProviderRef = new WeakReference<ComposerDataProviders$PrivacyDataProvider>(privacyDataProvider);
  }

  @Override
  protected Tooltip$Theme getTheme() {
    return Tooltip$Theme.BLUE;
  }

  @Override
  protected PrefKey getPrefKey() {
    // The same key is used by NewcomerAudiencePrivacyBubbleController.
    return ComposerInterstitialControllers.AUDIENCE_TYPEAHEAD_NUX.prefKey;
  }

  @Override
  public ComposerTip$Action handleEvent(ComposerEvent event) {
    // Only ON_DEFAULT_AUDIENCE_TRANSITION_COMPLETED returns SHOW; any event not listed returns
    // NONE.
    switch (event) {
      case ON_USER_INTERACTION:
      case ON_STATUS_TEXT_CHANGED:
        return ComposerTip$Action.HIDE;
      case ON_DEFAULT_AUDIENCE_TRANSITION_COMPLETED:
        return ComposerTip$Action.SHOW;
      default:
        return ComposerTip$Action.NONE;
    }
  }

  @Override
  @Nullable
  protected CharSequence getTitle() {
    ComposerDataProviders$AudienceEducatorDataProvider audienceEducatorDataProvider = providerRef.get();
    if (audienceEducatorDataProvider == null) {
      return null;
    }
    ComposerAudienceEducatorData data = audienceEducatorDataProvider.getAudienceEducatorData();

    // The educator data's strings take precedence when both are set
    if (!StringUtil.isEmpty(data.title) && !StringUtil.isEmpty(data.message)) {
      return data.title;
    } else if (resolveAudience(data).isPresent()) {
      return qeConfig.get().tooltipTitle;
    } else {
      return null;
    }
  }

  /**
   * @returns the text on the tooltip.
   */
  @Override
  @Nullable
  protected CharSequence getMessage() {
    ComposerDataProviders$AudienceEducatorDataProvider audienceEducatorDataProvider = providerRef.get();
    if (audienceEducatorDataProvider == null) {
      return null;
    }
    ComposerAudienceEducatorData data = audienceEducatorDataProvider.getAudienceEducatorData();

    // The educator data's strings take precedence when both are set
    if (!StringUtil.isEmpty(data.title) && !StringUtil.isEmpty(data.message)) {
      return data.message;
    } else {

      // Resolved separately from getTitle(), so a failing privacy lookup is soft-reported once for
      // each getter call.
      Optional<String> audience = resolveAudience(data);
      if (!audience.isPresent()) {
        return null;
      }

      // Appends the experiment body, then swaps its token for the bold name. For example, with
      // audienceToken "{audience}", body "Shared with {audience}" and name "Friends", the result
      // is "Shared with Friends" with "Friends" in bold.
      return new StyledStringBuilder(resources.get())
          .append(qeConfig.get().tooltipBody)
          .replaceToken(qeConfig.get().audienceToken, audience.get(), new StyleSpan(Typeface.BOLD), 33)
          .build();
    }
  }

  /**
   * The privacy provider is checked first, so a cleared provider gives absent even when
   * audienceName is set. A null privacy data, selectable data or selected option also gives
   * absent, and is soft-reported.
   */
  private Optional<String> resolveAudience(ComposerAudienceEducatorData data) {
    ComposerDataProviders$PrivacyDataProvider privacyDataProvider = privacyProviderRef.get();

    if (privacyDataProvider == null) {
      return Optional.absent();
    }

    String audience = data.audienceName;
    if (StringUtil.isEmpty(audience)) {
      ComposerPrivacyData privacyData = privacyDataProvider.getPrivacyData();
      if (privacyData == null
          || privacyData.selectablePrivacyData == null
          || privacyData.selectablePrivacyData.getSelectedOption() == null) {
        errorReporter.get().softReport(
            "default_audience_transition_bubble_controller",
            "Default audience tooltip: no selectable privacy but selected more options!");
        return Optional.absent();
      }
      audience = privacyData.selectablePrivacyData.getSelectedOption().getName();
    }

    return Optional.of(audience);
  }
}
