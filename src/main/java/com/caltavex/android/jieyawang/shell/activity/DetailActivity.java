/*
 * Shows one BaseModel taken from the launching Intent under "data", and uses the int extra "type"
 * to pick one of two hidden layouts to reveal. Type 0 fills and shows the book layout with author,
 * content and picture. Any other value fills and shows the food layout with content and picture.
 * The title bar gets the item's title in both cases. If "data" is absent, this code makes neither
 * layout visible and leaves the title untouched.
 */
package com.caltavex.android.jieyawang.shell.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltavex.android.jieyawang.shell.R;
import com.caltavex.android.jieyawang.shell.model.BaseModel;
import com.caltavex.android.jieyawang.shell.util.Util;

public class DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cjjyw_activity_detail);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView title = findViewById(R.id.app_title_bar);
        LinearLayout bookLayout = findViewById(R.id.book_layout);
        TextView bookAuthor = findViewById(R.id.detail_book_author);
        TextView bookIntro = findViewById(R.id.detail_book_intro);
        ImageView bookImg = findViewById(R.id.detail_book_iv);

        // Both image views are rounded here, before the type is known, so whichever one is
        // revealed already has its corners clipped.
        Util.setImageRound(bookImg,25f);

        LinearLayout foodLayout = findViewById(R.id.food_layout);
        TextView intro = findViewById(R.id.detail_intro);
        ImageView pic = findViewById(R.id.detail_iv);

        Util.setImageRound(pic,25f);

        Intent intent = getIntent();
        // A missing "type" extra falls back to 0, so a caller that omits it gets the book view;
        // FoodListAdapter passes 1 to get the food view.
        int type = intent.getIntExtra("type", 0);
        BaseModel bean = (BaseModel) intent.getSerializableExtra("data");
        if (bean != null) {
            title.setText(bean.getTitle());
            if (type == 0) {
                bookLayout.setVisibility(View.VISIBLE);
                bookAuthor.setText(bean.getAuthor());
                bookIntro.setText(bean.getContent());
                // The picture name stored in the bean is turned into a resource id by
                // Util.getResource and applied as the view's background, not as its image source.
                bookImg.setBackgroundResource(Util.getResource(this, bean.getPic()));
            } else {
                foodLayout.setVisibility(View.VISIBLE);
                intro.setText(bean.getContent());
                pic.setBackgroundResource(Util.getResource(this, bean.getPic()));
            }
        }
    }
}
