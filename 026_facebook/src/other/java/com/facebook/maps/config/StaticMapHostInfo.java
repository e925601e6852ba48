/*
 * Immutable value that pairs a static map host name with an expiration time. It is serialized to
 * JSON through the registered custom serializer and deserializer, under the names "host_name" and
 * "expiration_time".
 */
package com.facebook.maps.config;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.util.StringUtil;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = StaticMapHostInfoDeserializer.class)
@JsonSerialize(using = StaticMapHostInfoSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class StaticMapHostInfo {
    @JsonProperty("expiration_time")
    public final long expirationTime;
    @JsonProperty("host_name")
    public final String hostName;

    StaticMapHostInfo(StaticMapHostInfo$Builder builder) {
        this.hostName = builder.hostName;
        this.expirationTime = builder.expirationTime;
    }

    /**
     * Needs both a non-empty host and a non-zero expiry, so a default-constructed instance is
     * never valid.
     */
    public boolean isValid() {
        return !StringUtil.isEmpty(this.hostName) && this.expirationTime != 0;
    }

    /**
     * Leaves the host null and the expiry zero, which isValid rejects.
     */
    public StaticMapHostInfo() {
        this.hostName = null;
        this.expirationTime = 0;
    }
}
