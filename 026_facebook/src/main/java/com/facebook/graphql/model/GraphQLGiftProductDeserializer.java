/*
 * Maps the JSON keys of a gift product onto fields declared in GeneratedGraphQLGiftProduct, for
 * use by FbJsonDeserializer. When the class loads, a static block registers an instance in
 * GlobalAutoGenDeserializerCache. It then builds an unmodifiable table of 17 keys, each resolved
 * to a reflected field. getField looks a key up in that table first and otherwise defers to the
 * parent class. getJsonFields returns the union of this table's keys and the parent's keys.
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

public class GraphQLGiftProductDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFields;
    static {
        // The instance is built while jsonFields is still unassigned. That is harmless only
        // because the constructor calls init and never touches the table.
        GlobalAutoGenDeserializerCache.register(GraphQLGiftProduct.class, new GraphQLGiftProductDeserializer());
        try {
            Map<String, FbJsonField> fields = Maps.newHashMap();
            // Fields are looked up on GeneratedGraphQLGiftProduct, not on the GraphQLGiftProduct
            // subclass given to init, because getDeclaredField ignores inherited fields. A missing
            // or renamed field throws here, and Throwables.propagate turns the exception into an
            // unchecked failure of class initialisation.
            fields.put("brand", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("brand")));
            fields.put("choose_sku_line", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("chooseSkuLine")));
            fields.put("choose_sku_sentence", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("chooseSkuSentence")));
            fields.put("description", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("description")));
            fields.put("display_name", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("displayName")));
            fields.put("full_images", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("fullImages")));
            fields.put("id", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("id")));
            fields.put("images", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("images")));
            fields.put("max_price", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("maxPrice")));
            fields.put("min_price", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("minPrice")));
            fields.put("must_pick_sku", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("mustPickSku")));
            fields.put("name", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("name")));
            fields.put("render_modes", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("renderModes")));
            fields.put("sender_must_prepay", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("senderMustPrepay")));
            // "skus" names a field of its own; the entries it holds are described by
            // GraphQLGiftProductSku and are mapped by that type's deserializer.
            fields.put("skus", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("skus")));
            fields.put("thumb_images", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("thumbImages")));
            // "url" is stored in urlString, so JSON keys cannot be assumed to match field names.
            fields.put("url", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("urlString")));
            // Wrapping the map as unmodifiable keeps the shared static table from being changed
            // after class initialisation.
            jsonFields = Collections.unmodifiableMap(fields);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String jsonKeyName) {
        FbJsonField field = jsonFields.get(jsonKeyName);
        // When a key is unknown here, for example one defined only by the parent, the lookup falls
        // through to the parent's getField.
        if (field == null) {
            return super.getField(jsonKeyName);
        }
        return field;
    }

    public static Set<String> getJsonFields() {
        // A fresh set is built on each call, so callers can change the result without affecting
        // jsonFields. If the parent returns null, the result is exactly the 17 keys above. Any key
        // both sets share appears only once.
        Set<String> fields = Sets.newHashSet();
        fields.addAll(jsonFields.keySet());
        Set<String> parentFields = FbJsonDeserializer.getJsonFields();
        if (parentFields != null) {
            fields.addAll(parentFields);
        }
        return fields;
    }

    public GraphQLGiftProductDeserializer() {
        init(GraphQLGiftProduct.class);
    }
}
