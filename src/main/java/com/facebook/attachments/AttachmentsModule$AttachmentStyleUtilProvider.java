package com.facebook.attachments;

import com.facebook.inject.AbstractProvider;

import java.lang.annotation.Annotation;

/**
 * Builds the style util of a surface from the style declarations bound under the surface's
 * annotation.
 */
public class AttachmentsModule$AttachmentStyleUtilProvider extends AbstractProvider<AttachmentStyleUtil> {
  private final Class<? extends Annotation> annotationType;

  public AttachmentsModule$AttachmentStyleUtilProvider(Class<? extends Annotation> annotationType) {
    this.annotationType = annotationType;
  }

  @Override
  public AttachmentStyleUtil get() {
    return new AttachmentStyleUtil(
        getSetWithAnnotation(AttachmentStyleSupportDeclaration.class, annotationType));
  }
}
