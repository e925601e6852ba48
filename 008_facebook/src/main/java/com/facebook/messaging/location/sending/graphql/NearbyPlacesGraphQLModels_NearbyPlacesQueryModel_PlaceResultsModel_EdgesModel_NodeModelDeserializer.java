/*
 * Maps the JSON keys of a place node onto fields of the node model, so the FbJsonDeserializer base
 * class can populate it, and registers an instance in GlobalAutoGenDeserializerCache. The static
 * initializer builds the six-entry table when the class loads, and getField and getJsonFields read
 * it afterward. Two keys differ from their Java field names: __type__ maps to graphqlObjectType
 * and profile_picture maps to profilePicture. The keys id, name, address and location match their
 * fields directly.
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

public class NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until the first getFields call completes. Afterwards it is a read-only map shared by
     * every instance.
     */
    private static Map<String, FbJsonField> fields;

    static {
        getFields();
    }

    public NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModelDeserializer() {
        init(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel.class);
    }

    /**
     * The method modifier and the inner block lock the same class object. Java monitors are
     * reentrant, so the inner lock is taken without blocking.
     */
    public static synchronized Map<String, FbJsonField> getFields() {
        Map<String, FbJsonField> map;
        synchronized (NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModelDeserializer.class) {
            // Ensures the table is built and the deserializer registered once. Later calls only
            // copy the cached reference.
            if (fields == null) {
                try {
                    Map fieldMap = Maps.newHashMap();
                    // Each name must be a field declared on the node model itself. A missing one
                    // throws NoSuchFieldException and aborts the whole table, not just that entry.
                    fieldMap.put("__type__", FbJsonField.jsonField(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel.class.getDeclaredField("graphqlObjectType")));
                    fieldMap.put("id", FbJsonField.jsonField(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel.class.getDeclaredField("id")));
                    fieldMap.put("name", FbJsonField.jsonField(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel.class.getDeclaredField("name")));
                    fieldMap.put("address", FbJsonField.jsonField(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel.class.getDeclaredField("address")));
                    fieldMap.put("profile_picture", FbJsonField.jsonField(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel.class.getDeclaredField("profilePicture")));
                    fieldMap.put("location", FbJsonField.jsonField(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel.class.getDeclaredField("location")));
                    fields = Collections.unmodifiableMap(fieldMap);
                } catch (Exception e) {
                    // Guava's propagate rethrows the reflection error unchecked, leaving fields
                    // null and skipping registration.
                    throw Throwables.propagate(e);
                }
                // Runs only after the table is stored, so the cache is never given a deserializer
                // whose table failed to build.
                GlobalAutoGenDeserializerCache.register(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel.class, new NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModelDeserializer());
            }
            map = fields;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = getFields().get(fieldName);
        // For example, profile_picture returns the local entry, while an unlisted name is left to
        // super.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> result = Sets.newHashSet();
        result.addAll(getFields().keySet());
        // May be null, and only a non-null base set is merged in.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            result.addAll(jsonFields);
        }
        return result;
    }
}
