// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static stubserver.StubState.str;

/**
 * 接口登记：Content（素材收藏/分享、课程、常见问题、意见反馈、积分）
 */
final class ContentRoutes {
    private ContentRoutes() {
    }

    static void register(Routes routes, StubState state) {
        // ---------------------------------------------------------------- 素材
        // flag 1 收藏，0 取消；收藏数随之增减
        routes.on("v1/mediaInfo/collect.json", true, r -> {
            JsonObject m = state.find("media", "id", r.p("mediaId"));
            if (m == null) return Routes.fail(Codes.FAIL, "素材不存在");
            JsonObject row = null;
            for (JsonObject c : state.where("mediaCollects", "mediaId", r.p("mediaId"))) {
                if (r.userId().equals(str(c, "userId"))) row = c;
            }
            int n = Integer.parseInt(str(m, "collectNum"));
            if ("1".equals(r.p("flag")) && row == null) {
                row = new JsonObject();
                row.addProperty("userId", r.userId());
                row.addProperty("mediaId", r.p("mediaId"));
                state.table("mediaCollects").add(row);
                task(state, r.userId(), "USER_COLLECT");
                m.addProperty("collectNum", String.valueOf(n + 1));
            } else if ("0".equals(r.p("flag")) && row != null) {
                state.table("mediaCollects").remove(row);
                m.addProperty("collectNum", String.valueOf(Math.max(0, n - 1)));
            }
            return Routes.ok("1".equals(r.p("flag")) ? "收藏成功" : "已取消收藏");
        });
        routes.on("v1/mediaInfo/shareMediaNum.json", false, r -> {
            JsonObject m = state.find("media", "id", r.p("id"));
            if (m == null) return Routes.fail(Codes.FAIL, "素材不存在");
            m.addProperty("shareNum", String.valueOf(Integer.parseInt(str(m, "shareNum")) + 1));
            return Routes.ok("分享成功");
        });

        // ---------------------------------------------------------------- 课程
        // courseTree：一级分类 parentId "0"，二级分类的 id 即课程的 categoryId
        routes.on("v1/courseCategory/treeCourseData.json", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : state.where("courseTree", "parentId", "0")) {
                JsonObject v = c.deepCopy();
                v.add("childList", StubState.array(state.where("courseTree", "parentId", str(c, "id"))));
                list.add(v);
            }
            return Routes.page(list, r);
        });
        // 一级分类 categoryId 下的课程（category2Id 再限定二级分类，name 按名称筛选），带上它的二级分类
        routes.on("v1/courseInfo/list2.json", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : state.table("courses")) {
                JsonObject cat = state.find("courseTree", "id", str(c, "categoryId"));
                if (cat == null || !r.p("categoryId").isEmpty() && !r.p("categoryId").equals(str(cat, "parentId"))) continue;
                if (!r.p("category2Id").isEmpty() && !r.p("category2Id").equals(str(c, "categoryId"))) continue;
                if (!r.p("name").isEmpty() && !str(c, "name").contains(r.p("name"))) continue;
                list.add(c);
            }
            JsonObject o = Routes.page(list, r);
            o.add("courseCategoryList", StubState.array(state.where("courseTree", "parentId", r.p("categoryId"))));
            return o;
        });
        // 看一次课程详情，点击数加一；courseAppContentList 为课程的图文（courseContent 行）
        routes.on("v1/courseInfo/find.json", false, r -> {
            JsonObject c = state.find("courses", "id", r.p("id"));
            if (c == null) return Routes.fail(Codes.FAIL, "课程不存在");
            c.addProperty("clickNum", String.valueOf(Integer.parseInt(str(c, "clickNum")) + 1));
            JsonObject v = c.deepCopy();
            v.add("courseAppContentList", StubState.array(state.where("courseContent", "courseId", str(c, "id"))));
            return Routes.entity(v);
        });

        // ---------------------------------------------------------------- 常见问题、反馈
        routes.on("v1/suggest/submitInfo.json", false, r -> {
            if (r.p("content").trim().isEmpty()) return Routes.fail(Codes.FAIL, "请输入反馈内容");
            JsonObject s = new JsonObject();
            s.addProperty("id", state.newId("sg"));
            for (String f : Arrays.asList("userType", "source", "userId", "content", "contact")) s.addProperty(f, r.p(f));
            s.addProperty("addTime", now());
            state.table("suggests").add(s);
            return Routes.ok("提交成功，感谢您的反馈");
        });

        // ---------------------------------------------------------------- 积分
        routes.on("v1/integral/baseInfo.json", true, r -> integralInfo(state, r));
        routes.on("v1/integral/todayTask.json", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : state.table("integralTasks")) {
                JsonObject v = t.deepCopy();
                v.addProperty("integralFlag", doneToday(state, r.userId(), str(t, "integralCode")) ? "1" : "0");
                list.add(v);
            }
            return Routes.page(list, r);
        });
        // 最新的在前（同一秒的，后记下的在前）
        routes.on("v1/integral/historyList.json", true, r -> {
            List<JsonObject> list = state.where("integralHistory", "userId", r.userId());
            java.util.Collections.reverse(list);
            list.sort((a, b) -> str(b, "addTime").compareTo(str(a, "addTime")));
            return Routes.page(list, r);
        });
        // 按 settings.integralPerYuan 把整元的积分换成钱包余额（钱包行的 walletAmount，钱包页读的就是它），记一笔余额收入
        routes.on("v1/integral/exchange.json", true, r -> {
            JsonObject acc = account(state, r.userId());
            int total = Integer.parseInt(str(acc, "integralTotalNum"));
            int rate = Integer.parseInt(state.setting("integralPerYuan"));
            int yuan = total / rate;
            if (yuan == 0) return Routes.fail(Codes.FAIL, "积分不足");
            acc.addProperty("integralTotalNum", String.valueOf(total - yuan * rate));
            history(state, r.userId(), "USER_EXCHANGE", "积分兑换余额", -yuan * rate, total - yuan * rate);
            JsonObject rec = PayRoutes.moveBalance(state, r.userId(), yuan, "9", "积分兑换", yuan * rate + " 积分兑换余额");
            rec.addProperty("payTypeName", "积分");
            rec.addProperty("receiptAccountTypeName", "余额");
            return Routes.ok("兑换成功");
        });
    }

    /**
     * 积分信息。当天第一次查看时签到：接着昨天则连续天数加一（七天一轮），否则从第一天算起，
     * 按 integralSignRule 第 N 天的积分加分，并回 showFlag "1" 让 app 弹出签到框。
     */
    private static JsonObject integralInfo(StubState state, StubServer.Req r) {
        JsonObject acc = account(state, r.userId());
        String last = str(acc, "lastSignDate");
        boolean signNow = !today().equals(last);
        int streak = Integer.parseInt(str(acc, "continuousDayNum"));
        if (signNow) {
            streak = day(-1).equals(last) ? streak % 7 + 1 : 1;
            int add = signPoints(state, streak);
            int total = Integer.parseInt(str(acc, "integralTotalNum")) + add;
            acc.addProperty("integralTotalNum", String.valueOf(total));
            acc.addProperty("continuousDayNum", String.valueOf(streak));
            acc.addProperty("lastSignDate", today());
            history(state, r.userId(), "USER_SIGN", "签到", add, total);
        }
        int total = Integer.parseInt(str(acc, "integralTotalNum"));
        int rate = Integer.parseInt(state.setting("integralPerYuan"));
        JsonObject o = Routes.ok("成功");
        o.addProperty("showFlag", signNow ? "1" : "0");
        o.addProperty("integralTotalNum", String.valueOf(total));
        o.addProperty("aboutMoneyNum", String.format("%.2f", total / (double) rate));
        o.addProperty("exchangeMoneyNum", String.valueOf(total / rate));
        o.addProperty("continuousDayNum", String.valueOf(streak));
        o.addProperty("todayAddIntegralNum", String.valueOf(signPoints(state, streak)));
        o.addProperty("willAddIntegralNum", String.valueOf(signPoints(state, streak % 7 + 1)));
        o.addProperty("isToday", "1");
        List<JsonObject> days = new ArrayList<>();
        for (int d = 1; d <= 7; d++) {
            JsonObject s = new JsonObject();
            s.addProperty("dayNum", String.valueOf(d));
            s.addProperty("integralNum", String.valueOf(signPoints(state, d)));
            s.addProperty("integralFlag", d <= streak ? "1" : "0");
            s.addProperty("isToday", d == streak ? "1" : "0");
            days.add(s);
        }
        o.add("integralHistoryList", StubState.array(days));
        return o;
    }

    /**
     * 做了今日任务（integralTasks 的 integralCode：登录 USER_LOGIN、关注 USER_ATTENTION、收藏 USER_COLLECT、评价 USER_COMMENT、
     * 拼团 USER_GROUP、下单 USER_ORDER、邀请 USER_INVITE）：今天还没做过时按任务的 integralNum 加分，记一条积分明细
     */
    static void task(StubState state, String userId, String code) {
        JsonObject t = state.find("integralTasks", "integralCode", code);
        if (t == null || doneToday(state, userId, code)) return;
        JsonObject acc = account(state, userId);
        int add = Integer.parseInt(str(t, "integralNum"));
        int total = Integer.parseInt(str(acc, "integralTotalNum")) + add;
        acc.addProperty("integralTotalNum", String.valueOf(total));
        history(state, userId, code, str(t, "typeName"), add, total);
    }

    private static boolean doneToday(StubState state, String userId, String code) {
        for (JsonObject h : state.where("integralHistory", "userId", userId)) {
            if (code.equals(str(h, "integralCode")) && str(h, "addTime").startsWith(today())) return true;
        }
        return false;
    }

    /** 用户的积分账户，没有时建一个零分的 */
    private static JsonObject account(StubState state, String userId) {
        JsonObject acc = state.find("integralAccounts", "userId", userId);
        if (acc == null) {
            acc = new JsonObject();
            acc.addProperty("userId", userId);
            acc.addProperty("integralTotalNum", "0");
            acc.addProperty("continuousDayNum", "0");
            acc.addProperty("lastSignDate", "");
            state.table("integralAccounts").add(acc);
        }
        return acc;
    }

    private static int signPoints(StubState state, int dayNum) {
        JsonObject rule = state.find("integralSignRule", "dayNum", String.valueOf(dayNum));
        return rule == null ? 0 : Integer.parseInt(str(rule, "integralNum"));
    }

    private static void history(StubState state, String userId, String code, String name, int change, int total) {
        JsonObject h = new JsonObject();
        h.addProperty("userId", userId);
        h.addProperty("integralCode", code);
        h.addProperty("typeName", name);
        h.addProperty("integralChange", (change > 0 ? "+" : "") + change);
        h.addProperty("integralNum", String.valueOf(total));
        h.addProperty("addTime", now());
        h.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        state.table("integralHistory").add(h);
    }

    private static String today() {
        return day(0);
    }

    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
