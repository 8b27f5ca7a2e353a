package goalselection;

import app.dalvinex.UserProfileRepository;

/**
 * Sets the members the app component injects into GoalSelectionViewModel, one field per method.
 */
public final class GoalSelectionViewModelInjector {
  public static void injectUserProfileRepository(GoalSelectionViewModel instance, UserProfileRepository userProfileRepository) {
    instance.userProfileRepository = userProfileRepository;
  }
}
