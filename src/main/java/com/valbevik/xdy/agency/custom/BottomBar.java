package com.valbevik.xdy.agency.custom;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.valbevik.xdy.agency.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：每个 tab 对应一个 Fragment，切换时在 container 里 show/hide
 * 用法：setContainer -> addItem... -> setBottomOnClick -> build
 */
public class BottomBar extends LinearLayout {

    private int containerId;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> icons = new ArrayList<>();
    private final List<Integer> iconsSel = new ArrayList<>();
    private final List<TextView> items = new ArrayList<>();
    private OnBottomClick onBottomClick;
    private int currentIndex = -1;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Fragment 所在布局的 id
     */
    public BottomBar setContainer(int containerId) {
        this.containerId = containerId;
        return this;
    }

    /**
     * 添加一个 tab
     *
     * @param icon    未选中图标
     * @param iconSel 选中图标
     */
    public BottomBar addItem(Fragment fragment, String title, int icon, int iconSel) {
        fragments.add(fragment);
        titles.add(title);
        icons.add(icon);
        iconsSel.add(iconSel);
        return this;
    }

    /**
     * tab 点击回调；设置后点击不会自动切换，需调用 setBarIndex
     */
    public BottomBar setBottomOnClick(OnBottomClick onBottomClick) {
        this.onBottomClick = onBottomClick;
        return this;
    }

    /**
     * 生成 tab 并显示第一个
     */
    public void build() {
        removeAllViews();
        items.clear();
        currentIndex = -1;
        for (int i = 0; i < fragments.size(); i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            item.setText(titles.get(i));
            item.setOnClickListener(v -> {
                if (onBottomClick != null)
                    onBottomClick.onClick(index);
                else
                    setBarIndex(index);
            });
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            items.add(item);
        }
        if (!fragments.isEmpty())
            setBarIndex(0);
    }

    /**
     * 切换到第 index 个 tab
     */
    public void setBarIndex(int index) {
        if (index < 0 || index >= fragments.size() || index == currentIndex)
            return;
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        if (currentIndex >= 0)
            ft.hide(fragments.get(currentIndex));
        Fragment fragment = fragments.get(index);
        if (fragment.isAdded())
            ft.show(fragment);
        else
            ft.add(containerId, fragment);
        ft.commitAllowingStateLoss();
        currentIndex = index;
        for (int i = 0; i < items.size(); i++) {
            boolean sel = i == index;
            TextView item = items.get(i);
            item.setCompoundDrawablesWithIntrinsicBounds(0, sel ? iconsSel.get(i) : icons.get(i), 0, 0);
            item.setTextColor(ContextCompat.getColor(getContext(), sel ? R.color.app_bg : R.color.fx_text_gray));
        }
    }

    /**
     * 选中第 index 个 tab（代码调用，不经过点击回调）
     */
    public void setSelItem(int index) {
        setBarIndex(index);
    }

    private FragmentActivity getActivity() {
        Context context = getContext();
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper)
            context = ((ContextWrapper) context).getBaseContext();
        return (FragmentActivity) context;
    }

    public interface OnBottomClick {
        void onClick(int index);
    }
}
