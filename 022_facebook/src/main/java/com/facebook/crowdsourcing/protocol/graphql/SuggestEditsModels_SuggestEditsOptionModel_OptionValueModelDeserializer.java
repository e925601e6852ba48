/*
 * Describes to its FbJsonDeserializer base how to read OptionValueModel, nested in
 * SuggestEditsOptionModel, from JSON whose one mapped key is "user_values". It registers an
 * instance in GlobalAutoGenDeserializerCache during class setup, maps that key to the userValues
 * field by reflection, and sends any other name to the base class.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Deserializer for SuggestEditsOptionModel_OptionValue
 */
public class SuggestEditsModels_SuggestEditsOptionModel_OptionValueModelDeserializer extends FbJsonDeserializer {
    /**
     * One entry, read-only once the static block completes.
     */
    public static final Map<String, FbJsonField> fieldsByJsonName;

    static {
        GlobalAutoGenDeserializerCache.register(SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel.class, new SuggestEditsModels_SuggestEditsOptionModel_OptionValueModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // The snake_case key differs from the Java name, so both strings must be kept in step
            // with the model and the serializer.
            map.put("user_values", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel.class.getDeclaredField("userValues")));
        } catch (Exception e) {
            // A missing userValues field makes class initialization fail with an unchecked error.
            throw Throwables.propagate(e);
        }
        fieldsByJsonName = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = fieldsByJsonName.get(fieldName);
        if (fbJsonField != null) {
            return fbJsonField;
        }
        return super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldsByJsonName.keySet());
        // The base class's names are added only when non-null.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public SuggestEditsModels_SuggestEditsOptionModel_OptionValueModelDeserializer() {
        init(SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel.class);
    }
}
