/*
 * Done button handler that opens MainActivity and finishes the settings screen, so Back does not
 * return to it.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.view.View;

final class TextSettingDoneListener implements View.OnClickListener {
    final TextSetting setting;
    
    TextSettingDoneListener(TextSetting setting) {
        this.setting = setting;
    }
    
    @Override
    public final void onClick(View view) {
        setting.startActivity(new Intent(setting, MainActivity.class));
        setting.finish();
    }
}
