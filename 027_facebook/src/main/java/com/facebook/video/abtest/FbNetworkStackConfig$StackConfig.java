/*
 * Lists the network stack setups. of matches a name ignoring case, so "caching_resource" gives
 * CACHING_RESOURCE, and it returns defaultValue for null or unknown names.
 */
package com.facebook.video.abtest;

public enum FbNetworkStackConfig$StackConfig {
  ALL_WRITERS, NETWORK_RESOURCE, THROTTLING_RESOURCE, CACHING_RESOURCE, CACHING_RESOURCE_MEMORY;
  public static FbNetworkStackConfig$StackConfig of(String name, FbNetworkStackConfig$StackConfig defaultValue) {
    FbNetworkStackConfig$StackConfig[] vals = FbNetworkStackConfig$StackConfig.values();
    for (FbNetworkStackConfig$StackConfig val: vals) {
      if (val.toString().equalsIgnoreCase(name)) {
        return val;
      }
    }
    return defaultValue;
  }
}
