/*
 * Maps the JSON keys of the requestable-fields set model onto that model's declared Java fields,
 * so a generic deserializer can fill the model by reflection. When the class loads, a static block
 * registers one instance in GlobalAutoGenDeserializerCache for the model class and builds an
 * unmodifiable key-to-field map. getField checks that map first and falls back to the superclass,
 * and getJsonFields merges the map's keys with any keys the base class reports. The constructor
 * binds each instance to the model class through init.
 */
package com.facebook.profile.inforequest.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ProfileRequestableFieldsGraphQLModels_ProfileRequestableFieldsSetModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // Registration happens in the same static block, before the key map below is filled.
        GlobalAutoGenDeserializerCache.register(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel.class, new ProfileRequestableFieldsGraphQLModels_ProfileRequestableFieldsSetModelDeserializer());
        Map map = Maps.newHashMap();
        try {
            // getDeclaredField throws if the model lacks a field of this exact name; the catch
            // rethrows it unchecked, so class initialization fails.
            map.put("__type__", FbJsonField.jsonField(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel.class.getDeclaredField("graphqlObjectType")));
            map.put("requestable_fields", FbJsonField.jsonField(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel.class.getDeclaredField("requestableFields")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // Keys missing from this map, including unknown ones, are resolved by the base class.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // Builds a fresh mutable set on each call, so callers can change it without touching
        // jsonFieldMap; a null from the base class adds nothing.
        Set fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public ProfileRequestableFieldsGraphQLModels_ProfileRequestableFieldsSetModelDeserializer() {
        init(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel.class);
    }
}
