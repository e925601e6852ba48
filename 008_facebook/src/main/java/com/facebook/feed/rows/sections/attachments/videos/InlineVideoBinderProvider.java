/*
 * Builds an InlineVideoBinder for one attachment. The caller passes the view count visibility
 * value and the attachment; every other constructor argument is resolved at call time, mostly
 * through this provider and partly from process-wide getInstance calls. Each call returns a new
 * binder. Arguments are positional, so their order must match the InlineVideoBinder constructor
 * exactly.
 */
package com.facebook.feed.rows.sections.attachments.videos;

import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.debug.fps.FrameRateBlameMarkers;
import com.facebook.feed.module.AttachmentStyleUtil_ForNewsfeedMethodAutoProvider;
import com.facebook.feed.renderer.spannable.NativeThirdPartyUriClickHandler;
import com.facebook.feed.rows.Boolean_IsInInlineVideoTimedRunnableGatekeeperAutoProvider;
import com.facebook.feed.rows.abtest.ShowStoryCommentComposerAfterStoryClickAndReturnExperiment;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.links.AttachmentCallToActionButtonLinkBinderFactory;
import com.facebook.feed.rows.links.DefaultLinkedViewAdapter;
import com.facebook.feed.ui.itemlistfeedunits.gating.HScrollVideoAutoplayExperiment;
import com.facebook.feed.video.settings.VideoAutoPlaySettingsChecker;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.zero.common.ui.ZeroDialogController;
import com.facebook.pages.app.Boolean_IsAlwaysPlayVideoUnmutedEnabledMethodAutoProvider;
import com.facebook.video.abtest.ConfigMethodAutoProvider;
import com.facebook.video.abtest.Config_AutoplayControlByCacheConfigMethodAutoProvider;
import com.facebook.video.abtest.DisableAutoplayOnPowerSavingExperimentController;
import com.facebook.video.abtest.VideoDirectResponseCTAButtonExperiment;
import com.facebook.video.analytics.VideoTransitionPerfLogger;
import com.facebook.video.engine.VideoLoggingUtils;
import com.facebook.video.server.VideoPrefetchModelMethodAutoProvider;
import com.facebook.video.server.VideoPrepareControllerMethodAutoProvider;
import com.facebook.video.server.VideoServerMethodAutoProvider;
import com.facebook.zero.common.ZeroDialogControllerMethodAutoProvider;

/**
 * Extends AbstractAssistedProvider, so this object is passed as the injector to most of the static
 * lookups below.
 */
public class InlineVideoBinderProvider extends AbstractAssistedProvider<InlineVideoBinder> {
  /**
   * viewCountVisibility is a boxed Integer and is passed on unchanged; the inline part definition
   * in this package passes -1.
   */
  public final InlineVideoBinder createBinder(
      Integer viewCountVisibility,
      GraphQLStoryAttachment graphQLStoryAttachment) {
    // Several arguments are Providers rather than instances (the always-unmuted flag, the timed
    // runnable gatekeeper, the video config, the third-party URI click handler and the cache
    // config), so their values are read when the binder asks for them, not here. Delegates come
    // from an on-demand assisted provider.
    return new InlineVideoBinder(
        viewCountVisibility,
        graphQLStoryAttachment,
        getOnDemandAssistedProviderForStaticDi(VideoAttachmentDelegateProvider.class),
        EventsStream.getInstance(this),
        Boolean_IsAlwaysPlayVideoUnmutedEnabledMethodAutoProvider.createProvider(this),
        Boolean_IsInInlineVideoTimedRunnableGatekeeperAutoProvider.getProvider(this),
         AttachmentStyleUtil_ForNewsfeedMethodAutoProvider.getInstance(this),
        VideoAutoPlaySettingsChecker.getInstance(this),
        VideoLoggingUtils.getInstance(this),
        FbErrorReporterImpl.getInstance(this),
        VideoAutoPlayDecider.getInstance(),
        AttachmentCallToActionButtonLinkBinderFactory.getInstance(this),
        (ZeroDialogController) ZeroDialogControllerMethodAutoProvider.getInstance(),
        FrameRateBlameMarkers.getInstance(this),
        DefaultLinkedViewAdapter.getInstance(this),
        QuickExperimentControllerImpl.getInstance(this),
        (HScrollVideoAutoplayExperiment) HScrollVideoAutoplayExperiment.getInstance(),
        ConfigMethodAutoProvider.getProvider(this),
        VideoPrefetchModelMethodAutoProvider.getInstance(this),
        NativeThirdPartyUriClickHandler.getProvider(this),
        Config_AutoplayControlByCacheConfigMethodAutoProvider.getProvider(this),
        VideoServerMethodAutoProvider.getInstance(this),
        VideoDirectResponseCTAButtonExperiment.getInstance(this),
        VideoPrepareControllerMethodAutoProvider.getInstance(this),
        VideoTransitionPerfLogger.getInstance(this),
        ShowStoryCommentComposerAfterStoryClickAndReturnExperiment.getInstance(this),
        DisableAutoplayOnPowerSavingExperimentController.getInstance(this));
  }
}
