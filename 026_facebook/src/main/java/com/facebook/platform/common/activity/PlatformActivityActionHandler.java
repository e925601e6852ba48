/*
 * Interface with no members, implemented by AbstractPlatformActivityActionHandler.
 */
package com.facebook.platform.common.activity;

public interface PlatformActivityActionHandler {
}
