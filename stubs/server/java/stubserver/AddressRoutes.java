// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Routes.entity;
import static stubserver.Routes.fail;
import static stubserver.Routes.ok;
import static stubserver.Routes.page;
import static stubserver.StubState.str;

/**
 * 接口登记：Address（收货地址、省市区、按字母排列的城市）
 * 表 addresses 的行即 BeAdd 的字段（另有 userId）；表 regions 的行即 BeCity 的字段。
 */
final class AddressRoutes {
    private AddressRoutes() {
    }

    static void register(Routes routes, StubState state) {
        routes.on("v1/userAddress/list.json", true, r -> page(addressesOf(state, r.userId()), r));
        routes.on("v1/userAddress/getDefaultAddress.json", true, r -> {
            for (JsonObject a : addressesOf(state, r.userId())) {
                if ("1".equals(str(a, "defaultFlag"))) return entity(a);
            }
            return fail(Codes.FAIL, "暂无默认地址");
        });
        routes.on("v1/userAddress/setDefaultAddress.json", true, r -> {
            JsonObject a = own(state, r);
            if (a == null) return fail(Codes.FAIL, "地址不存在");
            for (JsonObject o : addressesOf(state, r.userId())) o.addProperty("defaultFlag", "0");
            a.addProperty("defaultFlag", "1");
            return ok("设置成功");
        });
        routes.on("v1/userAddress/delete.json", true, r -> {
            JsonObject a = own(state, r);
            if (a == null) return fail(Codes.FAIL, "地址不存在");
            state.table("addresses").remove(a);
            return ok("删除成功");
        });
        routes.on("v1/userAddress/saveAddress.json", true, r -> saveAddress(state, r));
        routes.on("v1/userAddress/addressResolution.json", true, r -> resolve(state, r.p("address")));
        routes.on("v1/region/letterRegion.json", false, r -> letterRegion(state, r));
        routes.on("v1/region/selectCity.json", false, r -> {
            String parent = r.p("propertyId").isEmpty() ? "0" : r.p("propertyId");
            return page(state.where("regions", "parentId", parent), r);
        });
    }

    /** 该用户的地址，默认地址在前 */
    private static List<JsonObject> addressesOf(StubState state, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : state.where("addresses", "userId", userId)) {
            if ("1".equals(str(a, "defaultFlag"))) list.add(0, a);
            else list.add(a);
        }
        return list;
    }

    private static JsonObject own(StubState state, StubServer.Req r) {
        JsonObject a = state.find("addresses", "id", r.p("addressId"));
        return a != null && r.userId().equals(str(a, "userId")) ? a : null;
    }

    /** BeAdd 的 JSON；addressId 为空时新增，否则改这一条。设为默认时其余地址取消默认 */
    private static JsonObject saveAddress(StubState state, StubServer.Req r) {
        JsonObject in = JsonParser.parseString(r.p("_body")).getAsJsonObject();
        for (String f : new String[]{"consignee", "tel", "address"}) {
            if (str(in, f) == null || str(in, f).trim().isEmpty()) return fail(Codes.FAIL, "请填写完整的地址信息");
        }
        JsonObject a;
        String id = str(in, "addressId");
        if (id == null || id.isEmpty()) {
            a = new JsonObject();
            a.addProperty("id", state.newId("addr"));
            state.table("addresses").add(a);
        } else {
            a = state.find("addresses", "id", id);
            if (a == null || !r.userId().equals(str(a, "userId"))) return fail(Codes.FAIL, "地址不存在");
        }
        for (String f : new String[]{"consignee", "tel", "provinceId", "provinceName", "cityId", "cityName",
                "districtId", "districtName", "address", "lat", "lng"}) {
            if (in.has(f)) a.add(f, in.get(f));
        }
        a.addProperty("userId", r.userId());
        boolean first = addressesOf(state, r.userId()).size() == 1;
        boolean makeDefault = "1".equals(str(in, "defaultFlag")) || first;
        if (makeDefault) {
            for (JsonObject o : addressesOf(state, r.userId())) o.addProperty("defaultFlag", "0");
        }
        a.addProperty("defaultFlag", makeDefault ? "1" : "0");
        return ok("保存成功");
    }

    /** 智能识别：文本里出现的省、市、区名填进对应字段，手机号、姓名、余下部分为详细地址 */
    private static JsonObject resolve(StubState state, String text) {
        JsonObject a = new JsonObject();
        String rest = text;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("1\\d{10}").matcher(rest);
        if (m.find()) {
            a.addProperty("tel", m.group());
            rest = rest.replace(m.group(), " ");
        }
        String parent = "0";
        String[][] levels = {{"provinceId", "provinceName"}, {"cityId", "cityName"}, {"districtId", "districtName"}};
        for (String[] level : levels) {
            for (JsonObject c : state.where("regions", "parentId", parent)) {
                if (rest.contains(str(c, "keyName"))) {
                    a.addProperty(level[0], str(c, "id"));
                    a.addProperty(level[1], str(c, "keyName"));
                    rest = rest.replace(str(c, "keyName"), " ");
                    parent = str(c, "id");
                    break;
                }
            }
        }
        if (!a.has("provinceId")) return fail(Codes.FAIL, "未能识别地址");
        String[] words = rest.trim().split("[\\s,，]+");
        if (words.length > 1) {
            a.addProperty("consignee", words[0]);
            a.addProperty("address", String.join("", java.util.Arrays.copyOfRange(words, 1, words.length)));
        } else {
            a.addProperty("address", words[0]);
        }
        a.addProperty("defaultFlag", "0");
        return entity(a);
    }

    /** BeCityList：city 为离 lat/lng 最近的城市（没给坐标时为空），hotList 为热门城市，list 按首字母分组 */
    private static JsonObject letterRegion(StubState state, StubServer.Req r) {
        List<JsonObject> cities = state.where("regions", "regionType", "2");
        JsonObject o = ok("成功");
        try {
            double lat = Double.parseDouble(r.p("lat")), lng = Double.parseDouble(r.p("lng"));
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonObject c : cities) {
                double d = Math.pow(Double.parseDouble(str(c, "lat")) - lat, 2) + Math.pow(Double.parseDouble(str(c, "lng")) - lng, 2);
                if (d < best) {
                    best = d;
                    nearest = c;
                }
            }
            o.add("city", nearest);
        } catch (NumberFormatException | NullPointerException e) {
            // 没有定位坐标：不返回当前城市
        }
        List<JsonObject> hot = new ArrayList<>();
        java.util.TreeMap<String, com.google.gson.JsonArray> byLetter = new java.util.TreeMap<>();
        for (JsonObject c : cities) {
            if ("1".equals(str(c, "hotFlag"))) hot.add(c);
            byLetter.computeIfAbsent(str(c, "firstKey"), k -> new com.google.gson.JsonArray()).add(c);
        }
        o.add("hotList", StubState.array(hot));
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (java.util.Map.Entry<String, com.google.gson.JsonArray> e : byLetter.entrySet()) {
            JsonObject sort = new JsonObject();
            sort.addProperty("letter", e.getKey());
            sort.add("regionList", e.getValue());
            list.add(sort);
        }
        o.add("list", list);
        return o;
    }

    /** 各行（自提点等，带 lat/lng）加上与请求位置的距离 distanceDesc，近的在前 */
    static List<JsonObject> nearest(StubState state, StubServer.Req r, List<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject v = row.deepCopy();
            v.addProperty("distanceDesc", distanceDesc(state, r, row));
            list.add(v);
        }
        list.sort(java.util.Comparator.comparingDouble(v -> km(state, r, v)));
        return list;
    }

    /** 如 "1.2km"；位置未知时为空 */
    static String distanceDesc(StubState state, StubServer.Req r, JsonObject row) {
        double km = km(state, r, row);
        return km < 0 ? "" : String.format("%.1fkm", km);
    }

    /**
     * 行的 lat/lng 与请求位置的球面距离（公里，同 RoutePlanSearch 替身）；请求不带 lat/lng（或为没有定位时的 0,0）时取该用户默认收货地址的位置，
     * 都没有时为 -1
     */
    private static double km(StubState state, StubServer.Req r, JsonObject row) {
        List<JsonObject> mine = addressesOf(state, r.userId());
        boolean none = r.p("lat").isEmpty() || r.p("lat").matches("0(\\.0*)?") && r.p("lng").matches("0(\\.0*)?");
        boolean home = none && !mine.isEmpty() && "1".equals(str(mine.get(0), "defaultFlag"));
        if (none && !home) return -1;
        try {
            double lat1 = Math.toRadians(Double.parseDouble(home ? str(mine.get(0), "lat") : r.p("lat")));
            double lng1 = Double.parseDouble(home ? str(mine.get(0), "lng") : r.p("lng"));
            double lat2 = Math.toRadians(Double.parseDouble(str(row, "lat")));
            double dLng = Math.toRadians(Double.parseDouble(str(row, "lng")) - lng1);
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            return 2 * 6371 * Math.asin(Math.sqrt(h));
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }
}
