/*
 * Lets FbJsonDeserializer fill a full contacts-sync model from the JSON keys "nodes" and
 * "page_info". Loading the class registers an instance with GlobalAutoGenDeserializerCache and
 * builds an unmodifiable map from those keys to the fields nodes and pageInfo. getField consults
 * the map before the base class, and getJsonFields merges both sets of names.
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

public class ContactGraphQLModels_ContactsSyncFullModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(ContactGraphQLModels$ContactsSyncFullModel.class, new ContactGraphQLModels_ContactsSyncFullModelDeserializer());
        try {
            Map<String, FbJsonField> builder = Maps.newHashMap();
            builder.put("nodes", FbJsonField.jsonField(ContactGraphQLModels$ContactsSyncFullModel.class.getDeclaredField("nodes")));
            // The key "page_info" maps to the camelCase field pageInfo, so the two names must be
            // kept in step.
            builder.put("page_info", FbJsonField.jsonField(ContactGraphQLModels$ContactsSyncFullModel.class.getDeclaredField("pageInfo")));
            jsonFieldMap = Collections.unmodifiableMap(builder);
        } catch (Exception e) {
            // Wraps reflection failures such as a missing field as unchecked exceptions, and the
            // class then fails to initialise.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // "nodes" and "page_info" resolve here, and every other name falls through to the base
        // class.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> builder = Sets.newHashSet();
        builder.addAll(jsonFieldMap.keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        // Checked for null because the base may report no names.
        if (superFields != null) {
            builder.addAll(superFields);
        }
        return builder;
    }

    public ContactGraphQLModels_ContactsSyncFullModelDeserializer() {
        // Binds this instance to the full-sync model class through the base init.
        init(ContactGraphQLModels$ContactsSyncFullModel.class);
    }
}
