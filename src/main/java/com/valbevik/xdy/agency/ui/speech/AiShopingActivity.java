/*
 * Runs a voice or typed ordering screen for one shop: a spoken or typed phrase is split into a
 * goods name and a quantity, the name is searched through AiGoodsPresenter, and the results come
 * back through getGoodsList. A chosen item is added to aiGoodsList, which is kept in the LitePal
 * database per shop and user, so onCreate and a shop switch can reload it. The beGoods and num
 * fields are shared between the search callbacks and the add, merge and replace handlers, so each
 * handler acts on the most recent search. Submitting copies the list into beStore and fetches
 * shipping prices; getSendMoney then opens the order confirmation screen.
 */
package com.valbevik.xdy.agency.ui.speech;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.swipe.util.Attributes;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.contants.BeUser;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.presenter.AiGoodsPresenter;
import com.valbevik.xdy.agency.ui.main.bean.BeShopPrice;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeStore;
import com.valbevik.xdy.agency.ui.speech.adapter.ApAiGoods;
import com.valbevik.xdy.agency.ui.speech.bean.BeSpeechInfo;
import com.valbevik.xdy.agency.ui.speech.view.AiGoodsView;
import com.valbevik.xdy.agency.ui.speech.view.ButtonGoodsListDialog;
import com.valbevik.xdy.agency.ui.speech.view.SpeechView;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class AiShopingActivity extends FxActivity implements AiGoodsView, View.OnClickListener {
    @BindView(R.id.speechView)
    SpeechView speechView;
    @BindView(R.id.img_jianpan)
    ImageView jianpan;
    @BindView(R.id.selectVoice)
    TextView selectVoice;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.tv_qindan)
    TextView tv_qindan;//清单
    @BindView(R.id.tv_qingkong)
    TextView tv_qingkong;//清空
    @BindView(R.id.tv_goods_zhongshu)//种数
    TextView tv_goods_zhongshu;
    @BindView(R.id.edt_ai_input)
    EditText input;

    @BindView(R.id.rl_srss)
    RelativeLayout srss;

    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.tool_right)
    TextView toolRight;


    /**
     * Adapter over aiGoodsList itself, so any change to the list must be followed by
     * notifyDataSetChanged and setGoodsZs to keep the rows and the count label in step.
     */
    private ApAiGoods apAiGoods;
    private List<BeGoods> aiGoodsList = new ArrayList<>();
    /**
     * Picker for search results; its callbacks add a picked item, start a new search, or load
     * further result pages.
     */
    private ButtonGoodsListDialog buttonDialog;
    private FxDialog deleteDialog;
    /**
     * Bottom sheet shown when an added goods item is already in the list; the dialog object is
     * reused, but its layout and buttons are rebuilt on each showDialg call.
     */
    private Dialog dialog1;
    private View inflate;
    private Button addto, diaMerge, diaReplace, cancel;

    private BeStore beStore;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_aishoping);
        isShake = false;
    }

    /**
     * Request codes for startActivityForResult; onActivityResult tells the goods search result
     * apart from a shop switch by these values.
     */
    private final int Action_GoodsSeach = 3000;
    private final int Action_ShopSeach = 3001;

    /**
     * The intent extras "_ids", "_object" and "_title" give the shop id, its show-money flag and
     * its name; the shop id and current user id scope every database query below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AiGoodsPresenter(this, this);
        beStore = new BeStore();
        shopId = getIntent().getStringExtra("_ids");
        userId = UserInfo.getInstance().getUserId();
        beStore.setShopId(shopId);
        beStore.setShowMoneyFlag(getIntent().getStringExtra("_object"));
        shopName.setText(getIntent().getStringExtra("_title"));
        beStore.setShopName(shopName.getText().toString().trim());
        onBack();
        setTitle("语音下单");
        // Restores the list saved earlier for this shop and user, for example by onStop, so a
        // reopened screen shows the same goods.
        List<BeGoods> goodses = DataSupport.where("shopId = ? and userId=?", shopId, userId).find(BeGoods.class);
        if(goodses!=null&&goodses.size()>0) {
            aiGoodsList.addAll(goodses);
        }
        // The delete callback only refreshes the count label, because the adapter removes the row
        // from the shared list itself.
        apAiGoods = new ApAiGoods(this, aiGoodsList, new ApAiGoods.DeleteItem() {
            @Override
            public void detele() {
                setGoodsZs();
            }
        });
        apAiGoods.isShowFlag = beStore.isShowFlag();
        apAiGoods.setMode(Attributes.Mode.Single);
        toolRight.setText(R.string.fx_text_commit);
        toolRight.setVisibility(View.VISIBLE);
        // A footer is added, so the footer's row position equals the adapter count; the click
        // listener below relies on this.
        View view = getLayoutInflater().inflate(R.layout.view_speech_footer, null);
        tvNull.setText("暂无商品");
        listView.setEmptyView(tvNull);
        listView.addFooterView(view);
        listView.setAdapter(apAiGoods);

        speechView.setOnSpeechInfo(new SpeechView.OnSpeechViewInfo() {
            @Override
            public void toSpeechInfo(String speech) {
                // The name part is extracted first, and the quantity is parsed from what is left
                // once that name is removed; replaceAll treats the name as a regular expression.
                name = ParseUtil.chinesename(speech, false);
                num = ParseUtil.format_one(ParseUtil.chineseNumber2Int(speech.replaceAll(name, "")) + "");
                BeUser beUser = UserInfo.getInstance().getUser();
                showFxDialog();
                // Asks for the first page of matches; the reply arrives asynchronously in
                // getGoodsList, which reads name and num again.
                presenter.httpGoods(beStore.getShopId(), beUser.getUserId(), name, 1);
                // Each query is recorded with its text and time so the history screen opened from
                // voice_layout can list it.
                speechHis.add(new BeSpeechInfo(2, speech, System.currentTimeMillis()));
                selectVoice.setText(speech);
            }
        });
        speechView.setKeyBord(true);
        buttonDialog = new ButtonGoodsListDialog(context) {

            // Stamps the picked goods with the current shop and user so it is saved under the same
            // keys that the reload and delete queries use.
            @Override
            public void getOnItemClick(BeGoods goods) {
                goods.setShopId(shopId);
                goods.setUserId(userId);
                addGoods(goods);
            }

            @Override
            public void getTextViewOnClick(int flag) {//0：智能搜索 1：精确搜索
                if (flag == 0) {
                    dismiss();
                    speechView.voice();
                } else if (flag == 1) {
                    dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("_object", beStore.isShowFlag());
                    bundle.putString("_ids", beStore.getShopId());
                    // The precise search screen gets the shop id and show-money flag; its result
                    // comes back under Action_GoodsSeach.
                    ZpJumpUtil.getInstance().startBaseActivityForResult(AiShopingActivity.this, GoodsSeachActivity.class,
                            bundle, Action_GoodsSeach);
                }
            }

            @Override
            public void httpData(int page) {
                BeUser beUser = UserInfo.getInstance().getUser();
                presenter.httpGoods(beStore.getShopId(), beUser.getUserId(), name, page);
            }
        };

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Skips the footer row; tapping a goods row closes any swiped-open item and leaves
                // edit mode for that row.
                if (i < apAiGoods.getCount()) {
                    apAiGoods.closeAllItems();
                    apAiGoods.getItem(i).setEdit(false);
                    apAiGoods.notifyDataSetChanged();
                }
            }
        });
        setGoodsZs();
    }

    private AiGoodsPresenter presenter;
    private ArrayList<BeSpeechInfo> speechHis = new ArrayList<>();
    private String name;
    private String num;
    private String userId = "";
    private String shopId = "";

    /**
     * Shows the add, merge, replace and cancel choices as a full-width sheet pinned to the bottom
     * of the screen.
     */
    public void showDialg() {
        if (dialog1 == null) {
            dialog1 = new Dialog(context, R.style.ActionSheetDialogStyle);
        }
        inflate = LayoutInflater.from(this).inflate(R.layout.layout_dia_ai, null);
        addto = (Button) inflate.findViewById(R.id.dia_addTo);
        diaMerge = (Button) inflate.findViewById(R.id.dia_merge);
        diaReplace = (Button) inflate.findViewById(R.id.dia_replace);
        cancel = (Button) inflate.findViewById(R.id.btn_cancel);
        addto.setOnClickListener(this);
        diaMerge.setOnClickListener(this);
        diaReplace.setOnClickListener(this);
        cancel.setOnClickListener(this);
        dialog1.setContentView(inflate);
        Window dialogWindow = dialog1.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = getWindow().getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        // Stretches the sheet to the full screen width taken from the display metrics.
        lp.width = d.widthPixels;
        lp.y = 1;
        dialogWindow.setAttributes(lp);
        dialog1.show();
    }

    /**
     * Handles the duplicate-goods sheet; each choice acts on the pending beGoods and num, then
     * closes the sheet.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dialog1.dismiss();
                break;
            case R.id.dia_addTo:
                addToGoods();
                dialog1.dismiss();
                break;
            case R.id.dia_merge:
                mergeGoods();
                dialog1.dismiss();
                break;
            case R.id.dia_replace:
                replaceGoods();
                dialog1.dismiss();
                break;
        }
    }

    /**
     * Sets the quantity from num and keeps the item in beGoods so a later sheet choice can use it.
     */
    private void addGoods(BeGoods beGoods) {
        beGoods.setGoodsNumber(ParseUtil.format_one(num));
        this.beGoods = beGoods;
        // indexOf compares with BeGoods.equals, so whether the sheet appears depends on how that
        // class defines equality.
        if (aiGoodsList.indexOf(beGoods) != -1) {//如果清单中已存在  弹出dialog   提示用户
            showDialg();
        } else {
            aiGoodsList.add(beGoods);
            // The whole list is saved, not only the new item, so quantities edited in the adapter
            // are stored too.
            DataSupport.saveAll(aiGoodsList);
            apAiGoods.notifyDataSetChanged();
            // Scrolls to the new last row so the just-added goods is visible.
            listView.setSelection(aiGoodsList.size() - 1);
            toolRight.setVisibility(View.VISIBLE);
            setGoodsZs();
        }
    }

    /**
     * Keeps the existing entries and appends the new one, so the same goods can appear twice with
     * separate quantities.
     */
    private void addToGoods() {
        beGoods.setGoodsNumber(ParseUtil.format_one(num));
        aiGoodsList.add(beGoods);
        DataSupport.saveAll(aiGoodsList);
        toolRight.setVisibility(View.VISIBLE);
        apAiGoods.notifyDataSetChanged();
        listView.setSelection(aiGoodsList.size() - 1);
        setGoodsZs();
    }

    /**
     * Sums the new quantity with every list entry whose idStr matches and replaces them with one
     * entry; for example, a new 2 with existing 3 and 1.5 becomes one entry of 6.5 after
     * format_one.
     */
    private void mergeGoods() {
        String idStr = beGoods.getIdStr();
        List<BeGoods> list = new ArrayList<>();
        double number = Double.parseDouble(num) + 0;
        for (int i = 0; i < aiGoodsList.size(); i++) {
            if (StringUtil.sameStr(aiGoodsList.get(i).getIdStr(), idStr)) {
                list.add(aiGoodsList.get(i));
                // PriceUtil.amountAdd does the addition instead of plain double addition, and its
                // result is turned back into a double for the next round.
                number = PriceUtil.amountAdd(number, Double.parseDouble(aiGoodsList.get(i).getGoodsNumber())).doubleValue();
            }
        }
        // Removes the stored rows for this goods, matched by objectId against idStr, before saving
        // the list again, so old rows are not left behind.
        DataSupport.deleteAll(BeGoods.class, "shopId = ? and userId=? and objectId=?", shopId, userId, idStr);
        aiGoodsList.removeAll(list);
        beGoods.setGoodsNumber(ParseUtil.format_one(number + ""));
        aiGoodsList.add(beGoods);
        DataSupport.saveAll(aiGoodsList);
        apAiGoods.notifyDataSetChanged();
        toolRight.setVisibility(View.VISIBLE);
        listView.setSelection(aiGoodsList.size() - 1);
        setGoodsZs();
    }

    /**
     * Drops every entry with the same idStr and adds the new item carrying only the newly spoken
     * quantity, num.
     */
    private void replaceGoods() {
        String idStr = beGoods.getIdStr();
        List<BeGoods> list = new ArrayList<>();
        double number = Double.parseDouble(num);
        for (int i = 0; i < aiGoodsList.size(); i++) {
            if (StringUtil.sameStr(aiGoodsList.get(i).getIdStr(), idStr)) {
                list.add(aiGoodsList.get(i));
                number = Double.parseDouble(aiGoodsList.get(i).getGoodsNumber());
            }
        }
        DataSupport.deleteAll(BeGoods.class, "shopId = ? and userId=? and objectId=?", shopId, userId, idStr);
        aiGoodsList.removeAll(list);
        // The raw num string is stored here, with no format_one call as in the other add paths.
        beGoods.setGoodsNumber(num);
        aiGoodsList.add(beGoods);
        DataSupport.saveAll(aiGoodsList);
        apAiGoods.notifyDataSetChanged();
        toolRight.setVisibility(View.VISIBLE);
        listView.setSelection(aiGoodsList.size() - 1);
        setGoodsZs();
    }


    private BeGoods beGoods;

    /**
     * Bound through ButterKnife; the microphone and keyboard icons toggle between the voice panel
     * and the typed search row.
     */
    @OnClick({R.id.voice_layout, R.id.img_yuyin, R.id.img_jianpan, R.id.but_seel, R.id.tv_qindan, R.id.tv_qingkong, R.id.tool_right})
    public void onButClick(View view) {
        switch (view.getId()) {
            case R.id.img_yuyin:
                speechView.setVisibility(View.VISIBLE);
                jianpan.setVisibility(View.VISIBLE);
                srss.setVisibility(View.GONE);
                break;
            case R.id.img_jianpan:
                speechView.setVisibility(View.GONE);
                jianpan.setVisibility(View.GONE);
                srss.setVisibility(View.VISIBLE);
                break;
            case R.id.but_seel:
                seekGoods();
                break;
            case R.id.tv_qingkong://清空商品清单
                if (deleteDialog == null) {
                    // Created once and reused; confirming removes the stored rows and the shown
                    // list for this shop and user.
                    deleteDialog = new FxDialog(this) {
                        @Override
                        public void onRightBtn(int flag) {
                            super.onRightBtn(flag);
                            closeGoodsList();
                            setGoodsZs();
                        }
                    };
                    deleteDialog.setTitle("是否要清空商品清单?");
                }
                deleteDialog.show();
                break;
            case R.id.tool_right://提交订单
                // An empty list is refused with a toast before any price request is made.
                if (aiGoodsList.size() == 0) {
                    ToastUtil.showToast(context, "没有商品,无法提交");
                    return;
                }
                beStore.setGoodsList(aiGoodsList);
                // The goods list and prices are placed on beStore first, because getSendMoney
                // passes that same object to the confirmation screen.
                beStore.calcGoodsPrice();
                presenter.getSendPrice(beStore.getShopId(), UserInfo.getInstance().getUserId());
                break;
            case R.id.voice_layout:
                ZpJumpUtil.getInstance().startSpeechHistory(context, speechHis);
                break;
        }
    }

    /**
     * Typed counterpart of the voice callback; it needs non-empty trimmed input and passes true as
     * the second argument of chinesename where the voice path passes false.
     */
    private void seekGoods() {
        String selVoic = input.getText().toString().trim();
        if (StringUtil.isEmpty(selVoic)) {
            ToastUtil.showToast(context, "请输入搜索条件");
            return;
        } else {
            BaseUtil.hideSoftInput(this);//隐藏软键盘
            name = ParseUtil.chinesename(selVoic, true);
            num = ParseUtil.format_one(ParseUtil.chineseNumber2Int(selVoic.replaceAll(name, "")) + "");
            BeUser beUser = UserInfo.getInstance().getUser();
            showFxDialog();
            presenter.httpGoods(beStore.getShopId(), beUser.getUserId(), name, 1);
            speechHis.add(new BeSpeechInfo(2, selVoic, System.currentTimeMillis()));
            selectVoice.setText(selVoic);
        }
    }

    /**
     * Deletes the stored rows before clearing the in-memory list, so nothing comes back on the
     * next load.
     */
    public void closeGoodsList() {
        DataSupport.deleteAll(BeGoods.class, "shopId = ? and userId=?", shopId, userId);
        aiGoodsList.clear();
        apAiGoods.notifyDataSetChanged();
        setGoodsZs();
    }

    /**
     * Counts through the adapter, which is backed by aiGoodsList; for example, three rows show
     * "(共3种)", while zero rows clear the text and hide both the list and clear labels.
     */
    private void setGoodsZs() {
        if (apAiGoods.getCount() >= 1) {
            tv_goods_zhongshu.setText("(" + "共" + apAiGoods.getCount() + "种" + ")");
            tv_qindan.setVisibility(View.VISIBLE);
            tv_qingkong.setVisibility(View.VISIBLE);
        } else {
            tv_goods_zhongshu.setText("");
            tv_qingkong.setVisibility(View.GONE);
            tv_qindan.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and empty results return here, so the branches below can read extras
        // from data.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == Action_GoodsSeach) {
            // The search screen returns the goods together with its own quantity, which replaces
            // num before the common add path runs.
            BeGoods seGoods = (BeGoods) data.getSerializableExtra("_object");
            num = seGoods.getGoodsNumber();
            seGoods.setShopId(shopId);
            seGoods.setUserId(userId);
            addGoods(seGoods);
        }
        if (requestCode == Action_ShopSeach) {
            //切换商铺
            if(aiGoodsList!=null&&aiGoodsList.size()>0) {
                // The current shop's list is saved before any switch, so returning to that shop
                // later restores it.
                DataSupport.saveAll(aiGoodsList);
            }
            String _ids = data.getStringExtra("_ids");
            beStore.setShopId(_ids);
            beStore.setShowMoneyFlag(data.getStringExtra("_object"));
            shopName.setText(data.getStringExtra("_title"));
            beStore.setShopName(shopName.getText().toString().trim());
            apAiGoods.isShowFlag = beStore.isShowFlag();
            // The list is reloaded only when the shop really changes; for the same shop only the
            // name and show-money flag are refreshed.
            if (!StringUtil.sameStr(shopId, _ids)) {
                shopId = _ids;
                aiGoodsList.clear();
                List<BeGoods> goodses = DataSupport.where("shopId = ? and userId=?", shopId, userId).find(BeGoods.class);
                if(goodses!=null&&goodses.size()>0) {
                    aiGoodsList.addAll(goodses);
                }
                setGoodsZs();
            }

            // Runs in both cases, because the show-money flag for the adapter may have changed
            // even when the shop did not.
            apAiGoods.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // The speech view is closed and the presenter is unsubscribed before super, so no late
        // reply can update the screen once it is torn down.
        speechView.closeSpeech();
        presenter.onUnsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Saves the list each time the screen stops, which is what onCreate restores on the next
        // visit.
        if(aiGoodsList!=null&&aiGoodsList.size()>0) {
            DataSupport.saveAll(aiGoodsList);
        }
        super.onStop();
    }

    @Override
    public void getGoodsList(BaseList<BeGoods> goodses) {
        if (goodses.list != null && goodses.list.size() > 0) {
            input.setText("");
            // A single hit of a new search is added straight away. Several hits open the picker,
            // which keeps paging through httpData while the dialog is still showing. No hits show the
            // dialog with the searched name, so the user can search again by voice or precise search.
            if (goodses.list.size() == 1 && !buttonDialog.isShowing()) {
                beGoods = goodses.list.get(0);
                beGoods.setShopId(shopId);
                beGoods.setUserId(userId);
                addGoods(beGoods);
            } else {
                buttonDialog.setGoodsNum(num);
                buttonDialog.setShowMoney(beStore.isShowFlag());
                buttonDialog.initGoodsInfo(goodses.list, goodses.isLastPage);
                if (!buttonDialog.isShowing()) {
                    buttonDialog.show();
                }
            }
        } else if (buttonDialog.isShowing()) {
            // An empty page while the picker is open is passed to initGoodsInfo with 1 in place of
            // a page's isLastPage value.
            buttonDialog.initGoodsInfo(goodses.list, 1);
        } else {
            // With no matches and no picker open, the dialog shows the searched name so the user
            // can retry by voice or precise search.
            buttonDialog.initGoodsName(name);
            buttonDialog.show();
        }
    }

    @Override
    public void getSendMoney(List<BeShopPrice> sendPrice) {
        // Copies the shipping fee, dispatch type, address and delivery name from the entry whose
        // id matches this shop; the confirmation screen opens after the loop even if no entry
        // matches.
        for (BeShopPrice beShopPrice : sendPrice) {
            if (beStore.getShopId().equals(beShopPrice.id)) {
                beStore.setShippingFee(beShopPrice.sendPrice);
                beStore.setDispatchType(beShopPrice.dispatchType);
                beStore.setAddressId(beShopPrice.addressId);
                beStore.setDeliveryName(beShopPrice.deliveryName);
            }
        }
        ZpJumpUtil.getInstance().startComfirmSpeechOrder(this,beStore);
    }
}
