/*
 * Binds the views of BookingGoodsDetailsActivity in the ButterKnife style. The constructor finds
 * each view by id, checks its type, assigns it to a field of the target, and routes clicks on
 * ll_sponsor_booking to the target's onClick. unbind reverses all of this, and a second call
 * throws.
 */
package com.valbevik.xdy.agency.ui.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.jude.rollviewpager.RollPagerView;

public class BookingGoodsDetailsActivity_ViewBinding extends FxActivity_ViewBinding {

    /**
     * Set to null by unbind, and a null value here marks the bindings as already cleared.
     */
    private BookingGoodsDetailsActivity target;

    /**
     * Kept so that unbind can remove the click listener.
     */
    private View sponsorBookingView;

    public BookingGoodsDetailsActivity_ViewBinding(BookingGoodsDetailsActivity target) {
        // For an activity, the window's decor view serves as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public BookingGoodsDetailsActivity_ViewBinding(final BookingGoodsDetailsActivity target, View source) {
        // The superclass binds the base activity's views first.
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in the message.
        target.rollPagerView = Utils.findRequiredViewAsType(source, R.id.rollViewpager, "field 'rollPagerView'"
                , RollPagerView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'"
                , TextView.class);
        target.tv_sales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tv_sales'"
                , TextView.class);
        target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'"
                , TextView.class);
        target.tv_bookingPrice = Utils.findRequiredViewAsType(source, R.id.tv_bookingPrice, "field 'tv_bookingPrice'"
                , TextView.class);
        target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll, "field 'llDetails'"
                , LinearLayout.class);
        target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'"
                , LinearLayout.class);
        target.llGoodsDetails = Utils.findRequiredViewAsType(source, R.id.ll_goodsDetails, "field 'llGoodsDetails'"
                , LinearLayout.class);
        target.rcvRecommendList = Utils.findRequiredViewAsType(source, R.id.rcv_recommendList
                , "field 'rcvRecommendList'", RecyclerView.class);
        target.recyclerService = Utils.findRequiredViewAsType(source, R.id.recycler_service, "field 'recyclerService'"
                , RecyclerView.class);
        target.recycler_booking = Utils.findRequiredViewAsType(source, R.id.recycler_booking, "field 'recycler_booking'"
                , RecyclerView.class);
        sponsorBookingView = Utils.findRequiredView(source, R.id.ll_sponsor_booking, "method 'onClick'");
        // The debouncing listener drops a second click that comes before the next frame, so one
        // tap cannot open the dialog twice.
        sponsorBookingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BookingGoodsDetailsActivity target = this.target;
        // The target is read and cleared first, so a repeated unbind fails here instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rollPagerView = null;
        target.goodsName = null;
        target.tv_sales = null;
        target.tvVipPrice = null;
        target.tv_bookingPrice = null;
        target.llDetails = null;
        target.llRecommend = null;
        target.llGoodsDetails = null;
        target.rcvRecommendList = null;
        target.recyclerService = null;
        target.recycler_booking = null;
        sponsorBookingView.setOnClickListener(null);
        sponsorBookingView = null;
        // The superclass bindings are cleared last, after this class's own.
        super.unbind();
    }
}
