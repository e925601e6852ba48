/*
 * Supplies a FetchMegaphoneLayoutMethod to the injector, built with the ObjectMapper instance that
 * the injector resolves for that type.
 */
package com.facebook.megaphone.api;

import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class FetchMegaphoneLayoutMethodAutoProvider
    extends AbstractProvider<FetchMegaphoneLayoutMethod> {
  @Override
  public FetchMegaphoneLayoutMethod get() {
    return new FetchMegaphoneLayoutMethod(getInstance(ObjectMapper.class));
  }
}
