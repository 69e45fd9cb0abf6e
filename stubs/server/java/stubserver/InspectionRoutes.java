// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubState.str;

/**
 * 接口登记：Inspection（自检表）。
 * 报告由记录里的症状和身体数据按种子中的规则算出：每个症状属于一个调理方向（symptoms.categoryId），
 * 方向统计症状数并推荐该方向的商品（symptomCategories.goods），体质按 BMI 取 bodyMassRules 中
 * 第一条 maxBmi 不小于它的；新增/持续/缓解症状与同一人的上一份记录相比。
 */
final class InspectionRoutes {
    private InspectionRoutes() {
    }

    static void register(Routes routes, StubState state) {
        // 症状按分类（key）分组：BaseList<SymptomsClassifyBean{key,list}>
        routes.on("v1/zjbRecord/allSymptomList.json", false, r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject s : state.table("symptoms")) {
                groups.computeIfAbsent(str(s, "classKey"), k -> new JsonArray()).add(s.deepCopy());
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("key", g.getKey());
                o.add("list", g.getValue());
                list.add(o);
            }
            return Routes.page(list, r);
        });
        // 最近一份记录的报告，没有记录时只有计数 0
        routes.on("v1/zjbRecord/getIndexData.json", true, r -> {
            List<JsonObject> mine = records(state, r.userId());
            return Routes.entity(mine.isEmpty() ? new JsonObject() : report(state, mine.get(mine.size() - 1)));
        });
        routes.on("v1/zjbRecord/createRecord.json", true, r -> {
            for (String f : Arrays.asList("symptomListStr", "userName", "sex", "age", "height", "weight")) {
                if (r.p(f).trim().isEmpty()) return Routes.fail(Codes.FAIL, "请完善资料（" + f + "）");
            }
            JsonArray ids = new JsonArray();
            for (String id : r.p("symptomListStr").split(",")) {
                if (state.find("symptoms", "id", id) == null) return Routes.fail(Codes.FAIL, "症状不存在：" + id);
                ids.add(id);
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("id", state.newId("zr"));
            rec.addProperty("userId", r.userId());
            rec.addProperty("addUserId", r.userId());
            rec.add("symptomIds", ids);
            for (String f : Arrays.asList("userName", "sex", "age", "height", "weight", "bloodSugar", "bloodPressure", "waist", "recommendUserId")) {
                rec.addProperty(f, r.p(f));
            }
            rec.addProperty("addTime", String.valueOf(System.currentTimeMillis()));
            state.table("inspectionRecords").add(rec);
            return Routes.entity(report(state, rec));
        });
        routes.on("v1/zjbRecord/getRecordDetail.json", true, r -> {
            JsonObject rec = state.find("inspectionRecords", "id", r.p("recordId"));
            if (rec == null || !canSee(state, r.userId(), str(rec, "userId"))) return Routes.fail(Codes.FAIL, "自检表不存在");
            return Routes.entity(report(state, rec));
        });
        // userId 的记录，新的在前；只能看自己和好友的
        routes.on("v1/zjbRecord/recordList.json", true, r -> {
            if (!canSee(state, r.userId(), r.p("userId"))) return Routes.fail(Codes.FAIL, "只能查看好友的自检表");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject rec : records(state, r.p("userId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(rec, "id"));
                o.addProperty("userName", str(rec, "userName"));
                o.addProperty("addTime", str(rec, "addTime"));
                o.addProperty("recordName", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(str(rec, "addTime")))) + " 自检表");
                list.add(0, o);
            }
            return Routes.page(list, r);
        });
        // record 与 compare 两份报告，症状变化以 compare 为上一份
        routes.on("v1/zjbRecord/recordCompare.json", true, r -> {
            JsonObject rec = state.find("inspectionRecords", "id", r.p("recordId"));
            JsonObject cmp = state.find("inspectionRecords", "id", r.p("compareId"));
            if (rec == null || cmp == null || !canSee(state, r.userId(), str(rec, "userId"))
                    || !canSee(state, r.userId(), str(cmp, "userId"))) return Routes.fail(Codes.FAIL, "自检表不存在");
            JsonObject o = new JsonObject();
            o.add("record", report(state, rec));
            o.add("compare", report(state, cmp));
            changes(state, o, rec, cmp);
            return Routes.entity(o);
        });
        routes.on("v1/zjbRecord/releaseSuggest.json", true, r -> {
            if (r.p("content").trim().isEmpty()) return Routes.fail(Codes.FAIL, "请输入反馈内容");
            if (state.find("symptoms", "id", r.p("symptomId")) == null) return Routes.fail(Codes.FAIL, "症状不存在");
            JsonObject s = new JsonObject();
            s.addProperty("userId", r.userId());
            s.addProperty("symptomId", r.p("symptomId"));
            s.addProperty("content", r.p("content"));
            state.table("symptomSuggests").add(s);
            return Routes.ok("反馈已提交");
        });
        // 好友：inspectionFriends 里的，按昵称或手机号搜索
        routes.on("v1/zjbRecord/friendList.json", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            String key = r.p("searchKeyWord");
            for (JsonObject f : state.where("inspectionFriends", "userId", r.userId())) {
                JsonObject u = state.find("users", "userId", str(f, "friendUserId"));
                if (u == null) continue;
                if (!key.isEmpty() && !(str(u, "nickName").contains(key) || str(u, "phone").contains(key))) continue;
                JsonObject m = new JsonObject();
                m.addProperty("id", str(f, "friendUserId"));
                m.addProperty("userId", str(u, "userId"));
                m.addProperty("nickName", str(u, "nickName"));
                m.addProperty("phone", str(u, "phone"));
                m.addProperty("headPic", str(u, "avatore"));
                m.addProperty("levelName", str(u, "levelName"));
                m.addProperty("addTime", str(f, "addTime"));
                list.add(m);
            }
            return Routes.page(list, r);
        });
    }

    /** 自己的，或好友的 */
    private static boolean canSee(StubState state, String me, String owner) {
        if (me.equals(owner)) return true;
        for (JsonObject f : state.where("inspectionFriends", "userId", me)) {
            if (str(f, "friendUserId").equals(owner)) return true;
        }
        return false;
    }

    /** 该用户的记录，按时间从旧到新 */
    private static List<JsonObject> records(StubState state, String userId) {
        List<JsonObject> list = state.where("inspectionRecords", "userId", userId);
        list.sort((a, b) -> Long.compare(Long.parseLong(str(a, "addTime")), Long.parseLong(str(b, "addTime"))));
        return list;
    }

    /** InspectionIndexBean：记录本身的数据加上由规则算出的报告 */
    private static JsonObject report(StubState state, JsonObject rec) {
        JsonObject o = new JsonObject();
        for (String f : Arrays.asList("id", "userName", "sex", "age", "height", "weight", "bloodSugar", "bloodPressure", "waist", "addTime")) {
            o.addProperty(f, str(rec, f));
        }
        Set<String> ids = ids(rec);
        int all = state.table("symptoms").size();
        o.addProperty("symptomNum", String.valueOf(ids.size()));
        o.addProperty("allSymptomNum", String.valueOf(all));
        // 各调理方向：症状数、占本次症状的百分比、占该方向全部症状的百分比
        JsonArray cats = new JsonArray();
        JsonArray goods = new JsonArray();
        for (JsonObject c : state.table("symptomCategories")) {
            int total = state.where("symptoms", "categoryId", str(c, "categoryId")).size();
            int n = 0;
            for (String id : ids) {
                if (str(c, "categoryId").equals(str(state.find("symptoms", "id", id), "categoryId"))) n++;
            }
            JsonObject v = new JsonObject();
            v.addProperty("categoryId", str(c, "categoryId"));
            v.addProperty("categoryName", str(c, "categoryName"));
            v.addProperty("categoryCount", String.valueOf(n));
            v.addProperty("categoryPercentage", String.valueOf(ids.isEmpty() ? 0 : n * 100 / ids.size()));
            v.addProperty("categoryColumnPercentage", String.valueOf(total == 0 ? 0 : n * 100 / total));
            cats.add(v);
            if (n == 0 || !c.has("goods")) continue;
            for (JsonElement g : c.getAsJsonArray("goods")) {
                JsonObject rule = g.getAsJsonObject();
                JsonObject item = state.find("goods", "id", str(rule, "goodsId"));
                if (item == null) continue;
                JsonObject gv = new JsonObject();
                gv.addProperty("goodsId", str(item, "id"));
                gv.addProperty("shopId", str(item, "shopId"));
                gv.addProperty("goodsName", str(item, "goodsName"));
                gv.addProperty("picUrl", str(item, "picUrl"));
                gv.addProperty("useMethod", str(rule, "useMethod"));
                goods.add(gv);
            }
        }
        o.add("categoryList", cats);
        o.add("goodsList", goods);
        // 体质：BMI = 体重(kg) / 身高(m)²
        double h = parse(str(rec, "height")) / 100, w = parse(str(rec, "weight"));
        double bmi = h > 0 ? w / (h * h) : 0;
        for (JsonObject b : state.table("bodyMassRules")) {
            if (bmi <= parse(str(b, "maxBmi"))) {
                o.addProperty("bodyMassId", str(b, "bodyMassId"));
                o.addProperty("bodyMassName", str(b, "bodyMassName"));
                o.addProperty("bodyMassUrl", str(b, "bodyMassUrl"));
                break;
            }
        }
        // 与同一人的上一份记录比较
        JsonObject prev = null;
        for (JsonObject p : records(state, str(rec, "userId"))) {
            if (Long.parseLong(str(p, "addTime")) < Long.parseLong(str(rec, "addTime"))) prev = p;
        }
        o.addProperty("lastSymptomNum", String.valueOf(prev == null ? 0 : ids(prev).size()));
        changes(state, o, rec, prev);
        return o;
    }

    /** 新增（本次有上次无）、持续（都有）、缓解（上次有本次无）的症状及其个数 */
    private static void changes(StubState state, JsonObject o, JsonObject rec, JsonObject prev) {
        Set<String> now = ids(rec);
        Set<String> before = prev == null ? new LinkedHashSet<>() : ids(prev);
        JsonArray add = new JsonArray(), also = new JsonArray(), less = new JsonArray();
        for (String id : now) (before.contains(id) ? also : add).add(disease(state, id));
        for (String id : before) if (!now.contains(id)) less.add(disease(state, id));
        o.add("addSymptomList", add);
        o.add("alsoSymptomList", also);
        o.add("lessSymptomList", less);
        o.addProperty("addSymptomNum", String.valueOf(add.size()));
        o.addProperty("alsoSymptomNum", String.valueOf(also.size()));
        o.addProperty("lessSymptomNum", String.valueOf(less.size()));
    }

    /** DiseaseBean：症状，content 为显示的名称 */
    private static JsonObject disease(StubState state, String id) {
        JsonObject s = state.find("symptoms", "id", id);
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("symptomName", str(s, "symptomName"));
        d.addProperty("firstLetter", str(s, "firstLetter"));
        d.addProperty("content", str(s, "symptomName"));
        return d;
    }

    private static Set<String> ids(JsonObject rec) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement e : rec.getAsJsonArray("symptomIds")) ids.add(e.getAsString());
        return ids;
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
