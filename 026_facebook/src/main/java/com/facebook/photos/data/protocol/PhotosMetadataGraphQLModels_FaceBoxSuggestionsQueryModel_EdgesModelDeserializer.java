/*
 * Maps the JSON keys "cursor" and "node" onto the same-named declared fields of the EdgesModel
 * nested in FaceBoxSuggestionsQueryModel. Loading the class registers an instance in
 * GlobalAutoGenDeserializerCache and fills an unmodifiable lookup map. getField and getJsonFields
 * both read that map and then consult the FbJsonDeserializer base.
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

public class PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModel_EdgesModelDeserializer extends FbJsonDeserializer {

    /**
     * Assigned once in the static block and wrapped unmodifiable, so a put through this reference
     * throws UnsupportedOperationException.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // Registration comes first, so the cached instance is constructed before jsonFieldMap is
        // assigned.
        GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel.class, new PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModel_EdgesModelDeserializer());
        Map hashMap;
        try {
            hashMap = Maps.newHashMap();
            hashMap.put("cursor", FbJsonField.jsonField(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel.class.getDeclaredField("cursor")));
            hashMap.put("node", FbJsonField.jsonField(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel.class.getDeclaredField("node")));
            jsonFieldMap = Collections.unmodifiableMap(hashMap);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // A local hit wins over the base class, so a key defined in both resolves to this class's
        // field.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fieldNames = Sets.newHashSet();
        fieldNames.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fieldNames.addAll(jsonFields);
        }
        // A new set is built on every call, so callers may change it without affecting
        // jsonFieldMap.
        return fieldNames;
    }

    public PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModel_EdgesModelDeserializer() {
        init(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel.class);
    }
}
