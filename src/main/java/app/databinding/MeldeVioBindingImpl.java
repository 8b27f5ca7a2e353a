/*
 * Turns five LiveData streams from a MeldeVioViewModel into view state. setViewModel and the
 * LiveData change callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits. It then re-reads and re-registers only the streams whose
 * bits are set, and writes text, an image and a button visibility. Every access to dirtyFlags
 * happens under the instance lock, so callbacks and the rebind pass can run on different threads
 * without losing bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import bindingadapters.TextBindingAdapters;
import meldevio.MeldeVioViewModel;
import app.util.SleepViewBindings;

import com.ixnevex.drive.R;
import com.ixnevex.drive.views.GlowingCircleView;

/**
 * Binds five LiveData fields of MeldeVioViewModel onto views. Local field ids 0-4 are
 * visibility, light level, noise level, status text and screen title, matching the onFieldChange
 * switch.
 */
public class MeldeVioBindingImpl extends MeldeVioBinding {
  @Nullable
  private static final IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Indices 6 to 18 go to views that have ids but no expressions. Indices 1 to 5 are the
    // expression-bound views found by tag, and 0 is the root ScrollView.
    VIEW_IDS.put(R.id.imageView13, 6);
    VIEW_IDS.put(io.intercom.android.R.id.close_button, 7);
    VIEW_IDS.put(R.id.information_button, 8);
    VIEW_IDS.put(com.dorvedor.drive.R.id.title, 9);
    VIEW_IDS.put(R.id.light_level, 10);
    VIEW_IDS.put(R.id.imageView14, 11);
    VIEW_IDS.put(R.id.textView20, 12);
    VIEW_IDS.put(R.id.noise_level, 13);
    VIEW_IDS.put(R.id.imageView15, 14);
    VIEW_IDS.put(R.id.textView21, 15);
    VIEW_IDS.put(R.id.allow_access_button, 16);
    VIEW_IDS.put(R.id.textView23, 17);
    VIEW_IDS.put(R.id.allow_location_button, 18);
  }

  @NonNull
  private final ScrollView scrollRoot;

  // Dirty bits: 0x1-0x10 the view model's LiveData fields, 0x20 the view model, 0x40 everything
  private long dirtyFlags = -1;

  public MeldeVioBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots cover index 0 through 18, the highest index used in VIEW_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
  }

  private MeldeVioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the number of observed local fields, ids 0 to 4. The bindings indices follow the
    // base constructor's parameter order, so slot 5 becomes settingsButton and slot 2 becomes
    // statusIcon.
    super(bindingComponent, root, 5, (Button) bindings[16], (TextView) bindings[1], (Button) bindings[18], (ImageView) bindings[7], (ImageView) bindings[6], (ImageView) bindings[11], (ImageView) bindings[14], (ImageView) bindings[8], (GlowingCircleView) bindings[10], (TextView) bindings[3], (GlowingCircleView) bindings[13], (Button) bindings[5], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[12], (TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[9]);
    // Only the views with binding expressions carried layout tags. Clearing them frees getTag for
    // app code.
    this.sleepStatusText.setTag(null);
    this.lightLevelLabel.setTag(null);
    this.scrollRoot = (ScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    this.settingsButton.setTag(null);
    this.statusIcon.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onLightLevelChanged(LiveData<Integer> lightLevel, int fieldId) {
    // LiveData listeners report every change with field id 0, so 0 means the value changed.
    // Returning true tells the base class to schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x2 belongs to local field 1, and executeBindings tests it through mask 0x62.
        this.dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  private boolean onScreenTitleChanged(LiveData<String> screenTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x10 belongs to local field 4 and is tested through mask 0x70.
        this.dirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  private boolean onVisibilityChanged(LiveData<Boolean> visibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  private boolean onNoiseLevelChanged(LiveData<Integer> noiseLevel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  private boolean onStatusTextChanged(LiveData<String> statusText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 64 is bit 0x40, which every mask in executeBindings includes, so the next pass re-reads
      // all five streams.
      this.dirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onVisibilityChanged((LiveData<Boolean>) object, fieldId);
      case 1:
        return onLightLevelChanged((LiveData<Integer>) object, fieldId);
      case 2:
        return onNoiseLevelChanged((LiveData<Integer>) object, fieldId);
      case 3:
        return onStatusTextChanged((LiveData<String>) object, fieldId);
      case 4:
        return onScreenTitleChanged((LiveData<String>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable MeldeVioViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x20 is also part of every per-field mask, so a new model forces each stream to be
      // fetched again and re-registered.
      this.dirtyFlags |= 0x20L;
    }
    // binding id of the view model variable
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the bits in one locked step means a change that arrives mid-pass sets
      // fresh bits and gets its own pass instead of being wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MeldeVioViewModel viewModel = this.viewModel;
    int settingsButtonVisibility = 0;
    Integer viewModelLightLevelValue = null;
    Integer viewModelNoiseLevelValue = null;
    String viewModelStatusTextValue = null;
    String viewModelScreenTitleValue = null;

    // 0x7f covers bits 0x1 through 0x40, so this block is skipped only when nothing relevant is
    // dirty.
    if ((dirtyFlags & 0x7fL) != 0) {
        // Each mask combines one field bit with 0x20 and 0x40, so 0x61 is 0x40|0x20|0x1. For
        // example, a change on local field 3 alone leaves 0x8. That matches 0x68 but not 0x61,
        // 0x62, 0x64 or 0x70, so only getTemperatureText is re-read and only titleText is
        // rewritten.
        if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Boolean> viewModelVisibility = null;
                if (viewModel != null) {
                    viewModelVisibility = viewModel.getErrorVisible();
                }
                // Moves the observer onto the current LiveData, or drops it when the model is
                // null, so a replaced model's streams stop triggering rebinds.
                updateLiveDataRegistration(0, viewModelVisibility);

                // safeUnbox turns a null model, a null stream or a null value into false, which
                // hides the button.
                boolean visible = ViewDataBinding.safeUnbox(viewModelVisibility != null ? viewModelVisibility.getValue() : null);
            if((dirtyFlags & 0x61L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                if (!visible) {
                    // When visible is true the variable keeps its initial 0, which is
                    // View.VISIBLE.
                    settingsButtonVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Integer> viewModelLightLevel = null;
                if (viewModel != null) {
                    // Local field 1 tracks getStatusMessageId, and its value goes to
                    // sleepStatusText.
                    viewModelLightLevel = viewModel.getStatusMessageId();
                }
                updateLiveDataRegistration(1, viewModelLightLevel);

                if (viewModelLightLevel != null) {
                    viewModelLightLevelValue = viewModelLightLevel.getValue();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Integer> viewModelNoiseLevel = null;
                if (viewModel != null) {
                    // Local field 2 tracks getTemperatureIcon, and its value is handed to
                    // bindImage for statusIcon.
                    viewModelNoiseLevel = viewModel.getTemperatureIcon();
                }
                updateLiveDataRegistration(2, viewModelNoiseLevel);

                if (viewModelNoiseLevel != null) {
                    viewModelNoiseLevelValue = viewModelNoiseLevel.getValue();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {
                LiveData<String> viewModelStatusText = null;
                if (viewModel != null) {
                    // Local field 3 tracks getTemperatureText, and its value ends up in titleText.
                    viewModelStatusText = viewModel.getTemperatureText();
                }
                updateLiveDataRegistration(3, viewModelStatusText);

                if (viewModelStatusText != null) {
                    viewModelStatusTextValue = viewModelStatusText.getValue();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {
                LiveData<String> viewModelScreenTitle = null;
                if (viewModel != null) {
                    // Local field 4 tracks getTemperatureDescription, and its value ends up in
                    // lightLevelLabel.
                    viewModelScreenTitle = viewModel.getTemperatureDescription();
                }
                updateLiveDataRegistration(4, viewModelScreenTitle);

                if (viewModelScreenTitle != null) {
                    viewModelScreenTitleValue = viewModelScreenTitle.getValue();
                }
        }
    }
    // Each write uses the same mask as its read, so a view is written only in a pass that also
    // computed its value. With a null model, the adapters receive null values.
    if ((dirtyFlags & 0x62L) != 0) {
        SleepViewBindings.bindText(this.sleepStatusText, viewModelLightLevelValue);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        TextBindingAdapters.setText(this.lightLevelLabel, viewModelScreenTitleValue);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        // This runs for bits 0x1, 0x20 or 0x40, so a full pass always reapplies the visibility,
        // even when it is unchanged.
        this.settingsButton.setVisibility(settingsButtonVisibility);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        SleepViewBindings.bindImage(this.statusIcon, viewModelNoiseLevelValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        TextBindingAdapters.setText(this.titleText, viewModelStatusTextValue);
    }
  }
}
