/*
 * Supplies three tabs, each a new JobsListFragment whose "type" argument chooses what it lists.
 * Tab 0 gets type 1 the first time it is created and type 2 on every later creation, tab 1 gets
 * type 2, and tab 2 gets type 3. saveState returns null, so the pager saves no fragment state and
 * recreates tabs from these arguments.
 */
package app.jobs.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.bid.ui.JobsListFragment;

public class JobTabPagerAdapter extends FragmentStatePagerAdapter {

    // Lets the first tab request type 1 only the first time it is created
    private int tabIndex = -1;

    /**
     * Moves tabIndex from -1 to 0, so the first getItem(0) on this adapter sees 0.
     */
    public JobTabPagerAdapter(FragmentManager fm) {
        super(fm);
        tabIndex++;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        Fragment fragment;
        Bundle args = new Bundle();
        fragment = new JobsListFragment();
        switch (i) {
            case 0:
                // The first creation of tab 0 bumps tabIndex to 1, so when the pager later
                // recreates that tab it gets type 2, the same as tab 1.
                if (tabIndex == 0) {
                    args.putInt("type", 1);
                    tabIndex++;
                } else {
                    args.putInt("type", 2);
                }
                break;
            case 1:
                args.putInt("type", 2);
                break;

            case 2:
                args.putInt("type", 3);
                break;

        }

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getCount() {
        return 3;
    }

    /**
     * Returning null stores no pager state, so after a restore every tab is built again through
     * getItem.
     */
    @Nullable
    @Override
    public Parcelable saveState() {
        return null;
    }
}
