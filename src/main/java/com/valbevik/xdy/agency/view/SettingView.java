/*
 * Callbacks delivering a settings string, and an update-check result in BaseEntity<BeUpdate>
 * together with the OnUpdateListener to notify.
 */
package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.updata.BeUpdate;
import com.valbevik.xdy.agency.updata.OnUpdateListener;

public interface SettingView {
    void getSettingInfo(String dz);

    void checkUpdateOrNotAuto(BaseEntity<BeUpdate> beBaseEntity, OnUpdateListener updateListener);
}
