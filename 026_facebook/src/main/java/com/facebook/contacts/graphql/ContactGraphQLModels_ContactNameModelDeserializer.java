/*
 * Maps the JSON keys "text" and "parts" onto the matching fields of the contact name model for
 * FbJsonDeserializer. The static block registers an instance with GlobalAutoGenDeserializerCache,
 * then fills jsonFieldMap by reflection. getField prefers that map and falls back to the base
 * class, while getJsonFields merges both sets of names.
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

public class ContactGraphQLModels_ContactNameModelDeserializer extends FbJsonDeserializer {
    /**
     * Holds exactly two entries and is read-only once the static block finishes.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(ContactGraphQLModels$ContactNameModel.class, new ContactGraphQLModels_ContactNameModelDeserializer());
        try {
            Map<String, FbJsonField> builder = Maps.newHashMap();
            builder.put("text", FbJsonField.jsonField(ContactGraphQLModels$ContactNameModel.class.getDeclaredField("text")));
            builder.put("parts", FbJsonField.jsonField(ContactGraphQLModels$ContactNameModel.class.getDeclaredField("parts")));
            jsonFieldMap = Collections.unmodifiableMap(builder);
        } catch (Exception e) {
            // A field missing from the model surfaces here as an unchecked exception, and the
            // class fails to initialise.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // A name absent from the map, such as "nickname", goes to super.getField rather than being
        // answered here.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> builder = Sets.newHashSet();
        builder.addAll(jsonFieldMap.keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        // Duplicate names in the two sets collapse, because the result is a set.
        if (superFields != null) {
            builder.addAll(superFields);
        }
        return builder;
    }

    public ContactGraphQLModels_ContactNameModelDeserializer() {
        // Passes the model class to the base init. The instance registered in the static block
        // goes through this constructor too.
        init(ContactGraphQLModels$ContactNameModel.class);
    }
}
