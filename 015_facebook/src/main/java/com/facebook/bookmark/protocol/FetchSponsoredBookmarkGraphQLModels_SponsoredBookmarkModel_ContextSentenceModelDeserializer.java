/*
 * Tells the deserializer machinery that the single JSON key text of a context sentence fills the
 * model's text field. getField looks in this one-entry table first and then in the base class;
 * getJsonFields merges the key sets of both.
 */
package com.facebook.bookmark.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_ContextSentenceModelDeserializer extends FbJsonDeserializer {

    static {
        // Created before the table below is assigned, because static blocks run in source order.
        GlobalAutoGenDeserializerCache.register(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$ContextSentenceModel.class, new FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_ContextSentenceModelDeserializer());
    }

    public FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_ContextSentenceModelDeserializer() {
        init(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$ContextSentenceModel.class);
    }

    public static final Map<String, FbJsonField> fieldsByJsonName;

    @Override
    public FbJsonField getField(String key) {
        FbJsonField result = fieldsByJsonName.get(key);
        // Any key other than text is left to the base class lookup.
        return result != null ? result : super.getField(key);
    }

    /**
     * Returns a new set: text plus whatever the base class lists, if it lists anything.
     */
    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldsByJsonName.keySet());
        Set<String> val = FbJsonDeserializer.getJsonFields();
        if (val != null) {
            fields.addAll(val);
        }
        return fields;
    }

    static {
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            map.put("text", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$ContextSentenceModel.class.getDeclaredField("text")));
        } catch (Exception e) {
            // If text is missing from the model, the reflection error is rethrown unchecked and
            // class initialization fails.
            throw Throwables.propagate(e);
        }
        fieldsByJsonName = Collections.unmodifiableMap(map);
    }
}
