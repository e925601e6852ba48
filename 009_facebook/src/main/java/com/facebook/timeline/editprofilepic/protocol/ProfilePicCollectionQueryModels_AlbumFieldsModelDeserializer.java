/*
 * JSON deserializer for the album-fields model. It maps each response key to a declared model
 * field found by reflection. The map is built once, lazily under the class lock, and the static
 * initializer builds it at class load. The first build also registers an instance in the global
 * deserializer cache. Lookups fall back to the base class for any key not in the map.
 */
package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ProfilePicCollectionQueryModels_AlbumFieldsModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> jsonFieldMap;

    static {
        getJsonFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (ProfilePicCollectionQueryModels_AlbumFieldsModelDeserializer.class) {
            // The null check under the lock makes the map build and cache registration happen
            // once, even with concurrent callers.
            if (jsonFieldMap == null) {
                try {
                    Map fields = Maps.newHashMap();
                    // Keys are JSON names and values wrap model fields by their Java names. For
                    // example, "album_type" fills albumType and "__type__" fills
                    // graphqlObjectType.
                    fields.put("__type__", FbJsonField.jsonField(ProfilePicCollectionQueryModels$AlbumFieldsModel.class.getDeclaredField("graphqlObjectType")));
                    fields.put("album_type", FbJsonField.jsonField(ProfilePicCollectionQueryModels$AlbumFieldsModel.class.getDeclaredField("albumType")));
                    fields.put("title", FbJsonField.jsonField(ProfilePicCollectionQueryModels$AlbumFieldsModel.class.getDeclaredField("title")));
                    fields.put("media", FbJsonField.jsonField(ProfilePicCollectionQueryModels$AlbumFieldsModel.class.getDeclaredField("media")));
                    fields.put("id", FbJsonField.jsonField(ProfilePicCollectionQueryModels$AlbumFieldsModel.class.getDeclaredField("id")));
                    jsonFieldMap = Collections.unmodifiableMap(fields);
                } catch (Exception e) {
                    // A missing declared field is rethrown unchecked, so class loading fails
                    // rather than leaving the map partly built.
                    throw Throwables.propagate(e);
                }
                // Registration runs only after the map is complete and stored.
                GlobalAutoGenDeserializerCache.register(ProfilePicCollectionQueryModels$AlbumFieldsModel.class, new ProfilePicCollectionQueryModels_AlbumFieldsModelDeserializer());
            }
            map = jsonFieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = ProfilePicCollectionQueryModels_AlbumFieldsModelDeserializer.getJsonFieldMap().get(fieldName);
        // Returns the mapped field when present; otherwise the base deserializer handles the key.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        // Returns a fresh mutable set holding this class's keys plus any keys the base class
        // reports.
        set.addAll(ProfilePicCollectionQueryModels_AlbumFieldsModelDeserializer.getJsonFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public ProfilePicCollectionQueryModels_AlbumFieldsModelDeserializer() {
        // Binds this deserializer to the album-fields model class that it populates.
        init(ProfilePicCollectionQueryModels$AlbumFieldsModel.class);
    }
}
