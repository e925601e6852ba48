/*
 * Reads the page info nested in a full contacts-sync result, mapping "end_cursor", "has_next_page"
 * and "delta_cursor" to the fields endCursor, hasNextPage and deltaCursor. The static block
 * registers an instance with GlobalAutoGenDeserializerCache and builds an unmodifiable
 * key-to-field map. getField answers from that map before the base class, and getJsonFields
 * returns the three keys plus any base names.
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

public class ContactGraphQLModels_ContactsSyncFullModel_PageInfoModelDeserializer extends FbJsonDeserializer {
    /**
     * Three entries, one per snake_case key, read-only after loading.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel.class, new ContactGraphQLModels_ContactsSyncFullModel_PageInfoModelDeserializer());
        try {
            Map<String, FbJsonField> builder = Maps.newHashMap();
            builder.put("end_cursor", FbJsonField.jsonField(ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel.class.getDeclaredField("endCursor")));
            builder.put("has_next_page", FbJsonField.jsonField(ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel.class.getDeclaredField("hasNextPage")));
            // Unlike the contacts page-info model's two keys, this map also carries delta_cursor.
            // Each camelCase name must exist on this model, or loading fails.
            builder.put("delta_cursor", FbJsonField.jsonField(ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel.class.getDeclaredField("deltaCursor")));
            jsonFieldMap = Collections.unmodifiableMap(builder);
        } catch (Exception e) {
            // Any reflection failure above ends up as an unchecked exception, and the class cannot
            // be used.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // For example, "delta_cursor" returns the deltaCursor handle, and "deltaCursor" is not a
        // key, so it goes to super.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> builder = Sets.newHashSet();
        builder.addAll(jsonFieldMap.keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        // Duplicate names between the two sets collapse in the HashSet.
        if (superFields != null) {
            builder.addAll(superFields);
        }
        return builder;
    }

    public ContactGraphQLModels_ContactsSyncFullModel_PageInfoModelDeserializer() {
        // Passes this page-info model class to the base init.
        init(ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel.class);
    }
}
