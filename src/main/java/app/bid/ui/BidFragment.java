/*
 * Lets a service provider bid on a job post: the JobPost comes from the fragment arguments, a
 * service-charge request starts in onCreate, and setupViews and bindJobData fill a form with rate,
 * bid type, duration, proposed date, description, up to three images and an optional voice note.
 * Edits to rate and duration flow into updateAmounts, which writes the base amount, the service
 * charge and the total into text views with a currency symbol in front; submitBid later reads
 * those same texts back. A submit click runs validateForm before the multipart request goes out,
 * and onResponse handles both server replies by the "url" field they carry. Voice recording needs
 * initRecorder before showRecordAudioDialog, because the dialog's buttons drive the recorder
 * created there.
 */
package app.bid.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;
import com.mibetro.utils.ActivityResultHelper;
import com.mibetro.utils.DecimalInputFilter;
import com.mibetro.utils.ImagePicker;
import com.mibetro.utils.IntegerCallback;
import com.mibetro.utils.RateInputFilter;

import app.ui.binding.AbstractFormBinding;
import app.ui.binding.ButtonPairBinding;
import app.ui.binding.SummaryBinding;
import app.account.BaseFragment;
import app.data.model.parcel.RateItem;
import app.jobs.adapter.ParcelImagesAdapter;
import app.job.model.JobPost;

import app.net.request.params.MultipartBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the text, attachment-removal, image-pick and permission callbacks it implements, the
 * fragment registers itself as click listener and spinner listener through onClick and
 * onItemSelected.
 */
public class BidFragment extends BaseFragment implements TextWatcher, IntegerCallback, ActivityResultHelper.ImagePickCallback, BaseActivity.PermissionCallback {


    /**
     * Read from the "jobData" argument in onCreate; setupViews, bindJobData, validateForm and
     * submitBid all dereference it.
     */
    private JobPost jobData;
    /**
     * Bid-type spinner labels; when the job has rate-type options they replace the resource array,
     * so position i lines up with rateTypeOptions.get(i).
     */
    private String[] bidTypes;
    /**
     * Swapped between the singular and plural duration arrays by onTextChanged as the duration
     * number changes.
     */
    private String[] durationTypes;
    private AbstractFormBinding binding;
    /**
     * Position last chosen in the bid-type spinner; it is sent as rate_type, indexes
     * rateTypeOptions in validateForm and picks the label appended to the duration.
     */
    private int rateTypeIndex;
    private AlertDialog alertDialog;
    private ArrayAdapter<String> bidTypeAdapter;
    private ArrayAdapter durationAdapter;
    /**
     * Seeds the date picker; it starts 18 years before today and then holds the last date the user
     * picked.
     */
    private Calendar calendar;
    private MediaRecorder recorder;
    /**
     * Temporary recording file; null means no voice note, and submitBid only attaches it when it
     * is non-null and non-empty.
     */
    private File voiceNote;
    /**
     * Server-format (yyyy-MM-dd) date that is sent with the bid; it starts as the job's own date
     * and changes only through setProposedDate.
     */
    String proposedDate;
    private String audioPath;
    /**
     * recording and paused together track the MediaRecorder: paused only matters while recording
     * is true.
     */
    private boolean recording = false;
    private ButtonPairBinding audioBinding;
    private boolean paused;
    private ParcelImagesAdapter attachmentAdapter;
    /**
     * Images picked for the bid; onClick refuses to add more once there are three.
     */
    private ArrayList<File> attachments = new ArrayList<>();
    /**
     * Charge entries from the service-charge response; while null, calculateServiceCharge returns
     * 0.
     */
    private JSONArray serviceCharges;
    /**
     * Last computed charge, overwritten by updateAmounts, bindJobData and calculateTotal.
     */
    double serviceChargeAmount;

    private void submitBid() {
        MultipartBuilder multipartBuilder = new MultipartBuilder();
        multipartBuilder.putString("Bids[description]", getTrimmedText(binding.descriptionET));
        multipartBuilder.putString("Bids[rate]", getTrimmedText(binding.rateET));
        multipartBuilder.putString("Bids[proposed_date]", proposedDate);
        // The duration number and the selected bid-type label are joined with a space, so a
        // duration of 3 is sent as "3 " followed by that label.
        multipartBuilder.putString("Bids[estimated_duration]", getTrimmedText(binding.durationET) + " " + getSelectedBidType());
        multipartBuilder.putInt("Bids[rate_type]", rateTypeIndex);
        // substring(1) drops the first character of the value from getTrimmedText, which is the
        // currency symbol updateAmounts puts before the number.
        multipartBuilder.putString("Bids[cost]", getTrimmedText(binding.amountTV).substring(1));
        multipartBuilder.putString("Bids[final_cost]", getTrimmedText(binding.finalAmountTV).substring(1));
        multipartBuilder.putInt("Bids[job_id]", jobData.jobId);

        // Images are sent under indexed keys File[file][0], File[file][1] and so on; a file that
        // cannot be opened is skipped without telling the user.
        for (int i = 0; i < attachments.size(); i++) {
            try {
                multipartBuilder.putFile("File[file][" + i + "]", attachments.get(i));
            } catch (FileNotFoundException e) {
            }
        }

        if (voiceNote != null && voiceNote.length() > 0) {
            try {
                multipartBuilder.putFile("Bids[voice_note]", voiceNote);
            } catch (FileNotFoundException e) {
            }

        }
        // The reply comes back through onResponse, which shows the success dialog or the server's
        // error message.
        apiService.request("api/bids/add", multipartBuilder, this, 1500);
    }

    private void fetchServiceCharge() {
        // The subcategory id goes in the query string; the reply fills serviceCharges in
        // onResponse and triggers a recalculation.
        activity.apiService.request("api/common/get-service-charge?subCatId=" + jobData.subcategoryId, null, this);
    }

    private void setupViews() {
        bidTypes = getResources().getStringArray(R.array.bid_type);
        durationTypes = getResources().getStringArray(R.array.duration_type);

        binding.descriptionET.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.descriptionET.setRawInputType(InputType.TYPE_CLASS_TEXT);
        calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -18);
        binding.spinSP.setOnItemSelectedListener(this);
        binding.durationSP.setOnItemSelectedListener(this);
        binding.submitBT.setOnClickListener(this);
        binding.addVoiceIV.setOnClickListener(this);

        binding.durationET.addTextChangedListener(this);
        binding.addIV.setOnClickListener(this);
        binding.deleteIV.setOnClickListener(this);

        binding.rateET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any rate edit resets the duration to "1", which fires the duration watchers and
                // so refreshes the unit label and the amounts.
                binding.durationET.setText("1");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Labels come from the job's own rate-type options when it has any, keeping spinner
        // positions aligned with those options.
        if (jobData.rateTypeOptions != null && jobData.rateTypeOptions.size() > 0) {
            bidTypes = new String[jobData.rateTypeOptions.size()];
            int i = 0;
            for (RateItem item : jobData.rateTypeOptions) {
                bidTypes[i] = item.name;
                i++;
            }
        }

        bidTypeAdapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_spinner_item, bidTypes);

        durationAdapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_spinner_item, durationTypes);

        durationAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);

        bidTypeAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);

        // Has to run after both adapters exist, because bindJobData attaches them to the spinners.
        bindJobData();
    }

    private void initRecorder() {
        recorder = new MediaRecorder();
        try {
            // If the file cannot be created the method logs and returns early, leaving the new
            // recorder without an output file.
            voiceNote = File.createTempFile("sound", ".mp3", Environment.getExternalStorageDirectory());
        } catch (IOException e) {
            activity.log("accessexternal storage access error");
            return;
        }

        audioPath = voiceNote.getAbsolutePath();
        // MediaRecorder needs this order: audio source before output format, and format before
        // encoder and output file.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(audioPath);
    }

    private void showDatePicker() {
        Calendar currentDate = Calendar.getInstance();
        // The chosen date is kept in calendar so reopening the picker starts there, then
        // setProposedDate stores and shows it.
        DatePickerDialog picker = new DatePickerDialog(activity, R.style.AlertDialogCustom, ((view, year, month, dayOfMonth) -> {
            Calendar c = Calendar.getInstance();
            c.set(year, month, dayOfMonth);
            calendar = c;
            setProposedDate(c);
        }), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Dates before today cannot be picked.
        picker.getDatePicker().setMinDate(currentDate.getTimeInMillis());
        picker.show();
    }

    /**
     * MediaRecorder.pause and resume exist only from API level 24; the annotation only marks that
     * for lint. Nothing happens unless a recording is running, and the icon switches to play while
     * paused.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private void toggleRecordingPause() {
        if (recording) {
            if (!paused) {
                showInfo(activity.getString(R.string.record_stopped));
                recorder.pause();
                paused = true;
                audioBinding.startImage.setImageResource(R.drawable.ic_play_circle_24dp);
            } else {
                resumeRecording();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private void resumeRecording() {
        // Restores the pause icon so the next tap on it pauses again through toggleRecordingPause.
        audioBinding.startImage.setImageResource(R.drawable.ic_pause_circle_24dp);
        showInfo(activity.getString(R.string.recording_resume));
        recorder.resume();
        paused = false;
    }

    /**
     * The amount is rate times duration rounded to cents: rate 12.345 and duration 3 give 37.035,
     * times 100 is 3703.5, rounded to 3704, so 37.04. The service charge is computed on that
     * rounded amount and the total rounded again; an empty rate shows zero in all three fields.
     */
    private void updateAmounts() {
        if (!binding.rateET.getText().toString().isEmpty()) {
            double money = Math.round(Double.valueOf(getTrimmedText(binding.rateET)) * Integer.parseInt(getTrimmedText(binding.durationET)) * 100);
            money = money / 100.0;
            binding.amountTV.setText("  " + activity.getString(R.string.rupee) + String.valueOf(money));

            serviceChargeAmount = calculateServiceCharge(money);
            binding.serviceChargeTV.setText("  " + activity.getString(R.string.rupee) + String.valueOf(serviceChargeAmount));

            double totalMoney = Math.round((money + serviceChargeAmount) * 100);
            totalMoney = totalMoney / 100.0;
            binding.finalAmountTV.setText("  " + activity.getString(R.string.rupee) + String.valueOf(totalMoney));
        } else {
            binding.amountTV.setText("  " + activity.getString(R.string.rupee) + "0");
            binding.serviceChargeTV.setText("  " + activity.getString(R.string.rupee) + "0");
            binding.finalAmountTV.setText("  " + activity.getString(R.string.rupee) + "0");
        }
    }

    private void bindJobData() {
        // Writing the rate fires the rate watcher from setupViews, which puts "1" into durationET;
        // the amount lines below parse that value.
        binding.rateET.setText(jobData.jobCost);

        // The filter is installed after the job cost is written, so that first value is not passed
        // through it.
        binding.rateET.setFilters(new InputFilter[]{new RateInputFilter()});

        binding.dateET.setText(activity.formatDate(jobData.jobDate, "yyyy-MM-dd", "dd MMM yyyy"));
        binding.rateET.setHint(activity.prefs.getString("currency"));

        // Until the user picks a date, the job's own date is what submitBid sends.
        proposedDate = jobData.jobDate;

        binding.spinSP.setAdapter(bidTypeAdapter);
        binding.durationSP.setAdapter(durationAdapter);

        // serviceCharges is usually still null here, so the charge starts at 0; onResponse
        // recalculates once the charges arrive.
        double money = Math.round(Double.valueOf(getTrimmedText(binding.rateET)) * Integer.parseInt(getTrimmedText(binding.durationET)) * 100);
        money = money / 100.0;
        binding.amountTV.setText("  " + activity.getString(R.string.rupee) + String.valueOf(money));

        serviceChargeAmount = calculateServiceCharge(money);
        binding.serviceChargeTV.setText("  " + activity.getString(R.string.rupee) + String.valueOf(serviceChargeAmount));

        double totalMoney = Math.round((Double.valueOf(getTrimmedText(binding.rateET)) * Integer.parseInt(getTrimmedText(binding.durationET)) + serviceChargeAmount) * 100);
        totalMoney = totalMoney / 100.0;
        binding.finalAmountTV.setText("  " + activity.getString(R.string.rupee) + String.valueOf(totalMoney));

        // A job with dateFlexible 0 shows the lock icon and the date cannot be changed.
        if (jobData.dateFlexible == 0) {
            binding.dateLockIV.setVisibility(View.VISIBLE);
            binding.dateET.setEnabled(false);
        } else {
            binding.dateLockIV.setVisibility(View.GONE);
            binding.dateET.setEnabled(true);
        }

        binding.durationET.setFocusable(true);
        binding.durationET.setFocusableInTouchMode(true);
        binding.dateET.setOnClickListener(this);
        // For a fixed-price job the rate is locked, the bid-type spinner is set to its third entry
        // and disabled; otherwise the first entry is selected.
        if (jobData.isPriceFixed == 1) {
            binding.rateLockIV.setVisibility(View.VISIBLE);
            binding.rateET.setEnabled(false);
            binding.spinSP.setSelection(2);
            binding.spinSP.setEnabled(false);
        } else {
            binding.rateLockIV.setVisibility(View.GONE);
            binding.rateET.setEnabled(true);
            binding.spinSP.setSelection(0);
        }
        binding.parcelImageRV.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // The adapter shares the attachments list and reports removals back through onResult.
        attachmentAdapter = new ParcelImagesAdapter(activity, attachments, this);
        binding.parcelImageRV.setAdapter(attachmentAdapter);

        // Registered after the first computation, so only later duration edits recompute; clearing
        // the field leaves the old amounts on screen.
        binding.durationET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    updateAmounts();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setProposedDate(Calendar c) {
        // The same date is kept in server format for submission and shown in a readable format.
        proposedDate = activity.formatDateWithPattern(c.getTime(), "yyyy-MM-dd");
        binding.dateET.setText(activity.formatDateWithPattern(c.getTime(), "dd MMM yyyy"));
    }

    /**
     * The spinner gets a new adapter built from the current durationTypes array each time the
     * duration text changes.
     */
    private void refreshDurationAdapter() {
        durationAdapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_spinner_item, durationTypes);

        durationAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);

        binding.durationSP.setAdapter(durationAdapter);
    }

    private void showBidSubmittedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        SummaryBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_template, null, false);
        // The message embeds the job id between two string resources.
        dialogBinding.primaryText.setText(getString(R.string.your_bid_for_job) + " " + jobData.jobId + " " + getString(R.string.bid_submitted_succesfully));
        builder.setView(dialogBinding.getRoot());
        builder.setCancelable(false);
        // The dialog cannot be dismissed otherwise; OK opens MyJobsFragment with its "tab"
        // argument set to 0.
        builder.setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
            dialogInterface.dismiss();
            Bundle bundle = new Bundle();
            bundle.putInt("tab", 0);
            activity.replaceFragmentWithArgs(new MyJobsFragment(), bundle);
        });
        builder.show();
    }

    private void openImagePicker() {
        // Request code 121 is the one onCallbackEvent and onPermissionGranted check for images.
        ImagePicker imagePicker = new ImagePicker(activity, this, 121);
        imagePicker.setCameraEnabled(true);
        imagePicker.show();
    }

    private void showRecordAudioDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The layout binding is replaced on each call, and the recording methods update the icon
        // through it.
        audioBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_record_audio, null, false);
        builder.setView(audioBinding.getRoot());
        builder.setTitle(activity.getString(R.string.record_audio));
        builder.setCancelable(false);
        AlertDialog dialog = builder.show();

        // The first tap starts recording; later taps pause or resume through toggleRecordingPause.
        audioBinding.startImage.setOnClickListener(v -> {
            if (!recording) {
                startRecording();
            } else {
                toggleRecordingPause();
            }
        });

        audioBinding.cancelButton.setOnClickListener(v -> {
            if (recording) {
                // Only a running recorder is stopped and released.
                recorder.stop();
                recorder.release();
                recording = false;
                paused = false;

            }
            // The cancelled recording is dropped, so submitBid does not send it.
            voiceNote = null;
            dialog.dismiss();
        });

        audioBinding.saveButton.setOnClickListener(v -> {
            // Saving is refused while the voice file is missing or empty; otherwise the recorder
            // is stopped and the file path is shown with a delete button.
            if (voiceNote == null || voiceNote.length() <= 0) {
                showInfo(getString(R.string.auido_not_recorded));
            } else {
                stopRecording();
                binding.voiceTV.setText(audioPath);
                binding.deleteIV.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
    }

    private void showAlert(String body) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.alert_message);
        builder.setMessage(body);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
        // Kept in a field; validateForm uses this dialog for the maximum-amount message instead of
        // showError.
        alertDialog = builder.create();
        alertDialog.setIcon(R.mipmap.warning);
        alertDialog.show();
    }

    private void startRecording() {
        try {
            audioBinding.startImage.setImageResource(R.drawable.ic_pause_circle_24dp);
            // prepare must come before start; if either throws, the exception is dropped,
            // recording stays false, and the next tap tries again.
            recorder.prepare();
            recorder.start();
            recording = true;
            showInfo(activity.getString(R.string.recording_started));
        } catch (IllegalStateException e) {

        } catch (IOException e) {

        }
    }

    private void stopRecording() {
        if (recording) {
            audioBinding.startImage.setImageResource(R.drawable.ic_play_circle_24dp);
            // A released recorder cannot be reused, so another recording needs initRecorder, which
            // the voice button calls before opening the dialog.
            recorder.stop();
            recorder.release();
            recording = false;
        } else {
            showInfo(activity.getString(R.string.not_recording));
        }
    }

    /**
     * Checks run in order and only the first failure is shown: rate, date, duration, the rate
     * type's duration limit, a positive service charge, a non-zero amount, the profile's maximum
     * bid, then description. Example: with a rate type whose maxLimit is 8 and duration 10, the
     * message reads the type name followed by "cannot be more than 8".
     */
    private boolean validateForm() {
        Double maxLimit = Double.valueOf(activity.getUserProfile().maxBidAmount);
        RateItem rateItem = null;
        if (jobData.rateTypeOptions != null && jobData.rateTypeOptions.size() > 0) {
            // The selected option is looked up by rateTypeIndex, the bid-type spinner position.
            rateItem = jobData.rateTypeOptions.get(rateTypeIndex);
        }

        if (isFieldEmpty(binding.rateET)) {
            showError(getString(R.string.please_select_rate));
        } else if (isFieldEmpty(binding.dateET)) {
            showError(getString(R.string.please_select_purposed_date));
        } else if (isFieldEmpty(binding.durationET)) {
            showError(getString(R.string.please_select_bid_duration));
        } else if ((rateItem != null && rateItem.maxLimit > 0 && Integer.parseInt(getTrimmedText(binding.durationET)) > rateItem.maxLimit)) {
            showError(rateItem.name + " cannot be more than " + rateItem.maxLimit);
        } else if (isFieldEmpty(binding.serviceChargeTV) || Float.valueOf(getTrimmedText(binding.serviceChargeTV).substring(1)) <= 0) {
            showError(getString(R.string.kabo_service_charge_mesg));
        } else if (isFieldEmpty(binding.amountTV) || binding.amountTV.getText().toString().equalsIgnoreCase("0"))

            showError(getString(R.string.please_enter_rate_or_duration_to_get_total_amount));
        else if (calculateTotal() > maxLimit) {
            showAlert(getString(R.string.maximum_final_amount_note_1) + " " + activity.getString(R.string.rupee) + maxLimit + getString(R.string.maximum_final_amount_note_2));
        } else if (isFieldEmpty(binding.descriptionET)) {
            showError(getString(R.string.please_enter_description));
        } else return true;
        return false;
    }

    private double calculateTotal() {
        // Same formula as updateAmounts but taken straight from the fields, and it also refreshes
        // serviceChargeAmount.
        double money = Math.round(Double.valueOf(getTrimmedText(binding.rateET)) * Integer.parseInt(getTrimmedText(binding.durationET)) * 100);
        money = money / 100.0;
        serviceChargeAmount = calculateServiceCharge(money);
        double totalMoney = Math.round((money + serviceChargeAmount) * 100);
        totalMoney = totalMoney / 100.0;
        return totalMoney;
    }

    // Picks the lowest positive charge; entries ending in "%" are a percentage of the amount.
    private double calculateServiceCharge(double money) {
        // Example: entries "50" and "2%" on an amount of 1000 give 50, then 20, and 20 is kept.
        // The first entry is taken whatever its value, and as long as the result is still 0 each
        // next entry replaces it.
        double finalCharge = 0;
        if (serviceCharges != null) {
            double calculatedCharge = 0;
            for (int i = 0; i < serviceCharges.length(); i++) {
                try {
                    String charge = serviceCharges.get(i).toString().trim();
                    if (!charge.endsWith("%")) {
                        calculatedCharge = Float.parseFloat(charge);
                    } else {
                        calculatedCharge = Float.parseFloat(charge.substring(0, charge.length() - 1));
                        calculatedCharge = (money * calculatedCharge / 100);
                    }
                } catch (JSONException e) {
                }
                if (finalCharge == 0 || calculatedCharge > 0 && calculatedCharge < finalCharge) {
                    finalCharge = calculatedCharge;
                }
            }
        }
        // The result is rounded to cents the same way as the amounts.
        finalCharge = Math.round(finalCharge * 100);
        finalCharge = finalCharge / 100.0;
        return finalCharge;
    }

    private void checkPermissionsAndPickImage(int requestCode) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // When the call returns true the picker opens at once; otherwise a later grant for the
        // same code reaches onPermissionGranted, which opens it for code 121.
        if (activity.requestPermissions(permissions, requestCode, this)) {
            ImagePicker imagePicker = new ImagePicker(activity, this, requestCode);
            imagePicker.setCameraEnabled(true);
            imagePicker.show();
        }
    }

    private String getSelectedBidType() {
        // Reads the label at rateTypeIndex, which setupViews took from rateTypeOptions when the
        // job has them.
        return bidTypeAdapter.getItem(rateTypeIndex);
    }

    /**
     * The adapter passes the position of the image to drop; the item is removed and only that row
     * is animated out.
     */
    @Override
    public void onResult(Integer position) {
        attachments.remove(attachments.get(position));
        attachmentAdapter.notifyItemRemoved(position);
    }

    /**
     * Only request code 121 adds an image: the picked bitmap is written to a new file by
     * ActivityResultHelper and appended to attachments. Any failure is dropped and nothing is
     * added.
     */
    @Override
    public void onCallbackEvent(String path, int requestCode) {
        try {
            Bitmap bitmap = ActivityResultHelper.getBitmap(path);
            if (requestCode == 121) {
                File resizedImage = ActivityResultHelper.saveBitmap(bitmap, activity);
                attachments.add(resizedImage);
                attachmentAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    // API callback for bid submission and service charge responses
    @Override
    public void onResponse(String caller, String rawResponse, boolean success, JSONObject json) {
        // Replies are told apart by the "url" field and only status 200 counts as success; a
        // service-charge reply stores the charges and recalculates. Replies with other urls are
        // ignored, and malformed JSON is dropped.
        try {
            if (json.getString("url").equalsIgnoreCase("api/bids/add")) {
                if (json.getInt("status") == 200) {
                    showBidSubmittedDialog();
                } else {
                    showError(json.getString("error"));
                }
            } else if (json.getString("url").equalsIgnoreCase("api/common/get-service-charge")) {
                if (json.getInt("status") == 200) {
                    serviceCharges = json.getJSONArray("serviceCharge");
                    updateAmounts();
                }
            }
        } catch (JSONException e) {

        }
    }

    /**
     * These codes match the requests in onClick and checkPermissionsAndPickImage: 121 opens the
     * image picker, and 111 sets up the recorder and its dialog.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        if (requestCode == 121) {
            openImagePicker();
        } else if (requestCode == 111) {
            initRecorder();
            showRecordAudioDialog();
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    // (non Javadoc)
    // @see android.view.View.OnClickListener#onClick(android.view.View)
    @Override
    public void onClick(View view) {
        // Only the five views given this listener reach the switch; any other id throws.
        switch (view.getId()) {
            case R.id.addIV:
                // Images are limited to three; a fourth tap shows an error instead of the picker.
                if (attachments.size() != 3)
                    checkPermissionsAndPickImage(121);
                else showError(getString(R.string.you_can_upload_max));
                break;
            case R.id.dateET:
                activity.hideKeyboard();
                showDatePicker();
                break;
            case R.id.addVoiceIV:
                String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                // Recording needs microphone and storage access; the same initRecorder and dialog
                // steps run either now or from onPermissionGranted.
                if (activity.requestPermissions(permissions, 111, this)) {
                    initRecorder();
                    showRecordAudioDialog();
                }

                break;

            case R.id.deleteIV:
                // Removing the voice note clears the label, restores its hint and nulls voiceNote
                // so submitBid leaves it out.
                binding.deleteIV.setVisibility(View.GONE);
                binding.voiceTV.setText("");
                binding.voiceTV.setHint(getString(R.string.you_can_upload_max_of_2_min_s_voice_recording));
                voiceNote = null;
                break;
            case R.id.submitBT:
                if (validateForm()) {
                    submitBid();
                }
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }


    /**
     * Without arguments jobData stays null and no service-charge request is made.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            jobData = getArguments().getParcelable("jobData");
            fetchServiceCharge();
        }
    }

    /**
     * The header is set before the layout is bound; a null binding yields no view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((ServiceProviderMainActivity) activity).setHeaderState(true, getString(R.string.bid), false);
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_bid, container, false));
        return binding == null ? null : binding.getRoot();
    }

    /**
     * setupViews needs the binding from onCreateView, so it runs once the view exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupViews();
    }


    // (non Javadoc)
    // @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.widget.AdapterView, android.view.View, int, long)
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // A bid-type choice records its position, shows its label next to the duration and applies
        // the locks described below when the job has rate-type options. Selections in the duration
        // spinner do nothing.
        if (adapterView.getId() == R.id.spinSP) {
            rateTypeIndex = i;
            binding.durationTV.setText(bidTypes[i]);
            if (jobData.rateTypeOptions != null && jobData.rateTypeOptions.size() > 0) {
                // Locked rate types and the lump-sum type both pin the duration to 1, so the total
                // equals the rate. The lump-sum check runs last: lump sum always disables the
                // field, and any other type leaves it as the lock decided.
                if (jobData.rateTypeOptions.get(rateTypeIndex).rateLock) {
                    binding.rateLockIV.setVisibility(View.VISIBLE);
                    binding.durationET.setEnabled(false);
                    binding.durationET.setText("1");
                } else {
                    binding.rateLockIV.setVisibility(View.GONE);
                    binding.durationET.setEnabled(true);
                }

                if (bidTypes[i].equalsIgnoreCase(activity.getString(R.string.lumpsum))) {
                    binding.durationET.setText("1");
                    binding.durationET.setEnabled(false);
                } else {
                    binding.durationET.setEnabled(!jobData.rateTypeOptions.get(rateTypeIndex).rateLock);
                }
            }
        } else if (adapterView.getId() == R.id.durationSP) {
        }
    }

    // (non Javadoc)
    // @see android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(android.widget.AdapterView)
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    // (non Javadoc)
    // @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    // (non Javadoc)
    // @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A duration above 1 switches to the plural label and the plural durations array; "3"
        // gives the plural, while "1" or an empty field give the singular. The spinner adapter is
        // rebuilt on every change.
        if (s.length() > 0 && Integer.parseInt(s.toString()) > 1) {
            binding.dayTV.setText(activity.getString(R.string.days));
            durationTypes = getResources().getStringArray(R.array.durations_type);
        } else {
            durationTypes = getResources().getStringArray(R.array.duration_type);
            binding.dayTV.setText(activity.getString(R.string.day));
        }
        refreshDurationAdapter();
    }

    // (non Javadoc)
    // @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
    @Override
    public void afterTextChanged(Editable s) {

    }


}
