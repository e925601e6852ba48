/*
 * Renders a page product into a ContentViewWithButton and lets the viewer like or unlike it.
 * bindView sets the title and then calls bindProductDetails, which fills the subtitle and the like
 * glyph from the product's current like state and wires the glyph's click to toggleLike.
 * toggleLike posts a copy of the product with its like flag flipped on the event bus, then runs
 * the matching like or unlike GraphQL mutation through the tasks manager. On a non-cancellation
 * failure, onLikeError rebinds the view from the product as it was when clicked and shows an error
 * toast.
 */
package com.facebook.localcontent.popular;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbui.glyph.GlyphView;
import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.graphql.calls.PageProductLikeInputData;
import com.facebook.graphql.calls.PageProductUnlikeInputData;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.request.MutationRequest;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.facebook.inject.InjectorLike;
import com.facebook.localcontent.event.LocalContentEventBus;
import com.facebook.localcontent.event.LocalContentEvents$PageProductLikeUpdatedEvent;
import com.facebook.localcontent.protocol.graphql.PopularProductFragmentsInterfaces$PageProduct;
import com.facebook.localcontent.protocol.graphql.PopularProductFragmentsModels$PageProductModel;
import com.facebook.localcontent.protocol.graphql.PopularProductFragmentsModels$PageProductModel$Builder;
import com.facebook.localcontent.protocol.graphql.PopularProductMutations;
import com.facebook.localcontent.protocol.graphql.PopularProductMutations$PageProductLikeMutationString;
import com.facebook.localcontent.protocol.graphql.PopularProductMutations$PageProductUnlikeMutationString;
import com.facebook.offlinemode.common.OfflineQueryBehavior;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Handles the specifics of displaying & interacting with a page product.
 */
public class PageProductViewController {

  /**
   * Tag passed to the error reporter for soft reports from toggleLike.
   */
  private static final String className = PageProductViewController.class.getSimpleName();


  private final FbErrorReporter errorReporter;
  private final GraphQLQueryExecutor queryExecutor;
  private final LocalContentEventBus eventBus;
  /**
   * Runs the like and unlike mutation futures under a string key built from the product id in
   * toggleLike.
   */
  private final TasksManager<String> tasksManager;
  private final Toaster toaster;

  /**
   * Builds a controller from injector-provided dependencies; getInstance calls this on every call,
   * so each caller gets its own controller.
   */
  private static PageProductViewController newInstance(InjectorLike injector) {
    return new PageProductViewController(
        FbErrorReporterImpl.getInstance(injector),
        GraphQLQueryExecutor.getInstance(injector),
        LocalContentEventBus.getInstance(injector),
        TasksManager.getInstance(injector),
        Toaster.getInstance(injector));
  }

  public static PageProductViewController getInstance(InjectorLike injector) {
    return newInstance(injector);
  }

  @Inject
  public PageProductViewController(
      FbErrorReporter errorReporter,
      GraphQLQueryExecutor queryExecutor,
      LocalContentEventBus eventBus,
      TasksManager tasksManager,
      Toaster toaster) {
    this.errorReporter = errorReporter;
    this.queryExecutor = queryExecutor;
    this.eventBus = eventBus;
    this.tasksManager = tasksManager;
    this.toaster = toaster;
  }

  /**
   * The view is not attached to parent (attachToRoot is false), so the caller adds it; the cast
   * requires the layout's root to be a ContentViewWithButton.
   */
  public static ContentViewWithButton inflateContentView(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return (ContentViewWithButton) inflater.inflate(
        R.layout.popular_product_content_view,
        parent,
        false);
  }

  /**
   * Sets the title and the action button theme to NONE, then fills the parts that depend on the
   * like state through bindProductDetails.
   */
  public final void bindView(ContentViewWithButton view,
     final PopularProductFragmentsInterfaces$PageProduct product) {
    view.setTitleText(product.getName());
    view.setActionButtonTheme(ContentViewWithButton.Theme.NONE);
    bindProductDetails(view, product);
  }

  /**
   * Also the revert path: onLikeError calls this with the product as it was before the click, so
   * everything set here must come only from the product's fields.
   */
  private void bindProductDetails(final ContentViewWithButton view,
      final PopularProductFragmentsInterfaces$PageProduct product) {
    final Context context = view.getContext();
    // The subtitle may be null when the product has no sentence for its current like state.
    view.setSubtitleText(getViewerSentence(product));

    GlyphView likeButton = (GlyphView) view.findViewById(R.id.popular_product_like_button);
    // The selected state mirrors the like state, and the content description names the action a
    // click would take, e.g. the unlike string when the product is already liked.
    likeButton.setSelected(product.getDoesViewerLike());
    likeButton.setContentDescription(product.getDoesViewerLike() 
        ? context.getString(R.string.ufiservices_unlike)
        : context.getString(R.string.ufiservices_like));
    // The listener keeps the product as bound here, so a click toggles from this product's like
    // state until the view is bound again.
    likeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        toggleLike(view, product);
      }
    });
  }

  /**
   * A liked product uses the likes sentence and any other product uses the does-not-like sentence;
   * if the chosen sentence object is null, this returns null and does not fall back to the other
   * sentence.
   */
  @Nullable
  private static String getViewerSentence(PopularProductFragmentsInterfaces$PageProduct product) {
    String sentence = null;
    if (product.getDoesViewerLike()) {
      if (product.getViewerLikesSentence() != null) {
        sentence = product.getViewerLikesSentence().getText();
      }
    } else {
      if (product.getViewerDoesNotLikeSentence() != null) {
        sentence = product.getViewerDoesNotLikeSentence().getText();
      }
    }
    return sentence;
  }

  /**
   * Toggles the user's like for the given product and publishes the new like state immediately.
   */
  final void toggleLike(final ContentViewWithButton view, final PopularProductFragmentsInterfaces$PageProduct product) {
    // Converts the interface to its concrete model so a builder can copy it; a null result is
    // soft-reported, and then no event is posted and no mutation runs.
    PopularProductFragmentsModels$PageProductModel productModel = PopularProductFragmentsModels$PageProductModel.from(product);
    if (productModel == null) {
      errorReporter.softReport(className, "Trying to like null product");
      return;
    }

    // Immediately publish the product with the new like-ness.
    new PopularProductFragmentsModels$PageProductModel$Builder();
    // Copy with the like flag flipped, so listeners update before the server answers; e.g. a liked
    // product is posted as unliked.
    productModel = PopularProductFragmentsModels$PageProductModel$Builder.from(productModel)
        .setDoesViewerLike(!product.getDoesViewerLike())
        .build();
    eventBus.post(new LocalContentEvents$PageProductLikeUpdatedEvent(productModel));

    // Execute the corresponding like or unlike mutation.
    String productId = product.getId();
    // Chosen from the state before the click: a product that is currently liked sends unlike, and
    // any other sends like.
    final MutationRequest request = product.getDoesViewerLike()
        ? createUnlikeRequest(productId)
        : createLikeRequest(productId);
    // One key per product, with no separator; e.g. id 123 gives task_key_mutate_like123.
    final String taskKey = "task_key_mutate_like" + productId;

    // A success needs no action because the posted event already shows the new state.
    tasksManager.startTask(
        taskKey,
        queryExecutor.mutate(request, OfflineQueryBehavior.MUTATION),
        new AbstractDisposableFutureCallback() {
          @Override
          protected final void onSuccessfulResult(Object result) {}

          @Override
          protected final void onNonCancellationFailure(Throwable throwable) {
            // Only non-cancellation failures revert the view and show a toast; nothing here
            // handles cancellation.
            onLikeError(view, product);
          }
        });
  }

  /**
   * Passes the product id and the fixed popular-at Android context as the mutation's input
   * parameter.
   */
  private static MutationRequest createLikeRequest(String productId) {
    PageProductLikeInputData input = new PageProductLikeInputData()
        .setProductId(productId)
        .setContext(PageProductLikeInputData.Context.AFTER_PARTY_POPULAR_AT_ANDROID);
    PopularProductMutations$PageProductLikeMutationString mutationString = PopularProductMutations.createLikeMutation();
    mutationString.setParam("input", input);
    return GraphQLRequest.createMutationRequest((TypedGraphQLMutationString) mutationString);
  }

  /**
   * Same as createLikeRequest but uses the unlike input type and the unlike mutation.
   */
  private static MutationRequest createUnlikeRequest(String productId) {
    PageProductUnlikeInputData input = new PageProductUnlikeInputData()
        .setProductId(productId)
        .setContext(PageProductUnlikeInputData.Context.AFTER_PARTY_POPULAR_AT_ANDROID);
    PopularProductMutations$PageProductUnlikeMutationString mutationString = PopularProductMutations.createUnlikeMutation();
    mutationString.setParam("input", input);
    return GraphQLRequest.createMutationRequest((TypedGraphQLMutationString) mutationString);
  }

  /**
   * The product passed here still holds its state from before the click, so the toast names the
   * action that failed: a liked product means the unlike failed.
   */
  final void onLikeError(ContentViewWithButton view, PopularProductFragmentsInterfaces$PageProduct product) {
    bindProductDetails(view, product);  // revert the view to the original like state
    toaster.show(new ToastBuilder(product.getDoesViewerLike()
        ? view.getContext().getString(R.string.unlike_item_error)
        : view.getContext().getString(R.string.like_item_error)));
  }

}
