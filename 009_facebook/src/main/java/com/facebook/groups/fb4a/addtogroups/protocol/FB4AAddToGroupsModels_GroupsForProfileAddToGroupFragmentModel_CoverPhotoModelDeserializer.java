/*
 * Holds the single-entry field table for the cover photo model, mapping the JSON key photo to the
 * field photo, and registers a deserializer for that model class. The table is built once, when
 * the class initializes, under a lock and then made unmodifiable. getField looks there first and
 * then asks the base class, and getJsonFields merges both key sets.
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

public class FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModelDeserializer extends FbJsonDeserializer {
    /**
     * Shared by all instances and written once. It remains null after a failed build, which lets a
     * later call try again.
     */
    private static Map<String, FbJsonField> cachedFieldMap;

    static {
        // Building eagerly makes a missing photo field fail class initialization instead of the
        // first read.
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
            // Registration happens only on the first successful build, so the model class is
            // registered once per class load.
            GlobalAutoGenDeserializerCache.register(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel.class, new FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModelDeserializer());
        }
        return cachedFieldMap;
    }
    
    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField field = getFieldMap().get(fieldName);
        // The photo key resolves here, and every other key falls back to the base class.
        if (field == null) {
            field = super.getField(fieldName);
        }
        return field;
    }
    
    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(getFieldMap().keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        // This guards against a null base set. Each call returns a new set, so callers cannot
        // change the cached map through it.
        if (superFields != null) {
            fields.addAll(superFields);
        }
        return fields;
    }
    
    private static Map<String, FbJsonField> buildFieldMap() {
        try {
       		Map<String, FbJsonField> fieldMap = Maps.newHashMap();
       		// The key and the field share the same name, so no renaming happens here.
       		fieldMap.put("photo", FbJsonField.jsonField(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel.class.getDeclaredField("photo")));
       		return fieldMap;

        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }
    
    public FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModelDeserializer() {
        init(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel.class);
    }
}
