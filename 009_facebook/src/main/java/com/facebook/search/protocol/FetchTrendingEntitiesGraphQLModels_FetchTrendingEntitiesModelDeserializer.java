/*
 * Maps the trending_entities JSON key onto the root trending entities model so it can be filled by
 * reflection, and registers this deserializer for that model in the global cache. The static
 * initializer builds the map at class load. getField and getJsonFields reuse that map and defer to
 * the base class for any other key.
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

public class FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until getFieldMap first succeeds; after that it is an unmodifiable map with one entry.
     */
    private static Map<String, FbJsonField> fieldMap = null;

    static {
        getFieldMap();
    }

    /**
     * The check and build run under the class lock, so the map is built and the deserializer
     * registered once even with concurrent callers.
     */
    public static synchronized Map<String, FbJsonField> getFieldMap() {
        if (fieldMap == null) {
            try {
                Map<String, FbJsonField> fieldMapBuilder = Maps.newHashMap();
                fieldMapBuilder.put("trending_entities", FbJsonField.jsonField(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel.class.getDeclaredField("trendingEntities")));
                fieldMap = Collections.unmodifiableMap(fieldMapBuilder);
            } catch (Exception e) {
                // A missing trendingEntities field shows up here as an unchecked exception while
                // the class is loading, and fieldMap stays null.
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel.class, new FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModelDeserializer());
        }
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
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(getFieldMap().keySet());
        Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
        // Base-class keys are merged only when present, so the set always holds at least
        // trending_entities.
        if (superJsonFields != null) {
            jsonFields.addAll(superJsonFields);
        }
        return jsonFields;
    }

    public FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModelDeserializer() {
        init(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel.class);
    }
}
