package com.facebook.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares that the annotated class is also bound to the given type.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface AlsoProvides {
  Class<?>[] type();

  Class<? extends java.lang.annotation.Annotation> annotatedWith() default AlsoProvides.class;
}
