/*
 * Bottom-anchored, full-width dialog that offers two fixed payment options through PayModelAdapter
 * and hands the chosen one to selPayModel. Confirming with nothing selected shows a toast and
 * keeps the dialog open. A confirmed choice is handed over before the dialog closes.
 */
package com.valbevik.xdy.agency.ui.wallet.dialog;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.dialog.BaseDialog;
import com.valbevik.xdy.agency.ui.wallet.BePayModel;
import com.valbevik.xdy.agency.ui.wallet.adapter.PayModelAdapter;
import com.valbevik.xdy.agency.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PayModelDialog extends BaseDialog {
    @BindView(R.id.tv_dialog_title)
    TextView tv_dialog_title;

    private List<BePayModel> list = new ArrayList<>();

    private PayModelAdapter adapter;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    public PayModelDialog(Context context) {
        super(context, R.layout.dialog_pay_model);
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        Display display = mWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        Point point = new Point();
        display.getSize(point);
        // Width comes from the display's pixel size, so the sheet spans the screen horizontally.
        lp.width = point.x;
        mWindow.setAttributes(lp);

        // Runs right after super(...), so recyclerView must already be bound by the base dialog at
        // this point.
        initRecycler();
    }

    private void initRecycler() {
        list.add(new BePayModel(R.drawable.ico_zfb, "支付宝", BePayModel.PayModel.支付宝));
        list.add(new BePayModel(R.drawable.ico_wx, "微信", BePayModel.PayModel.微信));
        adapter = new PayModelAdapter(getContext(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.img_close, R.id.tv_TopUp})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_TopUp:
                // selItem stays -1 until a row is tapped, so this guard keeps list.get(-1) from
                // running.
                if (adapter.selItem < 0) {
                    ToastUtil.showToast(getContext(), "请先选择操作账户");
                    break;
                }
                // selItem indexes the same list the adapter was built from, so the position maps
                // straight to the option.
                selPayModel(list.get(adapter.selItem));
                dismiss();
                break;
        }
    }


    /**
     * Does nothing by itself. A subclass overrides it to receive the chosen option, and it runs
     * before dismiss().
     */
    public void selPayModel(BePayModel bePayModel) {

    }
}
