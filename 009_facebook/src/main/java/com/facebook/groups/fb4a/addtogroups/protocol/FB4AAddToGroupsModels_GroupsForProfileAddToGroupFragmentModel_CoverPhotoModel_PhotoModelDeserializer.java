/*
 * Maps the JSON keys id and profilePhoto to the matching fields of the photo model and registers a
 * deserializer for that class. The table is built once, when the class initializes, inside a
 * synchronized method, and it is exposed only as an unmodifiable map. getField checks this table
 * before the base class, and getJsonFields returns a new union of both key sets.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModel_PhotoModelDeserializer extends FbJsonDeserializer {
    /**
     * Written once, on the first successful build. A failed build leaves it null so that the next
     * call repeats the attempt.
     */
    private static Map<String, FbJsonField> cachedFieldMap;

    static {
        // Runs the reflective build at class initialization, so a renamed field shows up
        // immediately as an initialization error.
        getFieldMap();
    }
    
    public static synchronized Map<String, FbJsonField> getFieldMap() {
        if (cachedFieldMap == null) {
            try {
            	Map<String, FbJsonField> fieldMap = buildFieldMap();
             	cachedFieldMap = Collections.unmodifiableMap(fieldMap);
            } catch (Exception e) {
                throw Throwables.propagate(e);
            }
            // Because this comes after the map is cached, a failed build never leaves a registered
            // deserializer whose map is missing.
            GlobalAutoGenDeserializerCache.register(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel.class, new FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModel_PhotoModelDeserializer());
        }
        return cachedFieldMap;
    }
    
    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField field = getFieldMap().get(fieldName);
        // A key in this table wins over a same-named key in the base class, and unmatched keys go
        // to the base class.
        if (field == null) {
            field = super.getField(fieldName);
        }
        return field;
    }
    
    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(getFieldMap().keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        // A null base set adds nothing. Shared keys appear once because the result is a HashSet.
        if (superFields != null) {
            fields.addAll(superFields);
        }
        return fields;
    }
    
    private static Map<String, FbJsonField> buildFieldMap() {
        try {
       		Map<String, FbJsonField> fieldMap = Maps.newHashMap();
       		fieldMap.put("id", FbJsonField.jsonField(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel.class.getDeclaredField("id")));
       		// This key is camelCase, matching the field name exactly, unlike the snake_case keys
       		// of the other models, so input must spell it profilePhoto. The serializer writes that
       		// same spelling.
       		fieldMap.put("profilePhoto", FbJsonField.jsonField(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel.class.getDeclaredField("profilePhoto")));
       		return fieldMap;

        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }
    
    /**
     * Binds this instance to the photo model class before any parsing.
     */
    public FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModel_PhotoModelDeserializer() {
        init(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel.class);
    }
}
