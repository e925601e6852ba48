/*
 * Provider that creates a new HangDetector for each get call, passing it the FbErrorReporter
 * resolved from the injector.
 */
package com.facebook.reflex;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractProvider;

public final class HangDetectorAutoProvider extends AbstractProvider<HangDetector> {
    @Override
    public HangDetector get() {
        return create();
    }

    public HangDetector create() {
        return new HangDetector(getInstance(FbErrorReporter.class));
    }
}
