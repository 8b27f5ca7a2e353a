package zenvimex;

import app.dalvinex.UserProfileRepository;

/**
 * Sets the members the app component injects into ZenviMexViewModel, one field per method.
 */
public final class ZenviMexViewModelInjector {
  public static void injectUserProfileRepository(ZenviMexViewModel instance, UserProfileRepository userProfileRepository) {
    instance.userProfileRepository = userProfileRepository;
  }
}
