/*
 * Maps the JSON keys of a topic conversation participant to its Java fields for parsing. The
 * static block runs once, when the class is first used: it registers an instance in
 * GlobalAutoGenDeserializerCache and fills an unmodifiable key-to-field map, which getField and
 * getJsonFields consult before the superclass.
 */
package com.facebook.topicconversations.api;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class TopicConversationsQueryFragmentsModels_TopicConversationParticipantModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel.class, new TopicConversationsQueryFragmentsModels_TopicConversationParticipantModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      fields.put("id", FbJsonField.jsonField(TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel.class.getDeclaredField("id")));
      fields.put("__type__", FbJsonField.jsonField(TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel.class.getDeclaredField("graphqlObjectType")));
      fields.put("name", FbJsonField.jsonField(TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel.class.getDeclaredField("name")));
      fields.put("profile_picture", FbJsonField.jsonField(TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel.class.getDeclaredField("profilePicture")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new mutable set: this class's four keys plus whatever the superclass reports, which
   * may be null and is then skipped.
   */
  public static Set<String> getJsonFields() {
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
    // Own keys take precedence; a name absent from the map is looked up in the superclass.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public TopicConversationsQueryFragmentsModels_TopicConversationParticipantModelDeserializer() {
    init(TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel.class);
  }
}
