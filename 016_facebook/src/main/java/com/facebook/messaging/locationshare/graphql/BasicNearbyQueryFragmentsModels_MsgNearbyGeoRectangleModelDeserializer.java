/*
 * Maps the JSON property names east, north, south and west onto the same-named reflected fields of
 * the geo rectangle model, so that the shared FbJsonDeserializer machinery can fill those fields.
 * Loading the class registers one instance in the global deserializer cache, and the field map is
 * built once by reflection. getField checks that map before deferring to the parent class, and
 * getJsonFields reports the union of both name sets.
 */
package com.facebook.messaging.locationshare.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class BasicNearbyQueryFragmentsModels_MsgNearbyGeoRectangleModelDeserializer extends FbJsonDeserializer {
    static {
        GlobalAutoGenDeserializerCache.register(BasicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel.class, new BasicNearbyQueryFragmentsModels_MsgNearbyGeoRectangleModelDeserializer());
    }

    public static final Map<String, FbJsonField> FIELD_MAP = Collections.unmodifiableMap(BasicNearbyQueryFragmentsModels_MsgNearbyGeoRectangleModelDeserializer.buildFieldMap());

    @Override
    public FbJsonField getField(String name) {
        // A null result means the name is not one of the four rectangle fields, so the lookup
        // falls through to the parent class instead of failing.
        FbJsonField jsonField = FIELD_MAP.get(name);
        if (jsonField != null) {
            return jsonField;
        }
        return super.getField(name);
    }

    private static Map<String, FbJsonField> buildFieldMap() {
        try {
            // A missing declared field throws here and is rethrown unchecked, and because this
            // runs during static initialization the whole class then fails to load.
            Map<String, FbJsonField> builder = Maps.newHashMap();
            builder.put("east", FbJsonField.jsonField(BasicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel.class.getDeclaredField("east")));
            builder.put("north", FbJsonField.jsonField(BasicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel.class.getDeclaredField("north")));
            builder.put("south", FbJsonField.jsonField(BasicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel.class.getDeclaredField("south")));
            builder.put("west", FbJsonField.jsonField(BasicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel.class.getDeclaredField("west")));
            return builder;
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    public static Set<String> getJsonFields() {
        Set keys = Sets.newHashSet();
        keys.addAll(FIELD_MAP.keySet());
        // The parent may return null, so only a non-null set is merged, and the result is always a
        // fresh mutable set.
        Set superKeys = FbJsonDeserializer.getJsonFields();
        if (superKeys != null) {
            keys.addAll(superKeys);
        }
        return keys;
    }

    public BasicNearbyQueryFragmentsModels_MsgNearbyGeoRectangleModelDeserializer() {
        // Binds this deserializer to the model class that the registered instance and FIELD_MAP
        // describe.
        init(BasicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel.class);
    }
}
