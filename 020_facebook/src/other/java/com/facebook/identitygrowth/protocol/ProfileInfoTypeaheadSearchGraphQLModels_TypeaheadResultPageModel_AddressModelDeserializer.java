/*
 * Tells the shared JSON reader which AddressModel field each JSON key fills, covering "country"
 * and "city". The static initializer registers a new instance in GlobalAutoGenDeserializerCache,
 * then builds an unmodifiable key-to-field map by reflection. getField consults that map before
 * the base class, and getJsonFields merges both key sets.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_AddressModelDeserializer extends FbJsonDeserializer {
    /**
     * Built once in the static block and never changed afterwards; reads go through getField.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel.class, new ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_AddressModelDeserializer());
        Map<String, FbJsonField> fieldMap;
        try {
            fieldMap = Maps.newHashMap();
            fieldMap.put("country", FbJsonField.jsonField(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel.class.getDeclaredField("country")));
            fieldMap.put("city", FbJsonField.jsonField(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel.class.getDeclaredField("city")));
        } catch (Exception e) {
            // If either field is missing from AddressModel, the reflection error is rethrown
            // unchecked and the class fails to initialize.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(fieldMap);
    }

    @Override
    public FbJsonField getField(String str) {
        FbJsonField fbJsonField = jsonFieldMap.get(str);
        // For example, "city" resolves to the city field here; an unknown key such as "zip" is
        // passed on to super.getField.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    /**
     * Each call returns a fresh set: "country" and "city" plus the base class's keys, with a null
     * base set skipped.
     */
    public static Set<String> getJsonFields() {
        Set fieldNames = Sets.newHashSet();
        fieldNames.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fieldNames.addAll(jsonFields);
        }
        return fieldNames;
    }

    public ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_AddressModelDeserializer() {
        // Passes the model class to the base class's init so the base class knows which type it is
        // building.
        init(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel.class);
    }
}
