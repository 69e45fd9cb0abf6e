/*
 * Butter Knife binding that fills CourseDetailsActivity's title bar and video player fields from
 * its view tree after the base tab binding has bound its own fields, and clears them again on
 * unbind.
 */
package com.valbevik.xdy.agency.ui.course;

import android.view.View;

import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.BaseTabActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class CourseDetailsActivity_ViewBinding extends BaseTabActivity_ViewBinding {
    private CourseDetailsActivity target;

    public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.mJcVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.jc_video, "field 'mJcVideoPlayerStandard'", JCVideoPlayerStandard.class);
    }

    @Override
    public void unbind() {
        CourseDetailsActivity target = this.target;
        // A second unbind fails loudly, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mJcVideoPlayerStandard = null;

        // This class's fields are cleared before the base binding clears its own.
        super.unbind();
    }
}
