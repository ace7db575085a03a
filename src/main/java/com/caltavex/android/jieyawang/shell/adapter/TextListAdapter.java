/*
 * List of text rows, each with a copy button that puts the row's title on the system clipboard as
 * plain text and confirms with a short toast. setData only stores the list and does not notify the
 * RecyclerView. Each holder keeps the parent Context, which it uses to get the clipboard service
 * and to show the toast.
 */
package com.caltavex.android.jieyawang.shell.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.caltavex.android.jieyawang.shell.R;
import com.caltavex.android.jieyawang.shell.model.BaseModel;

import java.util.List;

public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextListHolder> {
    private List<BaseModel> data;

    public void setData(List<BaseModel> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public TextListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cjjyw_text_list_item_layout, parent, false);
        return new TextListHolder(holderView, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull TextListHolder holder, int position) {
        // The position is passed on but bindData does not use it.
        holder.bindData(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    protected static class TextListHolder extends RecyclerView.ViewHolder {
        private final Context context;

        public TextListHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
        }

        public void bindData(BaseModel bean, int i) {
            TextView title = itemView.findViewById(R.id.item_title);
            title.setText(bean.getTitle());
            Button button = itemView.findViewById(R.id.item_copy);
            // The listener is reattached on every bind and captures this bind's bean, so a
            // recycled row copies its current title.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // "label" is only the clip's description; the text actually copied is the
                    // item's title.
                    ClipData clip = ClipData.newPlainText("label", bean.getTitle());
                    // 将ClipData内容放到系统剪贴板里。
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
