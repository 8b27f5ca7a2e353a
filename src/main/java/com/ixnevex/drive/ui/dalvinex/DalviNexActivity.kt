/*
 * Runs a screen where the user types a prompt of up to 100 characters, asks the view model to
 * generate an image from it, and then moves the screen through input, loading, error and result
 * states. Click listeners start generation or regeneration, and the two LiveData observers answer
 * with either an image URL or an error status code. The URL is kept in generatedImageUrl, where
 * the result view, regeneration, sharing and the meditation button read it. One MediaPlayer and
 * one main-thread Handler are kept across sound plays and are released in onDestroy.
 */
package com.ixnevex.drive.ui.dalvinex

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.meditation.MeditationActivity
import com.ixnevex.drive.ui.BaseActivity
import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import app.dialog.DalvinexInfoBottomSheet
import app.databinding.ToggleStateBinding
import dialogs.ConfirmDialog
import io.intercom.android.sdk.utilities.KeyboardUtils
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import com.bumptech.glide.Glide as GlideApp
import app.util.NetworkUtils
import app.util.hideKeyboard
import app.util.indicesOf
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import viewmodel.LifestyleTrendsBinding

class DalviNexActivity : BaseActivity() {

    companion object {
        /**
         * Extra key under which the meditation button passes the generated image URL; the extra is
         * only added once a URL has arrived.
         */
        private const val EXTRA_DALVINEX_GENERATED_IMAGE_URL = "EXTRA_DALVINEX_GENERATED_IMAGE_URL"
        /**
         * Boolean extra read in onCreate; when it is absent it defaults to false and no sound
         * plays on open.
         */
        private const val EXTRA_SHOULD_PLAY_SOUND = "EXTRA_SHOULD_PLAY_SOUND"
    }

    private lateinit var binding: ToggleStateBinding
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Counts regenerate taps that started a new generation; the regenerate listener compares it
     * with 3 to block further attempts.
     */
    private var retryCount: Int = 0

    private val viewModel: LifestyleTrendsBinding by viewModels()

    /**
     * Posts the delayed stop for the sound on the main thread; playSound and onDestroy clear its
     * pending callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Prompt text saved on a create tap, shown beside the image in showResult.
     */
    private var prompt = ""

    /**
     * Empty until the first URL arrives from the view model, then replaced by each later result.
     */
    private var generatedImageUrl = ""

    /**
     * Reuses a single player: reset() returns it to the idle state, so it can be configured again
     * on each call, and prepare() loads the clip synchronously before start().
     */
    private fun playSound() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        val afd = resources.openRawResourceFd(R.raw.soundsnap)

        mediaPlayer?.apply {
            reset()
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            setDataSource(afd)
            // The caller owns the descriptor, and MediaPlayer allows it to be closed as soon as
            // setDataSource returns.
            afd.close()
            prepare()
            start()
            // Clears any stop still pending from an earlier play so that it cannot cut this one
            // short, then schedules a stop 5000 ms after this start.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ mediaPlayer?.stop() }, TimeUnit.SECONDS.toMillis(5))
        }
    }

    /**
     * The count is always the prefix of the text, so for a length of 7 the text is "7/100" and the
     * coloured span covers count.length characters from the first index reported by indicesOf,
     * here 0 to 1.
     */
    private fun updateCharacterCount(currentLength: Int) {
        val count = currentLength.toString()
        val spannable = SpannableString("$count/100")
        spannable.setSpan(
            ForegroundColorSpan(getColor(R.color.dalvinex_reset)),
            spannable.toString().indicesOf(count, false)[0],
            spannable.toString().indicesOf(count, false)[0] + count.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDalvinexCharacterCount.text = spannable

        // Empty input hides both the reset button and the counter, and setInvisible is used, which
        // suggests the layout keeps their space.
        if (currentLength < 1) {
            binding.btnDalvinexReset.setInvisible()
            binding.tvDalvinexCharacterCount.setInvisible()
        } else {
            binding.btnDalvinexReset.setVisible()
            binding.tvDalvinexCharacterCount.setVisible()
        }
    }

    /**
     * Disables and hides the create button while a request runs, so it cannot be sent twice.
     */
    private fun showLoading() {
        binding.progressBar.setVisible()
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(getColor(R.color.white_text))
        binding.tvDalvinexHeader.text = getString(R.string.visualizing_your_dalvinex)
        binding.tvDalvinexSubHeader.text = getString(R.string.almost_there)
        binding.layoutDalvinexDescribe.setInvisible()
        binding.btnCreateDalvinex.isEnabled = false
        binding.btnCreateDalvinex.setInvisible()
    }

    /**
     * Used only for regeneration: it reloads the previous generatedImageUrl under an overlay and
     * shows the visualizing layout while the new image is made.
     */
    private fun showVisualizing() {
        binding.progressBar.setVisible()
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(getColor(R.color.colorPrimaryDark))
        binding.layoutDalvinexTryAgain.setGone()
        binding.layoutDalvinexVisualizing.setVisible()
        binding.ivGeneratedDreamOverlay.setVisible()
        GlideApp.with(this)
            .load(generatedImageUrl)
            .transform(CenterCrop(), RoundedCorners(40))
            .into(binding.ivGeneratedDream)
    }

    /**
     * 422 shows the input again with retry enabled, 429 leaves the button visible but disabled,
     * and any other code shows a network message with retry enabled; the button text is try_again
     * in every case.
     */
    private fun showError(statusCode: Int) {
        binding.progressBar.setGone()
        binding.tvDalvinexHeader.setVisible()
        binding.tvDalvinexSubHeader.setVisible()
        binding.btnCreateDalvinex.text = getString(R.string.try_again)
        when (statusCode) {
            422 -> {
                binding.tvDalvinexHeader.text = getString(R.string.update_your_prompt)
                binding.tvDalvinexSubHeader.text = getString(R.string.update_your_prompt_reason)
                binding.layoutDalvinexDescribe.setVisible()
                binding.btnCreateDalvinex.isEnabled = true
                binding.btnCreateDalvinex.setVisible()
            }

            429 -> {
                binding.tvDalvinexHeader.text = getString(R.string.daily_limit_reached)
                binding.tvDalvinexSubHeader.text = getString(R.string.daily_limit_reached_reason)
                binding.btnCreateDalvinex.isEnabled = false
                binding.btnCreateDalvinex.setVisible()
                binding.btnCreateDalvinex.text = getString(R.string.try_again)
            }

            else -> {
                binding.tvDalvinexHeader.text = getString(R.string.dream_network_down)
                binding.tvDalvinexSubHeader.text = getString(R.string.having_trouble_connecting)
                binding.btnCreateDalvinex.isEnabled = true
                binding.btnCreateDalvinex.setVisible()
                binding.btnCreateDalvinex.text = getString(R.string.try_again)
            }
        }
    }

    /**
     * Swaps the input and header for the image, the saved prompt and the meditation buttons, and
     * tracks the results event on every call.
     */
    private fun showResult() {
        binding.progressBar.setGone()
        binding.layoutDalvinexDescribe.setGone()
        binding.ivGeneratedDream.setVisible()
        binding.ivGeneratedDreamOverlay.setGone()
        binding.tvDalvinexHeader.setGone()
        binding.tvDalvinexSubHeader.setGone()
        binding.tvDreamPrompt.text = prompt
        binding.dalvinexInfoButton.setVisible()
        binding.btnCreateDalvinex.setGone()
        binding.layoutCreateDreamBtn.setGone()
        binding.layoutMeditationBtns.setVisible()
        binding.layoutDalvinexTryAgain.setVisible()
        GlideApp.with(this)
            .load(generatedImageUrl)
            .transform(CenterCrop(), RoundedCorners(40))
            .into(binding.ivGeneratedDream)
        AnalyticsFacade.track(AnalyticsEvent.DREAMMAKER_RESULTS_SCREEN)
    }

    private fun setupListeners() {
        binding.etDreamInput.run {
            // Caps the input at 100 characters, matching the "/100" shown by the counter.
            filters = arrayOf(InputFilter.LengthFilter(100))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        // Updates the counter only for lengths from 0 to 100.
                        if (it.length < 101) {
                            updateCharacterCount(it.length)
                        }
                        // Create is enabled only while the input holds at least one character.
                        binding.btnCreateDalvinex.isEnabled = it.isNotEmpty()
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    v.hideKeyboard()
                }
            }
        }

        binding.btnClose.setOnClickListener {
            AnalyticsFacade.track(AnalyticsEvent.DREAMMAKER_DONE)
            finish()
        }

        binding.btnDalvinexReset.setOnClickListener {
            // Clearing the text also fires onTextChanged, which disables create; the explicit call
            // then resets the counter to 0.
            binding.etDreamInput.setText("")
            updateCharacterCount(0)
            KeyboardUtils.hideKeyboard(it)
        }

        binding.btnStartMeditation.setOnClickListener {
            val intent = Intent(this, MeditationActivity::class.java)
            // With no URL yet, no extra is added, so MeditationActivity receives no key at all.
            if (generatedImageUrl.isNotEmpty()) intent.putExtra(
                EXTRA_DALVINEX_GENERATED_IMAGE_URL, generatedImageUrl
            )
            startActivity(intent)
        }

        binding.btnDone.setOnClickListener {
            AnalyticsFacade.track(AnalyticsEvent.DREAMMAKER_DONE)
            finish()
        }

        // When no network is available, only the dialog is shown and no request is made; otherwise
        // the request is sent, the loading state is shown and the prompt is saved.
        binding.btnCreateDalvinex.setOnClickListener {
            if (NetworkUtils.isNetworkAvailable(this)) {
                binding.btnCreateDalvinex.text = getString(R.string.create_my_dalvinex)
                viewModel.generateImage(binding.etDreamInput.text.toString())
                showLoading()
                prompt = binding.etDreamInput.text.toString()
            } else ConfirmDialog(
                this@DalviNexActivity,
                getString(R.string.connection_error_title),
                getString(R.string.connection_error_body),
                getString(R.string.ok),
                null
            ).show()
        }

        binding.btnRegenerate.setOnClickListener {
            // After three regenerations the button is disabled and a new prompt is requested
            if (retryCount == 3) {
                // Taps one to three raise the count from 0 to 3, so a fourth tap lands here, dims
                // the button to 40% and asks for a new prompt.
                binding.btnRegenerate.isEnabled = false
                binding.btnRegenerate.alpha = 0.4f
                ConfirmDialog(
                    this@DalviNexActivity,
                    "",
                    getString(R.string.enter_new_prompt),
                    getString(R.string.ok),
                    null
                ).show()
            } else {
                // Regeneration reads the current input text, not the saved prompt.
                retryCount++
                viewModel.generateImage(binding.etDreamInput.text.toString())
                showVisualizing()
            }
        }

        binding.btnShare.setOnClickListener { shareImage() }

        binding.dalvinexInfoButton.setOnClickListener {
            val infoSheet = DalvinexInfoBottomSheet.newInstance()
            infoSheet.show(supportFragmentManager, infoSheet.tag)
        }
    }

    private fun observeViewModel() {
        // Both observers are tied to this activity's lifecycle; on success, the URL is stored
        // before showResult loads it.
        viewModel.generatedImageUrlLiveData.observe(this) { url ->
            generatedImageUrl = url
            binding.layoutDalvinexTryAgain.setVisible()
            binding.layoutDalvinexVisualizing.setGone()
            // Sets the layout's enabledValue binding variable to false; onCreate sets it to true.
            binding.enabledValue = false
            playSound()
            showResult()
        }
        // On error, the status code is handed to showError, which picks the message from it.
        viewModel.errorStatusLiveData.observe(this) { status ->
            binding.ivGeneratedDream.setGone()
            binding.ivGeneratedDream.setVisible()
            showError(status)
        }
    }

    /**
     * Shares the image currently drawn in the view, converted to a bitmap and cached as a file,
     * through a chooser for ACTION_SEND.
     */
    private fun shareImage() {
        binding.ivGeneratedDream.drawable.toBitmap().also {
            val uri = cacheBitmap(it)
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, uri)
            }
            startActivities(arrayOf(Intent.createChooser(shareIntent, "Share with")))
        }
    }

    /**
     * Writes to the same images/shared_image.png in the cache directory on each call, replacing
     * the last file, and returns a content URI from the FileProvider authority, or null if any
     * step throws.
     */
    private fun cacheBitmap(imageBitmap: Bitmap): Uri? {
        val cacheDir = File(cacheDir, "images")
        try {
            cacheDir.mkdirs()
            val file = File(cacheDir, "shared_image.png")
            val stream = FileOutputStream(file)
            // PNG is lossless, so the quality value of 90 is ignored by compress.
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
            stream.flush()
            stream.close()
            return FileProvider.getUriForFile(applicationContext, "com.ixnevex.drive.fileprovider", file)
        } catch (e: Exception) {
            e.message
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the listeners and observers below use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dream_scape)
        binding.lifecycleOwner = this
        binding.enabledValue = true
        setupListeners()
        observeViewModel()
        // Starting at 0 sets the counter text and hides the reset button and counter until the
        // user types.
        updateCharacterCount(0)
        if (intent.getBooleanExtra(EXTRA_SHOULD_PLAY_SOUND, false)) playSound()
        AnalyticsFacade.track(AnalyticsEvent.DREAMMAKER_SCREEN)
    }

    /**
     * Stops any sound when the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer?.stop()
    }

    override fun onDestroy() {
        // Pending callbacks are removed and the field is set to null, so the delayed stop cannot
        // reach the released player.
        handler.removeCallbacksAndMessages(null)
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }
}
