/*
 * Supplies the welcome pager with four drawable images. init builds the array through initWelcome
 * and passes it to the WelcomeView given in the constructor.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.view.WelcomeView;

/**
 * 欢迎界面
 */

public class WelcomePerenter extends FxtxPresenter {
    WelcomeView welcomeView;

    public WelcomePerenter(OnBaseView baseView, WelcomeView welcomeView) {
        super(baseView);
        this.welcomeView = welcomeView;
    }

    public void init() {
        welcomeView.setPageAdapter(initWelcome());
    }

    /**
     * 初始化欢迎页面
     */
    protected Integer[] initWelcome() {
        // The array order sets the page order, and a subclass can override this protected method
        // to give other images.
        return new Integer[]{R.drawable.img_welcome1, R.drawable.img_welcome2, R.drawable.img_welcome3,
                R.drawable.img_welcome4};
    }
}
