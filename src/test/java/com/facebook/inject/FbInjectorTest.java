/*
 * Tests the injector that FbInjectorImpl.create builds from a list of module classes. It covers
 * singleton, context-scoped and multi bindings, modules that install other modules, required
 * bindings, build failures that name their cause, and the order of @Inject methods. setUp builds
 * most tests' injector from ServiceModule, which installs PluginModule, binds Service as a
 * singleton and Screen as context scoped, and adds one Plugin. BagContext gives a context a
 * property bag, where context-scoped instances are stored. Helper repeats by hand the getInstance
 * code a context-scoped class is given.
 */
package com.facebook.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.abtest.qe.bootstrap.QuickExperimentBootstrapModule;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.http.qe.HttpQeModule;
import com.google.common.collect.ImmutableList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@RunWith(RobolectricTestRunner.class)
public class FbInjectorTest {
  private Context application;
  private FbInjector injector;

  @Before
  public void setUp() {
    application = RuntimeEnvironment.getApplication();
    // Only ServiceModule is named here; PluginModule comes in through its installModule call.
    injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(ServiceModule.class));
  }

  @Test
  public void singletonBindingGivesOneInstance() {
    Service first = injector.getInstance(Service.class);
    assertSame(first, injector.getInstance(Service.class));
    // An injector reached through a different context still returns the application's singleton.
    assertSame(first, FbInjector.get(new BagContext(application)).getInstance(Service.class));
  }

  @Test
  public void contextScopedBindingGivesOneInstancePerContext() {
    BagContext first = new BagContext(application);
    BagContext second = new BagContext(application);

    Screen firstScreen = FbInjector.get(first).getInstance(Screen.class);
    assertSame(firstScreen, FbInjector.get(first).getInstance(Screen.class));
    // The Context injected into Screen is the context it was requested for, not the application.
    assertSame(first, firstScreen.context);
    Screen secondScreen = FbInjector.get(second).getInstance(Screen.class);
    // A second context gets its own Screen.
    assertNotSame(firstScreen, secondScreen);
    assertSame(second, secondScreen.context);
  }

  @Test
  public void generatedContextScopedGetInstanceGivesOneInstancePerContext() {
    BagContext first = new BagContext(application);
    BagContext second = new BagContext(application);

    Helper helper = Helper.getInstance(FbInjector.get(first));
    assertSame(helper, Helper.getInstance(FbInjector.get(first)));
    assertSame(first, helper.context);
    // A different context gets a different Helper.
    assertNotSame(helper, Helper.getInstance(FbInjector.get(second)));
    // The singleton it depends on was created for the application, not for the first context.
    assertSame(injector.getInstance(Service.class), helper.service);
  }

  @Test
  public void multiBindingGivesEveryMemberFromEveryModule() {
    Set<Plugin> plugins = injector.getSet(Plugin.class);
    // The two members are FirstPlugin, from ServiceModule, and SecondPlugin, from PluginModule,
    // which ServiceModule installs.
    assertEquals(2, plugins.size());
    boolean hasFirst = false;
    boolean hasSecond = false;
    for (Plugin plugin : plugins) {
      hasFirst |= plugin instanceof FirstPlugin;
      hasSecond |= plugin instanceof SecondPlugin;
    }
    assertTrue(hasFirst && hasSecond);
  }

  @Test
  public void projectModulesLoadTheModulesTheyRequireAndTheirSetBindings() {
    FbInjector projectInjector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(HttpQeModule.class));
    // HttpQeModule's generated bindings require the module that declares the holder set.
    assertTrue(projectInjector.getModuleBinders()
        .containsKey(QuickExperimentBootstrapModule.class));
    // The required module declares the holder set, but with no module adding to it the set is
    // empty rather than failing.
    assertTrue(projectInjector.getSet(QuickExperimentSpecificationHolder.class).isEmpty());

    // Adding HolderModule contributes exactly one holder.
    projectInjector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(HttpQeModule.class, HolderModule.class));
    Set<QuickExperimentSpecificationHolder> holders =
        projectInjector.getSet(QuickExperimentSpecificationHolder.class);
    assertEquals(1, holders.size());
    QuickExperimentSpecificationHolder holder = holders.iterator().next();
    assertTrue(holder instanceof TestSpecificationHolder);
    // The holder class is a @Singleton.
    assertSame(holder,
        projectInjector.getSet(QuickExperimentSpecificationHolder.class).iterator().next());
  }

  @Test
  public void requiredTypeIsMetBySetBindingsAndAnUnmetOneFailsTheBuild() {
    // A set binding of the required type, from any module, is enough.
    FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(PluginUserModule.class, PluginModule.class));
    try {
      // Without PluginModule nothing binds Plugin, so the build fails and its message names the
      // module that required the binding.
      FbInjectorImpl.create(application,
          ImmutableList.<Class<? extends Module>>of(PluginUserModule.class));
      fail();
    } catch (ProvisioningException e) {
      assertTrue(e.getMessage(), e.getMessage().contains(PluginUserModule.class.getName()));
    }
  }

  @Test
  public void unboundKeyFailsNamingTheKey() {
    try {
      // No module binds Unbound.
      injector.getInstance(Unbound.class);
      fail();
    } catch (ProvisioningException e) {
      assertTrue(e.getMessage(), e.getMessage().contains(Unbound.class.getName()));
    }
  }

  @Test
  public void moduleThatCannotBeCreatedFailsTheBuildNamingIt() {
    try {
      // The module's only constructor takes a String, so it cannot be created from its class
      // alone.
      FbInjectorImpl.create(application,
          ImmutableList.<Class<? extends Module>>of(ModuleWithArgument.class));
      fail();
    } catch (ProvisioningException e) {
      assertTrue(e.getMessage(), e.getMessage().contains(ModuleWithArgument.class.getName()));
    }
  }

  @Test
  public void injectMethodsOfTheSuperclassRunFirst() {
    InjectedScreen screen = injector.getInstance(InjectedScreen.class);
    // The superclass's @Inject method runs before the subclass's, so the list reads base, then
    // screen.
    assertEquals(ImmutableList.of("base", "screen"), screen.injected);
  }

  /** A context that keeps its context-scoped instances, as an activity does. */
  static class BagContext extends ContextWrapper implements PropertyBag {
    /**
     * Holds whatever is stored on this context, including Helper instances keyed by Helper's
     * instanceKey.
     */
    private final Map<Object, Object> properties = new HashMap<Object, Object>();

    BagContext(Context base) {
      super(base);
    }

    @Override
    public void setProperty(Object key, Object value) {
      properties.put(key, value);
    }

    @Override
    public Object getProperty(Object key) {
      return properties.get(key);
    }
  }

  interface Service {
  }

  static class ServiceImpl implements Service {
  }

  /**
   * ServiceModule binds this as ContextScoped, and its Context parameter receives the context it
   * is scoped to.
   */
  static class Screen {
    final Context context;

    @Inject
    Screen(Context context) {
      this.context = context;
    }
  }

  static class InjectedBase {
    final List<String> injected = new ArrayList<String>();

    @Inject
    void injectBase() {
      injected.add("base");
    }
  }

  static class InjectedScreen extends InjectedBase {
    @Inject
    void injectScreen() {
      injected.add("screen");
    }
  }

  interface Plugin {
  }

  static class FirstPlugin implements Plugin {
  }

  static class SecondPlugin implements Plugin {
  }

  interface Unbound {
  }

  @Singleton
  static class TestSpecificationHolder implements QuickExperimentSpecificationHolder {
    @Override
    public Set<QuickExperimentSpecification> getSpecifications() {
      return new HashSet<QuickExperimentSpecification>();
    }
  }

  /** Written as the generated getInstance of a context-scoped class is. */
  static class Helper {
    /**
     * Created once on first use. It serves both as the property-bag key and as the lock guarding
     * creation.
     */
    private static Object instanceKey;
    /**
     * Used only when the context has no property bag; then one Helper serves every such context.
     */
    private static Helper instance;

    final Context context;
    final Service service;

    Helper(Context context, Service service) {
      this.context = context;
      this.service = service;
    }

    static Helper getInstance(InjectorLike injector) {
      // The outer check skips the lock once the key exists. The inner check stops two threads that
      // both saw null from each making a key.
      if (instanceKey == null) {
        synchronized (Helper.class) {
          if (instanceKey == null) {
            instanceKey = new Object();
          }
        }
      }
      ScopeSet scopeSet = ScopeSet.get();
      // enterScope returns the earlier scope flags, which the finally block restores, so nested
      // calls unwind back to the state they started from.
      byte previousScopes = scopeSet.enterScope(ScopeSet.CONTEXT);
      Helper helper;
      try {
        Context context = injector.getInjector().getContext();
        ContextScope contextScope = injector.getInstance(ContextScope.class);
        PropertyBag propertyBag = ContextScope.getPropertyBag(context);
        // Locking on the key keeps two threads from both creating a Helper for the same context.
        synchronized (instanceKey) {
          helper = propertyBag != null ? (Helper) propertyBag.getProperty(instanceKey) : instance;
          if (helper == null) {
            InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
            // Dependencies are resolved inside the context scope on the thread's injector stack,
            // so current.getInstance(Context.class) yields this context. exitScope in finally pops
            // the scope even if resolving throws.
            contextScope.enterScope(context, threadStack);
            try {
              InjectorLike current = threadStack.getCurrentInjector();
              helper = new Helper(current.getInstance(Context.class),
                  current.getInstance(Service.class));
            } finally {
              ContextScope.exitScope(threadStack);
            }
            // The stored Helper is what later calls for the same context find at the lookup above.
            if (propertyBag != null) {
              propertyBag.setProperty(instanceKey, helper);
            } else {
              instance = helper;
            }
          }
        }
      } finally {
        scopeSet.exitScope(previousScopes);
      }
      return helper;
    }
  }

  public static class ServiceModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      installModule(PluginModule.class);
      // The provider makes a new ServiceImpl on every call; in(Singleton.class) makes the injector
      // keep and reuse the first one.
      bind(Service.class).toProvider(new Provider<Service>() {
        @Override
        public Service get() {
          return new ServiceImpl();
        }
      }).in(Singleton.class);
      bind(Screen.class).in(ContextScoped.class);
      bindMulti(Plugin.class).add(FirstPlugin.class);
    }
  }

  public static class PluginModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      bindMulti(Plugin.class).add(SecondPlugin.class);
    }
  }

  public static class HolderModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      installModule(QuickExperimentBootstrapModule.class);
      bindMulti(QuickExperimentSpecificationHolder.class)
          .add(TestSpecificationHolder.class);
    }
  }

  public static class PluginUserModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      // Plugin must be bound by some module in the same injector; the test above shows the check
      // happens when the injector is built.
      requireBinding(Plugin.class);
    }
  }

  public static class ModuleWithArgument extends AbstractLibraryModule {
    /**
     * This is the module's only constructor, so the module cannot be made without an argument, and
     * building an injector from it fails.
     */
    public ModuleWithArgument(String argument) {
    }
  }
}
