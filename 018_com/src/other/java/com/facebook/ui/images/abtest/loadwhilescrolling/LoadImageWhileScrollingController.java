/*
 * Decides whether images load during scrolling, given the value previously in effect.
 */
package com.facebook.ui.images.abtest.loadwhilescrolling;

public interface LoadImageWhileScrollingController {
  boolean shouldLoadWhileScrolling(boolean previousValue);
}
