package com.facebook.composer.minutiae.protocol;

/**
 * Fetches the objects (what the user is doing something with) for a minutiae verb. Only its
 * assisted provider is registered, in the minutiae bindings; nothing makes or calls one yet.
 */
public class MinutiaeObjectsDataFetcher {
}
