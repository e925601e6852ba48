/*
 * Writes a TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel as a JSON object of seven
 * keys, the same keys the matching deserializer maps. Class loading registers an instance with
 * FbSerializerProvider. serialize handles null and the enclosing braces, while writeFields emits
 * the body and can be called on its own.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModelSerializer extends JsonSerializer<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel> {
    static {
        FbSerializerProvider.register(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModelSerializer());
    }

    @Override
    public void serialize(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // Called before the null check, so the provider is prepared even when only null is
        // written.
        AutoGenJsonHelper.prepareProvider(provider);
        if (value == null) {
            jgen.writeNull();
            return;
        }
        // Start and end object bracket writeFields; skipping either would leave unbalanced JSON.
        jgen.writeStartObject();
        writeFields(value, jgen, provider);
        jgen.writeEndObject();
    }

    public static void writeFields(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // graphqlObjectType goes out under "__type__", mirroring the deserializer's map, so the
        // two strings must change together.
        AutoGenJsonHelper.writeField(jgen, provider, "__type__", value.graphqlObjectType);
        AutoGenJsonHelper.writeField(jgen, provider, "featured_about_profiles", value.featuredAboutProfiles);
        AutoGenJsonHelper.writeField(jgen, provider, "featured_friends", value.featuredFriends);
        AutoGenJsonHelper.writeField(jgen, provider, "recent_photo", value.recentPhoto);
        AutoGenJsonHelper.writeField(jgen, provider, "tagged_mediaset", value.taggedMediaset);
        AutoGenJsonHelper.writeField(jgen, provider, "first_section", value.firstSection);
        // Keys are written in this fixed order, from __type__ to timeline_sections.
        AutoGenJsonHelper.writeField(jgen, provider, "timeline_sections", value.timelineSections);
    }
}
