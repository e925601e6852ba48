/*
 * Maps the id and image keys of a photo model onto its declared fields, and registers an instance
 * with GlobalAutoGenDeserializerCache. PhotoFieldsModel is the class that the media connection's
 * nodes entry names. The static initializer builds the map once under the class lock, so
 * registration happens at class load. getField uses the map and then the base class. getJsonFields
 * returns the merged key names.
 */
package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$PhotoFieldsModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ProfilePicCollectionQueryModels_PhotoFieldsModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> fieldMap = null;

    static {
        getFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (ProfilePicCollectionQueryModels_PhotoFieldsModelDeserializer.class) {
            // Building and registering happen once. Every later call returns the cached
            // unmodifiable map.
            if (fieldMap == null) {
                try {
                    Map fields = Maps.newHashMap();
                    fields.put("id", FbJsonField.jsonField(ProfilePicCollectionQueryModels$PhotoFieldsModel.class.getDeclaredField("id")));
                    fields.put("image", FbJsonField.jsonField(ProfilePicCollectionQueryModels$PhotoFieldsModel.class.getDeclaredField("image")));
                    fieldMap = Collections.unmodifiableMap(fields);
                } catch (Exception e) {
                    // Throwables.propagate always throws. A missing field becomes an unchecked
                    // exception, and the register call below is never reached.
                    Throwables.propagate(e);
                }
                GlobalAutoGenDeserializerCache.register(ProfilePicCollectionQueryModels$PhotoFieldsModel.class, new ProfilePicCollectionQueryModels_PhotoFieldsModelDeserializer());
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = ProfilePicCollectionQueryModels_PhotoFieldsModelDeserializer.getFieldMap().get(fieldName);
        // For example, getField("image") returns the mapped entry, while an unmapped key such as
        // "caption" is passed to super.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fieldNames = Sets.newHashSet();
        // A new set is built per call. With a null base set it holds {id, image}.
        fieldNames.addAll(ProfilePicCollectionQueryModels_PhotoFieldsModelDeserializer.getFieldMap().keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fieldNames.addAll(jsonFields);
        }
        return fieldNames;
    }

    public ProfilePicCollectionQueryModels_PhotoFieldsModelDeserializer() {
        init(ProfilePicCollectionQueryModels$PhotoFieldsModel.class);
    }
}
