package com.facebook.megaphone.model;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nullable;

/**
 * The answer to a megaphone layout fetch: the cache id of the megaphone it belongs to ("cache_id")
 * and the layout itself ("data").
 */
@AutoGenJsonDeserializer
@JsonDeserialize(using = MegaphoneLayoutResponseDeserializer.class)
public class MegaphoneLayoutResponse {
  @Nullable
  private String cacheId;
  @Nullable
  private MegaphoneLayout layout;

  @Nullable
  public String getCacheId() {
    return cacheId;
  }

  @Nullable
  public MegaphoneLayout getLayout() {
    return layout;
  }
}
