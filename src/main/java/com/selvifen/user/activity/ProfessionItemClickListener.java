/*
 * Returns the tapped profession to the caller: it packs the name into a bundle, sets RESULT_OK and
 * closes the picker.
 */
package com.selvifen.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class ProfessionItemClickListener implements AdapterView.OnItemClickListener
{
    final ProfessionSelectActivity activity;
    
    ProfessionItemClickListener(ProfessionSelectActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> list, View view, int position, long id)
    {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The profession key must match the one the caller reads, as the person-info result
        // listener does.
        bundle.putString("profession", activity.professions[position]);
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
