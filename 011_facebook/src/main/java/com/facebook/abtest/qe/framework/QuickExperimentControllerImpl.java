/*
 * Answers config, exposure, info and metadata requests for experiment objects by mapping the
 * object's runtime class to an experiment name and reading that name's QuickExperimentInfo from
 * the memory cache. The class-to-name map is built once in the constructor from every registered
 * specification and then frozen. getConfig hands either the info's parameters or the whole info to
 * the experiment, depending on which of the two experiment types it is. A static instance is kept
 * per application injector and rebuilt when a different application injector is passed in.
 */
package com.facebook.abtest.qe.framework;

import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentMetadata;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.facebook.abtest.qe.log.QuickExperimentLogger;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import com.facebook.abtest.qe.cache.QuickExperimentMemoryCacheImpl;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.inject.InjectorLike;
import javax.inject.Provider;

import javax.inject.Inject;

public class QuickExperimentControllerImpl implements QuickExperimentController {

  private final QuickExperimentMemoryCache memoryCache;
  private final QuickExperimentLogger logger;
  /**
   * Keyed by the exact runtime class, so a subclass that no specification lists is not found even
   * if its parent is.
   */
  private final Map<Class<? extends BaseQuickExperiment>, String> nameByExperimentClass;

  @Inject
  public QuickExperimentControllerImpl(
      QuickExperimentMemoryCache memoryCache,
      QuickExperimentLogger logger,
      Set<QuickExperimentSpecificationHolder> experimentsSpecifications) {
    this.memoryCache = memoryCache;
    this.logger = logger;

    Map<Class<? extends BaseQuickExperiment>, String> nameByExperimentClassMap = Maps.newHashMap();
    for (QuickExperimentSpecificationHolder provider : Preconditions.checkNotNull(experimentsSpecifications)) {
      for (QuickExperimentSpecification specification : provider.getSpecifications()) {
        for (Class<? extends BaseQuickExperiment> experimentClass : specification.getExperimentClasses()) {
          // If two specifications list the same class, the one visited last wins, and the injected
          // set decides that order.
          nameByExperimentClassMap.put(experimentClass, specification.name);
        }
      }
    }
    // ImmutableMap.copyOf throws on a null key or value, so a specification with a null name fails
    // construction.
    nameByExperimentClass = ImmutableMap.copyOf(nameByExperimentClassMap);
  }

  /**
   * This field and sInstanceInjector are read and written only under the class lock in
   * getInstance.
   */
  private static QuickExperimentControllerImpl sInstance;
  private static InjectorLike sInstanceInjector;

  /**
   * One controller per application injector, over the experiments the modules register.
   */
  public static QuickExperimentControllerImpl getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (QuickExperimentControllerImpl.class) {
      // Injectors are compared by identity, so passing a different application injector replaces
      // the cached controller and its cache, logger and specifications.
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        // Dependencies are pulled from the application injector by hand, and the logger is
        // constructed fresh here instead of being looked up.
        sInstance = new QuickExperimentControllerImpl(
            QuickExperimentMemoryCacheImpl.getInstance(applicationInjector),
            new QuickExperimentLogger(
                SystemClockMethodAutoProvider.getInstance(applicationInjector),
                DefaultAnalyticsLogger.getInstance(applicationInjector),
                DefaultBlueServiceOperationFactory.getInstance(applicationInjector)),
            applicationInjector.getSet(QuickExperimentSpecificationHolder.class));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  /**
   * Each get goes back through getInstance, so the provider returns whatever controller is current
   * for the injector at call time.
   */
  public static Provider<QuickExperimentController> getProvider(final InjectorLike injector) {
    return new Provider<QuickExperimentController>() {
      @Override
      public QuickExperimentController get() {
        return getInstance(injector);
      }
    };
  }

  @Override
  public <CONFIG> CONFIG getConfig(BaseQuickExperiment<CONFIG> experiment) {
    Preconditions.checkNotNull(experiment);
    QuickExperimentInfo quickExperimentInfo = lookupInfo(experiment);

    if (experiment instanceof QuickExperiment) {
      QuickExperiment<CONFIG> castExperiment = (QuickExperiment<CONFIG>) experiment;
      // QuickExperiment builds its config from the parameters alone, while
      // DeprecatedQuickExperiment below reads it from the whole info.
      return (CONFIG) castExperiment.getConfig(quickExperimentInfo.getParameters());
    } else if (experiment instanceof DeprecatedQuickExperiment) {
      DeprecatedQuickExperiment<CONFIG> castExperiment = (DeprecatedQuickExperiment<CONFIG>) experiment;
      return (CONFIG) castExperiment.readConfig(quickExperimentInfo);
    } else {
      // getClasses lists the public member classes of the experiment's class, not its supertypes.
      throw new IllegalArgumentException(experiment.getClass() +
          " must be an instance of either DeprecatedQuickExperiment or NewQuickExperiment, but had signature: " +
          Arrays.toString(experiment.getClass().getClasses()));
    }
  }

  @Override
  public <CONFIG> void logExposure(BaseQuickExperiment<CONFIG> experiment) {
    Preconditions.checkNotNull(experiment);
    QuickExperimentInfo quickExperimentInfo = lookupInfo(experiment);
    String contextTag = "QuickExperimentControllerImplLoggingContext";
    // Every exposure from this controller is logged under the same fixed context tag, with null as
    // the last argument.
    logger.logExposure(quickExperimentInfo, contextTag, null);
  }

  @Override
  public <CONFIG> QuickExperimentInfo getExperimentInfo(BaseQuickExperiment<CONFIG> experiment) {
    Preconditions.checkNotNull(experiment);
    return lookupInfo(experiment);
  }

  private <CONFIG> QuickExperimentInfo lookupInfo(BaseQuickExperiment<CONFIG> experiment) {
    Class<? extends BaseQuickExperiment> experimentClass = experiment.getClass();
    String name = nameByExperimentClass.get(experimentClass);
    // An experiment class missing from every specification ends here with a NullPointerException
    // naming the class.
    Preconditions.checkNotNull(name, "Can't find the name for experiment class %s", experiment.getClass());
    QuickExperimentInfo quickExperimentInfo = memoryCache.getExperimentInfo(name);
    return quickExperimentInfo;
  }

  @Override
  public <CONFIG> QuickExperimentMetadata getMetadata(BaseQuickExperiment<CONFIG> experiment) {
    Preconditions.checkNotNull(experiment);
    QuickExperimentInfo quickExperimentInfo = lookupInfo(experiment);
    // Metadata carries only the group name from the cached info.
    return new QuickExperimentMetadata(quickExperimentInfo.getGroupName());
  }

}
