/*
 * Maps the JSON keys "__type__" and "all_users" onto the model's graphqlObjectType and allUsers
 * fields by reflection, and registers an instance in GlobalAutoGenDeserializerCache when the class
 * loads. getField checks this class's own map first and falls back to the parent deserializer for
 * any other key, and getJsonFields returns the union of both key sets.
 */
package com.facebook.friends.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Deserializer for FetchPaginatedPeopleYouMayKnowGraphQLModels$PaginatedPeopleYouMayKnowQueryModel
 */
public class FetchPaginatedPeopleYouMayKnowGraphQLModels_PaginatedPeopleYouMayKnowQueryModelDeserializer extends FbJsonDeserializer {

    /**
     * Assigned once in the static block as an unmodifiable map keyed by JSON name, so it cannot be
     * changed at run time.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    @Override
    public FbJsonField getField(String jsonFieldName) {
        FbJsonField jsonField = jsonFieldMap.get(jsonFieldName);
        // Keys that are not listed here, such as any handled by FbJsonDeserializer itself, go to
        // the parent lookup instead of being dropped.
        return jsonField == null ? super.getField(jsonFieldName) : jsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());

        Set<String> parentFields = FbJsonDeserializer.getJsonFields();
        // The parent may return null, so its keys are added only when a set exists.
        if (parentFields != null) {
            fields.addAll(parentFields);
        }
        return fields;
    }

    public FetchPaginatedPeopleYouMayKnowGraphQLModels_PaginatedPeopleYouMayKnowQueryModelDeserializer() {
        init(
            FetchPaginatedPeopleYouMayKnowGraphQLModels$PaginatedPeopleYouMayKnowQueryModel.class);
    }

    static {
        GlobalAutoGenDeserializerCache.register(
        FetchPaginatedPeopleYouMayKnowGraphQLModels$PaginatedPeopleYouMayKnowQueryModel.class, new FetchPaginatedPeopleYouMayKnowGraphQLModels_PaginatedPeopleYouMayKnowQueryModelDeserializer());
        try {
            Map<String, FbJsonField> jsonKeys = Maps.newHashMap();
            
            jsonKeys.put("__type__",
                FbJsonField.jsonField(FetchPaginatedPeopleYouMayKnowGraphQLModels$PaginatedPeopleYouMayKnowQueryModel.class.getDeclaredField("graphqlObjectType")));
            jsonKeys.put("all_users",
                FbJsonField.jsonField(FetchPaginatedPeopleYouMayKnowGraphQLModels$PaginatedPeopleYouMayKnowQueryModel.class.getDeclaredField("allUsers")));

            jsonFieldMap = Collections.unmodifiableMap(jsonKeys);
        } catch (Exception e) {
            // A checked failure such as NoSuchFieldException after a model field rename is
            // rethrown unchecked, which makes loading this class fail instead of leaving the map
            // unset.
            throw Throwables.propagate(e);
        }
    }
}
