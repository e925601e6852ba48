/*
 * Builds and caches the JSON-key-to-field table for the group fragment model, covering id, name
 * and cover_photo, and registers a deserializer instance for that model. The static block triggers
 * a single synchronized build. After that the map is unmodifiable and shared by all callers.
 * getField prefers this table over the base class, and getJsonFields merges both key sets into a
 * new set.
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

public class FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until the first successful build and fixed afterwards. A build that throws leaves it
     * null, so a later call retries.
     */
    private static Map<String, FbJsonField> cachedFieldMap;

    static {
        // Building here means a broken field mapping fails the class initialization at once, not
        // on the first parse.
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
            // Registration waits until the map is cached, so nothing is registered for the model
            // when reflection fails.
            GlobalAutoGenDeserializerCache.register(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel.class, new FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModelDeserializer());
        }
        return cachedFieldMap;
    }
    
    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField field = getFieldMap().get(fieldName);
        // This model's own keys take priority. A name missing here, for example an unlisted key,
        // is resolved by the base class instead.
        if (field == null) {
            field = super.getField(fieldName);
        }
        return field;
    }
    
    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(getFieldMap().keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        // The base key set may be null and is skipped in that case. The HashSet removes any key
        // listed in both.
        if (superFields != null) {
            fields.addAll(superFields);
        }
        return fields;
    }
    
    private static Map<String, FbJsonField> buildFieldMap() {
        try {
       		Map<String, FbJsonField> fieldMap = Maps.newHashMap();
       		fieldMap.put("id", FbJsonField.jsonField(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel.class.getDeclaredField("id")));
       		fieldMap.put("name", FbJsonField.jsonField(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel.class.getDeclaredField("name")));
       		// cover_photo is the only key here whose name differs from its field, coverPhoto. The
       		// keys id and name match their fields exactly.
       		fieldMap.put("cover_photo", FbJsonField.jsonField(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel.class.getDeclaredField("coverPhoto")));
       		return fieldMap;

        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }
    
    /**
     * Ties this instance to the group fragment model class before it reads any JSON.
     */
    public FB4AAddToGroupsModels_GroupsForProfileAddToGroupFragmentModelDeserializer() {
        init(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel.class);
    }
}
