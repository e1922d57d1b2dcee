/*
 * Save action for the dreams screen: it collects the selected tag ids from the activity and passes
 * them to the activity's save request.
 */
package com.selvifen.user.activity;

import com.selvifen.activity.ClickAction;

class DreamsSaveListener implements ClickAction
{
    final DreamsActivity activity;
    
    DreamsSaveListener(DreamsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void perform()
    {
        final String tagIds = activity.getSelectedTagIds();
        activity.saveDreams(tagIds);
    }
}
