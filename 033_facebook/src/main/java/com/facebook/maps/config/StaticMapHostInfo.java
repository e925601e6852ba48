/*
 * Holds the static map host name and its expiration time, mapped to the JSON keys "host_name" and
 * "expiration_time". Custom serializer and deserializer classes handle the JSON conversion.
 * Instances come from the builder or from the no-argument constructor, and isValid tells whether
 * both values were actually filled in.
 */
package com.facebook.maps.config;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.util.StringUtil;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Represents the configuration information regarding the host for static maps that will be
 * returned from the server.
 */
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = StaticMapHostInfoDeserializer.class)
@JsonSerialize(using = StaticMapHostInfoSerializer.class)
public class StaticMapHostInfo {

  @JsonProperty("host_name")
  public final String hostName;

  @JsonProperty("expiration_time")
  public final long expirationTime;

  StaticMapHostInfo(final StaticMapHostInfo$Builder builder) {
    this.hostName = builder.hostName;
    this.expirationTime = builder.expirationTime;
  }

  /**
   * This produces an instance that always fails isValid, because the name is null and the time is
   * 0.
   */
  public StaticMapHostInfo() {
    hostName = null;
    expirationTime = 0;
  }

  /**
   * Both conditions must hold. For example, host "a" with expiration 0 gives false, and an empty
   * host with any expiration also gives false.
   */
  public boolean isValid() {
    return !StringUtil.isEmpty(this.hostName) && this.expirationTime != 0;
  }
}
