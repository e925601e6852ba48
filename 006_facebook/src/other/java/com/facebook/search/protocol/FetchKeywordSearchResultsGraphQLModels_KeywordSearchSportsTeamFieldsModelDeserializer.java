/*
 * Reads the sports-team fields model from JSON by binding four JSON keys to declared fields of the
 * model class. The static block fills this key table and registers an instance in the global
 * deserializer cache once, at class initialization. getField resolves a key from the table before
 * deferring to the base deserializer, and getJsonFields combines both key sets.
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

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsTeamFieldsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELDS;

    static {
        // Happens during class initialization, before FIELDS is assigned below.
        GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsTeamFieldsModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // Three keys share their field names; only profile_picture differs, mapping to
            // profilePicture.
            map.put("id", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel.class.getDeclaredField("id")));
            map.put("url", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel.class.getDeclaredField("url")));
            map.put("name", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel.class.getDeclaredField("name")));
            map.put("profile_picture", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel.class.getDeclaredField("profilePicture")));
        } catch (Exception e) {
            // A missing declared field surfaces here as an unchecked exception, so class
            // initialization fails as a whole.
            throw Throwables.propagate(e);
        }
        // Read-only so the public table cannot change after startup.
        FIELDS = Collections.unmodifiableMap(map);
    }

    @Override
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = FIELDS.get(str);
        // For example, "id" is found in the table, while a key not listed goes to the base class.
        return fbJsonField != null ? fbJsonField : super.getField(str);
    }

    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(FIELDS.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        // The base set may be null; a new set is returned on each call.
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsTeamFieldsModelDeserializer() {
        init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel.class);
    }
}
