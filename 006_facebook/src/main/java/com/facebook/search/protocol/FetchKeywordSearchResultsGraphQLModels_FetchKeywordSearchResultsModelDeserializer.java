/*
 * Maps the JSON key "filtered_query" to the model's filteredQuery field for JSON parsing, falling
 * back to the base deserializer for any other key. Class loading registers an instance in the
 * global cache and builds the field map once.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELDS;

    static {
        // If the reflected field is missing, Throwables.propagate rethrows it unchecked, so class
        // initialization fails.
        GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel.class, new FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            map.put("filtered_query", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel.class.getDeclaredField("filteredQuery")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        FIELDS = Collections.unmodifiableMap(map);
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = FIELDS.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    /**
     * Merges this class's keys with the base class's static set, skipping that set when it is
     * null.
     */
    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(FIELDS.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModelDeserializer() {
        init(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel.class);
    }
}
