/*
 * Binds the single JSON key "messenger_contacts" to the messengerContacts field of
 * ContactGraphQLModels$FetchContactsDeltaQueryModel. It registers an instance in
 * GlobalAutoGenDeserializerCache during class initialization. FbJsonDeserializer.getField resolves
 * any other key.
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

public class ContactGraphQLModels_FetchContactsDeltaQueryModelDeserializer extends FbJsonDeserializer {
    /**
     * Holds one entry, built once in the static block and read by getField and getJsonFields.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(ContactGraphQLModels$FetchContactsDeltaQueryModel.class, new ContactGraphQLModels_FetchContactsDeltaQueryModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("messenger_contacts", FbJsonField.jsonField(ContactGraphQLModels$FetchContactsDeltaQueryModel.class.getDeclaredField("messengerContacts")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // If the messengerContacts field is missing, this rethrow aborts class initialization.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String name) {
        FbJsonField fbJsonField = jsonFieldMap.get(name);
        return fbJsonField == null ? super.getField(name) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    /**
     * This constructor passes the model class to init; it also runs inside the static block,
     * during registration.
     */
    public ContactGraphQLModels_FetchContactsDeltaQueryModelDeserializer() {
        init(ContactGraphQLModels$FetchContactsDeltaQueryModel.class);
    }
}
