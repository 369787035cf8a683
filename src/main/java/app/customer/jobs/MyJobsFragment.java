/*
 * Hosts three job tabs as a ViewPager of JobListFragment pages driven by a radio group. Checking a
 * radio button moves the pager and asks the page now current to reload for that tab index. Each
 * JobListFragment reports its tab back through JobTabListener when its view is created, and only
 * the current page is reloaded then. The first tab comes from the currentItem argument.
 */
package app.customer.jobs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.mibetro.R;
import com.mibetro.activity.mainActivity.CustomerMainActivity;

import app.ui.binding.JobTabsBinding;
import app.account.BaseFragment;
import app.jobs.adapter.JobPagerAdapter;

public class MyJobsFragment extends BaseFragment implements JobListFragment.JobTabListener {

    private JobTabsBinding binding;
    /**
     * Tab shown first, from 0 to 2; it selects both the pager page and the checked radio button.
     */
    private int initialTab = 0;
    /**
     * Page most recently taken from the pager; this fragment is set as its tab listener.
     */
    private JobListFragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            initialTab = getArguments().getInt("currentItem");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((CustomerMainActivity) activity).updateToolbar(true, getString(R.string.my_jobs), false);
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_my_jobs, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupTabs();
    }

    private void setupTabs() {
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
            }
        });
        setupPager(binding.viewPager);
        binding.viewPager.setCurrentItem(initialTab);
        // instantiateItem returns the pager's fragment for the current position, so the listener
        // is set on that page.
        currentFragment = (JobListFragment) binding.viewPager.getAdapter().instantiateItem(binding.viewPager, binding.viewPager.getCurrentItem());
        currentFragment.setTabListener(this);
        // Checking a button here fires the radio listener, which calls selectTab and reloads the
        // first tab.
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

    private void setupPager(ViewPager viewPager) {
        JobPagerAdapter adapter = new JobPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void refreshCurrentFragment() {
        currentFragment = (JobListFragment) binding.viewPager.getAdapter().instantiateItem(binding.viewPager, binding.viewPager.getCurrentItem());
        currentFragment.setTabListener(this);
        // reloadList runs only on an attached fragment; a page not yet added reports itself
        // through onTabSelected when its view is created.
        if (currentFragment.isAdded()) {
            currentFragment.reloadList(binding.viewPager.getCurrentItem());
        }
    }

    private void selectTab(int position) {
        binding.viewPager.setCurrentItem(position, true);
        refreshCurrentFragment();
    }

    @Override
    public void onTabSelected(int position) {
        // Reports from pages other than the current one, such as neighbours the pager creates off
        // screen, are ignored.
        if (position == binding.viewPager.getCurrentItem()) {
            currentFragment.reloadList(position);
        }
    }
}
