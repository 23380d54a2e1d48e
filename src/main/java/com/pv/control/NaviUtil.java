/*
 * Opens navigation or a map marker in an installed map app (Baidu Maps, AMap or Tencent Maps)
 * through each app's URI scheme and an ACTION_VIEW intent. startNavi tries the apps in that fixed
 * order and stops at the first one whose intent resolves. showMapMark instead lists the installed
 * apps in a MaterialDialog and calls the matching showMark method. Locations are passed as {lat,
 * lon}. The showMark methods treat them as BD-09 and convert them to GCJ-02 with BD2GCJ for AMap
 * and Tencent.
 */
package com.pv.control;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

public class NaviUtil {
    /**
     * Sent as the src, sourceApplication or referer parameter; the Tencent route URI without a
     * location sends the app's package name instead.
     */
    private static final String SRC = "andr.example.PvOperation";
    private static final String TAG = "navigation";
    /**
     * 百度地图包名
     */
    private static final String BD = "com.baidu.BaiduMap";
    /**
     * 高德地图包名
     */
    private static final String GD = "com.autonavi.minimap";
    /**
     * 腾讯地图包名
     */
    private static final String TX = "com.tencent.map";

    /**
     * BD-09 偏移所用的 π * 3000 / 180
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * Shared static state that each showMapMark call clears and rebuilds.
     */
    private static final ArrayList<String> apps = new ArrayList<>();
    private static final ArrayList<String> mapPackages = new ArrayList<>();


    /**
     * 判断手机是否安装百度地图、高德地图、腾讯地图其一，然后发起导航
     *
     * @param context
     * @param address 目的地地址名或名称
     * @return true说明调用起客户端，false说明没有安装客户端
     */
    public static boolean startNavi(Context context, String address,double... location) {
        // A null or empty address returns false before any app is checked.
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        // Set to true only once an intent has been started, which also skips the apps after it.
        boolean isInstalled = false;
        if (isPackageInstalled(context, BD)) {
            // 创建Intent
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // With exactly two values the route targets location[0] as latitude and location[1] as
            // longitude, passed unconverted, and coord_type=bd09ll marks them as BD-09. Any other
            // count routes by the name alone.
            if(location!=null&&location.length==2){
                intent.setData(Uri.parse("baidumap://map/direction?destination=name:" + Uri.encode(address) +
                        "|latlng:"+ location[0] +"," + location[1] + "|addr:" + Uri.encode(address) +
                        "&coord_type=bd09ll&mode=driving&index=0&target=1&" + "src=" + SRC));
            }else {
                intent.setData(Uri.parse("baidumap://map/direction?destination=" + Uri.encode(address) +
                        "&coord_type=bd09ll&mode=driving&index=0&target=1&" + "src=" + SRC));
            }
            // 验证是否ok
            if ((intent.resolveActivity(context.getPackageManager()) != null)) {

                context.startActivity(intent);
                isInstalled = true;
            }
        }

        if (!isInstalled // 百度调起失败则调用 高德地图
                && isPackageInstalled(context, GD)) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // dlat and dlon take location[0] and location[1] unchanged.
            if(location!=null&&location.length==2){
                intent.setData(Uri.parse("androidamap://route?sourceApplication=" +
                        SRC + "&sname=我的位置&dlat=" +location[0] + "&dlon=" + location[1]+"&dname=" + Uri.encode(address)
                        + "&dev=0&m=0&t=0"));
            }else {
                intent.setData(Uri.parse("androidamap://route?sourceApplication=" +
                        SRC + "&sname=我的位置&dname=" + Uri.encode(address) + "&dev=0&m=0&t=0"));

            }
            // 验证是否ok
            if ((intent.resolveActivity(context.getPackageManager()) != null)) {
                context.startActivity(intent);
                isInstalled = true;
            }
        }

        if (!isInstalled // 高德调起失败则调用腾讯地图
                && isPackageInstalled(context, TX)) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            if(location!=null&&location.length==2){
                intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&from=我的位置&to=" +
                        Uri.encode(address) + "&tocoord=" + location[0]+","+ location[1] +"&referer=" + SRC));
            }else{
                // Without a location this route also adds policy=0.
                intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&from=我的位置&" +
                        "to=" + Uri.encode(address) + "&policy=0&referer=" + context.getPackageName()));

            }
            // 验证是否ok
            if ((intent.resolveActivity(context.getPackageManager()) != null)) {
                context.startActivity(intent);
                isInstalled = true;
            }
        }
        // false when no app is installed, or when none of the built intents resolves to an
        // activity.
        return isInstalled;
    }

    /**
     * apps and mapPackages are static and cleared on every call. apps gets one label per installed
     * package, in mapPackages order. The label at index 0, 1 or 2 must stay paired with BD, GD or TX.
     */
    public static void showMapMark(final Context mContext, final String address, final double... location) {
        mapPackages.clear();
        apps.clear();
        mapPackages.add(BD);
        mapPackages.add(GD);
        mapPackages.add(TX);
        for (int i = 0; i < mapPackages.size(); i++) {
            if (NaviUtil.isPackageInstalled(mContext, mapPackages.get(i))) {
                if (i == 0) {
                    apps.add("百度地图");
                } else if (i == 1) {
                    apps.add("高德地图");
                } else {
                    apps.add("腾讯地图");
                }
            }
        }
        // The lists are rebuilt before this check; with fewer than two coordinates a toast appears
        // and no dialog opens.
        if (location.length < 2) {
            Toast.makeText(mContext, "坐标异常", Toast.LENGTH_SHORT).show();
            return;
        }
        new MaterialDialog.Builder(mContext)
                .title("地图选择")
                .items(apps.toArray(new String[0]))
                .itemsGravity(GravityEnum.CENTER)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        Log.d(TAG, "onSelection: "+text);
                        // The choice is matched by its label text; any label other than the first
                        // two falls through to Tencent.
                        if (text.equals("百度地图")) {
                            boolean success = NaviUtil.showMarkBD(mContext, address, location);
                            if (!success) {
                                Toast.makeText(mContext, "调用百度地图失败", Toast.LENGTH_SHORT).show();
                            }
                        } else if (text.equals("高德地图")) {
                            boolean success = NaviUtil.showMarkGD(mContext, address, location);
                            if (!success) {
                                Toast.makeText(mContext, "调用高德地图失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            boolean success = NaviUtil.showMarkTX(mContext, address, location);
                            if (!success) {
                                Toast.makeText(mContext, "调用腾讯地图失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * 调用百度地图显示标记
     *
     * @param address 中文坐标点名称，用于显示
     * @param loc     百度坐标点 (BD-09坐标系)
     * @return
     */
    public static boolean showMarkBD(Context context, String address, double... loc) {
        if (isPackageInstalled(context, BD)) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // loc[0] and loc[1] go into the URI unchanged as BD-09, and both title and content
            // carry the encoded address.
            intent.setData(Uri.parse("baidumap://map/marker?location="
                    + loc[0] + "," + loc[1]
                    + "&title=" + Uri.encode(address) + "&content=" + Uri.encode(address)
                    + "&traffic=on"
                    + "&src=" + SRC));
            if (tryStartIntent(context, intent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 调用高德地图显示标记
     *
     * @param address 中文坐标点名称，用于显示
     * @param loc     百度坐标点 (BD-09坐标系)，转换为GCJ-02后使用
     * @return
     */
    public static boolean showMarkGD(Context context, String address, double... loc) {
        // The conversion runs before the install check, so loc needs at least two values even when
        // AMap is absent.
        double[] gcj = BD2GCJ(loc);
        if (isPackageInstalled(context, GD)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("androidamap://viewMap?poiname=" + Uri.encode(address)
                    + "&lat=" + gcj[0] + "&lon=" + gcj[1]
                    + "&dev=0&sourceApplication=" + SRC));
            if (tryStartIntent(context, intent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the intent only if an activity resolves it; any exception from resolving or starting
     * is swallowed and reported as false.
     */
    private static boolean tryStartIntent(Context context, Intent intent) {
        try {
            if ((intent.resolveActivity(context.getPackageManager()) != null)) {
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * 调用腾讯地图显示标记
     *
     * @param address 中文坐标点名称，用于显示
     * @param loc     百度坐标点 (BD-09坐标系)，转换为GCJ-02后使用
     * @return
     */
    public static boolean showMarkTX(Context context, String address, double... loc) {
        // Same order as showMarkGD: convert, then check the install, then start through
        // tryStartIntent.
        double[] gcj = BD2GCJ(loc);
        if (isPackageInstalled(context, TX)) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("qqmap://map/marker?marker=coord:"
                    + gcj[0] + "," + gcj[1] + ";title:"
                    + Uri.encode(address) + ";addr:" + Uri.encode(address)
                    + "&referer=" + "YOUR_TENCENT_MAP_KEY"));
            if (tryStartIntent(context, intent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否安装了指定包名的应用
     *
     * @return true已安装，false未安装
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        // getPackageInfo throws NameNotFoundException for a package it cannot find; the catch
        // prints it and pInfo stays null, so the result is false.
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo != null;
    }


    /**
     * 百度坐标系 (BD-09) 与 火星坐标系 (GCJ-02)的转换
     * 即 百度 转 谷歌、高德
     *
     * @param bdLatLon {lat, lon}
     * @return {lat, lon}
     */
    public static double[] BD2GCJ(double[] bdLatLon) {
        // Removes the offsets (0.0065 from longitude, 0.006 from latitude), then undoes the small
        // radius and angle tweaks in polar form. Example: {0.006, 0.0065} gives x = y = 0, so z =
        // 0 and the result is {0, 0}.
        double x = bdLatLon[1] - 0.0065, y = bdLatLon[0] - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gcjLon = z * Math.cos(theta);
        double gcjLat = z * Math.sin(theta);
        return new double[]{gcjLat, gcjLon};
    }

    /**
     * 火星坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换
     * 即谷歌、高德 转 百度
     *
     * @param gcjLatLon {lat, lon}
     * @return {lat, lon}
     */
    public static double[] GCJ2BD(double[] gcjLatLon) {
        // Reverse of BD2GCJ: tweaks the radius and angle in polar form, then adds the offsets.
        // Example: {0, 0} gives z = 0, so the result is {0.006, 0.0065}, which BD2GCJ maps back to
        // {0, 0}.
        double x = gcjLatLon[1], y = gcjLatLon[0];
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        double bdLon = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new double[]{bdLat, bdLon};
    }
}
