/*
 * Drives the alarm screens opened from the dashboard against the in-process backend. The list
 * tests tap the filter views tv, tv1 and tv2, pick rows in the popup window that opens, and wait
 * until the adapter count matches the filtered answer. The detail tests read the AMap marker by
 * reflection and register map apps with ShadowPackageManager, so the navigation dialog lists only
 * what is installed and each choice starts a URI in that app's scheme. The history test goes from
 * an order's detail to HisAlarmActivity. The static helpers have package access, so other tests in
 * the package can reuse them.
 */
package com.pv.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.pv.control.activity.AlarmActivity;
import com.pv.control.activity.AlarmDetailActivity;
import com.pv.control.activity.HisAlarmActivity;
import com.pv.control.activity.OrderActivity;
import com.pv.control.activity.OrderDetailActivity;
import com.pv.control.bean.AlarmBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Alarms: the list with its filters, the detail with map and navigation choice, the history. */
public class AlarmTest extends AppTest {


    @Test
    public void alarmListFiltersByGradeAndDatesAndOpensTheDetail() {
        AlarmActivity alarms = openAlarms("admin", "Admin@123");
        RecyclerView list = alarms.findViewById(R.id.recyclerView);
        // The list loads on another thread, hence the wait; five is the unfiltered count every
        // later filter starts from.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertTrue(shows(row(list, 0), "组串4电流偏低") && shows(row(list, 0), "制衣厂屋顶电站")
                && shows(row(list, 0), "3.1A") && shows(row(list, 0), "未处理"));
        assertTrue(shows(row(list, 3), "电网电压过高") && shows(row(list, 3), "已处理"));

        // Picking 紧急 in tv's popup narrows five rows to two, and the chosen label is written back
        // into tv.
        alarms.findViewById(R.id.tv).performClick();
        pick(popupRows(), "紧急");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("紧急", ((TextView) alarms.findViewById(R.id.tv)).getText().toString());

        alarms.findViewById(R.id.tv2).performClick();
        View form = popup().getContentView();
        // Start and end on the same day, applied on top of the 紧急 filter, leave a single row.
        pickDate(form.findViewById(R.id.tv_start), 2026, 12, 15);
        pickDate(form.findViewById(R.id.tv_end), 2026, 12, 15);
        form.findViewById(R.id.tv_comfirm).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(shows(row(list, 0), "采集器通讯中断"));

        // A row tap starts AlarmDetailActivity with that row's AlarmBean as the serialised "data"
        // extra.
        row(list, 0).performClick();
        Intent detail = shadowOf(alarms).getNextStartedActivity();
        assertEquals(AlarmDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("印染厂采集器", ((AlarmBean) detail.getSerializableExtra("data")).getCheckPointName());
    }

    @Test
    public void filterChoicesOfAllClearAndEndBeforeStartIsRefused() {
        AlarmActivity alarms = openAlarms("admin", "Admin@123");
        RecyclerView list = alarms.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        alarms.findViewById(R.id.tv1).performClick();
        pick(popupRows(), "设备故障");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Choosing 全部类型 after 设备故障 must drop the type filter entirely, bringing back all five
        // rows.
        alarms.findViewById(R.id.tv1).performClick();
        pick(popupRows(), "全部类型");
        waitFor(() -> list.getAdapter().getItemCount() == 5);

        alarms.findViewById(R.id.tv2).performClick();
        PopupWindow pop = popup();
        View form = pop.getContentView();
        pickDate(form.findViewById(R.id.tv_start), 2026, 12, 15);
        // The end date is one day before the start, so the confirm tap below must be refused.
        pickDate(form.findViewById(R.id.tv_end), 2026, 12, 14);
        form.findViewById(R.id.tv_comfirm).performClick();
        assertEquals("结束时间不能小于开始时间", waitForToast());
        // A refusal keeps the popup and its form showing, so the end date can be picked again in
        // the same form further down.
        assertTrue(pop.isShowing());
        // settle rather than waitFor, because there is no change to wait on here; the count must
        // stay five.
        settle();
        assertEquals(5, list.getAdapter().getItemCount());
        // the same day is in order: both alarms of the 15th
        pickDate(form.findViewById(R.id.tv_end), 2026, 12, 15);
        form.findViewById(R.id.tv_comfirm).performClick();
        // Two rows, not one as in the previous test: the type filter was cleared above and no
        // grade filter was chosen here.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Only a valid range closes the popup.
        assertFalse(pop.isShowing());
    }

    @Test
    public void alarmDetailShowsTypeLabelAndMarkerAndOffersInstalledMaps() throws Exception {
        AlarmDetailActivity detail = openDetail();
        assertTrue(shows(detail, "逆变器绝缘阻抗低") && shows(detail, "2#逆变器") && shows(detail, "0.05MΩ")
                && shows(detail, "东区起湾道99号") && shows(detail, "2026-12-14 16:40:00"));
        // Unlike the fields above, the type label is polled, so it may be filled in after setup
        // returns.
        waitFor(() -> shows(detail, "设备故障"));
        AMap map = ((MapView) detail.findViewById(R.id.mapView)).getMap();
        // The markers come from AMap's private markers field by reflection; index 0 must be the
        // alarm's own point.
        java.lang.reflect.Field field = AMap.class.getDeclaredField("markers");
        field.setAccessible(true);
        Marker marker = ((List<Marker>) field.get(map)).get(0);
        assertEquals(22.5102, marker.getPosition().latitude, 1e-9);
        assertEquals(113.4105, marker.getPosition().longitude, 1e-9);
        assertEquals(16f, map.getCameraPosition().zoom, 0f);
        assertEquals(22.5102, map.getCameraPosition().target.latitude, 1e-9);

        // Registers a package with a VIEW filter for the androidamap scheme, so 高德地图 becomes the
        // only choice offered.
        install("com.autonavi.minimap", "androidamap");
        detail.findViewById(R.id.tv_na).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("高德地图"), labels(dialog));
        choose(dialog, 0);
        // The started intent's data is the navigation URI; its host and query carry the address
        // name and the converted coordinates.
        Uri uri = shadowOf(detail).getNextStartedActivity().getData();
        assertEquals("viewMap", uri.getHost());
        assertEquals("东区起湾道99号", uri.getQueryParameter("poiname"));
        // BD-09 to GCJ-02 moves the point by about (-0.006, -0.0065)
        assertEquals(22.503868, Double.parseDouble(uri.getQueryParameter("lat")), 1e-6);
        assertEquals(113.404070, Double.parseDouble(uri.getQueryParameter("lon")), 1e-6);
    }

    @Test
    public void mapChoiceListsOnlyInstalledAppsAndKeepsLabelsWithTheirApps() {
        AlarmDetailActivity detail = openDetail();
        detail.findViewById(R.id.tv_na).performClick();
        // With no map app registered the dialog has no items; labels turns a null item list into
        // an empty one.
        assertEquals(0, labels((MaterialDialog) ShadowDialog.getLatestDialog()).size());

        install("com.baidu.BaiduMap", "baidumap");
        install("com.tencent.map", "qqmap");
        detail.findViewById(R.id.tv_na).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("百度地图", "腾讯地图"), labels(dialog));
        // Index 1 must launch the qqmap URI. This shows the labels stay aligned with their apps
        // when 高德地图 is not in the list.
        choose(dialog, 1);
        Uri tx = shadowOf(detail).getNextStartedActivity().getData();
        assertEquals("qqmap", tx.getScheme());
        // The Tencent link gets converted coordinates (22.5038…), while the Baidu link below
        // receives the stored 22.5102,113.4105 unchanged.
        assertTrue(tx.toString().contains("marker=coord:22.5038"));
        detail.findViewById(R.id.tv_na).performClick();
        choose((MaterialDialog) ShadowDialog.getLatestDialog(), 0);
        Uri bd = shadowOf(detail).getNextStartedActivity().getData();
        assertEquals("baidumap", bd.getScheme());
        assertEquals("22.5102,113.4105", bd.getQueryParameter("location"));

        // a point without both coordinates ends at the tip: no map is offered
        Dialog offered = ShadowDialog.getLatestDialog();
        // Called directly with a latitude only. assertSame compares against the dialog shown
        // before the call, so any new dialog would fail.
        NaviUtil.showMapMark(detail, "东区起湾道99号", 22.5102);
        assertEquals("坐标异常", ShadowToast.getTextOfLatestToast());
        assertSame(offered, ShadowDialog.getLatestDialog());
    }

    @Test
    public void historyFromAnOrderShowsTheAreasAlarmsWithTheirCompany() {
        // A district account is used here; its dashboard's tv4 starts OrderActivity, which is
        // expected to list two orders.
        MainActivity main = signInToMain("district", "District@123");
        home(main).findViewById(R.id.tv4).performClick();
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView orderList = orders.findViewById(R.id.recyclerView);
        waitFor(() -> orderList.getAdapter().getItemCount() == 2);
        row(orderList, 0).performClick();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        // tv_his on the order detail starts HisAlarmActivity, built here from the started intent.
        detail.findViewById(R.id.tv_his).performClick();
        HisAlarmActivity history = Robolectric.buildActivity(HisAlarmActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(shows(row(list, 0), "组串4电流偏低") && shows(row(list, 0), "示例制衣厂"));
        assertTrue(shows(row(list, 1), "采集器通讯中断") && shows(row(list, 1), "示例制衣厂"));
        // History rows show the company name and keep their group view hidden.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.group).getVisibility());
    }

    /**
     * Signs in, taps tv3 on the dashboard and builds AlarmActivity from the intent MainActivity
     * started.
     */
    private AlarmActivity openAlarms(String account, String password) {
        MainActivity main = signInToMain(account, password);
        home(main).findViewById(R.id.tv3).performClick();
        return Robolectric.buildActivity(AlarmActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The detail of the third alarm (逆变器绝缘阻抗低, station 103), opened from the list. */
    private AlarmDetailActivity openDetail() {
        AlarmActivity alarms = openAlarms("admin", "Admin@123");
        RecyclerView list = alarms.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // Waiting for all five rows first makes sure position 2 exists when row lays the list out.
        row(list, 2).performClick();
        return Robolectric.buildActivity(AlarmDetailActivity.class,
                shadowOf(alarms).getNextStartedActivity()).setup().get();
    }

    /** The dashboard tab; Robolectric's TabHost shows no tab until one is chosen. */
    static View home(MainActivity main) {
        ((FragmentTabHost) main.findViewById(R.id.fragmentTabHost)).setCurrentTab(0);
        // settle lets the tab's fragment attach before its view is looked up by the tag
        // twoFragment.
        settle();
        return main.getSupportFragmentManager().findFragmentByTag("twoFragment").getView();
    }

    /** Lays the list out and answers its row at the position. */
    static View row(RecyclerView list, int position) {
        // Measures the list at 1080 by 6000 pixels, tall enough for every row the tests reach,
        // because findViewByPosition returns only rows that have been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static PopupWindow popup() {
        // Returns the latest popup window shown anywhere in the application, so call it right
        // after the tap that opens one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static RecyclerView popupRows() {
        RecyclerView rows = popup().getContentView().findViewById(R.id.pop_recyclerview);
        // Requires more than one row before returning, so pick does not search a list that is
        // still filling.
        waitFor(() -> rows.getAdapter().getItemCount() > 1);
        return rows;
    }

    static void pick(RecyclerView rows, String label) {
        // Linear search by exact visible text. The first match is tapped, and no match fails the
        // test.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (shows(row(rows, i), label)) {
                row(rows, i).performClick();
                return;
            }
        }
        throw new AssertionError("no choice " + label);
    }

    /** Taps the date field, turns the picker's year, month and day columns and confirms. */
    static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), NumberPicker.class, columns);
        // Columns are taken as the first three NumberPickers found depth-first and are set in
        // year, month, day order.
        int[] values = {year, month, day};
        for (int i = 0; i < 3; i++) {
            NumberPicker column = columns.get(i);
            int old = column.getValue();
            column.setValue(values[i]);
            // setValue fires no change listener, so the listener is called by hand with the old
            // and new values, as a scroll would.
            shadowOf(column).getOnValueChangeListener().onValueChange(column, old, values[i]);
        }
        List<TextView> texts = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), TextView.class, texts);
        // Confirms through the TextView reading 确定; get() throws if the picker has none.
        texts.stream().filter(t -> "确定".contentEquals(t.getText())).findFirst().get().performClick();
    }

    private static <T> void collect(View view, Class<T> type, List<T> found) {
        // Depth-first with the parent before its children, so found keeps layout order.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** Installs a map app that opens its scheme's links. */
    private static void install(String pkg, String scheme) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        pm.installPackage(info);
        // Any activity name works here; resolving the link only needs a component that carries the
        // filter below.
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // The DEFAULT category is required for an implicit VIEW intent to resolve to this
        // activity.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(component, filter);
    }

    private static List<String> labels(MaterialDialog dialog) {
        List<String> labels = new ArrayList<>();
        // A dialog with no items yields an empty list instead of failing on null.
        for (CharSequence item : dialog.getItems() == null ? new ArrayList<CharSequence>() : dialog.getItems()) {
            labels.add(item.toString());
        }
        return labels;
    }

    private static void choose(MaterialDialog dialog, int position) {
        row(dialog.getRecyclerView(), position).performClick();
        // Idles the main looper so the click's callback, which starts the map app, runs before the
        // test reads the started intent.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
