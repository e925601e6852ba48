/*
 * Selects which of the two color sets, ME or OTHER, a ThreadViewCustomization query refers to.
 */
package com.facebook.messaging.customthreads;

public enum ThreadViewCustomization$Type {
    ME,
    OTHER
}
