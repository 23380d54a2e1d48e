/*
 * Covers the bill screens reached from the dashboard's tv5 shortcut: BillActivity for a finance
 * user and StatisActivity for an admin. Every screen is opened through open, which keeps its
 * controller so closeScreens can pause, stop and destroy it after the test;
 * closedBillListTakesNoReload destroys one early. Lists are counted through BaseQuickAdapter's
 * data, and further pages are pulled in by scrolling to the end. Settlement confirmation is
 * checked on screen, in the backend's seed data, and in the bill list's reload.
 */
package com.pv.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.pv.control.activity.BillActivity;
import com.pv.control.activity.SettleActivity;
import com.pv.control.activity.SettleListActivity;
import com.pv.control.activity.StatisActivity;
import com.pv.control.bean.CheckBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Issue 11: the bill list, the settlement, its list and the statistics. */
public class BillTest extends AppTest {

    /**
     * Controllers of the screens this test opened, in order; a test that closes one itself removes
     * it from here first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();


    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // Takes every screen through pause, stop and destroy, as leaving it would on a device.
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Signs in, shows the dashboard and taps its 结算管理 shortcut (tv5); opens the screen it starts. */
    private <T extends Activity> T fromDashboard(String account, String password, Class<T> type) {
        MainActivity main = open(MainActivity.class, signIn(account, password));
        // Robolectric's TabHost shadow selects no tab on addTab: select 首页 as a tap does
        ((TabHost) main.findViewById(R.id.fragmentTabHost)).setCurrentTab(0);
        settle();
        View home = main.getSupportFragmentManager().findFragmentByTag("twoFragment").getView();
        home.findViewById(R.id.tv5).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The same tv5 leads to BillActivity for the finance user and StatisActivity for the
        // admin, so a wrong route fails here rather than when the screen is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int rows(RecyclerView list) {
        // getData counts only loaded bills; getItemCount may also count the adapter's extra views,
        // such as a load-more footer.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Scrolls to the end, as a user does, and waits for the rows. */
    private static void scrollToEnd(RecyclerView list, int expected) {
        // Scrolling to the last item asks for the next page. The second scroll reaches the new
        // end, and settle then shows that no further page follows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> rows(list) == expected);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        // With a first page of 10, an expected 14 means one more page of four and nothing after
        // it.
        assertEquals(expected, rows(list));
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls first, because findViewHolderForAdapterPosition returns null for a row that is
        // not laid out.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the bill list from the dashboard of a user whose type is not 0 and taps the row. */
    private SettleActivity settlementOf(int position, String id) {
        BillActivity bills = fromDashboard("finance", "Finance@123", BillActivity.class);
        RecyclerView list = bills.findViewById(R.id.recyclerView);
        // Waits for the first page before tapping, so position refers to a loaded bill.
        waitFor(() -> rows(list) == 10);
        row(list, position).performClick();
        Intent intent = shadowOf(bills).getNextStartedActivity();
        // The tapped row's CheckBean is checked by id, so a wrong row fails before the settlement
        // opens.
        assertEquals(id, ((CheckBean) intent.getSerializableExtra("data")).getId());
        return open(SettleActivity.class, intent);
    }

    @Test
    public void billListShowsRowsPagesAndOpensSettlement() {
        BillActivity bills = fromDashboard("finance", "Finance@123", BillActivity.class);
        RecyclerView list = bills.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 10);
        View row = row(list, 1);
        assertEquals("印染厂屋顶电站2026-07电费账单", text(row, R.id.tv));
        assertEquals("账单编号：ZD202607102", text(row, R.id.tv1));
        // Only the ending is compared; whatever precedes the amount in tv2 is not fixed here.
        assertTrue(text(row, R.id.tv2).endsWith("19210.3元"));
        assertEquals("2026-07", text(row, R.id.tv_month));
        assertEquals("SH102", text(row, R.id.tv_name));
        row.performClick();
        Intent intent = shadowOf(bills).getNextStartedActivity();
        assertEquals(SettleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("C12", ((CheckBean) intent.getSerializableExtra("data")).getId());

        scrollToEnd(list, 14);
        // Reads the adapter's data rather than a view, so index 5 need not be on screen.
        assertEquals("电子厂屋顶电站2026-06电费账单", ((CheckBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(5)).getCheckName());
    }

    @Test
    public void settlementShowsBillConfirmsAndReloadsBillList() {
        BillActivity bills = fromDashboard("finance", "Finance@123", BillActivity.class);
        RecyclerView list = bills.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 10);
        scrollToEnd(list, 14);
        // The status read further down from seed checks index 5 is expected to belong to this
        // row's bill.
        row(list, 2).performClick();
        SettleActivity settle = open(SettleActivity.class, shadowOf(bills).getNextStartedActivity());
        View v = settle.getWindow().getDecorView();
        assertEquals("ZD202606101", text(v, R.id.tv));
        assertEquals("制衣厂屋顶电站2026-06电费账单", text(v, R.id.tv2));
        assertEquals("1.25", text(v, R.id.tv_pri));
        assertEquals("1.02", text(v, R.id.tv_pri1));
        assertEquals("0.36", text(v, R.id.tv_pri3));
        assertEquals("SH101", text(v, R.id.tv6));
        assertEquals("示例制衣厂", text(v, R.id.tv7));
        assertEquals("35100.0元", text(v, R.id.tv9));
        // This bill has no remark, so tv10 is empty; the settlement of C07 below shows one.
        assertEquals("", text(v, R.id.tv10));

        settle.findViewById(R.id.tv_list).performClick();
        Intent intent = shadowOf(settle).getNextStartedActivity();
        assertEquals(SettleListActivity.class.getName(), intent.getComponent().getClassName());
        // The settlement list is opened by the settlement id (JS…), not by the bill number (ZD…)
        // shown in tv.
        assertEquals("JS202606101", intent.getStringExtra("id"));

        // The bill list underneath goes back to its top before confirming; the reload check below
        // then expects just the first page of ten.
        list.scrollToPosition(0);
        settle();
        assertEquals(View.VISIBLE, settle.findViewById(R.id.tv_comfirm).getVisibility());
        settle.findViewById(R.id.tv_comfirm).performClick();
        assertEquals("确认成功", waitForToast());
        assertEquals(View.GONE, settle.findViewById(R.id.tv_comfirm).getVisibility());
        // The backend's own data must change too, not only the screen.
        assertEquals("3", server.seed().getAsJsonArray("checks").get(5).getAsJsonObject().get("checkStatus").getAsString());
        // The bill list, still open beneath, drops from 14 rows back to 10, so the confirm
        // reloaded it from page one.
        waitFor(() -> rows(list) == 10);
        settle();
        // The settle before this shows that no second page arrives on its own.
        assertEquals(10, rows(list));
    }

    @Test
    public void confirmShowsOnlyForSubmittedBillsAndRemarkIsShown() {
        // Row 0 is bill C07, whose status is expected not to allow confirming.
        SettleActivity settle = settlementOf(0, "C07");
        assertEquals(View.GONE, settle.findViewById(R.id.tv_comfirm).getVisibility());
        assertEquals("待核对峰谷电量", text(settle.getWindow().getDecorView(), R.id.tv10));
        assertEquals("81262.35元", text(settle.getWindow().getDecorView(), R.id.tv9));
    }

    @Test
    public void settlementListShowsRowsAndPages() {
        SettleActivity settle = settlementOf(0, "C07");
        settle.findViewById(R.id.tv_list).performClick();
        SettleListActivity rowsScreen = open(SettleListActivity.class, shadowOf(settle).getNextStartedActivity());
        RecyclerView list = rowsScreen.findViewById(R.id.recyclerView);
        // Settlement rows page by ten as well: 10 at first, 12 after scrolling.
        waitFor(() -> rows(list) == 10);
        View first = row(list, 0);
        assertEquals("KH101001", text(first, R.id.tv));
        assertEquals("上网电量账单", text(first, R.id.tv2));
        assertEquals("FD101-1", text(first, R.id.tv3));
        assertEquals("制衣厂屋顶电站", text(first, R.id.tv4));
        assertEquals("YD101-1", text(first, R.id.tv5));
        assertEquals("示例制衣厂", text(first, R.id.tv6));
        // The three pairs multiply and add up to tv11: 1200×1.25 + 3400×1.02 + 800×0.36 = 1500 +
        // 3468 + 288 = 5256.
        assertEquals("1200.0/1.25", text(first, R.id.tv7));
        assertEquals("3400.0/1.02", text(first, R.id.tv8));
        assertEquals("800.0/0.36", text(first, R.id.tv9));
        assertEquals("5256.0元", text(first, R.id.tv11));
        assertEquals("消纳电量账单", text(row(list, 1), R.id.tv2));
        scrollToEnd(list, 12);
    }

    @Test
    public void statisticsShowsMonthsAndStatusesAndReloadsForTappedArea() {
        StatisActivity statis = fromDashboard("admin", "Admin@123", StatisActivity.class);
        TextView total = statis.findViewById(R.id.tv_all);
        // The admin's tv5 leads to statistics; the total is polled because it is filled by a
        // request.
        waitFor(() -> total.getText().toString().equals("38.37万元"));
        BarChart bars = statis.findViewById(R.id.barChart);
        // Twelve bar entries, one per month.
        assertEquals(12, bars.getData().getDataSetByIndex(0).getEntryCount());
        // the counts' row (the area grid's labels also use the id tv)
        View v = (View) statis.findViewById(R.id.tv2).getParent().getParent();
        waitFor(() -> text(v, R.id.tv2).equals("6"));
        assertEquals("5", text(v, R.id.tv));
        assertEquals("3", text(v, R.id.tv1));

        RecyclerView areas = statis.findViewById(R.id.recyclerView);
        // Three area cells. Cell 0 reads 全市; its label is enabled before any area is tapped.
        waitFor(() -> areas.getChildCount() == 3);
        assertEquals("全市", text(areas.getChildAt(0), R.id.tv));
        assertTrue(areas.getChildAt(0).findViewById(R.id.tv).isEnabled());
        // Tapping cell 2 reloads the total and the counts for that area: 38.37万元 falls to 6.41万元,
        // tv2's count from 6 to 0, and cell 0's label becomes disabled.
        areas.getChildAt(2).performClick();
        waitFor(() -> total.getText().toString().equals("6.41万元"));
        waitFor(() -> text(v, R.id.tv2).equals("0"));
        assertEquals("1", text(v, R.id.tv));
        assertFalse(areas.getChildAt(0).findViewById(R.id.tv).isEnabled());
    }

    @Test
    public void closedBillListTakesNoReload() {
        // The first bill list loads and is then closed, leaving a destroyed screen whose requests
        // may still answer.
        BillActivity closed = fromDashboard("finance", "Finance@123", BillActivity.class);
        waitFor(() -> rows(closed.findViewById(R.id.recyclerView)) == 10);
        // Removed from opened so that closeScreens does not destroy it a second time.
        opened.remove(opened.size() - 1).pause().stop().destroy();
        // A second list, built from the same intent, takes the first one's place.
        BillActivity bills = open(BillActivity.class, closed.getIntent());
        RecyclerView list = bills.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 10);
        row(list, 2).performClick();
        SettleActivity settle = open(SettleActivity.class, shadowOf(bills).getNextStartedActivity());
        // This confirm is what reloads the bill lists; the check below wants none of that reload
        // to touch the closed one.
        settle.findViewById(R.id.tv_comfirm).performClick();
        assertEquals("确认成功", waitForToast());
        settle();
        // a closed screen shows no loading dialog (on a device: a window on a finished activity)
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Compares each shown dialog's base context with the closed screen, so a showing
            // dialog tied to it fails the test.
            assertFalse(d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == closed);
        }
    }
}
