/*
 * Supplies the JSON reader for the parent-group model. A static block registers one instance in
 * the global deserializer cache under the model class, and a second static block maps the JSON
 * keys id and name to the model's declared fields of the same names. getField consults that map
 * before the superclass, and getJsonFields reports the same keys plus the superclass's.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_ParentGroupModelDeserializer extends FbJsonDeserializer {

    static {
        // Static blocks run in textual order, so this instance is built while jsonFieldMap is
        // still null.
        GlobalAutoGenDeserializerCache.register(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel.class, new FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_ParentGroupModelDeserializer());
    }

    // JSON keys mapped to the model's declared fields
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        Map<String, FbJsonField> __fieldMap;
        try {
            __fieldMap = Maps.newHashMap();
            // getDeclaredField throws NoSuchFieldException if the model lacks a field named id;
            // the catch below rethrows it unchecked, which fails class initialization.
            __fieldMap.put("id", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel.class.getDeclaredField("id")));
            __fieldMap.put("name", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel.class.getDeclaredField("name")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(__fieldMap);
    }

    @Override
    public FbJsonField getField(String s) {
        // For example, getField("name") returns the entry built above, while an unknown key such
        // as "url" falls through to the superclass lookup.
        FbJsonField field = jsonFieldMap.get(s);
        if (field == null) {
            field = super.getField(s);
        }
        return field;
    }

    public static Set<String> getJsonFields() {
        // A new HashSet is built on each call, so callers may modify the result without touching
        // jsonFieldMap.
        Set<String> result = Sets.newHashSet();
        result.addAll(jsonFieldMap.keySet());
        Set<String> superClassFields = FbJsonDeserializer.getJsonFields();
        if (superClassFields != null) {
            result.addAll(superClassFields);
        }
        return result;
    }

    public FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_ParentGroupModelDeserializer() {
        init(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel.class);
    }

}
