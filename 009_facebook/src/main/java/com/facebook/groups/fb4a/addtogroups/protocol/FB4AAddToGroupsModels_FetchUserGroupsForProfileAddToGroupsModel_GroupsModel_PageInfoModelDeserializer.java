/*
 * Supplies the lookup table that FbJsonDeserializer uses to fill a page-info model from JSON,
 * mapping each JSON key to a declared field of that model. It also registers one instance of this
 * deserializer for the model class. The table is built once, when the class initializes, by
 * reflection on the model and is then read-only. getField checks this table before falling back to
 * the base class, and getJsonFields reports the keys of both.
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

public class FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModel_GroupsModel_PageInfoModelDeserializer extends FbJsonDeserializer {
    /**
     * Set once by getFieldMap under the class lock and never replaced afterwards. It stays null
     * only when a build attempt threw, and in that case the next call tries again.
     */
    private static Map<String, FbJsonField> cachedFieldMap;

    static {
        // Forces the build and the registration as soon as the class initializes. If a model field
        // is missing, the error escapes here as an ExceptionInInitializerError.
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
            // Runs only after the map is stored, so a failed build registers nothing. The
            // constructor never calls getFieldMap, so creating an instance here cannot re-enter
            // this method.
            GlobalAutoGenDeserializerCache.register(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel.class, new FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModel_GroupsModel_PageInfoModelDeserializer());
        }
        return cachedFieldMap;
    }
    
    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField field = getFieldMap().get(fieldName);
        // A key in this map shadows a same-named key known to the base class. Only keys missing
        // here reach super.getField.
        if (field == null) {
            field = super.getField(fieldName);
        }
        return field;
    }
    
    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(getFieldMap().keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        // The base set may be null, so it is merged only when present. Duplicate keys collapse in
        // the HashSet, and each call returns a new set that the caller may change.
        if (superFields != null) {
            fields.addAll(superFields);
        }
        return fields;
    }
    
    private static Map<String, FbJsonField> buildFieldMap() {
        try {
       		Map<String, FbJsonField> fieldMap = Maps.newHashMap();
       		// Each snake_case key points at its camelCase field, for example end_cursor to
       		// endCursor. If a field is renamed, getDeclaredField throws NoSuchFieldException, and
       		// propagate rethrows it unchecked.
       		fieldMap.put("end_cursor", FbJsonField.jsonField(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel.class.getDeclaredField("endCursor")));
       		fieldMap.put("start_cursor", FbJsonField.jsonField(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel.class.getDeclaredField("startCursor")));
       		fieldMap.put("has_next_page", FbJsonField.jsonField(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel.class.getDeclaredField("hasNextPage")));
       		fieldMap.put("has_previous_page", FbJsonField.jsonField(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel.class.getDeclaredField("hasPreviousPage")));
       		return fieldMap;

        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }
    
    /**
     * Binds the instance to the page-info model class, so this must run before the instance is
     * used to read anything.
     */
    public FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModel_GroupsModel_PageInfoModelDeserializer() {
        init(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$PageInfoModel.class);
    }
}
