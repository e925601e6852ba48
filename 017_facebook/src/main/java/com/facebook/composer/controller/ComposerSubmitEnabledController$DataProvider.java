/*
 * Supplies the composer state that ComposerSubmitEnabledController reads on each check:
 * configuration, composition, share parameters, a dirty flag, and two getters that replace its
 * default rules when not null.
 */
package com.facebook.composer.controller;

import com.facebook.composer.Composition;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.plugin.ComposerPlugin$BooleanGetter;

public interface ComposerSubmitEnabledController$DataProvider {
    ComposerConfiguration getConfiguration();

    Composition getComposition();

    ComposerShareParams getShareParams();

    boolean isDirty();

    ComposerPlugin$BooleanGetter getSubmitEnabledGetter();

    ComposerPlugin$BooleanGetter getPostEnabledGetter();
}
