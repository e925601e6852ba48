/*
 * Maps the JSON keys of the admin info object onto its model by reflection, with a single key,
 * all_draft_posts. A static block registers an instance in the global deserializer cache when the
 * class loads and builds a read-only key table. getField checks that table before the base class,
 * and getJsonFields joins this table's keys with the base class's keys.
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

public class FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModelDeserializer extends FbJsonDeserializer {
    /**
     * Holds one entry after class load, and it is unmodifiable, so adding a key means changing the
     * static block.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    @Override
    public FbJsonField getField(String jsonFieldName) {
        FbJsonField field = jsonFieldMap.get(jsonFieldName);
        // Any key other than all_draft_posts falls through to the base class.
        return field == null ? super.getField(jsonFieldName) : field;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        // With a null base set the result is exactly {all_draft_posts}.
        if (superFields != null) {
            fields.addAll(superFields);
        }
        return fields;
    }

    static {
        GlobalAutoGenDeserializerCache.register(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel.class, new FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModelDeserializer());
        // Maps each JSON key to the model field it is read into
        Map<String, FbJsonField> fieldMap = null;
        try {
            fieldMap = Maps.newHashMap();
            // The key uses snake case and the Java field uses camel case, so both names must
            // change together; a missing field makes class loading fail through the catch below.
            fieldMap.put("all_draft_posts", FbJsonField.jsonField(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel.class.getDeclaredField("allDraftPosts")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(fieldMap);
    }

    public FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModelDeserializer() {
        init(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel.class);
    }
}
