/*
 * Maps the latitude and longitude JSON keys onto the same-named fields of a place's location
 * model, for the FbJsonDeserializer base class, and registers an instance in
 * GlobalAutoGenDeserializerCache. The static initializer builds the two-entry table when the class
 * loads, before any lookup. getField reads that table before falling back to the base class, and
 * getJsonFields merges its keys with the base class's set.
 */
package com.facebook.messaging.location.sending.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_LocationModelDeserializer extends FbJsonDeserializer {
    /**
     * Null before the first getFields call, then a read-only map shared by all instances.
     */
    private static Map<String, FbJsonField> fields;

    static {
        getFields();
    }

    public NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_LocationModelDeserializer() {
        init(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$LocationModel.class);
    }

    public static synchronized Map<String, FbJsonField> getFields() {
        Map<String, FbJsonField> map;
        synchronized (NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_LocationModelDeserializer.class) {
            // The build and registration happen once. Afterwards the method only returns the
            // stored map.
            if (fields == null) {
                try {
                    Map fieldMap = Maps.newHashMap();
                    // Both names must be fields declared on the location model. Either one missing
                    // throws NoSuchFieldException and no table is stored.
                    fieldMap.put("latitude", FbJsonField.jsonField(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$LocationModel.class.getDeclaredField("latitude")));
                    fieldMap.put("longitude", FbJsonField.jsonField(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$LocationModel.class.getDeclaredField("longitude")));
                    fields = Collections.unmodifiableMap(fieldMap);
                } catch (Exception e) {
                    // Guava's propagate turns checked reflection errors into unchecked ones, so
                    // the failure reaches the caller.
                    throw Throwables.propagate(e);
                }
                // Registration follows the successful build, so the cache never gets an instance
                // without a table.
                GlobalAutoGenDeserializerCache.register(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$LocationModel.class, new NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_LocationModelDeserializer());
            }
            map = fields;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = getFields().get(fieldName);
        // For example, latitude and longitude resolve here, while anything else is answered by the
        // base class.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> result = Sets.newHashSet();
        result.addAll(getFields().keySet());
        // Merged only when non-null, and shared names appear once in the hash set.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            result.addAll(jsonFields);
        }
        return result;
    }
}
