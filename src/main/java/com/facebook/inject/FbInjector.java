package com.facebook.inject;

import android.app.Fragment;
import android.content.Context;
import android.view.View;

import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.google.inject.util.Types;

import java.lang.annotation.Annotation;
import java.util.Set;

/**
 * The injector. The application's one is built by {@link FbInjectorImpl#create}; {@link #get}
 * returns the injector for any Context of the application (resolving context-scoped bindings for
 * that Context).
 */
public abstract class FbInjector implements InjectorLike {
  /**
   * The injector for the context: the application's injector when the context is the
   * Application, otherwise one that resolves context-scoped bindings for this context.
   */
  public static FbInjector get(Context context) {
    return FbInjectorImpl.forContext(context);
  }

  /**
   * Injects the members of a component (activity, fragment, view, service, ...) from the injector
   * of its Context: through the component binding of the type, else through its @Inject methods
   * and fields.
   */
  public static <T> void inject(Class<T> type, T instance) {
    get(contextOf(instance)).injectInstance(type, instance);
  }

  private static Context contextOf(Object instance) {
    Context context = null;
    if (instance instanceof Context) {
      context = (Context) instance;
    } else if (instance instanceof InjectableComponentWithContext) {
      context = ((InjectableComponentWithContext) instance).getContext();
    } else if (instance instanceof View) {
      context = ((View) instance).getContext();
    } else if (instance instanceof android.content.ContentProvider) {
      context = ((android.content.ContentProvider) instance).getContext();
    } else if (instance instanceof android.support.v4.app.Fragment) {
      context = ((android.support.v4.app.Fragment) instance).getActivity();
    } else if (instance instanceof Fragment) {
      context = ((Fragment) instance).getActivity();
    }
    if (context == null) {
      throw new ProvisioningException("No Context to inject " + instance.getClass().getName()
          + " from; inject it once it is attached");
    }
    return context;
  }

  protected static <T> Key<Set<T>> getSetKey(Class<T> type,
      Class<? extends Annotation> annotationType) {
    @SuppressWarnings("unchecked")
    TypeLiteral<Set<T>> setType = (TypeLiteral<Set<T>>) TypeLiteral.get(Types.setOf(type));
    return annotationType == null ? Key.get(setType) : Key.get(setType, annotationType);
  }

  /**
   * Injects the members of an instance that the injector did not create.
   */
  public abstract <T> void injectInstance(Class<T> type, T instance);

  @Override
  public FbInjector getInjector() {
    return this;
  }

  /**
   * The Context this injector resolves context-scoped bindings for.
   */
  public Context getContext() {
    return getRootInjector().getContext();
  }

  @Override
  public FbInjector getApplicationInjector() {
    return getRootInjector();
  }

  @Override
  public ScopeAwareInjector getScopeAwareInjector() {
    return new ScopeAwareInjector(this);
  }

  @Override
  public ScopeUnawareInjector getScopeUnawareInjector() {
    return getRootInjector().getScopeUnawareInjector();
  }

  @Override
  public InjectorThreadStack getInjectorThreadStack() {
    return getRootInjector().getInjectorThreadStack();
  }

  @Override
  public <T> T getOnDemandAssistedProviderForStaticDi(Class<T> assistedProviderClass) {
    T provider;
    try {
      java.lang.reflect.Constructor<T> constructor =
          assistedProviderClass.getDeclaredConstructor();
      constructor.setAccessible(true);
      provider = constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new ProvisioningException(
          "Cannot create assisted provider " + assistedProviderClass.getName(), e);
    }
    if (provider instanceof ProviderWithInjector) {
      ((ProviderWithInjector<?>) provider).setInjector(this);
    }
    return provider;
  }
}
