/*
 * Maps JSON keys to EntityModel fields for FbJsonDeserializer. The class load registers an
 * instance with GlobalAutoGenDeserializerCache and fills FIELDS with five entries. One of these
 * renames a key: the JSON key __type__ maps to the Java field graphqlObjectType. getField prefers
 * FIELDS over the base class, and getJsonFields unions both name sets.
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

public class ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModel_RangesModel_EntityModelDeserializer extends FbJsonDeserializer {
    /**
     * Keyed by JSON name, not Java field name, so __type__ is a key while graphqlObjectType is
     * not.
     */
    public static final Map<String, FbJsonField> FIELDS;

    static {
        GlobalAutoGenDeserializerCache.register(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel$EntityModel.class, new ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModel_RangesModel_EntityModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // The only entry whose JSON key differs from its field; the serializer writes the same
            // __type__ key, so output can be read back here.
            map.put("__type__", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel$EntityModel.class.getDeclaredField("graphqlObjectType")));
            // id, name, tag and url keep identical JSON and Java names.
            map.put("id", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel$EntityModel.class.getDeclaredField("id")));
            map.put("name", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel$EntityModel.class.getDeclaredField("name")));
            map.put("tag", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel$EntityModel.class.getDeclaredField("tag")));
            // A missing field among the five throws, and the map is never assigned.
            map.put("url", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel$EntityModel.class.getDeclaredField("url")));
            FIELDS = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // The failure propagates unchecked, so the class fails to initialize instead of
            // running with a partial map.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = FIELDS.get(fieldName);
        // A lookup of graphqlObjectType misses FIELDS and goes to the base class; only __type__
        // hits the renamed field.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        // The result lists __type__, id, name, tag and url, plus any base names.
        set.addAll(FIELDS.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        // A null base set is skipped, leaving just the five keys here.
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModel_RangesModel_EntityModelDeserializer() {
        // Binds this deserializer to EntityModel.
        init(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel$EntityModel.class);
    }
}
