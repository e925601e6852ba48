/*
 * Constructs the service handler with save and fetch method instances from the injector and a
 * provider of SingleMethodRunner, so the handler obtains its runner per operation.
 */
package com.facebook.identitygrowth.profilequestion.service;

import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.identitygrowth.protocol.FetchProfileQuestionMethod;
import com.facebook.identitygrowth.protocol.SaveProfileQuestionMethod;
import com.facebook.inject.AbstractProvider;

public final class ProfileQuestionServiceHandlerAutoProvider
    extends AbstractProvider<ProfileQuestionServiceHandler> {
  @Override
  public ProfileQuestionServiceHandler get() {
    return new ProfileQuestionServiceHandler(
        getInstance(SaveProfileQuestionMethod.class),
        getInstance(FetchProfileQuestionMethod.class),
        getProvider(SingleMethodRunner.class));
  }
}
