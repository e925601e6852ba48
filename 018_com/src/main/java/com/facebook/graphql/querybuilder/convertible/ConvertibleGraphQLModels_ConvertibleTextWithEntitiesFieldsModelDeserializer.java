/*
 * Resolves JSON keys for TextWithEntitiesFieldsModel during deserialization. Loading the class
 * registers an instance with GlobalAutoGenDeserializerCache and builds a one-entry FIELDS map for
 * text. getField looks there before asking FbJsonDeserializer, and getJsonFields reports the union
 * of both name sets.
 */
package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ConvertibleGraphQLModels_ConvertibleTextWithEntitiesFieldsModelDeserializer extends FbJsonDeserializer {
    /**
     * Holds the text mapping only; it cannot be modified once it is built.
     */
    public static final Map<String, FbJsonField> FIELDS;

    static {
        GlobalAutoGenDeserializerCache.register(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class, new ConvertibleGraphQLModels_ConvertibleTextWithEntitiesFieldsModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // The JSON key and the Java field share the name text; a missing field makes
            // getDeclaredField throw.
            map.put("text", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class.getDeclaredField("text")));
            FIELDS = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // Rethrows any reflection failure as unchecked, stopping class initialization.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = FIELDS.get(fieldName);
        // For text this returns the reflected field; for any other key it returns whatever the
        // base class gives.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(FIELDS.keySet());
        // Base names are added only when the base returns a non-null set; duplicates collapse
        // because the result is a set.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public ConvertibleGraphQLModels_ConvertibleTextWithEntitiesFieldsModelDeserializer() {
        // Ties this deserializer to the TextWithEntitiesFieldsModel type.
        init(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class);
    }
}
