/*
 * Maps the single JSON key "id" of the sponsored-data user model onto that model's declared field,
 * so a shared reflective JSON reader can fill instances. Loading the class registers one
 * deserializer instance in a global cache keyed by the model class. It then builds an immutable
 * key table that getField consults first, falling back to the parent for other keys.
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

public class PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModel_SponsoredDataModel_UserModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELDS;

    static {
        GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel.class, new PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModel_SponsoredDataModel_UserModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // getDeclaredField throws NoSuchFieldException if the model has no field named id;
            // that is caught below and makes class initialization fail.
            map.put("id", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel.class.getDeclaredField("id")));
            FIELDS = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = FIELDS.get(fieldName);
        // Keys absent from FIELDS, meaning any key other than "id", go to the parent's lookup
        // rather than returning null here.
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

    public PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModel_SponsoredDataModel_UserModelDeserializer() {
        init(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel.class);
    }
}
