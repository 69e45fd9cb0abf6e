/*
 * Manages the user's payout bank account through the API, using the userId inherited from
 * FxtxPresenter. Results go to the base view by code: 1 after submitting account details, 0 with
 * the stored account, and 205 with a bank list. Submit and fetch show the dialog, but the bank
 * search does not. A fetch failure is reported as code 0 with null, so the view can treat it as no
 * saved account.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.bean.BankDataBean;
import com.valbevik.xdy.agency.bean.BaseSelItemBean;

public class BankCardPresenter extends FxtxPresenter {
    public BankCardPresenter(OnBaseView baseView) {
        super(baseView);
    }

    /**
     * 提交银行信息
     */
    public void submitBankData(String gender, String cardId, String cardName, String certId, String telNo,
                               String bankCode, String bankName, String bankAcctType, String provCode, String areaCode) {
        baseView.showFxDialog();
        // Arguments are passed in the exact order the API method expects, with the user id first;
        // swapping any two strings would not be caught by the compiler.
        addSubscription(apiService.createAdapayUserAccount(
                userId,
                gender,
                cardId,
                cardName,
                certId,
                telNo,
                bankCode,
                bankName,
                bankAcctType,
                provCode,
                areaCode),
                new FxSubscriber<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        baseView.httpSucceed(1, baseModel);
                    }
                });
    }

    /**
     * 获取银行数据
     */
    public void getBankData() {
        baseView.showFxDialog();
        addSubscription(apiService.getAdapayUserAccount(userId), new FxSubscriber<BaseEntity<BankDataBean>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<BankDataBean> datas) {
                // Passes only entity, which may be null if the server returns none.
                baseView.httpSucceed(0, datas.entity);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // Sends null rather than the message, so the view gets no error text for code 0.
                baseView.httpRequestError(0, null);
            }
        });
    }

    /**
     * 获取银行列表
     */
    public void getBankList(String bankName) {

        // No dialog is shown, so repeated searches while typing do not flash a loader. The result
        // goes out as code 205 with 0 as the third argument.
        addSubscription(apiService.bankListAll(bankName), new FxSubscriber<BaseList<BaseSelItemBean>>(baseView) {
            @Override
            public void onSuccess(BaseList<BaseSelItemBean> baseModel) {
                baseView.httpSucceedList(205, baseModel.list, 0);
            }
        });
    }
}
