/*
 * Lets a shared reflective JSON reader fill the explicit-place model from three JSON keys:
 * "__type__", "id" and "name". Loading the class registers one deserializer in a global cache
 * keyed by the model class, then builds an immutable table from each key to the model's declared
 * field. getField checks that table before deferring to the parent, and the constructor binds the
 * instance to the model class.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_ExplicitPlaceModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELDS;

    static {
        GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel.class, new PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_ExplicitPlaceModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // The JSON key "__type__" differs from the Java field name graphqlObjectType, and this
            // entry is what links the two; the serializer writes the same key.
            map.put("__type__", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel.class.getDeclaredField("graphqlObjectType")));
            map.put("id", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel.class.getDeclaredField("id")));
            map.put("name", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel.class.getDeclaredField("name")));
            FIELDS = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // Guava's propagate rethrows unchecked exceptions unchanged and wraps checked ones
            // such as NoSuchFieldException in a RuntimeException, which fails class
            // initialization.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = FIELDS.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(FIELDS.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_ExplicitPlaceModelDeserializer() {
        init(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel.class);
    }
}
