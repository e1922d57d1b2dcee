/*
 * Returns the tapped address to the caller as the "address" extra with RESULT_OK, then finishes.
 * The list's view id decides where the address comes from: rows of recommand_result_list are read
 * from the addresses array and saved to history first, while rows of empty_result_view are read
 * from addressList and returned without saving.
 */
package com.selvifen.route.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selvifen.R;
import com.selvifen.model.Address;

class PutInAddrItemClickListener implements AdapterView.OnItemClickListener {

        final PutInAddrActivity activity;

        PutInAddrItemClickListener(PutInAddrActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clicks from a list with any other id do nothing and leave the activity open.
            if (parent.getId() == R.id.recommand_result_list) {
                Address address = activity.addresses[position];
                activity.saveAddressHistory(address);
                Bundle data = new Bundle();
                data.putSerializable("address", address);
                Intent intent = new Intent();
                intent.putExtras(data);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else if (parent.getId() == R.id.empty_result_view) {
                Address address = activity.addressList.get(position);
                Bundle data = new Bundle();
                data.putSerializable("address", address);
                Intent intent = new Intent();
                intent.putExtras(data);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }

    }
