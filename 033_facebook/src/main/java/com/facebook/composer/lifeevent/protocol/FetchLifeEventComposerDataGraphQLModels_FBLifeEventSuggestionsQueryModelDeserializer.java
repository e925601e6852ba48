/*
 * Maps the JSON field names of the suggestions query result onto the model's Java fields for the
 * shared deserializer base. Loading the class registers an instance in
 * GlobalAutoGenDeserializerCache and builds fieldMap, which getField checks before falling back to
 * the base class.
 */
package com.facebook.composer.lifeevent.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModelDeserializer
        extends FbJsonDeserializer
{
    public static final Map<String, FbJsonField> fieldMap;

    @Override
    public FbJsonField getField(final String s) {
        // Example: getField("life_event_type_suggestions") returns the list entry, and any other
        // name goes to super.getField.
        final FbJsonField field = FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModelDeserializer.fieldMap.get(s);
        if (field != null) {
            return field;
        }
        return super.getField(s);
    }

    public static Set<String> getJsonFields() {
        // Returns a new mutable set on each call, holding this map's keys plus any names the base
        // class reports.
        final Set<String> fields = Sets.newHashSet();
        fields.addAll(FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModelDeserializer.fieldMap.keySet());
        final Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    static {
        // Registration runs before fieldMap is assigned at the end of this block, so fieldMap is
        // still null during register and the constructor.
        GlobalAutoGenDeserializerCache.register(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel.class, new FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // The element class tells the field how to read each list entry. getDeclaredField
            // throws if the Java field is renamed, and propagate turns that into an unchecked
            // error that stops class loading.
            map.put("life_event_type_suggestions", FbJsonField.jsonField(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel.class.getDeclaredField("lifeEventTypeSuggestions"), FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel.class));
        }
        catch (Exception ex) {
            throw Throwables.propagate(ex);
        }
        fieldMap = Collections.unmodifiableMap(map);
    }
    
    public FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModelDeserializer() {
        init(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel.class);
    }
}
