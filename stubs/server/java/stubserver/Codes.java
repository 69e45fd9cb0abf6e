// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

/**
 * 接口返回码：全部放在这里，便于和 app 的 FxSubscriber 对齐。
 */
public final class Codes {
    /** 成功 */
    public static final int SUCCESS = 200;
    /** token 缺失或失效，需要重新登录 */
    public static final int TOKEN_INVALID = 401;
    /** 签名错误 */
    public static final int SIGN_INVALID = 403;
    /** 其它业务失败（msg 给出原因） */
    public static final int FAIL = 500;

    private Codes() {
    }
}
