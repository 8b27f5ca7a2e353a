/*
 * Shows an intro screen that, 800 ms after creation, fades in five text lines and four check marks
 * one index at a time. Each step is chained from the end of the previous text animation through a
 * Handler delay. When the last text starts, the scroll view scrolls to its bottom. Continue opens
 * GoToSleepActivity and finishes this screen, and onDestroy drops any pending reveal steps.
 */
package com.ixnevex.drive.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.navigation.GoToSleepActivity;
import com.ixnevex.drive.ui.BaseActivity;

public class UnsupportedIntroActivity extends BaseActivity {

    private ScrollView scrollView;
    /**
     * Created in onCreate and nulled in onDestroy; every delayed reveal step is posted through it.
     */
    private Handler handler = null;
    /**
     * Five texts but only four check marks, so index 4 reveals text alone.
     */
    TextView tvArray[] = null;
    ImageView checkArray[] = null;

    private void onContinueClick(View view) {
        startActivity(new Intent(this, GoToSleepActivity.class));
        finish();
    }

    private void startRevealAnimations() {
        revealStep(0);
    }

    /*
    Fades in the text and check mark at the given index; 400 ms after the text
    animation ends the next index is revealed. The last text scrolls the view to the bottom.
     */
    private void revealItem(final int index) {
        // Two separate Animation objects, because the text and the check mark each run and report
        // their own animation.
        final Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        final Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        // The index is checked against both arrays. Index 5, reached after the last text ends,
        // starts no animation, so no listener fires and the chain stops there.
        if (index < tvArray.length) {
            tvArray[index].startAnimation(anim1);
        }

        if (index < checkArray.length) {
            checkArray[index].startAnimation(anim2);
        }

        anim1.setAnimationListener(new Animation.AnimationListener() {
            private void revealNextItem(int index) {
                revealItem(index + 1);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // For example, with the last child's bottom at 1500, bottom padding 20, scrollY
                // 300 and height 1000, this scrolls by 1520 − 1300 = 220 pixels.
                if (index == 4) {
                    int endOfScrollView = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() + scrollView.getPaddingBottom();
                    int currentBottom = scrollView.getScrollY() + scrollView.getHeight();
                    int scrollDelta = endOfScrollView - currentBottom;
                    scrollView.smoothScrollBy(0, scrollDelta);
                }
                tvArray[index].setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The 400 ms gap counts from the end of the text fade; the check mark's animation
                // does not drive the chain.
                handler.postDelayed(() -> revealNextItem(index), 400);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        anim2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                checkArray[index].setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Stops the chain past index 4, though only step 0 is ever passed here.
     */
    private void revealStep(int step) {
        if (step > 4) {
            return;
        }
        revealItem(step);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unsupported_intro);

        if (handler == null) {
            handler = new Handler();
        }

        TextView tv_1 = findViewById(R.id.tv_1);
        TextView tv_2 = findViewById(R.id.tv_2);
        TextView tv_3 = findViewById(R.id.tv_3);
        TextView tv_4 = findViewById(R.id.tv_4);
        TextView tv_5 = findViewById(R.id.tv_5);

        ImageView iv_check_1 = findViewById(R.id.iv_check_1);
        ImageView iv_check_2 = findViewById(R.id.iv_check_2);
        ImageView iv_check_3 = findViewById(R.id.iv_check_3);
        ImageView iv_check_4 = findViewById(R.id.iv_check_4);

        scrollView = findViewById(R.id.scroll_view);

        tvArray = new TextView[]{tv_1, tv_2, tv_3, tv_4, tv_5};
        checkArray = new ImageView[]{iv_check_1, iv_check_2, iv_check_3, iv_check_4};

        TextView txtUserName = findViewById(R.id.txtUserNameUnsupported);
        // Shows the value returned by getUserLocale, followed by "!".
        txtUserName.setText(preferencesRepository.getUserLocale() + "!");

        Button btnContinue = findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(this::onContinueClick);

        // The whole reveal sequence starts 800 ms after creation.
        handler.postDelayed(this::startRevealAnimations, 800);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending callback on this handler, both the initial 800 ms
            // start and any queued 400 ms next step, so none runs after destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
