package com.facebook.imagepipeline.producers;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

/**
 * Serves ProducerSequenceBuilder as both a Provider and a Lazy. Both paths return the same
 * singleton.
 */
public class Provider_ProducerSequenceBuilder__com_facebook_imagepipeline_producers_ProducerSequenceBuilder__INJECTED_BY_TemplateInjector implements javax.inject.Provider<com.facebook.imagepipeline.producers.ProducerSequenceBuilder>, com.facebook.inject.Lazy<com.facebook.imagepipeline.producers.ProducerSequenceBuilder> {
 private final InjectorLike injectorLike;

 /** Non-null iff this provider is scope-aware. */
 private final @Nullable ScopeAwareInjector scopeAwareInjector;

 @Override
 public com.facebook.imagepipeline.producers.ProducerSequenceBuilder get() {
  return getSequenceBuilder();
 }

 @Override
 public com.facebook.imagepipeline.producers.ProducerSequenceBuilder getValue() {
  return getSequenceBuilder();
 }

 /**
  * When the flag is true, the scope-aware injector is captured here and entered on every creating
  * call.
  */
 Provider_ProducerSequenceBuilder__com_facebook_imagepipeline_producers_ProducerSequenceBuilder__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean isScopeUnawareIfScoped) {
  this.injectorLike = injectorLike;
  if (isScopeUnawareIfScoped) {
   this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
  } else {
   this.scopeAwareInjector = null;
  }
 }

 /**
  * Creates new instances of {@link ProducerSequenceBuilder}
  * or retrieves existing scoped injectable object.
  */
 public com.facebook.imagepipeline.producers.ProducerSequenceBuilder getSequenceBuilder() {
  // Try to fetch the instance with a null injector.
  ProducerSequenceBuilder sequenceBuilder = ProducerSequenceBuilder.getInstance(null);
  // Instance not cached, create with ScopeUnawareInjector;
  // ProducerSequenceBuilder will cache the instance itself.
  if (sequenceBuilder == null) {
   // Two threads can both reach this point. getInstance still creates only one instance, and the
   // second thread gets that same one.
   ScopeUnawareInjector unawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
   if (scopeAwareInjector != null) {
    // The scope is exited in finally, even if creation throws.
    Object previousScope = scopeAwareInjector.enterScope();
    try {
     // The builder will scope the instance.
     sequenceBuilder = ProducerSequenceBuilder.getInstance(unawareInjector);
    } finally {
     scopeAwareInjector.exitScope(previousScope);
    }
   } else {
    sequenceBuilder = ProducerSequenceBuilder.getInstance(unawareInjector);
   }
  }
  return sequenceBuilder;
 }
}
