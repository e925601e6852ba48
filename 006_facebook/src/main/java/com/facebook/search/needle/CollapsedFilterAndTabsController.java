/*
 * Switches the Graph Search results header between the tab indicator and a collapsed filter label
 * as pages are selected. The views come from the search box supplier and the assisted arguments,
 * and setupListeners wires the clicks once during construction. onPageSelected sets the label text
 * from the pager adapter's tab title. It then either shows the indicator directly (page 0) or
 * animates a toggle. The filterShown flag changes only in setFilterVisible, and it decides which
 * way toggleCollapsedFilter animates. release must be the last call, because it nulls the views
 * the other methods use.
 */
package com.facebook.search.needle;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.fbui.pagerindicator.TabbedViewPagerIndicator;
import com.facebook.inject.Assisted;
import com.facebook.search.interfaces.SearchFeatureConfig;
import com.facebook.search.results.SearchViewPager;
import com.facebook.search.results.SeeMoreResultsPagerAdapter;
import com.facebook.search.searchbox.GraphSearchTitleSearchBoxSupplier;
import com.facebook.widget.text.BetterTextView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import javax.inject.Inject;

/**
 * Responsible for setting up, showing, and hiding the collapsed filter on
 * Graph Search. 
 */
public class CollapsedFilterAndTabsController
{
    /**
     * Supplies the tab titles used as the collapsed label's text.
     */
    private final SeeMoreResultsPagerAdapter pagerAdapter;
    private SearchFeatureConfig featureConfig;
    private GraphSearchTitleSearchBoxSupplier searchBoxSupplier;
    /**
     * Label shown in place of the tab indicator; after setFilterVisible it always has the opposite
     * visibility of tabIndicator.
     */
    private BetterTextView collapsedFilter;
    private TabbedViewPagerIndicator tabIndicator;
    private ViewGroup tabsContainer;
    /**
     * Placeholder in the search box that shares tabIndicator's visibility; tapping it toggles the
     * filter and asks the search box to start editing.
     */
    private View collapsedFilterPlaceholder;
    
    /**
     * Mirrors the last value passed to setFilterVisible: true means the indicator and placeholder
     * are visible and the label is gone. It starts false, but setupListeners sets it true when the
     * feature is enabled.
     */
    private boolean filterShown;
    
    /**
     * Simple click listener that calls the filter button in the actual title bar.
     */
    private final View.OnClickListener filterClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // Forwards the tap to the search box's own filter button instead of handling it here.
            searchBoxSupplier.getSearchBox().performFilterButtonClick();
        }
    };
    
    /**
     * Simple click listener that closes the filter and triggers search box editing.
     */
    private final View.OnClickListener placeholderClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // With filterShown true, this starts the hide animation, and the label only appears
            // when that animation ends.
            toggleCollapsedFilter();
            searchBoxSupplier.getSearchBox().setRequestToEdit(true);
        }
    };
    

    @Inject
    public CollapsedFilterAndTabsController(
            SearchFeatureConfig featureConfig,
            GraphSearchTitleSearchBoxSupplier searchBoxSupplier,
            @Assisted TabbedViewPagerIndicator tabIndicator,
            @Assisted ViewGroup tabsContainer,
            @Assisted SearchViewPager viewPager,
            @Assisted SeeMoreResultsPagerAdapter pagerAdapter)
    {
        this.featureConfig = featureConfig;
        this.searchBoxSupplier = searchBoxSupplier;
        // The label and placeholder are read from the search box once, here.
        collapsedFilter = searchBoxSupplier.getSearchBox().getCollapsedNeedleFilter();
        collapsedFilterPlaceholder = searchBoxSupplier.getSearchBox().getCollapsedNeedleFilterPlaceHolder();
        this.tabIndicator = tabIndicator;
        this.tabsContainer = tabsContainer;
        this.pagerAdapter = pagerAdapter;
        
        // Must run after every field is assigned, since it dereferences collapsedFilter, the
        // placeholder and tabIndicator.
        setupListeners();
    }
    
    public final void onPageSelected(int position)
    {
        if (!featureConfig.isCollapsedFilterEnabled())
        {
            return;
        }
        setCollapsedFilterText(position);
        // Page 0 resets to the indicator without animation, and any other page toggles. Example:
        // selecting page 2 while filterShown is true animates the indicator away and shows tab 2's
        // title. Selecting page 3 next finds filterShown false and animates the indicator back.
        if (position == 0)
        {
            setFilterVisible(true);
        }
        else
        {
            toggleCollapsedFilter();
        }
    }
    
    public final void release()
    {
        // The null check makes a second release a no-op. After release, the methods that
        // dereference the cleared views must not be called.
        if (featureConfig.isCollapsedFilterEnabled() && collapsedFilter != null)
        {
            hideCollapsedFilter();
            collapsedFilter = null;
            tabIndicator = null;
            collapsedFilterPlaceholder = null;
            tabsContainer = null;
        }
    }
    
    /**
     * Hides only the label; filterShown and the indicator stay as they are, so the next toggle
     * still reads the old state.
     */
    public final void hideCollapsedFilter()
    {
        if (featureConfig.isCollapsedFilterEnabled())
        {
            if (collapsedFilter != null)
            {
                collapsedFilter.setVisibility(View.GONE);
            }
        }
    }
    
    private void setupListeners()
    {
        if (!featureConfig.isCollapsedFilterEnabled())
        {
            return;
        }
        searchBoxSupplier.getSearchBox().getSearchEditText().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideCollapsedFilter();
            }
        });
        collapsedFilter.setOnClickListener(filterClickListener);
        // Starts expanded: indicator and placeholder visible, label gone, filterShown true.
        setFilterVisible(true);
        collapsedFilterPlaceholder.setOnClickListener(placeholderClickListener);
    }
    
    final void toggleCollapsedFilter()
    {
        // The show listener sets filterShown at animation start, but the hide listener only sets
        // it at animation end. So a toggle during a running hide starts another hide.
        if (filterShown)
        {
            animateHide();
        }
        else
        {
            animateShow();
        }
    }

    /**
     * The indicator and placeholder always share one visibility and the label takes the other;
     * this is the only place filterShown is written.
     */
    private void setFilterVisible(boolean visible)
    {
        tabIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
        collapsedFilterPlaceholder.setVisibility(visible ? View.VISIBLE : View.GONE);
        collapsedFilter.setVisibility(visible ? View.GONE : View.VISIBLE);
        filterShown = visible;
    }

    private void setCollapsedFilterText(int position)
    {
        // Uses the adapter's title for the same position, so the label names the selected tab.
        String filterValue = pagerAdapter.getTabTitle(position).toString();
        collapsedFilter.setText(filterValue);
    }
    
    /**
     * Makes the indicator visible as the grow-in begins; a GONE view would not draw the animation.
     */
    private final Animator.AnimatorListener showListener = new Animator.AnimatorListener()
    {
        @Override
        public void onAnimationStart(Animator animation)
        {
            setFilterVisible(true);
        }
        @Override
        public void onAnimationEnd(Animator animation) {}
        @Override
        public void onAnimationCancel(Animator animation) {}
        @Override
        public void onAnimationRepeat(Animator animation) {}
    };
    
    /**
     * Hides the indicator only after the shrink finishes, so the shrink stays visible; the label
     * then appears.
     */
    private final Animator.AnimatorListener hideListener = new Animator.AnimatorListener()
    {
        @Override
        public void onAnimationStart(Animator animation) {}
        @Override
        public void onAnimationEnd(Animator animation)
        {
            setFilterVisible(false);
        }
        @Override
        public void onAnimationCancel(Animator animation) {}
        @Override
        public void onAnimationRepeat(Animator animation) {}
    };
    
    // The offsets are the same in both directions.
    private static AnimationParam createAnimationParam(boolean show)
    {
        // Both directions use the same point, 500 px right of and 100 px above the indicator's
        // resting place, so hide ends exactly where show starts.
        AnimationParam ret = new AnimationParam();
        ret.translationX = 500f;
        ret.translationY = -100f;
        return ret;     
    }
    
    private void animateShow()
    {
        AnimationParam ap = createAnimationParam(true);
        // Grow the tab indicator in while the tabs container fades out.
        AnimatorSet filterSet = new AnimatorSet();
        // The four indicator animators run together for 300 ms, moving it from the offset point to
        // rest while scaling from zero to full size.
        filterSet.setDuration(300L).play(ObjectAnimator.ofFloat(tabIndicator, "translationX", ap.translationX, 0f))
            .with(ObjectAnimator.ofFloat(tabIndicator, "translationY", ap.translationY, 0f))
            .with(ObjectAnimator.ofFloat(tabIndicator, "scaleX", 0f, 1f))
            .with(ObjectAnimator.ofFloat(tabIndicator, "scaleY", 0f, 1f));
        AnimatorSet tabsSet = new AnimatorSet();
        // The tabs container drops 10 px and fades to transparent alongside the indicator.
        tabsSet.setDuration(300L).play(ObjectAnimator.ofFloat(tabsContainer, "translationY", 0f, 10f))
                .with(ObjectAnimator.ofFloat(tabsContainer, "alpha", 1f, 0f));
        filterSet.addListener(showListener);
        // playTogether starts tabsSet with the indicator animators; the listener sits on filterSet
        // only, so the visibility switches follow the outer set.
        filterSet.playTogether(new Animator[]{tabsSet});
        filterSet.start();
    }
    
    private void animateHide()
    {
        AnimationParam ap = createAnimationParam(false);
        // Shrink the tab indicator away while the tabs container fades back in.
        AnimatorSet filterSet = new AnimatorSet();
        // The reverse of animateShow: the indicator moves from rest to the offset point while
        // shrinking to zero.
        filterSet.setDuration(300L).play(ObjectAnimator.ofFloat(tabIndicator, "translationX", 0f, ap.translationX))
            .with(ObjectAnimator.ofFloat(tabIndicator, "translationY", 0f, ap.translationY))
            .with(ObjectAnimator.ofFloat(tabIndicator, "scaleX", 1f, 0f))
            .with(ObjectAnimator.ofFloat(tabIndicator, "scaleY", 1f, 0f));
        AnimatorSet tabsSet = new AnimatorSet();
        // The container rises back 10 px and turns opaque again.
        tabsSet.setDuration(300L).play(ObjectAnimator.ofFloat(tabsContainer, "translationY", 10f, 0f))
                .with(ObjectAnimator.ofFloat(tabsContainer, "alpha", 0f, 1f));
        filterSet.addListener(hideListener);
        filterSet.playTogether(new Animator[]{tabsSet});
        filterSet.start();
    }
    
    /**
     * The indicator's off-rest translation, in pixels, for one animation.
     */
    private final static class AnimationParam
    {
        public float translationX;
        public float translationY;
    }
}
