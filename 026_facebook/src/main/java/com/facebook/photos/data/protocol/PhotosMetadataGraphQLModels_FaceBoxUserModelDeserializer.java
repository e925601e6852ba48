/*
 * Binds the JSON keys "id" and "name" to the matching declared fields of FaceBoxUserModel for
 * reflective deserialization. The static initializer caches an instance globally and then builds
 * the key map. Lookups go through getField, which falls back to the base class.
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

public class PhotosMetadataGraphQLModels_FaceBoxUserModelDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$FaceBoxUserModel.class, new PhotosMetadataGraphQLModels_FaceBoxUserModelDeserializer());
        Map hashMap;
        try {
            hashMap = Maps.newHashMap();
            // Each string passed to getDeclaredField must match a Java field exactly. Renaming
            // that field without updating this string fails class initialization through the
            // catch.
            hashMap.put("id", FbJsonField.jsonField(PhotosMetadataGraphQLModels$FaceBoxUserModel.class.getDeclaredField("id")));
            hashMap.put("name", FbJsonField.jsonField(PhotosMetadataGraphQLModels$FaceBoxUserModel.class.getDeclaredField("name")));
            jsonFieldMap = Collections.unmodifiableMap(hashMap);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // For example, getField("name") returns the mapped entry, while a key not listed here
        // returns whatever super.getField gives.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fieldNames = Sets.newHashSet();
        fieldNames.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fieldNames.addAll(jsonFields);
        }
        // The result holds "id" and "name" plus any non-null base set, with duplicates merged.
        return fieldNames;
    }

    public PhotosMetadataGraphQLModels_FaceBoxUserModelDeserializer() {
        init(PhotosMetadataGraphQLModels$FaceBoxUserModel.class);
    }
}
