/*
 * Maps the "amount" and "currency" JSON keys onto the same-named fields of
 * GeneratedGraphQLCurrencyQuantity, resolved once by reflection. Lookups use this table first and
 * defer to the base deserializer for unknown keys.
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

public class GraphQLCurrencyQuantityDeserializer extends FbJsonDeserializer {
    private static final Map<String, FbJsonField> fieldsByJsonName;

    static {
        try {
            Map map = Maps.newHashMap();
            map.put("amount", FbJsonField.jsonField(GeneratedGraphQLCurrencyQuantity.class.getDeclaredField("amount")));
            map.put("currency", FbJsonField.jsonField(GeneratedGraphQLCurrencyQuantity.class.getDeclaredField("currency")));
            // Wrapped as unmodifiable, so the shared static table cannot change after loading.
            fieldsByJsonName = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // A missing field stops class loading with an unchecked exception instead of leaving
            // the table empty.
            throw Throwables.propagate(e);
        }
    }

    /**
     * Returns a new set on each call, so the caller owns it.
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

    public GraphQLCurrencyQuantityDeserializer() {
        init(GraphQLCurrencyQuantity.class);
    }

    @Override
    public FbJsonField getField(String jsonName) {
        // A null result from the table sends the key to the superclass lookup.
        FbJsonField fbJsonField = (FbJsonField) fieldsByJsonName.get(jsonName);
        return fbJsonField == null ? super.getField(jsonName) : fbJsonField;
    }
}
