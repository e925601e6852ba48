package com.facebook.imagepipeline.orchestrator;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.imagepipeline.concurrent.FutureLockManager;
import com.facebook.imagepipeline.datasource.CloseableFutureToDataSourceAdapter;
import com.facebook.imagepipeline.datasource.ConsumerToDataSourceAdapter;
import com.facebook.imagepipeline.datasource.DataSource;
import com.facebook.imagepipeline.datasource.DataSourceToFutureAdapter;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerSequenceBuilder;
import com.facebook.imagepipeline.producers.SettableProducerContext;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.ImageRequestBuilder$SourceType;
import com.facebook.imagepipeline.request.Request;
import com.facebook.imagepipeline.request.StreamedRequest;
import com.facebook.imagepipeline.request.StreamedRequestListenerManager;
import com.facebook.imagepipeline.request.StreamedRequestListenerManagerCreator;
import com.facebook.imagepipeline.request.UnstreamedRequest;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.abtest.module.Boolean_IsImagePipelinePrioritizationEnabledMethodAutoProvider;
import com.facebook.ui.images.abtest.newpipeline.IsImagePipelinePrioritizationEnabled;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Class for submitting requests to retrieve images from either the cache or network.
 * This class is thread-safe.
 */
@ThreadSafe
@Singleton
public class Orchestrator {

  /**
   * Singleton slot, written only inside getInstance while holding the class lock.
   */
  private static Orchestrator instance;
  /**
   * This context represents fetching "up to" FULL_FETCH, i.e. the network may be used.
   */
  public static final RequestContext fullFetch =
      new RequestContext(RequestContext$RequestLevel.FULL_FETCH, false);
  /**
   * This context represents fetching "up to" FULL_FETCH, but it'll be treated at a lower
   * priority than {@code fullFetch}.
   */
  public static final RequestContext lowPriorityFullFetch =
      new RequestContext(RequestContext$RequestLevel.FULL_FETCH, true);
  /**
   * This context represents fetching "up to" BITMAP_MEMORY_CACHE, i.e. the network and the
   * disk cache will not be used.
   */
  public static final RequestContext bitmapMemoryCacheFetch =
      new RequestContext(RequestContext$RequestLevel.BITMAP_MEMORY_CACHE, false);
  /**
   * One counter serves both streamed and unstreamed requests, so ids are unique across them: the
   * first three requests get "0", "1" and "2".
   */
  private AtomicLong requestIdCounter = new AtomicLong();

  private final ExecutorService executorService;
  private final MonotonicClock clock;
  private final Lazy<StreamedRequestListenerManagerCreator> listenerManagerCreator;
  private final Lazy<ProducerSequenceBuilder> producerSequenceBuilder;
  private final Listener listener;
  private final Lazy<FutureLockManager> futureLockManager;
  private final Provider<Boolean> prioritizationEnabled;

  private static Orchestrator createInstance(InjectorLike injector) {
    return new Orchestrator(
        (MonotonicClock) RealtimeSinceBootClockMethodAutoProvider.getInstance(injector),
        FutureLockManager.getLazy(injector),
        STATICDI_MULTIBIND_PROVIDER$ProgressListener.getSet(injector),
        Boolean_IsImagePipelinePrioritizationEnabledMethodAutoProvider.getProvider(injector),
        ProducerSequenceBuilder.getLazyInstance(injector),
        StreamedRequestListenerManagerCreator.getLazy(injector));
  }

  /**
   * Lazily creates the singleton inside the singleton scope of the given injector.
   */
  public static Orchestrator getInstance(@Nullable InjectorLike injector) {
    synchronized (Orchestrator.class) {
      // A null injector never creates the instance; the current value, possibly null, is returned.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte scopeState = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope =
              injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(scopeState);
        }
      }
    }
    return instance;
  }

  @Inject
  public Orchestrator(
      MonotonicClock clock,
      Lazy<FutureLockManager> futureLockManager,
      Set<ProgressListener> progressListeners,
      @IsImagePipelinePrioritizationEnabled Provider<Boolean> prioritizationEnabled,
      Lazy<ProducerSequenceBuilder> producerSequenceBuilder,
      Lazy<StreamedRequestListenerManagerCreator> listenerManagerCreator) {
    // Delegates to the package-private constructor, which takes the executor explicitly so tests
    // can pass their own.
    this(
        MoreExecutors.newDirectExecutorService(),
        clock,
        futureLockManager,
        progressListeners,
        prioritizationEnabled,
        producerSequenceBuilder,
        listenerManagerCreator);
  }

  /**
   * Returns a lazy handle bound to the injector instead of creating the singleton now.
   */
  public static Lazy<Orchestrator> getLazy(InjectorLike injector) {
    return new Provider_Orchestrator__com_facebook_imagepipeline_orchestrator_Orchestrator__INJECTED_BY_TemplateInjector(
        injector,
        true);
  }

  @VisibleForTesting
  Orchestrator(
      ExecutorService executorService,
      MonotonicClock clock,
      Lazy<FutureLockManager> futureLockManager,
      Set<ProgressListener> progressListeners,
      Provider<Boolean> prioritizationEnabled,
      Lazy<ProducerSequenceBuilder> producerSequenceBuilder,
      Lazy<StreamedRequestListenerManagerCreator> listenerManagerCreator) {
    this.executorService = executorService;
    this.clock = clock;
    this.futureLockManager = futureLockManager;
    // The progress listener set is wrapped once here. Every unstreamed request shares this single
    // forwarding listener.
    this.listener = new ForwardingListener(
        ProgressListenerToListenerAdapter.toListeners(progressListeners));
    this.prioritizationEnabled = prioritizationEnabled;
    this.producerSequenceBuilder = producerSequenceBuilder;
    this.listenerManagerCreator = listenerManagerCreator;
  }

  private String nextRequestId() {
    return String.valueOf(requestIdCounter.getAndIncrement());
  }

  /**
   * Return a data source that fetches the specified request up to the provided request context.
   * This is the method that should be used.
   *
   * @param request request to submit
   * @param callerContext caller context
   * @param requestContext request context
   * @return data source
   * @throws UnsupportedOperationException if the request is neither streamed nor unstreamed
   */
  public DataSource fetch(
      Request request,
      RequestContext requestContext,
      CallerContext callerContext) {
    // The provider is read on every call, so a change to the prioritization flag applies to the
    // next request.
    Priority priority = getPriority(requestContext);
    DataSource dataSource;
    if (request instanceof StreamedRequest) {
      dataSource = submitStreamed((StreamedRequest) request, requestContext, callerContext);
    } else if (request instanceof UnstreamedRequest) {
      ListenableFuture listenableFuture = submitUnstreamed(
          (UnstreamedRequest) request,
          requestContext,
          priority,
          callerContext,
          /* testListener */ null);
      dataSource = CloseableFutureToDataSourceAdapter.create(listenableFuture);
    } else {
      // Only StreamedRequest and UnstreamedRequest are accepted; any other Request type throws.
      throw new UnsupportedOperationException();
    }
    return dataSource;
  }

  /**
   * Return a listenable future that fetches the specified request up to the provided request
   * context.
   *
   * For new usages, use {@link #fetch(Request, RequestContext, CallerContext)} instead which
   * returns a {@link DataSource}. In fact, a data source can be easily created from a listenable
   * future using {@link CloseableFutureToDataSourceAdapter}.
   *
   * @param request request to submit
   * @param callerContext caller context
   * @param requestContext request context
   * @return listenable future
   * @throws UnsupportedOperationException if the request is neither streamed nor unstreamed
   */
  @Deprecated
  public ListenableFuture fetchFuture(
      Request request,
      RequestContext requestContext,
      CallerContext callerContext) {
    ListenableFuture listenableFuture;
    if (request instanceof StreamedRequest) {
      // Streamed results come back as a DataSource and are adapted to a future for this older API.
      listenableFuture = DataSourceToFutureAdapter.create(
          submitStreamed((StreamedRequest) request, requestContext, callerContext));
    } else if (request instanceof UnstreamedRequest) {
      Priority priority = getPriority(requestContext);
      listenableFuture = submitUnstreamed(
          (UnstreamedRequest) request,
          requestContext,
          priority,
          callerContext,
          /* testListener */ null);
    } else {
      throw new UnsupportedOperationException();
    }
    return listenableFuture;
  }

  /**
   * See the docs for {@link Orchestrator#fetch} and for {@link UnstreamedRequestFuture}.
   * <p/>
   * The {@code testListener} value should be null outside of tests.
   */
  @VisibleForTesting
  ListenableFuture submitUnstreamed(
      UnstreamedRequest request,
      RequestContext context,
      Priority priority,
      CallerContext callerContext,
      @Nullable Listener testListener) {
    Preconditions.checkNotNull(request);
    // Each future gets a fresh id. Listeners are attached before submit so that they see the
    // submit events.
    final UnstreamedRequestFuture future = new UnstreamedRequestFuture(
        nextRequestId(),
        request,
        context,
        priority,
        callerContext,
        executorService,
        clock,
        futureLockManager.get());
    future.addListener(listener);
    if (testListener != null) {
      // Added after the shared listener, so the test listener receives each event second.
      future.addListener(testListener);
    }
    future.submit();
    return future;
  }

  @VisibleForTesting
  Priority getPriority(RequestContext requestContext) {
    // Contexts are compared by identity, so only the three shared constants get a non-MEDIUM
    // priority. An equal but separately built RequestContext gets MEDIUM. With prioritization off,
    // every request is MEDIUM.
    if (!prioritizationEnabled.get()) {
      return Priority.MEDIUM;
    } else if (requestContext == bitmapMemoryCacheFetch) {
      return Priority.HIGH;
    } else if (requestContext == fullFetch) {
      return Priority.HIGH;
    } else if (requestContext == lowPriorityFullFetch) {
      return Priority.LOW;
    } else {
      return Priority.MEDIUM;
    }
  }

  @VisibleForTesting
  DataSource submitStreamed(
      StreamedRequest request,
      RequestContext requestContext,
      CallerContext callerContext) {
    // The producer chain is picked from the request level together with the source type.
    final Producer producer = this.producerSequenceBuilder.get().getProducer(
        requestContext,
        request.getSourceType());
    final StreamedRequestListenerManager listenerManager = this.listenerManagerCreator.get()
        .createManager(nextRequestId());
    // The fourth argument is true only for a non-cacheable context whose request has a transform
    // or a local source. For example, a non-cacheable local request gives true, and any cacheable
    // context gives false.
    final SettableProducerContext producerContext = new SettableProducerContext(
        request,
        listenerManager,
        requestContext.isCacheable(),
        !requestContext.isCacheable() &&
                (request.getTransform() != null
                    || ImageRequestBuilder$SourceType.isLocal(request.getSourceType())),
        getPriority(requestContext));
    final ConsumerToDataSourceAdapter dataSource =
        new ConsumerToDataSourceAdapter(producerContext, listenerManager);
    // The start is reported before produceResults, so listeners see it before any result the
    // producer delivers.
    listenerManager.notifyRequestStart(callerContext, requestContext);
    // The data source is also the consumer, so results from the producer reach the caller through
    // the returned object.
    producer.produceResults(dataSource, producerContext);
    return dataSource;
  }
}
