/*
 * Single-choice list of titles. Tapping a row marks only that BaseModel as checked, redraws every
 * row so the selected style moves to it, and then passes the tapped item's content to the
 * registered OnItemTitleClickListener. The selection is kept in each model's check flag rather
 * than in the adapter, so the initial highlight is whatever the supplied list already carries.
 * setData and setOnItemClickListener only store references and trigger no redraw.
 */
package com.caltavex.android.jieyawang.shell.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltavex.android.jieyawang.shell.R;
import com.caltavex.android.jieyawang.shell.model.BaseModel;

import java.util.List;

public class HomeMethodListAdapter extends RecyclerView.Adapter<HomeMethodListAdapter.HomeMethodListHolder> {
    private List<BaseModel> data;
    private OnItemTitleClickListener titleClickListener;

    public void setData(List<BaseModel> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemTitleClickListener clickListener) {
        this.titleClickListener = clickListener;
    }

    @NonNull
    @Override
    public HomeMethodListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cjjyw_method_list_item_layout, parent, false);
        return new HomeMethodListHolder(holderView, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMethodListHolder holder, int position) {
        // bindData has to run first because it assigns holder.title, which the next line reads.
        holder.bindData(data.get(position), position);
        holder.title.setText(data.get(position).getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is read when the tap happens rather than captured at bind time, so it
                // matches the row's current place in the list.
                int curPosition = holder.getAdapterPosition();
                // For example, with three items and curPosition 1, items 0 and 2 get false and
                // item 1 gets true, so at most one item is checked after any tap.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setCheck(curPosition == i);
                }
                // A full refresh is needed because the previously checked row, wherever it sits,
                // must also be redrawn in the unselected style.
                notifyDataSetChanged();
                if (titleClickListener != null) {
                    titleClickListener.onItemClick(data.get(curPosition).getContent());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    protected static class HomeMethodListHolder extends RecyclerView.ViewHolder {
        private final Context context;
        TextView title;

        public HomeMethodListHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
        }

        public void bindData(BaseModel bean, int i) {
            title = itemView.findViewById(R.id.item_title);
            // Each branch sets both the background shape and the text colour, so a recycled view
            // never keeps the style of the row it showed before.
            if (bean.isCheck()) {
                title.setBackgroundResource(R.drawable.cjjyw_method_left_selected_shape);
                title.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                title.setTextColor(ContextCompat.getColor(context, R.color.app_bar_color));
                title.setBackgroundResource(R.drawable.cjjyw_method_left_unselected_shape);
            }
        }
    }

    /**
     * Called with the tapped item's content only after the check flags have been updated and the
     * list refreshed.
     */
    public interface OnItemTitleClickListener {
        void onItemClick(String content);
    }
}
