/*
 * Lets the shared deserializer fill TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel, whose
 * single mapped JSON key is "actor". Class loading registers an instance in
 * GlobalAutoGenDeserializerCache and builds a one-entry read-only map. getField serves "actor"
 * from that map and passes every other key to FbJsonDeserializer. getJsonFields unions that key
 * with the base class's set.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({ "unchecked", "deprecation" })
public class FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModelDeserializer extends FbJsonDeserializer {


    // JSON key -> model field
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        // Registration comes first, before the map below is assigned.
        GlobalAutoGenDeserializerCache.register(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // getDeclaredField throws if the model has no field named actor. The catch turns that
            // into an unchecked failure of class initialization.
            map.put("actor",
                FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel.class.getDeclaredField("actor")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
        // For "actor" this returns the mapped field; for any other name the lookup yields null and
        // the base class decides.
        FbJsonField jsonField = jsonFieldMap.get(jsonFieldName);
        if (jsonField != null) {
            return jsonField;
        }
        return super.getField(jsonFieldName);
    }

    public static Set<String> getJsonFields() {
        Set jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());
        // For example, if the base class returns {"a"}, the result is {"actor", "a"}; a null base
        // set gives just {"actor"}.
        Set graphQLFields = FbJsonDeserializer.getJsonFields();
        if (graphQLFields != null) {
            jsonFields.addAll(graphQLFields);
        }
        return jsonFields;
    }

    public FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModelDeserializer() {
        init(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel.class);
    }
}
