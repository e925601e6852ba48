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
    public final ImmutableMap<String, String> categoryTitles;
    public final boolean newDesign;
    public final String helpUri;

    public RidgeNewNuxQuickExperiment$Config(boolean z, String str, ImmutableMap<String, String> immutableMap, boolean z2, String str2) {
        this.shouldShow = z;
        this.content = str;
        this.categoryTitles = immutableMap;
        this.newDesign = z2;
        this.helpUri = str2;
    }

    /**
     * Always true when shouldShow is false. Otherwise it needs non-null content and a title for
     * this category. For example, shouldShow with content "x" and categoryTitles {"a":"W"} is
     * valid for "a" but not for "b".
     */
    public boolean isValidForCategory(String str) {
        return !this.shouldShow || (this.content != null && this.categoryTitles.get(str) != null);
    }

    @Nullable
    public String getTitle(String str) {
        // Null when the category has no title.
        return this.categoryTitles.get(str);
    }
}
