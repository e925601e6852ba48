/*
 * Registers a deserializer for GraphQLCurrencyQuantity and builds, once in the static block, a
 * table mapping the JSON keys "amount" and "currency" onto fields declared in
 * GeneratedGraphQLCurrencyQuantity. getField looks a key up there first and falls back to the
 * parent deserializer. getJsonFields reports both sets of keys.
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

public class GraphQLCurrencyQuantityDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFields;

    static {
        GlobalAutoGenDeserializerCache.register(GraphQLCurrencyQuantity.class, new GraphQLCurrencyQuantityDeserializer());
        // JSON keys mapped to the declared fields they fill
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // getDeclaredField does not see inherited fields, so the lookup goes to the parent
            // class that declares them; a missing field throws NoSuchFieldException here.
            map.put("amount", FbJsonField.jsonField(GeneratedGraphQLCurrencyQuantity.class.getDeclaredField("amount")));
            map.put("currency", FbJsonField.jsonField(GeneratedGraphQLCurrencyQuantity.class.getDeclaredField("currency")));
        } catch (Exception e) {
            // Rethrows as an unchecked exception, so a bad field name fails class initialization.
            throw Throwables.propagate(e);
        }
        jsonFields = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
        FbJsonField jsonField = jsonFields.get(jsonFieldName);
        return jsonField == null ? super.getField(jsonFieldName) : jsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> allJsonFields = Sets.newHashSet();
        allJsonFields.addAll(jsonFields.keySet());
        Set<String> superClassFields = FbJsonDeserializer.getJsonFields();
        if (superClassFields != null) {
            allJsonFields.addAll(superClassFields);
        }
        return allJsonFields;
    }

    public GraphQLCurrencyQuantityDeserializer() {
        init(GraphQLCurrencyQuantity.class);
    }
}
