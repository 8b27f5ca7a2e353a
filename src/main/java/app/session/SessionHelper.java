/*
 * Injects a SettingsRepository into a CurrentPlanModel by assigning the model's field directly
 * from outside it.
 */
package app.session;

import app.dalvinex.SettingsRepository;

public final class SessionHelper {
    public static void setCallback(CurrentPlanModel currentPlanModel, SettingsRepository settingsRepository) {
        currentPlanModel.settingsRepository = settingsRepository;
    }
}
