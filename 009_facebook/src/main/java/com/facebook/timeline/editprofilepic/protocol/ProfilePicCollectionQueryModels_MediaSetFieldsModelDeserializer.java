/*
 * Maps the JSON keys of a media-set model onto its declared fields for the shared
 * FbJsonDeserializer base, and registers an instance with GlobalAutoGenDeserializerCache. The
 * static initializer builds the map once under the class lock, so the class is registered as soon
 * as it loads. getField consults the map and then the base class. getJsonFields returns the
 * combined key names.
 */
package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$MediaSetFieldsModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ProfilePicCollectionQueryModels_MediaSetFieldsModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> fieldMap = null;

    static {
        getFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (ProfilePicCollectionQueryModels_MediaSetFieldsModelDeserializer.class) {
            // The map is built and the deserializer registered only on the first call. Every later
            // call returns the same unmodifiable map.
            if (fieldMap == null) {
                try {
                    Map fields = Maps.newHashMap();
                    // The JSON key __type__ maps to the graphqlObjectType field, so the JSON name
                    // and the field name differ here. The other three keys match their field names
                    // exactly.
                    fields.put("__type__", FbJsonField.jsonField(ProfilePicCollectionQueryModels$MediaSetFieldsModel.class.getDeclaredField("graphqlObjectType")));
                    fields.put("id", FbJsonField.jsonField(ProfilePicCollectionQueryModels$MediaSetFieldsModel.class.getDeclaredField("id")));
                    fields.put("title", FbJsonField.jsonField(ProfilePicCollectionQueryModels$MediaSetFieldsModel.class.getDeclaredField("title")));
                    fields.put("media", FbJsonField.jsonField(ProfilePicCollectionQueryModels$MediaSetFieldsModel.class.getDeclaredField("media")));
                    fieldMap = Collections.unmodifiableMap(fields);
                } catch (Exception e) {
                    // Throwables.propagate always throws. A missing field therefore surfaces as an
                    // unchecked exception, and the register call below is never reached.
                    Throwables.propagate(e);
                }
                GlobalAutoGenDeserializerCache.register(ProfilePicCollectionQueryModels$MediaSetFieldsModel.class, new ProfilePicCollectionQueryModels_MediaSetFieldsModelDeserializer());
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = ProfilePicCollectionQueryModels_MediaSetFieldsModelDeserializer.getFieldMap().get(fieldName);
        // For example, getField("title") returns the mapped entry, while any key absent from the
        // four listed is answered by super.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fieldNames = Sets.newHashSet();
        // A new set is built on each call. When the base set is null the result is exactly
        // {__type__, id, title, media}.
        fieldNames.addAll(ProfilePicCollectionQueryModels_MediaSetFieldsModelDeserializer.getFieldMap().keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fieldNames.addAll(jsonFields);
        }
        return fieldNames;
    }

    public ProfilePicCollectionQueryModels_MediaSetFieldsModelDeserializer() {
        // init ties this instance to the media-set model class. The instance created inside
        // getFieldMap also passes through here.
        init(ProfilePicCollectionQueryModels$MediaSetFieldsModel.class);
    }
}
