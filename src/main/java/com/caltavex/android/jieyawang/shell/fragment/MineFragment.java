/*
 * Wires the settings tab's privacy, user agreement and feedback rows to WebViewActivity, each
 * passing one Constant address as the "webUrl" extra. The fields are read when a row is tapped, so
 * a value reassigned before then is the one loaded.
 */
package com.caltavex.android.jieyawang.shell.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caltavex.android.jieyawang.shell.R;
import com.caltavex.android.jieyawang.shell.activity.WebViewActivity;
import com.caltavex.android.jieyawang.shell.constant.Constant;

public class MineFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cjjyw_mine_fragment, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        view.findViewById(R.id.ll_private).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("webUrl", Constant.privacyUrl);
            startActivity(intent);
        });

        view.findViewById(R.id.ll_user).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("webUrl", Constant.serviceUrl);
            startActivity(intent);
        });

        view.findViewById(R.id.ll_feedback).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("webUrl", Constant.feedbackUrl);
            startActivity(intent);
        });
    }
}
