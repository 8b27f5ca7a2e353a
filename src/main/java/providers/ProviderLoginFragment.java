/*
 * Shows a vertical list of login buttons, filled in once ApiRepository returns the provider list.
 * onCreateView sends the request, and its callback passes a non-null body to showProviders, which
 * builds one ProviderLoginButton per result. Each button hands its provider, the activity and the
 * preferences repository to AuthLauncher.
 */
package providers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ixnevex.drive.api.responses.ProvidersResponse;
import com.ixnevex.drive.views.ProviderLoginButton;

import api.ApiRepository;
import app.base.BaseFragment;
import app.util.AuthLauncher;
import logging.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "More ways to log in": one button per OpenID Connect provider the server lists; a tap starts
 * that provider's authorization through AuthLauncher.
 */
public class ProviderLoginFragment extends BaseFragment {
    private LinearLayout buttonList;

    public static ProviderLoginFragment newInstance() {
        return new ProviderLoginFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        buttonList = new LinearLayout(requireContext());
        buttonList.setOrientation(LinearLayout.VERTICAL);
        // A new request is sent each time the view is created; the list stays empty until it
        // answers.
        new ApiRepository().getProviders(new Callback<ProvidersResponse>() {
            @Override
            public void onResponse(@NonNull Call<ProvidersResponse> call, @NonNull Response<ProvidersResponse> response) {
                // The fragment may already be detached when the reply arrives, so isAdded guards
                // the requireContext and requireActivity calls that showProviders makes.
                if (response.body() != null && isAdded()) {
                    showProviders(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProvidersResponse> call, @NonNull Throwable t) {
                // A failed request is only logged, which leaves the list without buttons.
                Logger.error(t);
            }
        });
        return buttonList;
    }

    private void showProviders(ProvidersResponse providers) {
        // Clearing first keeps a second reply from adding duplicate buttons.
        buttonList.removeAllViews();
        for (ProvidersResponse.Result provider : providers.getResult()) {
            ProviderLoginButton button = new ProviderLoginButton(requireContext());
            button.bindProvider(provider.getButtonImageUrl(), provider.getName(), provider.getButtonBackgroundColor(),
                    provider.getButtonBorderColor(), provider.getButtonTextColor());
            button.setOnClickListener(view ->
                    AuthLauncher.Companion.startLogin(requireActivity(), provider, preferencesRepository));
            buttonList.addView(button);
        }
    }
}
