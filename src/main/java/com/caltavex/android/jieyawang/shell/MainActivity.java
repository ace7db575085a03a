/*
 * Runs a three-tab screen. onCreate gives each tab view a click listener that calls showTab with
 * that tab's index, then shows tab 0. showTab marks only the chosen tab view as selected. It then
 * puts the fragment with the same index into main_container, replacing the one shown before. So
 * tabIds and fragments must keep the same length and the same order.
 */
package com.caltavex.android.jieyawang.shell;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.caltavex.android.jieyawang.shell.fragment.HomeFragment;
import com.caltavex.android.jieyawang.shell.fragment.MineFragment;
import com.caltavex.android.jieyawang.shell.fragment.SkillFragment;

/**
 * Main screen: three tabs, each showing its fragment in the container. The home tab shows first.
 */
public class MainActivity extends AppCompatActivity {
    private final int[] tabIds = {R.id.tab_home, R.id.tab_skill, R.id.tab_mine};
    /**
     * Each fragment is made once per activity and reused on every switch, so going back to a tab
     * shows the same instance again.
     */
    private final Fragment[] fragments = {new HomeFragment(), new SkillFragment(), new MineFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cjjyw_activity_main);
        for (int i = 0; i < tabIds.length; i++) {
            // The lambda cannot capture the changing loop variable i, so each tab gets its own
            // effectively final copy.
            int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    private void showTab(int index) {
        for (int i = 0; i < tabIds.length; i++) {
            findViewById(tabIds[i]).setSelected(i == index);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragments[index]).commit();
    }
}
