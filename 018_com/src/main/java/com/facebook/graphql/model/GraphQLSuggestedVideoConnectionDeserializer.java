/*
 * Registers a deserializer for GraphQLSuggestedVideoConnection in the global cache at class load
 * and keeps a fixed table tying the JSON key "nodes" to the model's nodes field, paired with
 * GraphQLStoryAttachment as the element class. getField answers from that table before deferring
 * to FbJsonDeserializer, and the model's getJsonFields returns the same table.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLSuggestedVideoConnectionDeserializer extends FbJsonDeserializer {

    public final static Map<String, FbJsonField> jsonFieldMap;

    static{
        // Register this deserializer with the global auto-generated deserializer cache
        GlobalAutoGenDeserializerCache.register(GraphQLSuggestedVideoConnection.class, new GraphQLSuggestedVideoConnectionDeserializer());

        Map map;
        try{
            map = Maps.newHashMap();
            map.put("nodes",
                    FbJsonField.jsonField(GraphQLSuggestedVideoConnection.class.getDeclaredField("nodes"), GraphQLStoryAttachment.class));
        }catch(Exception e){
            throw Throwables.propagate(e);
        }
        // Wrapped unmodifiable because the map is public and is handed out to every model instance
        // through getJsonFields.
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
        FbJsonField field = jsonFieldMap.get(jsonFieldName);
        if (field != null) {
            return field;
        }

        return super.getField(jsonFieldName);
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());

        // The parent set may be null and is then skipped; the result is a new HashSet, so callers
        // may change it without touching jsonFieldMap.
        Set<String> jsonFieldsFromParent = FbJsonDeserializer.getJsonFields();
        if (jsonFieldsFromParent != null) {
            jsonFields.addAll(jsonFieldsFromParent);
        }
        return jsonFields;
    }

    public GraphQLSuggestedVideoConnectionDeserializer() {
        init(GraphQLSuggestedVideoConnection.class);
    }
}
