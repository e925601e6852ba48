/*
 * Maps the JSON keys of the root draft posts result onto fields of its model class by reflection.
 * A static block runs once when the class loads. It registers an instance in the global
 * deserializer cache and builds a read-only key table. getField checks that table first and hands
 * every other key to the base class. getJsonFields returns the union of this table's keys and the
 * base class's keys.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModelDeserializer extends FbJsonDeserializer {
    /**
     * Assigned only in the static block and wrapped unmodifiable, so no entries can be added after
     * class load.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    @Override
    public FbJsonField getField(String jsonFieldName) {
        FbJsonField field = jsonFieldMap.get(jsonFieldName);
        // A key that is not in the table, such as an unknown name, is resolved by the base class's
        // lookup instead.
        return field == null ? super.getField(jsonFieldName) : field;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        // The base set may be null, and then only the two keys here, __type__ and admin_info, are
        // returned.
        if (superFields != null) {
            fields.addAll(superFields);
        }
        return fields;
    }

    static {
        GlobalAutoGenDeserializerCache.register(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel.class, new FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModelDeserializer());
        // Maps each JSON key to the model field it is read into
        Map<String, FbJsonField> fieldMap = null;
        try {
            fieldMap = Maps.newHashMap();
            // getDeclaredField matches the exact Java field name, so renaming graphqlObjectType or
            // adminInfo in the model makes this lookup throw when the class loads.
            fieldMap.put("__type__", FbJsonField.jsonField(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel.class.getDeclaredField("graphqlObjectType")));
            fieldMap.put("admin_info", FbJsonField.jsonField(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel.class.getDeclaredField("adminInfo")));
        } catch (Exception e) {
            // A reflection failure is rethrown unchecked from the static block, so class
            // initialisation fails rather than leaving a partial table.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(fieldMap);
    }

    public FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModelDeserializer() {
        init(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel.class);
    }
}
