/*
 * Maps the single full_address JSON key onto the fullAddress field of a place's address model, for
 * the FbJsonDeserializer base class, and registers an instance in GlobalAutoGenDeserializerCache.
 * The static initializer builds the one-entry table when the class loads. getField consults that
 * table before the base class, and getJsonFields merges its key with the base class's set.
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

public class NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_AddressModelDeserializer extends FbJsonDeserializer {
    /**
     * Null before the first getFields call and read-only afterwards.
     */
    private static Map<String, FbJsonField> fields;

    static {
        getFields();
    }

    public NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_AddressModelDeserializer() {
        init(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$AddressModel.class);
    }

    public static synchronized Map<String, FbJsonField> getFields() {
        Map<String, FbJsonField> map;
        synchronized (NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_AddressModelDeserializer.class) {
            // The first call builds and registers, and later calls reuse the stored map.
            if (fields == null) {
                try {
                    Map fieldMap = Maps.newHashMap();
                    // Throws NoSuchFieldException if the address model has no field named
                    // fullAddress.
                    fieldMap.put("full_address", FbJsonField.jsonField(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$AddressModel.class.getDeclaredField("fullAddress")));
                    fields = Collections.unmodifiableMap(fieldMap);
                } catch (Exception e) {
                    // The checked reflection error is rethrown unchecked by Guava's propagate, so
                    // the table stays null.
                    throw Throwables.propagate(e);
                }
                // Reached only after the table is stored, so a failed build registers nothing.
                GlobalAutoGenDeserializerCache.register(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$AddressModel.class, new NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_AddressModelDeserializer());
            }
            map = fields;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = getFields().get(fieldName);
        // For example, full_address resolves here and every other name goes to the base class.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> result = Sets.newHashSet();
        result.addAll(getFields().keySet());
        // The base set may be null, so it is merged only when present.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            result.addAll(jsonFields);
        }
        return result;
    }
}
