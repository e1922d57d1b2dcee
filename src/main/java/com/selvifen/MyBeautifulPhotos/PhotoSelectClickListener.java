/*
 * Toggles one photo in the select adapter's shared selected list, keyed by dirPath plus "/" plus
 * the file name, and sets the check icon and dark overlay to match. Adding is refused with a toast
 * once the selection plus the stored photos_count reaches 8.
 */
package com.selvifen.MyBeautifulPhotos;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.selvifen.R;
import com.selvifen.util.LogUtil2;

class PhotoSelectClickListener implements View.OnClickListener {
	
	final SelectPhotoAdapter adapter;
	final String path;
	final ImageView checkButton;
	final ImageView imageView;
	
	PhotoSelectClickListener(SelectPhotoAdapter a, String path, ImageView cb, ImageView iv) {
		this.adapter = a;
		this.path = path;
		this.checkButton = cb;
		this.imageView = iv;
	}
	
	@Override
	public void onClick(View v) {
		if (adapter.selected.contains(adapter.dirPath + "/" + path)) {
			adapter.selected.remove(adapter.dirPath + "/" + path);
			checkButton.setImageResource(R.drawable.icon_photo_uncheck);
			imageView.setColorFilter(null);
		} else {
			adapter.existingCount = adapter.prefs.getInt("photos_count");
			// photos_count is reread on each click. With 5 stored and 3 selected, 3 + 5 = 8 shows
			// the toast and adds nothing.
			if (adapter.selected.size() + adapter.existingCount >= 8) {
				// 只能选8张图片
				Toast.makeText(adapter.context, "最多只能拥有8张照片", Toast.LENGTH_SHORT).show();
				return;
			}
			adapter.selected.add(adapter.dirPath + "/" + path);
			checkButton.setImageResource(R.drawable.icon_photo_checked);
			imageView.setColorFilter(Color.parseColor("#77000000"));
		}
		LogUtil2.debug(adapter.simpleName, adapter.dirPath + "/" + path);
	}

}
