/*
 * Maps the JSON keys "x" and "y" onto same-named fields of
 * ContactGraphQLModels$CoverPhotoModel$FocusModel through reflection. It also registers an
 * instance in GlobalAutoGenDeserializerCache when the class initializes. getField answers from
 * that map first and passes any other name to FbJsonDeserializer.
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

public class ContactGraphQLModels_CoverPhotoModel_FocusModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // The instance is built here, before jsonFieldMap is assigned, so nothing reached from the
        // constructor can rely on the map.
        GlobalAutoGenDeserializerCache.register(ContactGraphQLModels$CoverPhotoModel$FocusModel.class, new ContactGraphQLModels_CoverPhotoModel_FocusModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("x", FbJsonField.jsonField(ContactGraphQLModels$CoverPhotoModel$FocusModel.class.getDeclaredField("x")));
            map.put("y", FbJsonField.jsonField(ContactGraphQLModels$CoverPhotoModel$FocusModel.class.getDeclaredField("y")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // getDeclaredField throws if the model has no field of that name, and rethrowing from
            // a static block fails class initialization.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String name) {
        FbJsonField fbJsonField = jsonFieldMap.get(name);
        return fbJsonField == null ? super.getField(name) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        // Null is allowed here; in that case the result is exactly {"x", "y"}.
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public ContactGraphQLModels_CoverPhotoModel_FocusModelDeserializer() {
        init(ContactGraphQLModels$CoverPhotoModel$FocusModel.class);
    }
}
