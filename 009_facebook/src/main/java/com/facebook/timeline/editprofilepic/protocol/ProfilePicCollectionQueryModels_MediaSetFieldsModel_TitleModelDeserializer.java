/*
 * Maps the single JSON key text of a media-set title onto the model's text field, and registers an
 * instance with GlobalAutoGenDeserializerCache. The static initializer builds the map under the
 * class lock when the class loads, which also triggers the registration. getField reads from this
 * one-entry map and falls back to the base class. getJsonFields combines the key set with the base
 * class's keys.
 */
package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ProfilePicCollectionQueryModels_MediaSetFieldsModel_TitleModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> fieldMap = null;

    static {
        getFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (ProfilePicCollectionQueryModels_MediaSetFieldsModel_TitleModelDeserializer.class) {
            // Only the first call builds the map and registers. Later calls return the same
            // unmodifiable one-entry map.
            if (fieldMap == null) {
                try {
                    Map fields = Maps.newHashMap();
                    fields.put("text", FbJsonField.jsonField(ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel.class.getDeclaredField("text")));
                    fieldMap = Collections.unmodifiableMap(fields);
                } catch (Exception e) {
                    // Throwables.propagate always throws. If the text field cannot be found, the
                    // error escapes unchecked and registration is skipped.
                    Throwables.propagate(e);
                }
                GlobalAutoGenDeserializerCache.register(ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel.class, new ProfilePicCollectionQueryModels_MediaSetFieldsModel_TitleModelDeserializer());
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = ProfilePicCollectionQueryModels_MediaSetFieldsModel_TitleModelDeserializer.getFieldMap().get(fieldName);
        // For example, getField("text") returns the mapped entry, and any other key is answered by
        // super.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fieldNames = Sets.newHashSet();
        // The result is a fresh set. With a null base set it holds just {text}.
        fieldNames.addAll(ProfilePicCollectionQueryModels_MediaSetFieldsModel_TitleModelDeserializer.getFieldMap().keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fieldNames.addAll(jsonFields);
        }
        return fieldNames;
    }

    public ProfilePicCollectionQueryModels_MediaSetFieldsModel_TitleModelDeserializer() {
        init(ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel.class);
    }
}
