package app.scoredetails;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.ActivityProfilePage;
import com.ixnevex.drive.activities.ProfileActivity;
import com.ixnevex.drive.activities.navigation.GoToSleepActivity;
import com.ixnevex.drive.activities.navigation.GuideActivity;
import com.ixnevex.drive.api.objects.SelectedUserPoll;
import com.ixnevex.drive.api.requests.UserPollUploadRequest;
import com.ixnevex.drive.api.responses.DriveNuggetResponse;
import com.ixnevex.drive.api.responses.PollResultResponse;
import com.ixnevex.drive.api.responses.StreakResponse;
import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.persistence.tables.Nugget;
import com.ixnevex.drive.persistence.tables.Polls;
import com.ixnevex.drive.ui.web.WebViewClinicalActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.onboarding2.NuggetAdapter;
import app.util.AnalyticsLogger;
import app.util.AppExecutors;
import app.util.DateUtils2;
import app.util.DisplayUtils;
import app.util.FeatureFlags;
import analytics.AnalyticsEvent;
import analytics.AnalyticsFacade;
import api.SleepScoreRepository;
import app.dalvinex.AppPreferences;
import logging.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import dialogs.ConfirmDialog;
import app.models.BetaStatus;
import app.nugget.NuggetType;
import events.DateChangedEvent;
import events.MoreNuggetsEvent;

/**
 * Sleep guide tab showing the nugget list together with the polls and streak panels.
 */
public class SleepGuideFragment extends Fragment implements NuggetAdapter.NuggetCallback, View.OnClickListener {

    private static final int DISPLAYED_NUGGET_LIMIT = 4;

    /**
     * This and the three injected fields below are filled by the inject call in onCreate, so no
     * view setup or lifecycle step may touch them before onCreate has run.
     */
    @Inject
    AppExecutors appExecutors;

    @Inject
    Bus bus;

    @Inject
    AppPreferences preferences;

    @Inject
    DriveDatabase database;

    private RecyclerView recyclerView;
    private ProgressBar pollProgressBar;
    private Button notificationAlertButton;
    private LinearLayout pollsLayout;
    private LinearLayout streakLayout;
    private LinearLayout pollAnswersLayout;
    private LinearLayout pollResultLayout;
    private LinearLayout pollDetailLayout;
    private Button positiveAuraButton;
    private Button negativeAuraButton;
    private TextView pollExplanation;
    private TextView totalVotesText;
    private TextView positivePercentText;
    private TextView negativePercentText;
    private RelativeLayout progressBarLayout;
    private TextView resultPositiveText;
    private TextView resultNegativeText;
    private TextView pollQuestion;
    private TextSwitcher guideHeader;
    private TextView streakCountText;
    private TextView streakTitle;
    private Button streakButton;
    private Button pollsButton;
    private Button pollPositiveButton;
    private Button pollNegativeButton;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView dateSelector;
    private NuggetAdapter adapter;
    /**
     * Working list shared by the load callbacks, buildNuggetList, the adapter and the removal
     * callbacks. Merges replace it with new lists, so code must read the field again rather than
     * keep an older reference. It is filled from the database in onStart, where a null result
     * becomes an empty list.
     */
    private List<Nugget> nuggets;
    private WebView webView;
    /**
     * Set to today's date in yyyy-MM-dd form by setTodayDate and passed to every buildNuggetList
     * call.
     */
    private String selectedDate;
    private TextView webTitle;
    /**
     * Page index sent with the paged fetch. It is read from preferences in onCreateView, raised by
     * fetchMoreNuggets and lowered by one when a page fetch fails. A value of 1 or more makes
     * refreshAdapter append to the existing adapter instead of building a new one.
     */
    private int nuggetPage;
    /**
     * Starts at 10 in onCreateView and is replaced by the size carried in each MoreNuggetsEvent.
     */
    private int pageSize;
    private View webViewLayout;
    private TextView webBackLabel;
    /**
     * These five flags record whether an entry of the matching special type is in nuggets.
     * buildNuggetList sets them while scanning and inserting, onStart clears them, and the removal
     * paths clear the ones they take out. A flag left true blocks a second insert of that type.
     */
    private boolean hasFirstWeek;
    private boolean hasDayZero;
    private boolean hasNoSignal;
    private boolean hasPremium;
    private boolean hasStreak;
    private Date today;
    private CardView streakCard;
    private final int defaultColumnCount = 2;
    private final int maxColumnCount = 3;
    private Context appContext;
    /**
     * Greeting shown in the header when no panel is open; it is built in onStart and put back by
     * the slide-out listener and by the start-tracking button.
     */
    private String headerText;
    /**
     * Holds nuggetPage across a swipe refresh, which forces page 1. The end of buildNuggetList, or
     * a failure of the newer-items fetch, copies it back and clears it; otherwise it stays null.
     */
    private Integer pendingPage = null;
    /**
     * Limits the beta entry check to the first buildNuggetList pass after each onStart.
     */
    private boolean betaChecked;
    /**
     * Set by a swipe refresh so that loadNuggets skips the cached path and asks for newer items;
     * it is cleared once that request has been enqueued.
     */
    private boolean refreshRequested = false;
    /**
     * Names what the shared listener should hide when the current slide-out ends; the empty string
     * matches no branch. It must be set before the animation starts, and every later animation end
     * sees the value that was set last.
     */
    private String animationAction = "";
    /**
     * Shared by all slide-out animations. The end callback branches on animationAction, compared
     * ignoring case, and does nothing for an unmatched value.
     */
    final Animation.AnimationListener slideAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation arg0) {
        }

        @Override
        public void onAnimationEnd(Animation arg0) {
            // The polls panel left while the streak panel slid in, so only the panel is hidden and
            // the header keeps the streak title.
            if (animationAction.equalsIgnoreCase("SLIDE_OUT_RIGHT")) {
                pollsLayout.setVisibility(View.GONE);
            } else if (animationAction.equalsIgnoreCase("SLIDE_OUT_LEFT")) {
                streakLayout.setVisibility(View.GONE);
            } else if (animationAction.equalsIgnoreCase("SLIDE_OUT_TOP_POLL")) {
                // Closing the polls panel outright also resets the button drawable and puts the
                // greeting back in the header.
                pollsButton.setBackgroundResource(R.drawable.polls_button_closed);
                pollsLayout.setVisibility(View.GONE);
                guideHeader.setText(headerText);
            } else if (animationAction.equalsIgnoreCase("SLIDE_OUT_TOP_STREAK")) {
                streakLayout.setVisibility(View.GONE);
                guideHeader.setText(headerText);
            }
        }

        @Override
        public void onAnimationRepeat(Animation arg0) {
        }
    };
    /**
     * Id of the answer whose result attribute is flagged as top. loadPollResult writes it and
     * showPollResult uses it to look up the explanation text; it stays 0 until a result arrives.
     */
    private int topAnswerId = 0;

    /**
     * The streak entry is allowed only when neither a day-zero nor a first-week entry is present.
     * hasDayZero is also set when the no-signal entry is inserted, so that entry blocks the streak
     * too. Example: hasDayZero false and hasFirstWeek true returns false.
     */
    private boolean canShowStreak() {
        if (hasDayZero) {
            return false;
        }
        return !hasFirstWeek;
    }

    /**
     * Registers local listeners for the guide header, back button and recycler scrolling.
     */
    private void setupListeners() {
        webBackLabel.setOnClickListener(this::onBackClicked);
        guideHeader.setOnClickListener(this::onHeaderClicked);
        // Reports the first visible position to the adapter on every scroll. The cast relies on
        // the LinearLayoutManager that onStart and refreshAdapter install.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView
                        .getLayoutManager())
                        .findFirstVisibleItemPosition();
                // Posting moves the adapter callback to after the current scroll pass, while the
                // position is the one captured now.
                recyclerView.post(() -> notifyItemVisible(firstVisibleItemPosition));
            }

            private void notifyItemVisible(int firstVisibleItemPosition) {
                adapter.onItemVisible(firstVisibleItemPosition);
            }
        });
    }

    /**
     * Animates a property of the poll progress bar from zero to the given value.
     */
    private void animateProgress(String prop, int value) {
        // ObjectAnimator calls the ProgressBar setter named by prop, for example setProgress for
        // "progress", on each frame from 0 up to value over 300 ms, slowing toward the end.
        ObjectAnimator anim = ObjectAnimator.ofInt(pollProgressBar, prop, 0, value);
        anim.setDuration(300);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.start();
    }

    /**
     * Loads streak and nugget content.
     */
    private void loadNuggets(boolean firstRecordFetch) {
        // The spinner is turned on here; buildNuggetList and each nugget failure callback turn it
        // off. Every call creates a new repository.
        setRefreshingAsync(true);
        SleepScoreRepository repository = new SleepScoreRepository();

        // The streak request runs separately from the nugget branches below, and its callbacks may
        // arrive before or after theirs.
        if (shouldFetchStreak()) {
            repository.getStreak(new Callback<StreakResponse>() {
                @Override
                public void onResponse(Call<StreakResponse> call, Response<StreakResponse> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // A 200 with a body stores the last streak through setSessionLimit and
                            // redraws the streak button label from getStreakCountText.
                            preferences.setSessionLimit(response.body().getResult().getLastStreak());
                            streakButton.setText(getStreakCountText());
                        }
                    } else {
                        preferences.setSessionSpanD(0);
                    }
                }

                @Override
                public void onFailure(Call<StreakResponse> call, Throwable t) {
                    preferences.setSessionSpanD(0);
                }
            });

            // Stamped right after the request is enqueued, so this runs before either callback; a
            // later non-200 response or failure overwrites it with 0.
            preferences.setSessionSpanD(System.currentTimeMillis());
        }

        // Three branches: a paged fetch when the session flag is set or the caller asks for it
        // (onResume, fetchMoreNuggets); a rebuild from the cached list when no refresh was
        // requested and the last load is less than 15 minutes old; otherwise a fetch of items
        // newer than lastNuggetId.
        if (preferences.isSessionFlagS() || firstRecordFetch) {
            // Clamps a page index left negative by a failed fetch of page 0: page 0 failing leaves
            // -1, and the next call asks for page 0 again.
            if (nuggetPage < 0) {
                nuggetPage = 0;
            }
            repository.getNuggets(String.valueOf(nuggetPage), String.valueOf(pageSize), new Callback<DriveNuggetResponse>() {
                @Override
                public void onResponse(Call<DriveNuggetResponse> call, Response<DriveNuggetResponse> response) {
                    setRefreshingAsync(false);
                    // Only a 200 records setSessionAlarm and updates the list; any other code
                    // rebuilds from the list as it stands.
                    if (response.code() == 200) {
                        preferences.setSessionAlarm(System.currentTimeMillis());
                        // Without an activity the merge is skipped, and buildNuggetList then
                        // returns at once because it needs an activity.
                        if (getActivity() != null) {
                            // The merge and sort run through the main-thread executor, the same
                            // route the adapter update takes.
                            appExecutors.getMainThread().execute(() -> {
                                // A missing or empty body leaves nuggets unchanged and only
                                // rebuilds.
                                if (!(response.body() == null || response.body().getNuggets().size() <= 0)) {
                                    List<Nugget> normalizedNuggets = new ArrayList<>();
                                    Nugget nugget;
                                    // Each server item gets its timestamp normalized and split
                                    // into a date string and a 12-hour time string, and is marked
                                    // converted so later passes skip it.
                                    for (Nugget allNuggets : response.body().getNuggets()) {
                                        nugget = allNuggets;
                                        String isoDate = DateUtils2.normalizeIsoTimestamp(nugget.getScheduleDateUtc());
                                        nugget.setScheduleDateUtc(isoDate);
                                        nugget.setPstDate(DateUtils2.formatIsoAsDate(isoDate));
                                        nugget.setPstTime(DateUtils2.formatIsoAsTime12(isoDate));
                                        nugget.setDateConverted(true);
                                        normalizedNuggets.add(nugget);
                                    }
                                    // With an existing list, an incoming item is appended only
                                    // when no entry has the same id; for example, ids 5 and 6
                                    // arriving into a list that holds 6 add only 5.
                                    if (nuggets != null && nuggets.size() > 0) {
                                        if (!(response.body().getNuggets() == null)) {
                                            // Add only the items that are not in the list yet
                                            List<Nugget> itemsToAdd = new ArrayList<>();
                                            for (Nugget x : normalizedNuggets) {
                                                boolean isAvailable = false;
                                                for (Nugget y : nuggets) {
                                                    if (y.getId() == x.getId()) {
                                                        isAvailable = true;
                                                        break;
                                                    }
                                                }
                                                if (!isAvailable) {
                                                    itemsToAdd.add(x);
                                                }
                                            }
                                            nuggets.addAll(itemsToAdd);

                                            List<Nugget> itemsToRemove = new ArrayList<>();

                                            nuggets.removeAll(itemsToRemove);
                                        }
                                    } else {
                                        // With no earlier entries, the normalized page becomes the
                                        // list itself.
                                        nuggets = normalizedNuggets;
                                    }
                                    // The page is stored here, and the whole merged list is
                                    // written again below.
                                    database.nuggetDao().insertAll(normalizedNuggets);

                                    if (nuggets != null) {
                                        final List<Nugget> finalNuggets = new ArrayList<>();

                                        final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                                        fmt.setTimeZone(TimeZone.getTimeZone("UTC"));

                                        // Converts any entry still marked unconverted, such as an
                                        // older cached row, so that every entry has the normalized
                                        // fields before sorting.
                                        for (Nugget x : nuggets) {
                                            Nugget nugget1 = x;

                                            if (!nugget1.getDateConverted()) {
                                                String isoDate = DateUtils2.normalizeIsoTimestamp(nugget1.getScheduleDateUtc());
                                                String dateStr = DateUtils2.formatIsoAsDate(isoDate);
                                                String timeStr = DateUtils2.formatIsoAsTime12(isoDate);
                                                nugget1.setScheduleDateUtc(isoDate);
                                                nugget1.setPstDate(dateStr);
                                                nugget1.setPstTime(timeStr);

                                                nugget1.setDateConverted(true);
                                            }
                                            finalNuggets.add(nugget1);
                                        }
                                        nuggets = finalNuggets;

                                        // setSessionStepC gets the id from lastNuggetId before the
                                        // sort below, so it follows the list order at this point.
                                        preferences.setSessionStepC(lastNuggetId());
                                        database.nuggetDao().insertAll(finalNuggets);

                                        if (nuggets != null) {
                                            // Descending comparison of the timestamp strings: a
                                            // later timestamp sorts first, and entries without a
                                            // timestamp sort ahead of all dated ones.
                                            nuggets.sort((lhs, rhs) -> {
                                                if (lhs.getScheduleDateUtc() == null) {
                                                    return (rhs.getScheduleDateUtc() == null) ? 0 : -1;
                                                } else if (rhs.getScheduleDateUtc() == null) {
                                                    return 1;
                                                }
                                                return rhs.getScheduleDateUtc().compareTo(lhs.getScheduleDateUtc());
                                            });
                                        }
                                    }
                                }
                                // Rebuilt even when the body was empty, so the special entries and
                                // the spinner are still updated.
                                buildNuggetList(selectedDate);
                            });
                        } else {
                            buildNuggetList(selectedDate);
                        }
                    } else {
                        buildNuggetList(selectedDate);
                    }
                }

                @Override
                public void onFailure(Call<DriveNuggetResponse> call, Throwable t) {
                    // The page index steps back so the next MoreNuggetsEvent asks for the same
                    // page again; page 3 failing leaves 2, and the next event raises it to 3
                    // again.
                    nuggetPage -= 1;
                    setRefreshingAsync(false);
                }
            });

            // Cleared once the paged request has been enqueued, before its callbacks run.
            preferences.setAppFlagZ(false);

        } else if (!refreshRequested && !isStale()) {
            // Cached path: no request is made; the stored list is sorted the same way and rebuilt,
            // and buildNuggetList stops the spinner.
            if (nuggets != null && !refreshRequested) {

                nuggets.sort((lhs, rhs) -> {
                    if (lhs.getScheduleDateUtc() == null) {
                        return (rhs.getScheduleDateUtc() == null) ? 0 : -1;
                    } else if (rhs.getScheduleDateUtc() == null) {
                        return 1;
                    }
                    return rhs.getScheduleDateUtc().compareTo(lhs.getScheduleDateUtc());
                });

                refreshRequested = false;
            }

            buildNuggetList(selectedDate);
        } else {
            // Asks for items newer than the id lastNuggetId returns; 0 is sent when the list is
            // null or holds no regular entries.
            repository.findNewNuggets(lastNuggetId(), new Callback<DriveNuggetResponse>() {
                @Override
                public void onResponse(Call<DriveNuggetResponse> call, Response<DriveNuggetResponse> response) {
                    setRefreshingAsync(false);
                    if (response.code() == 200) {
                        preferences.setSessionAlarm(System.currentTimeMillis());
                        if (getActivity() != null) {
                            appExecutors.getMainThread().execute(() -> {
                                // remove the locally added nuggets and reset their flags
                                List<Nugget> itemsToRemove = new ArrayList<>();
                                for (int i = 0; i <= nuggets.size() - 1; i++) {
                                    if (nuggets.get(i).getType().equalsIgnoreCase(NuggetType.DAY_ZERO.toString())) {
                                        hasDayZero = false;
                                        itemsToRemove.add(nuggets.get(i));
                                    }
                                    if (nuggets.get(i).getType().equalsIgnoreCase(NuggetType.PREMIUM.toString())) {
                                        hasPremium = false;
                                        itemsToRemove.add(nuggets.get(i));
                                    }
                                    if (nuggets.get(i).getType().equalsIgnoreCase(NuggetType.STREAK.toString())) {
                                        hasStreak = false;
                                        itemsToRemove.add(nuggets.get(i));
                                    }
                                    if (nuggets.get(i).getType().equalsIgnoreCase(NuggetType.FIRST_WEEK.toString())) {
                                        hasFirstWeek = false;
                                        itemsToRemove.add(nuggets.get(i));
                                    }
                                    if (nuggets.get(i).getType().equalsIgnoreCase(NuggetType.NO_SIGNAL.toString())) {
                                        hasNoSignal = false;
                                        itemsToRemove.add(nuggets.get(i));
                                    }
                                }

                                nuggets.removeAll(itemsToRemove);
                                // The adapter hears about the removals through a further
                                // main-thread task.
                                appExecutors.getMainThread().execute(this::notifyAdapter);

                                if (!(response.body() == null || response.body().getNuggets().size() <= 0)) {
                                    List<Nugget> normalizedNuggets = new ArrayList<>();
                                    Nugget nug;
                                    for (Nugget allNuggets : response.body().getNuggets()) {
                                        nug = allNuggets;
                                        String isoDate = DateUtils2.normalizeIsoTimestamp(nug.getScheduleDateUtc());
                                        nug.setScheduleDateUtc(isoDate);
                                        nug.setPstDate(DateUtils2.formatIsoAsDate(isoDate));
                                        nug.setPstTime(DateUtils2.formatIsoAsTime12(isoDate));
                                        nug.setDateConverted(true);
                                        normalizedNuggets.add(nug);
                                    }

                                    // New ids are inserted one at a time at index 0 instead of
                                    // being appended; the sort below decides the final order.
                                    if (nuggets != null && nuggets.size() > 0) {
                                        if (!(response.body().getNuggets() == null)) {

                                            for (Nugget nugget : normalizedNuggets) {
                                                boolean isAvailable = false;
                                                for (Nugget n : nuggets) {
                                                    if (n.getId() == nugget.getId()) {
                                                        isAvailable = true;
                                                        break;
                                                    }
                                                }
                                                if (!isAvailable) {
                                                    // Add new item to the list
                                                    nuggets.add(0, nugget);
                                                }
                                            }
                                        }
                                    } else {
                                        nuggets = normalizedNuggets;
                                    }
                                    database.nuggetDao().insertAll(normalizedNuggets);

                                    if (nuggets != null) {
                                        final List<Nugget> finalNuggets = new ArrayList<>();

                                        final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                                        fmt.setTimeZone(TimeZone.getTimeZone("UTC"));

                                        for (Nugget x : nuggets) {
                                            Nugget nugget = x;

                                            if (!nugget.getDateConverted()) {
                                                String isoDate = DateUtils2.normalizeIsoTimestamp(nugget.getScheduleDateUtc());
                                                String dateStr = DateUtils2.formatIsoAsDate(isoDate);
                                                String timeStr = DateUtils2.formatIsoAsTime12(isoDate);
                                                nugget.setScheduleDateUtc(isoDate);
                                                nugget.setPstDate(dateStr);
                                                nugget.setPstTime(timeStr);

                                                nugget.setDateConverted(true);
                                            }
                                            finalNuggets.add(nugget);
                                        }
                                        nuggets = finalNuggets;
                                        database.nuggetDao().insertAll(finalNuggets);
                                        preferences.setSessionStepC(lastNuggetId());

                                        if (nuggets != null) {
                                            nuggets.sort((lhs, rhs) -> {
                                                if (lhs.getScheduleDateUtc() == null) {
                                                    return (rhs.getScheduleDateUtc() == null) ? 0 : -1;
                                                } else if (rhs.getScheduleDateUtc() == null) {
                                                    return 1;
                                                }
                                                return rhs.getScheduleDateUtc().compareTo(lhs.getScheduleDateUtc());
                                            });
                                        }
                                    }

                                    // scroll to the top
                                    appExecutors.getMainThread().execute(() -> scrollToTop());
                                }
                                buildNuggetList(selectedDate);
                            });
                        } else {
                            buildNuggetList(selectedDate);
                        }

                    } else {
                        buildNuggetList(selectedDate);
                    }
                }

                private void notifyAdapter() {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                private void scrollToTop() {
                    recyclerView.scrollToPosition(0);
                }

                @Override
                public void onFailure(Call<DriveNuggetResponse> call, Throwable t) {
                    // A failed refresh puts back the page saved by onSwipeRefresh.
                    if (pendingPage != null) {
                        nuggetPage = pendingPage;
                        pendingPage = null;
                    }
                    setRefreshingAsync(false);
                }
            });

            // Cleared as soon as the request is enqueued, before its callbacks run.
            refreshRequested = false;
        }
    }

    /**
     * Builds the visible nugget list and inserts onboarding, premium, beta and streak entries.
     */
    private void buildNuggetList(String dateFilter) {
        // Callers reach this on the main thread. It bails out once
        // the activity is gone, and all view work is posted to the main thread.
        if (getActivity() != null && !getActivity().isFinishing()) {
            setRefreshingAsync(false);
            // isEmpty starts true and turns false once any entry exists or is inserted; it decides
            // whether a NONE placeholder is appended at the end.
            boolean isEmpty = true;
            if (nuggets != null && nuggets.size() != 0) {
                isEmpty = false;
            }

            Calendar cal = Calendar.getInstance(Locale.getDefault());
            SimpleDateFormat selectedDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat fmt = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            // A null parse result leaves cal at the current time.
            Date parsedSelectedDate = DateUtils2.parseSafely(selectedDateFormat, dateFilter);
            if (parsedSelectedDate != null) {
                try {
                    cal.setTime(parsedSelectedDate);
                } catch (Exception e) {
                    Logger.logError(e);
                }
            }
            String selectedDateFilter = fmt.format(cal.getTime());
            SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            // Every entry is scanned to set the has* flags, so a special entry already in the
            // list is not inserted again by the steps below.
            for (int i = 0; i <= nuggets.size() - 1; i++) {
                if (nuggets.get(i).getType().equalsIgnoreCase(NuggetType.DAY_ZERO.toString())) {
                    hasDayZero = true;
                    isEmpty = false;
                }
                if (nuggets.get(i).getType().equalsIgnoreCase(NuggetType.PREMIUM.toString())) {
                    hasPremium = true;
                    isEmpty = false;
                }
                if (nuggets.get(i).getType().equalsIgnoreCase(NuggetType.STREAK.toString())) {
                    hasStreak = true;
                    isEmpty = false;
                }
                if (nuggets.get(i).getType().equalsIgnoreCase(NuggetType.FIRST_WEEK.toString())) {
                    hasFirstWeek = true;
                    isEmpty = false;
                }
                if (nuggets.get(i).getType().equalsIgnoreCase(NuggetType.NO_SIGNAL.toString())) {
                    hasNoSignal = true;
                    isEmpty = false;
                }
            }

            // The premium entry goes in first. Every later special entry is also inserted at index
            // 0, so entries added in one pass end up ordered streak, first week, day zero, no
            // signal, premium from the top.
            if (shouldShowPremiumNugget()) {
                Nugget nugget = new Nugget();
                nugget.setType(NuggetType.PREMIUM.toString());
                nugget.setScheduleDateUtc(isoFormat.format(new Date()));
                final String isoFinal = nugget.getScheduleDateUtc();
                final String pstDate = DateUtils2.formatIsoAsDate(isoFinal);
                final String pstTime = DateUtils2.formatIsoAsTime12(isoFinal);
                nugget.setPstDate(pstDate);
                nugget.setPstTime(pstTime);

                nugget.setDateConverted(true);
                nuggets.add(0, nugget);
                hasPremium = true;
                isEmpty = false;
            }

            // The no-signal entry follows isAppFlagAD: it is added when the flag is set and none
            // is present, and it also sets hasDayZero, so no day-zero, first-week or streak entry
            // follows in this pass. With the flag off, the first no-signal entry found is removed.
            if (!hasNoSignal && preferences.isAppFlagAD()) {
                Nugget nugget = new Nugget();
                nugget.setType(NuggetType.NO_SIGNAL.toString());
                nugget.setScheduleDateUtc(isoFormat.format(new Date()));
                final String isoFinal = nugget.getScheduleDateUtc();
                final String pstDate = DateUtils2.formatIsoAsDate(isoFinal);
                final String pstTime = DateUtils2.formatIsoAsTime12(isoFinal);
                nugget.setPstDate(pstDate);
                nugget.setPstTime(pstTime);

                nugget.setDateConverted(true);
                nuggets.add(0, nugget);
                hasNoSignal = true;
                hasDayZero = true;
                isEmpty = false;
            } else if (!preferences.isAppFlagAD()) {
                hasNoSignal = false;
                for (int i = 0; i < nuggets.size(); i++) {
                    if (nuggets.get(i).getType().equalsIgnoreCase(NuggetType.NO_SIGNAL.toString())) {
                        nuggets.remove(nuggets.get(i));
                        break;
                    }
                }
            }

            // add day zero
            if (isDayZero() && !hasDayZero) {
                Nugget nugget = new Nugget();
                nugget.setType(NuggetType.DAY_ZERO.toString());
                nugget.setScheduleDateUtc(isoFormat.format(new Date()));
                final String isoFinal = nugget.getScheduleDateUtc();
                final String pstDate = DateUtils2.formatIsoAsDate(isoFinal);
                final String pstTime = DateUtils2.formatIsoAsTime12(isoFinal);
                nugget.setPstDate(pstDate);
                nugget.setPstTime(pstTime);

                nugget.setDateConverted(true);
                nuggets.add(0, nugget);
                hasDayZero = true;
                isEmpty = false;
            }

            // add first week
            if (isInFirstWeek() && !hasFirstWeek && !hasDayZero && !hasNoSignal) {
                for (int i = 0; i <= nuggets.size() - 1 && i != 3; i++) {
                    if (nuggets.get(i).getType().equalsIgnoreCase(NuggetType.DAY_ZERO.toString())) {
                        hasDayZero = false;
                        nuggets.remove(nuggets.get(i));
                        break;
                    }
                }

                Nugget nugget = new Nugget();
                nugget.setType(NuggetType.FIRST_WEEK.toString());
                nugget.setScheduleDateUtc(isoFormat.format(new Date()));
                final String isoFinal = nugget.getScheduleDateUtc();
                final String pstDate = DateUtils2.formatIsoAsDate(isoFinal);
                final String pstTime = DateUtils2.formatIsoAsTime12(isoFinal);
                nugget.setPstDate(pstDate);
                nugget.setPstTime(pstTime);

                nugget.setDateConverted(true);
                nuggets.add(0, nugget);
                hasFirstWeek = true;
                isEmpty = false;
            }

            // add streak if its qualified
            if (canShowStreak() && !hasStreak) {
                Nugget nugget = new Nugget();
                nugget.setType(NuggetType.STREAK.toString());
                nugget.setScheduleDateUtc(isoFormat.format(new Date()));
                final String isoFinal = nugget.getScheduleDateUtc();
                final String pstDate = DateUtils2.formatIsoAsDate(isoFinal);
                final String pstTime = DateUtils2.formatIsoAsTime12(isoFinal);
                nugget.setPstDate(pstDate);
                nugget.setPstTime(pstTime);

                nugget.setDateConverted(true);
                nuggets.add(0, nugget);
                hasStreak = true;
            } else {
                if (isEmpty) {
                    Nugget nugget = new Nugget();
                    nugget.setType(NuggetType.NONE.toString());
                    nugget.setScheduleDateUtc(isoFormat.format(new Date()));
                    final String isoFinal = nugget.getScheduleDateUtc();
                    final String pstDate = DateUtils2.formatIsoAsDate(isoFinal);
                    final String pstTime = DateUtils2.formatIsoAsTime12(isoFinal);
                    nugget.setPstDate(pstDate);
                    nugget.setPstTime(pstTime);

                    nugget.setDateConverted(true);
                    nuggets.add(nugget);
                }
            }

            // The beta check runs once per onStart, because onStart resets betaChecked.
            if (!this.betaChecked) {
                betaChecked = true;

                //Check if the user tapped the button "Join the Beta program"
                final boolean hasJoinedBeta = (preferences.getAppStatus() == BetaStatus.JOINED);

                //If this is the beta program then insert the nugget
                if (hasJoinedBeta && preferences.rotateSessionDay()) {
                    Nugget nuggetAux = new Nugget();
                    nuggetAux.setType(NuggetType.BETA.toString());

                    // Index 1 is always valid here: the list holds at least one entry, because an
                    // entry already existed, a special entry was inserted, or the NONE placeholder
                    // was appended above. The beta entry gets no timestamp or converted fields.
                    nuggets.add(1, nuggetAux);

                }
            }

            // The adapter update is queued on the main thread, and refreshAdapter reads nuggetPage
            // when it runs.
            appExecutors.getMainThread().execute(this::refreshAdapter);

            // Puts back the page saved by a swipe refresh.
            if (pendingPage != null) {
                nuggetPage = pendingPage;
                pendingPage = null;
            }

        }
    }

    /**
     * Day zero overrides the choice by time. Otherwise the hour decides: 0 to 4 and 17 to 23 give
     * evening, 12 to 16 give afternoon and 5 to 11 give morning; at 16:59 the hour is 16, so
     * afternoon.
     */
    private String greeting() {
        if (isDayZero()) {
            return getString(R.string.welcome_sleep_guide);
        }
        Calendar c = Calendar.getInstance(Locale.getDefault());
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);

        if (timeOfDay < 5) {// between midnight and 5am
            return getString(R.string.good_evening_sleep_guide);
        } else if (timeOfDay >= 17) {// between 5pm and midnight
            return getString(R.string.good_evening_sleep_guide);
        } else if (timeOfDay >= 12) {// between 12pm and 5pm
            return getString(R.string.good_afternoon_sleep_guide);
        } else {// between 5am and 12pm
            return getString(R.string.good_morning_sleep_guide);
        }
    }

    /**
     * Returns the id of the first entry, in the current list order, whose type is not day zero,
     * premium, streak, no signal or beta. It returns 0 for a null list or when every entry is one
     * of those types, and first-week and none entries are not skipped.
     */
    private int lastNuggetId() {
        if (nuggets == null) {
            return 0;
        }
        for (Nugget nugget : nuggets) {
            if (!nugget.getType().equalsIgnoreCase(NuggetType.DAY_ZERO.toString())
                    && !nugget.getType().equalsIgnoreCase(NuggetType.PREMIUM.toString())
                    && !nugget.getType().equalsIgnoreCase(NuggetType.STREAK.toString())
                    && !nugget.getType().equalsIgnoreCase(NuggetType.NO_SIGNAL.toString())
                    && !nugget.getType().equalsIgnoreCase(NuggetType.BETA.toString())) {
                return nugget.getId();
            }
        }
        return 0;
    }

    /**
     * Session level thresholds: under 8 counts as first week, under 7 as early days for the
     * premium check, and exactly 0 as day zero; a level of 7 is first week but not early days.
     */
    private boolean isInFirstWeek() {
        return preferences.getSessionLevel() < 8;
    }

    private boolean isEarlyDays() {
        return preferences.getSessionLevel() < 7;
    }

    private boolean isDayZero() {
        return preferences.getSessionLevel() == 0;
    }

    private void hideGuideHeader() {
        // INVISIBLE keeps the button's layout space while hiding it.
        pollsButton.setVisibility(View.INVISIBLE);
        pollsLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the in-page browser and brings back the bottom bar that onUrlClicked hid.
     * requireActivity throws when the fragment is detached, and the cast needs a GuideActivity
     * host.
     */
    private void onBackClicked(View view) {
        webViewLayout.setVisibility(View.GONE);
        ((GuideActivity) requireActivity()).setBottomBarVisible(true);
    }

    private void onHeaderClicked(View view) {
        // On header click go to the top of the recyclerview
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Page 1 or later with an attached adapter appends through addNewNuggets; otherwise a new
     * adapter and layout manager replace the old ones. The removal callbacks set the RecyclerView
     * adapter to null, which forces the rebuild path.
     */
    private void refreshAdapter() {
        if (nuggetPage >= 1 && recyclerView.getAdapter() != null) {
            if (adapter != null) {
                adapter.addNewNuggets(nuggets);
            }
        } else {
            // Create the adapter with nuggets
            adapter = new NuggetAdapter(getActivity(), this, bus);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            adapter.setNuggets(nuggets);
        }
    }

    /**
     * Factory for the TextSwitcher's two child views: centered, 18sp, white text.
     */
    private View createHeaderView() {
        TextView guideHeaderText = new TextView(getActivity());
        guideHeaderText.setGravity(Gravity.CENTER);
        guideHeaderText.setTextSize(18);
        guideHeaderText.setTextColor(Color.WHITE);
        return guideHeaderText;
    }

    /******* POLLS   *******/
    private void onPollPositiveClicked(View v) {
        // showPollsPanel replaced the button's id with the answer id, so getId gives the answer to
        // upload.
        submitPollAnswer(pollPositiveButton.getId());
    }

    private void onPollNegativeClicked(View v) {
        submitPollAnswer(pollNegativeButton.getId());
    }

    /**
     * With refreshRequested set and loadNuggets(false), the cached path is skipped. Unless the
     * session flag forces the paged fetch, the newer-items request runs with page 1 in effect
     * until buildNuggetList or the failure callback puts back pendingPage.
     */
    private void onSwipeRefresh() {
        // keep the current page so it can be restored after the refresh
        pendingPage = nuggetPage;
        nuggetPage = 1;
        // fetchMoreNuggets stores the page through setSessionCode; here that value is reset to 0
        // while nuggetPage is 1.
        preferences.setSessionCode(0);
        refreshRequested = true;
        loadNuggets(false);
    }

    private void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public static SleepGuideFragment newInstance() {
        return new SleepGuideFragment();
    }

    /**
     * Uses the default time zone and locale, then loads with firstRecordFetch false.
     */
    private void setTodayDate() {
        Calendar cal = Calendar.getInstance();
        today = cal.getTime();
        SimpleDateFormat dTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        selectedDate = dTime.format(today);
        loadNuggets(false);
    }

    /**
     * Routes the spinner change through the main-thread executor so that network callbacks can
     * call it from any thread.
     */
    private void setRefreshingAsync(boolean refreshing) {
        appExecutors.getMainThread().execute(() -> setRefreshing(refreshing));
    }

    /**
     * Fetches when either preference flag is set, or when 12 hours have passed since
     * getSessionMark; 5 hours since then returns false and 13 hours returns true.
     * setSessionFlagAD(false) runs on both true paths.
     */
    private boolean shouldFetchStreak() {
        if (preferences.isSessionFlagN() || preferences.isAppReady()) {
            preferences.setSessionFlagAD(false);
            return true;
        }

        long elapsedTime = System.currentTimeMillis() - preferences.getSessionMark();
        // fetch only if the last streak call was at least 12 hours ago
        if (elapsedTime < TimeUnit.HOURS.toMillis(12)) {
            return false;
        }
        preferences.setSessionFlagAD(false);
        return true;
    }

    /**
     * Stale once 15 minutes have passed since getSessionTimestamp, so 14 minutes still counts as
     * fresh.
     */
    private boolean isStale() {
        return System.currentTimeMillis() - preferences.getSessionTimestamp() >= TimeUnit.MINUTES.toMillis(15);
    }

    /**
     * The premium entry needs opt-in, no premium entry already present, and a session level of 7
     * or more. When isSessionFlagO is set, it also needs 7 days since getSessionTimestampB: 3 days
     * returns false, while 8 days clears setSessionFlagC and returns true.
     */
    private boolean shouldShowPremiumNugget() {
        if (!preferences.isUserOptedIn()) {
            return false;
        }
        // premium nugget is already in the list
        if (hasPremium) {
            return false;
        }
        // check if user is within first 7 days
        if (isEarlyDays()) {
            return false;
        }
        if (preferences.isSessionFlagO()) {
            long savedTimestamp = preferences.getSessionTimestampB();
            // show again only after 7 days, then reset the flag
            long currentTimestamp = System.currentTimeMillis();
            if ((currentTimestamp - savedTimestamp) < TimeUnit.DAYS.toMillis(7)) {
                return false;
            }
            preferences.setSessionFlagC(false);
        }

        return true;
    }

    /**
     * Shows the poll panel and slides it into view.
     * If the poll has not been answered yet, the answers are set on the buttons;
     * otherwise the poll result is loaded.
     */
    public void showPollsPanel(Boolean shouldAnimeFromRight) {
        // track the polls modal
        AnalyticsFacade.Companion.track(AnalyticsEvent.POLLS_MODAL);
        // shouldAnimeFromRight picks the slide-in from the right, which the polls button uses when
        // replacing the streak panel, or from the top otherwise. Unboxing a null Boolean argument
        // throws.
        Animation animationPollsPanel;
        pollsLayout.setVisibility(View.VISIBLE);
        pollsButton.setBackgroundResource(R.drawable.polls_button_open);

        if (shouldAnimeFromRight) {
            animationPollsPanel = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right);
        } else {
            animationPollsPanel = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_top);
        }

        pollDetailLayout.startAnimation(animationPollsPanel);

        // The poll id comes from getAppCount and the database read runs on the calling thread. A
        // missing poll leaves the panel with its previous texts.
        int pollId = preferences.getAppCount();
        Polls polls = database.pollsDao().getPollById(pollId);
        if (polls != null) {
            pollQuestion.setText(polls.getQuestion());

            // if answer exists
            if (preferences.isAppFlagAA()) {
                pollAnswersLayout.setVisibility(View.GONE);
                progressBarLayout.setVisibility(View.VISIBLE);
                loadPollResult(true);
            } else {
                // The first answer fills the positive button, and every later answer overwrites
                // the negative button, so with three answers the third one wins. setId stores each
                // answer id as the button's view id.
                for (int i = 0; i < polls.getAnswers().size(); i++) {
                    if (i == 0) {
                        pollPositiveButton.setText(polls.getAnswers().get(i).getText());
                        pollPositiveButton.setId(polls.getAnswers().get(i).getAnswerId());
                    } else {
                        pollNegativeButton.setText(polls.getAnswers().get(i).getText());
                        pollNegativeButton.setId(polls.getAnswers().get(i).getAnswerId());
                    }
                }
            }
        }
    }

    /**
     * Uploads the selected answer of the poll
     */
    public void submitPollAnswer(int answerId) {
        AnalyticsFacade.Companion.trackWithProperty(AnalyticsEvent.POLLS_ANSWER, "PollId", String.valueOf(answerId));
        AnalyticsFacade.Companion.track(AnalyticsEvent.POLLS_ANSWER);
        // Builds a one-item upload request for the poll id kept in getAppCount.
        int pollId = preferences.getAppCount();
        SelectedUserPoll selectedUserPoll = new SelectedUserPoll(pollId, answerId);
        SleepScoreRepository repository = new SleepScoreRepository();
        List<SelectedUserPoll> selectedPolls = new ArrayList<>();
        selectedPolls.add(selectedUserPoll);
        UserPollUploadRequest uploadRequest = new UserPollUploadRequest();
        uploadRequest.getData().setSelectedUserPolls(selectedPolls);
        repository.uploadSelectedPoll(pollId, uploadRequest, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // A 204, any 2xx or a 409 counts as answered: setAppFlagE(true) is set and the
                // result is fetched and shown. Any other code closes the panel, while a transport
                // failure leaves it open.
                if (response.code() == 204 || response.isSuccessful() || response.code() == 409) {
                    preferences.setAppFlagE(true);
                    loadPollResult(true);
                } else {
                    // close the poll panel when the upload fails
                    slideOutPollPanel();
                }

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // failed requests are ignored
            }
        });
    }

    @Override
    public void onNoSignalRemoved() {
        // Clears both flags because the no-signal insert had set hasDayZero too. It then removes
        // the first no-signal entry, writes the remaining list back, and detaches the adapter so
        // refreshAdapter builds a new one after the rebuild.
        hasDayZero = false;
        hasNoSignal = false;
        preferences.setAppFlagM(false);
        for (int i = 0; i < nuggets.size(); i++) {
            if (nuggets.get(i).getType().equalsIgnoreCase(NuggetType.NO_SIGNAL.toString())) {
                nuggets.remove(nuggets.get(i));
                database.nuggetDao().updateTable(nuggets);
                break;
            }
        }

        recyclerView.setAdapter(null);
        buildNuggetList(selectedDate);
    }

    @Override
    public void onRecommendationClicked(Nugget item) {
        // Only a GuideActivity host can open the nugget; with any other host the tap is ignored.
        if (getActivity() instanceof GuideActivity) {
            ((GuideActivity) getActivity()).openNugget(item);
        }
    }

    /**
     * Loads the poll result from the api and shows it when requested
     */
    public void loadPollResult(final Boolean showPollResult) {
        SleepScoreRepository repository = new SleepScoreRepository();
        repository.getPollsResult(new Callback<PollResultResponse>() {
            @Override
            public void onResponse(Call<PollResultResponse> call, Response<PollResultResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        PollResultResponse pollResult = response.body();

                        // answerCount ends as the attribute count of the last answer, and i counts
                        // answers. The first percentage comes from the first answer's attributes
                        // and the second from any later answer's; when one answer has several
                        // attributes, the last value wins.
                        int answerCount = 0;
                        int i = 0;
                        float firstResultPercent = 0;
                        float secondResultPercent = 0;

                        for (PollResultResponse.PollResultAnswer answer : pollResult.getResult().getPollResultAnswers()) {
                            answerCount = answer.getPollResultAnswerAttributes().size();
                            if (answerCount > 0) {
                                for (PollResultResponse.PollResultAnswerAttribute attrib : answer.getPollResultAnswerAttributes()) {
                                    // When several attributes are flagged as top, the last one
                                    // read sets topAnswerId.
                                    if (attrib.isTopValue()) {
                                        topAnswerId = answer.getAnswerId();
                                    }
                                    if (i == 0) {
                                        firstResultPercent = attrib.getValue();
                                    } else {
                                        secondResultPercent = attrib.getValue();
                                    }
                                }
                            }
                            i++;
                        }

                        // With display on, answers that carry attributes get the detailed result
                        // view, and the two aura buttons show rounded percentages, so 62.6 becomes
                        // 63; no attributes gives the bar graph. With display off, attributes
                        // present and isAppFlagAF set only reveal the alert button.
                        if (showPollResult && answerCount > 0) {
                            showPollResult(3, pollResult);
                            positiveAuraButton.setText(Math.round(firstResultPercent) + "");
                            negativeAuraButton.setText(Math.round(secondResultPercent) + "");
                        } else if (showPollResult && answerCount == 0) {
                            showPollResult(2, pollResult);
                        } else if (answerCount > 0 && preferences.isAppFlagAF()) {
                            notificationAlertButton.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // if poll results fails to load, reset the poll panel
                    if (showPollResult) {
                        // A failed load puts the panel back into answer mode.
                        pollAnswersLayout.setVisibility(View.VISIBLE);
                        progressBarLayout.setVisibility(View.GONE);
                        pollResultLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<PollResultResponse> call, Throwable t) {
                // if poll results fail to load, reset the poll panel
                if (showPollResult) {
                    pollAnswersLayout.setVisibility(View.VISIBLE);
                    progressBarLayout.setVisibility(View.GONE);
                    pollResultLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Subscribe
    public void changeDate(DateChangedEvent event) {
        // A null date is ignored. The new text is compared, ignoring case, with what the selector
        // already shows, and only a different date is animated.
        String newDate = event.getDate();
        if (newDate == null) {
            return;
        }
        // animate only when the date changes
        if (!newDate.equalsIgnoreCase(dateSelector.getText().toString())) {
            Animation animationFadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            Animation animationFadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);

            dateSelector.startAnimation(animationFadeOut);
            dateSelector.startAnimation(animationFadeIn);
        }
        // For the Germany locale, the first space becomes ". " and the first comma is removed
        // before normalizeDateString runs.
        if (Locale.getDefault().equals(Locale.GERMANY)) {
            newDate = newDate.replaceFirst(" ", ". ").replaceFirst(",", "");
            newDate = DateUtils2.normalizeDateString(newDate);
        }
        dateSelector.setText(newDate);
    }

    /**
     * Three routes: a doctor-report template opens a separate activity with the URL and title as
     * extras; a URL containing the configured string resource goes out through ACTION_VIEW;
     * anything else loads in the embedded WebView.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onUrlClicked(String url, String title, String templateType) {
        //Intercept Doctor Report URL to use the Clinical Report Layout for display.
        if (templateType != null && templateType.equalsIgnoreCase(NuggetType.DOCTOR_REPORT.toString())) {
            Intent clinicalIntent = new Intent(getContext(), WebViewClinicalActivity.class);
            clinicalIntent.putExtra("clinical_url", url);
            clinicalIntent.putExtra("nugget_title", title);
            startActivity(clinicalIntent);
            //opens matching links in the external browser.
        } else if (url.contains(getString(R.string.url_betternight_sleepscore))) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            startActivity(browserIntent);
        } else {
            //Opens the link in a WebView for regular URLs.
            webViewLayout.setVisibility(View.VISIBLE);
            ((GuideActivity) requireActivity()).setBottomBarVisible(false);
            // The panel is shown and the bottom bar hidden before the settings are applied; an
            // empty URL still shows the panel but loads nothing.
            webTitle.setText(title);
            // JavaScript, DOM storage and database storage are on; file and content access are
            // off; mixed content follows the compatibility mode.
            final WebSettings webSetting = webView.getSettings();
            webSetting.setJavaScriptEnabled(true);
            webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
            webSetting.setAllowFileAccess(false);
            webSetting.setAllowContentAccess(false);
            webSetting.setAllowFileAccessFromFileURLs(false);
            webSetting.setAllowUniversalAccessFromFileURLs(false);
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webSetting.setDatabaseEnabled(true);
            webSetting.setDomStorageEnabled(true);
            // Returning false lets links followed inside the page load in this same WebView.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return false;
                }
            });
            if (!url.isEmpty()) {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void onReportClicked(String title, String factor) {
        // Replaces the container's fragment with a report fragment. commitAllowingStateLoss allows
        // this after the activity's state is saved, and in that case the change may be lost if the
        // activity is restored.
        SleepReportFragment reportFragment = SleepReportFragment.newInstance("URL");
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, reportFragment).commitAllowingStateLoss();
    }

    /**
     * Event handler to load more nuggets
     */
    @Subscribe
    public void fetchMoreNuggets(MoreNuggetsEvent event) {
        // The page goes up by one and is stored with setSessionCode. loadNuggets(true) always
        // takes the paged branch, so after page 1 the request carries page "2" and the event's
        // page size.
        nuggetPage += 1;
        preferences.setSessionCode(nuggetPage);
        pageSize = event.getPageSize();
        loadNuggets(true);
    }

    @Override
    public void onBetaClosed() {
        // Removes only the first beta entry and writes the rest back; the adapter is detached so
        // the rebuild creates a new one. betaChecked stays true, so the entry is not inserted
        // again until the next onStart.
        for (int i = 0; i < nuggets.size(); i++) {
            if (nuggets.get(i).getType().equalsIgnoreCase(NuggetType.BETA.toString())) {
                nuggets.remove(nuggets.get(i));
                database.nuggetDao().updateTable(nuggets);
                break;
            }
        }

        recyclerView.setAdapter(null);
        buildNuggetList(selectedDate);
    }

    /**
     * Slides out and closes the poll panel
     */
    public void slideOutPollPanel() {
        // When this animation ends, the listener hides the panel, resets the button and puts back
        // the greeting.
        animationAction = "SLIDE_OUT_TOP_POLL";
        Animation animationSlideOutRight = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_top);
        animationSlideOutRight.setAnimationListener(slideAnimationListener);
        pollDetailLayout.startAnimation(animationSlideOutRight);
    }

    @Override
    public void onActionClicked(String action) {
        if (getActivity() instanceof GuideActivity) {
            GuideActivity activity = (GuideActivity) getActivity();
            // Three deep-link actions go to handleDeepLink, and the others open history, profile,
            // solutions, settings or the goals page. Unknown actions, like hosts that are not a
            // GuideActivity, do nothing.
            switch (action) {
                case "SettingsSubscribe":
                case "SmartAlarmSettings":
                case "SleepSchedule":
                    activity.handleDeepLink(action);
                    break;
                case "DataTab":
                    activity.openHistory();
                    break;
                case "ProfileTab":
                    startActivity(new Intent(getContext(), ProfileActivity.class));
                    break;
                case "Solutions":
                    activity.openSolutions();
                    break;
                case "Settings":
                    activity.openSettings();
                    break;
                case "GoalsTab": {
                    Intent intent = new Intent(getContext(), ActivityProfilePage.class);
                    // The goals page is opened with the value 11 under layoutClicked.
                    intent.putExtra("layoutClicked", 11);
                    startActivity(intent);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Slides out and closes the streak panel
     */
    public void slideOutStreakPanel() {
        // When this animation ends, the listener hides the streak panel and puts back the
        // greeting.
        animationAction = "SLIDE_OUT_TOP_STREAK";
        Animation animationSlideOutLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_top);
        streakCard.startAnimation(animationSlideOutLeft);
        animationSlideOutLeft.setAnimationListener(slideAnimationListener);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Refreshes the count and the title, where a count of "0" gets the start text, then
            // toggles. An open streak panel closes; an open polls panel slides out to the right
            // while the streak slides in from the left; otherwise the streak slides in from the
            // top. The header switches to the streaks title in every case, and closing resets it
            // when the animation ends.
            case R.id.btnStreak: {
                String streakCount = getStreakCountText();
                streakCountText.setText(streakCount);
                if (streakCount.equals("0")) {
                    streakTitle.setText(getString(R.string.start_a_new_streak));
                } else {
                    streakTitle.setText(getString(R.string.keep_it_up_to_improve));
                }
                guideHeader.setText(getString(R.string.sleep_streaks));
                if (streakLayout.getVisibility() == View.VISIBLE) {
                    slideOutStreakPanel();
                } else if (pollsLayout.getVisibility() == View.VISIBLE) {
                    animationAction = "SLIDE_OUT_RIGHT";
                    Animation animationSlideOutRight = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
                    animationSlideOutRight.setAnimationListener(slideAnimationListener);
                    pollDetailLayout.startAnimation(animationSlideOutRight);
                    pollsButton.setBackgroundResource(R.drawable.polls_button_closed);
                    streakLayout.setVisibility(View.VISIBLE);
                    Animation animationInRight = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
                    streakCard.startAnimation(animationInRight);
                } else {
                    streakLayout.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_top);
                    streakCard.startAnimation(animation);
                }
                break;
            }
            case R.id.btnStartTracking: {
                // Closes the streak panel without animation and opens the go-to-sleep screen with
                // a fade transition.
                streakLayout.setVisibility(View.GONE);
                guideHeader.setText(headerText);
                if (getActivity() != null) {
                    Intent intent = new Intent(getContext(), GoToSleepActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
            }
            case R.id.streakTouch: {
                slideOutStreakPanel();
                break;
            }
            case R.id.pollTouchView: {
                slideOutPollPanel();
                break;
            }
            case R.id.btnPolls: {
                // Hides the alert badge and clears setAppFlagP before toggling. With the streak
                // panel open, it slides out to the left while the polls panel slides in from the
                // right.
                notificationAlertButton.setVisibility(View.GONE);
                preferences.setAppFlagP(false);
                guideHeader.setText(getString(R.string.pillowtalk_polls));
                if (pollsLayout.getVisibility() == View.VISIBLE) {
                    slideOutPollPanel();
                } else {
                    if (streakLayout.getVisibility() == View.VISIBLE) {
                        animationAction = "SLIDE_OUT_LEFT";
                        Animation animationSlideOutLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_left);
                        animationSlideOutLeft.setAnimationListener(slideAnimationListener);
                        streakCard.startAnimation(animationSlideOutLeft);
                        showPollsPanel(true);
                    } else {
                        showPollsPanel(false);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because onCreateView and the lifecycle methods read
        // preferences, bus, database and executors.
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this);
        this.appContext = getContext();
        new AnalyticsLogger(requireContext()).logScreen("SleepGuideViewController");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sleep_guide, container, false);


        // Restores the page index from preferences; the default page size is 10.
        nuggetPage = preferences.getSessionPhase();
        pageSize = 10;

        recyclerView = view.findViewById(R.id.recycler_view);

        guideHeader = view.findViewById(R.id.tv_guide_header);
        // The factory has to be set before any setText on the switcher, which needs its two child
        // views.
        guideHeader.setFactory(this::createHeaderView);
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(500);

        // Header text changes cross-fade over 500 ms.
        guideHeader.setInAnimation(fadeIn);

        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(500);
        guideHeader.setOutAnimation(fadeOut);

        streakLayout = (LinearLayout) view.findViewById(R.id.layoutParentsStreak);

        // Even a null listener makes the layout clickable, so taps on the panel background don't
        // reach the views beneath it.
        streakLayout.setOnClickListener(null);

        streakCard = view.findViewById(R.id.streakCardView);
        streakCard.setBackgroundResource(R.drawable.background);

        View streakLayoutTouch = view.findViewById(R.id.streakTouch);
        streakLayoutTouch.setOnClickListener(this);

        streakCountText = view.findViewById(R.id.txtStreakCount);
        streakTitle = view.findViewById(R.id.tv_streak_nugget_title);

        streakButton = view.findViewById(R.id.btnStreak);
        // streakCountText is found above because getStreakCountText changes its layout params when
        // the count is over 99.
        streakButton.setText(getStreakCountText());
        streakButton.setOnClickListener(this);

        Button startTrackingButton = view.findViewById(R.id.btnStartTracking);
        startTrackingButton.setOnClickListener(this);

        notificationAlertButton = view.findViewById(R.id.btnNotificationAlert);

        pollsLayout = (LinearLayout) view.findViewById(R.id.layoutParentsPoll);

        // The null listener makes the polls layout clickable too, so its background takes taps.
        pollsLayout.setOnClickListener(null);

        View pollsLayoutTouch = view.findViewById(R.id.pollTouchView);
        pollsLayoutTouch.setOnClickListener(this);
        pollDetailLayout = (LinearLayout) view.findViewById(R.id.layoutPollDetail);

        pollAnswersLayout = (LinearLayout) view.findViewById(R.id.layoutPollAnswers);
        progressBarLayout = (RelativeLayout) view.findViewById(R.id.layoutProgressBar);
        pollResultLayout = (LinearLayout) view.findViewById(R.id.layoutPollResult);
        pollQuestion = view.findViewById(R.id.txtPollQuestion);
        pollExplanation = view.findViewById(R.id.txtPollExplanation);

        totalVotesText = view.findViewById(R.id.txtTotalVotes);
        positivePercentText = view.findViewById(R.id.txtPositivePercent);
        negativePercentText = view.findViewById(R.id.txtNegativePercent);
        positiveAuraButton = view.findViewById(R.id.auraPositive);
        negativeAuraButton = view.findViewById(R.id.auraNegative);

        pollsButton = (Button) view.findViewById(R.id.btnPolls);
        pollsButton.setOnClickListener(this);

        pollPositiveButton = (Button) view.findViewById(R.id.btnPollsPositive);
        // The answer buttons get their own listeners because showPollsPanel replaces their ids,
        // and onClick switches on view ids.
        pollPositiveButton.setOnClickListener(this::onPollPositiveClicked);

        pollNegativeButton = (Button) view.findViewById(R.id.btnPollsNegative);
        pollNegativeButton.setOnClickListener(this::onPollNegativeClicked);

        pollProgressBar = (ProgressBar) view.findViewById(R.id.progressBarPoll);
        resultPositiveText = view.findViewById(R.id.txtResultPositivePoll);
        resultNegativeText = view.findViewById(R.id.txtResultNegativePoll);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);

        swipeRefreshLayout.setEnabled(true);
        // A pull-to-refresh gesture runs onSwipeRefresh.
        swipeRefreshLayout.setOnRefreshListener(this::onSwipeRefresh);

        dateSelector = (TextView) view.findViewById(R.id.tv_sleep_guide_date_selector);

        webViewLayout = view.findViewById(R.id.relative_layout_web_view);
        webView = (WebView) view.findViewById(R.id.web_container);
        webBackLabel = (TextView) view.findViewById(R.id.tv_webview_back);
        webTitle = view.findViewById(R.id.web_container_title);
        setupListeners();

        if (FeatureFlags.isHeaderHidden()) {
            hideGuideHeader();
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart's setTodayDate has already run loadNuggets(false); this call passes true, which
        // always takes the paged branch.
        loadNuggets(true);
        AnalyticsFacade.Companion.track(AnalyticsEvent.SCREEN_SLEEP_GUIDE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flags are reset so buildNuggetList counts the special entries again from the
        // reloaded list and the beta check runs again.
        hasFirstWeek = false;
        hasDayZero = false;
        hasPremium = false;
        hasStreak = false;
        hasNoSignal = false;
        betaChecked = false;
        // Registered here and unregistered in onStop, so bus events arrive only while the fragment
        // is started.
        bus.register(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.getItemAnimator().setChangeDuration(0);
        // Reattaches the adapter kept from an earlier start. It is null on the first start, so
        // refreshAdapter builds one.
        recyclerView.setAdapter(adapter);
        // The ##NAME## placeholder in the greeting is replaced with the value of getUserLocale.
        headerText = greeting()
                .replace("##NAME##", preferences.getUserLocale());
        guideHeader.setText(headerText);
        guideHeader.setVisibility(View.VISIBLE);
        // The cached rows become the starting list.
        nuggets = database.nuggetDao().getAll();
        if (nuggets == null) {
            nuggets = new ArrayList<>();
        } else {

            for (int i = 0; i < nuggets.size(); i++) {
                Nugget nug = nuggets.get(i);
                // Unconverted rows are normalized in memory and written back with updateData, so
                // later starts skip them.
                if (!nug.getDateConverted()) {
                    String isoDate = DateUtils2.normalizeIsoTimestamp(nug.getScheduleDateUtc());
                    String dateStr = DateUtils2.formatIsoAsDate(isoDate);
                    String timeStr = DateUtils2.formatIsoAsTime12(isoDate);
                    nug.setScheduleDateUtc(isoDate);
                    nug.setPstDate(dateStr);
                    nug.setPstTime(timeStr);

                    nug.setDateConverted(true);
                    nuggets.set(i, nug);
                    database.nuggetDao().updateData(isoDate, nug.getPstDate(), nug.getPstTime(), true, nug.getId());

                }
            }
        }
        GuideActivity guideActivity = (GuideActivity) getActivity();

        // The flag is read with isSessionFlagL, and setSessionFlagW(false) runs before the dialog
        // is shown; back presses and outside taps can't dismiss the dialog.
        boolean isLogError =  preferences.isSessionFlagL();
        if (guideActivity != null && isLogError) {
            preferences.setSessionFlagW(false);
            Dialog dialog = new ConfirmDialog(guideActivity,
                    getString(R.string.we_encountered_an_error),
                    getString(R.string.encountered_tracking_error_body),
                    getString(R.string.ok), null);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        setTodayDate();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // show the notification alert when flagged
        if (preferences.isAppFlagAE()) {
            notificationAlertButton.setVisibility(View.VISIBLE);
        }

        // load the poll result unless the poll id is 0
        if (preferences.getAppCount() != 0) {
            // Fetched with display off, only to decide whether the alert button appears.
            loadPollResult(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    /**
     * Function to show poll results bar graph.
     */
    public void showPollResult(int widgetType, PollResultResponse pollResult) {
        // firstAnswer and firstCount come from the first answer, secondAnswer ends as the text of
        // the last answer, and totalCount adds up all counts.
        String firstAnswer = "";
        String secondAnswer = "";
        int totalCount = 0;
        int firstCount = 0;
        int answerIndex = 0;

        for (PollResultResponse.PollResultAnswer answer : pollResult.getResult().getPollResultAnswers()) {
            if (answerIndex++ == 0) {
                firstCount = answer.getCount();
                firstAnswer = database.pollAnswersDao().getAnswerTextById(answer.getAnswerId());
            }
            totalCount += answer.getCount();
            secondAnswer = database.pollAnswersDao().getAnswerTextById(answer.getAnswerId());
        }

        // Bar graph: the maximum is the total, primary progress is the first count and secondary
        // progress is the whole total. Example: counts 30 and 90 give a maximum of 120, progress
        // 30, label weights 0.25 and 0.75, and labels ending in (25%) and (75%).
        if (widgetType == 2) {
            pollAnswersLayout.setVisibility(View.GONE);
            progressBarLayout.setVisibility(View.VISIBLE);

            pollProgressBar.setMax(totalCount);
            animateProgress("progress", firstCount);
            pollProgressBar.setProgress(firstCount);

            animateProgress("secondaryProgress", totalCount);
            pollProgressBar.setSecondaryProgress(totalCount);

            float firstPercentage = (float) firstCount / totalCount;
            float secondPercentage = (float) (totalCount - firstCount) / totalCount;

            LinearLayout.LayoutParams negativeParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, secondPercentage);
            negativePercentText.setLayoutParams(negativeParams);
            negativePercentText.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams positiveParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, firstPercentage);
            positivePercentText.setLayoutParams(positiveParams);
            positivePercentText.setGravity(Gravity.CENTER);

            // A zero share hides its label, so a one-sided vote shows a single label.
            if (secondPercentage != 0) {
                negativePercentText.setVisibility(View.VISIBLE);
                negativePercentText.setText(secondAnswer + "(" + Math.round(secondPercentage * 100) + "%)");
            } else {
                negativePercentText.setVisibility(View.GONE);
            }

            if (firstPercentage != 0) {
                positivePercentText.setVisibility(View.VISIBLE);
                positivePercentText.setText(firstAnswer + "(" + Math.round(firstPercentage * 100) + "%)");
            } else {
                positivePercentText.setVisibility(View.GONE);
            }

        } else if (widgetType == 3) {
            // The detailed view shows both answer texts, clears setAppFlagR, loads the explanation
            // for topAnswerId from the database and lets that text scroll.
            pollAnswersLayout.setVisibility(View.GONE);
            progressBarLayout.setVisibility(View.GONE);
            pollResultLayout.setVisibility(View.VISIBLE);
            resultPositiveText.setText(firstAnswer);
            resultNegativeText.setText(secondAnswer);
            preferences.setAppFlagR(false);
            String answerExplanation = database.pollAnswerAttributeDao().getAttributeExplanationById(topAnswerId);
            pollExplanation.setText(answerExplanation);
            pollExplanation.setMovementMethod(new ScrollingMovementMethod());
            totalVotesText.setText(getString(R.string.total_votes, totalCount));
        }
    }

    /**
     * Method that returns a streak text val depending on the size of the streak
     *
     * @return the string value
     */
    public String getStreakCountText() {
        // Reads the streak from getSessionTotal and returns it as text. Above 99, for example 120,
        // it also moves the count text down with an 18dp top margin and shrinks it to 14dp, by
        // editing the existing params object in place.
        int streakVal = preferences.getSessionTotal();
        String strVal = "";

        if (streakVal > 99) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) streakCountText.getLayoutParams();
            int currentLeft = params.leftMargin, currentRight = params.rightMargin, currentBottom = params.bottomMargin;

            // update the value
            params.setMargins(currentLeft, DisplayUtils.dpToPx(18f, requireContext()), currentRight, currentBottom);
            streakCountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }

        strVal = String.valueOf(streakVal);
        return strVal;
    }
}
