/*
 * Maps the JSON keys "focus" and "photo" onto the same-named fields of the cover photo model for
 * FbJsonDeserializer. The class registers an instance with GlobalAutoGenDeserializerCache on load,
 * then builds an unmodifiable key-to-field map by reflection. getField checks that map before the
 * base class, and getJsonFields unites both sets of names.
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

public class ContactGraphQLModels_CoverPhotoModelDeserializer extends FbJsonDeserializer {
    /**
     * Two entries, read-only once the static block completes.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(ContactGraphQLModels$CoverPhotoModel.class, new ContactGraphQLModels_CoverPhotoModelDeserializer());
        try {
            Map<String, FbJsonField> builder = Maps.newHashMap();
            builder.put("focus", FbJsonField.jsonField(ContactGraphQLModels$CoverPhotoModel.class.getDeclaredField("focus")));
            builder.put("photo", FbJsonField.jsonField(ContactGraphQLModels$CoverPhotoModel.class.getDeclaredField("photo")));
            jsonFieldMap = Collections.unmodifiableMap(builder);
        } catch (Exception e) {
            // If either field is missing from the model, this rethrow makes class initialisation
            // fail.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // "photo" resolves to its mapped handle, and anything else is left to the base class.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> builder = Sets.newHashSet();
        builder.addAll(jsonFieldMap.keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        // The base set may be null, so it is only merged when present.
        if (superFields != null) {
            builder.addAll(superFields);
        }
        return builder;
    }

    public ContactGraphQLModels_CoverPhotoModelDeserializer() {
        // Binds this deserializer to the cover photo model class through the base init.
        init(ContactGraphQLModels$CoverPhotoModel.class);
    }
}
