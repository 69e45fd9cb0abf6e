/*
 * Bottom-sheet dialog that lists service notices, each with a title and its content, using
 * ServiceDialogAdapter in a vertical list. The window is sized to the full display width and
 * placed at the bottom. Both the close icon and the confirm button only dismiss it.
 */
package com.valbevik.xdy.agency.ui.goods.dialog;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.dialog.BaseDialog;
import com.valbevik.xdy.agency.custom.textview.BeNotice;
import com.valbevik.xdy.agency.ui.goods.adapter.ServiceDialogAdapter;

import java.util.List;

public class ServiceExplainDialog extends BaseDialog {

    public ServiceExplainDialog(Context context, List<BeNotice> list) {
        super(context, R.layout.dialog_service_explain);

        // The gravity and the width must be set before setAttributes; together they make the
        // window span the display width at the bottom of the screen.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽度
        WindowManager.LayoutParams lp = window.getAttributes();

        Point size = new Point();
        d.getSize(size);
        lp.width = size.x; //设置宽度
        window.setAttributes(lp);

        // The RecyclerView field is used here in the constructor, so it must already be bound when
        // the BaseDialog constructor returns.
        recycler.setLayoutManager(new LinearLayoutManager(context));

        ServiceDialogAdapter adapter = new ServiceDialogAdapter(context, list);
        recycler.setAdapter(adapter);
    }

    @BindView(R.id.recycler)
    RecyclerView recycler;


    @OnClick({R.id.img_close, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // Close and confirm fall through to the same case, so both just dismiss the dialog and
            // neither sends a result.
            case R.id.img_close:
            case R.id.tv_confirm:
                this.dismiss();
                break;
        }
    }

}
