/*
 * Connects BaseGoodsListActivity's annotated fields and click methods to views found under a
 * source view, and undoes this in unbind. Each required lookup throws if its id is missing, and
 * the quoted description appears in the error. Click views are kept in the view2131297057 to
 * view2131297077 fields so that unbind can remove their listeners. tv1 to tv4 are looked up twice,
 * once for the click method and once for the tvList field.
 */
package com.valbevik.xdy.agency.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.refresh.EmptyRecyclerView;

public class BaseGoodsListActivity_ViewBinding extends FxActivity_ViewBinding {
    private BaseGoodsListActivity target;
    private View view2131297057;
    private View view2131297074;
    private View view2131297075;
    private View view2131297076;
    private View view2131297077;

    public BaseGoodsListActivity_ViewBinding(BaseGoodsListActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public BaseGoodsListActivity_ViewBinding(final BaseGoodsListActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.ll_x = Utils.findRequiredViewAsType(source, R.id.ll_x, "field 'll_x'", LinearLayout.class);
        // tool_right is looked up once and serves both the toolRight field and its click handler.
        view = Utils.findRequiredView(source, R.id.tool_right, "field 'toolRight' and method 'onClick'");
        target.toolRight = Utils.castView(view, R.id.tool_right, "field 'toolRight'", TextView.class);
        view2131297057 = view;
        // Clicks pass through a debouncing listener before reaching onClick, so a burst of taps
        // does not toggle the layout several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vSpeech = Utils.findRequiredViewAsType(source, R.id.vSpeech, "field 'vSpeech'", ImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", EmptyRecyclerView.class);
        // Each sort tab forwards the tapped view to onClickTextList, which matches it by id
        // against tvList.
        view = Utils.findRequiredView(source, R.id.tv1, "method 'onClickTextList'");
        view2131297074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTextList(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv2, "method 'onClickTextList'");
        view2131297075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTextList(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv3, "method 'onClickTextList'");
        view2131297076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTextList(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv4, "method 'onClickTextList'");
        view2131297077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTextList(p0);
            }
        });

        // The list is built in tv1 to tv4 order, so positions in tvList follow these ids.
        target.tvList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tvList'", TextView.class)
        );
    }

    @Override
    public void unbind() {
        BaseGoodsListActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_x = null;
        target.toolRight = null;
        target.vSpeech = null;
        target.recycler = null;
        target.tvList = null;

        // Listeners are removed before their references are dropped, so the views stop calling
        // into the activity.
        view2131297057.setOnClickListener(null);
        view2131297057 = null;
        view2131297074.setOnClickListener(null);
        view2131297074 = null;
        view2131297075.setOnClickListener(null);
        view2131297075 = null;
        view2131297076.setOnClickListener(null);
        view2131297076 = null;
        view2131297077.setOnClickListener(null);
        view2131297077 = null;

        // The superclass unbind runs last, after this class has cleared its own fields.
        super.unbind();
    }
}
