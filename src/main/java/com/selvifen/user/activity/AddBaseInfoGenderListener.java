/*
 * Keeps the profile's gender value and the default avatar image in step with the gender radio
 * group on the add-base-info activity.
 */
package com.selvifen.user.activity;

import android.widget.RadioGroup;

import com.selvifen.R;
import com.selvifen.util.Gender;

class AddBaseInfoGenderListener implements RadioGroup.OnCheckedChangeListener
{
    final AddBaseInfoActivity activity;
    
    AddBaseInfoGenderListener(AddBaseInfoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The two checks are independent, so an id that matches neither button, such as -1 when
        // the group is cleared, changes nothing.
        if (checkedId == activity.maleButton.getId()) {
            activity.profile.setGender(Gender.Man.gengerStatus());
            activity.avatarView.setImageResource(R.drawable.male_avatar);
        }
        if (checkedId == activity.femaleButton.getId()) {
            activity.profile.setGender(Gender.Woman.gengerStatus());
            activity.avatarView.setImageResource(R.drawable.female_avatar);
        }
    }
}
