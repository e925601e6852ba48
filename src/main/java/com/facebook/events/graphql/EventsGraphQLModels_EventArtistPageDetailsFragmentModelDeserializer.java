/*
 * Maps each JSON key of an artist page details object to a field of its model class. A static
 * block registers one instance in GlobalAutoGenDeserializerCache and builds an unmodifiable
 * key-to-field map by reflection. getField checks that map first and falls back to the base class,
 * and getJsonFields joins its keys with the base class's keys.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class EventsGraphQLModels_EventArtistPageDetailsFragmentModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Runs once, when this class is initialized, and registers the instance before jsonFields is
    // assigned in the lines below.
    GlobalAutoGenDeserializerCache.register(EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class, new EventsGraphQLModels_EventArtistPageDetailsFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // Each getDeclaredField name must match a model field exactly. A renamed field throws
      // NoSuchFieldException, which propagate rethrows unchecked, so class initialization fails.
      fields.put("id", FbJsonField.jsonField(EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class.getDeclaredField("id")));
      fields.put("name", FbJsonField.jsonField(EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class.getDeclaredField("name")));
      fields.put("does_viewer_like", FbJsonField.jsonField(EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class.getDeclaredField("doesViewerLike")));
      fields.put("profile_picture", FbJsonField.jsonField(EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class.getDeclaredField("profilePicture")));
      fields.put("page_likers", FbJsonField.jsonField(EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class.getDeclaredField("pageLikers")));
      // The extra class argument names the model type to build for the values under
      // page_info_sections.
      fields.put("page_info_sections", FbJsonField.jsonField(EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class.getDeclaredField("pageInfoSections"), EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel.class));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  public static Map<String, FbJsonField> getFieldMap() {
    return jsonFields;
  }

  public static Set<String> getJsonFields() {
    // Builds a new set on each call, so a caller may change it without touching jsonFields. A key
    // found in both sources appears once.
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    // Keys missing from this model's map are left to FbJsonDeserializer to resolve.
    return super.getField(fieldName);
  }

  public EventsGraphQLModels_EventArtistPageDetailsFragmentModelDeserializer() {
    // init binds this instance to the model class it fills.
    init(EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class);
  }
}
