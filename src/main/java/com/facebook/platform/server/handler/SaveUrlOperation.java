/*
 * Saves a link for the viewer by running SaveUrlMethod through the SimplePlatformOperation base,
 * typed String in and Boolean out. Only the choice of input is its own, so the result is whatever
 * the base builds from the method's Boolean.
 */
package com.facebook.platform.server.handler;

import android.os.Bundle;

import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.InjectorLike;
import com.facebook.platform.common.server.SimplePlatformOperation;
import com.facebook.platform.server.protocol.SaveUrlMethod;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Runs SaveUrlMethod for the link under "url".
 */
public class SaveUrlOperation extends SimplePlatformOperation<String, Boolean> {
  public static final OperationType PLATFORM_SAVE_URL = new OperationType("platform_save_url");

  public static SaveUrlOperation getInstance(InjectorLike injector) {
    return new SaveUrlOperation(
        injector.getProvider(SingleMethodRunner.class), injector.getInstance(SaveUrlMethod.class));
  }

  @Inject
  public SaveUrlOperation(Provider<SingleMethodRunner> methodRunner, SaveUrlMethod methodImpl) {
    super(PLATFORM_SAVE_URL, methodRunner, methodImpl);
  }

  @Override
  protected String parseParams(Bundle params) {
    // A bundle without "url" yields null as the link to save.
    return params.getString("url");
  }
}
