/*
 * Shows a swipeable list of goods rows and lets the user change each row's quantity or delete the
 * row, writing changes back into the shared list of goods objects. Each clickable view in a row
 * carries its row position as an Integer tag, and one shared click listener reads that tag, closes
 * any open swipe menu and dispatches on the view id. Quantity buttons and the tap-to-edit count
 * only work after the row's swipe "edit" action has put the item into edit mode. Deleting removes
 * the item both from the LitePal table and from the list, and the confirm dialogs are built lazily
 * and reused with the current position set just before each show.
 */
package com.valbevik.xdy.agency.ui.speech.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.speech.view.EditNumberDialog;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ApAiGoods extends BaseSwipeAdapter {
    private List<BeGoods> mDatas;
    private Context context;
    /**
     * Read on every bind and also written into each bound item as its money flag ("1" or "0"), so
     * binding changes model state; callers need to refresh the list after flipping it.
     */
    public boolean isShowFlag;
    private int selectPosition = 0;
    private FxDialog deleteDialog;
    private FxDialog swipeDeleteDialog;
    private EditNumberDialog editDialog;
    /**
     * May be null; it is only called after a delete confirmed from the swipe menu.
     */
    private DeleteItem deteleItem = null;

    public ApAiGoods(Context context, List<BeGoods> mDatas, DeleteItem deteleItem) {
        this.mDatas = mDatas;
        this.context = context;
        this.deteleItem = deteleItem;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty rather than failing.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public BeGoods getItem(int position) {
        // Callers pass positions taken from view tags, which must stay within the current list
        // size.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so after a delete every later row takes a new id.
        return position;
    }

    @Override
    public View generateView(int i, ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_ai_goods, null);
        // Every row uses the same swipe container id, so the position argument is ignored there.
        SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(i));
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {

            }
        });
        swipeLayout.setOnDoubleClickListener(new SwipeLayout.DoubleClickListener() {
            @Override
            public void onDoubleClick(SwipeLayout layout, boolean surface) {

            }
        });
        return v;
    }

    @Override
    public void fillValues(int i, View view) {
        View swipeEdit = view.findViewById(R.id.swipe_edit);
        swipeEdit.setOnClickListener(onClick);
        // The onClick listener casts this tag to int, so any view wired to it needs an Integer tag
        // set here or the cast fails.
        swipeEdit.setTag(i);
        View swipeDelete = view.findViewById(R.id.swipe_delete);
        swipeDelete.setOnClickListener(onClick);
        swipeDelete.setTag(i);
        BeGoods beGoods = getItem(i);
        RelativeLayout rl_goods_info = (RelativeLayout) view.findViewById(R.id.rl_goods_info);
        rl_goods_info.setTag(i);
        ImageView goods_img = (ImageView) view.findViewById(R.id.goods_img);
        TextView goods_name = (TextView) view.findViewById(R.id.goods_name);
        TextView goods_price = (TextView) view.findViewById(R.id.goods_price);
        TextView goods_unit = (TextView) view.findViewById(R.id.goods_unit);
        TextView add_cart = (TextView) view.findViewById(R.id.add_cart);
        TextView edit_num = (TextView) view.findViewById(R.id.edit_num);
        TextView del_cart = (TextView) view.findViewById(R.id.del_cart);

        add_cart.setTag(i);
        del_cart.setTag(i);
        add_cart.setOnClickListener(onClick);
        del_cart.setOnClickListener(onClick);
        edit_num.setTag(i);

        // Outside edit mode the count's listener is cleared so taps on it do nothing, and
        // INVISIBLE keeps the buttons' space so the row layout does not shift.
        if (beGoods.isEdit()) {
            add_cart.setVisibility(View.VISIBLE);
            edit_num.setOnClickListener(onClick);
            del_cart.setVisibility(View.VISIBLE);
        } else {
            edit_num.setOnClickListener(null);
            del_cart.setVisibility(View.INVISIBLE);
            add_cart.setVisibility(View.INVISIBLE);
        }
        PicassoUtil.showFilletImage(context, beGoods.getPhotoUrl(), goods_img, R.drawable.ico_default_image);
        edit_num.setText(beGoods.getGoodsNumber());
        String name = beGoods.getGoodsName();
        // For example, name "Water" with spec "500ml" shows as "Water(500ml)"; an empty spec
        // leaves the name alone.
        if (!StringUtil.isEmpty(beGoods.getSpec())) {
            name = name + "(" + beGoods.getSpec() + ")";
        }

        // Any deposit value that sameStr does not match to the literal "0" gets the pledge icon,
        // whereas ApDialogGoods decides this numerically.
        if (!StringUtil.sameStr("0", beGoods.getDepositAmount())) {
            goods_name.setText(StringUtil.getImageSpanStr(name, R.drawable.ico_flag_pledge, context));
        } else {
            goods_name.setText(name);
        }

        if (isShowFlag) {
            beGoods.setShowMoneyFlag("1");
            goods_price.setText(Html.fromHtml(context.getString(R.string.fx_goods_price_ai, ParseUtil.format(beGoods.getShopPrice()), beGoods.getUnit())));
        } else {
            beGoods.setShowMoneyFlag("0");
            goods_price.setText("单位:" + beGoods.getUnit());
        }
        goods_unit.setText(context.getString(R.string.fx_text_sales, beGoods.getSales()));
        edit_num.setText(beGoods.getGoodsNumber());
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        return R.id.swipe;
    }

    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Unboxes the Integer tag set in fillValues.
            int position = (int) view.getTag();
            final BeGoods beGoods = getItem(position);
            // Open swipe menus are closed before any action so a rebind does not leave a stale
            // menu showing.
            closeAllItems();
            switch (view.getId()) {
                case R.id.add_cart:
                    // The count string is parsed, increased by one through amountAdd and turned
                    // back into a string with format_one, e.g. "2" becomes 3 before formatting.
                    beGoods.setGoodsNumber(ParseUtil.format_one(PriceUtil.amountAdd(ParseUtil.parseDouble(beGoods.getGoodsNumber()), 1).toString()));
                    notifyDataSetChanged();
                    break;

                //数量大于一可以减一，若等于一，调起删除dialog
                case R.id.del_cart:
                    // For "3" the count drops to 2; for exactly 1, or any value at or below 1 such
                    // as 0.5, the delete dialog opens instead.
                    double number = ParseUtil.parseDouble(beGoods.getGoodsNumber());
                    if (number > 1) {
                        beGoods.setGoodsNumber(ParseUtil.format_one(
                                PriceUtil.amountSubtract(number, 1).toString()));
                        notifyDataSetChanged();
                    } else {
                        // The dialog is created once and reused; its flag carries the row position
                        // to delete. The swipe menu uses its own dialog, so only swipe-menu
                        // deletes call deteleItem.
                        if (null == deleteDialog) {
                            deleteDialog = new FxDialog(context) {
                                @Override
                                public void onRightBtn(int flag) {
                                    super.onRightBtn(flag);
                                    deleteGoods(flag);
                                }
                            };
                            deleteDialog.setTitle("是否要删除商品?");
                        }
                        deleteDialog.setFlag(position);
                        deleteDialog.show();
                    }
                    break;

                //手动输入商品数量
                case R.id.edit_num:
                    if (editDialog == null) {
                        // Built once; the confirm handler writes the dialog's entered number into
                        // the item at the flag position and rebinds the list.
                        editDialog = new EditNumberDialog(context) {
                            @Override
                            public void onRightBtn(int flag) {
                                super.onRightBtn(flag);
                                dismiss();
                                getItem(flag).setGoodsNumber(editDialog.getGoodsNumber());
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onLeftBtn(int flag) {
                                super.onLeftBtn(flag);
                                dismiss();
                            }
                        };
                    }
                    // Loading the current item before each show keeps the reused dialog from
                    // showing the previous row's values.
                    editDialog.initDialogView(beGoods);
                    editDialog.setFlag(position);
                    editDialog.show();
                    break;

                case R.id.swipe_edit:
                    // Nothing in this adapter sets the flag back to false, so a row stays in edit
                    // mode once switched on.
                    beGoods.setEdit(true);
                    notifyDataSetChanged();
                    break;

                case R.id.swipe_delete:
                    if (null == swipeDeleteDialog) {
                        swipeDeleteDialog = new FxDialog(context) {
                            @Override
                            public void onRightBtn(int flag) {
                                super.onRightBtn(flag);
                                // The row is deleted before the callback runs, so the callback
                                // sees the list already shortened.
                                deleteGoods(flag);
                                if (deteleItem != null) {
                                    deteleItem.detele();
                                }
                            }
                        };
                        swipeDeleteDialog.setTitle("是否要删除商品?");
                    }
                    swipeDeleteDialog.setFlag(position);
                    swipeDeleteDialog.show();
                    break;
            }
        }
    };

    /**
     * Removes one item from storage and from the list; the position must be valid for the current
     * list.
     */
    public void deleteGoods(int position) {
        // selectPosition is cleared to -1 when it pointed at the removed row.
        if (selectPosition == position) {
            selectPosition = -1;
        }
        // The database row is deleted first because getItem(position) still needs the item at that
        // index before it is removed from the list.
        DataSupport.delete(BeGoods.class, getItem(position).getId());
        mDatas.remove(position);
        // Rebinding refreshes every row's position tags, since later items have shifted down by
        // one.
        notifyDataSetChanged();
    }


    /**
     * Lets the owner react after a delete confirmed from the swipe menu.
     */
    public interface DeleteItem {
        void detele();
    }

}
