/*
 * Collects what modules record through Binder, meaning bindings, exposures, requirements,
 * installed modules, scopes and assisted provider classes, into collections that are created on
 * first use and handed back through getters. Each getter returns the live collection once it
 * exists. Before that it returns an empty Guava immutable collection, except getPrivateModules,
 * which returns a fresh mutable list. Plain and component bindings append a new entry on every
 * call, while multibindings are kept one per key. Each install records a new
 * DependencyVisibilityImpl for the module class and replaces any earlier one. Apart from rejecting
 * library modules in installPrivateModule, nothing here checks or resolves what is recorded.
 */
package com.facebook.inject;

import com.facebook.inject.binder.AnnotatedBindingBuilder;
import com.facebook.inject.binder.AnnotatedBindingBuilderImpl;
import com.facebook.inject.binder.LinkedBindingBuilder;
import com.facebook.inject.binder.LinkedComponentBindingBuilder;
import com.facebook.inject.binder.LinkedComponentBindingBuilderImpl;
import com.facebook.inject.binder.LinkedModuleBuilder;
import com.facebook.inject.binder.LinkedModuleBuilderImpl;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.inject.Key;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BinderImpl implements Binder {
  /**
   * In call order; the same key may appear more than once, because each bind call appends.
   */
  private List<Binding> bindings;
  private List<ComponentBinding> componentBindings;
  /**
   * One MultiBinding per key, so repeated bindMulti calls for one key all add to the same object.
   */
  private Map<Key, MultiBinding> multiBindings;
  private List<PrivateModule> privateModules;

  /**
   * Filled by exposeClass and exposeKey. exposeKeyExplicitly fills the separate set below.
   */
  private Set<Key> exposedKeys;
  private Set<Key> explicitlyExposedKeys;
  private Set<Key> requiredKeys;

  /**
   * A HashSet, so installing the same module class twice records it once and install order is not
   * kept.
   */
  private Set<Class<? extends Module>> moduleClasses;
  /**
   * A LinkedHashSet, so the first-requirement order is kept and repeats collapse.
   */
  private Set<Class<? extends LibraryModule>> libraryModuleClasses;
  /**
   * Keyed by module class; installing a class again replaces its earlier visibility object.
   */
  private Map<Class<? extends Module>, DependencyVisibility> dependencyVisibilities;

  private Map<Class<? extends Annotation>, Scope> scopes;
  private Map<Class<? extends Annotation>, ProviderHook> providerHooks;
  private Set<Class<?>> assistedProviderClasses;

  @Override
  public <T> AnnotatedBindingBuilder<T> bind(Class<T> type) {
    // The builder gets the Binding that has just been appended, so anything it sets lands directly
    // in the bindings list.
    Binding binding = getOrCreateBinding(Key.get(type));
    return new AnnotatedBindingBuilderImpl<T>(binding);
  }

  @Override
  public <T> LinkedBindingBuilder<T> bindKey(Key<T> key) {
    Binding binding = getOrCreateBinding(key);
    // The same builder class as bind, returned under the narrower LinkedBindingBuilder type.
    return new AnnotatedBindingBuilderImpl<T>(binding);
  }

  @Override
  public <T> AnnotatedBindingBuilder<T> bindDefault(Class<T> type) {
    Binding binding = getOrCreateBinding(Key.get(type));
    // The default flag is set before the builder is returned; everything else matches bind.
    binding.setDefault(true);
    return new AnnotatedBindingBuilderImpl<T>(binding);
  }

  @Override
  public <T> LinkedBindingBuilder<T> bindDefaultKey(Key<T> key) {
    Binding binding = getOrCreateBinding(key);
    binding.setDefault(true);
    return new AnnotatedBindingBuilderImpl<T>(binding);
  }

  @Override
  public <T> LinkedComponentBindingBuilder<T> bindComponent(Class<T> type) {
    ComponentBinding binding = getOrCreateComponentBinding(Key.get(type));
    return new LinkedComponentBindingBuilderImpl<T>(binding);
  }

  @Override
  public void requireKey(Key<?> key) {
    // Created on first use; getRequiredKeys gives an empty immutable set until then.
    if (requiredKeys == null) {
      requiredKeys = Sets.newHashSet();
    }
    requiredKeys.add(key);
  }

  @Override
  public <T> MultiBinding<T> bindMulti(Class<T> type) {
    // Key.get(type) has no annotation, so this shares a MultiBinding only with other unannotated
    // requests for type.
    return getOrCreateMultiBinding(Key.get(type));
  }

  @Override
  public <T> MultiBinding<T> bindMultiKey(Key<T> key) {
    return getOrCreateMultiBinding(key);
  }

  @Override
  public void bindScope(Class<? extends Annotation> annotationType, Scope scope) {
    if (scopes == null) {
      scopes = Maps.newHashMap();
    }
    scopes.put(annotationType, scope);
  }

  @Override
  public List<Binding> getBindings() {
    // When nothing is bound, the empty immutable list throws UnsupportedOperationException if a
    // caller tries to add to it.
    return bindings != null ? bindings : ImmutableList.<Binding>of();
  }

  @Override
  public List<ComponentBinding> getComponentBindings() {
    return componentBindings != null ? componentBindings : ImmutableList.<ComponentBinding>of();
  }

  @Override
  public Set<Key> getRequiredKeys() {
    return requiredKeys != null ? requiredKeys : ImmutableSet.<Key>of();
  }

  @Override
  public Map<Key, MultiBinding> getMultiBindings() {
    return multiBindings != null ? multiBindings : ImmutableMap.<Key, MultiBinding>of();
  }

  /**
   * Always creates and appends a new Binding and never looks up an existing one. Two
   * bind(Foo.class) calls therefore leave two entries.
   */
  private <T> Binding<T> getOrCreateBinding(Key<T> key) {
    if (bindings == null) {
      bindings = Lists.newArrayList();
    }
    Binding<T> binding = new Binding<T>();
    binding.setKey(key);

    bindings.add(binding);
    return binding;
  }

  private <T> ComponentBinding<T> getOrCreateComponentBinding(Key<T> key) {
    if (componentBindings == null) {
      componentBindings = Lists.newArrayList();
    }
    ComponentBinding<T> binding = new ComponentBinding<T>();
    binding.setKey(key);

    componentBindings.add(binding);
    return binding;
  }

  private <T> MultiBinding<T> getOrCreateMultiBinding(Key<T> key) {
    if (multiBindings == null) {
      multiBindings = Maps.newHashMap();
    }
    // Relies on Key equality: the same type and annotation give back the same MultiBinding, so
    // bindMulti(Foo.class) twice returns one object.
    MultiBinding binding = multiBindings.get(key);
    if (binding == null) {
      binding = new MultiBinding<T>(key);
      multiBindings.put(key, binding);
    }
    return binding;
  }

  @Override
  public <T> void exposeClass(Class<T> type) {
    if (exposedKeys == null) {
      exposedKeys = Sets.newHashSet();
    }
    exposedKeys.add(Key.get(type));
  }

  @Override
  public <T> void exposeKey(Key<T> key) {
    if (exposedKeys == null) {
      exposedKeys = Sets.newHashSet();
    }
    exposedKeys.add(key);
  }

  @Override
  public Set<Key> getExposedKeys() {
    return exposedKeys != null ? exposedKeys : ImmutableSet.<Key>of();
  }

  @Override
  public <T> void exposeKeyExplicitly(Key<T> key) {
    if (explicitlyExposedKeys == null) {
      explicitlyExposedKeys = Sets.newHashSet();
    }
    explicitlyExposedKeys.add(key);
  }

  @Override
  public Set<Key> getExplicitlyExposedKeys() {
    return explicitlyExposedKeys != null ? explicitlyExposedKeys : ImmutableSet.<Key>of();
  }

  /**
   * Always a fresh visibility object, put over any earlier entry for the same module class.
   */
  private LinkedModuleBuilderImpl getOrCreateModuleBuilder(Class<? extends Module> moduleClass) {
    if (dependencyVisibilities == null) {
      dependencyVisibilities = Maps.newHashMap();
    }
    // The map and the returned builder share this object, so settings made through the builder
    // show up in getDependencyVisibilities.
    DependencyVisibilityImpl dependencyVisibility = new DependencyVisibilityImpl();
    dependencyVisibilities.put(moduleClass, dependencyVisibility);
    return new LinkedModuleBuilderImpl(dependencyVisibility);
  }

  @Override
  public Map<Class<? extends Module>, DependencyVisibility> getDependencyVisibilities() {
    return dependencyVisibilities == null
        ? ImmutableMap.<Class<? extends Module>, DependencyVisibility>of()
        : dependencyVisibilities;
  }

  @Override
  public LinkedModuleBuilder installModule(Class<? extends Module> moduleClass) {
    if (moduleClasses == null) {
      moduleClasses = Sets.newHashSet();
    }
    moduleClasses.add(moduleClass);
    // Records the class and returns the builder after calling disableVisibility on it, so the
    // caller can keep chaining.
    return getOrCreateModuleBuilder(moduleClass).disableVisibility();
  }

  @Override
  public LinkedModuleBuilder installLibraryModule(Class<? extends LibraryModule> moduleClass) {
    if (libraryModuleClasses == null) {
      libraryModuleClasses = Sets.newLinkedHashSet();
    }
    libraryModuleClasses.add(moduleClass);
    return getOrCreateModuleBuilder(moduleClass).disableVisibility();
  }

  @Override
  public Set<Class<? extends Module>> getModuleClasses() {
    return moduleClasses != null ? moduleClasses : ImmutableSet.<Class<? extends Module>>of();
  }

  @Override
  public Set<Class<? extends LibraryModule>> getLibraryModuleClasses() {
    return libraryModuleClasses != null
        ? libraryModuleClasses
        : ImmutableSet.<Class<? extends LibraryModule>>of();
  }

  @Override
  public LinkedModuleBuilder installPrivateModule(PrivateModule module) {
    // Checked before any field changes, so a rejected module leaves nothing recorded.
    if (module instanceof LibraryModule) {
      throw new IllegalArgumentException(
          "Library modules cannot be installed (only required): " + module.getClass());
    }
    if (privateModules == null) {
      privateModules = Lists.newArrayList();
    }
    privateModules.add(module);
    // Keyed by the runtime class, so two instances of one private module class share one
    // visibility entry, and the later one wins.
    return getOrCreateModuleBuilder(module.getClass()).disableVisibility();
  }

  @Override
  public List<PrivateModule> getPrivateModules() {
    // A new empty ArrayList on each call while no private module exists; adding to it does not
    // change this binder.
    return privateModules != null ? privateModules : Lists.<PrivateModule>newArrayList();
  }

  @Override
  public Map<Class<? extends Annotation>, Scope> getScopes() {
    return scopes == null ? ImmutableMap.<Class<? extends Annotation>, Scope>of() : scopes;
  }

  @Override
  public Map<Class<? extends Annotation>, ProviderHook> getProviderHooks() {
    return providerHooks == null ? ImmutableMap.<Class<? extends Annotation>, ProviderHook>of()
        : providerHooks;
  }

  @Override
  public <T> void bindAssistedProvider(Class<T> assistedProviderClass) {
    if (assistedProviderClasses == null) {
      // Kept in insertion order, with duplicate classes collapsed.
      assistedProviderClasses = Sets.newLinkedHashSet();
    }
    assistedProviderClasses.add(assistedProviderClass);
  }

  @Override
  public Set<Class<?>> getAssistedProviderClasses() {
    return assistedProviderClasses != null ? assistedProviderClasses : ImmutableSet.<Class<?>>of();
  }
}
