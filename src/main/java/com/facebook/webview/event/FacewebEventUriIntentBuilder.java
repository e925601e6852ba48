package com.facebook.webview.event;

import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The web links of an event (a faceweb link to /events/ID) would open the native event permalink,
 * which has a fragment type but no screen in this program: no link is mapped, and the web link
 * stays with the web view.
 */
@Singleton
public class FacewebEventUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public FacewebEventUriIntentBuilder() {
  }

  public static FacewebEventUriIntentBuilder createInstance(InjectorLike injector) {
    return new FacewebEventUriIntentBuilder();
  }
}
