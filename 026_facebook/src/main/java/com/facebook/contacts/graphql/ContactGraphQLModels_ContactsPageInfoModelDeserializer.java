/*
 * Reads a contacts page-info JSON object into its model, mapping the snake_case keys "end_cursor"
 * and "has_next_page" to the camelCase fields endCursor and hasNextPage. The static block
 * registers an instance with GlobalAutoGenDeserializerCache and fills jsonFieldMap. getField and
 * getJsonFields layer that map over the base class.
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

public class ContactGraphQLModels_ContactsPageInfoModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(ContactGraphQLModels$ContactsPageInfoModel.class, new ContactGraphQLModels_ContactsPageInfoModelDeserializer());
        try {
            Map<String, FbJsonField> builder = Maps.newHashMap();
            // The JSON key and the Java field name differ, so each entry names its field
            // explicitly. Renaming endCursor or hasNextPage in the model stops this class from
            // loading.
            builder.put("end_cursor", FbJsonField.jsonField(ContactGraphQLModels$ContactsPageInfoModel.class.getDeclaredField("endCursor")));
            builder.put("has_next_page", FbJsonField.jsonField(ContactGraphQLModels$ContactsPageInfoModel.class.getDeclaredField("hasNextPage")));
            jsonFieldMap = Collections.unmodifiableMap(builder);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // "has_next_page" finds the hasNextPage handle, but the camelCase "hasNextPage" is not a
        // key and goes to super.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> builder = Sets.newHashSet();
        builder.addAll(jsonFieldMap.keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        // The null check covers a base class that lists no names, and the returned set is a fresh
        // copy.
        if (superFields != null) {
            builder.addAll(superFields);
        }
        return builder;
    }

    public ContactGraphQLModels_ContactsPageInfoModelDeserializer() {
        // Passes the page-info model class to the base init.
        init(ContactGraphQLModels$ContactsPageInfoModel.class);
    }
}
