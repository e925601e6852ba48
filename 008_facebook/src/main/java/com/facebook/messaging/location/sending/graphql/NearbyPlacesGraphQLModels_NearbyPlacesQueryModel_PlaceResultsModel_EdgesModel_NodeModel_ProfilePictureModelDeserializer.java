/*
 * Maps the single uri JSON key onto the uri field of a place's profile picture model, for the
 * FbJsonDeserializer base class, and registers an instance in GlobalAutoGenDeserializerCache. The
 * static initializer builds the one-entry table when the class loads. getField consults the table
 * before the base class, and getJsonFields joins its key with the base class's set.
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

public class NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_ProfilePictureModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until getFields first succeeds, then a read-only map shared by every instance.
     */
    private static Map<String, FbJsonField> fields;

    static {
        getFields();
    }

    public NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_ProfilePictureModelDeserializer() {
        init(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$ProfilePictureModel.class);
    }

    /**
     * The method modifier and the inner block lock the same class object, so the reentrant inner
     * lock never blocks.
     */
    public static synchronized Map<String, FbJsonField> getFields() {
        Map<String, FbJsonField> map;
        synchronized (NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_ProfilePictureModelDeserializer.class) {
            // Only the first call builds the table and registers. Later calls reuse the stored
            // map.
            if (fields == null) {
                try {
                    Map fieldMap = Maps.newHashMap();
                    // Throws NoSuchFieldException if the picture model declares no field named
                    // uri.
                    fieldMap.put("uri", FbJsonField.jsonField(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$ProfilePictureModel.class.getDeclaredField("uri")));
                    fields = Collections.unmodifiableMap(fieldMap);
                } catch (Exception e) {
                    // Guava's propagate rethrows the reflection error unchecked, leaving the table
                    // null and skipping registration.
                    throw Throwables.propagate(e);
                }
                // Runs only after the table is stored, so a failed build registers nothing.
                GlobalAutoGenDeserializerCache.register(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$ProfilePictureModel.class, new NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_ProfilePictureModelDeserializer());
            }
            map = fields;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = getFields().get(fieldName);
        // For example, uri resolves here, while any other name goes to super.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> result = Sets.newHashSet();
        result.addAll(getFields().keySet());
        // The base set may be null, so it is added only when present.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            result.addAll(jsonFields);
        }
        return result;
    }
}
