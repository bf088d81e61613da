/*
 * Saves the chosen text type to the default shared preferences whenever the radio selection
 * changes: radio1 stores "1" and radio2 stores "2" under type_text.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RadioGroup;

import com.selvoza.appspeak.R;

final class TextTypeListener implements RadioGroup.OnCheckedChangeListener {
    final TextSetting setting;
    
    TextTypeListener(TextSetting setting) {
        this.setting = setting;
    }
    
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, such as -1 when the group is cleared, puts null, which the editor
        // treats as removing the key.
        String textType = null;
        if (checkedId == R.id.radio1)
            textType = "1";
        else if (checkedId == R.id.radio2)
            textType = "2";
        
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(setting.getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("type_text", textType);
        // commit() writes synchronously on the calling thread and returns whether the write
        // succeeded.
        editor.commit();
    }
}
