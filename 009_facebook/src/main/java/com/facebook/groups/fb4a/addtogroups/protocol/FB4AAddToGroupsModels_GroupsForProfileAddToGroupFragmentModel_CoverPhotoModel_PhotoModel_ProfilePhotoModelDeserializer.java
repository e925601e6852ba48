/*
 * Gives the profile photo model a one-entry field table, mapping the JSON key uri to the field
 * uri, and registers a deserializer instance for that model. The table is built once, at class
 * initialization, under a lock and is then read-only. getField resolves uri here and leaves other
 * keys to the base class, while getJsonFields joins both key sets into a new set.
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

public class FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModel_PhotoModel_ProfilePhotoModelDeserializer extends FbJsonDeserializer {
    /**
     * Remains null only when a build has thrown. After the first success it is never reassigned.
     */
    private static Map<String, FbJsonField> cachedFieldMap;

    static {
        // Eager initialization makes a missing uri field fail class initialization right away.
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
            // Happens once, right after the first successful build, and not at all when the build
            // fails.
            GlobalAutoGenDeserializerCache.register(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel.class, new FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModel_PhotoModel_ProfilePhotoModelDeserializer());
        }
        return cachedFieldMap;
    }
    
    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField field = getFieldMap().get(fieldName);
        // Only uri is found here, so any other name falls back to the base class.
        if (field == null) {
            field = super.getField(fieldName);
        }
        return field;
    }
    
    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(getFieldMap().keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        // The merge tolerates a null base set, and duplicate keys collapse in the HashSet.
        if (superFields != null) {
            fields.addAll(superFields);
        }
        return fields;
    }
    
    private static Map<String, FbJsonField> buildFieldMap() {
        try {
       		Map<String, FbJsonField> fieldMap = Maps.newHashMap();
       		// The JSON key and the field are both named uri, so the mapping is one to one.
       		fieldMap.put("uri", FbJsonField.jsonField(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel.class.getDeclaredField("uri")));
       		return fieldMap;

        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }
    
    public FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModel_CoverPhotoModel_PhotoModel_ProfilePhotoModelDeserializer() {
        init(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel$CoverPhotoModel$PhotoModel$ProfilePhotoModel.class);
    }
}
