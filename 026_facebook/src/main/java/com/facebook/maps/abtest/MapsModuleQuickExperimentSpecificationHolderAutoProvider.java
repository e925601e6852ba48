/*
 * Supplies the injector with a new maps experiment specification holder on each request, and
 * provide() simply delegates to create().
 */
package com.facebook.maps.abtest;

import com.facebook.inject.AbstractProvider;

public final class MapsModuleQuickExperimentSpecificationHolderAutoProvider extends AbstractProvider<MapsModuleQuickExperimentSpecificationHolder> {
    @Override
    public Object provide() {
        return create();
    }

    public MapsModuleQuickExperimentSpecificationHolder create() {
        return new MapsModuleQuickExperimentSpecificationHolder();
    }
}
