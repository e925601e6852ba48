/*
 * Maps the JSON keys of the name part fields model to its declared fields. When the class loads,
 * it registers one instance in GlobalAutoGenDeserializerCache and freezes a key table. getField
 * answers from that table and falls back to the base class for anything else.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class CommonGraphQL2Models_DefaultNamePartFieldsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;
    static {
        // The first statement of the static block, so the cache entry exists once the class has
        // loaded.
        GlobalAutoGenDeserializerCache.register(CommonGraphQL2Models$DefaultNamePartFieldsModel.class, new CommonGraphQL2Models_DefaultNamePartFieldsModelDeserializer());
        Map<String, FbJsonField> localFieldMap;
        try {
            localFieldMap = Maps.newHashMap();
            // Each lookup needs a field declared with exactly this name on the model. If one is
            // missing, the exception is rethrown unchecked and class initialization fails.
            localFieldMap.put("part", FbJsonField.jsonField(CommonGraphQL2Models$DefaultNamePartFieldsModel.class.getDeclaredField("part")));
            localFieldMap.put("offset", FbJsonField.jsonField(CommonGraphQL2Models$DefaultNamePartFieldsModel.class.getDeclaredField("offset")));
            localFieldMap.put("length", FbJsonField.jsonField(CommonGraphQL2Models$DefaultNamePartFieldsModel.class.getDeclaredField("length")));
        } catch (Exception ex) {
            throw Throwables.propagate(ex);
        }
        fieldMap = Collections.unmodifiableMap(localFieldMap);
    }

    /**
     * Builds a new set from part, offset and length plus the base class's keys, adding nothing
     * when the base set is null.
     */
    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldMap.keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        if (superFields != null) {
            fields.addAll(superFields);
        }
        return fields;
    }

    /**
     * Looks up the local table first. A miss, such as an unknown key, falls through to the base
     * class, whose answer is returned as is, even null.
     */
    @Override
    public FbJsonField getField(String key) {
        FbJsonField field = fieldMap.get(key);
        if (field == null) {
            field = super.getField(key);
        }
        return field;
    }

    /**
     * Passes the model class to the base init.
     */
    public CommonGraphQL2Models_DefaultNamePartFieldsModelDeserializer() {
        init(com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultNamePartFieldsModel.class);
    }
}
