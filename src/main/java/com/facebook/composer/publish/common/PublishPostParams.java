package com.facebook.composer.publish.common;

import javax.annotation.Nullable;

/**
 * What a post was published with. Only a life event post carries life event params.
 */
public class PublishPostParams {
  @Nullable private final LifeEventParams lifeEventParams;

  public PublishPostParams(@Nullable LifeEventParams lifeEventParams) {
    this.lifeEventParams = lifeEventParams;
  }

  @Nullable
  public LifeEventParams getLifeEventParams() {
    return lifeEventParams;
  }
}
