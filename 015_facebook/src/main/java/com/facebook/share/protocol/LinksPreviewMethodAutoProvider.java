/*
 * Injector provider that builds a LinksPreviewMethod from the injector's ObjectMapper; provide()
 * returns create()'s result as an Object.
 */
package com.facebook.share.protocol;

import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class LinksPreviewMethodAutoProvider extends AbstractProvider<LinksPreviewMethod> {
  @Override
  public Object provide() {
    return create();
  }

  public LinksPreviewMethod create() {
    return new LinksPreviewMethod(getInstance(ObjectMapper.class));
  }
}
