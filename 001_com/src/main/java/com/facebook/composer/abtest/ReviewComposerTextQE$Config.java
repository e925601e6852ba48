/*
 * Immutable holder for the hint text, either the parameter or the localized default.
 */
package com.facebook.composer.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class ReviewComposerTextQE$Config {
    public final String hintText;

    ReviewComposerTextQE$Config(String hintText) {
        this.hintText = hintText;
    }
}
