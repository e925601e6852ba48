/*
 * Creates the map config component by taking its four collaborators from the injector and passing
 * them in constructor order: GraphQL method, shared preferences, host info helper and error
 * reporter.
 */
package com.facebook.maps.config;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractProvider;
import com.facebook.maps.protocol.FetchMapConfigGraphQLMethod;
import com.facebook.prefs.shared.FbSharedPreferences;

public final class MapConfigConfigurationComponentAutoProvider extends AbstractProvider<MapConfigConfigurationComponent> {
    @Override
    public Object provide() {
        return create();
    }

    public MapConfigConfigurationComponent create() {
        return new MapConfigConfigurationComponent(getInstance(FetchMapConfigGraphQLMethod.class), getInstance(FbSharedPreferences.class), getInstance(StaticMapHostInfoHelper.class), getInstance(FbErrorReporter.class));
    }
}
