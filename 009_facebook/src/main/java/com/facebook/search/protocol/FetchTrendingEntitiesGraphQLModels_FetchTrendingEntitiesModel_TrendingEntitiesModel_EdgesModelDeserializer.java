/*
 * Maps the four JSON keys of a trending edge (tracking, promote_text, node and query) onto fields
 * of the edges model so they can be filled by reflection. It also registers this deserializer for
 * that model in the global cache. The static initializer builds the map once at class load.
 * getField looks keys up there first and falls back to FbJsonDeserializer. getJsonFields returns
 * the union of both key sets.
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

public class FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModelDeserializer extends FbJsonDeserializer {
    /**
     * Shared by every instance; it stays null only until the first build succeeds.
     */
    private static Map<String, FbJsonField> fieldMap = null;

    static {
        getFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getFieldMap() {
        if (fieldMap == null) {
            try {
                Map<String, FbJsonField> fieldMapBuilder = Maps.newHashMap();
                fieldMapBuilder.put("tracking", FbJsonField.jsonField(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel.class.getDeclaredField("tracking")));
                // The JSON key is snake case while the field is promoteText, so the key and field
                // names differ here. node and query take no item class because each holds a single
                // object, not a list.
                fieldMapBuilder.put("promote_text", FbJsonField.jsonField(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel.class.getDeclaredField("promoteText")));
                fieldMapBuilder.put("node", FbJsonField.jsonField(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel.class.getDeclaredField("node")));
                fieldMapBuilder.put("query", FbJsonField.jsonField(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel.class.getDeclaredField("query")));
                fieldMap = Collections.unmodifiableMap(fieldMapBuilder);
            } catch (Exception e) {
                // Any reflection failure, such as a missing field, is rethrown unchecked and
                // leaves fieldMap null, so the next call tries the build again.
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel.class, new FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String jsonFieldName) {
        // Edge keys resolve from the local map; any other key is passed to the base class.
        FbJsonField field = getFieldMap().get(jsonFieldName);
        if (field == null) {
            field = super.getField(jsonFieldName);
        }
        return field;
    }

    public static Set<String> getJsonFields() {
        // A fresh mutable set on each call, so callers can change it without touching the
        // unmodifiable cached map.
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(getFieldMap().keySet());
        Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
        if (superJsonFields != null) {
            jsonFields.addAll(superJsonFields);
        }
        return jsonFields;
    }

    public FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModelDeserializer() {
        init(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel.class);
    }
}
