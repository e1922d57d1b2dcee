/*
 * Loads impression labels for ImpressionLabelActivity. A non-empty server list becomes the
 * activity's labels and is cached together with the current tag version. An empty or null result
 * falls back to the cached list from labelManager. Whichever list results is shown through a new
 * LabelAdapter, but only if it has at least one label.
 */
package com.selvifen.driver.pinche;

import com.selvifen.SelviFenApplication;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.Label;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.SharedPrefs;

import java.util.List;

import org.json.JSONException;

class ImpressionLoadCallback implements ResultCallback
{
    final ImpressionLabelActivity activity;

    ImpressionLoadCallback(ImpressionLabelActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onSuccess(String response)
    {
        try
        {
            List<Label> labels = ResponseParser.parseLabelList(response);
            if (labels != null && labels.size() > 0)
            {
                // Only a non-empty list overwrites the cache, so an empty reply never erases
                // previously stored labels.
                activity.labels = labels;
                // 存在缓存中
                SharedPrefs.getInstance(activity).putLabelList("label_tags", labels);
                SharedPrefs.getInstance(activity).putString("label_tag_vision", SelviFenApplication.tagVersion);
            } else
            {
                // Reads the same "label_tags" key that the branch above writes.
                activity.labels = activity.labelManager.getLabelList("label_tags");
            }

            // Checked again because the fallback may also yield null or an empty list, in which
            // case the grid keeps its current adapter.
            if (activity.labels != null && activity.labels.size() > 0)
            {
                LabelAdapter adapter = new LabelAdapter(activity, activity.labels);
                activity.labelGrid.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } catch (SessionInvalidException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (ResponseException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content)
    {
        // Request failure is only logged with the activity's tag; no fallback to cached labels
        // happens here.
        LogUtil2.log(activity.tag, content);
    }
}
