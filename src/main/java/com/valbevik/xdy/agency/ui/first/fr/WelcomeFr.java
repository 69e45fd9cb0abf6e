/*
 * Shows one welcome-screen page as the image whose resource id arrives in the "id" argument. Only
 * the page whose "position" equals the host activity's size minus one gets a click handler, and
 * that handler calls welcomeClick on the activity.
 */
package com.valbevik.xdy.agency.ui.first.fr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment;
import com.valbevik.xdy.agency.ui.first.WelcomeActivity;

public class WelcomeFr extends FxFragment {

    @Override
    protected View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fr_welcome, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the host is WelcomeActivity. With a size of 3, only position 2 becomes
        // clickable, so only the last page can leave the welcome flow.
        if (bundle.getInt("position") == ((WelcomeActivity)
                getActivity()).size - 1) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((WelcomeActivity) getActivity()).welcomeClick();
                }
            });
        }
        ((ImageView) rootView).setImageResource(bundle.getInt("id"));
    }

}
