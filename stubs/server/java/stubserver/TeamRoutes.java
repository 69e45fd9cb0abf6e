// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static stubserver.Routes.money;
import static stubserver.StubState.str;

/**
 * 接口登记：Team（代理团队、成员、交易记录、证书、临时代理、VIP 等级）。
 * 团队树来自 users 的 parentId（谁推荐了谁），agencyFlag 的用户才算代理团队成员；
 * 业绩由 agencyOrders（团队成员下的单，daysAgo 天前）按日/月/年汇总。
 */
final class TeamRoutes {
    private TeamRoutes() {
    }

    static void register(Routes routes, StubState state) {
        routes.on("v1/agencyLevel/list.json", false, r -> Routes.page(levels(state, r), r));
        routes.on("v3/user/getTeamAchievementCount.json", true, r -> Routes.entity(teamCount(state, r.userId())));
        routes.on("v3/user/getAgencyTeamNumberCount.json", true, r -> Routes.entity(teamCount(state, r.userId())));
        routes.on("v3/user/getTeamAchievementList.json", true, r -> memberList(state, r));
        routes.on("v3/user/getAgencyTeamNumberList.json", true, r -> memberList(state, r));
        routes.on("v3/user/getAgencyDetail.json", true, r -> agencyDetail(state, r));
        routes.on("v3/user/getAgencyTeamNumberByAgency.json", true, r -> {
            if (!inTeam(state, r.userId(), r.p("userId"))) return Routes.fail(Codes.FAIL, "不是您的团队成员");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : members(state, r.p("userId"), "1".equals(r.p("isDirect")))) list.add(memberView(state, u));
            return Routes.page(list, r);
        });
        routes.on("v3/user/getAgencyOrderList.json", true, r -> {
            if (!inTeam(state, r.userId(), r.p("profitUserId"))) return Routes.fail(Codes.FAIL, "不是您的团队成员");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : ordersOf(state, r.p("profitUserId"))) list.add(orderView(o));
            return Routes.page(list, r);
        });
        routes.on("v3/user/getAgencyOrderDetail.json", true, r -> {
            JsonObject o = state.find("agencyOrders", "id", r.p("orderId"));
            if (o == null || !r.p("profitUserId").equals(str(o, "userId")) || !inTeam(state, r.userId(), r.p("profitUserId")))
                return Routes.fail(Codes.FAIL, "订单不存在");
            return Routes.entity(orderDetail(o));
        });
        routes.on("v1/userCertificate/getCertificateList.json", true,
                r -> Routes.page(state.where("certificates", "userId", r.p("userId").isEmpty() ? r.userId() : r.p("userId")), r));
        routes.on("v1/agencyInvitationCode/getAgencyByPhone.json", true, r -> {
            JsonObject u = state.find("users", "phone", r.p("phone"));
            if (u == null || u == r.user) return Routes.fail(Codes.FAIL, "未找到该手机号的会员");
            JsonObject v = memberView(state, u);
            v.addProperty("id", str(u, "userId"));
            return Routes.entity(v);
        });
        routes.on("v1/agencyInvitationCode/agencyToTemporary.json", true, r -> {
            JsonObject u = state.find("users", "userId", r.p("agencyId"));
            JsonObject level = state.find("agencyLevels", "id", r.p("agencyLevelId"));
            if (u == null) return Routes.fail(Codes.FAIL, "会员不存在");
            if (level == null) return Routes.fail(Codes.FAIL, "请选择代理等级");
            if (u.get("agencyFlag").getAsBoolean() && !u.get("temporary").getAsBoolean())
                return Routes.fail(Codes.FAIL, "该会员已是代理");
            u.addProperty("agencyFlag", true);
            u.addProperty("temporary", true);
            u.addProperty("levelId", str(level, "id"));
            u.addProperty("levelName", str(level, "levelName"));
            u.addProperty("agencyExpirationTime",
                    new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30 * 86400000L)));
            return Routes.ok("临时代理升级成功");
        });
        // 邀请海报：app 把这个地址直接当图片加载（不带 token），回一张按 userId 取色的图
        routes.on("v2/user/getSharePoster.json", false, r -> {
            if (state.find("users", "userId", r.p("userId")) == null) return Routes.fail(Codes.FAIL, "用户不存在");
            JsonObject poster = new JsonObject();
            poster.addProperty("_image", "img/poster-" + r.p("userId") + ".png");
            return poster;
        });
        routes.on("v1/agencyLevel/myAgencyLevel.json", true, r -> {
            JsonObject now = levelOf(state, r.user);
            JsonObject next = nextLevel(state, now);
            JsonObject e = points(state, r.user, now, next);
            e.addProperty("nickName", str(r.user, "nickName"));
            e.addProperty("headPic", str(r.user, "avatore"));
            e.add("privilegeList", now == null ? new JsonArray() : now.getAsJsonArray("privilegeList"));
            return Routes.entity(e);
        });
        routes.on("v1/agencyLevel/getNextPrivilegeList.json", true, r -> {
            JsonObject now = levelOf(state, r.user);
            JsonObject next = nextLevel(state, now);
            JsonObject e = points(state, r.user, now, next);
            e.add("nextPrivilegeList", next == null ? new JsonArray() : next.getAsJsonArray("privilegeList"));
            return Routes.entity(e);
        });
    }

    // ---------------------------------------------------------------- 等级

    /** 等级按门槛从高到低；minimumFlag=0 时不含最低一级 */
    private static List<JsonObject> levels(StubState state, StubServer.Req r) {
        List<JsonObject> list = new ArrayList<>(state.table("agencyLevels"));
        list.sort(Comparator.comparingDouble((JsonObject l) -> num(str(l, "minimumThreshold"))).reversed());
        if ("0".equals(r.p("minimumFlag")) && list.size() > 1) list.remove(list.size() - 1);
        return list;
    }

    private static JsonObject levelOf(StubState state, JsonObject user) {
        JsonObject l = state.find("agencyLevels", "id", str(user, "levelId"));
        return l != null ? l : state.find("agencyLevels", "levelName", str(user, "levelName"));
    }

    /** 门槛比当前等级高的最低一级，已是最高级时为 null */
    private static JsonObject nextLevel(StubState state, JsonObject now) {
        double from = now == null ? -1 : num(str(now, "minimumThreshold"));
        JsonObject next = null;
        for (JsonObject l : state.table("agencyLevels")) {
            double t = num(str(l, "minimumThreshold"));
            if (t > from && (next == null || t < num(str(next, "minimumThreshold")))) next = l;
        }
        return next;
    }

    /** 积分 = 本人及团队订单金额合计；今日积分 = 今天的部分 */
    private static JsonObject points(StubState state, JsonObject user, JsonObject now, JsonObject next) {
        double total = 0, today = 0;
        List<JsonObject> team = new ArrayList<>(members(state, str(user, "userId"), true));
        team.addAll(members(state, str(user, "userId"), false));
        team.add(user);
        for (JsonObject u : team) {
            total += sum(state, str(u, "userId"), Integer.MAX_VALUE);
            today += sum(state, str(u, "userId"), Calendar.DAY_OF_MONTH);
        }
        JsonObject e = new JsonObject();
        e.addProperty("nowAgencyName", now == null ? str(user, "levelName") : str(now, "levelName"));
        e.addProperty("nowAmount", String.valueOf((long) total));
        e.addProperty("todayAmount", String.valueOf((long) today));
        e.addProperty("isTopLevel", next == null ? "1" : "0");
        if (next != null) {
            double need = num(str(next, "minimumThreshold"));
            e.addProperty("nextAgencyName", str(next, "levelName"));
            e.addProperty("nextAgencyLevelId", str(next, "id"));
            e.addProperty("nextAmount", String.valueOf((long) need));
            e.addProperty("subAmount", String.valueOf((long) Math.max(0, need - total)));
        }
        return e;
    }

    // ---------------------------------------------------------------- 团队

    /** 直属（isDirect）= 我推荐的代理；分属 = 直属代理往下的所有代理 */
    static List<JsonObject> members(StubState state, String userId, boolean direct) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> level = state.where("users", "parentId", userId);
        boolean first = true;
        while (!level.isEmpty()) {
            List<JsonObject> below = new ArrayList<>();
            for (JsonObject u : level) {
                boolean agency = u.has("agencyFlag") && u.get("agencyFlag").getAsBoolean();
                if (agency && first == direct) out.add(u);
                below.addAll(state.where("users", "parentId", str(u, "userId")));
            }
            if (direct) break;
            level = below;
            first = false;
        }
        return out;
    }

    /** member 是否在 owner 的团队里（owner 本人也算） */
    static boolean inTeam(StubState state, String owner, String member) {
        for (JsonObject u = state.find("users", "userId", member); u != null; u = state.find("users", "userId", str(u, "parentId"))) {
            if (str(u, "userId").equals(owner)) return true;
        }
        return false;
    }

    private static JsonObject teamCount(StubState state, String userId) {
        List<JsonObject> direct = members(state, userId, true);
        List<JsonObject> sub = members(state, userId, false);
        JsonObject e = new JsonObject();
        double day = 0, month = 0, year = 0;
        List<JsonObject> all = new ArrayList<>(direct);
        all.addAll(sub);
        for (JsonObject u : all) {
            day += sum(state, str(u, "userId"), Calendar.DAY_OF_MONTH);
            month += sum(state, str(u, "userId"), Calendar.MONTH);
            year += sum(state, str(u, "userId"), Calendar.YEAR);
        }
        e.addProperty("dayAchievement", money(day));
        e.addProperty("monthAchievement", money(month));
        e.addProperty("yearAchievement", money(year));
        e.addProperty("teamCount", String.valueOf(all.size()));
        e.addProperty("directCount", String.valueOf(direct.size()));
        e.addProperty("subordinateCount", String.valueOf(sub.size()));
        e.addProperty("thisAddDirectCount", String.valueOf(addedIn(direct, 0)));
        e.addProperty("lastAddDirectCount", String.valueOf(addedIn(direct, -1)));
        e.addProperty("thisAddSubordinateCount", String.valueOf(addedIn(sub, 0)));
        e.addProperty("lastAddSubordinateCount", String.valueOf(addedIn(sub, -1)));
        return e;
    }

    /** 团队列表：isDirect=1 直属、0 分属；userName 按昵称或手机号筛选；levelId 按等级；
     * sortType 0 本月业绩、1 加入时间；sortFlag 1 降序、0 升序 */
    private static JsonObject memberList(StubState state, StubServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        String key = r.p("userName");
        for (JsonObject u : members(state, r.userId(), "1".equals(r.p("isDirect")))) {
            if (!key.isEmpty() && !str(u, "nickName").contains(key) && !str(u, "phone").contains(key)) continue;
            if (!r.p("levelId").isEmpty() && !"0".equals(r.p("levelId")) && !r.p("levelId").equals(str(u, "levelId"))) continue;
            list.add(memberView(state, u));
        }
        Comparator<JsonObject> by = "1".equals(r.p("sortType"))
                ? Comparator.comparingDouble(v -> num(str(v, "addTime")))
                : Comparator.comparingDouble(v -> num(str(v, "monthAchievement")));
        list.sort("0".equals(r.p("sortFlag")) ? by : by.reversed());
        return Routes.page(list, r);
    }

    /** TeamMemberItemBean */
    static JsonObject memberView(StubState state, JsonObject u) {
        String id = str(u, "userId");
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("userId", id);
        v.addProperty("nickName", str(u, "nickName"));
        v.addProperty("phone", str(u, "phone"));
        v.addProperty("headPic", str(u, "avatore"));
        JsonObject level = levelOf(state, u);
        v.addProperty("agencyIcon", level == null ? null : str(level, "iconUrl"));
        v.addProperty("levelName", str(u, "levelName"));
        v.addProperty("addTime", String.valueOf(daysAgo(u.has("addDaysAgo") ? u.get("addDaysAgo").getAsInt() : 0)));
        List<JsonObject> direct = members(state, id, true);
        List<JsonObject> sub = members(state, id, false);
        v.addProperty("teamCount", String.valueOf(direct.size() + sub.size()));
        v.addProperty("directCount", String.valueOf(direct.size()));
        v.addProperty("subordinateCount", String.valueOf(sub.size()));
        v.addProperty("dayAchievement", money(sum(state, id, Calendar.DAY_OF_MONTH)));
        v.addProperty("monthAchievement", money(sum(state, id, Calendar.MONTH)));
        v.addProperty("lastMonthAchievement", money(lastMonth(state, id)));
        return v;
    }

    /** TeamAgencyBean：userId 是要看的成员，须在调用者的团队里 */
    private static JsonObject agencyDetail(StubState state, StubServer.Req r) {
        JsonObject u = state.find("users", "userId", r.p("userId"));
        if (u == null || u == r.user || !inTeam(state, r.userId(), r.p("userId"))) return Routes.fail(Codes.FAIL, "不是您的团队成员");
        JsonObject m = memberView(state, u);
        JsonObject e = new JsonObject();
        e.addProperty("user_id", str(u, "userId"));
        e.addProperty("nickName", str(u, "nickName"));
        e.addProperty("phone", str(u, "phone"));
        e.addProperty("headPic", str(u, "avatore"));
        e.addProperty("agencyLevelName", str(u, "levelName"));
        e.addProperty("agencyIcon", str(m, "agencyIcon"));
        e.addProperty("teamCount", str(m, "teamCount"));
        e.addProperty("directUser", str(m, "directCount"));
        e.addProperty("subordinateUser", str(m, "subordinateCount"));
        e.addProperty("add_time", str(m, "addTime"));
        List<JsonObject> orders = ordersOf(state, str(u, "userId"));
        double all = 0, allRebate = 0, month = 0, monthRebate = 0;
        int monthCount = 0;
        for (JsonObject o : orders) {
            all += num(str(o, "orderAmount"));
            allRebate += num(str(o, "returnPrice"));
            if (within(o, Calendar.MONTH)) {
                monthCount++;
                month += num(str(o, "orderAmount"));
                monthRebate += num(str(o, "returnPrice"));
            }
        }
        e.addProperty("allOrderCount", String.valueOf(orders.size()));
        e.addProperty("allOrderAmount", money(all));
        e.addProperty("allRebate", money(allRebate));
        e.addProperty("monthOrderCount", String.valueOf(monthCount));
        e.addProperty("monthOrderAmount", money(month));
        e.addProperty("monthRebate", money(monthRebate));
        JsonObject parent = state.find("users", "userId", str(u, "parentId"));
        if (parent != null) {
            JsonObject p = new JsonObject();
            p.addProperty("parentNickName", str(parent, "nickName"));
            p.addProperty("parentPhone", str(parent, "phone"));
            p.addProperty("parentHeadPic", str(parent, "avatore"));
            p.addProperty("parentAgencyLevelName", str(parent, "levelName"));
            e.add("parentAgency", p);
        }
        return Routes.entity(e);
    }

    // ---------------------------------------------------------------- 订单

    /** 该成员下的单，新的在前 */
    static List<JsonObject> ordersOf(StubState state, String userId) {
        List<JsonObject> list = state.where("agencyOrders", "userId", userId);
        list.sort(Comparator.comparingInt(o -> o.get("daysAgo").getAsInt()));
        return list;
    }

    /** BeOrderList */
    static JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("daysAgo");
        v.addProperty("addTime", String.valueOf(daysAgo(o.get("daysAgo").getAsInt())));
        v.add("goodsList", new JsonArray());
        return v;
    }

    /** BeOrderDetail：带下单、付款等动作时间线 */
    static JsonObject orderDetail(JsonObject o) {
        JsonObject v = orderView(o);
        v.addProperty("orderStatusName", str(o, "statusName"));
        JsonArray action = new JsonArray();
        JsonObject placed = new JsonObject();
        placed.addProperty("addTime", str(v, "addTime"));
        placed.addProperty("action", "订单已提交");
        placed.addProperty("actionStatus", "0");
        action.add(placed);
        v.add("action", action);
        return v;
    }

    // ---------------------------------------------------------------- 汇总

    static long daysAgo(int days) {
        return System.currentTimeMillis() - days * 86400000L;
    }

    /** 订单日期与今天同日/同月/同年（field 为 Calendar 的 DAY_OF_MONTH/MONTH/YEAR，MAX_VALUE 为不限） */
    static boolean within(JsonObject o, int field) {
        if (field == Integer.MAX_VALUE) return true;
        Calendar now = Calendar.getInstance();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(daysAgo(o.get("daysAgo").getAsInt()));
        if (at.get(Calendar.YEAR) != now.get(Calendar.YEAR)) return false;
        if (field == Calendar.YEAR) return true;
        if (at.get(Calendar.MONTH) != now.get(Calendar.MONTH)) return false;
        return field == Calendar.MONTH || at.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH);
    }

    private static double sum(StubState state, String userId, int field) {
        double s = 0;
        for (JsonObject o : state.where("agencyOrders", "userId", userId)) if (within(o, field)) s += num(str(o, "orderAmount"));
        return s;
    }

    private static double lastMonth(StubState state, String userId) {
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        double s = 0;
        for (JsonObject o : state.where("agencyOrders", "userId", userId)) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(daysAgo(o.get("daysAgo").getAsInt()));
            if (at.get(Calendar.YEAR) == last.get(Calendar.YEAR) && at.get(Calendar.MONTH) == last.get(Calendar.MONTH))
                s += num(str(o, "orderAmount"));
        }
        return s;
    }

    /** 加入时间在本月（0）或上月（-1）的人数 */
    private static int addedIn(List<JsonObject> users, int monthOffset) {
        Calendar want = Calendar.getInstance();
        want.add(Calendar.MONTH, monthOffset);
        int n = 0;
        for (JsonObject u : users) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(daysAgo(u.has("addDaysAgo") ? u.get("addDaysAgo").getAsInt() : 0));
            if (at.get(Calendar.YEAR) == want.get(Calendar.YEAR) && at.get(Calendar.MONTH) == want.get(Calendar.MONTH)) n++;
        }
        return n;
    }

    static double num(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
