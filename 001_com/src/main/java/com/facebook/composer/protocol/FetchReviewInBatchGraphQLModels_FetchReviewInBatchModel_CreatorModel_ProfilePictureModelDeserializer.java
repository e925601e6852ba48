/*
 * Turns JSON into the profile picture model by mapping JSON keys to reflected fields of that
 * class, and registers an instance in GlobalAutoGenDeserializerCache when the class loads.
 * getField answers from the local key table first, then from the base class.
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

public class FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_CreatorModel_ProfilePictureModelDeserializer extends FbJsonDeserializer {
    /**
     * Filled once by the second static block, and holds only the key uri.
     */
    public static final Map<String, FbJsonField> fieldsByName;

    static {
        // Static blocks run in textual order, so this registration and its constructor call happen
        // before fieldsByName is assigned.
        GlobalAutoGenDeserializerCache.register(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel$ProfilePictureModel.class, new FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_CreatorModel_ProfilePictureModelDeserializer());
    }

    public FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_CreatorModel_ProfilePictureModelDeserializer() {
        init(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel$ProfilePictureModel.class);
    }

    static {
        try {
            Map map = Maps.newHashMap();
            map.put("uri", FbJsonField.jsonField(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel$ProfilePictureModel.class.getDeclaredField("uri")));
            fieldsByName = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // getDeclaredField throws when the model has no such field, and propagate rethrows
            // that unchecked, so class initialization fails.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = fieldsByName.get(fieldName);
        // For example, "uri" resolves locally, while any other key is left to the base class.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldsByName.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            // The base set can be null, and then only the local keys are returned.
            fields.addAll(jsonFields);
        }
        return fields;
    }
}
