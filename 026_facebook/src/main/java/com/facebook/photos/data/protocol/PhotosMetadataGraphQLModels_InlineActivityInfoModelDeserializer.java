/*
 * Maps four JSON keys of InlineActivityInfoModel to its declared fields, translating snake_case
 * keys to camelCase field names where they differ. A static initializer registers an instance with
 * GlobalAutoGenDeserializerCache and fills an unmodifiable map. getField prefers that map over the
 * FbJsonDeserializer base, and getJsonFields merges both key sets into a new HashSet.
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

public class PhotosMetadataGraphQLModels_InlineActivityInfoModelDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$InlineActivityInfoModel.class, new PhotosMetadataGraphQLModels_InlineActivityInfoModelDeserializer());
        Map hashMap;
        try {
            hashMap = Maps.newHashMap();
            hashMap.put("id", FbJsonField.jsonField(PhotosMetadataGraphQLModels$InlineActivityInfoModel.class.getDeclaredField("id")));
            // Here the JSON key and the Java field differ, so "taggable_activity_icon" from JSON
            // resolves to the field taggableActivityIcon. The key string and the field string must
            // be kept in step separately.
            hashMap.put("taggable_activity_icon", FbJsonField.jsonField(PhotosMetadataGraphQLModels$InlineActivityInfoModel.class.getDeclaredField("taggableActivityIcon")));
            // "taggable_activity" maps to taggableActivity the same way. "id" and "object" use
            // identical key and field names.
            hashMap.put("taggable_activity", FbJsonField.jsonField(PhotosMetadataGraphQLModels$InlineActivityInfoModel.class.getDeclaredField("taggableActivity")));
            hashMap.put("object", FbJsonField.jsonField(PhotosMetadataGraphQLModels$InlineActivityInfoModel.class.getDeclaredField("object")));
            jsonFieldMap = Collections.unmodifiableMap(hashMap);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // A null from the local map is the only signal to defer. A mapped key never reaches
        // super.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fieldNames = Sets.newHashSet();
        fieldNames.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            // The merge is skipped when the base class reports no key set, leaving only the four
            // local keys.
            fieldNames.addAll(jsonFields);
        }
        return fieldNames;
    }

    public PhotosMetadataGraphQLModels_InlineActivityInfoModelDeserializer() {
        init(PhotosMetadataGraphQLModels$InlineActivityInfoModel.class);
    }
}
