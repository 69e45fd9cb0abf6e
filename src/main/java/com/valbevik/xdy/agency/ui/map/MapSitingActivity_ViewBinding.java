/*
 * Binds MapSitingActivity's three views. After the superclass binds its own views, the constructor
 * looks up each view by id in the given root and assigns it to the matching field, failing if a
 * view is missing or of the wrong type. unbind clears those fields and the target.
 */
package com.valbevik.xdy.agency.ui.map;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

public class MapSitingActivity_ViewBinding extends FxActivity_ViewBinding {
    private MapSitingActivity target;

    public MapSitingActivity_ViewBinding(MapSitingActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public MapSitingActivity_ViewBinding(MapSitingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolRight = Utils.findRequiredViewAsType(source, R.id.tool_right, "field 'toolRight'", TextView.class);
        target.mapview = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapview'", MapView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    }

    @Override
    public void unbind() {
        MapSitingActivity target = this.target;
        // A second unbind throws, because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolRight = null;
        target.mapview = null;
        target.edit = null;

        super.unbind();
    }
}
