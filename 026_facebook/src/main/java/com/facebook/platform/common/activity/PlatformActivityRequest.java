/*
 * Abstract class with no members, so it is only usable through subclasses.
 */
package com.facebook.platform.common.activity;

public abstract class PlatformActivityRequest {
}
