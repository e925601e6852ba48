/*
 * Issues the two GraphQL queries behind the page product screen and routes their results to
 * callbacks the caller supplies. Each load builds a typed query string and runs it on the
 * GraphQLQueryExecutor. It then starts a task on the TasksManager under a key made from a prefix
 * and the page id, and PageProductDataLoader$1 or $2 turns the future's outcome into callback
 * calls. One instance is shared through getInstance, so cancelAllTasks goes to a TasksManager that
 * holds tasks from every caller of that instance.
 */
package com.facebook.localcontent.popular;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLQueryFuture;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.localcontent.protocol.graphql.FetchMorePopularProductsGraphQL;
import com.facebook.localcontent.protocol.graphql.FetchMorePopularProductsGraphQL$MorePopularProductListDataString;
import com.facebook.localcontent.protocol.graphql.FetchPopularProductListGraphQL;
import com.facebook.localcontent.protocol.graphql.FetchPopularProductListGraphQL$PopularProductListDataString;
import com.facebook.ui.futures.TasksManager;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PageProductDataLoader {
    /**
     * This field is volatile so that the unlocked first null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile PageProductDataLoader instance;
    private final GraphQLQueryExecutor graphQLQueryExecutor;
    private final TasksManager<String> tasksManager;

    private static PageProductDataLoader createInstance(InjectorLike injectorLike) {
        return new PageProductDataLoader(GraphQLQueryExecutor.getInstance(injectorLike), TasksManager.getInstance(injectorLike));
    }

    // Lazily creates the singleton inside the singleton scope of the application injector.
    public static PageProductDataLoader getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (PageProductDataLoader.class) {
                // With a null injector nothing is built and null is returned, until a later call
                // passes an injector.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // The previous scope is restored in the outer finally, so the scope set is
                    // reset even when construction throws.
                    byte previousScope = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public PageProductDataLoader(GraphQLQueryExecutor graphQLQueryExecutor, TasksManager tasksManager) {
        this.graphQLQueryExecutor = graphQLQueryExecutor;
        this.tasksManager = tasksManager;
    }

    /**
     * Starts the initial fetch for a page. It requests 5 popular products, and sends 1000 for
     * list_count, sublist_count and product_count.
     */
    public final void loadInitialData(String pageId, PageProductDataLoader$LoadPageProductListInitialDataCallback loadPageProductListInitialDataCallback) {
        FetchPopularProductListGraphQL$PopularProductListDataString queryString = FetchPopularProductListGraphQL.createPopularProductListDataString();
        queryString.setParam("page_id", pageId).setParam("popular_product_count", Integer.valueOf(5)).setParam("list_count", Integer.valueOf(1000)).setParam("sublist_count", Integer.valueOf(1000)).setParam("product_count", Integer.valueOf(1000));
        GraphQLQueryFuture future = this.graphQLQueryExecutor.execute(GraphQLRequest.create((TypedGraphQlQueryString) queryString));
        // The key is the prefix plus the page id; for example, page "42" gives
        // "task_key_load_initial_data42". Different pages get distinct keys, and repeated loads of
        // one page reuse the same key.
        this.tasksManager.startTask("task_key_load_initial_data" + pageId, (ListenableFuture) future, new PageProductDataLoader$1(this, loadPageProductListInitialDataCallback));
    }

    public final void loadMorePopularProducts(String pageId, String endCursor, PageProductDataLoader$LoadMorePopularProductsCallback loadMorePopularProductsCallback) {
        FetchMorePopularProductsGraphQL$MorePopularProductListDataString queryString = FetchMorePopularProductsGraphQL.createMorePopularProductListDataString();
        // Requests 5 more popular products, continuing from endCursor; the result reaches the
        // callback through PageProductDataLoader$2.
        queryString.setParam("page_id", pageId).setParam("popular_product_count", Integer.valueOf(5)).setParam("end_cursor", endCursor);
        GraphQLQueryFuture future = this.graphQLQueryExecutor.execute(GraphQLRequest.create((TypedGraphQlQueryString) queryString));
        // The key leaves out endCursor, so successive load-more requests for one page share the
        // same key.
        this.tasksManager.startTask("task_key_load_more_popular_products" + pageId, (ListenableFuture) future, new PageProductDataLoader$2(this, loadMorePopularProductsCallback));
    }

    public final void cancelAllTasks() {
        this.tasksManager.cancelAll();
    }
}
