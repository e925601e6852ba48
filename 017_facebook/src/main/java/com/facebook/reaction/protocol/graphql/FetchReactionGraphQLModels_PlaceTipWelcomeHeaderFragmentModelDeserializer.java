/*
 * Maps the JSON keys of the place-tip welcome header model to that model's declared fields. A
 * generic deserializer can then fill the model field by field. The map is built once, lazily,
 * under the class lock, and the static initializer forces that build when the class loads. The
 * first build also registers a deserializer instance in the global cache. Keys missing from the
 * map are looked up in the superclass.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchReactionGraphQLModels_PlaceTipWelcomeHeaderFragmentModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until the first successful getJsonFieldMap call, and from then on an unmodifiable map
     * from JSON key to model field.
     */
    private static Map<String, FbJsonField> jsonFieldMap;

    public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
        if (jsonFieldMap == null) {
            try {
                Map<String, FbJsonField> jsonFields = Maps.newHashMap();
                // A misspelt field name makes getDeclaredField throw, and propagate rethrows it
                // unchecked. jsonFieldMap then stays null and the registration below is skipped.
                jsonFields.put("page", FbJsonField.jsonField(FetchReactionGraphQLModels$PlaceTipWelcomeHeaderFragmentModel.class.getDeclaredField("page")));
                jsonFields.put("page_info_message", FbJsonField.jsonField(FetchReactionGraphQLModels$PlaceTipWelcomeHeaderFragmentModel.class.getDeclaredField("pageInfoMessage")));
                jsonFields.put("welcome_note_message", FbJsonField.jsonField(FetchReactionGraphQLModels$PlaceTipWelcomeHeaderFragmentModel.class.getDeclaredField("welcomeNoteMessage")));
                jsonFields.put("welcome_header_photo", FbJsonField.jsonField(FetchReactionGraphQLModels$PlaceTipWelcomeHeaderFragmentModel.class.getDeclaredField("welcomeHeaderPhoto")));
                jsonFieldMap = Collections.unmodifiableMap(jsonFields);
            } catch (Exception e) {
                throw Throwables.propagate(e);
            }
            // Runs only on the build that set the map, so the cache gets one instance. The map is
            // already set here, so a nested call on this thread returns it instead of rebuilding.
            GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$PlaceTipWelcomeHeaderFragmentModel.class, new FetchReactionGraphQLModels_PlaceTipWelcomeHeaderFragmentModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String jsonName) {
        FbJsonField field = getJsonFieldMap().get(jsonName);
        // Keys in the local map win, and any other key is resolved by FbJsonDeserializer.
        return field == null ? super.getField(jsonName) : field;
    }

    /**
     * Returns a fresh mutable set that joins this model's four keys with whatever the base class
     * reports. A null from the base adds nothing.
     */
    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(getJsonFieldMap().keySet());
        Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
        if (superJsonFields != null) {
            jsonFields.addAll(superJsonFields);
        }
        return jsonFields;
    }

    static {
        // Builds the map and registers the deserializer as soon as the class is initialized.
        getJsonFieldMap();
    }

    public FetchReactionGraphQLModels_PlaceTipWelcomeHeaderFragmentModelDeserializer() {
        init(FetchReactionGraphQLModels$PlaceTipWelcomeHeaderFragmentModel.class);
    }
}
