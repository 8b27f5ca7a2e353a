package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the alarm sound chooser (layout_alarm_sounds): one row and check image per sound.
 */
public abstract class AlarmSoundsBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView alarmSoundsBackButton;

    @NonNull
    public final Button btnAlarmSoundDone;

    @NonNull
    public final ImageView ivBuzzAlarm;

    @NonNull
    public final ImageView ivDaybreak;

    @NonNull
    public final ImageView ivDigitalAlarm;

    @NonNull
    public final ImageView ivDuo;

    @NonNull
    public final ImageView ivElectricGuitar;

    @NonNull
    public final ImageView ivForestFloor;

    @NonNull
    public final ImageView ivIslandSunrise;

    @NonNull
    public final ImageView ivLaLaLand;

    @NonNull
    public final ImageView ivMeadow;

    @NonNull
    public final ImageView ivSpringMorning;

    @NonNull
    public final ImageView ivSunrise;

    @NonNull
    public final ImageView ivTechnoBubbles;

    @NonNull
    public final ImageView ivTempo;

    @NonNull
    public final ConstraintLayout linearLayoutHeaderContainer;

    @NonNull
    public final LinearLayout llOptionBuzzAlarm;

    @NonNull
    public final LinearLayout llOptionDaybreak;

    @NonNull
    public final LinearLayout llOptionDigitalAlarm;

    @NonNull
    public final LinearLayout llOptionDuo;

    @NonNull
    public final LinearLayout llOptionElectricGuitar;

    @NonNull
    public final LinearLayout llOptionForestFloor;

    @NonNull
    public final LinearLayout llOptionIslandSunrise;

    @NonNull
    public final LinearLayout llOptionLaLaLand;

    @NonNull
    public final LinearLayout llOptionMeadow;

    @NonNull
    public final LinearLayout llOptionSpringMorning;

    @NonNull
    public final LinearLayout llOptionSunrise;

    @NonNull
    public final LinearLayout llOptionTechnoBubbles;

    @NonNull
    public final LinearLayout llOptionTempo;

    @NonNull
    public final TextView title;

    protected AlarmSoundsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView alarmSoundsBackButton,
            Button btnAlarmSoundDone,
            ImageView ivBuzzAlarm,
            ImageView ivDaybreak,
            ImageView ivDigitalAlarm,
            ImageView ivDuo,
            ImageView ivElectricGuitar,
            ImageView ivForestFloor,
            ImageView ivIslandSunrise,
            ImageView ivLaLaLand,
            ImageView ivMeadow,
            ImageView ivSpringMorning,
            ImageView ivSunrise,
            ImageView ivTechnoBubbles,
            ImageView ivTempo,
            ConstraintLayout linearLayoutHeaderContainer,
            LinearLayout llOptionBuzzAlarm,
            LinearLayout llOptionDaybreak,
            LinearLayout llOptionDigitalAlarm,
            LinearLayout llOptionDuo,
            LinearLayout llOptionElectricGuitar,
            LinearLayout llOptionForestFloor,
            LinearLayout llOptionIslandSunrise,
            LinearLayout llOptionLaLaLand,
            LinearLayout llOptionMeadow,
            LinearLayout llOptionSpringMorning,
            LinearLayout llOptionSunrise,
            LinearLayout llOptionTechnoBubbles,
            LinearLayout llOptionTempo,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmSoundsBackButton = alarmSoundsBackButton;
        this.btnAlarmSoundDone = btnAlarmSoundDone;
        this.ivBuzzAlarm = ivBuzzAlarm;
        this.ivDaybreak = ivDaybreak;
        this.ivDigitalAlarm = ivDigitalAlarm;
        this.ivDuo = ivDuo;
        this.ivElectricGuitar = ivElectricGuitar;
        this.ivForestFloor = ivForestFloor;
        this.ivIslandSunrise = ivIslandSunrise;
        this.ivLaLaLand = ivLaLaLand;
        this.ivMeadow = ivMeadow;
        this.ivSpringMorning = ivSpringMorning;
        this.ivSunrise = ivSunrise;
        this.ivTechnoBubbles = ivTechnoBubbles;
        this.ivTempo = ivTempo;
        this.linearLayoutHeaderContainer = linearLayoutHeaderContainer;
        this.llOptionBuzzAlarm = llOptionBuzzAlarm;
        this.llOptionDaybreak = llOptionDaybreak;
        this.llOptionDigitalAlarm = llOptionDigitalAlarm;
        this.llOptionDuo = llOptionDuo;
        this.llOptionElectricGuitar = llOptionElectricGuitar;
        this.llOptionForestFloor = llOptionForestFloor;
        this.llOptionIslandSunrise = llOptionIslandSunrise;
        this.llOptionLaLaLand = llOptionLaLaLand;
        this.llOptionMeadow = llOptionMeadow;
        this.llOptionSpringMorning = llOptionSpringMorning;
        this.llOptionSunrise = llOptionSunrise;
        this.llOptionTechnoBubbles = llOptionTechnoBubbles;
        this.llOptionTempo = llOptionTempo;
        this.title = title;
    }
}
