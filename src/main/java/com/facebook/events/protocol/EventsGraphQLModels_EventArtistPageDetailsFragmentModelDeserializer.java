/*
 * Maps JSON keys for EventArtistPageDetailsFragmentModel onto the model's declared fields so the
 * shared FbJsonDeserializer machinery can fill them. When the class is initialized it registers an
 * instance in GlobalAutoGenDeserializerCache, then builds the key-to-field table once by
 * reflection. getField consults that table before the base class, and getJsonFields reports the
 * union of both key sets.
 */
package com.facebook.events.protocol;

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
  /**
   * Read-only and shared by every instance; keys are the snake_case JSON names, e.g.
   * "does_viewer_like" maps to the field doesViewerLike.
   */
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class, new EventsGraphQLModels_EventArtistPageDetailsFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("about", FbJsonField.jsonField(EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class.getDeclaredField("about")));
      fieldsByKey.put("does_viewer_like", FbJsonField.jsonField(EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class.getDeclaredField("doesViewerLike")));
      fieldsByKey.put("id", FbJsonField.jsonField(EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class.getDeclaredField("name")));
      // The extra class argument gives the nested model type read for page_info_sections, which
      // has its own deserializer in this package.
      fieldsByKey.put("page_info_sections", FbJsonField.jsonField(EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class.getDeclaredField("pageInfoSections"), EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel.class));
      fieldsByKey.put("page_likers", FbJsonField.jsonField(EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class.getDeclaredField("pageLikers")));
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class.getDeclaredField("profilePicture")));
      fieldsByKey.put("url", FbJsonField.jsonField(EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class.getDeclaredField("url")));
      fieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // getDeclaredField throws if a listed field is renamed or removed from the model; the error
      // is rethrown unchecked, so class initialization fails rather than leaving the map unset.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldNameToJsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A key here wins over a same-named key known to the base class.
    FbJsonField field = fieldNameToJsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public EventsGraphQLModels_EventArtistPageDetailsFragmentModelDeserializer() {
    init(EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class);
  }
}
