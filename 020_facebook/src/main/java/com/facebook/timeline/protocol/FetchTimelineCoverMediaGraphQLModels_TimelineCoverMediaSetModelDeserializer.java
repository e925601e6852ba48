/*
 * Turns JSON into a TimelineCoverMediaSetModel. Loading the class registers an instance of this
 * deserializer with GlobalAutoGenDeserializerCache. It also builds a read-only map from the key
 * timeline_cover_carousel_mediaset to the model's timelineCoverCarouselMediaset field. getField
 * checks that map before the base deserializer, and getJsonFields returns the keys of both.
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

public class FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetModelDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> fieldsByJsonName;

    // Registers this deserializer and maps JSON keys to the model's fields.
    static {
        GlobalAutoGenDeserializerCache.register(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetModel.class, new FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetModelDeserializer());
        try {
            Map m = Maps.newHashMap();
            // getDeclaredField throws if the model has no field named exactly
            // timelineCoverCarouselMediaset. The catch below then makes loading this class fail,
            // so this string has to follow any rename of the model field.
            m.put("timeline_cover_carousel_mediaset", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetModel.class.getDeclaredField("timelineCoverCarouselMediaset")));
            fieldsByJsonName = Collections.unmodifiableMap(m);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName)
    {
        FbJsonField fbjsonfield = fieldsByJsonName.get(fieldName);
        // A key in the local map wins over the base class. Any other key, or null from the map,
        // falls through to super.getField.
        return fbjsonfield == null ? super.getField(fieldName) : fbjsonfield;
    }

    public static Set<String> getJsonFields()
    {
        // Copies the keys into a new mutable set that the caller may change. For example, it
        // returns {"timeline_cover_carousel_mediaset"} plus whatever the base reports, and adds
        // nothing when the base returns null.
        Set set = Sets.newHashSet();
        set.addAll(fieldsByJsonName.keySet());
        Set set1 = FbJsonDeserializer.getJsonFields();
        if(set1 != null)
            set.addAll(set1);
        return set;
    }

    public FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetModelDeserializer()
    {
        init(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetModel.class);
    }
}
