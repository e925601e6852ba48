/*
 * Maps the JSON names description, icon_id and icon onto one suggestion model's Java fields for
 * the shared deserializer base. Loading the class registers an instance in
 * GlobalAutoGenDeserializerCache and builds the unmodifiable fieldMap, which getField checks
 * before deferring to the base class.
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

public class FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModel_LifeEventTypeSuggestionsModelDeserializer
        extends FbJsonDeserializer
{
    public static final Map<String, FbJsonField> fieldMap;

    @Override
    public FbJsonField getField(final String s) {
        // Names not in this map fall through to super.getField.
        final FbJsonField field = FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModel_LifeEventTypeSuggestionsModelDeserializer.fieldMap.get(s);
        if (field != null) {
            return field;
        }
        return super.getField(s);
    }

    public static Set<String> getJsonFields() {
        // Builds a fresh mutable set on each call: the three keys here plus any names the base
        // class reports, with duplicates collapsed.
        final Set<String> fields = Sets.newHashSet();
        fields.addAll(FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModel_LifeEventTypeSuggestionsModelDeserializer.fieldMap.keySet());
        final Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    static {
        // Runs before fieldMap is assigned, so fieldMap is null while register and the
        // constructor's init run.
        GlobalAutoGenDeserializerCache.register(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel.class, new FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModel_LifeEventTypeSuggestionsModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            map.put("description", FbJsonField.jsonField(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel.class.getDeclaredField("description")));
            // The JSON name icon_id maps to the Java field iconId. getDeclaredField needs the Java
            // name, and a rename makes it throw, which propagate turns into an unchecked failure
            // of class loading.
            map.put("icon_id", FbJsonField.jsonField(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel.class.getDeclaredField("iconId")));
            map.put("icon", FbJsonField.jsonField(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel.class.getDeclaredField("icon")));
        }
        catch (Exception ex) {
            throw Throwables.propagate(ex);
        }
        // Wrapped as unmodifiable because the model's getJsonFields hands out this one shared map.
        fieldMap = Collections.unmodifiableMap(map);
    }
    
    public FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModel_LifeEventTypeSuggestionsModelDeserializer() {
        init(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel.class);
    }
}
