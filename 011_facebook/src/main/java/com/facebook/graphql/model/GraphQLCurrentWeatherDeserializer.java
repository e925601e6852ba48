/*
 * Maps the JSON keys of a current-weather object onto declared fields of
 * GeneratedGraphQLCurrentWeather, looked up once by reflection when the class loads. getField
 * answers from that table and falls back to the base deserializer for any other key.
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

public class GraphQLCurrentWeatherDeserializer extends FbJsonDeserializer {
    private static final Map<String, FbJsonField> fieldsByJsonName;

    static {
        // getDeclaredField throws if a listed field is renamed or removed, and propagating it
        // unchecked makes class loading fail instead of leaving a partial table.
        try {
            Map map = Maps.newHashMap();
            map.put("icon", FbJsonField.jsonField(GeneratedGraphQLCurrentWeather.class.getDeclaredField("icon")));
            map.put("temperature_quantity", FbJsonField.jsonField(GeneratedGraphQLCurrentWeather.class.getDeclaredField("temperatureQuantity")));
            map.put("description", FbJsonField.jsonField(GeneratedGraphQLCurrentWeather.class.getDeclaredField("description")));
            // The JSON key and the field name differ here: "url" fills urlString.
            map.put("url", FbJsonField.jsonField(GeneratedGraphQLCurrentWeather.class.getDeclaredField("urlString")));
            fieldsByJsonName = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    /**
     * Builds a new set on each call: own keys plus the base class's set, which is added only when
     * non-null.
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

    public GraphQLCurrentWeatherDeserializer() {
        init(GraphQLCurrentWeather.class);
    }

    @Override
    public FbJsonField getField(String jsonName) {
        FbJsonField fbJsonField = fieldsByJsonName.get(jsonName);
        return fbJsonField == null ? super.getField(jsonName) : fbJsonField;
    }
}
