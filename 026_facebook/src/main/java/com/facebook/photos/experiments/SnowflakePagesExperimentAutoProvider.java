/*
 * Lets the injector build SnowflakePagesExperiment. The class has no dependencies, so get and
 * create each return a new instance.
 */
package com.facebook.photos.experiments;

import com.facebook.inject.AbstractProvider;

public final class SnowflakePagesExperimentAutoProvider extends AbstractProvider<SnowflakePagesExperiment> {
    @Override public SnowflakePagesExperiment get() {
        return create();
    }
    public SnowflakePagesExperiment create() {
        return new SnowflakePagesExperiment();
    }
}
