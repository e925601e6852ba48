/*
 * Batch component that fetches and stores the map configuration. getOperations issues one
 * operation named "mapConfig" with the component's GraphQL method. handleResult reads the response
 * under that same name and converts it with the host info helper. A result is saved as a
 * serialized string under STATIC_MAP_HOST_KEY; if none is present, an error is reported instead.
 */
package com.facebook.maps.config;

import com.facebook.http.protocol.BatchComponent;
import com.facebook.http.protocol.BatchOperation;
import com.facebook.maps.protocol.FetchMapsConfigGraphQLModels$ViewerMapConfigModel;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.Map;

class MapConfigConfigurationComponent$FetchMapConfigBatchComponent implements BatchComponent {
    final MapConfigConfigurationComponent component;

    MapConfigConfigurationComponent$FetchMapConfigBatchComponent(MapConfigConfigurationComponent mapConfigConfigurationComponent) {
        this.component = mapConfigConfigurationComponent;
    }

    public Iterable<BatchOperation> getOperations() {
        // The name "mapConfig" must match the key read in handleResult, or the response lookup
        // will miss it.
        return ImmutableList.of(BatchOperation.newBuilder(this.component.fetchMapConfigMethod, null).setName("mapConfig").build());
    }

    public void handleResult(Map<String, Object> response) {
        Optional<StaticMapHostInfo> staticMapHostInfo = this.component.hostInfoHelper.fromConfigModel((FetchMapsConfigGraphQLModels$ViewerMapConfigModel) response.get("mapConfig"));
        if (staticMapHostInfo.isPresent()) {
            // The helper serializes the info, and commit writes it under the static map host key,
            // replacing any earlier value.
            this.component.sharedPreferences.edit().putString(MapPrefKeys.STATIC_MAP_HOST_KEY, this.component.hostInfoHelper.serialize((StaticMapHostInfo) staticMapHostInfo.get())).commit();
        } else {
            // When there is no result, nothing is written, so any previously stored host value is
            // kept.
            this.component.errorReporter.report(MapConfigConfigurationComponent.TAG, "Failed to extract static map host info from the result");
        }
    }
}
