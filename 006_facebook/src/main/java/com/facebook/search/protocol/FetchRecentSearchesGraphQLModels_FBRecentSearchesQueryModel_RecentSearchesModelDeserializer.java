/*
 * Maps the JSON of the recent-searches connection to its model, which has a single key, edges.
 * When this class is initialized it builds that one-entry table and puts an instance into the
 * global deserializer cache. getField checks the table before the base deserializer, and
 * getJsonFields returns the keys of both merged into one new set.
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

public class FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELDS;

    static {
        GlobalAutoGenDeserializerCache.register(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel.class, new FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // Unlike single-argument entries, this one also passes the EdgesModel class, tying
            // that type to the edges field; a missing field makes getDeclaredField throw, and the
            // catch rethrows unchecked.
            map.put("edges", FbJsonField.jsonField(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel.class.getDeclaredField("edges"), FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel.class));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        // Wrapped read-only because the map is public and shared by every lookup.
        FIELDS = Collections.unmodifiableMap(map);
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = FIELDS.get(fieldName);
        // Unknown keys fall through to the base class rather than failing here.
        return fbJsonField != null ? fbJsonField : super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(FIELDS.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        // Guards against a null base set; each call returns its own new set.
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModelDeserializer() {
        init(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel.class);
    }
}
