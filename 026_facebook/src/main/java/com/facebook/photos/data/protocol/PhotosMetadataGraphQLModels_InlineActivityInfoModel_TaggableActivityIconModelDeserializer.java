/*
 * Maps the single JSON key "image" to the image field of the TaggableActivityIconModel nested in
 * InlineActivityInfoModel. Class loading registers an instance in the global deserializer cache
 * and builds the one-entry unmodifiable map. getField checks that entry first, and getJsonFields
 * returns "image" together with any key names from the base class.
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

public class PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModelDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel.class, new PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModelDeserializer());
        Map hashMap;
        try {
            // The map is filled in a local HashMap and published only once complete, so
            // jsonFieldMap never refers to a partly filled map.
            hashMap = Maps.newHashMap();
            hashMap.put("image", FbJsonField.jsonField(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel.class.getDeclaredField("image")));
            jsonFieldMap = Collections.unmodifiableMap(hashMap);
        } catch (Exception e) {
            // A missing "image" field surfaces as an unchecked exception, making the class fail to
            // initialize.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // Any name other than "image" goes to the base class lookup.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fieldNames = Sets.newHashSet();
        fieldNames.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fieldNames.addAll(jsonFields);
        }
        // A call returns at least {"image"}, growing by the base class's names when that set is
        // non-null.
        return fieldNames;
    }

    public PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModelDeserializer() {
        init(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel.class);
    }
}
