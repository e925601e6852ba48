/*
 * Maps the JSON keys of a gift coupon onto fields declared in GeneratedGraphQLGiftCoupon, for use
 * by the FbJsonDeserializer machinery. A static block registers one instance in
 * GlobalAutoGenDeserializerCache and builds a read-only key-to-field table by reflection. getField
 * consults that table before falling back to the parent class, and getJsonFields reports the union
 * of both key sets.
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

public class GraphQLGiftCouponDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFields;
    static {
        // The instance is created before jsonFields is assigned. This order works because the
        // constructor only calls init and does not read the table.
        GlobalAutoGenDeserializerCache.register(GraphQLGiftCoupon.class, new GraphQLGiftCouponDeserializer());
        try {
            Map<String, FbJsonField> fields = Maps.newHashMap();
            // getDeclaredField finds only fields declared directly in the named class, so the
            // lookup targets the generated base class. A renamed field throws
            // NoSuchFieldException, which propagate rethrows unchecked and so fails class
            // initialisation.
            fields.put("description", FbJsonField.jsonField(GeneratedGraphQLGiftCoupon.class.getDeclaredField("description")));
            fields.put("id", FbJsonField.jsonField(GeneratedGraphQLGiftCoupon.class.getDeclaredField("id")));
            fields.put("ineligibility_reason", FbJsonField.jsonField(GeneratedGraphQLGiftCoupon.class.getDeclaredField("ineligibilityReason")));
            // JSON key and Java field names can differ: "url" fills urlString.
            fields.put("url", FbJsonField.jsonField(GeneratedGraphQLGiftCoupon.class.getDeclaredField("urlString")));
            jsonFields = Collections.unmodifiableMap(fields);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String jsonKeyName) {
        FbJsonField field = jsonFields.get(jsonKeyName);
        // Keys missing from this table, for example any key other than the four listed above, are
        // resolved by the parent deserializer instead.
        if (field == null) {
            return super.getField(jsonKeyName);
        }
        return field;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(jsonFields.keySet());
        Set<String> parentFields = FbJsonDeserializer.getJsonFields();
        if (parentFields != null) {
            fields.addAll(parentFields);
        }
        return fields;
    }

    public GraphQLGiftCouponDeserializer() {
        init(GraphQLGiftCoupon.class);
    }
}
