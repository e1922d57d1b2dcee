package com.selvifen.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tab strip follows its ViewPager: the current page's tab is selected, a tab click turns the page. */
@RunWith(RobolectricTestRunner.class)
public class PagerSlidingTabStripTest {

    static class TitledAdapter extends PagerAdapter {
        final String[] titles = {"附近", "顺路", "同城"};

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = new View(container.getContext());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private int color(PagerSlidingTabStrip strip, int tab) {
        return ((TextView) strip.tabsContainer.getChildAt(tab)).getCurrentTextColor();
    }

    @Test
    public void followsPager() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new TitledAdapter());
        PagerSlidingTabStrip strip = new PagerSlidingTabStrip(activity);
        strip.setTabTextSelectColor(0xff007eff);
        strip.setViewPager(pager);

        assertEquals(3, strip.tabsContainer.getChildCount());
        assertEquals("顺路", ((TextView) strip.tabsContainer.getChildAt(1)).getText().toString());
        assertEquals(0xff007eff, color(strip, 0));

        pager.setCurrentItem(2);
        assertEquals(0xff007eff, color(strip, 2));
        assertEquals(false, color(strip, 0) == 0xff007eff);

        strip.tabsContainer.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0xff007eff, color(strip, 1));
    }
}
