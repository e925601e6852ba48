/*
 * Binds the JSON keys "__type__" and "messenger_contact" to the fields graphqlObjectType and
 * messengerContact of ContactGraphQLModels$FetchContactByProfileIdQueryModel. It registers an
 * instance in GlobalAutoGenDeserializerCache during class initialization. getField answers from
 * this map and otherwise falls back to FbJsonDeserializer.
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

public class ContactGraphQLModels_FetchContactByProfileIdQueryModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(ContactGraphQLModels$FetchContactByProfileIdQueryModel.class, new ContactGraphQLModels_FetchContactByProfileIdQueryModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // The JSON key "__type__" fills graphqlObjectType, a field whose name has nothing in
            // common with its key.
            map.put("__type__", FbJsonField.jsonField(ContactGraphQLModels$FetchContactByProfileIdQueryModel.class.getDeclaredField("graphqlObjectType")));
            map.put("messenger_contact", FbJsonField.jsonField(ContactGraphQLModels$FetchContactByProfileIdQueryModel.class.getDeclaredField("messengerContact")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String name) {
        FbJsonField fbJsonField = jsonFieldMap.get(name);
        // A key found in the local map wins over any same-named entry the superclass could return.
        return fbJsonField == null ? super.getField(name) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        // This is a static call on the superclass, so the result does not depend on the runtime
        // type; if it returns null, only the two keys here are returned.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public ContactGraphQLModels_FetchContactByProfileIdQueryModelDeserializer() {
        init(ContactGraphQLModels$FetchContactByProfileIdQueryModel.class);
    }
}
