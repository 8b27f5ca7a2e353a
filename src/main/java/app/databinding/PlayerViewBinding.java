/*
 * Holds the player view from its layout, which a subclass passes in through the constructor. It
 * declares no layout variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerViewBinding extends ViewDataBinding {
  public final PlayerView videoPlayer;

  protected PlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }
}
