package com.facebook.common.annotationcache;

import java.lang.annotation.Annotation;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Answers whether a class carries an annotation, remembering each answer: reflection on the same
 * activity classes would otherwise run on every start of them.
 */
@Singleton
public class AnnotationCache {
  private final Map<Class<?>, Map<Class<? extends Annotation>, Boolean>> mCache =
      new ConcurrentHashMap<Class<?>, Map<Class<? extends Annotation>, Boolean>>();

  @Inject
  public AnnotationCache() {
  }

  public boolean hasClassAnnotation(Class<?> clazz, Class<? extends Annotation> annotation) {
    Map<Class<? extends Annotation>, Boolean> forClass = mCache.get(clazz);
    if (forClass == null) {
      forClass = new ConcurrentHashMap<Class<? extends Annotation>, Boolean>();
      mCache.put(clazz, forClass);
    }
    Boolean present = forClass.get(annotation);
    if (present == null) {
      present = clazz.isAnnotationPresent(annotation);
      forClass.put(annotation, present);
    }
    return present;
  }
}
