/*
 * Binds the JSON key "deltas" to the deltas field of
 * ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel. It registers an
 * instance in GlobalAutoGenDeserializerCache as the class initializes. getField looks up this
 * one-entry map before deferring to FbJsonDeserializer.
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

public class ContactGraphQLModels_FetchContactsDeltaQueryModel_MessengerContactsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // The instance, whose constructor calls init, is created before jsonFieldMap is assigned.
        GlobalAutoGenDeserializerCache.register(ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel.class, new ContactGraphQLModels_FetchContactsDeltaQueryModel_MessengerContactsModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // The key and the field name are both "deltas", so the reflective lookup uses the same
            // text.
            map.put("deltas", FbJsonField.jsonField(ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel.class.getDeclaredField("deltas")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String name) {
        FbJsonField fbJsonField = jsonFieldMap.get(name);
        return fbJsonField == null ? super.getField(name) : fbJsonField;
    }

    /**
     * Returns a new set on each call; a name present both here and in the superclass's set appears
     * only once.
     */
    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public ContactGraphQLModels_FetchContactsDeltaQueryModel_MessengerContactsModelDeserializer() {
        init(ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel.class);
    }
}
