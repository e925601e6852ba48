/*
 * Builds one shared AttachmentStyleUtil on first use, holding the single UFI style declaration,
 * and returns that same instance afterwards. get() goes through getInstance, with this provider as
 * the injector.
 */
package com.facebook.ufiservices.module;

import com.facebook.attachments.AttachmentStyleSupportDeclaration;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.ui.UfiAttachmentStyleSupportDeclaration;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;

/**
 * The @UfiSupportedAttachmentStyle style util: built once from the UFI's style declaration.
 */
public final class AttachmentStyleUtil_UfiSupportedAttachmentStyleMethodAutoProvider
    extends AbstractProvider<AttachmentStyleUtil> {

  /**
   * Static, so the one instance is shared by every provider of this class; once set, it is never
   * reset.
   */
  private static AttachmentStyleUtil sharedInstance;

  @Override
  public AttachmentStyleUtil get() {
    return getInstance(this);
  }

  /**
   * With a null injector, the instance if it was built, else null.
   */
  @Nullable
  public static AttachmentStyleUtil getInstance(@Nullable InjectorLike injector) {
    // Locking on the class makes the null check and the assignment one step, so two threads cannot
    // both build an instance.
    synchronized (AttachmentStyleUtil_UfiSupportedAttachmentStyleMethodAutoProvider.class) {
      if (sharedInstance == null && injector != null) {
        sharedInstance = new AttachmentStyleUtil(ImmutableSet.<AttachmentStyleSupportDeclaration>of(
            UfiAttachmentStyleSupportDeclaration.getInstance(injector)));
      }
      return sharedInstance;
    }
  }
}
