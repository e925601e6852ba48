/*
 * Lets FbJsonDeserializer fill a birthdate model from the JSON keys "day" and "month". Loading the
 * class registers one instance with GlobalAutoGenDeserializerCache. It then builds a map from each
 * key to a handle on the model field of the same name. getField checks that map before asking the
 * base class, and getJsonFields reports the union of both sets of names.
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

public class ContactGraphQLModels_ContactModel_RepresentedProfileModel_BirthdateModelDeserializer extends FbJsonDeserializer {
    /**
     * Built once in the static block and wrapped unmodifiable, so it cannot change after the class
     * has loaded.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(ContactGraphQLModels$ContactModel$RepresentedProfileModel$BirthdateModel.class, new ContactGraphQLModels_ContactModel_RepresentedProfileModel_BirthdateModelDeserializer());
        try {
            Map<String, FbJsonField> builder = Maps.newHashMap();
            builder.put("day", FbJsonField.jsonField(ContactGraphQLModels$ContactModel$RepresentedProfileModel$BirthdateModel.class.getDeclaredField("day")));
            builder.put("month", FbJsonField.jsonField(ContactGraphQLModels$ContactModel$RepresentedProfileModel$BirthdateModel.class.getDeclaredField("month")));
            jsonFieldMap = Collections.unmodifiableMap(builder);
        } catch (Exception e) {
            // getDeclaredField throws NoSuchFieldException if the model lacks a named field.
            // Rethrowing it from a static block makes the class fail to load.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // For example, "day" returns the mapped handle, while an unmapped key such as "year" is
        // handed to super.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> builder = Sets.newHashSet();
        builder.addAll(jsonFieldMap.keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        // The base set may be null, hence the check. Each call returns a new HashSet, so callers
        // can change it freely.
        if (superFields != null) {
            builder.addAll(superFields);
        }
        return builder;
    }

    public ContactGraphQLModels_ContactModel_RepresentedProfileModel_BirthdateModelDeserializer() {
        init(ContactGraphQLModels$ContactModel$RepresentedProfileModel$BirthdateModel.class);
    }
}
