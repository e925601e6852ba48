/*
 * Lets a shared reflective JSON reader fill each with-tags node model from the JSON keys
 * "__type__", "id" and "name". Class loading registers one deserializer in a global cache keyed by
 * the node model class and builds an immutable table from each key to the model's declared field.
 * getField answers keys from that table and passes others to the parent. getJsonFields returns a
 * new set joining these keys with any the parent reports.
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

public class PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_WithTagsModel_NodesModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELDS;

    static {
        GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel.class, new PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_WithTagsModel_NodesModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // "__type__" feeds the Java field graphqlObjectType, so renaming either side breaks
            // the link.
            map.put("__type__", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel.class.getDeclaredField("graphqlObjectType")));
            map.put("id", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel.class.getDeclaredField("id")));
            map.put("name", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel.class.getDeclaredField("name")));
            FIELDS = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // A missing declared field surfaces here as an unchecked exception, leaving the class
            // uninitialized.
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
        // The parent set may be null, and then only the three local keys are returned.
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_WithTagsModel_NodesModelDeserializer() {
        init(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel.class);
    }
}
