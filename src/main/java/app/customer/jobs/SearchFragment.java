/*
 * Search screen for subcategories. A circular reveal opens the search bar, and typing filters a
 * list loaded once from "api/subcategories/list". setupRecycler wires the edit text, icon and
 * adapter, and then requests the list. The reply refills items and notifies the adapter. Each text
 * change runs the adapter's filter, and empty text hides the list. The container starts invisible
 * and is revealed 200 ms after view creation through the handler. isHidden decides whether the
 * next circularReveal call grows or shrinks the circle. The search actions themselves only hide
 * the keyboard.
 */
package app.customer.jobs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mibetro.R;
import com.mibetro.activity.mainActivity.CustomerMainActivity;

import app.ui.binding.FragmentContainerBinding;
import app.account.BaseFragment;
import app.jobs.adapter.FilterableSubcategoryAdapter;
import app.job.model.Subcategory;

import com.google.gson.Gson;

import io.codetail.animation.SupportAnimator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchFragment extends BaseFragment implements
        OnEditorActionListener, TextWatcher {

    private FragmentContainerBinding binding;
    private RelativeLayout revealView;
    private FilterableSubcategoryAdapter adapter;
    /**
     * True while the container is hidden. It is set false as soon as a reveal starts, and set true
     * again only when a hide animation ends.
     */
    boolean isHidden = true;
    /**
     * The same list given to the adapter, refilled by onApiResponse.
     */
    private ArrayList<Subcategory> items;
    /**
     * Carries the delayed reveal; onDestroyView empties it.
     */
    private final Handler handler = new Handler();

    public SearchFragment() {
        items = new ArrayList<>();
    }

    private void revealSearchBar() {
        // The container's right and bottom edges are used as the circle's centre.
        int x = binding.container.getRight();
        final int y = binding.container.getBottom();
        circularReveal(binding.container, x, y);
    }

    private void closeSearch() {
        activity.hideKeyboard();
    }

    /**
     * Filtering happens as the user types. This method only hides the keyboard for non-empty text,
     * or asks for text when it is empty.
     */
    private void search(String text) {
        if (text.length() > 0)
            activity.hideKeyboard();
        else
            showError(getString(R.string.plz_enter_text));
    }

    private void setupRecycler() {
        binding.searchBinding.searchCard.setVisibility(View.VISIBLE);
        binding.reuseRecyclerBinding.bottomRV.setNestedScrollingEnabled(false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.reuseRecyclerBinding.bottomRV.setLayoutManager(layoutManager);

        binding.searchBinding.searchEdit.setOnEditorActionListener(this);
        binding.searchBinding.searchEdit.addTextChangedListener(this);
        binding.searchBinding.searchIcon.setOnClickListener(this);

        // The list stays hidden until the first character is typed.
        binding.reuseRecyclerBinding.bottomRV.setVisibility(View.GONE);
        adapter = new FilterableSubcategoryAdapter(activity, items);
        binding.reuseRecyclerBinding.bottomRV.setAdapter(adapter);
        loadSubcategories();
    }

    /**
     * Toggles the view. When hidden, the circle grows from radius 0 to the larger side (a 1080 x
     * 200 view gives 1080) and the view becomes visible at once. When shown, the circle shrinks
     * back and the view is made invisible only at the end.
     */
    private void circularReveal(final RelativeLayout revealLayout, int x, int y) {
        revealView = revealLayout;
        final int startRadius = 0;
        final int endRadius = Math.max(revealLayout.getWidth(), revealLayout.getHeight());

        // Below Lollipop the support animator runs, with an 800 ms duration and ease-in-out
        // timing. Its reverse() is used for hiding.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Older devices use the support reveal animator
            final SupportAnimator anim = io.codetail.animation.ViewAnimationUtils
                    .createCircularReveal(revealLayout, x, y, startRadius, endRadius);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.setDuration(800);
            // The reverse animator is built on every call but started only in the hide branch.
            final SupportAnimator reverse = anim.reverse();
            if (isHidden) {
                revealLayout.setVisibility(View.VISIBLE);
                anim.start();
                isHidden = false;
            } else {
                reverse.addListener(new SupportAnimator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd() {
                        // INVISIBLE, not GONE, so the container keeps its size for the next
                        // reveal.
                        revealView.setVisibility(View.INVISIBLE);
                        isHidden = true;
                    }

                    @Override
                    public void onAnimationStart() {
                    }

                    @Override
                    public void onAnimationCancel() {
                    }

                    @Override
                    public void onAnimationRepeat() {
                    }
                });
                reverse.start();
            }

        } else {
            // On Lollipop and up the platform animator is used with its default duration. Hiding
            // swaps the start and end radii.
            Animator anim;
            if (isHidden) {
                anim = ViewAnimationUtils.createCircularReveal(revealLayout, x, y,
                        startRadius, endRadius);
                revealLayout.setVisibility(View.VISIBLE);
                anim.start();
                isHidden = false;
            } else {
                anim = ViewAnimationUtils.createCircularReveal(revealLayout, x, y,
                        endRadius, startRadius);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        revealView.setVisibility(View.INVISIBLE);
                        isHidden = true;
                    }
                });
                anim.start();
            }
        }
    }

    private void loadSubcategories() {
        final String url = "api/subcategories/list";
        activity.apiService.request(url, null, this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onApiResponse(String url, String message, boolean status,
                              JSONObject response) {
        super.onApiResponse(url, message, status, response);
        try {
            if (response.getString("url")
                    .equalsIgnoreCase("api/subcategories/list")) {
                if (response.getInt("status") == 200) {
                    // Cleared first, so a repeated reply replaces the items instead of duplicating
                    // them.
                    items.clear();

                    final JSONArray array = response
                            .getJSONArray("list");
                    // getJSONArray throws rather than returning null, so a missing "list" ends in
                    // the ignored JSONException.
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            final JSONObject object = array
                                    .getJSONObject(i);
                            final Subcategory category = new Gson()
                                    .fromJson(object.toString(),
                                            Subcategory.class);
                            items.add(category);
                        }
                        adapter.notifyDataSetChanged();
                    } else
                        showError(getString(R.string.no_result_found));
                }
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            // Whitespace-only text counts as empty. For example, "   " goes back instead of
            // searching.
            case R.id.fabIV:
                if (binding.searchBinding.searchEdit.getText().toString().trim().isEmpty())
                    activity.onBackPressed();
                else
                    search(getTrimmedText(binding.searchBinding.searchEdit));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((CustomerMainActivity) activity).updateToolbar(true, "", true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        return binding.getRoot();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent kevent) {
        // Soft keyboard's search button
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Returning true marks the search action as handled. Other actions return false and
            // are left to the default handling.
            activity.hideKeyboard();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window resizes for the keyboard instead of panning.
        activity.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        closeSearch();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Clearing the text hides the list. Any other text shows it and filters items, for example
        // by "pl", through the adapter's filter.
        if (charSequence.length() == 0) {
            activity.hideKeyboard();
            binding.reuseRecyclerBinding.bottomRV.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            binding.reuseRecyclerBinding.bottomRV.setVisibility(View.VISIBLE);
            adapter.getFilter().filter(charSequence);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecycler();
        // INVISIBLE keeps the container in layout, so its size and edges are known when the
        // delayed reveal runs.
        binding.container.setVisibility(View.INVISIBLE);
        // The reveal runs 200 ms after the view is created, after setupRecycler has wired the
        // screen.
        handler.postDelayed(this::revealSearchBar, 200);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view destroyed within the 200 ms is not revealed: the reveal cannot start on a
        // detached view.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * No refresh is needed; the list is loaded once in setupRecycler.
     */
    @Override
    public void refreshData() {
    }
}
