/*
 * Lets a shared reflective JSON reader fill the owner model from the JSON keys "__type__", "id"
 * and "name". Loading the class registers one deserializer in a global cache keyed by the owner
 * model class and builds an immutable key-to-field table. getField answers from that table and
 * passes unknown keys to the parent, and getJsonFields reports the table's keys plus any the
 * parent reports.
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

public class PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_OwnerModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELDS;

    static {
        GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel.class, new PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_OwnerModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("__type__", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel.class.getDeclaredField("graphqlObjectType")));
            map.put("id", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel.class.getDeclaredField("id")));
            map.put("name", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel.class.getDeclaredField("name")));
            // Wrapping the map as unmodifiable stops other code from changing the public FIELDS
            // table after initialization.
            FIELDS = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = FIELDS.get(fieldName);
        // A key such as "name" is answered here; any key outside the three goes to the parent's
        // lookup.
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

    public PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_OwnerModelDeserializer() {
        init(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel.class);
    }
}
