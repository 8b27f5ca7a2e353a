/*
 * Gives the alarm sound chooser typed access to its header, back and confirm controls, title, and
 * thirteen sound rows, each with one image view. The class is abstract and stores only what its
 * constructor receives, so the subclass that maps the layout decides which view lands in which
 * field. Fields of the same sound share a name, for example duoRow and ivDuo.
 */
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
    public final AppCompatImageView soundPanelBackButton;

    @NonNull
    public final Button soundConfirmButton;

    /**
     * The thirteen image fields from here to ivTempo run in the same alphabetical order as the row
     * fields from buzzRow to tempoRow, and the constructor takes them in that order too.
     */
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

    /**
     * Typed as ConstraintLayout, so code that needs LinearLayout methods on it cannot cast it to
     * LinearLayout.
     */
    @NonNull
    public final ConstraintLayout linearLayoutHeaderContainer;

    @NonNull
    public final LinearLayout buzzRow;

    @NonNull
    public final LinearLayout daybreakRow;

    @NonNull
    public final LinearLayout digitalRow;

    @NonNull
    public final LinearLayout duoRow;

    @NonNull
    public final LinearLayout electricGuitarRow;

    @NonNull
    public final LinearLayout forestFloorRow;

    @NonNull
    public final LinearLayout islandSunriseRow;

    @NonNull
    public final LinearLayout laLaLandRow;

    @NonNull
    public final LinearLayout meadowRow;

    @NonNull
    public final LinearLayout springMorningRow;

    @NonNull
    public final LinearLayout sunriseRow;

    @NonNull
    public final LinearLayout technoBubblesRow;

    @NonNull
    public final LinearLayout tempoRow;

    @NonNull
    public final TextView title;

    /**
     * All thirty views are positional, with thirteen ImageViews and thirteen LinearLayouts in
     * runs, so a subclass passing two of them in swapped order compiles yet binds the wrong image
     * or row; keep the parameter order identical to the field order.
     */
    protected AlarmSoundsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView soundPanelBackButton,
            Button soundConfirmButton,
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
            LinearLayout buzzRow,
            LinearLayout daybreakRow,
            LinearLayout digitalRow,
            LinearLayout duoRow,
            LinearLayout electricGuitarRow,
            LinearLayout forestFloorRow,
            LinearLayout islandSunriseRow,
            LinearLayout laLaLandRow,
            LinearLayout meadowRow,
            LinearLayout springMorningRow,
            LinearLayout sunriseRow,
            LinearLayout technoBubblesRow,
            LinearLayout tempoRow,
            TextView title) {
        // The super call registers the root view and how many observable fields the subclass
        // tracks before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.soundPanelBackButton = soundPanelBackButton;
        this.soundConfirmButton = soundConfirmButton;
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
        this.buzzRow = buzzRow;
        this.daybreakRow = daybreakRow;
        this.digitalRow = digitalRow;
        this.duoRow = duoRow;
        this.electricGuitarRow = electricGuitarRow;
        this.forestFloorRow = forestFloorRow;
        this.islandSunriseRow = islandSunriseRow;
        this.laLaLandRow = laLaLandRow;
        this.meadowRow = meadowRow;
        this.springMorningRow = springMorningRow;
        this.sunriseRow = sunriseRow;
        this.technoBubblesRow = technoBubblesRow;
        this.tempoRow = tempoRow;
        this.title = title;
    }
}
