/*
 * Maps the JSON names "id" and "image" onto the declared fields of the cover-photo PhotoModel so a
 * JSON reader can look them up by name. A static block builds that map once and registers an
 * instance with GlobalAutoGenDeserializerCache when the class loads. getField answers from the map
 * and falls back to the parent class. getJsonFields reports the names that this class and its
 * parent know.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Auto-generated deserializer for FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel.
 */
public class FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_CoverPhotoModel_PhotoModelDeserializer extends FbJsonDeserializer {
    /**
     * Set once by the static block and read-only after that; keys are JSON names and values wrap
     * reflected fields of PhotoModel.
     */
    public final static Map<String, FbJsonField> fieldsByJsonName;

    @Override
    public FbJsonField getField(String fieldName) {
        // A name missing here, such as "uri", goes to super.getField, so names known at the parent
        // level still resolve.
        return fieldsByJsonName.get(fieldName) != null ? fieldsByJsonName.get(fieldName) : super.getField(fieldName);
    }

    static {
        // The instance is created and registered before fieldsByJsonName is assigned below.
        GlobalAutoGenDeserializerCache.register(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel.class, new FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_CoverPhotoModel_PhotoModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("id", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel.class.getDeclaredField("id")));
            map.put("image", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel.class.getDeclaredField("image")));
            fieldsByJsonName = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(fieldsByJsonName.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_CoverPhotoModel_PhotoModelDeserializer() {
        init(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel.class);
    }
}
