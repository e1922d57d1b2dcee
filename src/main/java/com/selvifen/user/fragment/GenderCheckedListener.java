/*
 * Maps a gender radio selection on the person-info fragment to the sex code in its statistics
 * object. When the user has no avatar URL, the avatar view also switches to the default face for
 * the chosen gender. A set avatar is left untouched.
 */
package com.selvifen.user.fragment;

import android.text.TextUtils;
import android.widget.RadioGroup;

import com.selvifen.R;
import com.selvifen.util.Gender;

class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    GenderCheckedListener(MinePersonInfoFragment minePersonInfoFragment) {
        this.owner = minePersonInfoFragment;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked id is compared with each button. An id matching neither, such as -1 when the
        // selection is cleared, changes nothing.
        if (this.owner.manRadio.getId() == checkedId) {
            this.owner.statistics.setU_sex(Gender.Man.gengerStatus());
            if (TextUtils.isEmpty(this.owner.user.getU_avatar()))
                this.owner.avatarView.setImageResource(R.drawable.vv_face_man);
        }
        else if (this.owner.womanRadio.getId() == checkedId) {
            this.owner.statistics.setU_sex(Gender.Woman.gengerStatus());
            if (TextUtils.isEmpty(this.owner.user.getU_avatar()))
                this.owner.avatarView.setImageResource(R.drawable.vv_face_woman);
        }
    }

    final MinePersonInfoFragment owner;
}
