/*
 * Accordion list in which at most one row is expanded. Tapping a row shows its content, checks its
 * CheckableLayout and turns its arrow 90 degrees; tapping the same row again collapses it. The
 * expanded state is kept in two places: each BaseModel's choose flag, which bindData reads, and
 * currentClickPosition, which the click handler compares against. setData replaces the list,
 * clears the remembered row and redraws everything.
 */
package com.caltavex.android.jieyawang.shell.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltavex.android.jieyawang.shell.R;
import com.caltavex.android.jieyawang.shell.model.BaseModel;
import com.caltavex.android.jieyawang.shell.util.Util;
import com.caltavex.android.jieyawang.shell.view.CheckableLayout;

import java.util.List;

public class SportListAdapter extends RecyclerView.Adapter<SportListAdapter.SportListHolder> {
    private List<BaseModel> data;
    /**
     * Index of the expanded row, or -1 when none is open; the click handler keeps it in step with
     * the models' choose flags.
     */
    private int currentClickPosition = -1;

    public void setData(List<BaseModel> data) {
        this.data = data;
        // The open row's index belongs to the old list.
        currentClickPosition = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SportListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cjjyw_sport_item_layout, parent, false);
        return new SportListHolder(holderView, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull SportListHolder holder, int position) {
        holder.bindData(data.get(position));
        // Captured once at bind time, when it equals position; the listener later compares this
        // value with currentClickPosition.
        int curPosition = holder.getAdapterPosition();
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already open clears only its flag and redraws only that
                // row, since no other row changed.
                if (currentClickPosition == curPosition) {
                    data.get(currentClickPosition).setChoose(false);
                    notifyItemChanged(currentClickPosition);
                    currentClickPosition = -1;
                } else {
                    // Opening a different row: for example, with row 2 open and a tap on row 4,
                    // row 2 becomes false and row 4 true, and the full refresh redraws both rows.
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setChoose(curPosition == i);
                    }
                    currentClickPosition = curPosition;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    protected static class SportListHolder extends RecyclerView.ViewHolder {
        private final Context context;
        /**
         * Assigned only inside bindData, so these fields are null until the first bind;
         * onBindViewHolder relies on bindData having run first.
         */
        CheckableLayout parentLayout;
        ImageView arrowImg;

        public SportListHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
        }

        public void bindData(BaseModel bean) {
            parentLayout = itemView.findViewById(R.id.item_layout);
            ImageView iconImg = itemView.findViewById(R.id.item_img);
            Util.setImageRound(iconImg, 20f);
            iconImg.setBackgroundResource(Util.getResource(context, bean.getPic()));
            TextView name = itemView.findViewById(R.id.item_name);
            name.setText(bean.getTitle());
            TextView content = itemView.findViewById(R.id.item_content);
            content.setText(bean.getContent());
            arrowImg = itemView.findViewById(R.id.item_arrow_img);
            // Rotation, checked state and content visibility are set in both branches so that a
            // recycled holder always reflects the bean it is now showing.
            if (bean.isChoose()) {
                arrowImg.setRotation(90);
                parentLayout.setChecked(true);
                content.setVisibility(View.VISIBLE);
            } else {
                parentLayout.setChecked(false);
                content.setVisibility(View.GONE);
                arrowImg.setRotation(0);
            }
        }
    }
}
