// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.Routes.entity;
import static stubserver.Routes.fail;
import static stubserver.Routes.ok;
import static stubserver.Routes.page;
import static stubserver.StubState.str;

/**
 * 接口登记：Account（注册、找回/修改密码、资料、注销、数据字典、头像上传）。
 * 登录与发短信验证码在 Routes 里。
 */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(Routes routes, StubState state) {
        // 数据字典：按 keyCode 取（BeContent{id,content}）
        routes.on("v1/dic/list.json", false, r -> page(state.where("dics", "keyCode", r.p("keyCode")), r));
        // 个人注册
        routes.on("v1/user/register.json", false, r -> {
            JsonObject u = newUser(state, r);
            if (u.has("msg")) return u;
            u.addProperty("nickName", r.p("nickName"));
            return ok("注册成功");
        });
        // 企业注册
        routes.on("v2/user/companyRegister.json", false, r -> {
            JsonObject u = newUser(state, r);
            if (u.has("msg")) return u;
            for (String f : new String[]{"companyName", "contactPerson", "companyTypeId", "provinceId", "cityId", "countyId", "address"}) {
                u.addProperty(f, r.p(f));
            }
            u.addProperty("nickName", r.p("companyName"));
            return ok("注册成功");
        });
        // 忘记密码：user 为手机号或用户名，验证码发给该用户的手机
        routes.on("v1/user/resetPassword.json", false, r -> {
            JsonObject u = state.user(r.p("user"));
            if (u == null) return fail(Codes.FAIL, "账号不存在");
            if (!state.useSmsCode(str(u, "phone"), null, r.p("code"))) return fail(Codes.FAIL, "验证码错误");
            u.addProperty("password", r.p("password"));
            return ok("密码重置成功");
        });
        // 修改密码：需原密码
        routes.on("v1/user/changePassword.json", true, r -> {
            if (!r.p("oldPassword").equals(str(r.user, "password"))) return fail(Codes.FAIL, "原密码错误");
            r.user.addProperty("password", r.p("password"));
            return ok("密码修改成功");
        });
        // 修改头像、昵称
        routes.on("v1/user/saveInfo.json", true, r -> {
            if (!r.p("updateUserId").equals(r.userId())) return fail(Codes.FAIL, "无权修改");
            if (!r.p("headPic").isEmpty()) r.user.addProperty("avatore", r.p("headPic"));
            if (!r.p("nickName").isEmpty()) r.user.addProperty("nickName", r.p("nickName"));
            return ok("保存成功");
        });
        // 图片上传（multipart，不验签）：记下大小，回 BeUploadImg{id,fileUrl}
        routes.on("v1/file/pic.json", false, r -> {
            if (r.intP("_upload", 0) <= 0) return fail(Codes.FAIL, "没有收到文件");
            JsonObject f = new JsonObject();
            String id = state.newId("pic");
            f.addProperty("id", id);
            f.addProperty("fileUrl", state.base() + "img/" + id + ".png");
            f.addProperty("size", r.p("_upload"));
            state.table("uploads").add(f);
            return entity(f);
        });
        // 校验短信验证码；type 4 为注销账号：验证通过后删除该用户及其 token
        routes.on("v1/sms/validSmsCode.json", true, r -> {
            if (!state.useSmsCode(r.p("phone"), r.p("type"), r.p("vcode"))) return fail(Codes.FAIL, "验证码错误");
            if ("4".equals(r.p("type"))) {
                if (!r.p("phone").equals(str(r.user, "phone"))) return fail(Codes.FAIL, "手机号与账号不符");
                state.table("users").remove(r.user);
                state.tokens.values().removeIf(id -> id.equals(r.userId()));
                return ok("账号已注销");
            }
            return ok("验证成功");
        });
    }

    /** 注册公共部分：验证码、手机号未注册、密码；失败时返回带 msg 的回复，成功时返回新用户行 */
    private static JsonObject newUser(StubState state, StubServer.Req r) {
        String phone = r.p("phone");
        if (state.user(phone) != null) return fail(Codes.FAIL, "该手机号已注册");
        if (!state.useSmsCode(phone, null, r.p("code"))) return fail(Codes.FAIL, "验证码错误");
        if (r.p("password").length() < 6) return fail(Codes.FAIL, "密码不少于6位");
        JsonObject u = addUser(state, phone, r);
        u.addProperty("password", r.p("password"));
        return u;
    }

    /** 新用户行（普通会员，referralCode 参数记为推荐人，推荐人的邀请任务算完成），加入 users 表 */
    static JsonObject addUser(StubState state, String phone, StubServer.Req r) {
        JsonObject u = new JsonObject();
        String id = state.newId("u");
        u.addProperty("userId", id);
        u.addProperty("phone", phone);
        u.addProperty("userName", phone);
        u.addProperty("companyId", r.p("clientId"));
        u.addProperty("referralCode", id.toUpperCase().replace("-", ""));
        u.addProperty("parentReferralCode", r.p("referralCode"));
        u.addProperty("levelName", "普通会员");
        u.addProperty("agencyFlag", false);
        u.addProperty("temporary", false);
        u.addProperty("setPayPassword", false);
        state.table("users").add(u);
        JsonObject inviter = state.find("users", "referralCode", r.p("referralCode"));
        if (inviter != null) ContentRoutes.task(state, str(inviter, "userId"), "USER_INVITE");
        return u;
    }
}
