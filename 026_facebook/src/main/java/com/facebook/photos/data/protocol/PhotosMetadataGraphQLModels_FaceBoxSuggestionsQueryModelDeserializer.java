/*
 * Maps the JSON keys "count" and "edges" to the same-named declared fields of
 * FaceBoxSuggestionsQueryModel, so the shared FbJsonDeserializer base can fill that model. The
 * static initializer registers one instance in GlobalAutoGenDeserializerCache, then builds the
 * key-to-field map. getField looks in that map first and defers to the base class otherwise.
 * getJsonFields reports the union of both key sets.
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

public class PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModelDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel.class, new PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModelDeserializer());
        Map hashMap;
        try {
            hashMap = Maps.newHashMap();
            // getDeclaredField throws if the model class has no field of exactly this name, which
            // sends control to the catch below.
            hashMap.put("count", FbJsonField.jsonField(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel.class.getDeclaredField("count")));
            hashMap.put("edges", FbJsonField.jsonField(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel.class.getDeclaredField("edges")));
            jsonFieldMap = Collections.unmodifiableMap(hashMap);
        } catch (Exception e) {
            // Any reflection failure is rethrown unchecked, so class initialization fails rather
            // than leaving jsonFieldMap unassigned.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // Names absent from the local map, including unknown ones, fall through to the base class
        // lookup.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fieldNames = Sets.newHashSet();
        fieldNames.addAll(jsonFieldMap.keySet());
        // The base class's static key set may be null. Only a non-null set is merged, and names
        // present in both collapse in the HashSet.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fieldNames.addAll(jsonFields);
        }
        return fieldNames;
    }

    public PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModelDeserializer() {
        init(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel.class);
    }
}
