/*
 * Carries the parsed ridge NUX settings: a show flag, body text, resolved per-category titles, a
 * design flag and a help link. isValidForCategory and getTitle both read the category map.
 */
package com.facebook.composer.minutiae.abtest;

import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * {
 * should_show:boolean,
 * content:string,
 * title_watching:string,
 * title_listening:string,
 * categories:{<category>:<substitution_key>}
 * new_design:boolean,
 * help_uri:string
 * }
 */
@Immutable
public class RidgeNewNuxQuickExperiment$Config {
    public final boolean shouldShow;
    public final String content;
    /**
     * Holds resolved titles keyed by category, not the substitution keys shown in the JSON shape
     * above.
     */
    public final ImmutableMap<String, String> categoryTitles;
    public final boolean newDesign;
    public final String helpUri;

    public RidgeNewNuxQuickExperiment$Config(boolean shouldShow, String content, ImmutableMap<String, String> categoryTitles, boolean newDesign, String helpUri) {
        this.shouldShow = shouldShow;
        this.content = content;
        this.categoryTitles = categoryTitles;
        this.newDesign = newDesign;
        this.helpUri = helpUri;
    }

    public boolean isValidForCategory(String category) {
        // When shouldShow is false the answer is always true. Otherwise both content and a title
        // for the category are needed; for example, shouldShow true with content set but no title
        // for "music" gives false.
        return !this.shouldShow || (this.content != null && this.categoryTitles.get(category) != null);
    }

    @Nullable
    public String getTitle(String category) {
        // Returns null for any category that has no resolved title.
        return this.categoryTitles.get(category);
    }
}
