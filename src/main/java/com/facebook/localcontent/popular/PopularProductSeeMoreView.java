package com.facebook.localcontent.popular;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;

/**
 * The row at the end of a popular product section that loads the next page of products when
 * clicked. While a page loads it shows a spinner in place of its text.
 */
public class PopularProductSeeMoreView extends LinearLayout {

  public PopularProductSeeMoreView(Context context) {
    super(context);
  }

  public PopularProductSeeMoreView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setLoading(boolean loading) {
    findViewById(R.id.popular_product_see_more_text).setVisibility(loading ? View.GONE : View.VISIBLE);
    findViewById(R.id.popular_product_see_more_progress)
        .setVisibility(loading ? View.VISIBLE : View.GONE);
  }
}
