/*
 * Maps the edges JSON key onto the trending entities connection model and names the edges model as
 * the type of each list item. It also registers this deserializer for the connection model in the
 * global cache. The static initializer builds the map once at class load. getField and
 * getJsonFields share that map and fall back to FbJsonDeserializer for keys not listed.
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

public class FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> fieldMap = null;

    static {
        getFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getFieldMap() {
        if (fieldMap == null) {
            try {
                Map<String, FbJsonField> fieldMapBuilder = Maps.newHashMap();
                // The extra class argument, absent from the single-value fields in the other
                // deserializers, names the edges model as the type of the list's items.
                fieldMapBuilder.put("edges", FbJsonField.jsonField(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel.class.getDeclaredField("edges"), FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel.class));
                fieldMap = Collections.unmodifiableMap(fieldMapBuilder);
            } catch (Exception e) {
                // A reflection failure, such as a missing edges field, is rethrown unchecked, so
                // neither the map nor the cache registration is set.
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel.class, new FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModelDeserializer());
        }
        // Returned only after registration, so a caller that gets the map back knows this
        // deserializer is already in the cache.
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String jsonFieldName) {
        FbJsonField field = getFieldMap().get(jsonFieldName);
        if (field == null) {
            field = super.getField(jsonFieldName);
        }
        return field;
    }

    public static Set<String> getJsonFields() {
        // A new set on each call, so callers can change it without affecting the cached map.
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(getFieldMap().keySet());
        Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
        if (superJsonFields != null) {
            jsonFields.addAll(superJsonFields);
        }
        return jsonFields;
    }

    public FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModelDeserializer() {
        init(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel.class);
    }
}
