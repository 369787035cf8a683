package app.bid.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.mibetro.R;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;

import app.account.BaseFragment;
import app.customer.jobs.JobListFragment;
import app.jobs.ui.JobTabPagerAdapter;
import app.ui.binding.JobTabsBinding;

/**
 * The provider's "My jobs": three tabs (new, scheduled, completed) kept in step between a radio
 * group and a ViewPager of JobsListFragment pages. The "tab" argument picks the first tab.
 */
public class MyJobsFragment extends BaseFragment implements JobListFragment.JobTabListener {

    private JobTabsBinding binding;
    private int initialTab = 0;
    /**
     * The page of the current tab. onTabSelected reloads it.
     */
    private Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            initialTab = getArguments().getInt("tab");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((ServiceProviderMainActivity) activity).setHeaderState(true, getString(R.string.my_jobs), false);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_jobs, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupTabs();
    }

    /**
     * The pages stay in the child fragment manager after this view goes (e.g. behind a job's
     * detail or chat), and the next view's adapter would add a second set beside them; dropping
     * the adapter removes them.
     */
    @Override
    public void onDestroyView() {
        binding.viewPager.setAdapter(null);
        super.onDestroyView();
    }

    private void setupTabs() {
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Button ids map to tabs 0 to 2. Any other id is ignored.
            switch (checkedId) {
                case R.id.job_newRB:
                    selectTab(0);
                    break;
                case R.id.job_scheduledRB:
                    selectTab(1);
                    break;
                case R.id.job_completedRB:
                    selectTab(2);
                    break;
            }
        });
        binding.viewPager.setAdapter(new JobTabPagerAdapter(getChildFragmentManager()));
        // initialTab should be 0 to 2. Any other value checks no button, so nothing loads until
        // the user picks a tab.
        binding.viewPager.setCurrentItem(initialTab);
        // instantiateItem returns the page already held by the child fragment manager, or creates
        // it. The adapter must return JobsListFragment pages for the cast to hold.
        currentFragment = (Fragment) binding.viewPager.getAdapter().instantiateItem(binding.viewPager, binding.viewPager.getCurrentItem());
        ((JobsListFragment) currentFragment).setTabListener(this);
        // Checking a button fires the listener above, which reloads that tab.
        switch (initialTab) {
            case 0:
                binding.newRadioButton.setChecked(true);
                break;
            case 1:
                binding.scheduledRadioButton.setChecked(true);
                break;
            case 2:
                binding.completedRadioButton.setChecked(true);
                break;
        }
    }

    private void selectTab(int position) {
        binding.viewPager.setCurrentItem(position, true);
        currentFragment = (Fragment) binding.viewPager.getAdapter().instantiateItem(binding.viewPager, binding.viewPager.getCurrentItem());
        ((JobsListFragment) currentFragment).setTabListener(this);
        // A page that is not added yet reloads through its onViewCreated and onTabSelected.
        if (currentFragment.isAdded()) {
            ((JobsListFragment) currentFragment).reloadList(position);
        }
    }

    @Override
    public void onTabSelected(int position) {
        // A page calls this from its onViewCreated. Only the page shown at that moment reloads, so
        // pages created off-screen do not request data.
        if (position == binding.viewPager.getCurrentItem()) {
            ((JobsListFragment) currentFragment).reloadList(position);
        }
    }
}
