/*
 * Tells the shared JSON deserializer how to fill a JsonPathValue: the JSON key "value" is bound by
 * reflection to that class's mValue field. The constructor registers the target class through
 * init. getField answers "value" from the table here and asks the base class for any other key.
 * getJsonFields merges both key sets into a new set.
 */
package com.facebook.graphql.query;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class JsonPathValueDeserializer extends FbJsonDeserializer {
    private final static Map<String, com.facebook.common.json.FbJsonField> fieldMap;

    static {
        // If JsonPathValue has no mValue field, getDeclaredField throws, and the exception is
        // rethrown unchecked, so loading this class fails.
        try {
            Map<String, com.facebook.common.json.FbJsonField> map = Maps.newHashMap();
            map.put("value", FbJsonField.jsonField(
                JsonPathValue.class.getDeclaredField("mValue")));
            fieldMap = Collections.unmodifiableMap(map);
        } catch(Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public com.facebook.common.json.FbJsonField getField(String fieldName) {
        com.facebook.common.json.FbJsonField field = fieldMap.get(fieldName);
        return (field == null) ? super.getField(fieldName) : field;
    }

    public static Set<String> getJsonFields() {
        Set<String> ret = Sets.newHashSet();
        ret.addAll(fieldMap.keySet());

        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        // When the base class reports no keys, the result holds only "value".
        if (superFields != null) {
            ret.addAll(superFields);
        }

        return ret;
    }

    public JsonPathValueDeserializer() {
        init(JsonPathValue.class);
    }


}
