/*
 * Supplies the analytics session id and whether fingerprinting should be skipped.
 */
package com.facebook.composer.controller;

public interface RidgeComposerController$DataProvider {
    String getSessionId();

    boolean shouldSkipFingerprinting();
}
