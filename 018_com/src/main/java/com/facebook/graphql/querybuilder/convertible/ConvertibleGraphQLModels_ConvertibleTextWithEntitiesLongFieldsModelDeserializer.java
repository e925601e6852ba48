/*
 * Supplies JSON field lookup for TextWithEntitiesLongFieldsModel, which has two keys: ranges and
 * text. The static block registers an instance in GlobalAutoGenDeserializerCache, then fills
 * FIELDS by reflection. getField prefers FIELDS and falls back to FbJsonDeserializer, and
 * getJsonFields merges both name sets.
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

public class ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModelDeserializer extends FbJsonDeserializer {
    /**
     * A read-only map with two entries, ranges and text, keyed by JSON name.
     */
    public static final Map<String, FbJsonField> FIELDS;

    static {
        GlobalAutoGenDeserializerCache.register(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel.class, new ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // The ranges entry also carries the RangesModel class, which has its own deserializer
            // registered separately in this package.
            map.put("ranges", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel.class.getDeclaredField("ranges"), ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel.class));
            // The text entry needs no extra type, just the reflected field.
            map.put("text", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel.class.getDeclaredField("text")));
            // A HashMap keeps no key order, which does not matter because every lookup goes by
            // name.
            FIELDS = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // A missing field, ranges or text, ends class initialization with an unchecked
            // exception.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = FIELDS.get(fieldName);
        // Known names return their entry; unknown names are deferred to the base class.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(FIELDS.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        // The union still holds ranges and text when the base set is null.
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModelDeserializer() {
        // Binds this instance to the TextWithEntitiesLongFieldsModel type.
        init(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel.class);
    }
}
