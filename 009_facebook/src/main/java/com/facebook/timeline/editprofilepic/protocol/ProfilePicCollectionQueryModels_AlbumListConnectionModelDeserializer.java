/*
 * Tells the shared FbJsonDeserializer base how the JSON keys of an album-list connection map onto
 * model fields, and registers an instance with GlobalAutoGenDeserializerCache. The key map is
 * built lazily under the class lock. The static initializer requests it first, so loading the
 * class both builds the map and performs the registration. getField answers lookups from that map
 * and falls back to the base class for other keys. getJsonFields reports the union of both key
 * sets.
 */
package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$AlbumFieldsModel;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$AlbumListConnectionModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ProfilePicCollectionQueryModels_AlbumListConnectionModelDeserializer extends FbJsonDeserializer {
    /**
     * Stays null until the first successful getFieldMap call. After that it holds an unmodifiable
     * map that is never replaced.
     */
    private static Map<String, FbJsonField> fieldMap = null;

    static {
        getFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (ProfilePicCollectionQueryModels_AlbumListConnectionModelDeserializer.class) {
            // Only the first caller builds the map and registers a deserializer. Later calls,
            // including every getField, just return the cached map.
            if (fieldMap == null) {
                try {
                    Map fields = Maps.newHashMap();
                    fields.put("page_info", FbJsonField.jsonField(ProfilePicCollectionQueryModels$AlbumListConnectionModel.class.getDeclaredField("pageInfo")));
                    // The nodes entry also passes the AlbumFieldsModel class along with the field,
                    // which the page_info entry does not.
                    fields.put("nodes", FbJsonField.jsonField(ProfilePicCollectionQueryModels$AlbumListConnectionModel.class.getDeclaredField("nodes"), ProfilePicCollectionQueryModels$AlbumFieldsModel.class));
                    fieldMap = Collections.unmodifiableMap(fields);
                } catch (Exception e) {
                    // Throwables.propagate always throws. If a declared field is missing, the
                    // exception escapes unchecked and the registration below is skipped.
                    Throwables.propagate(e);
                }
                GlobalAutoGenDeserializerCache.register(ProfilePicCollectionQueryModels$AlbumListConnectionModel.class, new ProfilePicCollectionQueryModels_AlbumListConnectionModelDeserializer());
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = ProfilePicCollectionQueryModels_AlbumListConnectionModelDeserializer.getFieldMap().get(fieldName);
        // For example, getField("nodes") returns the map entry, while an unmapped key such as
        // "cursor" is passed to super.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fieldNames = Sets.newHashSet();
        // The keys are copied into a fresh HashSet, so callers can add to the result without
        // touching the unmodifiable map. With a null base set the result is just {page_info,
        // nodes}.
        fieldNames.addAll(ProfilePicCollectionQueryModels_AlbumListConnectionModelDeserializer.getFieldMap().keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fieldNames.addAll(jsonFields);
        }
        return fieldNames;
    }

    public ProfilePicCollectionQueryModels_AlbumListConnectionModelDeserializer() {
        init(ProfilePicCollectionQueryModels$AlbumListConnectionModel.class);
    }
}
