package com.facebook.events.protocol;

import com.facebook.config.application.FbAppType;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Lists;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.List;

import javax.inject.Inject;

/**
 * The app that event requests are made from: adds its app id to a request's parameters.
 */
public class EventAppContext {

  private final FbAppType appType;

  @Inject
  public EventAppContext(FbAppType appType) {
    this.appType = appType;
  }

  public static EventAppContext getInstance(InjectorLike injector) {
    return new EventAppContext(injector.getInstance(FbAppType.class));
  }

  /**
   * A new list: the given parameters followed by the app id. The given list is left as it is.
   */
  public List<NameValuePair> addAppParams(List<NameValuePair> params) {
    List<NameValuePair> result = Lists.newArrayList(params);
    result.add(new BasicNameValuePair("app_id", appType.getAppId()));
    return result;
  }
}
