/*
 * Tests the station screens end to end against the seeded server. It covers the station list with
 * its area, status and name filters, the station page and detail with their day, month and year
 * charts and inverter rows, the company account's station tab, and the overview's totals and
 * ranking. Each screen is reached by signing in and building activities from the intents the
 * previous screen starts. The helpers read RecyclerView rows by adapter position, search the view
 * tree by type and text, read chart entries and axis labels, and tap charts to read their markers.
 * The tall h1600dp screen keeps more rows laid out, since row returns null for rows that are not.
 */
package com.pv.control;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pv.control.activity.EquipActivity;
import com.pv.control.activity.NewStationActivity;
import com.pv.control.activity.OverViewActivity;
import com.pv.control.activity.StationDetailActivity;
import com.pv.control.activity.StationListActivity;
import com.pv.control.bean.StationBean;
import com.pv.control.fragment.StationFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Stations: the list, the station page, the detail, the company tab, the overview and their charts. */
@Config(qualifiers = "h1600dp")
public class StationTest extends AppTest {

    /**
     * The four seeded station names in the order the unfiltered list shows them, compared against
     * the R.id.tv texts of its rows.
     */
    private static final List<String> ALL = asList("制衣厂屋顶电站", "印染厂屋顶电站", "物流园屋顶电站", "电子厂屋顶电站");

    /**
     * Filters stack: an area narrows the list to two stations, then a status narrows it to one. A
     * status picked in the popup and then closed by tapping outside it (R.id.view) is not applied;
     * only the confirm button applies it.
     */
    @Test
    public void stationListFiltersByAreaStatusAndNameAndOpensTheStation() {
        StationListActivity list = openList("admin", "Admin@123", R.id.tv1);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor(() -> ALL.equals(texts(rv, R.id.tv)));
        View first = row(rv, 0);
        assertEquals(asList("1.65", "MWh", "212.4", "500.0"), asList(text(first, R.id.tv_num),
                text(first, R.id.tv_t3), text(first, R.id.tv_num1), text(first, R.id.tv_num2)));
        assertEquals(asList("正常", "通讯异常", "停机", "低效"), texts(rv, R.id.tv_status));

        RecyclerView areas = list.findViewById(R.id.recyclerView_area);
        waitFor(() -> asList("全市", "石岐区", "东区").equals(texts(areas, R.id.tv)));
        // A row's enabled text marks the selected entry; at start the first, city-wide area is
        // selected.
        assertTrue(row(areas, 0).findViewById(R.id.tv).isEnabled());
        RecyclerView unconfirmed = openStatusPopup(list);
        row(unconfirmed, 4).performClick();
        // The popup may rebind its rows after the click, so the row is looked up again and checked
        // for null before its state is read.
        waitFor(() -> row(unconfirmed, 4) != null && row(unconfirmed, 4).findViewById(R.id.tv).isEnabled());
        unconfirmed.getRootView().findViewById(R.id.view).performClick();
        assertEquals("全部状态", text(list, R.id.tv_status));
        row(areas, 2).performClick();
        waitFor(() -> asList("物流园屋顶电站", "电子厂屋顶电站").equals(texts(rv, R.id.tv)));

        RecyclerView pop = openStatusPopup(list);
        assertEquals(asList("全部状态", "正常", "通讯异常", "设备异常", "停机", "低效"), texts(pop, R.id.tv));
        row(pop, 4).performClick();
        waitFor(() -> row(pop, 4) != null && row(pop, 4).findViewById(R.id.tv).isEnabled());
        pop.getRootView().findViewById(R.id.tv_comfirm).performClick();
        assertEquals("停机", text(list, R.id.tv_status));
        waitFor(() -> asList("物流园屋顶电站").equals(texts(rv, R.id.tv)));

        // The station is passed as the data extra; its id proves that the filtered row was sent
        // and not the first seeded station.
        row(rv, 0).performClick();
        Intent page = waitForStarted(list);
        assertEquals(NewStationActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("103", ((StationBean) page.getSerializableExtra("data")).getId());

        EditText search = list.findViewById(R.id.ed_search);
        search.setText("电子");
        // The search runs on the keyboard's search action, not on each text change. Combined with
        // the stopped status still selected, no station matches, so the list ends empty.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
    }

    /**
     * The district account opens the list from the dashboard's rl view, and the started intent
     * carries a status. The list applies that status at once and hides the area list. Choosing the
     * first status entry then widens the list to that account's two stations.
     */
    @Test
    public void stationListTakesTheStatusExtraAndTheStoredArea() {
        StationListActivity list = openList("district", "District@123", R.id.rl);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor(() -> asList("印染厂屋顶电站").equals(texts(rv, R.id.tv)));
        assertEquals(View.GONE, list.findViewById(R.id.recyclerView_area).getVisibility());
        waitFor(() -> "通讯异常".equals(text(list, R.id.tv_status)));
        RecyclerView pop = openStatusPopup(list);
        // Six entries: the all-statuses entry followed by five statuses.
        assertEquals(6, pop.getAdapter().getItemCount());
        assertTrue(row(pop, 2).findViewById(R.id.tv).isEnabled());
        row(pop, 0).performClick();
        waitFor(() -> row(pop, 0) != null && row(pop, 0).findViewById(R.id.tv).isEnabled());
        pop.getRootView().findViewById(R.id.tv_comfirm).performClick();
        waitFor(() -> asList("制衣厂屋顶电站", "印染厂屋顶电站").equals(texts(rv, R.id.tv)));
    }

    /** Opened without a status extra, the popup selects 全部状态. */
    @Test
    public void stationListWithoutStatusSelectsAllStatuses() {
        signIn("admin", "Admin@123");
        StationListActivity list = Robolectric.buildActivity(StationListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StationListActivity.class)).setup().get();
        RecyclerView pop = openStatusPopup(list);
        assertTrue(row(pop, 0).findViewById(R.id.tv).isEnabled());
    }

    /** A tab switched while a trend is under way, or after one failed, loads its own. */
    @Test
    public void trendTabsDrawTheirOwnPeriodAfterPendingOrFailedLoads() {
        // Two quick tab switches must leave the year chart with the year's twelve entries. The
        // seeded capacity is then set to a non-number while the month tab loads. After it is
        // restored, the day tab must still draw its 24 hours.
        NewStationActivity page = openStation();
        View tabs = page.findViewById(R.id.tablayout);
        Chart<?> day = page.findViewById(R.id.bar_day);
        Chart<?> year = page.findViewById(R.id.bar1);
        clickText(tabs, "月");
        clickText(tabs, "年");
        // count is -1 while the chart has no data set, so this waits for any drawn year before
        // checking that it has twelve entries.
        waitFor(() -> count(year) != -1);
        assertEquals(12, count(year));
        JsonObject station = server.seed().getAsJsonArray("stations").get(0).getAsJsonObject();
        JsonElement capacity = station.get("installedCapacity");
        station.addProperty("installedCapacity", "none");
        clickText(tabs, "月");
        settle();
        station.add("installedCapacity", capacity);
        clickText(tabs, "日");
        waitFor(() -> count(day) == 24);
    }

    /**
     * Checks the header values with their units, the inverter counts, the 24 hourly entries of
     * both day charts, and the month and year charts against today's date.
     */
    @Test
    public void stationPageShowsStatusPowerEnergyAndInverters() {
        NewStationActivity page = openStation();
        assertEquals(asList("制衣厂屋顶电站", "500kW", "212.4kW", "1.65MWh", "2.69GWh"), asList(text(page, R.id.tv_name),
                text(page, R.id.tv_zhuang), text(page, R.id.tv_dayPower), text(page, R.id.tv_dayElectricity),
                text(page, R.id.tv_cumulativeElectricity)));
        waitFor(() -> "100%".equals(text(page, R.id.tv_per)));
        assertEquals(asList("2台", "0台", "0%"), asList(text(page, R.id.tv_inverter), text(page, R.id.tv_inverter4),
                text(page, R.id.tv_per4)));
        Chart<?> line = page.findViewById(R.id.chartLine);
        Chart<?> day = page.findViewById(R.id.bar_day);
        waitFor(() -> count(line) == 24 && count(day) == 24);

        Chart<?> month = page.findViewById(R.id.bar);
        clickText(page.findViewById(R.id.tablayout), "月");
        waitFor(() -> count(month) == LocalDate.now().lengthOfMonth());
        assertEquals(View.VISIBLE, month.getVisibility());
        assertEquals(LocalDate.now().toString().substring(0, 7), text(page, R.id.tv_time));
        // Today's bar (index day-1) must hold energy. On any day but the last, the next bar must
        // be zero, so future days stay empty. For example, on the 10th of a 30-day month, entry 9
        // is positive and entry 10 is 0.
        assertTrue(y(month, LocalDate.now().getDayOfMonth() - 1) > 0);
        if (LocalDate.now().getDayOfMonth() < LocalDate.now().lengthOfMonth()) {
            assertEquals(0f, y(month, LocalDate.now().getDayOfMonth()), 0f);
        }

        Chart<?> year = page.findViewById(R.id.bar1);
        clickText(page.findViewById(R.id.tablayout), "年");
        waitFor(() -> count(year) == 12);
        // Confirming the picker without turning it keeps the current year, which tv_time must then
        // show.
        page.findViewById(R.id.tv_time).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(LocalDate.now().getYear() + "", text(page, R.id.tv_time));
        waitFor(() -> count(year) == 12 && y(year, 0) > 0);

        // rb1 switches the page to its inverter list and hides ll_h.
        page.findViewById(R.id.rb1).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.ll_h).getVisibility());
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        waitFor(() -> asList("1#逆变器", "2#逆变器").equals(texts(rv, R.id.tv_name)));
        assertEquals("组串4低效", text(row(rv, 0), R.id.tv_tip));
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.tv_tip).getVisibility());
        // Each inverter row nests its own list of string currents, and the fourth, lowest current
        // must use the new_1 colour.
        RecyclerView strings = row(rv, 0).findViewById(R.id.recyclerView_in);
        assertEquals(asList("8.6A", "8.4A", "8.7A", "3.1A"), texts(strings, R.id.tv));
        assertEquals(page.getResources().getColor(R.color.new_1),
                ((TextView) row(strings, 3).findViewById(R.id.tv)).getCurrentTextColor());
    }

    /**
     * Ten copies of the second inverter make twelve rows, enough that scrolling to the last one
     * releases the first row's view. Scrolled back, row 0 must be bound with its own visible tip,
     * not with the hidden tip of a copy.
     */
    @Test
    public void inverterRowShowsItsOwnTipAfterRecycling() {
        JsonArray inverters = server.seed().getAsJsonArray("inverters");
        JsonObject plain = inverters.get(1).getAsJsonObject();
        // Each copy gets its own name and jiancedianId so the added rows are distinct items.
        for (int i = 3; i <= 12; i++) {
            JsonObject copy = plain.deepCopy();
            copy.addProperty("name", i + "#逆变器");
            copy.addProperty("jiancedianId", "INV-101-" + i);
            inverters.add(copy);
        }
        NewStationActivity page = openStation();
        page.findViewById(R.id.rb1).performClick();
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 12 && row(rv, 0) != null);
        rv.scrollToPosition(11);
        // Waits until row 0 is no longer laid out, proving its holder was released before the
        // scroll back.
        waitFor(() -> row(rv, 11) != null && row(rv, 0) == null);
        rv.scrollToPosition(0);
        waitFor(() -> row(rv, 0) != null);
        View tip = row(rv, 0).findViewById(R.id.tv_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("组串4低效", ((TextView) tip).getText().toString());
    }

    @Test
    public void stationDetailShowsFieldsDevicesAndTrend() {
        // Builds the detail from the same station bean the list puts in its intent, without
        // opening the station page.
        StationBean bean = (StationBean) openStationIntent().getSerializableExtra("data");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationDetailActivity.class).putExtra("data", bean);
        StationDetailActivity detail = Robolectric.buildActivity(StationDetailActivity.class, intent).setup().get();
        assertEquals(asList("制衣厂分布式光伏项目", "1.65", "MWh", "2.69", "GWh", "1072.63", "174.68", "示例制衣厂"),
                asList(text(detail, R.id.tv3), text(detail, R.id.tv_num), text(detail, R.id.tv_unit),
                        text(detail, R.id.tv_num3), text(detail, R.id.tv_unit3), text(detail, R.id.tv_num4),
                        text(detail, R.id.tv_num7), text(detail, R.id.tv_com)));
        assertEquals(View.GONE, detail.findViewById(R.id.group).getVisibility());
        // ll21 toggles the group of extra fields and switches tv_an between its expand and
        // collapse labels.
        detail.findViewById(R.id.ll21).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.group).getVisibility());
        assertEquals("点击收起", text(detail, R.id.tv_an));
        detail.findViewById(R.id.ll21).performClick();
        assertEquals("点击展开更多", text(detail, R.id.tv_an));
        assertEquals(View.GONE, detail.findViewById(R.id.group).getVisibility());

        RecyclerView rv = detail.findViewById(R.id.recyclerView);
        // The device summary shows one row per device type, each with two counts.
        waitFor(() -> asList("采集器", "逆变器", "电表").equals(texts(rv, R.id.tv_title)));
        assertEquals(asList("1", "2", "2"), texts(rv, R.id.tv_num_all));
        assertEquals(asList("1", "2", "2"), texts(rv, R.id.tv_num));

        Chart<?> line = detail.findViewById(R.id.chart);
        waitFor(() -> count(line) == 24);
        Chart<?> year = detail.findViewById(R.id.bar1);
        clickText(detail.findViewById(R.id.tablayout), "年");
        waitFor(() -> count(year) == 12);
        assertEquals(View.VISIBLE, year.getVisibility());
        detail.findViewById(R.id.tv_time).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(LocalDate.now().getYear() + "", text(detail, R.id.tv_time));
        waitFor(() -> count(year) == 12 && y(year, 0) > 0);
    }

    /**
     * A company account gets a station tab inside the main screen. The tab shows that account's
     * station with the same charts, time picker and inverter list as the station page.
     */
    @Test
    public void companyTabShowsTheAccountsStation() {
        MainActivity main = signInToMain("company", "Company@123");
        View tab = stationTab(main);
        assertEquals(asList("制衣厂屋顶电站", "500kW", "3.3kWh"), asList(text(tab, R.id.tv_name),
                text(tab, R.id.tv_zhuang), text(tab, R.id.tv_dayPerCapacity)));
        waitFor(() -> "2台".equals(text(tab, R.id.tv_inverter)) && "100%".equals(text(tab, R.id.tv_per)));
        Chart<?> line = tab.findViewById(R.id.chartLine);
        Chart<?> month = tab.findViewById(R.id.bar);
        waitFor(() -> count(line) == 24);
        clickText(tab.findViewById(R.id.tablayout), "月");
        waitFor(() -> count(month) == LocalDate.now().lengthOfMonth() && y(month, 0) > 0);
        tab.findViewById(R.id.tv_time).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(LocalDate.now().toString().substring(0, 7), text(tab, R.id.tv_time));
        waitFor(() -> count(month) == LocalDate.now().lengthOfMonth());
        // two quick switches: the reply pending from 日 is not drawn as the year, and 年 is requested
        Chart<?> year = tab.findViewById(R.id.bar1);
        clickText(tab.findViewById(R.id.tablayout), "日");
        clickText(tab.findViewById(R.id.tablayout), "年");
        waitFor(() -> count(year) == 12);
        tab.findViewById(R.id.rb1).performClick();
        RecyclerView rv = tab.findViewById(R.id.recyclerView);
        waitFor(() -> asList("1#逆变器", "2#逆变器").equals(texts(rv, R.id.tv_name)));
        assertEquals("组串4低效", text(row(rv, 0), R.id.tv_tip));
    }

    @Test
    public void companyWithoutStationSeesTheEmptyHint() {
        // Empties stationIds of the seeded account at index 4, which this test relies on being the
        // company account. The tab then shows tv_null and hides both cards.
        server.seed().getAsJsonArray("accounts").get(4).getAsJsonObject().add("stationIds", new JsonArray());
        View tab = stationTab(signInToMain("company", "Company@123"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_null).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.cardview).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.cardview1).getVisibility());
    }

    /**
     * The overview totals four stations with per-status counts and ranks stations with progress
     * bars. Its area, data-type and area pickers reorder the ranking, and its shortcut views start
     * the station list and equipment list with a status extra.
     */
    @Test
    public void overviewShowsTotalsRankingAndOpensLists() {
        MainActivity main = signInToMain("admin", "Admin@123");
        clickText(main.getWindow().getDecorView(), "电站概览");
        OverViewActivity over = Robolectric.buildActivity(OverViewActivity.class, waitForStarted(main)).setup().get();
        waitFor(() -> "4".equals(text(over, R.id.tv_count)) && "33.33%".equals(text(over, R.id.tv_per)));
        assertEquals(asList("1", "1", "0", "1", "1"), asList(text(over, R.id.tv_count1), text(over, R.id.tv_count2),
                text(over, R.id.tv_count3), text(over, R.id.tv_count4), text(over, R.id.tv_count5)));
        assertEquals(asList("253.7kW", "1.8MW", "2.77MWh", "2台", "16.67%"), asList(text(over, R.id.tv_num),
                text(over, R.id.tv_num1), text(over, R.id.tv_num2), text(over, R.id.tv_inverter), text(over, R.id.tv_per4)));
        RecyclerView rank = over.findViewById(R.id.recyclerView);
        waitFor(() -> asList("制衣厂屋顶电站", "印染厂屋顶电站", "电子厂屋顶电站", "物流园屋顶电站").equals(texts(rank, R.id.tv)));
        assertEquals("3.3kW·h/kW", text(row(rank, 0), R.id.tv1));
        // Bar values are read in ranking order as whole numbers; the top station shows 100.
        assertEquals(asList(100, 82, 47, 0), progress(rank));

        RecyclerView areas = over.findViewById(R.id.recyclerView_area);
        waitFor(() -> asList("全市", "石岐区", "东区").equals(texts(areas, R.id.tv)));
        // Picking the third area narrows the ranking to that area's two stations.
        row(areas, 2).performClick();
        waitFor(() -> asList("电子厂屋顶电站", "物流园屋顶电站").equals(texts(rank, R.id.tv)));

        over.findViewById(R.id.tv_dataType).performClick();
        // Row 1 of the options dialog, confirmed, selects the month ranking on tv_dataType; on
        // tv_area it selects the first area after the city-wide entry.
        pick(1, R.id.tv_finish);
        assertEquals("月", text(over, R.id.tv_dataType));
        waitFor(() -> asList("物流园屋顶电站", "电子厂屋顶电站").equals(texts(rank, R.id.tv)));
        over.findViewById(R.id.tv_area).performClick();
        pick(1, R.id.tv_finish);
        assertEquals("石岐区", text(over, R.id.tv_area));
        waitFor(() -> asList("制衣厂屋顶电站", "印染厂屋顶电站").equals(texts(rank, R.id.tv)));
        assertEquals("43.67kW·h/kW", text(row(rank, 1), R.id.tv1));

        over.findViewById(R.id.tv3).performClick();
        Intent stations = waitForStarted(over);
        assertEquals(StationListActivity.class.getName(), stations.getComponent().getClassName());
        assertEquals("3", stations.getStringExtra("status"));
        over.findViewById(R.id.ll4).performClick();
        Intent equip = waitForStarted(over);
        assertEquals(EquipActivity.class.getName(), equip.getComponent().getClassName());
        assertEquals("5", equip.getStringExtra("status"));
    }

    /**
     * With the fourth seeded station's energy set to 0, that station's bar reads 0. In the third
     * area both stations have no energy, so the largest value is zero and every bar there must
     * still read 0.
     */
    @Test
    public void rankingOfAnAreaWithNoEnergyShowsEmptyBars() {
        server.seed().getAsJsonArray("stations").get(3).getAsJsonObject().addProperty("dayElectricity", 0);
        MainActivity main = signInToMain("admin", "Admin@123");
        clickText(main.getWindow().getDecorView(), "电站概览");
        OverViewActivity over = Robolectric.buildActivity(OverViewActivity.class, waitForStarted(main)).setup().get();
        RecyclerView rank = over.findViewById(R.id.recyclerView);
        waitFor(() -> rank.getAdapter().getItemCount() == 4 && row(rank, 3) != null);
        assertEquals(asList(100, 82, 0, 0), progress(rank));
        RecyclerView areas = over.findViewById(R.id.recyclerView_area);
        waitFor(() -> row(areas, 2) != null);
        row(areas, 2).performClick();
        waitFor(() -> rank.getAdapter().getItemCount() == 2 && row(rank, 1) != null);
        assertEquals(asList(0, 0), progress(rank));
    }

    /** The area picker before the areas have loaded selects nothing. */
    @Test
    public void overviewAreaPickerWithoutAreasSelectsNothing() {
        // Removing dicts from the seed leaves the area picker with no areas. Confirming row 0 must
        // change nothing, and the data-type picker must still work afterwards.
        server.seed().remove("dicts");
        MainActivity main = signInToMain("admin", "Admin@123");
        clickText(main.getWindow().getDecorView(), "电站概览");
        OverViewActivity over = Robolectric.buildActivity(OverViewActivity.class, waitForStarted(main)).setup().get();
        settle();
        over.findViewById(R.id.tv_area).performClick();
        pick(0, R.id.tv_finish);
        over.findViewById(R.id.tv_dataType).performClick();
        pick(1, R.id.tv_finish);
        assertEquals("月", text(over, R.id.tv_dataType));
    }

    /**
     * Labels come from each x-axis formatter and marker texts from tapping the chart. The station
     * page and the detail format month labels differently: x=4 gives 05 on one and 5日 on the
     * other.
     */
    @Test
    public void chartLabelsAndMarkersFollowTheData() throws Exception {
        NewStationActivity page = openStation();
        BarLineChartBase<?> line = page.findViewById(R.id.chartLine);
        BarLineChartBase<?> day = page.findViewById(R.id.bar_day);
        waitFor(() -> count(line) == 24 && count(day) == 24);
        assertEquals("08:00", label(line, 8));
        assertMarker(line, 12, "12:00", "实时功率" + y(line, 12) + "kW");
        assertEquals("05:00", label(day, 5));
        assertMarker(day, 12, "12:00", "发电量" + y(day, 12) + "kWh");
        BarLineChartBase<?> month = page.findViewById(R.id.bar);
        clickText(page.findViewById(R.id.tablayout), "月");
        // More than 27 entries means a whole month has loaded, whatever its length.
        waitFor(() -> count(month) > 27);
        assertEquals("05", label(month, 4));
        assertMarker(month, 0, "1日", "发电量" + y(month, 0) + "kWh");
        BarLineChartBase<?> year = page.findViewById(R.id.bar1);
        clickText(page.findViewById(R.id.tablayout), "年");
        waitFor(() -> count(year) == 12);
        assertEquals("12", label(year, 11));
        assertMarker(year, 0, "1月", "发电量" + y(year, 0) + "kWh");

        Intent intent = new Intent(page, StationDetailActivity.class).putExtra("data", page.getIntent().getSerializableExtra("data"));
        StationDetailActivity detail = Robolectric.buildActivity(StationDetailActivity.class, intent).setup().get();
        BarLineChartBase<?> dLine = detail.findViewById(R.id.chart);
        waitFor(() -> count(dLine) == 24);
        assertEquals("08:00", label(dLine, 8));
        assertMarker(dLine, 10, "10:00", "实时功率" + y(dLine, 10) + "kW");
        BarLineChartBase<?> dMonth = detail.findViewById(R.id.bar);
        clickText(detail.findViewById(R.id.tablayout), "月");
        waitFor(() -> count(dMonth) > 27);
        assertEquals("5日", label(dMonth, 4));
        BarLineChartBase<?> dYear = detail.findViewById(R.id.bar1);
        clickText(detail.findViewById(R.id.tablayout), "年");
        waitFor(() -> count(dYear) == 12);
        assertEquals("12月", label(dYear, 11));
        assertMarker(dYear, 1, "2月", "发电量" + y(dYear, 1) + "kWh");
    }

    // ---- helpers

    /** Signs in and opens the station list from the dashboard's view with the given id. */
    private StationListActivity openList(String account, String password, int homeView) {
        // The list is built from the intent the tapped dashboard view starts, so it receives
        // whatever extras that view adds.
        MainActivity main = signInToMain(account, password);
        main.findViewById(homeView).performClick();
        return Robolectric.buildActivity(StationListActivity.class, waitForStarted(main)).setup().get();
    }

    /** The intent the station list builds for its first row (制衣厂屋顶电站). */
    private Intent openStationIntent() {
        StationListActivity list = openList("admin", "Admin@123", R.id.tv1);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor(() -> ALL.equals(texts(rv, R.id.tv)));
        row(rv, 0).performClick();
        return waitForStarted(list);
    }

    private NewStationActivity openStation() {
        return Robolectric.buildActivity(NewStationActivity.class, openStationIntent()).setup().get();
    }

    /**
     * Looks inside each top fragment's child fragments for the StationFragment and waits until one
     * exists with a view, since the tab's fragments appear after the main screen is built.
     */
    private static View stationTab(MainActivity main) {
        Supplier<View> view = () -> {
            for (Fragment home : main.getSupportFragmentManager().getFragments()) {
                for (Fragment f : home.getChildFragmentManager().getFragments()) {
                    if (f instanceof StationFragment) {
                        return f.getView();
                    }
                }
            }
            return null;
        };
        waitFor(() -> view.get() != null);
        return view.get();
    }

    /**
     * Opens the status popup and returns its list once the list has rows. If the last row is not
     * laid out, the popup is dismissed and opened again, repeating until the whole list shows.
     */
    private static RecyclerView openStatusPopup(Activity activity) {
        activity.findViewById(R.id.tv_status).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView pop = popup.getContentView().findViewById(R.id.pop_recyclerview);
        waitFor(() -> pop.getAdapter().getItemCount() > 0);
        if (row(pop, pop.getAdapter().getItemCount() - 1) == null) {
            // Opened before the status dictionary arrived: the user closes it and opens it again.
            popup.dismiss();
            return openStatusPopup(activity);
        }
        return pop;
    }

    /** Turns the latest options picker to the given row and taps the button with the given id. */
    private static void pick(int index, int button) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(root, NumberPicker.class).setValue(index);
        root.findViewById(button).performClick();
    }

    /**
     * Returns null for a position with no laid-out holder; callers wait on that to know when rows
     * exist.
     */
    private static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The texts of one view in each row, in adapter order (null for a row not laid out). */
    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            out.add(row == null ? null : text(row, id));
        }
        return out;
    }

    /**
     * Unlike texts, this reads every row directly and throws if one is not laid out, so callers
     * wait for the last row first.
     */
    private static List<Integer> progress(RecyclerView rv) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((ProgressBar) row(rv, i).findViewById(R.id.progress)).getProgress());
        }
        return out;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void clickText(View root, String text) {
        find(root, TextView.class, text).performClick();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, null);
    }

    /**
     * Depth-first search that returns the first view of the given type whose text equals text; a
     * null text matches any view of the type. A non-null text assumes the type is a TextView,
     * because the cast requires it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Entry count of the first data set, or -1 when the chart has no data or no data sets, so
     * waits can tell a chart that has not loaded from an empty one.
     */
    private static int count(Chart<?> chart) {
        return chart.getData() == null || chart.getData().getDataSetCount() == 0 ? -1
                : chart.getData().getDataSetByIndex(0).getEntryCount();
    }

    /** The y value of the entry at x (the entries of these charts sit at x = their index). */
    private static float y(Chart<?> chart, int x) {
        // Scans the entries for an exact match on e.getX(); if no entry has that x, the test
        // fails.
        for (int i = 0; i < count(chart); i++) {
            Entry e = chart.getData().getDataSetByIndex(0).getEntryForIndex(i);
            if (e.getX() == x) {
                return e.getY();
            }
        }
        throw new AssertionError("no entry at " + x);
    }

    /**
     * Formats x with the axis formatter directly, without drawing the chart.
     */
    private static String label(BarLineChartBase<?> chart, float x) {
        return chart.getXAxis().getValueFormatter().getFormattedValue(x);
    }

    /** Taps the chart above the entry at x and checks the two texts of its marker. */
    private static void assertMarker(BarLineChartBase<?> chart, float x, String label, String value) throws Exception {
        // Maps x onto the screen assuming the plot runs from 40dp (8dp without a left axis) to 8dp
        // before the right edge, spread linearly over the axis range. On an axis from 0 to 23,
        // x=12 falls just past the middle of that span.
        float density = chart.getResources().getDisplayMetrics().density;
        float left = chart.getAxisLeft().isEnabled() ? 40 * density : 8 * density;
        float right = chart.getWidth() - 8 * density;
        XAxis axis = chart.getXAxis();
        float px = left + (x - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * (right - left);
        // A down and an up at the same point and time form a tap, which the chart turns into a
        // highlight that fills its marker.
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, chart.getHeight() / 2f, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, px, chart.getHeight() / 2f, 0));
        // Reads Chart's private marker field by reflection and treats it as a View, so its two
        // text fields can be checked.
        Field field = Chart.class.getDeclaredField("marker");
        field.setAccessible(true);
        View marker = (View) field.get(chart);
        assertEquals(label, text(marker, R.id.tvContent));
        assertEquals(value, text(marker, R.id.tvContent1));
    }
}
