/*
 * Drives the main screen after consent. It covers tab switching, the mine tab's web pages, the
 * home banner and method list, and DetailActivity for books, for food and with no data. It also
 * covers an asset loader, the skill tab's copy button and its food and sport lists. Helpers click
 * a tab and idle the main looper, lay a RecyclerView out again so a row's view holder exists, and
 * read a TextView's text. Most expected titles and contents come from BaseModel's loaders, so they
 * follow the assets rather than fixed strings.
 */
package com.caltavex.android.jieyawang.shell;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.caltavex.android.jieyawang.shell.activity.DetailActivity;
import com.caltavex.android.jieyawang.shell.activity.WebViewActivity;
import com.caltavex.android.jieyawang.shell.constant.Constant;
import com.caltavex.android.jieyawang.shell.fragment.HomeFragment;
import com.caltavex.android.jieyawang.shell.fragment.MineFragment;
import com.caltavex.android.jieyawang.shell.fragment.SkillFragment;
import com.caltavex.android.jieyawang.shell.model.BaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * commit only schedules the transaction, so the main looper is idled to let showTab's replace
     * run before the container is read.
     */
    private static Fragment tab(MainActivity main, int tabId) {
        main.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * Keeps the list's current size with EXACTLY specs. findViewHolderForAdapterPosition gives
     * null for a position that is not laid out, and the .itemView below would then throw.
     */
    private static View row(View screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        // Lays the list out again after its adapter changed.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsSwitchBetweenTheThreeFragments() throws Exception {
        MainActivity main = App.main();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HomeFragment);
        assertEquals("首页", text(main.getWindow().getDecorView(), R.id.tab_home));
        assertEquals("技巧", text(main.getWindow().getDecorView(), R.id.tab_skill));
        assertEquals("我的", text(main.getWindow().getDecorView(), R.id.tab_mine));
        assertTrue(tab(main, R.id.tab_skill) instanceof SkillFragment);
        assertTrue(tab(main, R.id.tab_mine) instanceof MineFragment);
        assertTrue(tab(main, R.id.tab_home) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void mineRowsOpenTheirPages() throws Exception {
        MainActivity main = App.main();
        View mine = tab(main, R.id.tab_mine).getView();
        int[] rows = {R.id.ll_private, R.id.ll_user, R.id.ll_feedback};
        String[] urls = {Constant.privacyUrl, Constant.serviceUrl, Constant.feedbackUrl};
        for (int i = 0; i < rows.length; i++) {
            mine.findViewById(rows[i]).performClick();
            // Each click starts a WebViewActivity, and App.next builds the latest one. Only the
            // intent's extra is checked here, not what the WebView loaded.
            WebViewActivity page = App.next(main);
            assertEquals(urls[i], page.getIntent().getStringExtra("webUrl"));
        }
    }

    @Test
    public void bannerPageOpensItsBook() throws Exception {
        MainActivity main = App.main();
        List<BaseModel> books = BaseModel.getBannerList(main);
        ViewGroup banner = main.findViewById(R.id.banner);
        // Relies on Banner's child order: the constructor adds the ViewPager first and
        // setIndicator adds the indicator second. A width above zero shows the indicator was sized
        // for the loaded pages.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(books.size(), pager.getAdapter().getCount());
        assertTrue(banner.getChildAt(1).getWidth() > 0);
        // The pager starts on item 0, so its first child is taken as the page built for the first
        // book.
        View page = pager.getChildAt(0);
        assertEquals(books.get(0).getTitle(), text(page, R.id.banner_title));

        page.performClick();
        DetailActivity detail = App.next(main);
        View screen = detail.getWindow().getDecorView();
        assertEquals(books.get(0).getTitle(), text(screen, R.id.app_title_bar));
        assertEquals(books.get(0).getAuthor(), text(screen, R.id.detail_book_author));
        assertEquals(books.get(0).getContent(), text(screen, R.id.detail_book_intro));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.book_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.food_layout).getVisibility());
        // The cover is set as a background, so only its presence is checked.
        assertTrue(detail.findViewById(R.id.detail_book_iv).getBackground() != null);
    }

    @Test
    public void methodTitleSelectsItselfAloneAndShowsItsContent() throws Exception {
        MainActivity main = App.main();
        View home = main.getWindow().getDecorView();
        List<BaseModel> methods = BaseModel.getHomeList(main);
        assertEquals(methods.get(0).getContent(), text(home, R.id.method_content));

        // Position 2 is clicked so the loop can show that only that row turns white and every
        // other row, row 0 included, keeps app_bar_color.
        row(home, R.id.method_left_recycler, 2).performClick();
        assertEquals(methods.get(2).getContent(), text(home, R.id.method_content));
        int white = ContextCompat.getColor(main, R.color.white);
        int plain = ContextCompat.getColor(main, R.color.app_bar_color);
        for (int i = 0; i < methods.size(); i++) {
            // Each lookup lays the list out again, so the holder for position i exists before its
            // text and colour are read.
            TextView title = (TextView) row(home, R.id.method_left_recycler, i);
            assertEquals(methods.get(i).getTitle(), title.getText().toString());
            assertEquals(i == 2 ? white : plain, title.getCurrentTextColor());
        }
    }

    @Test
    public void detailWithoutDataOnlyGoesBack() {
        // Built with a plain intent that has no extras, so DetailActivity has to cope with having
        // no item at all.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        assertEquals("", text(detail.getWindow().getDecorView(), R.id.app_title_bar));
        assertEquals(View.GONE, detail.findViewById(R.id.book_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.food_layout).getVisibility());
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void loadersReadTheirAssetsOrGiveNull() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        List<BaseModel> colors = BaseModel.getColorMethodList(app);
        assertEquals("蓝色", colors.get(0).getTitle());
        assertTrue(colors.get(0).getContent().length() > 0);
        // Swapping in a new, empty AssetManager leaves the loader no file to read. The assertion
        // below expects null rather than an exception.
        Context noAssets = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return new AssetManager();
            }
        };
        assertNull(BaseModel.getColorMethodList(noAssets));
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() throws Exception {
        MainActivity main = App.main();
        View skill = tab(main, R.id.tab_skill).getView();
        RecyclerView texts = skill.findViewById(R.id.text_rv);
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) texts.getLayoutManager()).getOrientation());
        View first = row(skill, R.id.text_rv, 0);
        first.findViewById(R.id.item_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the item's title, not its content.
        assertEquals(BaseModel.getTextMethodList(main).get(0).getTitle(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void foodRowOpensItsDetail() throws Exception {
        MainActivity main = App.main();
        View skill = tab(main, R.id.tab_skill).getView();
        // Row 1 is used rather than row 0, so a click handler that ignored its position and opened
        // item 0 would fail.
        BaseModel food = BaseModel.getFoodMethodList(main).get(1);
        row(skill, R.id.food_rv, 1).performClick();
        DetailActivity detail = App.next(main);
        assertEquals(food.getTitle(), text(detail.getWindow().getDecorView(), R.id.app_title_bar));
        assertEquals(food.getContent(), text(detail.getWindow().getDecorView(), R.id.detail_intro));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.food_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.book_layout).getVisibility());
    }

    @Test
    public void sportRowsOpenOneAtATime() throws Exception {
        MainActivity main = App.main();
        View skill = tab(main, R.id.tab_skill).getView();
        // Row 0 and then row 1 shows that opening one row closes the other. Clicking row 1 again
        // closes it, leaving none open.
        row(skill, R.id.sport_rv, 0).performClick();
        assertOpen(skill, true, false);
        row(skill, R.id.sport_rv, 1).performClick();
        assertOpen(skill, false, true);
        row(skill, R.id.sport_rv, 1).performClick();
        assertOpen(skill, false, false);
    }

    /**
     * Each flag is the expected state of the row at that index. Open means checked, content
     * visible and the arrow turned 90 degrees. Closed means unchecked, content gone and the arrow
     * at 0.
     */
    private static void assertOpen(View skill, boolean... open) {
        for (int i = 0; i < open.length; i++) {
            View row = row(skill, R.id.sport_rv, i);
            // The cast needs the row's item_layout to implement Checkable, as CheckableLayout
            // does.
            assertEquals(open[i], ((Checkable) row.findViewById(R.id.item_layout)).isChecked());
            assertEquals(open[i] ? View.VISIBLE : View.GONE, row.findViewById(R.id.item_content).getVisibility());
            assertEquals(open[i] ? 90f : 0f, row.findViewById(R.id.item_arrow_img).getRotation(), 0f);
        }
    }
}
