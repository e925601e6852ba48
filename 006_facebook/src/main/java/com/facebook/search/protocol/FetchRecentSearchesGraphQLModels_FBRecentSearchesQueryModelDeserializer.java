/*
 * Turns JSON for the recent-searches query result into its model by mapping each JSON key to a
 * declared field of the model class. The static block builds that key table once and registers an
 * instance in a global deserializer cache when this class is initialized. getField looks in the
 * table first and falls back to the base deserializer, and getJsonFields reports the union of both
 * key sets.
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

public class FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELDS;

    static {
        // Runs once, at class initialization, so the cache holds the instance created here for
        // this model class.
        GlobalAutoGenDeserializerCache.register(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel.class, new FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // getDeclaredField throws if a model field is renamed or removed; the catch below
            // rethrows it unchecked, so class initialization fails instead of leaving a partial
            // table.
            map.put("has_editable_search_history", FbJsonField.jsonField(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel.class.getDeclaredField("hasEditableSearchHistory")));
            map.put("recent_searches", FbJsonField.jsonField(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel.class.getDeclaredField("recentSearches")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        // Made read-only because FIELDS is public, so no caller can add or remove keys after
        // initialization.
        FIELDS = Collections.unmodifiableMap(map);
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = FIELDS.get(fieldName);
        // A key outside the table, for example "foo", gives null here and is resolved by the base
        // class instead.
        return fbJsonField != null ? fbJsonField : super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        // A fresh mutable set is built on each call, so callers may change the result without
        // touching FIELDS.
        Set fields = Sets.newHashSet();
        fields.addAll(FIELDS.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        // The base set can be null, so it is merged only when present.
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModelDeserializer() {
        init(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel.class);
    }
}
