package com.facebook.common.uri;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.inject.InjectorLike;

import java.io.Serializable;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Opens links: an app link opens the screen that the {@link UriIntentMapper} maps it to; a web
 * link that no screen handles opens in the browser.
 */
@Singleton
public class FbUriIntentHandler {
  private static FbUriIntentHandler sInstance;

  private final UriIntentMapper mUriIntentMapper;

  @Inject
  public FbUriIntentHandler(UriIntentMapper uriIntentMapper) {
    this.mUriIntentMapper = uriIntentMapper;
  }

  /**
   * One instance for the app. With a null injector, the instance if it was built, else null.
   */
  @Nullable
  public static FbUriIntentHandler getInstance(@Nullable InjectorLike injector) {
    synchronized (FbUriIntentHandler.class) {
      if (sInstance == null && injector != null) {
        sInstance = new FbUriIntentHandler(DefaultUriIntentMapper.getInstance(injector));
      }
      return sInstance;
    }
  }

  public static Provider<FbUriIntentHandler> getProvider(InjectorLike injector) {
    return new Provider_FbUriIntentHandler__com_facebook_common_uri_FbUriIntentHandler__INJECTED_BY_TemplateInjector(
        injector, false);
  }

  public boolean open(Context context, String uri) {
    return open(context, uri, null);
  }

  /**
   * Opens the link with the extras added to its intent. False when nothing can open it.
   */
  public boolean open(Context context, @Nullable String uri, @Nullable Bundle extras) {
    return open(context, uri, extras, null);
  }

  /**
   * Also hands the screen the analytics parameters of the tap (e.g. whether it was sponsored);
   * each serializable value goes in the intent under its name.
   */
  public boolean open(
      Context context,
      @Nullable String uri,
      @Nullable Bundle extras,
      @Nullable Map<String, Object> analyticsParams) {
    if (uri == null) {
      return false;
    }
    Intent intent = mUriIntentMapper.getIntentForUri(context, uri);
    if (intent == null) {
      String scheme = Uri.parse(uri).getScheme();
      if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
        return false;
      }
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }
    if (extras != null) {
      intent.putExtras(extras);
    }
    if (analyticsParams != null) {
      for (Map.Entry<String, Object> param : analyticsParams.entrySet()) {
        if (param.getValue() instanceof Serializable) {
          intent.putExtra(param.getKey(), (Serializable) param.getValue());
        }
      }
    }
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
    return true;
  }

}
