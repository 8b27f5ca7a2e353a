/*
 * Builds a UserProfile from saved preferences: age, feet and inches of height, weight, and a
 * gender stored by its ordinal. It returns null unless the required values are present.
 */
package app.session2;

import com.dorvedor.drive.model.UserProfile;

import settings.InterruptionListener;

/**
 * User profile loader for the session,
 * get back the age, gender, height, weight from the preferences
 */
public class UserProfileLoader {
    private static final String KEY_AGE = "user.profile.age";
    private static final String KEY_HEIGHT_FT = "user.profile.height.ft";
    private static final String KEY_HEIGHT_IN = "user.profile.height.in";
    private static final String KEY_WEIGHT = "user.profile.weight";
    private static final String KEY_GENDER = "user.profile.gender";

    public final InterruptionListener preferences;

    public UserProfileLoader(InterruptionListener preferences) {
        this.preferences = preferences;
    }

    public UserProfile load() {
        int age = this.preferences.preferences.getInt(KEY_AGE, 0);
        int heightFt = this.preferences.preferences.getInt(KEY_HEIGHT_FT, 0);
        int heightIn = this.preferences.preferences.getInt(KEY_HEIGHT_IN, 0);
        float weight = this.preferences.preferences.getFloat(KEY_WEIGHT, 0f);
        // Gender is stored as its enum ordinal. A stored int outside the range of values() throws
        // ArrayIndexOutOfBoundsException.
        UserProfile.Gender gender =
                UserProfile.Gender.values()[this.preferences.preferences.getInt(KEY_GENDER, 0)];

        UserProfile profile = null;
        // Inches are not checked, so a height of 6 ft 0 in still counts as complete. A zero age,
        // zero feet, zero weight or GENDER_NOT_SET makes the method return null.
        if (age != 0 && heightFt != 0 && weight != 0f && gender != UserProfile.Gender.GENDER_NOT_SET) {
            profile = new UserProfile();
            profile.setAge(age);
            profile.setGender(gender);
            profile.setHeight(heightFt, heightIn);
            profile.setWeight(weight);
        }
        return profile;
    }
}
