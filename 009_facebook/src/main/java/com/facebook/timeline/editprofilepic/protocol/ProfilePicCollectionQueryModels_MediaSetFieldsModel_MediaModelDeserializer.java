/*
 * Maps the count, page_info and nodes keys of a media connection inside a media set onto the
 * model's declared fields, and registers an instance with GlobalAutoGenDeserializerCache. The
 * static initializer builds the map lazily under the class lock, so registration happens when the
 * class loads. getField checks this map first and then the base class. getJsonFields merges both
 * key sets into a new set.
 */
package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$PhotoFieldsModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ProfilePicCollectionQueryModels_MediaSetFieldsModel_MediaModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> fieldMap = null;

    static {
        getFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (ProfilePicCollectionQueryModels_MediaSetFieldsModel_MediaModelDeserializer.class) {
            // The null check keeps building and registering to the first call. Every other caller
            // receives the cached unmodifiable map.
            if (fieldMap == null) {
                try {
                    Map fields = Maps.newHashMap();
                    fields.put("count", FbJsonField.jsonField(ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel.class.getDeclaredField("count")));
                    // The JSON key page_info is bound to the Java field pageInfo, so the two names
                    // deliberately differ.
                    fields.put("page_info", FbJsonField.jsonField(ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel.class.getDeclaredField("pageInfo")));
                    // The nodes entry passes the PhotoFieldsModel class as an extra argument,
                    // linking the list to the photo model whose deserializer appears alongside.
                    fields.put("nodes", FbJsonField.jsonField(ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel.class.getDeclaredField("nodes"), ProfilePicCollectionQueryModels$PhotoFieldsModel.class));
                    fieldMap = Collections.unmodifiableMap(fields);
                } catch (Exception e) {
                    // Throwables.propagate always throws. A missing declared field therefore
                    // aborts as an unchecked exception before the register call runs.
                    Throwables.propagate(e);
                }
                GlobalAutoGenDeserializerCache.register(ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel.class, new ProfilePicCollectionQueryModels_MediaSetFieldsModel_MediaModelDeserializer());
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = ProfilePicCollectionQueryModels_MediaSetFieldsModel_MediaModelDeserializer.getFieldMap().get(fieldName);
        // For example, getField("count") returns the mapped entry, while an unknown key such as
        // "edges" falls through to super.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fieldNames = Sets.newHashSet();
        // The keys are copied into a fresh HashSet, so callers can add to the result without
        // touching the unmodifiable field map. With a null base set the result is {count,
        // page_info, nodes}.
        fieldNames.addAll(ProfilePicCollectionQueryModels_MediaSetFieldsModel_MediaModelDeserializer.getFieldMap().keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fieldNames.addAll(jsonFields);
        }
        return fieldNames;
    }

    public ProfilePicCollectionQueryModels_MediaSetFieldsModel_MediaModelDeserializer() {
        init(ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel.class);
    }
}
