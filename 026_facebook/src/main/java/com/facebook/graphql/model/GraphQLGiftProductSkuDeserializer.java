/*
 * Maps the JSON keys of a gift product SKU onto fields declared in GeneratedGraphQLGiftProductSku,
 * for FbJsonDeserializer. A static block registers one instance in GlobalAutoGenDeserializerCache
 * and builds a read-only table of eight keys by reflection. getField consults that table before
 * the parent class, and getJsonFields merges the two key sets into a new set.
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

public class GraphQLGiftProductSkuDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFields;
    static {
        // The instance is created before jsonFields is set, which works because the constructor
        // does not read the table.
        GlobalAutoGenDeserializerCache.register(GraphQLGiftProductSku.class, new GraphQLGiftProductSkuDeserializer());
        try {
            Map<String, FbJsonField> fields = Maps.newHashMap();
            // getDeclaredField sees only fields declared on the generated class itself. A renamed
            // field makes initialisation fail through Throwables.propagate.
            fields.put("description", FbJsonField.jsonField(GeneratedGraphQLGiftProductSku.class.getDeclaredField("description")));
            fields.put("full_images", FbJsonField.jsonField(GeneratedGraphQLGiftProductSku.class.getDeclaredField("fullImages")));
            fields.put("id", FbJsonField.jsonField(GeneratedGraphQLGiftProductSku.class.getDeclaredField("id")));
            fields.put("name", FbJsonField.jsonField(GeneratedGraphQLGiftProductSku.class.getDeclaredField("name")));
            fields.put("price", FbJsonField.jsonField(GeneratedGraphQLGiftProductSku.class.getDeclaredField("price")));
            // The two price keys map to separate fields: "price" fills price, and "shipping_price"
            // fills shippingPrice.
            fields.put("shipping_price", FbJsonField.jsonField(GeneratedGraphQLGiftProductSku.class.getDeclaredField("shippingPrice")));
            fields.put("thumb_images", FbJsonField.jsonField(GeneratedGraphQLGiftProductSku.class.getDeclaredField("thumbImages")));
            fields.put("url", FbJsonField.jsonField(GeneratedGraphQLGiftProductSku.class.getDeclaredField("urlString")));
            jsonFields = Collections.unmodifiableMap(fields);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String jsonKeyName) {
        FbJsonField field = jsonFields.get(jsonKeyName);
        if (field == null) {
            // Unknown keys fall back to the parent deserializer's lookup.
            return super.getField(jsonKeyName);
        }
        return field;
    }

    public static Set<String> getJsonFields() {
        // The result is a new set each call. It holds the eight keys here plus any parent keys,
        // with duplicates collapsed, or just the eight if the parent returns null.
        Set<String> fields = Sets.newHashSet();
        fields.addAll(jsonFields.keySet());
        Set<String> parentFields = FbJsonDeserializer.getJsonFields();
        if (parentFields != null) {
            fields.addAll(parentFields);
        }
        return fields;
    }

    public GraphQLGiftProductSkuDeserializer() {
        init(GraphQLGiftProductSku.class);
    }
}
