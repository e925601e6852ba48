/*
 * Binds the JSON keys "nodes" and "page_info" to the fields nodes and pageInfo of
 * ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel. It
 * registers an instance in GlobalAutoGenDeserializerCache as the class initializes. getField
 * answers those two keys from the map and passes other names to FbJsonDeserializer. getJsonFields
 * reports the union of both sets.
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

public class ContactGraphQLModels_FetchContactsDeltaQueryModel_MessengerContactsModel_DeltasModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel.class, new ContactGraphQLModels_FetchContactsDeltaQueryModel_MessengerContactsModel_DeltasModelDeserializer());
        // Reflection throws here if either field is absent, and the catch turns that into an
        // unchecked error that stops class initialization.
        try {
            Map map = Maps.newHashMap();
            map.put("nodes", FbJsonField.jsonField(ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel.class.getDeclaredField("nodes")));
            // "page_info" maps to pageInfo, so the JSON name and the field name differ.
            map.put("page_info", FbJsonField.jsonField(ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel.class.getDeclaredField("pageInfo")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String name) {
        // This is null for any name other than "nodes" and "page_info", and those names then go to
        // the superclass.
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

    public ContactGraphQLModels_FetchContactsDeltaQueryModel_MessengerContactsModel_DeltasModelDeserializer() {
        init(ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel.class);
    }
}
