package deeplink;

/**
 * The screens a deep link or a guide card's action can open; each stands for the action name the
 * links carry (matched without regard to case).
 */
public enum DeeplinkTarget {
    SMART_ALARM_SETTINGS("SmartAlarmSettings"),
    SETTINGS_SUB("SettingsSubscribe"),
    GOALS_TAB("GoalsTab"),
    SLEEP_SCHEDULE("SleepSchedule");

    private final String action;

    DeeplinkTarget(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return action;
    }
}
