package com.valbevik.xdy.agency.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.MyBaseView;
import com.valbevik.xdy.agency.bean.BaseSelItemBean;
import com.valbevik.xdy.agency.presenter.BankCardPresenter;
import com.valbevik.xdy.agency.ui.adapter.BaseItemAdapter;
import com.valbevik.xdy.agency.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 开户行选择：按银行名称搜索，单选后点确定，结果交给 selectCallback。
 */
public class BankSelectDialog extends Dialog implements View.OnClickListener {
    private List<BaseSelItemBean> list = new ArrayList<>();
    private BaseItemAdapter adapter;
    private BankCardPresenter presenter;

    public BankSelectDialog(Context context) {
        super(context, R.style.transparentDialog);
        initWindow();
        initView();
        presenter = new BankCardPresenter(myBaseView);
        presenter.getBankList("");
    }

    private void initWindow() {
        Window window = getWindow();
        LayoutParams wl = window.getAttributes();
        wl.width = LayoutParams.MATCH_PARENT;
        wl.height = LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bank_select, null);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
        adapter = new BaseItemAdapter(getContext(), list);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        EditText etSearch = (EditText) view.findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.getBankList(s.toString().trim());
            }
        });
        view.findViewById(R.id.img_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        setContentView(view);
    }

    /**
     * 银行列表回调（BankCardPresenter.getBankList 以 205 返回）
     */
    private MyBaseView myBaseView = new MyBaseView() {
        @Override
        public void httpSucceedList(int flag, List data, int isLastPage) {
            super.httpSucceedList(flag, data, isLastPage);
            // A new list clears the old selection, since the checked index would point at another
            // bank.
            list.clear();
            if (data != null) {
                list.addAll(data);
            }
            adapter.empty();
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_sure) {
            BaseSelItemBean item = adapter.getSelItem();
            if (item == null) {
                ToastUtil.showToast(getContext(), "请选择开户行");
                return;
            }
            selectCallback(item);
        }
    }

    /**
     * 选中开户行；重写时先调 super 关闭对话框
     */
    public void selectCallback(BaseSelItemBean itemBean) {
        dismiss();
    }
}
