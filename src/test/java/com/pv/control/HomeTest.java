/*
 * Checks the dashboard ("twoFragment"), its notices and the company home with its paged bill list,
 * each under a different account. Screens are opened through open, which keeps every
 * ActivityController so closeScreens can take them down after each test, and tabs are chosen with
 * setCurrentTab because Robolectric selects none. Tests wait for figures to arrive and then
 * compare the rendered text, tapping shortcuts through click, which prefers the shortcut container
 * because ids repeat in the area grid.
 */
package com.pv.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.control.activity.AlarmActivity;
import com.pv.control.activity.EquipActivity;
import com.pv.control.activity.OrderActivity;
import com.pv.control.activity.OverViewActivity;
import com.pv.control.activity.SettleActivity;
import com.pv.control.activity.StationListActivity;
import com.pv.control.activity.StatisActivity;
import com.pv.control.bean.CheckBean;
import com.pv.control.fragment.QiyeHomeFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Issue 6: the dashboard, the notices and the company home with its bill list. */
public class HomeTest extends AppTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();


    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // Takes every opened screen through pause, stop and destroy, the order the platform
            // uses.
            c.pause().stop().destroy();
        }
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Signs in and shows the 首页 tab. */
    private MainActivity openMain(String account, String password) {
        MainActivity main = open(MainActivity.class, signIn(account, password));
        tab(main, 0);
        return main;
    }

    /** Selects a tab as a tap on its indicator does (Robolectric's TabHost shadow selects none on addTab). */
    private static void tab(MainActivity main, int index) {
        ((TabHost) main.findViewById(R.id.fragmentTabHost)).setCurrentTab(index);
        settle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first RecyclerView whose adapter is QiyeHomeFragment.MyAdapter;
     * it returns null until the page is built, which is why tests wait for a non-null result
     * first.
     */
    private static RecyclerView billList(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof QiyeHomeFragment.MyAdapter) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = billList(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data list rather than getItemCount, so it reflects loaded bills
        // only.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Clicks a view of the 首页 tab's fragment (ids such as tv recur in the area grid). */
    private static Intent click(MainActivity main, int id) {
        View home = main.getSupportFragmentManager().findFragmentByTag("twoFragment").getView();
        View shortcuts = home.findViewById(R.id.ll1);
        (shortcuts != null && shortcuts.findViewById(id) != null ? shortcuts : home).findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void dashboardShowsFiguresAndReloadsForTappedArea() {
        MainActivity main = openMain("admin", "Admin@123");
        // tv11 is the last figure waited for; once it reads 1800.0kW the other city-wide figures
        // are compared.
        waitFor(() -> text(main.getWindow().getDecorView(), R.id.tv11).equals("1800.0kW"));
        View v = main.getWindow().getDecorView();
        assertEquals("8.61GWh", text(v, R.id.tv6));
        assertEquals("2.77MWh", text(v, R.id.tv10));
        assertEquals("8579.81吨", text(v, R.id.tv8));
        assertEquals("智能检测已完成\n共检测4个电站,6个逆变器", text(v, R.id.tv_total));
        assertEquals("1", text(v, R.id.tv_num));
        assertEquals("0", text(v, R.id.tv_num1));
        assertEquals("1个电站数据持续一小时未更新", text(v, R.id.tv_tip));
        assertEquals(View.GONE, main.findViewById(R.id.rl1).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl3).getVisibility());

        RecyclerView areas = main.findViewById(R.id.recyclerView_area);
        waitFor(() -> areas.getChildCount() == 3);
        assertEquals("全市", text(areas.getChildAt(0), R.id.tv));
        assertTrue(areas.getChildAt(0).findViewById(R.id.tv).isEnabled());
        // Tapping the second area reloads the figures for that area only; the wait ends when total
        // power reads 800.0kW.
        areas.getChildAt(1).performClick();
        waitFor(() -> text(v, R.id.tv11).equals("800.0kW"));
        assertEquals("3.89GWh", text(v, R.id.tv6));
        assertEquals(View.GONE, main.findViewById(R.id.rl3).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl).getVisibility());
        settle();
        // The selected area's label is the enabled one: after the tap the second is enabled and 全市
        // is not.
        assertTrue(areas.getChildAt(1).findViewById(R.id.tv).isEnabled());
        assertTrue(!areas.getChildAt(0).findViewById(R.id.tv).isEnabled());

        // 首页 -> 我的 -> 首页 builds the page's view again, summary included
        tab(main, 1);
        tab(main, 0);
        waitFor(() -> text(main.getWindow().getDecorView(), R.id.tv_total).startsWith("智能检测已完成"));
    }

    @Test
    public void dashboardShortcutsOpenTheirScreens() {
        MainActivity main = openMain("admin", "Admin@123");
        Class<?>[] screens = {OverViewActivity.class, StationListActivity.class, EquipActivity.class,
                AlarmActivity.class, OrderActivity.class, StatisActivity.class};
        int[] ids = {R.id.tv, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5};
        // The six shortcut ids map in order to the six screens in screens.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), click(main, ids[i]).getComponent().getClassName());
        }
        assertEquals("", click(main, R.id.tv1).getStringExtra("status"));
        assertEquals("", click(main, R.id.tv2).getStringExtra("status"));
        int[] rows = {R.id.rl, R.id.rl1, R.id.rl2, R.id.rl3};
        // The four summary rows all open the station list, with status "2" through "5" given by
        // the row index plus two.
        for (int i = 0; i < rows.length; i++) {
            Intent intent = click(main, rows[i]);
            assertEquals(StationListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(String.valueOf(i + 2), intent.getStringExtra("status"));
        }
    }

    @Test
    public void storedAreaHidesTheAreaGridAndShowsItsFigures() {
        MainActivity main = openMain("district", "District@123");
        waitFor(() -> text(main.getWindow().getDecorView(), R.id.tv11).equals("800.0kW"));
        assertEquals(View.GONE, main.findViewById(R.id.recyclerView_area).getVisibility());
        assertEquals("智能检测已完成\n共检测2个电站,3个逆变器", text(main.getWindow().getDecorView(), R.id.tv_total));
    }

    @Test
    public void noticesListAndOrderShortcut() {
        // The ops account's notices fill three rows, newest first.
        MainActivity main = openMain("ops", "Ops@12345");
        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("2026-12-15 印染厂采集器离线，已派发工单", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals(OrderActivity.class.getName(), click(main, R.id.tv4).getComponent().getClassName());
    }

    @Test
    public void companyHomePagesBillsOpensOneAndReloadsAfterConfirm() {
        MainActivity main = openMain("company", "Company@123");
        waitFor(() -> billList(main.getWindow().getDecorView()) != null);
        RecyclerView list = billList(main.getWindow().getDecorView());
        waitFor(() -> rows(list) == 10);
        // Scrolling to position 2 and settling creates its view holder, so
        // findViewHolderForAdapterPosition does not return null.
        list.scrollToPosition(2);
        settle();
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("制衣厂屋顶电站2026-06电费账单", text(row, R.id.tv));
        assertEquals("账单编号：ZD202606101", text(row, R.id.tv1));
        assertEquals("35100.0", text(row, R.id.tv2));
        assertEquals("2026-06", text(row, R.id.tv_month));
        assertEquals("SH101", text(row, R.id.tv_name));
        row.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("C06", ((CheckBean) intent.getSerializableExtra("data")).getId());
        assertEquals(OrderActivity.class.getName(), click(main, R.id.tv4).getComponent().getClassName());

        // Scrolling to the last item triggers loading the next page, 10 to 12 bills; the second
        // scroll checks no further page is added.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> rows(list) == 12);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        assertEquals(12, rows(list));

        list.scrollToPosition(0);
        settle();
        // SettleActivity is built from the row's intent; confirming there makes the home list
        // reload from the first page, back to 10 bills.
        SettleActivity settle = open(SettleActivity.class, intent);
        settle.findViewById(R.id.tv_comfirm).performClick();
        waitFor(() -> rows(list) == 10);
        settle();
        assertEquals(10, rows(list));
    }

    @Test
    public void companyHomeKeepsBothPagesAfterSwitchingTabs() {
        MainActivity main = openMain("company", "Company@123");
        waitFor(() -> billList(main.getWindow().getDecorView()) != null
                && rows(billList(main.getWindow().getDecorView())) == 10);
        // Switching to 我的 and back must keep both pager pages and a bill list that still pages on
        // scrolling.
        tab(main, 1);
        tab(main, 0);
        ViewPager pager = main.findViewById(R.id.vp);
        assertEquals(2, pager.getChildCount());
        RecyclerView list = billList(pager);
        waitFor(() -> rows(list) == 10);
        settle();
        assertEquals(10, rows(list));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> rows(list) == 12);
    }
}
