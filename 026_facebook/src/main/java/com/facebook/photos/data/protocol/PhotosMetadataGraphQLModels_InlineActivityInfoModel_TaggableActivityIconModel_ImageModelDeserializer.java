/*
 * Maps the JSON key "uri" to the uri field of the ImageModel nested under
 * TaggableActivityIconModel. Static initialization caches an instance globally and then freezes a
 * one-entry lookup map. getField resolves "uri" locally and defers every other name to the
 * FbJsonDeserializer base.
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

public class PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModel_ImageModelDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // The instance registered here is created while the static block is still running, before
        // jsonFieldMap is set.
        GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel.class, new PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModel_ImageModelDeserializer());
        Map hashMap;
        try {
            hashMap = Maps.newHashMap();
            hashMap.put("uri", FbJsonField.jsonField(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel.class.getDeclaredField("uri")));
            // Wrapping leaves the local hashMap as the only mutable reference, and it goes out of
            // scope at the end of the block.
            jsonFieldMap = Collections.unmodifiableMap(hashMap);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // For example, getField("uri") yields the local entry, and getField("width") is answered
        // by super.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fieldNames = Sets.newHashSet();
        fieldNames.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            // Base names are added to the same set, so a name shared with "uri" appears once.
            fieldNames.addAll(jsonFields);
        }
        return fieldNames;
    }

    public PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModel_ImageModelDeserializer() {
        init(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel.class);
    }
}
