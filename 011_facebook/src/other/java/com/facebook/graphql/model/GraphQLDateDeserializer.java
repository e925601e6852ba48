/*
 * Maps the text, month, year and day JSON keys onto the matching fields of GeneratedGraphQLDate
 * through a reflection table built when the class loads. getField consults that table and falls
 * back to the base class for other keys; getJsonFields merges both key sets.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLDateDeserializer extends FbJsonDeserializer {
    private static final Map<String, FbJsonField> fieldsByJsonName;

    static {
        // If any of the four fields is missing, getDeclaredField throws and the rethrow fails
        // class loading.
        try {
            Map map = Maps.newHashMap();
            map.put("text", FbJsonField.jsonField(GeneratedGraphQLDate.class.getDeclaredField("text")));
            map.put("month", FbJsonField.jsonField(GeneratedGraphQLDate.class.getDeclaredField("month")));
            map.put("year", FbJsonField.jsonField(GeneratedGraphQLDate.class.getDeclaredField("year")));
            map.put("day", FbJsonField.jsonField(GeneratedGraphQLDate.class.getDeclaredField("day")));
            fieldsByJsonName = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    /**
     * Merges own keys with the base class's static set, which is skipped when null, into a new set
     * each call.
     */
    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(fieldsByJsonName.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    /**
     * Registers the date model class with the base deserializer.
     */
    public GraphQLDateDeserializer() {
        init(GraphQLDate.class);
    }


    @Override
    public FbJsonField getField(String jsonName) {
        // Keys the table does not hold are resolved by the superclass.
        FbJsonField fbJsonField = (FbJsonField) fieldsByJsonName.get(jsonName);
        return fbJsonField == null ? super.getField(jsonName) : fbJsonField;
    }
}
