package com.facebook.orca.protocol.methods;

import com.facebook.inject.InjectorLike;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads where a message was sent from out of the tags the server gives it: the tag
 * "source:chat" gives "chat".
 */
@Singleton
public class SourceDeserializer {
  private static final String SOURCE_TAG_PREFIX = "source:";

  private static SourceDeserializer instance;

  @Inject
  public SourceDeserializer() {
  }

  public static synchronized SourceDeserializer getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new SourceDeserializer();
    }
    return instance;
  }

  /**
   * The source named by the first source tag, or null when there are no tags or none names a
   * source.
   */
  @Nullable
  public String deserialize(@Nullable List<String> tags) {
    if (tags == null) {
      return null;
    }
    for (String tag : tags) {
      if (tag != null && tag.startsWith(SOURCE_TAG_PREFIX)) {
        return tag.substring(SOURCE_TAG_PREFIX.length());
      }
    }
    return null;
  }
}
