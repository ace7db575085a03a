/*
 * Stand-in for the banner library com.to.aboomy.banner, which no package registry serves:
 * a small working replacement with only what this app calls.
 */
package com.to.aboomy.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipes through the pages that the HolderCreator makes, one for each item, with the indicator
 * drawn over them.
 */
public class Banner extends RelativeLayout {
    private final ViewPager pager;
    private IndicatorView indicator;
    private HolderCreator holderCreator;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.show(indicator.count, position);
                }
            }
        });
    }

    public Banner setIndicator(IndicatorView indicator) {
        this.indicator = indicator;
        addView(indicator, indicator.params);
        return this;
    }

    public Banner setHolderCreator(HolderCreator holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    public void setPages(List<?> items) {
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            pages.add(holderCreator.createView(getContext(), i, items.get(i)));
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (indicator != null) {
            indicator.show(pages.size(), pager.getCurrentItem());
        }
    }
}
