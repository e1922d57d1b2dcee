/*
 * Holds the icon and title views of one profession row for reuse.
 */
package com.selvifen.user.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ProfessionViewHolder
{
    ImageView icon;
    
    TextView title;
}
