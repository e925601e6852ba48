/*
 * Binds the JSON keys "offset", "length" and "part" of a name part to the same-named fields of the
 * parts model. The class registers an instance with GlobalAutoGenDeserializerCache on load and
 * builds an unmodifiable key-to-field map by reflection. getField serves lookups from that map
 * first, and getJsonFields adds the base class's names to its three.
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

public class ContactGraphQLModels_ContactNameModel_PartsModelDeserializer extends FbJsonDeserializer {
    /**
     * Three entries, fixed after the static block runs.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(ContactGraphQLModels$ContactNameModel$PartsModel.class, new ContactGraphQLModels_ContactNameModel_PartsModelDeserializer());
        try {
            Map<String, FbJsonField> builder = Maps.newHashMap();
            builder.put("offset", FbJsonField.jsonField(ContactGraphQLModels$ContactNameModel$PartsModel.class.getDeclaredField("offset")));
            builder.put("length", FbJsonField.jsonField(ContactGraphQLModels$ContactNameModel$PartsModel.class.getDeclaredField("length")));
            // Every key must name a declared field of the parts model, or the static block fails.
            builder.put("part", FbJsonField.jsonField(ContactGraphQLModels$ContactNameModel$PartsModel.class.getDeclaredField("part")));
            jsonFieldMap = Collections.unmodifiableMap(builder);
        } catch (Exception e) {
            // An exception here makes the whole class fail to load, so no instance is ever
            // registered.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // "length" resolves to the mapped field handle, and any other name is passed to the base
        // class.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> builder = Sets.newHashSet();
        builder.addAll(jsonFieldMap.keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        // Guards against a base class that reports no names.
        if (superFields != null) {
            builder.addAll(superFields);
        }
        return builder;
    }

    public ContactGraphQLModels_ContactNameModel_PartsModelDeserializer() {
        // Ties this deserializer to the parts model class through the base init.
        init(ContactGraphQLModels$ContactNameModel$PartsModel.class);
    }
}
