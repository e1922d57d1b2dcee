/*
 * Routes activity results back into the person-info screen. A profession pick under request 60 is
 * posted as an event on the default EventBus. A car model under request 2001 is split into tab
 * titles, which the car info fragment then shows.
 */
package com.selvifen.user.activity;

import android.content.Intent;
import android.os.Bundle;

import com.selvifen.user.model.ProfessionChangedEvent;
import com.selvifen.util.ActivityResultCallback;

class PersonInfoResultListener implements ActivityResultCallback
{
    final PersonInfoActivity activity;
    
    PersonInfoResultListener(PersonInfoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results that carry no data are ignored, whatever their request code.
        if (data != null)
        {
            if (requestCode == 60)
            {
                Bundle bundle = data.getExtras();
                if (bundle != null)
                {
                    String profession = bundle.getString("profession");
                    // Posting an event lets any subscriber update its profession display without
                    // this listener holding a reference to it.
                    de.greenrobot.event.EventBus.getDefault().post(new ProfessionChangedEvent(profession));
                }
            }
            
            if (requestCode == 2001)
            {
                String model = data.getExtras().getString("car_model");
                try
                {
                    // The model is split on hyphens, so A-B-C gives three titles; if model is null
                    // the split throws and three empty titles are used instead.
                    activity.tabTitles = model.split("-");
                }
                catch (Exception e)
                {
                    activity.tabTitles = new String[] {"", "", ""};
                    e.printStackTrace();
                }
                activity.carInfoFragment.showCarDetails(activity.tabTitles);
            }
        }
    }
}
