/*
 * Tells the shared JSON reader how keys map onto TypeaheadResultPageModel fields. On class
 * initialization it registers a new instance in GlobalAutoGenDeserializerCache and builds
 * jsonFieldMap by reflecting each model field. getField looks a key up there first and falls back
 * to the base class. getJsonFields returns this class's keys together with the base class's keys.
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

public class ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModelDeserializer extends FbJsonDeserializer {
    /**
     * Read-only once built; keys are the JSON names, which the five entries below map onto Java
     * fields.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel.class, new ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModelDeserializer());
        Map<String, FbJsonField> fieldMap;
        try {
            fieldMap = Maps.newHashMap();
            fieldMap.put("id", FbJsonField.jsonField(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel.class.getDeclaredField("id")));
            fieldMap.put("name", FbJsonField.jsonField(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel.class.getDeclaredField("name")));
            // The key "category_names" maps to the Java field categoryNames, and this entry alone
            // passes String.class as an extra type alongside the field. The serializer writes the
            // same key, so the two stay in step.
            fieldMap.put("category_names", FbJsonField.jsonField(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel.class.getDeclaredField("categoryNames"), String.class));
            fieldMap.put("profile_picture", FbJsonField.jsonField(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel.class.getDeclaredField("profilePicture")));
            fieldMap.put("address", FbJsonField.jsonField(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel.class.getDeclaredField("address")));
        } catch (Exception e) {
            // A renamed or missing model field makes getDeclaredField throw. Throwables.propagate
            // rethrows it unchecked, so class initialization fails as a whole.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(fieldMap);
    }

    @Override
    public FbJsonField getField(String str) {
        FbJsonField fbJsonField = jsonFieldMap.get(str);
        // Keys outside the five above, such as any the base class handles, fall through to
        // super.getField.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    /**
     * Returns a new set each call, holding the five keys from jsonFieldMap plus the base class's
     * keys when that set is not null.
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

    public ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModelDeserializer() {
        // Ties the base class's field handling to TypeaheadResultPageModel.
        init(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel.class);
    }
}
