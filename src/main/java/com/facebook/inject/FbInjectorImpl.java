/*
 * create runs build, which configures modules breadth-first from a queue, merges their binders
 * into one providers map, checks the required keys and creates the eager singletons. Only then is
 * the injector registered in the static weak map, after which onReady lets each configured module
 * see it. Lookups go first to the providers map, which is written only during build, and then to a
 * concurrent cache of just-in-time providers that fills on demand. Every provider made here
 * resolves its dependencies against the injector that is current on the calling thread's
 * InjectorThreadStack. That injector may be a context-aware one rather than this root injector.
 */
package com.facebook.inject;

import android.app.Activity;
import android.content.Context;

import com.facebook.common.util.ContextUtils;
import com.google.inject.BindingAnnotation;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.google.inject.util.Types;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Qualifier;
import javax.inject.Singleton;

/**
 * The application's injector, built from module classes.
 *
 * <p>{@link #create} creates each module (a module passed as an instance is used as given; any
 * other is created with its no-argument constructor), configures it, then every module it
 * requires, once each. Bindings to providers, instances and classes, annotated bindings, default
 * bindings (used when no module binds the key with bind), multibindings (a Set of one instance of
 * each member class), assisted providers and component bindings are then served from here. A key
 * with no binding is served, if it is a concrete class, through its generated static
 * getInstance(InjectorLike), else its @Inject (or no-argument) constructor and @Inject members.
 *
 * <p>The injector is registered for its Application, so that {@link FbInjector#get(Context)}
 * finds it from any Context of the application.
 */
public class FbInjectorImpl extends AbstractInjector {
  /**
   * Every read and write is synchronized on this map, because a WeakHashMap is not thread-safe by
   * itself.
   */
  private static final Map<Context, FbInjectorImpl> injectors =
      new WeakHashMap<Context, FbInjectorImpl>();

  private final Context applicationContext;
  private final SingletonScope singletonScope;
  private final ContextScope contextScope;
  private final ScopeUnawareInjector scopeUnawareInjector;
  /**
   * Each thread gets its own stack, created on that thread's first getInjectorThreadStack call and
   * given this injector.
   */
  private final ThreadLocal<InjectorThreadStack> threadStacks =
      new ThreadLocal<InjectorThreadStack>() {
        @Override
        protected InjectorThreadStack initialValue() {
          return new InjectorThreadStack(FbInjectorImpl.this);
        }
      };

  /**
   * Holds one binder per configured module, in configuration order. A class being present here is
   * also what makes build skip it when it is queued again.
   */
  private final Map<Class<? extends Module>, Binder> moduleBinders =
      new LinkedHashMap<Class<? extends Module>, Binder>();
  private final List<Module> modules = new ArrayList<Module>();
  private final Map<Class<? extends Annotation>, Scope> scopes =
      new HashMap<Class<? extends Annotation>, Scope>();
  /**
   * Holds the built-ins, the assisted providers, the module bindings and the multibinding sets. It
   * is filled only inside build and read afterwards without a lock.
   */
  private final Map<Key<?>, Provider<?>> providers = new HashMap<Key<?>, Provider<?>>();
  /**
   * This is a ConcurrentHashMap because, unlike providers, it is written during lookups after
   * build has finished.
   */
  private final Map<Key<?>, Provider<?>> justInTimeProviders =
      new ConcurrentHashMap<Key<?>, Provider<?>>();
  /**
   * Keyed by raw class. injectInstance looks up the exact class it is passed, so a subclass does
   * not use its superclass's component binding.
   */
  private final Map<Class<?>, ComponentProvider<?>> componentProviders =
      new HashMap<Class<?>, ComponentProvider<?>>();

  /**
   * Builds the injector of the application that the context belongs to, and registers it so that
   * {@link FbInjector#get(Context)} finds it.
   *
   * @param context a Context of the application
   * @param moduleClasses the modules, e.g. GeneratedModuleLists.getModuleClasses(processName)
   * @param moduleInstances modules created by the caller (those whose constructor takes
   *     arguments, such as FbAppTypeModule); one of a class that is also listed is used for it
   * @throws ProvisioningException naming the module when a module cannot be created or
   *     configured, and naming the keys when required bindings are missing
   */
  public static FbInjector create(Context context,
      Collection<? extends Class<? extends Module>> moduleClasses, Module... moduleInstances) {
    Context applicationContext = applicationContextOf(context);
    FbInjectorImpl injector = new FbInjectorImpl(applicationContext);
    // build finishes before registration, so forContext never returns a half-built injector.
    // onReady runs after registration, so a module's onInjectorReady can already reach this
    // injector through FbInjector.get.
    injector.build(moduleClasses, moduleInstances);
    synchronized (injectors) {
      injectors.put(applicationContext, injector);
    }
    injector.onReady();
    return injector;
  }

  /**
   * Finds the injector registered for the context's application. ContextScope.injectorFor then
   * returns this injector itself when the context is that application context, and otherwise a
   * context-aware injector for the context.
   */
  static FbInjector forContext(Context context) {
    FbInjectorImpl injector;
    synchronized (injectors) {
      injector = injectors.get(applicationContextOf(context));
    }
    if (injector == null) {
      throw new ProvisioningException("No injector was built for the application of " + context);
    }
    return injector.contextScope.injectorFor(context);
  }

  private static Context applicationContextOf(Context context) {
    Context applicationContext = context.getApplicationContext();
    // Falls back to the context itself when it has no application context, so create and
    // forContext still agree on the key.
    return applicationContext != null ? applicationContext : context;
  }

  /**
   * The scopes and the scope-unaware injector are all given this root injector.
   */
  private FbInjectorImpl(Context applicationContext) {
    this.applicationContext = applicationContext;
    this.singletonScope = new SingletonScope(this);
    this.contextScope = new ContextScope(this);
    this.scopeUnawareInjector = new ScopeUnawareInjector(this);
  }

  private void build(Collection<? extends Class<? extends Module>> moduleClasses,
      Module[] moduleInstances) {
    Map<Class<?>, Module> givenModules = new HashMap<Class<?>, Module>();
    Deque<Class<? extends Module>> queue = new ArrayDeque<Class<? extends Module>>();
    // Given instances are queued before the listed classes and are remembered by class. A listed
    // class that also has an instance is therefore configured once, with that instance. If two
    // instances share a class, the later one replaces the earlier in givenModules.
    for (Module module : moduleInstances) {
      givenModules.put(module.getClass(), module);
      queue.add(module.getClass());
    }
    queue.addAll(moduleClasses);

    // Configures every module once, each module's requirements after it.
    while (!queue.isEmpty()) {
      Class<? extends Module> moduleClass = queue.removeFirst();
      // Seeing a class a second time is a no-op, which also ends cycles between modules that
      // install each other.
      if (moduleBinders.containsKey(moduleClass)) {
        continue;
      }
      Module module = givenModules.get(moduleClass);
      if (module == null) {
        module = createModule(moduleClass);
      }
      BinderImpl binder = new BinderImpl();
      moduleBinders.put(moduleClass, binder);
      try {
        module.configure(binder);
      } catch (RuntimeException e) {
        throw new ProvisioningException("Configuring module " + moduleClass.getName() + " failed",
            e);
      }
      // Only modules whose configure returned normally are kept, and onReady visits them in this
      // same order.
      modules.add(module);
      // Installed modules are appended to the end of the queue, so configuration is breadth-first.
      // A private module is queued by its class, so a second private module instance of an already
      // configured class is skipped.
      queue.addAll(binder.getModuleClasses());
      queue.addAll(binder.getLibraryModuleClasses());
      for (PrivateModule privateModule : binder.getPrivateModules()) {
        givenModules.put(privateModule.getClass(), privateModule);
        queue.add(privateModule.getClass());
      }
    }

    Map<Key<?>, Binding<?>> bindings = new LinkedHashMap<Key<?>, Binding<?>>();
    Map<Key<?>, Binding<?>> defaultBindings = new LinkedHashMap<Key<?>, Binding<?>>();
    Map<Key<?>, List<Class<?>>> multiBindings = new LinkedHashMap<Key<?>, List<Class<?>>>();
    Map<Key<?>, Class<? extends Module>> requiredKeys = new LinkedHashMap<Key<?>, Class<? extends Module>>();
    // moduleBinders iterates in configuration order, so a "later" module here means one that was
    // configured later.
    for (Map.Entry<Class<? extends Module>, Binder> entry : moduleBinders.entrySet()) {
      Binder binder = entry.getValue();
      scopes.putAll(binder.getScopes());
      for (Binding<?> binding : binder.getBindings()) {
        // A later module's binding of a key replaces an earlier one.
        (binding.isDefault() ? defaultBindings : bindings).put(binding.getKey(), binding);
      }
      // Member lists for the same key from different modules are concatenated in configuration
      // order. A class listed twice stays twice in the list.
      for (Map.Entry<Key, MultiBinding> multiBinding : binder.getMultiBindings().entrySet()) {
        List<Class<?>> members = multiBindings.get(multiBinding.getKey());
        if (members == null) {
          members = new ArrayList<Class<?>>();
          multiBindings.put(multiBinding.getKey(), members);
        }
        for (Object memberClass : multiBinding.getValue().getMemberClasses()) {
          members.add((Class<?>) memberClass);
        }
      }
      // Before storing, the provider is given this root injector if it wants one. A later module's
      // component binding for the same raw class replaces an earlier one.
      for (ComponentBinding<?> componentBinding : binder.getComponentBindings()) {
        ComponentProvider<?> componentProvider = componentBinding.getProvider();
        if (componentProvider instanceof ComponentProviderWithInjector) {
          ((ComponentProviderWithInjector<?>) componentProvider).setInjector(this);
        }
        componentProviders.put(componentBinding.getKey().getTypeLiteral().getRawType(),
            componentProvider);
      }
      for (Class<?> assistedProviderClass : binder.getAssistedProviderClasses()) {
        bindAssistedProvider(assistedProviderClass);
      }
      for (Key<?> key : binder.getRequiredKeys()) {
        // Only the last module that required a key is kept, and only so that the error message can
        // name it.
        requiredKeys.put(key, entry.getKey());
      }
    }
    // A default binding fills in only for keys that no bind covered. Among several defaults for
    // one key, the later module's wins, through the earlier put.
    for (Map.Entry<Key<?>, Binding<?>> entry : defaultBindings.entrySet()) {
      if (!bindings.containsKey(entry.getKey())) {
        bindings.put(entry.getKey(), entry.getValue());
      }
    }

    // Built-ins go in before the module bindings, so a module that binds the same key, such as
    // Context, replaces the built-in.
    bindBuiltIns();
    List<Provider<?>> eagerSingletons = new ArrayList<Provider<?>>();
    for (Binding<?> binding : bindings.values()) {
      // This throws when a binding has no provider, no target and no constructible class.
      Provider<?> provider = providerFor(binding);
      providers.put(binding.getKey(), provider);
      // LESS_EAGER_ON_UI_THREAD and EAGER are treated alike here: both are created at the end of
      // build.
      if (binding.getEagerInit() != Binder.EagerInitFlag.NONE) {
        eagerSingletons.add(provider);
      }
    }
    for (Map.Entry<Key<?>, List<Class<?>>> entry : multiBindings.entrySet()) {
      // For example, bindMulti(Foo.class) yields an entry under Key<Set<Foo>>, and
      // bindMulti(Foo.class, Bar.class) yields one under Set<Foo> annotated with Bar.
      providers.put(setKeyOf(entry.getKey()), setProvider(entry.getValue()));
    }

    List<String> unbound = new ArrayList<String>();
    for (Map.Entry<Key<?>, Class<? extends Module>> entry : requiredKeys.entrySet()) {
      // A key counts as bound if it is in providers, if it is the element key of a multibinding,
      // or if it can be served just in time. The last check caches that just-in-time provider as a
      // side effect. All missing keys are collected first, so a single exception names them all.
      if (!providers.containsKey(entry.getKey()) && !multiBindings.containsKey(entry.getKey())
          && justInTimeProvider(entry.getKey()) == null) {
        unbound.add(entry.getKey() + " (required by " + entry.getValue().getName() + ")");
      }
    }
    if (!unbound.isEmpty()) {
      throw new ProvisioningException("Required bindings are missing: " + unbound);
    }
    // Eager singletons are created after the required-key check and in binding order. This happens
    // before registration, so code they run cannot reach this injector through FbInjector.get.
    for (Provider<?> provider : eagerSingletons) {
      provider.get();
    }
  }

  private void onReady() {
    for (Module module : modules) {
      module.onInjectorReady(this);
    }
  }

  private static Module createModule(Class<? extends Module> moduleClass) {
    // The generic type is not checked at runtime, so a raw collection could hand in any class.
    // This check turns that case into a clear error.
    if (!Module.class.isAssignableFrom(moduleClass)) {
      throw new ProvisioningException(moduleClass.getName() + " is listed as a module but is none");
    }
    Constructor<? extends Module> constructor;
    try {
      constructor = moduleClass.getDeclaredConstructor();
    } catch (NoSuchMethodException e) {
      throw new ProvisioningException("Module " + moduleClass.getName()
          + " has no constructor without arguments; pass an instance of it to create", e);
    }
    try {
      constructor.setAccessible(true);
      return constructor.newInstance();
    } catch (InvocationTargetException e) {
      // Reports the exception thrown inside the module's constructor itself, not the reflective
      // wrapper around it.
      throw new ProvisioningException("Creating module " + moduleClass.getName() + " failed",
          e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new ProvisioningException("Cannot create module " + moduleClass.getName(), e);
    } catch (LinkageError e) {
      throw new ProvisioningException("Cannot load module " + moduleClass.getName(), e);
    }
  }

  private void bindBuiltIns() {
    providers.put(Key.get(SingletonScope.class), instanceProvider(singletonScope));
    providers.put(Key.get(ContextScope.class), instanceProvider(contextScope));
    // FbInjector and InjectorLike share this provider. It returns the thread's current injector,
    // so a dependency receives the context-aware injector of the scope it is created in, not
    // always this root one.
    Provider<FbInjector> currentInjector = new Provider<FbInjector>() {
      @Override
      public FbInjector get() {
        return getInjectorThreadStack().getCurrentInjector();
      }
    };
    providers.put(Key.get(FbInjector.class), currentInjector);
    providers.put(Key.get(InjectorLike.class), currentInjector);
    providers.put(Key.get(Context.class), new Provider<Context>() {
      @Override
      public Context get() {
        return getInjectorThreadStack().getContext();
      }
    });
    providers.put(Key.get(Activity.class), new Provider<Activity>() {
      @Override
      public Activity get() {
        Context context = getInjectorThreadStack().getContext();
        // Walks the context chain of the current context. If the current context is, for example,
        // the Application, no Activity is found and the lookup throws.
        Activity activity = ContextUtils.findContextOfType(context, Activity.class);
        if (activity == null) {
          throw new ProvisioningException("No Activity in the context chain of " + context);
        }
        return activity;
      }
    });
  }

  private static <T> Provider<T> instanceProvider(final T instance) {
    return new Provider<T>() {
      @Override
      public T get() {
        return instance;
      }
    };
  }

  private <T> void bindAssistedProvider(final Class<T> assistedProviderClass) {
    // On every get this asks the thread's current injector, so the assisted provider returned is
    // tied to the injector current at that moment.
    providers.put(Key.get(assistedProviderClass), new Provider<T>() {
      @Override
      public T get() {
        return getInjectorThreadStack().getCurrentInjector()
            .getOnDemandAssistedProviderForStaticDi(assistedProviderClass);
      }
    });
  }

  @SuppressWarnings("unchecked")
  private <T> Provider<T> providerFor(Binding<T> binding) {
    final Key<T> key = binding.getKey();
    // The binding's provider is tried first, then its target key, then the key's own class. The
    // resulting provider is scoped afterwards.
    Provider<T> unscoped = (Provider<T>) binding.getProvider();
    // The provider is given this root injector, not a context-aware one.
    if (unscoped instanceof ProviderWithInjector) {
      ((ProviderWithInjector<T>) unscoped).setInjector(this);
    }
    if (unscoped == null && binding.getTargetKey() != null) {
      final Key<? extends T> targetKey = binding.getTargetKey();
      // The target is looked up on each get rather than now. So bind(Foo).to(FooImpl) works
      // whether FooImpl has its own binding or is served just in time.
      unscoped = new Provider<T>() {
        @Override
        public T get() {
          return getProviderForKey(targetKey).get();
        }
      };
    }
    if (unscoped == null) {
      // bind(X.class) with only a scope: X itself is created.
      unscoped = constructingProvider(key);
      if (unscoped == null) {
        throw new ProvisioningException("Binding of " + key + " has no provider, instance or class");
      }
    }
    return scoped(binding.getScope(), key, unscoped);
  }

  private <T> Provider<T> scoped(Class<? extends Annotation> scopeAnnotation, Key<T> key,
      Provider<T> unscoped) {
    // Handles both a binding with no scope and a just-in-time class with no scope annotation.
    if (scopeAnnotation == null) {
      return unscoped;
    }
    // The built-in scopes are checked before the scopes map, so bindScope cannot replace them.
    if (scopeAnnotation == Singleton.class || scopeAnnotation == com.google.inject.Singleton.class) {
      return singletonScope.scope(key, unscoped);
    }
    if (scopeAnnotation == ContextScoped.class) {
      return contextScope.scope(key, unscoped);
    }
    if (scopeAnnotation == ThreadLocalScoped.class) {
      return threadLocalProvider(unscoped);
    }
    Scope scope = scopes.get(scopeAnnotation);
    // A custom scope annotation works only if some module called bindScope for it.
    if (scope == null) {
      throw new ProvisioningException(
          "No scope is bound to @" + scopeAnnotation.getName() + ", used by " + key);
    }
    return scope.scope(key, unscoped);
  }

  private static <T> Provider<T> threadLocalProvider(final Provider<T> unscoped) {
    // Keeps one instance per thread, created on that thread's first get and never cleared.
    final ThreadLocal<T> instances = new ThreadLocal<T>() {
      @Override
      protected T initialValue() {
        return unscoped.get();
      }
    };
    return new Provider<T>() {
      @Override
      public T get() {
        return instances.get();
      }
    };
  }

  private Provider<Set<Object>> setProvider(final List<Class<?>> memberClasses) {
    // Builds a new set on every get. Each member is resolved through getProviderForKey, so each
    // member class's own binding or scope decides whether instances are shared between sets.
    return new Provider<Set<Object>>() {
      @Override
      public Set<Object> get() {
        MultiBinderSet<Object> members = new MultiBinderSet<Object>(memberClasses.size());
        for (Class<?> memberClass : memberClasses) {
          members.add(getProviderForKey(Key.get(memberClass)).get());
        }
        return Collections.unmodifiableSet(members);
      }
    };
  }

  private static Key<?> setKeyOf(Key<?> elementKey) {
    Type setType = Types.setOf(elementKey.getTypeLiteral().getType());
    // The annotation instance is kept when the key has one, so annotation attribute values carry
    // over to the set key. Otherwise the annotation type is used, if any.
    if (elementKey.getAnnotation() != null) {
      return Key.get(setType, elementKey.getAnnotation());
    }
    if (elementKey.getAnnotationType() != null) {
      return Key.get(setType, elementKey.getAnnotationType());
    }
    return Key.get(setType);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> Provider<T> getProviderForKey(Key<T> key) {
    Provider<T> provider = (Provider<T>) providers.get(key);
    if (provider == null) {
      // Falls back to just-in-time creation, so unbound concrete classes resolve here.
      provider = justInTimeProvider(key);
    }
    if (provider == null) {
      throw new ProvisioningException("No binding for " + key);
    }
    return provider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> Provider<T> getBoundProviderForKey(Key<T> key) {
    // Unlike getProviderForKey, this never creates a just-in-time provider.
    Provider<T> provider = (Provider<T>) providers.get(key);
    if (provider == null) {
      throw new ProvisioningException("No binding for " + key);
    }
    return provider;
  }

  @Override
  public boolean hasBindingForKey(Key<?> key) {
    // Returns false for keys that are served only just in time.
    return providers.containsKey(key);
  }

  /**
   * The provider of a concrete class that no module binds, or null when the key can't be served
   * that way (an interface, an abstract class, an annotated key).
   */
  @SuppressWarnings("unchecked")
  private <T> Provider<T> justInTimeProvider(Key<T> key) {
    Provider<T> provider = (Provider<T>) justInTimeProviders.get(key);
    if (provider != null) {
      return provider;
    }
    // Annotated keys are never served just in time; they need an explicit binding.
    if (key.getAnnotationType() != null) {
      return null;
    }
    Class<? super T> rawType = key.getTypeLiteral().getRawType();
    if (rawType.isInterface() || Modifier.isAbstract(rawType.getModifiers())
        || rawType.isPrimitive() || rawType.isArray()) {
      return null;
    }
    // A static getInstance, when present, is preferred over the constructors. It receives the
    // scope-unaware injector. Its result is not scoped here, so any sharing of instances is up to
    // getInstance.
    final Method getInstance = staticGetInstance(rawType);
    if (getInstance != null) {
      provider = new Provider<T>() {
        @Override
        public T get() {
          try {
            return (T) getInstance.invoke(null, scopeUnawareInjector);
          } catch (IllegalAccessException e) {
            throw new ProvisioningException("Cannot call " + getInstance, e);
          } catch (InvocationTargetException e) {
            throw rethrow(e);
          }
        }
      };
    } else {
      provider = constructingProvider(key);
      if (provider == null) {
        return null;
      }
      // A constructed class takes its scope from its own annotation. For example, an unbound class
      // annotated @Singleton is served through singletonScope.
      provider = scoped(scopeAnnotationOf(rawType), key, provider);
    }
    // The provider is cached, not the instance, so later calls skip the reflection and the scoping
    // above.
    justInTimeProviders.put(key, provider);
    return provider;
  }

  private static Method staticGetInstance(Class<?> type) {
    try {
      // getDeclaredMethod sees only the class itself, so an inherited getInstance is not used. The
      // exact parameter type InjectorLike is required.
      Method method = type.getDeclaredMethod("getInstance", InjectorLike.class);
      // The return type must be assignable to the class, so a static getInstance that returns some
      // other type is ignored.
      if (Modifier.isStatic(method.getModifiers())
          && type.isAssignableFrom(method.getReturnType())) {
        method.setAccessible(true);
        return method;
      }
    } catch (NoSuchMethodException e) {
      // Not generated for this class.
    } catch (LinkageError e) {
      throw new ProvisioningException("Cannot load " + type.getName(), e);
    }
    return null;
  }

  private static Class<? extends Annotation> scopeAnnotationOf(Class<?> type) {
    // The first annotation that is a javax or Guice scope annotation decides the scope; any others
    // are ignored.
    for (Annotation annotation : type.getAnnotations()) {
      if (annotation.annotationType().isAnnotationPresent(javax.inject.Scope.class)
          || annotation.annotationType().isAnnotationPresent(com.google.inject.ScopeAnnotation.class)) {
        return annotation.annotationType();
      }
    }
    return null;
  }

  /**
   * Creates instances of the key's class with its @Inject constructor (else the one without
   * arguments) and then injects its @Inject members; null when the class has neither.
   */
  @SuppressWarnings("unchecked")
  private <T> Provider<T> constructingProvider(Key<T> key) {
    Class<T> rawType = (Class<T>) key.getTypeLiteral().getRawType();
    Constructor<T> chosen = null;
    // If several constructors carry @Inject, whichever getDeclaredConstructors lists first is
    // chosen. Unlike the no-argument fallback below, an @Inject constructor may be private.
    for (Constructor<?> constructor : rawType.getDeclaredConstructors()) {
      if (isInjectable(constructor)) {
        chosen = (Constructor<T>) constructor;
        break;
      }
    }
    if (chosen == null) {
      try {
        chosen = rawType.getDeclaredConstructor();
        if (Modifier.isPrivate(chosen.getModifiers())) {
          // A private no-argument constructor is refused, so classes that allow no outside
          // construction are not served this way.
          return null;
        }
      } catch (NoSuchMethodException e) {
        return null;
      }
    }
    final Constructor<T> constructor = chosen;
    constructor.setAccessible(true);
    return new Provider<T>() {
      @Override
      public T get() {
        // The injector is captured before the arguments are resolved, and that same injector is
        // handed to the instance if it wants one.
        FbInjector injector = getInjectorThreadStack().getCurrentInjector();
        Object[] arguments = resolveArguments(constructor.getGenericParameterTypes(),
            constructor.getParameterAnnotations(), constructor.toString());
        T instance;
        try {
          instance = constructor.newInstance(arguments);
        } catch (InvocationTargetException e) {
          throw rethrow(e);
        } catch (ReflectiveOperationException e) {
          throw new ProvisioningException("Cannot create " + constructor.getDeclaringClass(), e);
        }
        // Members are injected after construction, so fields are still unset while the constructor
        // runs.
        injectMembers(instance);
        // If the instance is both kinds of provider, only the ProviderWithInjector branch runs.
        if (instance instanceof ProviderWithInjector) {
          ((ProviderWithInjector<?>) instance).setInjector(injector);
        } else if (instance instanceof ComponentProviderWithInjector) {
          ((ComponentProviderWithInjector<?>) instance).setInjector(injector);
        }
        return instance;
      }
    };
  }

  private static boolean isInjectable(java.lang.reflect.AnnotatedElement element) {
    return element.isAnnotationPresent(Inject.class)
        || element.isAnnotationPresent(com.google.inject.Inject.class);
  }

  /**
   * A RuntimeException cause is returned as is, an Error cause is thrown directly, and a checked
   * cause is wrapped in ProvisioningException.
   */
  private static RuntimeException rethrow(InvocationTargetException e) {
    Throwable cause = e.getCause();
    if (cause instanceof RuntimeException) {
      return (RuntimeException) cause;
    }
    if (cause instanceof Error) {
      throw (Error) cause;
    }
    return new ProvisioningException(cause);
  }

  private Object[] resolveArguments(Type[] types, Annotation[][] annotations, String member) {
    Object[] arguments = new Object[types.length];
    for (int i = 0; i < types.length; i++) {
      // Each parameter is resolved on its own, with its own qualifier if it has one.
      arguments[i] = resolve(types[i], bindingAnnotationOf(annotations[i]), member);
    }
    return arguments;
  }

  private static Annotation bindingAnnotationOf(Annotation[] annotations) {
    for (Annotation annotation : annotations) {
      Class<? extends Annotation> type = annotation.annotationType();
      // Both Guice binding annotations and javax qualifiers count. Any other annotation on the
      // parameter does not affect the key.
      if (type.isAnnotationPresent(BindingAnnotation.class)
          || type.isAnnotationPresent(Qualifier.class)) {
        return annotation;
      }
    }
    return null;
  }

  /**
   * The value for a constructor or method parameter or field: a Provider or Lazy of the key, or
   * an instance of it.
   */
  private Object resolve(Type type, Annotation bindingAnnotation, String member) {
    if (type instanceof ParameterizedType) {
      ParameterizedType parameterized = (ParameterizedType) type;
      Class<?> raw = (Class<?>) parameterized.getRawType();
      // Provider, Guice Provider and Lazy parameters are not resolved now. On each get the wrapper
      // enters the scope of the injector that was current when the parameter was created. So a
      // later call, even from another thread, resolves against that context, and a missing binding
      // surfaces at that get rather than at construction.
      if (raw == Provider.class || raw == com.google.inject.Provider.class || raw == Lazy.class) {
        final Key<?> key = keyOf(parameterized.getActualTypeArguments()[0], bindingAnnotation);
        final FbInjector injector = getInjectorThreadStack().getCurrentInjector();
        final ScopeAwareInjector scope = injector.getScopeAwareInjector();
        Provider<?> provider = new Provider<Object>() {
          @Override
          public Object get() {
            Object token = scope.enterScope();
            try {
              return injector.getProviderForKey(key).get();
            } finally {
              scope.exitScope(token);
            }
          }
        };
        return raw == Lazy.class ? ProviderLazy.of(provider) : provider;
      }
    }
    Key<?> key = keyOf(type, bindingAnnotation);
    try {
      return getInjectorThreadStack().getCurrentInjector().getInstanceForKey(key);
    } catch (ProvisioningException e) {
      // Only direct instances get this message, which names the member being injected.
      throw new ProvisioningException("Cannot inject " + key + " into " + member, e);
    }
  }

  private static Key<?> keyOf(Type type, Annotation bindingAnnotation) {
    if (bindingAnnotation == null) {
      return Key.get(type);
    }
    // Only the annotation type is used. So @Named("a") and @Named("b") give the same key, and an
    // explicit binding made with an annotation instance would not match it.
    return Key.get(type, bindingAnnotation.annotationType());
  }

  /**
   * Sets the @Inject fields and calls the @Inject methods of the instance, those of superclasses
   * first.
   */
  private void injectMembers(Object instance) {
    List<Class<?>> hierarchy = new ArrayList<Class<?>>();
    // Object is excluded. Inserting at index 0 leaves the topmost superclass first in the list.
    for (Class<?> type = instance.getClass(); type != null && type != Object.class;
        type = type.getSuperclass()) {
      hierarchy.add(0, type);
    }
    Set<String> calledMethods = new HashSet<String>();
    for (Class<?> type : hierarchy) {
      // All fields, superclass first, are set before any @Inject method is called.
      for (Field field : type.getDeclaredFields()) {
        if (isInjectable(field) && !Modifier.isStatic(field.getModifiers())) {
          field.setAccessible(true);
          Object value = resolve(field.getGenericType(),
              bindingAnnotationOf(field.getAnnotations()), field.toString());
          try {
            field.set(instance, value);
          } catch (IllegalAccessException e) {
            throw new ProvisioningException("Cannot set " + field, e);
          }
        }
      }
    }
    List<Method> injectMethods = new ArrayList<Method>();
    // Walking from the subclass upward, a non-private signature seen first in a subclass marks the
    // method as called, so the overridden superclass version is skipped. Private methods cannot be
    // overridden and are always kept.
    for (int i = hierarchy.size() - 1; i >= 0; i--) {
      // Walks from the subclass up, so an overriding @Inject method is called once.
      List<Method> declaredMethods = new ArrayList<Method>();
      for (Method method : hierarchy.get(i).getDeclaredMethods()) {
        if (!isInjectable(method) || Modifier.isStatic(method.getModifiers())) {
          continue;
        }
        String signature = method.getName() + java.util.Arrays.toString(method.getParameterTypes());
        if (!Modifier.isPrivate(method.getModifiers()) && !calledMethods.add(signature)) {
          continue;
        }
        declaredMethods.add(method);
      }
      // Inserting each class's methods at the front puts superclasses first. For example, with
      // Base declaring init and setup and Sub declaring init, all @Inject: Sub gives [Sub.init],
      // Base adds only setup at the front, giving [Base.setup, Sub.init].
      injectMethods.addAll(0, declaredMethods);
    }
    // Calls the collected methods, those of superclasses first.
    for (Method method : injectMethods) {
      method.setAccessible(true);
      // The arguments are resolved just before each call, so an earlier @Inject method's side
      // effects happen before later arguments are resolved.
      Object[] arguments = resolveArguments(method.getGenericParameterTypes(),
          method.getParameterAnnotations(), method.toString());
      try {
        method.invoke(instance, arguments);
      } catch (IllegalAccessException e) {
        throw new ProvisioningException("Cannot call " + method, e);
      } catch (InvocationTargetException e) {
        throw rethrow(e);
      }
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> void injectInstance(Class<T> type, T instance) {
    // Only an exact class match finds a component provider. Otherwise @Inject members are set
    // reflectively, resolving against the thread's current injector.
    ComponentProvider<T> componentProvider = (ComponentProvider<T>) componentProviders.get(type);
    if (componentProvider != null) {
      componentProvider.injectComponent(instance);
    } else {
      injectMembers(instance);
    }
  }

  @Override
  public Map<Class<? extends Module>, Binder> getModuleBinders() {
    // This is a read-only view of the live map, not a copy.
    return Collections.unmodifiableMap(moduleBinders);
  }

  @Override
  public FbInjector getRootInjector() {
    return this;
  }

  @Override
  public Context getContext() {
    return applicationContext;
  }

  @Override
  public ScopeUnawareInjector getScopeUnawareInjector() {
    return scopeUnawareInjector;
  }

  @Override
  public InjectorThreadStack getInjectorThreadStack() {
    // The result differs per thread, because each thread has its own stack of current injectors.
    return threadStacks.get();
  }

  /**
   * The classes of the modules this injector was built from, in the order they were configured.
   */
  public Set<Class<? extends Module>> getModuleClasses() {
    // The copy keeps configuration order and is a snapshot, separate from later changes to
    // moduleBinders.
    return Collections.unmodifiableSet(new LinkedHashSet<Class<? extends Module>>(
        moduleBinders.keySet()));
  }
}
