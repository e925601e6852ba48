/*
 * Supplies a FetchMegaphoneMethod to the injector, built with the ObjectMapper instance that the
 * injector resolves for that type.
 */
package com.facebook.megaphone.api;

import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class FetchMegaphoneMethodAutoProvider extends AbstractProvider<FetchMegaphoneMethod> {
  @Override
  public FetchMegaphoneMethod get() {
    return new FetchMegaphoneMethod(getInstance(ObjectMapper.class));
  }
}
