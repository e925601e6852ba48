package com.facebook.location;

/**
 * Listens to the locations that other apps request, without asking for any itself.
 */
public interface FbLocationPassiveListener {
}
