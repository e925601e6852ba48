/*
 * Maps the JSON keys of a UserValuesModel object to that model's fields for FbJsonDeserializer.
 * When the class is initialized, it registers a fresh instance with GlobalAutoGenDeserializerCache
 * and then builds an unmodifiable one-entry table from the "edges" key to the model's edges field.
 * getField consults that table before the superclass, and getJsonFields reports the union of both
 * key sets.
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

public class SuggestEditsModels_SuggestEditsOptionModel_OptionValueModel_UserValuesModelDeserializer extends FbJsonDeserializer {
    /**
     * Read-only once the static block finishes; a put would throw UnsupportedOperationException.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel.class, new SuggestEditsModels_SuggestEditsOptionModel_OptionValueModel_UserValuesModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("edges", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel.class.getDeclaredField("edges"), SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel.class));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // Rethrows as unchecked, so a missing field surfaces as an ExceptionInInitializerError
            // on first use of this class.
            throw Throwables.propagate(e);
        }
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        // Local entries win; any other name, say "id", falls through to the superclass lookup.
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public SuggestEditsModels_SuggestEditsOptionModel_OptionValueModel_UserValuesModelDeserializer() {
        init(SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel.class);
    }
}
