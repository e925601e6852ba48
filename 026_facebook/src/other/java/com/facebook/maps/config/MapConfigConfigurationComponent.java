/*
 * Background configuration task that refreshes map settings at a fixed interval. The framework
 * asks it for the refresh interval and for a batch component, and the batch component reads this
 * object's package-visible fields to run the fetch and save the result. Because the class is a
 * singleton, one instance and one set of collaborators serve every refresh.
 */
package com.facebook.maps.config;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.config.background.AbstractConfigurationAndLoginComponent;
import com.facebook.http.protocol.BatchComponent;
import com.facebook.maps.protocol.FetchMapConfigGraphQLMethod;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MapConfigConfigurationComponent extends AbstractConfigurationAndLoginComponent {
    static final String LOG_TAG = MapConfigConfigurationComponent.class.getSimpleName();
    final StaticMapHostInfoHelper hostInfoHelper;
    final FetchMapConfigGraphQLMethod fetchMapConfigMethod;
    final FbErrorReporter errorReporter;
    final FbSharedPreferences prefs;

    public long getRefreshIntervalMs() {
        // 21,600,000 ms is 6 hours.
        return 21600000;
    }

    public BatchComponent createBatchComponent() {
        // Each call returns a new batch component that points back at this shared instance.
        return new MapConfigConfigurationComponent$FetchMapConfigBatchComponent(this);
    }

    @Inject
    public MapConfigConfigurationComponent(FetchMapConfigGraphQLMethod fetchMapConfigMethod, FbSharedPreferences prefs, StaticMapHostInfoHelper hostInfoHelper, FbErrorReporter errorReporter) {
        this.fetchMapConfigMethod = fetchMapConfigMethod;
        this.prefs = prefs;
        this.hostInfoHelper = hostInfoHelper;
        this.errorReporter = errorReporter;
    }
}
