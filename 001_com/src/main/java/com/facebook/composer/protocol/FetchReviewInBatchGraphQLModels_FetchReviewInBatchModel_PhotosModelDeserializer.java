/*
 * Deserializes the photos model from JSON: the JSON keys id and image map to the model's
 * same-named fields through reflection, and an instance is registered in
 * GlobalAutoGenDeserializerCache when the class loads. Keys not in the table are resolved by the
 * base class.
 */
package com.facebook.composer.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PhotosModelDeserializer extends FbJsonDeserializer {
    /**
     * Keys are JSON names; here they match the Java field names exactly.
     */
    public static final Map<String, FbJsonField> fieldsByName;

    static {
        GlobalAutoGenDeserializerCache.register(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PhotosModel.class, new FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PhotosModelDeserializer());
    }

    public FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PhotosModelDeserializer() {
        init(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PhotosModel.class);
    }

    static {
        try {
            Map map = Maps.newHashMap();
            // A missing declared field makes getDeclaredField throw, and the catch turns this into
            // an unchecked failure of class initialization.
            map.put("id", FbJsonField.jsonField(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PhotosModel.class.getDeclaredField("id")));
            map.put("image", FbJsonField.jsonField(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PhotosModel.class.getDeclaredField("image")));
            fieldsByName = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = fieldsByName.get(fieldName);
        // A null lookup result means the key is not local, so the base class decides; "id" and
        // "image" never reach it.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldsByName.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }
}
