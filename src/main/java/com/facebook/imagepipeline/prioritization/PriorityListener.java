package com.facebook.imagepipeline.prioritization;

/**
 * Told that the priority it works at has changed (a waiting client with a higher one came or
 * left).
 */
public interface PriorityListener {
  void onPriorityChanged();
}
