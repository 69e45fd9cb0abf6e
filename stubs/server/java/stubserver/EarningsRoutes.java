// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubState.str;
import static stubserver.Routes.money;
import static stubserver.TeamRoutes.num;

/**
 * 接口登记：Earnings（收益）。都由 agencyOrders 算出：
 * 直属代理的订单给我带来货差利润（differencePrice），整个团队的订单给我带来返利（returnPrice）；
 * orderStatus 5（已完成）的算已到账，其余为未到账。年度业绩 = 团队订单金额按年合计。
 */
final class EarningsRoutes {
    private EarningsRoutes() {
    }

    static void register(Routes routes, StubState state) {
        routes.on("v1/agencyDifference/profitStatistics3.json", true, r -> Routes.entity(statistics(state, r)));
        routes.on("v1/agencyDifference/getDifferenceCount.json", true, r -> {
            JsonObject e = new JsonObject();
            double today = 0, month = 0, last = 0, all = 0;
            Calendar lastMonth = Calendar.getInstance();
            lastMonth.add(Calendar.MONTH, -1);
            for (JsonObject o : differenceOrders(state, r.userId())) {
                double p = num(str(o, "differencePrice"));
                all += p;
                if (TeamRoutes.within(o, Calendar.DAY_OF_MONTH)) today += p;
                if (TeamRoutes.within(o, Calendar.MONTH)) month += p;
                Calendar at = at(o);
                if (at.get(Calendar.YEAR) == lastMonth.get(Calendar.YEAR) && at.get(Calendar.MONTH) == lastMonth.get(Calendar.MONTH)) last += p;
            }
            e.addProperty("todayProfit", money(today));
            e.addProperty("thisMonthProfit", money(month));
            e.addProperty("lastMonthProfit", money(last));
            e.addProperty("allProfit", money(all));
            return Routes.entity(e);
        });
        routes.on("v1/agencyDifference/getDifferenceList.json", true, r -> {
            long begin = day(r.p("beginTime"), 0), end = day(r.p("endTime"), Long.MAX_VALUE - 86400000L) + 86400000L;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : differenceOrders(state, r.userId())) {
                JsonObject buyer = state.find("users", "userId", str(o, "userId"));
                if (!r.p("levelId").isEmpty() && !"0".equals(r.p("levelId")) && !r.p("levelId").equals(str(buyer, "levelId"))) continue;
                long t = at(o).getTimeInMillis();
                if (t < begin || t >= end) continue;
                JsonObject v = TeamRoutes.memberView(state, buyer);
                v.addProperty("id", str(o, "id"));
                v.addProperty("orderId", str(o, "id"));
                v.addProperty("profitUserId", r.userId());
                v.addProperty("orderType", str(o, "orderType"));
                v.addProperty("orderPrice", str(o, "orderAmount"));
                v.addProperty("paymentAmount", str(o, "orderAmount"));
                v.addProperty("profitPrice", str(o, "differencePrice"));
                v.addProperty("allPayAmount", str(o, "differencePrice"));
                v.addProperty("estimateProfitPrice", str(o, "differencePrice"));
                v.addProperty("arrivalStatus", "5".equals(str(o, "orderStatus")) ? "1" : "0");
                v.addProperty("addTime", String.valueOf(t));
                list.add(v);
            }
            // sortType 由布局的 tag 给出：1 日期、4 订单号、其余按利润；sortFlag 0 升序、否则降序
            Comparator<JsonObject> by = "1".equals(r.p("sortType"))
                    ? Comparator.comparingDouble(v -> num(str(v, "addTime")))
                    : "4".equals(r.p("sortType")) ? Comparator.comparing(v -> str(v, "orderId"))
                    : Comparator.comparingDouble(v -> num(str(v, "profitPrice")));
            list.sort("0".equals(r.p("sortFlag")) ? by : by.reversed());
            return Routes.page(list, r);
        });
        routes.on("v1/agencyRebate/getRebateCount.json", true, r -> {
            double direct = 0, sub = 0;
            for (JsonObject o : differenceOrders(state, r.userId())) direct += num(str(o, "returnPrice"));
            for (JsonObject o : teamOrders(state, r.userId())) sub += num(str(o, "returnPrice"));
            sub -= direct;
            // 支出：我自己的订单给上级的返利
            double paid = 0;
            for (JsonObject o : TeamRoutes.ordersOf(state, r.userId())) paid += num(str(o, "returnPrice"));
            JsonObject e = new JsonObject();
            e.addProperty("totalProfit", money(direct + sub));
            e.addProperty("directProfit", money(direct));
            e.addProperty("subordinateProfit", money(sub));
            e.addProperty("expenditureProfit", money(paid));
            return Routes.entity(e);
        });
        // rebateLevel 1 直属代理的订单、2 分属代理的订单、3 被超越（本替身没有这类记录）
        routes.on("v1/agencyRebate/getRebateList.json", true, r -> {
            List<JsonObject> orders = new ArrayList<>();
            if ("1".equals(r.p("rebateLevel"))) orders = differenceOrders(state, r.userId());
            else if ("2".equals(r.p("rebateLevel")))
                for (JsonObject u : TeamRoutes.members(state, r.userId(), false)) orders.addAll(TeamRoutes.ordersOf(state, str(u, "userId")));
            return Routes.page(rows(state, r, orders, "returnPrice"), r);
        });
        // 支出返利：我的订单，收到返利的是我上面各级代理（每人得该单的 returnPrice）
        routes.on("v1/agencyRebate/getExpenditureRebateList.json", true, r -> {
            List<JsonObject> list = rows(state, r, TeamRoutes.ordersOf(state, r.userId()), "returnPrice");
            for (JsonObject v : list) {
                double price = num(str(v, "profitPrice"));
                v.add("profitUser", earners(state, r.user, price, price, true));
            }
            return Routes.page(list, r);
        });
        // 推荐奖金：团队里每来一位代理，直推的得 settings.recommendAward1、间推的得 recommendAward2（加入时到账）
        routes.on("v1/agencyRecommend/getRecommendCount.json", true, r -> {
            List<JsonObject> direct = TeamRoutes.members(state, r.userId(), true);
            List<JsonObject> sub = TeamRoutes.members(state, r.userId(), false);
            JsonObject e = new JsonObject();
            e.addProperty("totalAward", money(direct.size() * award(state, 1) + sub.size() * award(state, 2)));
            e.addProperty("totalNumber", String.valueOf(direct.size() + sub.size()));
            e.addProperty("directNumber", String.valueOf(direct.size()));
            e.addProperty("subordinateNumber", String.valueOf(sub.size()));
            return Routes.entity(e);
        });
        routes.on("v1/agencyRecommend/getRecommendList.json", true, r -> {
            int level = r.intP("recommendLevel", 0);
            List<JsonObject> users = level == 1 || level == 2 ? TeamRoutes.members(state, r.userId(), level == 1) : new ArrayList<>();
            return Routes.page(awardRows(state, r, users, award(state, level)), r);
        });
        // 我加入时给上级、上上级的奖金
        routes.on("v1/agencyRecommend/getExpenditureRecommendList.json", true, r -> {
            List<JsonObject> me = new ArrayList<>();
            if (r.user.has("parentId")) me.add(r.user);
            List<JsonObject> list = awardRows(state, r, me, award(state, 1));
            for (JsonObject v : list) {
                JsonArray to = earners(state, r.user, award(state, 1), award(state, 2), false);
                double sum = 0;
                for (int i = 0; i < to.size(); i++) sum += num(str(to.get(i).getAsJsonObject(), "profitPrice"));
                v.add("profitUser", to);
                v.addProperty("orderPrice", money(sum));
            }
            return Routes.page(list, r);
        });
        // 报表：时间段内的收益按类型（1 货差、2 返利、3 推荐奖）、支出按类型，云仓报表按下单的团队成员汇总
        routes.on("v1/cloudWarehouse/earningsList.json", true, r -> {
            long[] range = range(r);
            double diff = 0, rebate = 0, award = 0;
            int diffN = 0, rebateN = 0, awardN = 0;
            for (JsonObject o : differenceOrders(state, r.userId())) if (in(at(o).getTimeInMillis(), range)) { diff += num(str(o, "differencePrice")); diffN++; }
            for (JsonObject o : teamOrders(state, r.userId())) if (in(at(o).getTimeInMillis(), range)) { rebate += num(str(o, "returnPrice")); rebateN++; }
            for (int level = 1; level <= 2; level++)
                for (JsonObject row : awardRows(state, r, TeamRoutes.members(state, r.userId(), level == 1), award(state, level))) { award += num(str(row, "profitPrice")); awardN++; }
            List<JsonObject> list = new ArrayList<>();
            list.add(slice("1", "1", "货差利润", diff, diffN));
            list.add(slice("2", "2", "订单返利", rebate, rebateN));
            list.add(slice("3", "3", "推荐奖励", award, awardN));
            return report(list, r);
        });
        routes.on("v1/cloudWarehouse/expendList.json", true, r -> {
            double paid = 0;
            int n = 0;
            for (JsonObject o : TeamRoutes.ordersOf(state, r.userId())) if (in(at(o).getTimeInMillis(), range(r))) { paid += num(str(o, "returnPrice")); n++; }
            List<JsonObject> list = new ArrayList<>();
            list.add(slice("2", "2", "支出返利", paid, n));
            return report(list, r);
        });
        // orderType 2 总进货：团队成员的全部订单；3 总提货：其中已完成的
        routes.on("v1/cloudWarehouse/statementList.json", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : TeamRoutes.members(state, r.userId(), true)) {
                double sum = 0;
                int n = 0;
                for (JsonObject o : TeamRoutes.ordersOf(state, str(u, "userId"))) {
                    if (!in(at(o).getTimeInMillis(), range(r)) || ("3".equals(r.p("orderType")) && !"5".equals(str(o, "orderStatus")))) continue;
                    sum += num(str(o, "orderAmount"));
                    n++;
                }
                if (n > 0) list.add(slice(str(u, "userId"), r.p("orderType"), str(u, "nickName"), sum, n));
            }
            return report(list, r);
        });
        // 返佣：我推荐的好友（1 直推、2 隔代，不论是否代理）下单，我得订单金额 × settings.commissionRate1/2
        routes.on("v1/userCommissionRecord/getCommissionCount.json", true, r -> {
            double direct = 0, interval = 0;
            List<JsonObject> friends1 = state.where("users", "parentId", r.userId());
            List<JsonObject> friends2 = friends2(state, r.userId());
            for (JsonObject u : friends1) direct += commission(state, u, 1);
            for (JsonObject u : friends2) interval += commission(state, u, 2);
            JsonObject e = new JsonObject();
            e.addProperty("totalCommission", money(direct + interval));
            e.addProperty("directCommission", money(direct));
            e.addProperty("intervalCommission", money(interval));
            e.addProperty("directUserCount", String.valueOf(friends1.size()));
            e.addProperty("intervalUserCount", String.valueOf(friends2.size()));
            return Routes.entity(e);
        });
        // sortType 0 按收益、1 按时间；sortFlag 0 升序、否则降序
        // userId 是要列其好友的人：我自己，或（好友详情页）我推荐来的好友
        routes.on("v1/userCommissionRecord/getCommissionList.json", true, r -> {
            String owner = r.p("userId").isEmpty() ? r.userId() : r.p("userId");
            if (!TeamRoutes.inTeam(state, r.userId(), owner)) return Routes.fail(Codes.FAIL, "不是您的好友");
            int level = "2".equals(r.p("commissionLevel")) ? 2 : 1;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : level == 1 ? state.where("users", "parentId", owner) : friends2(state, owner)) {
                JsonObject v = new JsonObject();
                v.addProperty("profitUserId", str(u, "userId"));
                v.addProperty("nickName", str(u, "nickName"));
                v.addProperty("headPic", str(u, "avatore"));
                v.addProperty("addTime", String.valueOf(TeamRoutes.daysAgo(u.has("addDaysAgo") ? u.get("addDaysAgo").getAsInt() : 0)));
                v.addProperty("profit", money(commission(state, u, level)));
                list.add(v);
            }
            Comparator<JsonObject> by = "1".equals(r.p("sortType"))
                    ? Comparator.comparingDouble(v -> num(str(v, "addTime")))
                    : Comparator.comparingDouble(v -> num(str(v, "profit")));
            list.sort("0".equals(r.p("sortFlag")) ? by : by.reversed());
            return Routes.page(list, r);
        });
        // 好友详情：他的订单（数、金额、未完成数）、为我带来的返佣、他推荐的人数
        routes.on("v1/userCommissionRecord/getCommissionDetail.json", true, r -> {
            JsonObject u = state.find("users", "userId", r.p("profitUserId"));
            int level = friendLevel(state, r.userId(), u);
            if (level == 0) return Routes.fail(Codes.FAIL, "不是您的好友");
            double amount = 0;
            int open = 0;
            List<JsonObject> orders = TeamRoutes.ordersOf(state, str(u, "userId"));
            for (JsonObject o : orders) {
                amount += num(str(o, "orderAmount"));
                if (!"5".equals(str(o, "orderStatus"))) open++;
            }
            JsonObject e = new JsonObject();
            e.addProperty("nikeName", str(u, "nickName"));
            e.addProperty("phone", str(u, "phone"));
            e.addProperty("headPic", str(u, "avatore"));
            e.addProperty("addTime", String.valueOf(TeamRoutes.daysAgo(u.has("addDaysAgo") ? u.get("addDaysAgo").getAsInt() : 0)));
            e.addProperty("remark", str(u, "remark"));
            e.addProperty("registerPrice", money(0));
            e.addProperty("orderCount", String.valueOf(orders.size()));
            e.addProperty("orderPrice", money(amount));
            e.addProperty("inTransitOrderCount", String.valueOf(open));
            e.addProperty("totalCommission", money(commission(state, u, level)));
            e.addProperty("commissionLevel", String.valueOf(level));
            e.addProperty("directUserCount", String.valueOf(state.where("users", "parentId", str(u, "userId")).size()));
            e.addProperty("intervalUserCount", String.valueOf(friends2(state, str(u, "userId")).size()));
            return Routes.entity(e);
        });
        // 好友的订单：orderType 1 已完成、2 未完成；searchKey 按订单号；commissionPrice 为我从该单得的返佣
        routes.on("v1/userCommissionRecord/getCommissionOrderList.json", true, r -> {
            JsonObject u = state.find("users", "userId", r.p("profitUserId"));
            int level = friendLevel(state, r.userId(), u);
            if (level == 0) return Routes.fail(Codes.FAIL, "不是您的好友");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : TeamRoutes.ordersOf(state, str(u, "userId"))) {
                if ("5".equals(str(o, "orderStatus")) != "1".equals(r.p("orderType"))) continue;
                if (!r.p("searchKey").isEmpty() && !str(o, "orderSn").contains(r.p("searchKey"))) continue;
                JsonObject v = TeamRoutes.orderView(o);
                v.addProperty("commissionPrice", money(num(str(o, "orderAmount")) * num(state.setting("commissionRate" + level))));
                list.add(v);
            }
            return Routes.page(list, r);
        });
        routes.on("v1/userCommissionRecord/getCommissionOrderDetail.json", true, r -> {
            JsonObject u = state.find("users", "userId", r.p("profitUserId"));
            JsonObject o = state.find("agencyOrders", "id", r.p("orderId"));
            int level = friendLevel(state, r.userId(), u);
            if (level == 0 || o == null || !str(o, "userId").equals(str(u, "userId"))) return Routes.fail(Codes.FAIL, "订单不存在");
            JsonObject v = TeamRoutes.orderDetail(o);
            v.addProperty("commissionPrice", money(num(str(o, "orderAmount")) * num(state.setting("commissionRate" + level))));
            return Routes.entity(v);
        });
        // 报表明细（StatementDetailsPageBean）：按日分组。云仓：该成员的订单（orderType 3 只算已完成）
        routes.on("v1/cloudWarehouse/statementOrderList.json", true, r -> {
            if (!TeamRoutes.inTeam(state, r.userId(), r.p("id"))) return Routes.fail(Codes.FAIL, "不是您的团队成员");
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject o : TeamRoutes.ordersOf(state, r.p("id"))) {
                if (!in(at(o).getTimeInMillis(), range(r)) || ("3".equals(r.p("orderType")) && !"5".equals(str(o, "orderStatus")))) continue;
                JsonObject v = new JsonObject();
                double n = Math.max(1, num(str(o, "goodsNumber")));
                v.addProperty("id", str(o, "id"));
                v.addProperty("goodsName", "订单 " + str(o, "orderSn"));
                v.addProperty("nowGoodsNumber", str(o, "goodsNumber"));
                v.addProperty("nowGoodsPrice", money(num(str(o, "orderAmount")) / n));
                v.addProperty("totalPrice", str(o, "orderAmount"));
                v.addProperty("_t", at(o).getTimeInMillis());
                lines.add(v);
            }
            return details(lines, "orderGoodsList");
        });
        // 收益明细：type 1 货差、2 返利（每单的下单人和金额）、3 推荐奖（加入的代理和奖金）
        routes.on("v1/cloudWarehouse/earningsOrderList.json", true, r -> {
            List<JsonObject> lines = new ArrayList<>();
            if ("3".equals(r.p("type"))) {
                for (int level = 1; level <= 2; level++)
                    for (JsonObject row : awardRows(state, r, TeamRoutes.members(state, r.userId(), level == 1), award(state, level)))
                        lines.add(line(str(row, "nickName"), str(row, "headPic"), str(row, "profitPrice"), (long) num(str(row, "addTime"))));
            } else {
                boolean diff = "1".equals(r.p("type"));
                for (JsonObject o : diff ? differenceOrders(state, r.userId()) : teamOrders(state, r.userId())) {
                    if (!in(at(o).getTimeInMillis(), range(r))) continue;
                    JsonObject buyer = state.find("users", "userId", str(o, "userId"));
                    lines.add(line(str(buyer, "nickName"), str(buyer, "avatore"), str(o, diff ? "differencePrice" : "returnPrice"), at(o).getTimeInMillis()));
                }
            }
            return details(lines, "earningsList");
        });
        // 支出明细：我的订单给上级的返利
        routes.on("v1/cloudWarehouse/expendOrderList.json", true, r -> {
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject o : TeamRoutes.ordersOf(state, r.userId()))
                if (in(at(o).getTimeInMillis(), range(r)))
                    lines.add(line(str(r.user, "nickName"), str(r.user, "avatore"), str(o, "returnPrice"), at(o).getTimeInMillis()));
            return details(lines, "earningsList");
        });
        routes.on("v1/agencyAchievement/getYearBonus.json", true, r -> {
            JsonObject e = new JsonObject();
            e.addProperty("yearAchievement", money(teamAmount(state, r.userId(), Calendar.getInstance().get(Calendar.YEAR))));
            e.addProperty("picUrl", state.setting("yearBonusPicUrl"));
            return Routes.entity(e);
        });
        routes.on("v1/agencyAchievement/yearHistoryYearAchievement.json", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            int year = Calendar.getInstance().get(Calendar.YEAR);
            for (int y = year - 1; y >= year - 3; y--) {
                double amount = teamAmount(state, r.userId(), y);
                if (amount == 0) continue;
                JsonObject v = new JsonObject();
                v.addProperty("yearTime", String.valueOf(y));
                v.addProperty("goodsAmount", money(amount));
                list.add(v);
            }
            return Routes.page(list, r);
        });
    }

    /** 收益明细行（OrderReturnItemBean / BonusDisburseBean）：下单人 + 订单 + 收益，按时间段和下单人等级（levelId）筛选，新的在前 */
    private static List<JsonObject> rows(StubState state, StubServer.Req r, List<JsonObject> orders, String priceField) {
        long begin = day(r.p("beginTime"), 0), end = day(r.p("endTime"), Long.MAX_VALUE - 86400000L) + 86400000L;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) {
            long t = at(o).getTimeInMillis();
            if (t < begin || t >= end) continue;
            JsonObject buyer = state.find("users", "userId", str(o, "userId"));
            if (!r.p("levelId").isEmpty() && !"0".equals(r.p("levelId")) && !r.p("levelId").equals(str(buyer, "levelId"))) continue;
            JsonObject v = new JsonObject();
            v.addProperty("id", str(o, "id"));
            v.addProperty("orderId", str(o, "id"));
            v.addProperty("userId", str(buyer, "userId"));
            v.addProperty("nickName", str(buyer, "nickName"));
            v.addProperty("phone", str(buyer, "phone"));
            v.addProperty("headPic", str(buyer, "avatore"));
            v.addProperty("levelName", str(buyer, "levelName"));
            v.addProperty("profitUserId", r.userId());
            v.addProperty("orderPrice", str(o, "orderAmount"));
            v.addProperty("paymentAmount", str(o, "orderAmount"));
            v.addProperty("profitPrice", str(o, priceField));
            v.addProperty("allPayAmount", str(o, priceField));
            v.addProperty("arrivalStatus", "5".equals(str(o, "orderStatus")) ? "1" : "0");
            v.addProperty("addTime", String.valueOf(t));
            v.add("profitUser", new com.google.gson.JsonArray());
            list.add(v);
        }
        list.sort(Comparator.comparingDouble((JsonObject v) -> num(str(v, "addTime"))).reversed());
        return list;
    }

    /** 从 user 往上的各级推荐人（BonusDisburseBean.ProfitUserBean）：上级得 first，再上一级得 second，deeper 时更上面的也得 second */
    private static JsonArray earners(StubState state, JsonObject user, double first, double second, boolean deeper) {
        JsonArray list = new JsonArray();
        int level = 1;
        for (JsonObject u = state.find("users", "userId", str(user, "parentId")); u != null && (level <= 2 || deeper);
             u = state.find("users", "userId", str(u, "parentId")), level++) {
            JsonObject v = new JsonObject();
            v.addProperty("nickName", str(u, "nickName"));
            v.addProperty("phone", str(u, "phone"));
            v.addProperty("headPic", str(u, "avatore"));
            v.addProperty("profitPrice", money(level == 1 ? first : second));
            list.add(v);
        }
        return list;
    }

    /** 好友是我直推（1）、隔代（2）的，否则 0 */
    private static int friendLevel(StubState state, String me, JsonObject friend) {
        if (friend == null) return 0;
        if (me.equals(str(friend, "parentId"))) return 1;
        JsonObject parent = state.find("users", "userId", str(friend, "parentId"));
        return parent != null && me.equals(str(parent, "parentId")) ? 2 : 0;
    }

    /** StatementOrderItemBean 里的一人一笔 */
    private static JsonObject line(String nickName, String headPic, String price, long t) {
        JsonObject v = new JsonObject();
        v.addProperty("nickName", nickName);
        v.addProperty("headPic", headPic);
        v.addProperty("totalPrice", price);
        v.addProperty("_t", t);
        return v;
    }

    /** StatementDetailsPageBean：各行按日（新的在前）归到 items[].orderTime 下的 field 列表 */
    private static JsonObject details(List<JsonObject> lines, String field) {
        java.util.TreeMap<String, JsonArray> days = new java.util.TreeMap<>(Comparator.reverseOrder());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        lines.sort(Comparator.comparingLong((JsonObject v) -> v.get("_t").getAsLong()).reversed());
        for (JsonObject v : lines) {
            String day = f.format(new java.util.Date(v.remove("_t").getAsLong()));
            days.computeIfAbsent(day, d -> new JsonArray()).add(v);
        }
        JsonArray items = new JsonArray();
        for (java.util.Map.Entry<String, JsonArray> e : days.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("orderTime", e.getKey());
            item.add(field, e.getValue());
            items.add(item);
        }
        JsonObject page = new JsonObject();
        page.addProperty("count", String.valueOf(lines.size()));
        page.addProperty("curPage", "1");
        page.addProperty("lastPage", "1");
        page.add("items", items);
        JsonObject o = Routes.ok("成功");
        o.add("page", page);
        return o;
    }

    private static long[] range(StubServer.Req r) {
        return new long[]{day(r.p("beginTime"), 0), day(r.p("endTime"), Long.MAX_VALUE - 86400000L) + 86400000L};
    }

    private static boolean in(long t, long[] range) {
        return t >= range[0] && t < range[1];
    }

    /** StatementBean（百分比在 report 里算） */
    private static JsonObject slice(String id, String type, String name, double amount, int count) {
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("type", type);
        b.addProperty("name", name);
        b.addProperty("price", money(amount));
        b.addProperty("totalPrice", money(amount));
        b.addProperty("goodsNum", String.valueOf(count));
        b.addProperty("number", String.valueOf(count));
        return b;
    }

    /** StatementListBean：各项占比和合计 */
    private static JsonObject report(List<JsonObject> list, StubServer.Req r) {
        double total = 0;
        for (JsonObject b : list) total += num(str(b, "price"));
        for (JsonObject b : list) {
            String pct = String.format("%.1f", total == 0 ? 0 : num(str(b, "price")) * 100 / total);
            b.addProperty("precent", pct);
            b.addProperty("totalPercent", pct);
        }
        JsonObject o = Routes.page(list, r);
        o.addProperty("totalPrice", money(total));
        return o;
    }

    private static List<JsonObject> friends2(StubState state, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : state.where("users", "parentId", userId)) list.addAll(state.where("users", "parentId", str(u, "userId")));
        return list;
    }

    private static double commission(StubState state, JsonObject friend, int level) {
        double s = 0;
        for (JsonObject o : TeamRoutes.ordersOf(state, str(friend, "userId"))) s += num(str(o, "orderAmount"));
        return s * num(state.setting("commissionRate" + level));
    }

    private static double award(StubState state, int level) {
        return level == 1 || level == 2 ? num(state.setting("recommendAward" + level)) : 0;
    }

    /** 推荐奖金明细行：加入的代理 + 奖金，按加入时间和代理等级（levelId）筛选，新的在前 */
    private static List<JsonObject> awardRows(StubState state, StubServer.Req r, List<JsonObject> users, double amount) {
        long begin = day(r.p("beginTime"), 0), end = day(r.p("endTime"), Long.MAX_VALUE - 86400000L) + 86400000L;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : users) {
            if (!r.p("levelId").isEmpty() && !"0".equals(r.p("levelId")) && !r.p("levelId").equals(str(u, "levelId"))) continue;
            JsonObject v = TeamRoutes.memberView(state, u);
            long t = (long) num(str(v, "addTime"));
            if (t < begin || t >= end) continue;
            v.addProperty("id", "award-" + str(u, "userId"));
            v.addProperty("registerTime", String.valueOf(t));
            v.addProperty("recommendLevelName", str(v, "levelName"));
            v.addProperty("profitUserId", r.userId());
            v.addProperty("profitPrice", money(amount));
            v.addProperty("allPayAmount", money(amount));
            double paid = 0;
            for (JsonObject o : TeamRoutes.ordersOf(state, str(u, "userId"))) paid += num(str(o, "orderAmount"));
            v.addProperty("orderPrice", money(paid));
            v.addProperty("arrivalStatus", "1");
            v.add("profitUser", new com.google.gson.JsonArray());
            list.add(v);
        }
        list.sort(Comparator.comparingDouble((JsonObject v) -> num(str(v, "addTime"))).reversed());
        return list;
    }

    /** 直属代理的订单（货差利润来源） */
    private static List<JsonObject> differenceOrders(StubState state, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : TeamRoutes.members(state, userId, true)) list.addAll(TeamRoutes.ordersOf(state, str(u, "userId")));
        return list;
    }

    /** 整个团队的订单（返利来源） */
    private static List<JsonObject> teamOrders(StubState state, String userId) {
        List<JsonObject> list = differenceOrders(state, userId);
        for (JsonObject u : TeamRoutes.members(state, userId, false)) list.addAll(TeamRoutes.ordersOf(state, str(u, "userId")));
        return list;
    }

    private static double teamAmount(StubState state, String userId, int year) {
        double s = 0;
        for (JsonObject o : teamOrders(state, userId)) if (at(o).get(Calendar.YEAR) == year) s += num(str(o, "orderAmount"));
        return s;
    }

    /**
     * EarningsEntityBean：difference / rebate / recommend 三项和合计 total。推荐奖与两项支出取自各明细列表的行
     * （推荐奖金、支出返利、支出推荐奖金），计入总收入、总支出，总收益为两者之差
     */
    private static JsonObject statistics(StubState state, StubServer.Req r) {
        String userId = r.userId();
        double award = 0, awardOut = 0, rebateOut = 0;
        for (int level = 1; level <= 2; level++)
            for (JsonObject row : awardRows(state, r, TeamRoutes.members(state, userId, level == 1), award(state, level))) award += num(str(row, "profitPrice"));
        JsonArray to = r.user.has("parentId") ? earners(state, r.user, award(state, 1), award(state, 2), false) : new JsonArray();
        for (int i = 0; i < to.size(); i++) awardOut += num(str(to.get(i).getAsJsonObject(), "profitPrice"));
        for (JsonObject row : rows(state, r, TeamRoutes.ordersOf(state, userId), "returnPrice")) rebateOut += num(str(row, "profitPrice"));
        double[] diff = split(differenceOrders(state, userId), "differencePrice", false);
        double[] rebate = split(teamOrders(state, userId), "returnPrice", false);
        double[] diffToday = split(differenceOrders(state, userId), "differencePrice", true);
        double[] rebateToday = split(teamOrders(state, userId), "returnPrice", true);
        JsonObject e = new JsonObject();
        e.add("difference", bean(diff[0], diff[0] + diff[1], diff[1]));
        e.add("rebate", bean(rebate[0], 0, 0));
        e.get("rebate").getAsJsonObject().addProperty("expenditureAmount", money(rebateOut));
        e.get("rebate").getAsJsonObject().addProperty("arrivalAmount", money(rebate[0]));
        e.add("recommend", bean(award, 0, 0));
        e.get("recommend").getAsJsonObject().addProperty("expenditureAmount", money(awardOut));
        e.get("recommend").getAsJsonObject().addProperty("arrivalAmount", money(award));
        double income = diff[0] + rebate[0] + award;
        JsonObject total = bean(diffToday[0] + rebateToday[0], diffToday[0] + diffToday[1] + rebateToday[0], diffToday[1]);
        total.addProperty("allProfit", money(income - rebateOut - awardOut));
        total.addProperty("allIncome", money(income));
        total.addProperty("allExpenditure", money(rebateOut + awardOut));
        e.add("total", total);
        return e;
    }

    /** 按订单是否完成分成 [已到账, 未到账]；today 时只算今天的 */
    private static double[] split(List<JsonObject> orders, String field, boolean today) {
        double[] s = new double[2];
        for (JsonObject o : orders) {
            if (today && !TeamRoutes.within(o, Calendar.DAY_OF_MONTH)) continue;
            s["5".equals(str(o, "orderStatus")) ? 0 : 1] += num(str(o, field));
        }
        return s;
    }

    private static JsonObject bean(double already, double should, double unpaid) {
        JsonObject b = new JsonObject();
        b.addProperty("alreadyAmount", money(already));
        b.addProperty("shouldAmount", money(should));
        b.addProperty("unpaidAmount", money(unpaid));
        return b;
    }

    private static Calendar at(JsonObject o) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(TeamRoutes.daysAgo(o.get("daysAgo").getAsInt()));
        return c;
    }

    /** yyyy-MM-dd（或毫秒）→ 当天 0 点；空时为 def */
    private static long day(String s, long def) {
        if (s.isEmpty()) return def;
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(s.length() > 10 ? s.substring(0, 10) : s).getTime();
        } catch (ParseException e) {
            long ms = (long) num(s);
            return ms == 0 ? def : ms;
        }
    }
}
