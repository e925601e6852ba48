/*
 * Builds a StaticMapHostInfo through chainable setters. build() passes the builder to the
 * StaticMapHostInfo constructor, which copies both fields; unset fields stay null and 0.
 */
package com.facebook.maps.config;

public class StaticMapHostInfo$Builder {
    String hostName;
    long expirationTime;

    public StaticMapHostInfo$Builder setHostName(String hostName) {
        this.hostName = hostName;
        return this;
    }

    public StaticMapHostInfo$Builder setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
        return this;
    }

    public StaticMapHostInfo build() {
        return new StaticMapHostInfo(this);
    }
}
