package com.valbevik.xdy.agency.anim;

import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

/**
 * 描述：Fragment 共享元素的过渡动画（位置、大小、图片缩放同时变化）
 */
public class DetailTransition extends TransitionSet {

    public DetailTransition() {
        setOrdering(ORDERING_TOGETHER);
        addTransition(new ChangeBounds())
                .addTransition(new ChangeTransform())
                .addTransition(new ChangeImageTransform());
    }
}
