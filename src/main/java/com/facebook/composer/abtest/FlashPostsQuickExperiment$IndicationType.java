package com.facebook.composer.abtest;

/**
 * How strongly a flash post is marked in the feed: not at all, lightly or heavily.
 */
public enum FlashPostsQuickExperiment$IndicationType {
    NONE,
    LIGHT,
    HEAVY
}
