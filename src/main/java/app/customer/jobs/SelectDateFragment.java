/*
 * Picks a job date and whether it is firm or flexible for a draft JobPost, then hands the draft on
 * to OfferFragment. onViewCreated computes today and tomorrow, builds a "yyyy-MM-dd" format for
 * the value sent and a "dd MMM yyyy" format for display, then calls bindViews. bindViews fills the
 * labels, wires the listeners and sets the defaults. Calendar taps and the today/tomorrow
 * shortcuts update selectedDateText together with the shown date. The flexible toggle changes
 * isFirm and dateFlexible together. submitDate copies both into the draft from the "data"
 * argument.
 */
package app.customer.jobs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mibetro.R;
import com.mibetro.activity.mainActivity.CustomerMainActivity;

import app.ui.binding.DateSelectionBinding;
import app.account.BaseFragment;
import app.job.model.JobPost;

import io.blackbox_vision.materialcalendarview.view.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SelectDateFragment extends BaseFragment implements CalendarView.OnDateClickListener,
        CalendarView.OnMonthChangeListener, CalendarView.OnMonthTitleClickListener {

    private DateSelectionBinding binding;
    /**
     * fromDate starts as today and then follows calendar taps. toDate is tomorrow.
     */
    private Date fromDate, toDate;
    private SimpleDateFormat isoFormat, displayFormat;
    /**
     * fromDateText and toDateText are the display strings for today and tomorrow. selectedDateText
     * is the yyyy-MM-dd value that submitDate stores.
     */
    private String fromDateText, toDateText, selectedDateText;
    private JobPost draft;
    /**
     * Once inflated, the root view and binding are reused when the view is created again.
     */
    private View rootView;
    private int dateFlexible;
    /**
     * isFirm starts false, so the first bindViews sets dateFlexible to 1 and shows the flexible
     * icon.
     */
    private boolean isFirm;

    private void setupCalendar() {
        binding.calendarView.update(Calendar.getInstance(Locale.getDefault()));
        binding.calendarView.shouldAnimateOnEnter(true);
        binding.calendarView.setOnDateClickListener(this);
        binding.calendarView.setOnMonthChangeListener(this);
        binding.calendarView.setOnMonthTitleClickListener(this);
    }

    /**
     * 1 highlights the today shortcut; any other value highlights tomorrow.
     */
    private void highlightTab(int position) {
        if (position == 1) {
            binding.todayLabel.setTextColor(getResources()
                    .getColor(R.color.colorAccent));
            binding.todayDateText.setTextColor(getResources()
                    .getColor(R.color.Black));
            binding.tomorrowLabel.setTextColor(getResources()
                    .getColor(R.color.LightGrey));
            binding.tomorrowDateText.setTextColor(getResources()
                    .getColor(R.color.LightGrey));
        } else {
            binding.tomorrowLabel.setTextColor(getResources()
                    .getColor(R.color.colorAccent));
            binding.tomorrowDateText.setTextColor(getResources()
                    .getColor(R.color.Black));
            binding.todayLabel.setTextColor(getResources()
                    .getColor(R.color.LightGrey));
            binding.todayDateText.setTextColor(getResources()
                    .getColor(R.color.LightGrey));
        }
    }

    private void bindViews() {
        // Both shortcut labels are formatted once, so they keep today's and tomorrow's dates as of
        // view creation.
        fromDateText = displayFormat.format(fromDate);
        toDateText = displayFormat.format(toDate);
        binding.saveButton.setOnClickListener(this);
        binding.todayLayout.setOnClickListener(this);
        binding.tomorrowLayout.setOnClickListener(this);
        binding.flexibleImage.setOnClickListener(this);
        binding.todayDateText.setText(fromDateText);
        binding.tomorrowDateText.setText(toDateText);
        setupCalendar();
        // The screen opens with today both shown and selected, so the save check passes without a
        // tap.
        binding.dateText.setText(displayFormat.format(fromDate));
        selectedDateText = isoFormat.format(fromDate);

        if (isFirm) {
            // dateFlexible is 0 for a firm date and 1 for a flexible one.
            dateFlexible = 0;
            binding.flexibleImage.setImageResource(R.mipmap.ic_firm);
        } else {
            dateFlexible = 1;
            binding.flexibleImage.setImageResource(R.mipmap.ic_flexible);
        }
    }

    private void showSelectedDate(String date) {
        binding.dateText.setText(date);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onDateClick(Date date) {
        // A calendar tap changes fromDate and the selected value but leaves the shortcut highlight
        // as it was.
        fromDate = date;
        selectedDateText = isoFormat.format(date);
        showSelectedDate(displayFormat.format(date));
    }

    @Override
    public void onMonthChange(Date date) {

    }

    @Override
    public void onMonthTitleClick(Date date) {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.flexibleIV:
                // Flips between firm and flexible, keeping isFirm and dateFlexible in step with each
                // other.
                if (isFirm) {
                    isFirm = false;
                    dateFlexible = 1;
                    binding.flexibleImage.setImageResource(R.mipmap.ic_flexible);
                } else {
                    dateFlexible = 0;
                    isFirm = true;
                    binding.flexibleImage.setImageResource(R.mipmap.ic_firm);
                }
                break;
            case R.id.saveBT:
                // Checks the shown date text, which bindViews has already filled.
                if (!isFieldEmpty(binding.dateText))
                    submitDate();
                else
                    showError(getString(R.string.plz_select_date));
                break;
            // These shortcuts set the date that gets sent along with the display text.
            case R.id.todayLL:
                highlightTab(1);
                Calendar today = Calendar.getInstance();
                binding.calendarView.update(today);
                selectedDateText = isoFormat.format(today.getTime());
                showSelectedDate(fromDateText);
                break;
            case R.id.tomarrowLL:
                highlightTab(2);
                Calendar calendar = Calendar.getInstance();
                // Calendar.add rolls over the month and year, so on the last day of a month this
                // gives the first day of the next.
                calendar.add(Calendar.DATE, 1);
                binding.calendarView.update(calendar);
                binding.calendarView.markDateAsSelected(calendar.getTime());
                selectedDateText = isoFormat.format(calendar.getTime());
                showSelectedDate(toDateText);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
            draft = getArguments().getParcelable("data");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.offer_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((CustomerMainActivity) activity).updateToolbar(true,
                getString(R.string.select_date), false);
        if (rootView == null) {
            // Inflated only when no root exists yet.
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_select_date, container, false);
            rootView = binding.getRoot();
        } else
            rootView = binding.getRoot();

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.cancelIV) {
            // The cancel item opens the activity's cancel-job dialog and consumes the selection.
            activity.showCancelJobDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needed so onCreateOptionsMenu is called to inflate offer_menu.
        setHasOptionsMenu(true);
        final Calendar calendar = Calendar.getInstance(Locale.getDefault());
        fromDate = calendar.getTime();
        // The same Calendar is reused, so toDate is exactly one day after fromDate.
        calendar.add(Calendar.DATE, 1);
        toDate = calendar.getTime();
        binding.calendarView.setDisabledDate(Calendar.getInstance().getTime());
        // Both formats must exist before bindViews and any onDateClick, which use them. They
        // format in the device's default locale.
        isoFormat = new SimpleDateFormat("yyyy-MM-dd");
        displayFormat = new SimpleDateFormat("dd MMM yyyy");
        bindViews();
    }

    public void submitDate() {
        // selectedDateText is the date shown: today until another is picked.
        draft.jobDate = selectedDateText;
        // 0 for firm and 1 for flexible, matching the icon last shown.
        draft.dateFlexible = dateFlexible;

        Bundle args = new Bundle();
        args.putParcelable("data", draft);
        // OfferFragment replaces this screen in R.id.container with the reverse animation and
        // receives the updated draft under "data".
        activity.replaceFragmentReverseAnim(new OfferFragment(), args,
                R.id.container);
    }
}
