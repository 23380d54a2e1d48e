// Stand-in for the app's server (not the real one): see the class comment below.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the app's server (not the real one): the data and the answers of the token-guarded
 * endpoints of BackendServer. Lists are filtered by the request fields (null or "" = no filter;
 * area = prefix, names = contains, the rest = equals; dates compare yyyy-MM-dd) and paged by the
 * query's pageNum/pageSize when sent. Figures are computed from the seed.
 * <p>
 * Curves: k(date) = 0.6 + 0.35 * (((y * 372 + m * 31 + d) * 37) % 100) / 100, f(h) = sin(pi * (h - 6)
 * / 12) for 6 &lt; h &lt; 18 else 0; power at hour h = cap * k * f(h) (kW); energy of hour h = cap * k
 * * (f(h) + f(h + 1)) / 2; energy of a day = the sum of its hours; of a month = the sum of its days
 * (days after today count as no data). cap = the station's installedCapacity, or for a deviceId the
 * station's capacity shared evenly among its inverters. Values are Strings with two decimals; points
 * after today are null.
 */
class Data {

    final JsonObject seed;

    Data(JsonObject seed) {
        this.seed = seed;
        JsonObject defaults = seed.getAsJsonObject("stationDefaults");
        for (JsonObject s : list("stations")) {
            for (Map.Entry<String, JsonElement> e : defaults.entrySet()) {
                if (!s.has(e.getKey())) {
                    s.add(e.getKey(), e.getValue());
                }
            }
            s.addProperty("stationId", str(s, "id"));
            double price = num(s, "unitPrice");
            for (String p : new String[]{"day", "month", "year", "cumulative"}) {
                s.addProperty(p + "Income", round(num(s, p + "Electricity") * price));
            }
            double perCapacity = round(num(s, "dayElectricity") / num(s, "installedCapacity"));
            s.addProperty("dayPerCapacity", perCapacity);
            s.addProperty("dayAverageHours", perCapacity);
        }
        for (JsonObject i : list("inverters")) {
            JsonObject s = station(str(i, "stationId"));
            join(i, s);
            i.addProperty("gfGatewayName", str(find("gateways", "gatewayId", str(i, "gfGatewayId")), "gatewayName"));
            for (String p : new String[]{"day", "month", "year", "cumulative"}) {
                i.addProperty(p + "Income", round(num(i, p + "Electricity") * num(s, "unitPrice")));
            }
            double max = 0;
            for (JsonElement e : i.getAsJsonArray("inverterStringData")) {
                max = Math.max(max, num(e.getAsJsonObject(), "ipv"));
            }
            for (JsonElement e : i.getAsJsonArray("inverterStringData")) {
                e.getAsJsonObject().addProperty("ipvStatus", num(e.getAsJsonObject(), "ipv") < max / 2 ? 2 : 1);
            }
        }
        for (String name : new String[]{"gateways", "alarms", "orders", "meters"}) {
            for (JsonObject o : list(name)) {
                join(o, station(str(o, "stationId")));
            }
        }
        JsonObject billing = seed.getAsJsonObject("billing");
        for (JsonObject c : list("checks")) {
            JsonObject s = station(str(c, "stationId"));
            String number = str(c, "yearMonth").replace("-", "") + str(s, "id");
            c.addProperty("checkName", str(s, "name") + str(c, "yearMonth") + "电费账单");
            c.addProperty("checkNumber", "ZD" + number);
            c.addProperty("settlementId", "JS" + number);
            c.add("gfMerchants", object("merchantsNumber", "SH" + str(s, "id")));
            c.add("gfBilling", billing);
            c.add("gfCustomer", object("customerName", str(s, "propertyOwnerUnit")));
            c.addProperty("area", str(s, "area"));
            if (!c.has("remark")) {
                c.add("remark", null);
            }
        }
        int n = 0;
        for (JsonObject t : list("settlements")) {
            JsonObject c = find("checks", "id", str(t, "checkId"));
            JsonObject s = station(str(c, "stationId"));
            n++;
            t.addProperty("settlementId", str(c, "settlementId"));
            t.addProperty("customerNumber", "KH" + str(s, "id") + String.format(Locale.ROOT, "%03d", n));
            t.addProperty("powerGenerationNumber", "FD" + str(s, "id") + "-" + n);
            t.addProperty("powerGenerationName", str(s, "name"));
            t.addProperty("electricityNumber", "YD" + str(s, "id") + "-" + n);
            t.addProperty("electricityName", str(s, "propertyOwnerUnit"));
            double total = 0;
            String[][] parts = {{"tip", "tipPrice"}, {"peak", "peakPrice"}, {"valley", "velleyPrice"}};
            for (String[] p : parts) {
                t.addProperty(p[0] + "Electricity", num(t, p[0]));
                t.addProperty(p[1], num(billing, p[1]));
                total += num(t, p[0]) * num(billing, p[1]);
            }
            t.addProperty("totalAmount", round(total));
        }
        for (JsonObject c : list("checks")) {
            List<JsonObject> rows = filter(list("settlements"), t -> str(c, "id").equals(str(t, "checkId")));
            if (!rows.isEmpty()) {
                c.addProperty("totalAmount", round(rows.stream().mapToDouble(t -> num(t, "totalAmount")).sum()));
            }
        }
    }

    /** seed.json from the classpath, else from stubs/backend/seed.json under the working folder. */
    static JsonObject loadSeed() throws IOException {
        try (InputStream in = Data.class.getResourceAsStream("/seed.json")) {
            String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Paths.get("stubs/backend/seed.json"));
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }

    JsonObject account(String name) {
        return name == null ? null : find("accounts", "account", name);
    }

    /** The data answer of a token-guarded endpoint; null for an unknown path. */
    JsonElement answer(String path, JsonObject req, JsonObject account, Map<String, String> query) {
        switch (path) {
            case "/api/api/user/v1":
                JsonObject user = new JsonObject();
                for (String k : new String[]{"userId", "account", "roleName", "area"}) {
                    user.add(k, account.get(k));
                }
                return ok(user);
            case "/api/app/person/getStationByAccount":
                JsonArray accounts = new JsonArray();
                for (JsonObject s : filter(list("stations"), s -> own(account, str(s, "id")))) {
                    JsonObject a = new JsonObject();
                    for (String k : new String[]{"id", "name", "installedCapacity", "dayPower", "dayPerCapacity",
                            "dayElectricity", "cumulativeElectricity"}) {
                        a.add(k, s.get(k));
                    }
                    accounts.add(a);
                }
                return ok(accounts);
            case "/api/alarm/getAlarmGrade":
                return ok(seed.get("grades"));
            case "/api/alarm/getAlarmType":
                return ok(seed.get("alarmTypes"));
            case "/api/select/getOperationsStaff":
                JsonArray staff = new JsonArray();
                for (JsonObject a : filter(list("accounts"), a -> "运维人员".equals(str(a, "roleName")))) {
                    JsonObject u = object("user_name", str(a, "userName"));
                    u.add("user_id", a.get("userId"));
                    staff.add(u);
                }
                return ok(staff);
            case "/api/select/getDicData":
                JsonArray dict = new JsonArray();
                JsonElement entries = seed.getAsJsonObject("dicts").get(String.valueOf(str(req, "dictType")));
                for (JsonElement e : entries == null ? new JsonArray() : entries.getAsJsonArray()) {
                    JsonObject d = object("dictLabel", e.getAsJsonArray().get(0).getAsString());
                    d.addProperty("dictValue", e.getAsJsonArray().get(1).getAsString());
                    dict.add(d);
                }
                return ok(dict);
            case "/api/app/notic/list":
                return ok(page(seed.getAsJsonArray("notices"), query));
            case "/api/app/index/stationOverview":
                return ok(summary(str(req, "area")));
            case "/api/app/station/stationOverview":
                return ok(summary(str(account, "area")));
            case "/api/app/station/stationStatistical":
                JsonObject sum = summary(str(req, "area"));
                JsonObject top = new JsonObject();
                for (String k : new String[]{"dayElectricity", "cumulativeElectricity", "power", "installedCapacityAll"}) {
                    top.add(k, sum.get(k));
                }
                return ok(top);
            case "/api/app/station/getStationList":
                return ok(page(array(filter(list("stations"), s -> area(req, s) && eq(req, "stationStatus", s, "stationStatus")
                        && has(req, "stationName", s, "name"))), query));
            case "/api/app/inverter/list":
                return ok(page(array(inverters(req, null)), query));
            case "/api/app/customerStation/inverterlist":
                return ok(page(array(inverters(req, account)), query));
            case "/api/app/inverter/getInverterStatusStatistical":
                return ok(statusCounts(inverters(req, null), "inverterStatus", "inverterNum"));
            case "/api/app/customerStation/getInverterStatusStatistical":
                return ok(statusCounts(inverters(req, account), "inverterStatus", "inverterNum"));
            case "/api/app/gateWay/list":
                return ok(page(array(filter(list("gateways"), g -> eq(req, "brand", g, "brand")
                        && eq(req, "gatewayStatus", g, "gateWayStatus") && eq(req, "gatewayType", g, "gatewayType")
                        && area(req, g) && has(req, "gatewayName", g, "gatewayName")
                        && has(req, "stationName", g, "stationName"))), query));
            case "/api/app/station/getDayPerCapacityList":
                String period = "2".equals(str(req, "dateType")) ? "month" : "3".equals(str(req, "dateType")) ? "year" : "day";
                JsonArray ranking = new JsonArray();
                List<JsonObject> stations = filter(list("stations"), s -> area(req, s));
                stations.sort(Comparator.comparingDouble(s -> -num(s, period + "Electricity") / num(s, "installedCapacity")));
                for (JsonObject s : stations) {
                    JsonObject c = object("name", str(s, "name"));
                    c.addProperty("dayPerCapacity", round(num(s, period + "Electricity") / num(s, "installedCapacity")));
                    ranking.add(c);
                }
                return ok(ranking);
            case "/api/app/station/getDeviceStatistical":
                String id = str(req, "id");
                JsonArray rows = new JsonArray();
                rows.add(deviceRow("采集器", list("gateways"), id, "gateWayStatus", "1", "0", "2"));
                rows.add(deviceRow("逆变器", list("inverters"), id, "inverterStatus", "1", "2,4", "3,5"));
                rows.add(deviceRow("电表", list("meters"), id, "status", "1", "0", "2"));
                JsonObject bo = new JsonObject();
                bo.add("data", rows);
                return bo;
            case "/api/app/station/getTrendStatistical":
                return ok(chart(req, null, !"1".equals(typeOf(req)), typeOf(req)));
            case "/api/app/customerStation/getTrendStatistical":
                return ok(chart(req, account, !"1".equals(typeOf(req)), typeOf(req)));
            case "/api/app/station/getPowerTrendStatistical":
                return ok(chart(req, null, false, "1"));
            case "/api/app/customerStation/getPowerTrendStatistical":
                return ok(chart(req, account, false, "1"));
            case "/api/app/station/getElectricityTrendStatistical":
                return ok(chart(req, null, true, typeOf(req)));
            case "/api/app/customerStation/getElectricityTrendStatistical":
                return ok(chart(req, account, true, typeOf(req)));
            case "/api/app/alarm/list":
                List<JsonObject> alarms = filter(list("alarms"), a -> eq(req, "grade", a, "grade")
                        && eq(req, "alarmType", a, "alarmType") && has(req, "stationName", a, "stationName")
                        && has(req, "checkPointName", a, "checkPointName") && dates(req, str(a, "updateTime")) && area(req, a));
                alarms.sort(Comparator.comparing((JsonObject a) -> str(a, "updateTime")).reversed());
                return ok(page(array(alarms), query));
            case "/api/app/workOrder/list":
                List<JsonObject> orders = filter(list("orders"), o -> eq(req, "workStatus", o, "workStatus")
                        && eq(req, "grade", o, "grade") && eq(req, "userId", o, "userId")
                        && dates(req, str(o, "generateDate")) && has(req, "jianCeDianName", o, "jianCeDianName")
                        && has(req, "stationName", o, "stationName") && area(req, o));
                orders.sort(Comparator.comparing((JsonObject o) -> str(o, "generateDate")).reversed());
                return ok(page(array(orders), query));
            case "/api/app/workOrder/edit":
                JsonObject order = find("orders", "id", str(req, "id"));
                if (order == null) {
                    return BackendServer.envelope(500, "工单不存在", null);
                }
                order.addProperty("feedback", str(req, "feedback"));
                order.addProperty("workStatus", "1");
                order.addProperty("updataTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                return BackendServer.envelope(200, "处理成功", null);
            case "/api/app/check/list":
                List<JsonObject> checks = filter(list("checks"), c -> visible(account, c));
                checks.sort(Comparator.comparing((JsonObject c) -> str(c, "yearMonth")).reversed()
                        .thenComparing(c -> str(c, "id")));
                return ok(page(array(checks), query));
            case "/api/app/check/getGfSettlemenList":
                return ok(page(array(filter(list("settlements"), t -> str(t, "settlementId").equals(query.get("id")))), query));
            case "/api/app/check/checkStatisticalByMonth":
                List<JsonObject> inArea = filter(list("checks"), c -> area(req, c));
                String year = inArea.stream().map(c -> str(c, "yearMonth").substring(0, 4)).max(String::compareTo)
                        .orElse(String.valueOf(LocalDate.now().getYear()));
                JsonArray amount = new JsonArray();
                for (int m = 1; m <= 12; m++) {
                    String ym = year + String.format(Locale.ROOT, "-%02d", m);
                    List<JsonObject> month = filter(inArea, c -> ym.equals(str(c, "yearMonth")));
                    amount.add(month.isEmpty() ? null : two(month.stream().mapToDouble(c -> num(c, "totalAmount")).sum()));
                }
                JsonObject statis = new JsonObject();
                statis.add("amount", amount);
                return ok(statis);
            case "/api/app/check/checkStatusStatistical":
                List<JsonObject> area = filter(list("checks"), c -> area(req, c));
                JsonObject pie = new JsonObject();
                pie.addProperty("beenSettled", filter(area, c -> "3".equals(str(c, "checkStatus"))).size());
                pie.addProperty("hasBeenSubmit", filter(area, c -> "2".equals(str(c, "checkStatus"))).size());
                pie.addProperty("takeSubmit", filter(area, c -> "1".equals(str(c, "checkStatus"))).size());
                return ok(pie);
            case "/api/app/check/confirmCheck":
                JsonObject check = find("checks", "id", str(req, "id"));
                if (check == null || !visible(account, check)) {
                    return BackendServer.envelope(500, "账单不存在", null);
                }
                check.addProperty("checkStatus", str(req, "status"));
                return BackendServer.envelope(200, "确认成功", null);
            default:
                return null;
        }
    }

    /** Inverters by the StationIdReq fields; for the customer endpoints only the account's stations'. */
    private List<JsonObject> inverters(JsonObject req, JsonObject customer) {
        return filter(list("inverters"), i -> (customer == null || own(customer, str(i, "stationId")))
                && eq(req, "stationId", i, "stationId") && eq(req, "brand", i, "brand")
                && eq(req, "inverterType", i, "inverterType") && eq(req, "inverterStatus", i, "inverterStatus")
                && area(req, i) && has(req, "name", i, "name") && has(req, "stationName", i, "stationName"));
    }

    /** The dashboard/overview figures of the stations in an area (null or "" = all). */
    private JsonObject summary(String area) {
        List<JsonObject> stations = filter(list("stations"), s -> area == null || area.isEmpty()
                || String.valueOf(str(s, "area")).startsWith(area));
        JsonObject o = statusCounts(stations, "stationStatus", "stationNum");
        o.addProperty("inverterNum", filter(list("inverters"), i -> stations.contains(station(str(i, "stationId")))).size());
        String[][] sums = {{"cumulativeElectricity", "cumulativeElectricity"}, {"dayElectricity", "dayElectricity"},
                {"power", "dayPower"}, {"installedCapacityAll", "installedCapacity"}, {"cumulativeIncome", "cumulativeIncome"}};
        for (String[] p : sums) {
            o.addProperty(p[0], round(stations.stream().mapToDouble(s -> num(s, p[1])).sum()));
        }
        o.addProperty("totalInvestment", round(stations.stream().mapToDouble(s -> num(s, "investmentAmount")).sum() / 10000));
        double co2 = round(num(o, "cumulativeElectricity") * 0.000997);
        o.addProperty("CO2", co2);
        o.addProperty("plantNum", (int) (co2 * 1000 / 18.3));
        return o;
    }

    /** Counts by status 1..5 under the app's names, plus the total under totalName. */
    private JsonObject statusCounts(List<JsonObject> items, String field, String totalName) {
        String[] names = {"onLineNum", "abnormalCommunicationNum", "equipmentAbnormalNum", "downtimeStationNum", "inefficientSNum"};
        JsonObject o = new JsonObject();
        o.addProperty(totalName, items.size());
        for (int k = 0; k < names.length; k++) {
            String status = String.valueOf(k + 1);
            o.addProperty(names[k], filter(items, x -> status.equals(str(x, field))).size());
        }
        return o;
    }

    /** [title, total, 在线, 离线, 报警]: the station's devices counted by the given statuses. */
    private JsonArray deviceRow(String title, List<JsonObject> devices, String stationId, String field, String... groups) {
        List<JsonObject> mine = filter(devices, d -> str(d, "stationId").equals(stationId));
        JsonArray row = new JsonArray();
        row.add(title);
        row.add(String.valueOf(mine.size()));
        for (String g : groups) {
            List<String> statuses = List.of(g.split(","));
            row.add(String.valueOf(filter(mine, d -> statuses.contains(str(d, field))).size()));
        }
        return row;
    }

    private static String typeOf(JsonObject req) {
        String type = str(req, "type");
        return "2".equals(type) || "3".equals(type) ? type : "1";
    }

    /** ChartBean for the ChartReq: type 1 the day's 24 hours, 2 the month's days, 3 the year's months. */
    private JsonObject chart(JsonObject req, JsonObject customer, boolean energy, String type) {
        String stationId = str(req, "stationId");
        String deviceId = str(req, "deviceId");
        JsonObject station = customer == null || own(customer, stationId) ? station(stationId) : null;
        double cap = station == null ? 0 : num(station, "installedCapacity");
        if (deviceId != null && !deviceId.isEmpty()) {
            List<JsonObject> all = filter(list("inverters"), i -> str(i, "stationId").equals(stationId));
            cap = filter(all, i -> deviceId.equals(str(i, "jiancedianId"))).isEmpty() ? 0 : cap / all.size();
        }
        LocalDate date = parseDate(str(req, "queryDate"));
        LocalDate today = LocalDate.now();
        JsonArray x = new JsonArray();
        JsonArray y = new JsonArray();
        if (type.equals("1")) {
            for (int h = 0; h < 24; h++) {
                x.add(String.format(Locale.ROOT, "%02d:00", h));
                double v = energy ? (sun(h) + sun(h + 1)) / 2 : sun(h);
                y.add(cap == 0 || date.isAfter(today) ? null : two(cap * k(date) * v));
            }
        } else if (type.equals("2")) {
            for (int d = 1; d <= date.lengthOfMonth(); d++) {
                LocalDate day = date.withDayOfMonth(d);
                x.add(String.format(Locale.ROOT, "%02d", d));
                y.add(cap == 0 || day.isAfter(today) ? null : two(dayEnergy(cap, day)));
            }
        } else {
            for (int m = 1; m <= 12; m++) {
                YearMonth month = YearMonth.of(date.getYear(), m);
                x.add(String.format(Locale.ROOT, "%02d", m));
                double total = 0;
                for (int d = 1; d <= month.lengthOfMonth() && !month.atDay(d).isAfter(today); d++) {
                    total += dayEnergy(cap, month.atDay(d));
                }
                y.add(cap == 0 || month.atDay(1).isAfter(today) ? null : two(total));
            }
        }
        JsonObject o = new JsonObject();
        o.add("xdata", x);
        o.add("ydata", y);
        o.addProperty("remark", energy ? "发电量(kWh)" : "功率(kW)");
        return o;
    }

    private static LocalDate parseDate(String q) {
        try {
            if (q != null && q.length() >= 10) {
                return LocalDate.parse(q.substring(0, 10));
            } else if (q != null && q.length() == 7) {
                return YearMonth.parse(q).atDay(1);
            } else if (q != null && q.length() == 4) {
                return LocalDate.of(Integer.parseInt(q), 1, 1);
            }
        } catch (RuntimeException ignored) {
            // an unreadable date means today
        }
        return LocalDate.now();
    }

    private static double sun(int h) {
        return h > 6 && h < 18 ? Math.sin(Math.PI * (h - 6) / 12) : 0;
    }

    private static double k(LocalDate d) {
        return 0.6 + 0.35 * (((d.getYear() * 372 + d.getMonthValue() * 31 + d.getDayOfMonth()) * 37) % 100) / 100.0;
    }

    private static double dayEnergy(double cap, LocalDate d) {
        double s = 0;
        for (int h = 0; h < 24; h++) {
            s += (sun(h) + sun(h + 1)) / 2;
        }
        return cap * k(d) * s;
    }

    /** Whether the account may see the check: a company its own stations', an area user its area's. */
    private boolean visible(JsonObject account, JsonObject check) {
        if (account.has("stationIds")) {
            return own(account, str(check, "stationId"));
        }
        String area = str(account, "area");
        return area == null || area.isEmpty() || String.valueOf(str(check, "area")).startsWith(area);
    }

    private static boolean own(JsonObject account, String stationId) {
        JsonArray ids = account.getAsJsonArray("stationIds");
        return ids != null && stationId != null && ids.contains(new com.google.gson.JsonPrimitive(stationId));
    }

    private static boolean eq(JsonObject req, String key, JsonObject item, String field) {
        String f = str(req, key);
        return f == null || f.isEmpty() || f.equals(str(item, field));
    }

    private static boolean has(JsonObject req, String key, JsonObject item, String field) {
        String f = str(req, key);
        return f == null || f.isEmpty() || String.valueOf(str(item, field)).contains(f);
    }

    private static boolean area(JsonObject req, JsonObject item) {
        String f = str(req, "area");
        return f == null || f.isEmpty() || String.valueOf(str(item, "area")).startsWith(f);
    }

    /** startTime/endTime (yyyy-MM-dd, inclusive) against the date part of a time. */
    private static boolean dates(JsonObject req, String time) {
        String start = str(req, "startTime");
        String end = str(req, "endTime");
        String day = time == null ? "" : time.substring(0, Math.min(10, time.length()));
        return (start == null || start.isEmpty() || day.compareTo(start) >= 0)
                && (end == null || end.isEmpty() || day.compareTo(end) <= 0);
    }

    private static JsonArray page(JsonArray all, Map<String, String> query) {
        if (!query.containsKey("pageNum") || !query.containsKey("pageSize")) {
            return all;
        }
        int size = Integer.parseInt(query.get("pageSize"));
        int from = Math.max(0, (Integer.parseInt(query.get("pageNum")) - 1) * size);
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static JsonObject ok(JsonElement data) {
        return BackendServer.envelope(200, "操作成功", data);
    }

    private void join(JsonObject item, JsonObject station) {
        item.addProperty("stationName", str(station, "name"));
        item.addProperty("area", str(station, "area"));
        for (String k : new String[]{"address", "latitude", "longitude"}) {
            item.add(k, station.get(k));
        }
        item.addProperty("companyName", str(station, "propertyOwnerUnit"));
    }

    private JsonObject station(String id) {
        return find("stations", "id", id);
    }

    private JsonObject find(String name, String field, String value) {
        List<JsonObject> found = filter(list(name), o -> value != null && value.equals(str(o, field)));
        return found.isEmpty() ? null : found.get(0);
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static JsonObject object(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String two(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
