/*
 * Drives the work-order screens as three different signed-in accounts. Each test opens the list
 * from the dashboard shortcut, narrows it with the handler, grade and status popups or the date
 * form, opens a row into OrderDetailActivity and may send feedback. openOrders and openOrder build
 * each next activity from the intent the previous screen started, so tests must call them in
 * screen order. One test edits the server's seeded orders between taps so that the feedback
 * request fails.
 */
package com.pv.control;

import static com.pv.control.AlarmTest.home;
import static com.pv.control.AlarmTest.pick;
import static com.pv.control.AlarmTest.pickDate;
import static com.pv.control.AlarmTest.popup;
import static com.pv.control.AlarmTest.popupRows;
import static com.pv.control.AlarmTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.MapView;
import com.pv.control.activity.OrderActivity;
import com.pv.control.activity.OrderDetailActivity;
import com.pv.control.bean.OrderBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Work orders: the list with its filters, the detail with its feedback. */
public class OrderTest extends AppTest {


    /**
     * The filters stack rather than replace each other: the seeded list of five drops to three by
     * handler, then to two by grade, then to one by status.
     */
    @Test
    public void orderListFiltersByHandlerGradeAndStatusAndOpensTheDetailWithItsStep() {
        OrderActivity orders = openOrders(signInToMain("admin", "Admin@123"));
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        View first = row(list, 0);
        assertTrue(shows(first, "组串4电流偏低，需现场检查") && shows(first, "1#逆变器") && shows(first, "制衣厂屋顶电站")
                && shows(first, "告警：组串低效") && shows(first, "2026-12-15 11:25:00") && shows(first, "未处理"));
        assertTrue(shows(row(list, 2), "已处理") && shows(row(list, 3), "已恢复"));

        orders.findViewById(R.id.tv).performClick();
        pick(popupRows(), "张工");
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        orders.findViewById(R.id.tv1).performClick();
        pick(popupRows(), "一般");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        orders.findViewById(R.id.tv2).performClick();
        pick(popupRows(), "已恢复");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(shows(row(list, 0), "组串2电流偏低"));

        // The detail intent carries the order as the serializable extra data and its step as an
        // int. The default of -1 makes a missing step extra fail the check instead of reading as
        // step zero.
        row(list, 0).performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("step", -1));
        assertEquals("电子厂屋顶电站", ((OrderBean) detail.getSerializableExtra("data")).getStationName());
    }

    /**
     * Feedback is offered at step zero. After a successful submit the detail finishes, and a list
     * opened afterwards shows the first order as handled.
     */
    @Test
    public void feedbackAtStepZeroIsSentAndTheListThenShowsItHandled() {
        MainActivity main = signInToMain("admin", "Admin@123");
        OrderDetailActivity detail = openOrder(openOrders(main), 0);
        assertEquals("未处理", detail.getSupportActionBar().getTitle().toString());
        assertTrue(shows(detail, "组串4电流偏低，需现场检查") && shows(detail, "石岐区民生路18号"));
        waitFor(() -> "组串低效".equals(((TextView) detail.findViewById(R.id.tv3)).getText().toString()));
        // The map camera must be centred on the order's latitude; the 1e-9 tolerance only absorbs
        // floating-point noise.
        assertEquals(22.5176, ((MapView) detail.findViewById(R.id.mapView)).getMap()
                .getCameraPosition().target.latitude, 1e-9);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_ed).getVisibility());
        // Only the type of the dialog that tv_na opens is checked, not its contents.
        detail.findViewById(R.id.tv_na).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);

        ((EditText) detail.findViewById(R.id.ed)).setText("已更换组串保险");
        detail.findViewById(R.id.tv_commit).performClick();
        assertEquals("处理成功", waitForToast());
        assertTrue(detail.isFinishing());

        OrderActivity orders = openOrders(main);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertTrue(shows(row(list, 0), "组串4电流偏低，需现场检查") && shows(row(list, 0), "已处理"));
    }

    /**
     * Rows 2 and 3 are at later steps. The first shows its saved feedback with no commit button;
     * the other hides the feedback box altogether.
     */
    @Test
    public void detailTitleAndFeedbackFollowTheStepAndRefusedFeedbackKeepsTheScreen() {
        OrderActivity orders = openOrders(signInToMain("admin", "Admin@123"));
        OrderDetailActivity handled = openOrder(orders, 2);
        assertEquals("已处理", handled.getSupportActionBar().getTitle().toString());
        assertEquals("已更换直流线缆，待观察", ((EditText) handled.findViewById(R.id.ed)).getText().toString());
        assertEquals(View.GONE, handled.findViewById(R.id.tv_commit).getVisibility());

        OrderDetailActivity recovered = openOrder(orders, 3);
        assertEquals("已恢复", recovered.getSupportActionBar().getTitle().toString());
        assertEquals(View.GONE, recovered.findViewById(R.id.ll_ed).getVisibility());

        OrderDetailActivity open = openOrder(orders, 0);
        ((EditText) open.findViewById(R.id.ed)).setText("   ");
        open.findViewById(R.id.tv_commit).performClick();
        assertEquals("填写处理方法", waitForToast());
        // an order gone from the server: its message shows and the screen stays open
        server.seed().getAsJsonArray("orders").remove(0);
        // Clears the earlier toast so the wait below can only match the reply to this submit.
        ShadowToast.reset();
        ((EditText) open.findViewById(R.id.ed)).setText("已处理");
        open.findViewById(R.id.tv_commit).performClick();
        assertEquals("工单不存在", waitForToast());
        assertFalse(open.isFinishing());
    }

    /**
     * The finance account sees the order at step zero but gets neither the feedback box nor the
     * commit button.
     */
    @Test
    public void typeOneUserGetsNoFeedbackBoxAtStepZero() {
        OrderDetailActivity detail = openOrder(openOrders(signInToMain("finance", "Finance@123")), 0);
        assertEquals("未处理", detail.getSupportActionBar().getTitle().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_ed).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_commit).getVisibility());
    }

    /**
     * The ops account gets only its own three orders. The date form must refuse an end day before
     * the start day with a toast and keep the popup showing so the dates can be corrected.
     */
    @Test
    public void opsSeesOnlyHisOwnOrdersByStatusAndEndBeforeStartIsRefused() {
        OrderActivity orders = openOrders(signInToMain("ops", "Ops@12345"));
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        orders.findViewById(R.id.tv2).performClick();
        pick(popupRows(), "未处理");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(shows(row(list, 0), "组串4电流偏低，需现场检查"));

        orders.findViewById(R.id.tv3).performClick();
        View form = popup().getContentView();
        pickDate(form.findViewById(R.id.tv_start), 2026, 12, 15);
        pickDate(form.findViewById(R.id.tv_end), 2026, 12, 14);
        form.findViewById(R.id.tv_comfirm).performClick();
        assertEquals("结束时间不能小于开始时间", waitForToast());
        assertTrue(popup().isShowing());
    }

    /** Opens the order list from the dashboard's shortcut (tv4 on every dashboard). */
    private OrderActivity openOrders(MainActivity main) {
        home(main).findViewById(R.id.tv4).performClick();
        return Robolectric.buildActivity(OrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Waits until the adapter has more rows than position so the clicked row exists, then builds
     * the detail from the intent the click started. settle runs before the detail is returned.
     */
    private OrderDetailActivity openOrder(OrderActivity orders, int position) {
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > position);
        row(list, position).performClick();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        settle();
        return detail;
    }
}
