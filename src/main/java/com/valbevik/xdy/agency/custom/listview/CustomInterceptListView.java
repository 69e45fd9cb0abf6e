/*
 * A ListView that tells an optional InterceptInterface each time its own onTouchEvent receives
 * ACTION_DOWN. The event is then handled by ListView exactly as before. This lets an owner react
 * to the start of a touch on the list.
 */
package com.valbevik.xdy.agency.custom.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;



public class CustomInterceptListView extends ListView {


    public interface InterceptInterface {
        void interceptDown();
    }

    InterceptInterface interceptInterface;

    public void setInterceptInterface(InterceptInterface interceptInterface) {
        this.interceptInterface = interceptInterface;
    }

    public CustomInterceptListView(Context context) {
        super(context);
    }

    public CustomInterceptListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomInterceptListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction()== MotionEvent.ACTION_DOWN&&interceptInterface!=null){
            interceptInterface.interceptDown();
        }
        // The notification does not consume the event; the result always comes from ListView.
        return super.onTouchEvent(event);
    }
}
