/*
 * A NestedScrollView that decides, per vertical drag, whether to take the gesture from its
 * children. It does this by reading state held in other classes: ShopActivity.state for the app
 * bar and the StoreGoodsFr flags isInterceptTop and isInterceptButtom. Direction is measured from
 * the ACTION_DOWN point. Returning true from onInterceptTouchEvent moves the rest of the gesture
 * to this view.
 */
package com.valbevik.xdy.agency.custom.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.valbevik.xdy.agency.custom.AppBarStateChangeListener;
import com.valbevik.xdy.agency.ui.shop.ShopActivity;
import com.valbevik.xdy.agency.ui.shop.fr.StoreGoodsFr;

public class ListNestedScrollView extends NestedScrollView {


    private float touchDownX;
    private float touchDownY;
    boolean isTopMove = false;
    boolean isButtomMove = false;

    public boolean isIntercept ;

    public ListNestedScrollView(Context context) {
        super(context);
    }

    public ListNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                // Resetting both direction flags on every down makes each gesture choose its
                // direction afresh.
                isButtomMove = false;
                isTopMove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getY();
                // A negative difference means the finger moved up, and a positive one means it
                // moved down. Down at y=500 and a move to y=460 gives -40, which sets isTopMove.
                // Once set, a flag stays on for the gesture, so both can end up true.
                float difY = moveY - touchDownY;
                if (!isTopMove && difY < 0) {
                    isTopMove = true;
                }
                if (!isButtomMove && difY > 0) {
                    isButtomMove = true;
                }
                // The downward flag is checked first, so after a gesture reverses from up to down
                // the downward rule wins. Moving down is taken only when the app bar is not
                // EXPANDED and isInterceptTop is set.
                if (isButtomMove) {
                    return ShopActivity.state != AppBarStateChangeListener.State.EXPANDED && StoreGoodsFr.isInterceptTop;
                } else if (isTopMove) {
                    // Moving up is always taken while the app bar is not COLLAPSED. When it is
                    // collapsed, the move is taken only if isInterceptButtom is set and this view
                    // can still scroll further down. A move with no vertical change sets no flag
                    // and falls through to the NestedScrollView default.
                    if (ShopActivity.state == AppBarStateChangeListener.State.COLLAPSED) {
                        if (StoreGoodsFr.isInterceptButtom) {
                            return ViewCompat.canScrollVertically(this, 1);
                        } else {
                            return false;
                        }
                    } else {
                        return true;
                    }
                }
                break;
            default:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        return super.onTouchEvent(ev);
    }


}
