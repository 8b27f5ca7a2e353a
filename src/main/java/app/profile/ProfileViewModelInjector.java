package app.profile;

import app.dalvinex.UserProfileRepository;

/**
 * Sets the members the app component injects into ProfileViewModel, one field per method.
 */
public final class ProfileViewModelInjector {
  public static void injectUserProfileRepository(ProfileViewModel instance, UserProfileRepository userProfileRepository) {
    instance.userProfileRepository = userProfileRepository;
  }
}
