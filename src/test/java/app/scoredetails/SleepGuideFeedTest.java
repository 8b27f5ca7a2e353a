package app.scoredetails;

import static account.SignedInUser.shown;
import static account.SignedInUser.texts;
import static account.SignedInUser.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.navigation.GuideActivity;
import com.ixnevex.drive.api.responses.DriveNuggetResponse;
import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.ui.history.HistoryActivity;
import com.ixnevex.drive.ui.subscription.SubscriptionActivity;
import com.ixnevex.drive.workers.MetaDataDownloadWorkManager;

import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import account.SignedInUser;
import api.ApiClient;
import api.SleepScoreRepository;

/**
 * The Sleep Guide feed (issue 11, job 1) for a signed-in user: the guide screen's feed shows the
 * server's nuggets, kept in Room, and the user's streak; a like goes to Room and, through
 * WorkManager, to the server; past the first week the streak card leads the feed; the bottom bar
 * opens the other screens. The waits run the main looper until the feed has settled.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepGuideFeedTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SignedInUser user;
    private DriveDatabase database;
    private ActivityController<GuideActivity> guide;
    private SleepGuideFragment feed;

    @Before
    public void setUp() throws Exception {
        // WorkManager runs work in the app's own process only (see HealthConnectUploadTest)
        app.getApplicationInfo().processName = app.getPackageName();
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        user = SignedInUser.create();
        database = new SleepScoreRepository().getDatabase();
        database.nuggetDao().deleteAll();
    }

    @After
    public void tearDown() {
        if (guide != null) guide.pause().stop().destroy();
        WorkManagerImpl.setDelegate(null);
        database.nuggetDao().deleteAll();
        database.pollsDao().deleteAllPolls();
        database.pollAnswersDao().deleteAllPollAnswers();
    }

    private RecyclerView openFeed() throws Exception {
        guide = Robolectric.buildActivity(GuideActivity.class).setup();
        feed = (SleepGuideFragment) guide.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        until(this::settled);
        return guide.get().findViewById(R.id.recycler_view);
    }

    /** No call to the server under way, nothing left for the main looper or the feed's disk thread. */
    private boolean settled() {
        CompletableFuture.runAsync(() -> { }, feed.appExecutors.getDiskIO()).join();
        okhttp3.Dispatcher http = ApiClient.getOkHttpClient().dispatcher();
        return http.runningCallsCount() + http.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** The feedback the server holds for the first nugget, and the one Room holds. */
    private boolean feedbackIs(int expected) {
        try {
            DriveNuggetResponse server = ApiClient.getGson().fromJson(user.get("api/nuggets"), DriveNuggetResponse.class);
            return Objects.equals(expected, server.getNuggets().get(0).getUserFeedbackId())
                    && Objects.equals(expected, database.nuggetDao().getNuggetById(1).getUserFeedbackId());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theFeedShowsTheServersCardsAndStreakAndTheBarOpensHistory() throws Exception {
        user.trackNights(2);
        RecyclerView list = openFeed();
        assertEquals(6, database.nuggetDao().getAll().stream().filter(n -> n.getId() > 0).count());
        assertEquals("2", ((TextView) guide.get().findViewById(R.id.btnStreak)).getText().toString());
        // the first card under the welcome card of a user's first day
        list.scrollToPosition(1);
        until(() -> settled() && texts(list).contains("Keep a rhythm\nGoing to bed"));
        // a tip carries no button; its time shows
        View card = list.findViewHolderForAdapterPosition(1).itemView;
        assertFalse(card.findViewById(R.id.tv_more).isShown());
        assertFalse(((TextView) card.findViewById(R.id.tv_nugget_time)).getText().toString().isEmpty());

        guide.get().findViewById(R.id.bottom_navigation_tab_two).performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(guide.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLikeItsUndoingAndTheMenusFeedbackReachRoomAndTheServer() throws Exception {
        RecyclerView list = openFeed();
        list.scrollToPosition(1);
        until(() -> settled() && list.findViewHolderForAdapterPosition(1) != null);
        View heart = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_nugget_heart);
        // the like and the menu marks stand side by side on one row
        View help = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_nugget_help);
        assertTrue(heart.getTop() == help.getTop() && heart.getRight() <= help.getLeft());

        heart.performClick();
        until(() -> feedbackIs(0));
        assertTrue(heart.isSelected());
        heart.performClick();
        until(() -> feedbackIs(1));
        assertFalse(heart.isSelected());

        // the help menu's options say what they do; "I knew this already" sends feedback 2
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_nugget_help).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals("Not for me: show fewer cards like this\nI knew this already\nWhy am I seeing this?\nCancel\n",
                texts((View) menu.findViewById(R.id.txtOption1).getParent()));
        menu.findViewById(R.id.txtOption2).performClick();
        until(() -> feedbackIs(2));
        assertFalse(menu.isShowing());

        // "Why am I seeing this?" shows the reason the server gave the card, and OK closes it
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_nugget_help).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtOption3).performClick();
        Dialog why = ShadowDialog.getLatestDialog();
        assertEquals("Why you see this card\nYour bedtimes moved around over your last nights, and a steady rhythm helps you fall asleep.\nOK\n",
                texts(why.getWindow().getDecorView()));
        shown(why.getWindow().getDecorView(), "OK").performClick();
        assertFalse(why.isShowing());
    }

    @Test
    public void aLikedCardsHeartRecycledForACardWithoutFeedbackLikesItOnTheFirstTap() throws Exception {
        RecyclerView list = openFeed();
        list.scrollToPosition(1);
        until(() -> settled() && list.findViewHolderForAdapterPosition(1) != null);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(1);
        View heart = holder.itemView.findViewById(R.id.iv_nugget_heart);
        heart.performClick();
        until(() -> feedbackIs(0));

        // the liked card's holder is bound again, as the list recycles it, for the next card (no feedback yet)
        list.getAdapter().bindViewHolder(holder, 2);
        assertTrue(texts(holder.itemView).contains("Cool and dark\n"));
        assertFalse(heart.isSelected());
        heart.performClick();
        assertTrue("the first tap likes the card", heart.isSelected());
        until(() -> settled() && Objects.equals(0, database.nuggetDao().getNuggetById(2).getUserFeedbackId()));
    }

    @Test
    public void afterTheFirstWeekTheStreakCardTakesTheWelcomeCardsPlace() throws Exception {
        user.trackNights(3);
        // eight nights tracked, as the records sync counts them
        user.prefs.setSessionStepB(8);
        RecyclerView list = openFeed();
        assertEquals("3\nStart tracking\n", texts(list.findViewHolderForAdapterPosition(0).itemView));
        // a free user is offered premium
        View offer = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("No thanks\nLearn more\n", texts(offer));
        while (shadowOf(app).getNextStartedActivity() != null) { }
        offer.findViewById(R.id.button_learn_more).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPollDownloadedAtTheStartIsAnsweredFromTheFeed() throws Exception {
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(MetaDataDownloadWorkManager.class));
        until(() -> database.pollsDao().getPollById(1) != null && database.pollAnswersDao().getAllPollAnswers().size() == 2);
        openFeed();
        guide.get().findViewById(R.id.btnPolls).performClick();
        until(this::settled);
        assertEquals("Yes\nNo\n", texts(guide.get().findViewById(R.id.layoutPollAnswers)));
        assertEquals("Do you sleep in on weekends?", ((TextView) guide.get().findViewById(R.id.txtPollQuestion)).getText().toString());

        // the answer button carries the answer's id
        guide.get().findViewById(1).performClick();
        until(() -> settled() && user.prefs.isAppFlagAA());
        assertTrue(user.get("api/polls/result").contains("\"Answered\""));
        assertEquals(View.VISIBLE, guide.get().findViewById(R.id.layoutProgressBar).getVisibility());
    }

    @Test
    public void theReportCardOpensTheReportInTheGuidesPlace() throws Exception {
        RecyclerView list = openFeed();
        View report = null;
        for (int i = 0; report == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            final int position = i;
            until(() -> settled() && list.findViewHolderForAdapterPosition(position) != null);
            report = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.report_nugget_view_report_button);
        }
        assertEquals("View report", ((TextView) report).getText().toString());
        report.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SleepReportFragment);
    }
}
