/*
 * Supplies the video size estimator for message videos, built once per process. getInstance
 * creates it lazily under a class lock, using the application injector's resizing policy and two
 * boolean flag providers. Later calls return that same object, whatever injector they pass.
 */
package com.facebook.messaging.media.upload;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.video.config.Boolean_IsVideoTranscodingEnabledMethodAutoProvider;
import com.facebook.videocodec.policy.DefaultVideoResizingPolicy;
import com.facebook.videocodec.policy.VideoSizeEstimator;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The size estimate of a video sent in a message: transcoded when messages transcode videos, at
 * the smaller bit rate when its gatekeeper is on.
 */
@Singleton
public class MessagesVideoSizeEstimator extends VideoSizeEstimator {

  private static MessagesVideoSizeEstimator sInstance;

  @Inject
  public MessagesVideoSizeEstimator(
      DefaultVideoResizingPolicy policy,
      @IsVideoTranscodingEnabled Provider<Boolean> isVideoTranscodingEnabled,
      Provider<Boolean> isUseSmallerVideoEnabled) {
    super(policy, isVideoTranscodingEnabled, isUseSmallerVideoEnabled);
  }

  public static MessagesVideoSizeEstimator getInstance(InjectorLike injector) {
    // Holding the class lock over both the null check and the creation means concurrent first
    // calls build only one instance.
    synchronized (MessagesVideoSizeEstimator.class) {
      if (sInstance == null) {
        // Dependencies come from the application injector rather than the one passed in, so the
        // shared instance is built the same way whichever caller arrives first.
        InjectorLike applicationInjector = injector.getApplicationInjector();
        sInstance = new MessagesVideoSizeEstimator(
            DefaultVideoResizingPolicy.getInstance(applicationInjector),
            Boolean_IsVideoTranscodingEnabledMethodAutoProvider.getProvider(applicationInjector),
            Boolean_IsUseSmallerVideoEnabledGatekeeperAutoProvider.createProvider(applicationInjector));
      }
      return sInstance;
    }
  }
}
