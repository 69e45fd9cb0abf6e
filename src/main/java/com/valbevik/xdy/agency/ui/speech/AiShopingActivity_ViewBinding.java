/*
 * Binds the views of AiShopingActivity's layout to its fields, sends clicks on seven views to its
 * onButClick method, and undoes all of it in unbind. The constructor finds each view by resource
 * id under the given root and casts it where the activity has a typed field. It also keeps every
 * clicked view in a private field so unbind can remove that view's listener later. unbind clears
 * the activity's fields, then the listeners, then the base binding, and it throws if called a
 * second time.
 */
package com.valbevik.xdy.agency.ui.speech;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.ui.speech.view.SpeechView;

public class AiShopingActivity_ViewBinding extends FxActivity_ViewBinding {
    /**
     * Set until unbind runs; a null value here means the bindings are already cleared.
     */
    private AiShopingActivity target;

    /**
     * Each of these keeps one view that got a click listener, including views with no activity
     * field, so unbind can detach the listener without looking the view up again.
     */
    private View viewToolRight;
    private View viewQingkong;
    private View viewJianpan;
    private View viewVoiceLayout;
    private View viewShopLayout;
    private View viewYuyin;
    private View viewButSeel;

    public AiShopingActivity_ViewBinding(AiShopingActivity target) {
        // The window's decor view is the root, so the lookups search the activity's whole content
        // hierarchy and need the layout to be set first.
        this(target, target.getWindow().getDecorView());
    }

    public AiShopingActivity_ViewBinding(final AiShopingActivity target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup throws when the id is missing or the view has another type, and the
        // description string names the field in the error.
        target.selectVoice = Utils.findRequiredViewAsType(source, R.id.selectVoice, "field 'selectVoice'", TextView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.speechView = Utils.findRequiredViewAsType(source, R.id.speechView, "field 'speechView'", SpeechView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        // The view is found once as a plain View so the same object can be cast into the typed
        // field and also get the listener.
        View view = Utils.findRequiredView(source, R.id.tool_right, "field 'toolRight' and method 'onButClick'");
        target.toolRight = Utils.castView(view, R.id.tool_right, "field 'toolRight'", TextView.class);
        viewToolRight = view;
        // The debouncing listener ignores clicks that come right after one it has just passed on,
        // so a fast double tap reaches onButClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same method, so onButClick can tell them apart only
                // by the view it receives.
                target.onButClick(p0);
            }
        });
        target.tv_qindan = Utils.findRequiredViewAsType(source, R.id.tv_qindan, "field 'tv_qindan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_qingkong, "field 'tv_qingkong' and method 'onButClick'");
        target.tv_qingkong = Utils.castView(view, R.id.tv_qingkong, "field 'tv_qingkong'", TextView.class);
        viewQingkong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButClick(p0);
            }
        });
        target.tv_goods_zhongshu = Utils.findRequiredViewAsType(source, R.id.tv_goods_zhongshu, "field 'tv_goods_zhongshu'", TextView.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_jianpan, "field 'jianpan' and method 'onButClick'");
        target.jianpan = Utils.castView(view, R.id.img_jianpan, "field 'jianpan'", ImageView.class);
        viewJianpan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButClick(p0);
            }
        });
        target.srss = Utils.findRequiredViewAsType(source, R.id.rl_srss, "field 'srss'", RelativeLayout.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.edt_ai_input, "field 'input'", EditText.class);
        // This view and the next three have no activity field; they are looked up only to attach
        // the listener, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.voice_layout, "method 'onButClick'");
        viewVoiceLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_layout, "method 'onButClick'");
        viewShopLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_yuyin, "method 'onButClick'");
        viewYuyin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.but_seel, "method 'onButClick'");
        viewButSeel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AiShopingActivity target = this.target;
        // Because this.target is nulled right after this check, a second call to unbind fails here
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.selectVoice = null;
        target.shopName = null;
        target.speechView = null;
        target.listView = null;
        target.toolRight = null;
        target.tv_qindan = null;
        target.tv_qingkong = null;
        target.tv_goods_zhongshu = null;
        target.tvNull = null;
        target.jianpan = null;
        target.srss = null;
        target.input = null;

        // These fields are not null-checked, so unbind depends on the constructor having bound all
        // seven views.
        viewToolRight.setOnClickListener(null);
        viewToolRight = null;
        viewQingkong.setOnClickListener(null);
        viewQingkong = null;
        viewJianpan.setOnClickListener(null);
        viewJianpan = null;
        viewVoiceLayout.setOnClickListener(null);
        viewVoiceLayout = null;
        viewShopLayout.setOnClickListener(null);
        viewShopLayout = null;
        viewYuyin.setOnClickListener(null);
        viewYuyin = null;
        viewButSeel.setOnClickListener(null);
        viewButSeel = null;

        super.unbind();
    }
}
