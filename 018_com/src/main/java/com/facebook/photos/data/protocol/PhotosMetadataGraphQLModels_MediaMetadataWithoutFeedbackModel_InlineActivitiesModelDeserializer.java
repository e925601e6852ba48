/*
 * Lets a shared reflective JSON reader fill the inline-activities model from its one JSON key,
 * "nodes". Class loading registers an instance in a global cache keyed by the model class. It also
 * builds an immutable table from that key to the model's declared field, which getField consults
 * before deferring to the parent.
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

public class PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_InlineActivitiesModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELDS;

    static {
        GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel.class, new PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_InlineActivitiesModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // Unlike a plain field entry, this one also passes
            // PhotosMetadataGraphQLModels$InlineActivityInfoModel.class, the model type the reader
            // is given for values under "nodes".
            map.put("nodes", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel.class.getDeclaredField("nodes"), PhotosMetadataGraphQLModels$InlineActivityInfoModel.class));
            FIELDS = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = FIELDS.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    /**
     * The returned set is built fresh on each call, merging this class's keys with the parent's
     * set when that set is not null.
     */
    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(FIELDS.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_InlineActivitiesModelDeserializer() {
        init(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel.class);
    }
}
