/*
 * Runs once the chart page has loaded and fills the summary screen from the activity's current
 * sleep record. It sets the body, mind and respiration views, choosing a placeholder icon and
 * dimmed colours when the respiration rate is unusable, then calls the page's Aura.draw with the
 * sleep-stage bin scores. It reads the activity's package-private fields directly, so it always
 * uses the record most recently loaded in onResume.
 */
package com.ixnevex.drive.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.res.ResourcesCompat;

import com.ixnevex.drive.R;

class SessionSummaryWebClient extends WebViewClient {
    final SessionSummaryActivity summaryActivity;

    SessionSummaryWebClient(SessionSummaryActivity summaryActivity) {
        this.summaryActivity = summaryActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // These defaults stay in place when there is no record or no synopsis data: both scores
        // show "0" and the sleep score is 0.
        String sBodyScoreValueSummary = "0";
        String sMindScoreValueSummary = "0";
        int intSleepScore = 0;
        // Bin values left null are concatenated as the text null, so the script receives onset:
        // null and so on.
        String onset = null;
        String disruption = null;
        String lightValue = null;
        String rem = null;
        String totalSleep = null;
        String deep2 = null;
        if (summaryActivity.sleepRecord != null && summaryActivity.sleepRecord.getSynopsisData() != null) {
            intSleepScore = summaryActivity.sleepRecord.getSynopsisData().getSleepScore();
            sMindScoreValueSummary = String.valueOf(summaryActivity.sleepRecord.getSynopsisData().getMindScore());
            sBodyScoreValueSummary = String.valueOf(summaryActivity.sleepRecord.getSynopsisData().getBodyScore());
            // Math.round returns a long, which is cast to int; for example, 14.6 breaths becomes
            // "15".
            String sRespRateValueSummary = String.valueOf((int) Math.round(summaryActivity.sleepRecord.getSynopsisData().getAverageRespirationRate()));
            deep2 = String.valueOf(summaryActivity.sleepRecord.getSynopsisData().getBinSleepScoreDeep());
            totalSleep = String.valueOf(summaryActivity.sleepRecord.getSynopsisData().getBinSleepScoreTst());
            rem = String.valueOf(summaryActivity.sleepRecord.getSynopsisData().getBinSleepScoreRem());
            lightValue = String.valueOf(summaryActivity.sleepRecord.getSynopsisData().getBinSleepScoreLight());
            onset = String.valueOf(summaryActivity.sleepRecord.getSynopsisData().getBinSleepScoreOnset());
            disruption = String.valueOf(summaryActivity.sleepRecord.getSynopsisData().getBinSleepScoreWaso());

            // A NaN or non-positive rate counts as missing: the view shows "?", the missing-rate
            // icon and 50% white text instead of the number.
            if (Float.isNaN((float) summaryActivity.sleepRecord.getSynopsisData().getAverageRespirationRate())
                    || summaryActivity.sleepRecord.getSynopsisData().getAverageRespirationRate() <= 0) {
                summaryActivity.respiratoryRateIcon.setBackground(ResourcesCompat.getDrawable(summaryActivity.getResources(), R.drawable.ic_respiratory_rate_missing, null));
                summaryActivity.respRateView.setText("?");
                summaryActivity.respiratoryRateLabel.setTextColor(summaryActivity.getResources().getColor(R.color.white_50, null));
                summaryActivity.respRateView.setTextColor(summaryActivity.getResources().getColor(R.color.white_50, null));
            } else {
                summaryActivity.respiratoryRateLabel.setTextColor(summaryActivity.getResources().getColor(R.color.text_white, null));
                summaryActivity.respiratoryRateIcon.setBackground(ResourcesCompat.getDrawable(summaryActivity.getResources(), R.drawable.ic_oval_full_circle, null));
                summaryActivity.respRateView.setText(sRespRateValueSummary);
                summaryActivity.respRateView.setTextColor(summaryActivity.getResources().getColor(R.color.text_white, null));
            }
        } else {
            // Only the text is set here; the icon and colours keep whatever the layout or an
            // earlier pass gave them.
            summaryActivity.respRateView.setText("0");
        }

        summaryActivity.mindScoreView.setText(sMindScoreValueSummary);
        summaryActivity.bodyScoreView.setText(sBodyScoreValueSummary);

        // With sample bins 20, 15, 30, 25, 10, 60 and score 80, this builds
        // javascript:Aura.draw({title:'',onset: 20,disruption: 15,light: 30,deep: 25,rem:
        // 10,totalSleep: 60,sleepScore: 80}).
        String sEval = "javascript:Aura.draw({title:'',onset: " + onset + ",disruption: " + disruption + ",light: " +
                lightValue + ",deep: " + deep2 + ",rem: " + rem + ",totalSleep: " + totalSleep + ",sleepScore: " + intSleepScore +
                "})";

        view.loadUrl(sEval);
    }

}
