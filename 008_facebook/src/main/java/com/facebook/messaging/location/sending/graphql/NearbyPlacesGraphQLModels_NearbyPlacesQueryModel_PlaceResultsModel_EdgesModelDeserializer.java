/*
 * Maps the JSON keys of one edge in the nearby-places results onto fields of the edge model, so
 * the FbJsonDeserializer base class can fill it in, and registers an instance in
 * GlobalAutoGenDeserializerCache. The static initializer calls getFields when the class loads, so
 * the table is built and the instance registered before any lookup. getField and getJsonFields
 * both read that one shared table. It maps distance_string to the distanceString field and node to
 * the node field.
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

public class NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModelDeserializer extends FbJsonDeserializer {
    /**
     * Stays null until getFields first succeeds. After that it is a read-only map shared by every
     * instance.
     */
    private static Map<String, FbJsonField> fields;

    static {
        getFields();
    }

    public NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModelDeserializer() {
        init(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel.class);
    }

    public static synchronized Map<String, FbJsonField> getFields() {
        Map<String, FbJsonField> map;
        synchronized (NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModelDeserializer.class) {
            // Only the first call builds the table and registers. Later calls just copy the stored
            // reference.
            if (fields == null) {
                try {
                    Map fieldMap = Maps.newHashMap();
                    // getDeclaredField throws NoSuchFieldException if the edge model declares no
                    // field with exactly this name, so renaming a model field means renaming it
                    // here too.
                    fieldMap.put("distance_string", FbJsonField.jsonField(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel.class.getDeclaredField("distanceString")));
                    fieldMap.put("node", FbJsonField.jsonField(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel.class.getDeclaredField("node")));
                    fields = Collections.unmodifiableMap(fieldMap);
                } catch (Exception e) {
                    // Guava's propagate rethrows unchecked exceptions as they are and wraps
                    // checked ones, such as NoSuchFieldException, in a RuntimeException. A name
                    // mismatch therefore surfaces on first use of this class.
                    throw Throwables.propagate(e);
                }
                // Sits inside the null check, so registration runs only after the table is stored,
                // and once per build. Constructing the instance here runs init with the edge model
                // class.
                GlobalAutoGenDeserializerCache.register(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel.class, new NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModelDeserializer());
            }
            map = fields;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = getFields().get(fieldName);
        // Names missing from the local table fall back to the base class. For example,
        // distance_string resolves here, while any unlisted name goes to super.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> result = Sets.newHashSet();
        result.addAll(getFields().keySet());
        // Calls the base class's static method explicitly. Its result may be null, which the check
        // below skips, and duplicate names collapse in the hash set.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            result.addAll(jsonFields);
        }
        return result;
    }
}
