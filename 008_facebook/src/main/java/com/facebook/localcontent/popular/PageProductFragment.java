/*
 * Shows the full list of one page's products. After injection at create time, onCreateView sets
 * the title bar from the "profile_name" argument and inflates the list and its empty view.
 * onViewCreated then reads the page id argument, builds a PageProductListAdapter for it, and hands
 * the adapter and the empty view to a PageProductListController, which loads the data and fills
 * the adapter. onDestroy tells the controller to cancel its loads and stop listening for like
 * updates.
 */
package com.facebook.localcontent.popular;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.EmptyListViewItem;
import com.facebook.widget.titlebar.HasTitleBar;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class PageProductFragment extends FbFragment {
    @Inject
    PageProductListController pageProductListController;
    @Inject
    PageProductListAdapterProvider pageProductListAdapterProvider;
    private BetterListView listView;
    private EmptyListViewItem emptyListView;
    private PageProductListAdapter adapter;

    @Override
    public final void onFragmentCreate(Bundle bundle) {
        super.onFragmentCreate(bundle);
        // Injection has to happen here, before onCreateView and onViewCreated use the controller
        // and the adapter provider.
        inject(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The title is set before inflation, so a missing "profile_name" argument throws from
        // checkNotNull before any view exists.
        setUpTitleBar();
        View inflate = layoutInflater.inflate(R.layout.popular_product_see_all_fragment, viewGroup, false);
        this.listView = (BetterListView) findView(inflate, R.id.page_product_list);
        this.emptyListView = (EmptyListViewItem) findView(inflate, R.id.page_product_empty_list_view);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        String string = getArguments().getString("com.facebook.katana.profile.id");
        // The page id argument is required; without it, checkNotNull throws NullPointerException
        // before any adapter is built.
        Preconditions.checkNotNull(string);
        this.adapter = this.pageProductListAdapterProvider.get(string);
        this.listView.setAdapter(this.adapter);
        // The list shows this view while the adapter has no rows, and the controller uses it for
        // the progress indicator and for messages.
        this.listView.setEmptyView(this.emptyListView);
        this.pageProductListController.init(string, this.adapter, this.emptyListView);
    }

    @Override
    public final void onDestroy() {
        this.pageProductListController.destroy();
        super.onDestroy();
    }

    private void setUpTitleBar() {
        String string = getArguments().getString("profile_name");
        Preconditions.checkNotNull(string);
        // If the host does not provide a title bar, the title is skipped without error.
        HasTitleBar hasTitleBar = getHostInterface(HasTitleBar.class);
        if (hasTitleBar != null) {
            hasTitleBar.setTitle(string);
        }
    }

    private static <T extends InjectableComponentWithContext> void inject(T component) {
        inject(component, component.getContext());
    }

    private static void inject(Object instance, Context context) {
        InjectorLike injectorLike = FbInjector.get(context);
        PageProductFragment pageProductFragment = (PageProductFragment) instance;
        pageProductFragment.pageProductListController = PageProductListController.getInstance(injectorLike);
        // The provider is assisted: the page id is supplied later, through get(pageId) in
        // onViewCreated.
        pageProductFragment.pageProductListAdapterProvider = injectorLike.getOnDemandAssistedProviderForStaticDi(PageProductListAdapterProvider.class);
    }
}
