package com.valbevik.xdy.agency.ui.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment_ViewBinding;
import com.valbevik.xdy.agency.custom.MyFlowLayout;

/**
 * Binds the views of CourseDetailsFragment and wires its clicks, in the form ButterKnife generates.
 */
public class CourseDetailsFragment_ViewBinding extends FxFragment_ViewBinding {
  private CourseDetailsFragment target;

  @UiThread
  public CourseDetailsFragment_ViewBinding(final CourseDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_clickNum = Utils.findRequiredViewAsType(source, R.id.tv_clickNum, "field 'tv_clickNum'", TextView.class);
    target.tv_courseHours = Utils.findRequiredViewAsType(source, R.id.tv_courseHours, "field 'tv_courseHours'", TextView.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.tv_teacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacherName, "field 'tv_teacherName'", TextView.class);
    target.tv_teacherIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_teacherIntroduce, "field 'tv_teacherIntroduce'", TextView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll, "field 'llDetails'", LinearLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", MyFlowLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_clickNum = null;
    target.tv_courseHours = null;
    target.img_pic = null;
    target.tv_teacherName = null;
    target.tv_teacherIntroduce = null;
    target.llDetails = null;
    target.flowLayout = null;

    super.unbind();
  }
}
