/*
 * Builds Uri.Builder instances for the attachment fetch and attachment redirect endpoints. Each
 * build method starts a fresh builder from the platform HTTP config, appends a fixed encoded
 * method path, then adds an access_token query parameter when a viewer context is present. Both
 * providers are queried on every call, so the base URI and token follow their current values.
 * Callers get the builder back still open, so they can add more parameters before building.
 */
package com.facebook.messaging.attachments;

import android.net.Uri;

import com.facebook.auth.module.ViewerContextMethodAutoProvider;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.config.server.PlatformAppHttpConfigMethodAutoProvider;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Abstracts away the details of building attachment URIs.
 */
public class AttachmentUriHelper {
  private final Provider<PlatformAppHttpConfig> platformAppHttpConfigProvider;
  private final Provider<ViewerContext> viewerContextProvider;

  private static AttachmentUriHelper createFromInjector(InjectorLike injector) {
    return new AttachmentUriHelper(
        PlatformAppHttpConfigMethodAutoProvider.getProvider(injector),
        ViewerContextMethodAutoProvider.getProvider(injector));
  }

  /**
   * Returns a new instance on every call; nothing here caches it.
   */
  public static AttachmentUriHelper getInstance(final InjectorLike injector) {
    return createFromInjector(injector);
  }

  @Inject
  public AttachmentUriHelper(
      Provider<PlatformAppHttpConfig> platformAppHttpConfigProvider,
      Provider<ViewerContext> viewerContextProvider) {
    this.platformAppHttpConfigProvider = platformAppHttpConfigProvider;
    this.viewerContextProvider = viewerContextProvider;
  }

  public final Uri.Builder buildGetAttachmentUri() {
    Uri.Builder uriBuilder = platformAppHttpConfigProvider.get().newUriBuilder();
    uriBuilder.appendEncodedPath("method/messaging.getAttachment");
    appendAccessToken(uriBuilder);

    return uriBuilder;
  }

  /**
   * Leaves null and already-prefixed ids untouched, so repeating the call changes nothing: "123"
   * becomes "m_123", and "m_123" stays "m_123".
   */
  public static String addMPrefix(String fbId) {
    return fbId == null || fbId.startsWith("m_") ? fbId : "m_" + fbId;
  }

  public final Uri.Builder buildAttachmentRedirectUri() {
    Uri.Builder uriBuilder = platformAppHttpConfigProvider.get().newUriBuilder();
    uriBuilder.appendEncodedPath("method/messaging.attachmentRedirect");
    appendAccessToken(uriBuilder);

    return uriBuilder;
  }

  /**
   * When the viewer context provider yields null, no access_token parameter is added and the
   * builder goes back to the caller without one.
   */
  private void appendAccessToken(Uri.Builder uriBuilder) {
    ViewerContext viewerContext = viewerContextProvider.get();
    if (viewerContext != null) {
      uriBuilder.appendQueryParameter("access_token", viewerContext.getAuthToken());
    }
  }
}
