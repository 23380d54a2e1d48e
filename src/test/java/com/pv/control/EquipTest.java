/*
 * Drives the equipment screens under Robolectric: each test signs in through the inherited
 * helpers, opens EquipActivity from the dashboard shortcut, and reaches the inverter list (pager
 * position 0) or the collector list (position 1) by fragment tag. Filters are exercised through
 * pick, which opens a label's popup or taps the area grid in place, and through search, which
 * fires the search key on an edit field; after every step the test waits for the adapter count to
 * reach the expected figure. Detail screens are built from the intent a list row started, so each
 * detail test needs its list loaded first. The helpers at the end lay out lists, walk view trees
 * and read chart entries.
 */
package com.pv.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.pv.control.activity.CollectActivity;
import com.pv.control.activity.EquipActivity;
import com.pv.control.activity.InverterActivity;
import com.pv.control.activity.OverViewActivity;
import com.pv.control.bean.CollectListBean;
import com.pv.control.bean.InverterBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Equipment: inverter and collector lists with their filters, inverter detail and collector detail. */
public class EquipTest extends AppTest {


    /**
     * Filters stack and are traced by count: 6 rows, brand 2, another brand 4, its type 2, status
     * 1, all statuses 2, an area with no match 0, another area 2, then the two search fields 1, 0
     * and 1.
     */
    @Test
    public void inverterListFiltersAndOpensDetail() {
        EquipActivity equip = openEquip("admin", "Admin@123");
        View tab = tab(equip, 0);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 6);
        View row = rows(list).get(0);
        assertTrue(shows(row, "1#逆变器HW21A0001") && shows(row, "制衣厂屋顶电站") && shows(row, "正常"));
        assertTrue(shows(row, "830.1") && shows(row, "kWh") && shows(row, "106.2") && shows(row, "1.34") && shows(row, "GWh"));

        pick(tab.findViewById(R.id.tv), "阳光电源");
        waitFor(() -> count(list) == 2);
        // Gives the brand's type dictionary time to load before the type popup opens; pick still
        // retries if it has not arrived.
        settle();
        pick(tab.findViewById(R.id.tv1), "SG110CX");
        settle();
        // Changing brand after a type was chosen resets the type label to 全部类型 and shows all 4 of
        // the new brand's inverters, so a type never carries over from another brand.
        pick(tab.findViewById(R.id.tv), "华为");
        waitFor(() -> count(list) == 4);
        assertEquals("全部类型", ((TextView) tab.findViewById(R.id.tv1)).getText().toString());
        settle();
        pick(tab.findViewById(R.id.tv1), "SUN2000-50KTL");
        waitFor(() -> count(list) == 2);
        pick(tab.findViewById(R.id.tv2), "设备异常");
        waitFor(() -> count(list) == 1);
        assertEquals("设备异常", ((TextView) tab.findViewById(R.id.tv2)).getText().toString());
        pick(tab.findViewById(R.id.tv2), "全部状态");
        waitFor(() -> count(list) == 2);
        pick(tab.findViewById(R.id.recyclerView_area), "石岐区");
        waitFor(() -> count(list) == 0);
        pick(tab.findViewById(R.id.recyclerView_area), "东区");
        waitFor(() -> count(list) == 2);
        // ed and ed1 are separate fields that stay in effect together; the second ed1 search
        // replaces the first text rather than adding to it, which is why the count climbs from 0
        // back to 1.
        search(tab, R.id.ed, "2#");
        waitFor(() -> count(list) == 1);
        search(tab, R.id.ed1, "制衣厂");
        waitFor(() -> count(list) == 0);
        search(tab, R.id.ed1, "物流园");
        waitFor(() -> count(list) == 1);

        // The one remaining row opens InverterActivity, and its bean travels as the serializable
        // "data" extra, so the serial number shows which inverter survived the filters.
        rows(list).get(0).performClick();
        Intent detail = shadowOf(equip).getNextStartedActivity();
        assertEquals(InverterActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("HW20C0202", ((InverterBean) detail.getSerializableExtra("data")).getSerialNumber());
    }

    @Test
    public void collectorListFiltersAndOpensDetailWithItsInverters() {
        EquipActivity equip = openEquip("admin", "Admin@123");
        View tab = tab(equip, 1);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 4);
        View row = rows(list).get(0);
        assertTrue(shows(row, "制衣厂采集器DL21A001") && shows(row, "制衣厂屋顶电站") && shows(row, "在线") && shows(row, "4G"));

        pick(tab.findViewById(R.id.tv), "阳光电源");
        waitFor(() -> count(list) == 2);
        pick(tab.findViewById(R.id.tv2), "在线");
        waitFor(() -> count(list) == 1);
        // Clearing the brand while status stays at 在线 brings the count back to 2, showing each
        // filter is applied on its own regardless of the order it was set.
        pick(tab.findViewById(R.id.tv), "全部品牌");
        waitFor(() -> count(list) == 2);
        pick(tab.findViewById(R.id.tv1), "WiFi采集器");
        waitFor(() -> count(list) == 0);
        pick(tab.findViewById(R.id.tv1), "4G采集器");
        waitFor(() -> count(list) == 2);
        pick(tab.findViewById(R.id.recyclerView_area), "东区");
        waitFor(() -> count(list) == 1);
        search(tab, R.id.ed1, "制衣厂");
        waitFor(() -> count(list) == 0);
        search(tab, R.id.ed1, "电子厂");
        waitFor(() -> count(list) == 1);
        search(tab, R.id.ed, "物流园");
        waitFor(() -> count(list) == 0);
        ((EditText) tab.findViewById(R.id.ed)).setText("");
        ((EditText) tab.findViewById(R.id.ed1)).setText("");
        // The fields were cleared with setText alone, which starts no search; the area pick's
        // reload then runs with both texts empty, and the count of 2 shows status and type still
        // apply.
        pick(tab.findViewById(R.id.recyclerView_area), "全市");
        waitFor(() -> count(list) == 2);

        // openCollector retries the tap until the "list" extra is non-empty, so the two inverters
        // asserted here are the ones fetched for this gateway.
        Intent detail = openCollector(equip, list, "制衣厂采集器DL21A001");
        assertEquals(CollectActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("GW-101", ((CollectListBean) detail.getSerializableExtra("data")).getGatewayId());
        List<?> inverters = (List<?>) detail.getSerializableExtra("list");
        assertEquals(2, inverters.size());
        assertEquals("HW21A0002", ((InverterBean) inverters.get(1)).getSerialNumber());
    }

    @Test
    public void inverterDetailShowsFieldsAndTrendByDayMonthYearAndPickedDate() throws Exception {
        EquipActivity equip = openEquip("admin", "Admin@123");
        RecyclerView list = tab(equip, 0).findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 6);
        rows(list).get(0).performClick();
        // The detail is built from the intent the row tap started, exactly as the system would
        // launch it.
        InverterActivity detail = Robolectric.buildActivity(InverterActivity.class,
                shadowOf(equip).getNextStartedActivity()).setup().get();
        for (String text : new String[]{"1#逆变器", "HW21A0001", "正常", "制衣厂屋顶电站", "制衣厂采集器",
                "2026-12-15 14:05:00", "106.2", "830.1", "12.04", "MWh", "276.16", "1.34", "GWh"}) {
            assertTrue(text, shows(detail, text));
        }
        // The day chart holds one entry per hour, 24 in all; hour 3 has zero power and noon
        // exceeds 9:00, so the curve follows daylight.
        LineChart day = detail.findViewById(R.id.chart);
        waitFor(() -> day.getData() != null);
        assertEquals(24, entries(day).size());
        assertEquals(0f, entries(day).get(3).getY(), 0f);
        assertTrue(entries(day).get(12).getY() > entries(day).get(9).getY());
        assertEquals("12:00", day.getXAxis().getValueFormatter().getFormattedValue(12));
        // An ACTION_UP at half the width selects an entry near the middle of the day; the marker
        // is read from Chart's private "marker" field and must show an hour label and a power
        // value in kW.
        day.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, day.getWidth() / 2f, 10, 0));
        View marker = (View) field(Chart.class, day, "marker");
        assertTrue(((TextView) marker.findViewById(R.id.tvContent)).getText().toString().matches("\\d\\d:00"));
        assertTrue(((TextView) marker.findViewById(R.id.tvContent1)).getText().toString().matches("实时功率[0-9.]+kW"));

        ViewGroup tabs = detail.findViewById(R.id.tablayout);
        // Tab child 1 switches to the month view, a bar chart with one entry per day of the
        // current month.
        tabs.getChildAt(1).performClick();
        BarChart month = detail.findViewById(R.id.bar);
        waitFor(() -> month.getData() != null && month.getData().getEntryCount() == LocalDate.now().lengthOfMonth());
        assertEquals(View.VISIBLE, month.getVisibility());
        assertEquals("1日", month.getXAxis().getValueFormatter().getFormattedValue(0));
        TextView time = detail.findViewById(R.id.tv_time);
        // With the month view the date dialog has two NumberPickers, the month being the second in
        // tree order; its change listener is invoked directly to stand in for scrolling the
        // column.
        time.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), NumberPicker.class, columns);
        assertEquals(2, columns.size());
        NumberPicker monthColumn = columns.get(1);
        LocalDate previous = LocalDate.now().minusMonths(1);
        shadowOf(monthColumn).getOnValueChangeListener().onValueChange(monthColumn, monthColumn.getValue(), previous.getMonthValue());
        List<TextView> buttons = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), TextView.class, buttons);
        // The confirm button is found by its text among all TextViews in the dialog's view tree.
        buttons.stream().filter(b -> b.getText().toString().equals("确定")).findFirst().get().performClick();
        waitFor(() -> month.getData() != null && month.getData().getEntryCount() == previous.lengthOfMonth());
        // The label shows year and month, the first seven characters of the ISO date, e.g. a date
        // of 2024-02-10 gives "2024-02".
        assertEquals(previous.toString().substring(0, 7), time.getText().toString());
        assertTrue(month.getData().getYMin() > 0);

        // Tab child 2 shows the year view: 12 entries, the current year as label, and index 11
        // formatted as 12月.
        tabs.getChildAt(2).performClick();
        BarChart year = detail.findViewById(R.id.bar1);
        waitFor(() -> year.getData() != null && year.getData().getEntryCount() == 12);
        assertEquals(String.valueOf(LocalDate.now().getYear()), time.getText().toString());
        assertEquals("12月", year.getXAxis().getValueFormatter().getFormattedValue(11));
        // Confirming without moving any column re-requests the same year; the chart data is
        // cleared at once on confirm and refilled when the request returns.
        time.performClick();
        buttons.clear();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, buttons);
        buttons.stream().filter(b -> b.getText().toString().equals("确定")).findFirst().get().performClick();
        assertNull("a picked year clears the year chart until its data comes", year.getData());
        waitFor(() -> year.getData() != null && year.getData().getEntryCount() == 12);
    }

    @Test
    public void collectorDetailShowsGatewayAndItsInverters() {
        EquipActivity equip = openEquip("admin", "Admin@123");
        RecyclerView list = tab(equip, 1).findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 4);
        // The detail is built from the intent whose "list" extra already holds the gateway's
        // inverters, so its list shows them without a further request.
        CollectActivity detail = Robolectric.buildActivity(CollectActivity.class,
                openCollector(equip, list, "制衣厂采集器DL21A001")).setup().get();
        for (String text : new String[]{"制衣厂采集器", "DL21A001", "在线", "4G", "制衣厂屋顶电站", "2026-12-15 14:05:00"}) {
            assertTrue(text, shows(detail, text));
        }
        RecyclerView inverters = detail.findViewById(R.id.recyclerView);
        assertEquals(2, count(inverters));
        View row = rows(inverters).get(1);
        assertTrue(shows(row, "2#逆变器HW21A0002") && shows(row, "820.1") && shows(row, "106.2"));
    }

    /** Status labels: collector rows, badges and detail 0 离线, 1 在线, else 报警; inverter rows 1..4 and else 低效. */
    @Test
    public void statusLabelsOfRowsAndDetails() {
        // The row indexes below rely on both lists keeping the order their data arrived in.
        EquipActivity equip = openEquip("admin", "Admin@123");
        RecyclerView gateways = tab(equip, 1).findViewById(R.id.recyclerView);
        RecyclerView inverters = tab(equip, 0).findViewById(R.id.recyclerView);
        waitFor(() -> count(gateways) == 4 && count(inverters) == 6);
        View alarm = rows(gateways).get(2);
        assertTrue(shows(alarm, "物流园采集器DL20C001"));
        assertEquals("报警", ((TextView) alarm.findViewById(R.id.tv_num1)).getText().toString());
        assertEquals("报警", ((TextView) alarm.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("离线", ((TextView) rows(gateways).get(1).findViewById(R.id.tv_status)).getText().toString());
        String[] labels = {"正常", "正常", "通讯异常", "停机", "设备异常", "低效"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) rows(inverters).get(i).findViewById(R.id.tv_status)).getText().toString());
        }
        // Each gateway's detail is opened through its own row, and its tv2 must repeat the label
        // its row showed.
        String[][] details = {{"印染厂采集器DL22B001", "离线"}, {"物流园采集器DL20C001", "报警"}};
        for (String[] d : details) {
            CollectActivity detail = Robolectric.buildActivity(CollectActivity.class,
                    openCollector(equip, gateways, d[0])).setup().get();
            assertEquals(d[1], ((TextView) detail.findViewById(R.id.tv2)).getText().toString());
        }
    }

    /** The overview's status extra presets the status filter and its label. */
    @Test
    public void overviewStatusPresetsFilter() {
        // The overview is reached from the dashboard's first shortcut; its ll3 tap starts
        // EquipActivity with a status extra instead of the empty one openEquip checks for.
        MainActivity main = signInToMain("admin", "Admin@123");
        home(main).findViewById(R.id.tv).performClick();
        OverViewActivity overview = Robolectric.buildActivity(OverViewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        overview.findViewById(R.id.ll3).performClick();
        EquipActivity equip = Robolectric.buildActivity(EquipActivity.class,
                shadowOf(overview).getNextStartedActivity()).setup().get();
        View tab = tab(equip, 0);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // The preset status needs the status dictionary before its label reads 停机, so the wait
        // covers both the single row and the label.
        waitFor(() -> count(list) == 1 && "停机".equals(((TextView) tab.findViewById(R.id.tv2)).getText().toString()));
        assertTrue(shows(rows(list).get(0), "物流园屋顶电站"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.recyclerView_area).getVisibility());
    }

    /** A district user's stored area fixes both lists and hides the area grid. */
    @Test
    public void storedAreaFixesBothLists() {
        // The district account has a stored area: both lists load only that area's devices, 3
        // inverters and 2 gateways, and the area grid is hidden on both tabs.
        EquipActivity equip = openEquip("district", "District@123");
        View inverterTab = tab(equip, 0);
        View gatewayTab = tab(equip, 1);
        RecyclerView inverters = inverterTab.findViewById(R.id.recyclerView);
        RecyclerView gateways = gatewayTab.findViewById(R.id.recyclerView);
        waitFor(() -> count(inverters) == 3 && count(gateways) == 2);
        assertEquals(View.GONE, inverterTab.findViewById(R.id.recyclerView_area).getVisibility());
        assertEquals(View.GONE, gatewayTab.findViewById(R.id.recyclerView_area).getVisibility());
    }

    // --- helpers ---

    /** Signs in and opens the device list from the dashboard's shortcut. */
    private EquipActivity openEquip(String account, String password) {
        MainActivity main = signInToMain(account, password);
        home(main).findViewById(R.id.tv2).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The shortcut passes an empty status, so the list opens unfiltered;
        // overviewStatusPresetsFilter covers the non-empty case.
        assertEquals("", intent.getStringExtra("status"));
        EquipActivity equip = Robolectric.buildActivity(EquipActivity.class, intent).setup().get();
        settle();
        return equip;
    }

    /**
     * The dashboard's view. Robolectric's TabHost shadow does not select the first tab on addTab as
     * the platform does, so the first tab is selected here as a device would.
     */
    private static View home(MainActivity main) {
        ((TabHost) main.findViewById(R.id.fragmentTabHost)).setCurrentTab(0);
        // The settle lets the first tab's fragment attach, so findFragmentByTag returns it with a
        // view.
        settle();
        return main.getSupportFragmentManager().findFragmentByTag("twoFragment").getView();
    }

    /**
     * The tag follows FragmentPagerAdapter's "android:switcher:<pager id>:<position>" scheme,
     * which finds each page's fragment without going through the adapter.
     */
    private static View tab(EquipActivity equip, int position) {
        return equip.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + position).getView();
    }

    /**
     * Reads the adapter's item count rather than laid-out children, so rows that would be
     * off-screen are still counted.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * Measuring and laying out at a fixed 1080 by 4000 makes the RecyclerView bind its visible
     * rows; only attached children are returned, so rows beyond that height would be missing.
     */
    private static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Taps the label (or uses the grid itself) and then the entry showing the text. */
    private static void pick(View opener, String text) {
        // The retries give up after ten seconds, failing with the entry text.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            PopupWindow popup = null;
            View entries = opener;
            // The area grid is passed as the opener itself and its entries are tapped in place;
            // any other opener is a label whose tap shows a popup holding pop_recyclerview.
            if (!(opener instanceof RecyclerView)) {
                opener.performClick();
                popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                entries = popup.getContentView().findViewById(R.id.pop_recyclerview);
            }
            // Idling the main looper runs the pending work that fills the popup's adapter before
            // its rows are read.
            shadowOf(Looper.getMainLooper()).idle();
            for (View row : rows((RecyclerView) entries)) {
                if (shows(row, text)) {
                    row.performClick();
                    return;
                }
            }
            // Opened before its dictionary arrived: the user closes it, waits and opens it again.
            assertTrue("no entry " + text, System.currentTimeMillis() < end);
            // Dismissing before the retry makes the next pass open a fresh popup, so
            // getLatestPopupWindow returns the new one; the area grid has no popup to close.
            if (popup != null) {
                popup.dismiss();
            }
            settle();
        }
    }

    /**
     * setText alone starts no search; onEditorAction with IME_ACTION_SEARCH calls the field's
     * editor-action listener as the keyboard's search key would.
     */
    private static void search(View tab, int id, String text) {
        EditText field = tab.findViewById(id);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static Intent openCollector(Activity equip, RecyclerView list, String title) {
        // the gateways' inverters come in a request of their own: a tap before they arrive lists none
        long end = System.currentTimeMillis() + 3000;
        // Rows are matched by their visible title, not by position.
        for (View row : rows(list)) {
            if (shows(row, title)) {
                while (true) {
                    row.performClick();
                    // getNextStartedActivity takes each started intent off the queue, so each pass
                    // reads the intent of its own tap.
                    Intent intent = shadowOf(equip).getNextStartedActivity();
                    // After the three-second deadline the intent is returned even with an empty
                    // list, leaving the caller's assertions to fail.
                    if (!((List<?>) intent.getSerializableExtra("list")).isEmpty() || System.currentTimeMillis() > end) {
                        return intent;
                    }
                    settle();
                }
            }
        }
        // Reached only when no laid-out row shows the title.
        throw new AssertionError("no row " + title);
    }

    /**
     * Reads only the first data set, which serves both the line chart and the bar charts.
     */
    private static List<Entry> entries(Chart<?> chart) {
        ChartData<?> data = chart.getData();
        List<Entry> out = new ArrayList<>();
        for (int i = 0; i < data.getDataSetByIndex(0).getEntryCount(); i++) {
            out.add(data.getDataSetByIndex(0).getEntryForIndex(i));
        }
        return out;
    }

    /**
     * Depth-first in child order and including the root itself, so list positions follow layout
     * order; the test relies on this when it takes the second NumberPicker as the month column.
     */
    private static <V> void collect(View view, Class<V> type, List<V> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /**
     * getDeclaredField searches only the given class, so owner must be the class that declares the
     * field, here Chart rather than LineChart.
     */
    private static Object field(Class<?> owner, Object target, String name) throws Exception {
        java.lang.reflect.Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
