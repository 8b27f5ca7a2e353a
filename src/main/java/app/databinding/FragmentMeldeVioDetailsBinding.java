/*
 * Holds typed references to the eleven views of the fragment_check_bedroom_details layout and
 * inflates that layout. The views are a close button, a title, and an icon, title and description
 * for each of temperature, light and noise. The binding has no variables, so it only hands out
 * views for callers to fill. The concrete subclass chosen by the binding runtime supplies the
 * views through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public abstract class FragmentMeldeVioDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView lightIcon;
    @NonNull
    public final TextView lightDescription;
    @NonNull
    public final TextView lightTitle;
    @NonNull
    public final ImageView noiseIcon;
    @NonNull
    public final TextView noiseDescription;
    @NonNull
    public final TextView noiseTitle;
    @NonNull
    public final TextView temperatureDescription;
    @NonNull
    public final TextView temperatureTitle;
    @NonNull
    public final ImageView temperatureIcon;
    @NonNull
    public final TextView title;

    /**
     * Parameters list the four icons first (close, temperature, light, noise), then the text pairs
     * with each description before its title. A subclass that passed views in field order would
     * swap them.
     */
    protected FragmentMeldeVioDetailsBinding(Object component, View root, int var, ImageView closeButton, ImageView temperatureIcon, ImageView lightIcon, ImageView noiseIcon, TextView lightDescription, TextView lightTitle, TextView noiseDescription, TextView noiseTitle, TextView temperatureDescription, TextView temperatureTitle, TextView title) {
        super(component, root, var);
        this.closeButton = closeButton;
        this.lightIcon = lightIcon;
        this.lightDescription = lightDescription;
        this.lightTitle = lightTitle;
        this.noiseIcon = noiseIcon;
        this.noiseDescription = noiseDescription;
        this.noiseTitle = noiseTitle;
        this.temperatureDescription = temperatureDescription;
        this.temperatureTitle = temperatureTitle;
        this.temperatureIcon = temperatureIcon;
        this.title = title;
    }

    @NonNull
    public static FragmentMeldeVioDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the default binding component. With a null parent, the root is returned
        // unattached and gets no layout params from a parent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeldeVioDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object object) {
        // The result is cast to this type because the binding runtime creates this type's subclass
        // for this layout.
        return (FragmentMeldeVioDetailsBinding)inflateInternal(inflater, R.layout.fragment_check_bedroom_details, parent, attachToParent, object);
    }
}
