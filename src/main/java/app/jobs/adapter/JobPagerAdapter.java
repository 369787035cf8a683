/*
 * Feeds a three-page pager with new JobListFragment instances, each given an int "type" argument.
 * Page 1 gets 2 and page 2 gets 3, while page 0 gets 1 on its first creation and 2 whenever it is
 * created again.
 */
package app.jobs.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.customer.jobs.JobListFragment;

public class JobPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    /**
     * 0 until the first page has been created; only that first fragment gets type 1
     */
    private int typeIndex = -1;

    public JobPagerAdapter(FragmentManager fm) {
        super(fm);
        // Moves the counter from -1 to 0 so the first getItem(0) sees 0.
        ++typeIndex;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new JobListFragment();
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                if (typeIndex == 0) {
                    bundle.putInt("type", 1);
                    ++typeIndex;
                } else bundle.putInt("type", 2);
                break;
            case 1:
                bundle.putInt("type", 2);
                break;
            case 2:
                bundle.putInt("type", 3);
                break;
        }
        fragment.setArguments(bundle);
        return fragment;
    }
}
