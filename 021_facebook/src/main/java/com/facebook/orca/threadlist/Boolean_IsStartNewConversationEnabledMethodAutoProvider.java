/*
 * Supplies the Boolean that ThreadListModule.isStartNewConversationEnabled computes from the
 * FbAppType. get and isEnabled look up FbAppType through this provider's own injector, while
 * isEnabledFor looks it up through an injector passed in. createProvider wraps that static path in
 * a Provider.
 */
package com.facebook.orca.threadlist;

import com.facebook.config.application.FbAppType;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsStartNewConversationEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
 return isEnabled(); 
  }

  
  private static Boolean checkEnabled(InjectorLike injector) {
    return ThreadListModule.isStartNewConversationEnabled(injector.getInstance(FbAppType.class));
 }

  public  Boolean isEnabled() { 
    return ThreadListModule.isStartNewConversationEnabled(getInstance(FbAppType.class)); 
  }

  public static  Boolean isEnabledFor(InjectorLike injector) {
    return checkEnabled(injector);
  }
  
  public static Provider<Boolean> createProvider(InjectorLike injector) {
    // Passing false makes the returned provider call isEnabledFor directly, without entering a
    // scope, on every get().
    return new Provider_Boolean_IsStartNewConversationEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsStartNewConversationEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
