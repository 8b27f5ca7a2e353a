/*
 * Shows one part of the sleep score as a title, a number, a horizontal bar and a description.
 * These views are built in code from values held in the fragment's arguments. ScoreCardBuilder
 * writes the values into one Bundle, and build attaches it to a new ScoreCard, forcing the score
 * to 0 when no sleep record is given. onCreateView reads the values back when the view is made.
 */
package scoredetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ixnevex.drive.persistence.tables.SleepRecord;

/**
 * One page of the aura tutorial: a part of the sleep score (title in its colour, the night's value
 * for it, a bar in its drawable filled to the part's share of its maximum score (0 to 1), and what
 * the part means). Without a sleep record the bar stays empty.
 */
public class ScoreCard extends Fragment {
    private static final String ARG_KEY = "key";
    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_SCORE = "score";
    private static final String ARG_TOTAL = "total";
    private static final String ARG_COLOR = "color";
    private static final String ARG_PROGRESS_BAR = "progressBar";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // The key becomes the root view's tag, so the card's view can be found by its key with
        // findViewWithTag.
        root.setTag(args.getString(ARG_KEY));
        TextView title = new TextView(requireContext());
        title.setText(args.getString(ARG_TITLE));
        // ARG_COLOR holds a colour resource id, which is resolved against the current context.
        title.setTextColor(ContextCompat.getColor(requireContext(), args.getInt(ARG_COLOR)));
        double score = args.getDouble(ARG_SCORE);
        double total = args.getDouble(ARG_TOTAL);
        TextView scoreText = new TextView(requireContext());
        // The number shown is the total score rounded to a whole number, so 72.6 shows as 73;
        // score only drives the bar.
        scoreText.setText(String.valueOf(Math.round(total)));
        ProgressBar bar = new ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal);
        bar.setProgressDrawable(ContextCompat.getDrawable(requireContext(), args.getInt(ARG_PROGRESS_BAR)));
        bar.setMax(100);
        // score is a fraction from 0 to 1, mapped onto a 0 to 100 bar, so 0.456 becomes 46. A
        // missing ARG_SCORE reads as 0.0, which leaves the bar empty.
        bar.setProgress((int) Math.round(score * 100));
        TextView description = new TextView(requireContext());
        description.setText(args.getString(ARG_DESCRIPTION));
        root.addView(title);
        root.addView(scoreText);
        root.addView(bar);
        root.addView(description);
        return root;
    }

    public static class ScoreCardBuilder {
        /**
         * The builder fills a single Bundle; each setter overwrites its own key and returns the
         * builder for chaining.
         */
        private final Bundle args = new Bundle();

        public ScoreCardBuilder setKey(String key) {
            args.putString(ARG_KEY, key);
            return this;
        }

        public ScoreCardBuilder setTotalScore(double totalScore) {
            args.putDouble(ARG_TOTAL, totalScore);
            return this;
        }

        public ScoreCardBuilder setProgressBar(int drawableResId) {
            args.putInt(ARG_PROGRESS_BAR, drawableResId);
            return this;
        }

        public ScoreCardBuilder setColor(int colorResId) {
            args.putInt(ARG_COLOR, colorResId);
            return this;
        }

        public ScoreCardBuilder setTitle(String title) {
            args.putString(ARG_TITLE, title);
            return this;
        }

        public ScoreCardBuilder setScore(double score) {
            args.putDouble(ARG_SCORE, score);
            return this;
        }

        public ScoreCardBuilder setDescription(String description) {
            args.putString(ARG_DESCRIPTION, description);
            return this;
        }

        /**
         * A null record overwrites any earlier score with 0, so the bar stays empty. Otherwise the
         * bundle goes to the card just as the setters left it.
         */
        public ScoreCard build(SleepRecord sleepRecord) {
            if (sleepRecord == null) {
                args.putDouble(ARG_SCORE, 0);
            }
            ScoreCard card = new ScoreCard();
            card.setArguments(args);
            return card;
        }
    }
}
