/*
 * Gives FbJsonDeserializer the key-to-field mapping for RangesModel, with three keys: offset,
 * length and entity. The static block registers an instance in GlobalAutoGenDeserializerCache and
 * builds FIELDS by reflection. getField checks FIELDS first, and getJsonFields returns those three
 * names plus any the base class reports.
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

public class ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModel_RangesModelDeserializer extends FbJsonDeserializer {
    /**
     * Unmodifiable once built, holding offset, length and entity.
     */
    public static final Map<String, FbJsonField> FIELDS;

    static {
        GlobalAutoGenDeserializerCache.register(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel.class, new ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModel_RangesModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // Each getDeclaredField call throws if the model lacks that field, and the first
            // failure stops the block.
            map.put("offset", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel.class.getDeclaredField("offset")));
            map.put("length", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel.class.getDeclaredField("length")));
            // entity is registered without an extra class argument, unlike ranges in the parent
            // model.
            map.put("entity", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel.class.getDeclaredField("entity")));
            FIELDS = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // Turns a checked reflection failure into an unchecked one, so the class cannot
            // initialize.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = FIELDS.get(fieldName);
        // Returns the mapped field for offset, length or entity; any other key, such as text,
        // falls to the base lookup.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // Starts from a new set so repeated calls never share state.
        Set set = Sets.newHashSet();
        set.addAll(FIELDS.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        // Skipped when the base returns null, which leaves exactly the three names.
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModel_RangesModelDeserializer() {
        // Fixes RangesModel as the type this deserializer builds.
        init(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel.class);
    }
}
