/*
 * Hands out one fragment per position code, creating it on first request and returning that same
 * instance on every later request from a static map shared by all callers. The known codes are
 * 101, 102, 103, 106, 111 to 114, 116, 117 and 201; any other code yields null.
 */
package com.selvifen.driver.pinche;

import com.selvifen.driver.pinche.fragment.CompletedAppointmentFragment;
import com.selvifen.driver.pinche.fragment.DriveStatusCommonBottomFragment;
import com.selvifen.driver.pinche.fragment.DriveStatusEvaluateFragment;
import com.selvifen.driver.pinche.fragment.DriveStatusNoPayFragment;
import com.selvifen.driver.pinche.fragment.DriveStatusPayedNoGetOnFragment;
import com.selvifen.driver.pinche.fragment.DriveStatusSubscribeFragment;
import com.selvifen.driver.pinche.fragment.HaveAcceptedAppointmentFragment;
import com.selvifen.driver.pinche.fragment.NewAppointmentFragment;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.fragment.ManagePincheEvaluateFragment;
import com.selvifen.fragment.ManagePincheFindCarFragment;
import com.selvifen.fragment.ManagePincheGetonFragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentFactory {

    /**
     * Lives as long as the class does, so a fragment once created is reused for its code; nothing
     * in this class ever removes an entry.
     */
    private static Map<Integer, BaseFragment> mFragmentMap = new HashMap<>();

    public static BaseFragment createFragment(int position) {

        // A null stored for an unknown code also fails this lookup, so such codes rerun the switch
        // and return null each time.
        BaseFragment fragment = mFragmentMap.get(position);

        if (fragment == null) {
            switch (position) {
                case 101:
                    fragment = new DriveStatusSubscribeFragment();
                    break;
                case 102:
                    fragment = new DriveStatusNoPayFragment();
                    break;
                case 103:
                    fragment = new DriveStatusPayedNoGetOnFragment();
                    break;
                case 106:
                    fragment = new DriveStatusEvaluateFragment();
                    break;
                case 111:
                    fragment = new NewAppointmentFragment();
                    break;
                case 112:
                    fragment = new HaveAcceptedAppointmentFragment();
                    break;
                case 113:
                    fragment = new CompletedAppointmentFragment();
                    break;
                case 114:
                    fragment = new ManagePincheFindCarFragment();
                    break;
                case 116:
                    fragment = new ManagePincheGetonFragment();
                    break;
                case 117:
                    fragment = new ManagePincheEvaluateFragment();
                    break;
                case 201:
                    fragment = new DriveStatusCommonBottomFragment();
                    break;
            }
            // Stores the new fragment, or null when the code matched no case.
            mFragmentMap.put(position, fragment);
        }
        return fragment;
    }
}
