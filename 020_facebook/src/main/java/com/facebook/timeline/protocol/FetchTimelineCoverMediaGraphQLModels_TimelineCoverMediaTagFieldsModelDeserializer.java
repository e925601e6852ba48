/*
 * Turns JSON into a TimelineCoverMediaTagFieldsModel. Loading the class registers an instance with
 * GlobalAutoGenDeserializerCache and builds a read-only map from the key edges to the model's
 * edges field. getField prefers that map and defers other keys to the base deserializer.
 * getJsonFields returns the union of both key sets in a new set.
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

public class FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaTagFieldsModelDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> fieldsByJsonName;

    // Registers this deserializer and maps JSON keys to the model's fields.
    static {
        GlobalAutoGenDeserializerCache.register(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaTagFieldsModel.class, new FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaTagFieldsModelDeserializer());
        try {
            Map m = Maps.newHashMap();
            // Unlike a one-argument jsonField call, this one also passes
            // TimelineCoverMediaPhotoTagsEdgeFieldsModel.class alongside the edges field. If
            // getDeclaredField finds no field named edges, class loading fails through the catch
            // below.
            m.put("edges", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaTagFieldsModel.class.getDeclaredField("edges"), FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel.class));
            fieldsByJsonName = Collections.unmodifiableMap(m);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName)
    {
        FbJsonField fbjsonfield = fieldsByJsonName.get(fieldName);
        // "edges" returns the mapped field. Every other key, which yields null from the map, is
        // resolved by super.getField.
        return fbjsonfield == null ? super.getField(fieldName) : fbjsonfield;
    }

    public static Set<String> getJsonFields()
    {
        // The result is a new mutable set, for example {"edges"} joined with the base keys. It
        // stays {"edges"} when the base returns null.
        Set set = Sets.newHashSet();
        set.addAll(fieldsByJsonName.keySet());
        Set set1 = FbJsonDeserializer.getJsonFields();
        if(set1 != null)
            set.addAll(set1);
        return set;
    }

    public FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaTagFieldsModelDeserializer()
    {
        init(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaTagFieldsModel.class);
    }
}
