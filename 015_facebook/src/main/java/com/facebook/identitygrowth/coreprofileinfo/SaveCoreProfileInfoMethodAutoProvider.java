/*
 * Injection provider for SaveCoreProfileInfoMethod: each get() builds a new method object around
 * the injected ObjectMapper, which that method uses to encode its request JSON.
 */
package com.facebook.identitygrowth.coreprofileinfo;

import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class SaveCoreProfileInfoMethodAutoProvider
    extends AbstractProvider<SaveCoreProfileInfoMethod> {
  @Override
  public SaveCoreProfileInfoMethod get() {
    return createSaveCoreProfileInfoMethod();
  }

  public SaveCoreProfileInfoMethod createSaveCoreProfileInfoMethod() {
    return new SaveCoreProfileInfoMethod(
        getInstance(ObjectMapper.class));
  }
}
