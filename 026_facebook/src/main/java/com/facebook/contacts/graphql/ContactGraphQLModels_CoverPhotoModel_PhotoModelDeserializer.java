/*
 * Maps the JSON keys "image_midres" and "image_lowres" onto the fields imageMidres and imageLowres
 * of ContactGraphQLModels$CoverPhotoModel$PhotoModel. It registers an instance in
 * GlobalAutoGenDeserializerCache during class initialization. getField resolves those two keys
 * from the map and passes any other name to FbJsonDeserializer.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ContactGraphQLModels_CoverPhotoModel_PhotoModelDeserializer extends FbJsonDeserializer {
    /**
     * Keys are JSON names, not Java field names, and the map is unmodifiable, so callers cannot
     * alter this public field.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(ContactGraphQLModels$CoverPhotoModel$PhotoModel.class, new ContactGraphQLModels_CoverPhotoModel_PhotoModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // The JSON key and the reflected field name differ here, so renaming imageMidres on
            // the model breaks this lookup at class load.
            map.put("image_midres", FbJsonField.jsonField(ContactGraphQLModels$CoverPhotoModel$PhotoModel.class.getDeclaredField("imageMidres")));
            map.put("image_lowres", FbJsonField.jsonField(ContactGraphQLModels$CoverPhotoModel$PhotoModel.class.getDeclaredField("imageLowres")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String name) {
        FbJsonField fbJsonField = jsonFieldMap.get(name);
        return fbJsonField == null ? super.getField(name) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // Returns a new set on each call, so callers can change the result without touching
        // jsonFieldMap.
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public ContactGraphQLModels_CoverPhotoModel_PhotoModelDeserializer() {
        init(ContactGraphQLModels$CoverPhotoModel$PhotoModel.class);
    }
}
