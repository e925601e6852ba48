/*
 * Maps the JSON key "nodes" onto a field of GraphQLSuggestedContentConnection for the shared
 * FbJsonDeserializer machinery, and registers an instance in the global deserializer cache when
 * the class loads. The static block builds an unmodifiable name-to-field table once. getField
 * consults that table first and falls back to the parent, and getJsonFields merges its keys with
 * the parent's.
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

public class GraphQLSuggestedContentConnectionDeserializer extends FbJsonDeserializer {

    public final static Map<String, FbJsonField> jsonFieldMap;

    static{
        // Register this deserializer with the global auto-generated deserializer cache
        GlobalAutoGenDeserializerCache.register(GraphQLSuggestedContentConnection.class, new GraphQLSuggestedContentConnectionDeserializer());

        Map map;
        try{
            map = Maps.newHashMap();
            // getDeclaredField looks the field up by its Java name, so renaming the model field
            // without changing this string throws NoSuchFieldException; propagate rethrows it
            // unchecked, and class loading then fails with an ExceptionInInitializerError.
            map.put("nodes",
                    FbJsonField.jsonField(GraphQLSuggestedContentConnection.class.getDeclaredField("nodes"), GraphQLStoryAttachment.class));
        }catch(Exception e){
            throw Throwables.propagate(e);
        }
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

        Set<String> jsonFieldsFromParent = FbJsonDeserializer.getJsonFields();
        if (jsonFieldsFromParent != null) {
            jsonFields.addAll(jsonFieldsFromParent);
        }
        return jsonFields;
    }

    public GraphQLSuggestedContentConnectionDeserializer() {
        init(GraphQLSuggestedContentConnection.class);
    }
}
