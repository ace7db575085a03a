/*
 * RecyclerView adapter that lists BaseModel items, each with a title, content and a rounded
 * picture, and opens DetailActivity for the tapped item. setData only swaps the list reference and
 * sends no notification. Callers must therefore set the data before the list is laid out, or call
 * notifyDataSetChanged themselves. Each holder keeps the parent's Context, which it uses both to
 * resolve picture resources and to start the detail screen.
 */
package com.caltavex.android.jieyawang.shell.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltavex.android.jieyawang.shell.R;
import com.caltavex.android.jieyawang.shell.activity.DetailActivity;
import com.caltavex.android.jieyawang.shell.model.BaseModel;
import com.caltavex.android.jieyawang.shell.util.Util;

import java.util.List;

public class FoodListAdapter extends RecyclerView.Adapter<FoodListAdapter.FoodListHolder> {
    /**
     * Null until setData is called; getItemCount then reports 0, so onBindViewHolder is not
     * reached while the list is null.
     */
    private List<BaseModel> data;

    public void setData(List<BaseModel> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public FoodListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cjjyw_food_list_item_layout, parent, false);
        return new FoodListHolder(holderView, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull FoodListHolder holder, int position) {
        // The position is passed on but bindData does not use it.
        holder.bindData(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    protected static class FoodListHolder extends RecyclerView.ViewHolder {
        private final Context context;

        public FoodListHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
        }

        /**
         * Runs on every bind, so the click listener is replaced each time and captures the current
         * bean rather than one left over from the row's earlier use.
         */
        public void bindData(BaseModel bean, int i) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", bean);
                    // Type 1 makes DetailActivity reveal its food layout instead of the default
                    // book layout.
                    bundle.putInt("type", 1);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            TextView title = itemView.findViewById(R.id.item_title);
            TextView content = itemView.findViewById(R.id.item_content);
            ImageView img = itemView.findViewById(R.id.item_img);
            title.setText(bean.getTitle());
            content.setText(bean.getContent());
            img.setBackgroundResource(Util.getResource(context, bean.getPic()));
            Util.setImageRound(img, 30f);
        }
    }
}
