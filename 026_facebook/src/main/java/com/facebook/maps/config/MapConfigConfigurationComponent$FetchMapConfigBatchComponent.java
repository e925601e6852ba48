/*
 * Batch step of the map config refresh: it adds one GraphQL fetch to a shared request, then turns
 * the response into static map host info and stores it as a JSON string in shared preferences. The
 * owning component supplies the method, helper, preferences and error reporter, so this class
 * holds no state of its own.
 */
package com.facebook.maps.config;

import com.facebook.http.protocol.BatchComponent;
import com.facebook.http.protocol.BatchOperation;
import com.facebook.maps.protocol.FetchMapsConfigGraphQLModels$ViewerMapConfigModel;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;

class MapConfigConfigurationComponent$FetchMapConfigBatchComponent implements BatchComponent {
    final MapConfigConfigurationComponent component;

    MapConfigConfigurationComponent$FetchMapConfigBatchComponent(MapConfigConfigurationComponent component) {
        this.component = component;
    }

    public List<BatchOperation> getBatchOperations() {
        // The name "mapConfig" is the key that onBatchResults reads the response under, so
        // changing one without the other loses the result.
        return ImmutableList.of(BatchOperation.newBuilder(this.component.fetchMapConfigMethod, null).setName("mapConfig").build());
    }

    public void onBatchResults(Map<String, Object> map) {
        // A missing result gives null. fromConfigModel accepts null and returns absent.
        Optional<StaticMapHostInfo> hostInfo = this.component.hostInfoHelper.fromConfigModel((FetchMapsConfigGraphQLModels$ViewerMapConfigModel) map.get("mapConfig"));
        // On failure nothing is written, so any host saved earlier stays in preferences.
        if (hostInfo.isPresent()) {
            this.component.sharedPreferences.edit().putString(MapPrefKeys.STATIC_MAP_HOST_KEY, this.component.hostInfoHelper.serialize(hostInfo.get())).commit();
        } else {
            this.component.errorReporter.softReport(MapConfigConfigurationComponent.TAG, "Failed to extract static map host info from the result");
        }
    }
}
