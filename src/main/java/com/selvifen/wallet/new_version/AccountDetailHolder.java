/*
 * Caches one detail row's child views so a recycled row skips findViewById.
 */
package com.selvifen.wallet.new_version;

import android.widget.ImageView;
import android.widget.TextView;

class AccountDetailHolder {

    ImageView avatar;
    TextView typeName;
    TextView time;
    TextView balance;
    TextView status;


}
