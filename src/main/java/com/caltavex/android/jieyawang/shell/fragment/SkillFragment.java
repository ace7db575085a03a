/*
 * Builds the skills tab as three RecyclerViews, each filled from its own BaseModel list through
 * its own adapter. The text list scrolls horizontally, while the food and sport lists keep the
 * vertical default. The three sections do not depend on one another, so their init order only
 * decides which is set up first.
 */
package com.caltavex.android.jieyawang.shell.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caltavex.android.jieyawang.shell.R;
import com.caltavex.android.jieyawang.shell.adapter.FoodListAdapter;
import com.caltavex.android.jieyawang.shell.adapter.SportListAdapter;
import com.caltavex.android.jieyawang.shell.adapter.TextListAdapter;
import com.caltavex.android.jieyawang.shell.model.BaseModel;

import java.util.List;

public class SkillFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cjjyw_skill_fragment, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        initTextMethod(view);
        initFoodMethod(view);
        initSportMethod(view);
    }

    private void initTextMethod(View view) {
        List<BaseModel> textMethodList = BaseModel.getTextMethodList(getContext());
        RecyclerView recyclerView = view.findViewById(R.id.text_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Changing orientation after attaching the manager still takes effect, because
        // LinearLayoutManager requests a new layout when its orientation changes.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        TextListAdapter adapter = new TextListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setData(textMethodList);
    }

    private void initFoodMethod(View view) {
        List<BaseModel> foodMethodList = BaseModel.getFoodMethodList(getContext());
        RecyclerView recyclerView = view.findViewById(R.id.food_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // No orientation is set here, so this list uses LinearLayoutManager's vertical default.
        recyclerView.setLayoutManager(linearLayoutManager);
        FoodListAdapter adapter = new FoodListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setData(foodMethodList);
    }

    private void initSportMethod(View view) {
        List<BaseModel> sportMethodList = BaseModel.getSportMethodList(getContext());
        RecyclerView recyclerView = view.findViewById(R.id.sport_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        SportListAdapter adapter = new SportListAdapter();
        recyclerView.setAdapter(adapter);
        // Same pattern as the other sections: the adapter is attached first, then given its data.
        adapter.setData(sportMethodList);
    }
}
