/*
 * Builds the home tab from two lists loaded from BaseModel. A banner shows one page per banner
 * item with its title and picture, and a tap opens DetailActivity with that item. A vertical list
 * of home items sits beside a text view. The text view starts with the first item's content, and a
 * tap on a list item replaces it with the value the adapter reports.
 */
package com.caltavex.android.jieyawang.shell.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltavex.android.jieyawang.shell.R;
import com.caltavex.android.jieyawang.shell.activity.DetailActivity;
import com.caltavex.android.jieyawang.shell.adapter.HomeMethodListAdapter;
import com.caltavex.android.jieyawang.shell.model.BaseModel;
import com.caltavex.android.jieyawang.shell.util.Util;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.HolderCreator;
import com.to.aboomy.banner.IndicatorView;

import java.util.List;

public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cjjyw_home_fragment, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        initBanner(view);
        initHome(view);
    }

    private void initHome(View view) {
        TextView contentTv = view.findViewById(R.id.method_content);

        List<BaseModel> list = BaseModel.getHomeList(getContext());

        // Requires the home list to have at least one item; an empty list throws here.
        contentTv.setText(list.get(0).getContent());

        RecyclerView recyclerView = view.findViewById(R.id.method_left_recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HomeMethodListAdapter adapter = new HomeMethodListAdapter();
        recyclerView.setAdapter(adapter);

        // Registered before setData; each value the adapter reports is shown directly in the
        // content text view.
        adapter.setOnItemClickListener(contentTv::setText);
        adapter.setData(list);
    }

    private void initBanner(View view) {
        List<BaseModel> bannerList = BaseModel.getBannerList(getContext());
        Banner banner = view.findViewById(R.id.banner);
        // Places the indicator dots at the bottom-end corner, 20 dp in from both edges.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.bottomMargin = Util.dip2px(getContext(), 20);
        params.setMarginEnd(Util.dip2px(getContext(), 20));
        IndicatorView indicatorView = new IndicatorView(getContext())
                .setIndicatorColor(Color.WHITE)
                .setParams(params)
                .setIndicatorSelectorColor(ContextCompat.getColor(getContext(), R.color.app_bar_color));
        banner.setIndicator(indicatorView)
                .setHolderCreator(new HolderCreator() {
                    @Override
                    public View createView(Context context, int i, Object o) {
                        View bannerView = LayoutInflater.from(context).inflate(R.layout.cjjyw_banner_layout, null);
                        TextView bannerTitle = bannerView.findViewById(R.id.banner_title);
                        // Index i is used directly on bannerList, the same list passed to setPages
                        // below, so both must stay the same list.
                        bannerTitle.setText(bannerList.get(i).getTitle());
                        ImageView bannerImg = bannerView.findViewById(R.id.banner_img);
                        Util.setImageRound(bannerImg, 20);
                        // Util.getResource turns the item's pic value into a drawable resource id
                        // used as the image background.
                        bannerImg.setBackgroundResource(Util.getResource(context, bannerList.get(i).getPic()));
                        bannerView.setOnClickListener((view) -> {
                            Intent intent = new Intent(context, DetailActivity.class);
                            Bundle bundle = new Bundle();
                            // The item goes through the Bundle as a Serializable, and type 0 goes
                            // with it to DetailActivity.
                            bundle.putSerializable("data", bannerList.get(i));
                            bundle.putInt("type", 0);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        });
                        return bannerView;
                    }
                }).setPages(bannerList);
    }
}
